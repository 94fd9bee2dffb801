/*
 * Full-screen image preview without a title bar: ImmersionBar puts the window into full-screen
 * mode, and a black ViewPager shows one Glide-loaded PhotoView per URL from the intent's "list"
 * extra, starting at "currentPos".
 */
package com.dalmeto.ztd.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmeto.ztd.R;
import com.github.chrisbanes.photoview.PhotoView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PicturePreviewActivity extends AppCompatActivity {
    public ArrayList<String> imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedialogview);
        ImmersionBar immersionBar= ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.init();
        ViewPager viewPager = findViewById(R.id.view_pager);
        // ContextCompat turns the color resource id into an actual color value, which
        // setBackgroundColor expects.
        viewPager.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this,R.color.bg_black));
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with a "list" entry; currentPos defaults to 0
        // when absent.
        imageUrls = bundle.getStringArrayList("list");
        int currentPos = bundle.getInt("currentPos");
        viewPager.setAdapter(new PicturePreviewAdapter());
        viewPager.setCurrentItem(currentPos);
    }

    public class PicturePreviewAdapter extends PagerAdapter {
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
            // Glide is bound to this activity, so loads follow its lifecycle.
            com.bumptech.glide.Glide.with(PicturePreviewActivity.this).load(imageUrls.get(position)).into(photoView);
            // Each page fills the pager in both directions, since -1 is MATCH_PARENT.
            container.addView(photoView,-1,-1);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
