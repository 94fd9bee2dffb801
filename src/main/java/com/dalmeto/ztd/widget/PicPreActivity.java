/*
 * Shows a swipeable, zoomable preview of the image URLs in the launching intent's "list" extra,
 * opening at "currentPos". Each page is a PhotoView that Glide loads from its URL. When the "show"
 * extra is true, the title bar gets a delete icon that posts a BaseMsgEvent on the default
 * EventBus and closes the screen.
 */
package com.dalmeto.ztd.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import app.binding.ImageDialogViewBinding;

import org.greenrobot.eventbus.EventBus;

public class PicPreActivity extends ToolbarBindingActivity {
    public ImageDialogViewBinding binding;
    /**
     * Filled in initialize before the adapter is attached; the launching intent must supply the
     * "list" extra, because the adapter reads its size and items from this list.
     */
    public ArrayList<String> imageUrls;
    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public View createContentView() {
        binding=ImageDialogViewBinding.inflate(getLayoutInflater());
        return   binding.getRootView();
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        imageUrls = bundle.getStringArrayList("list");
        // Absent extras fall back to Bundle defaults: position 0 and no delete icon.
        int currentPos = bundle.getInt("currentPos");
        boolean show=bundle.getBoolean("show");
       titleBar.setTitle("预览");
       titleBar.setTitleColor(R.color.white);
       titleBar.setLeftIcon(R.drawable.svg_back);
        if (show){
           titleBar.setRightIcon(R.drawable.ztd_top_del);
            titleBar.setRightClickListener(it->onDeleteClicked(it));
        }
        binding.pager.setAdapter(new PicPreAdapter());
        binding.pager.setCurrentItem(currentPos);
    }

    private void onDeleteClicked(View it) {
        // The posted event is built from null and the code 9900 alone, with no page index.
        EventBus.getDefault().post(new BaseMsgEvent<>(null,9900));
        finish();
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
    @Override
    public void onFailure(String message) {

    }

    /**
     * Creates one PhotoView per page on demand and uses the view itself as the page key, which is
     * why isViewFromObject compares identity and destroyItem removes the object as a view.
     */
    public class PicPreAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            com.bumptech.glide.Glide.with(PicPreActivity.this).load(imageUrls.get(position)).into(photoView);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(photoView, -1, -2);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
