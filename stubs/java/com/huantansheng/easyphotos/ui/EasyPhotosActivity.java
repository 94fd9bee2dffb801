// Stand-in for EasyPhotos' album screen (com.huantansheng.easyphotos.ui.EasyPhotosActivity), which
// no reachable registry serves: a plain grid of the images in the device's storage.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.models.album.AlbumModel;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every image of AlbumModel, three to a row, through the app's ImageEngine. A tap picks or
 * unpicks a photo (up to Setting.count; the badge shows its order); 完成 returns the picked photos
 * as "keyOfEasyPhotosResult" with RESULT_OK.
 */
public class EasyPhotosActivity extends Activity {
    private final ArrayList<Photo> selected = new ArrayList<>();
    private List<Photo> photos;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Storage is scanned on the main thread with no permission request, unlike the EasyPhotos
        // album, which asks for storage permission and loads photos in the background.
        AlbumModel.getInstance().query(this, null);
        photos = AlbumModel.getInstance().photos;
        for (Photo photo : Setting.selectedPhotos) {
            if (photos.contains(photo)) selected.add(photos.get(photos.indexOf(photo)));
        }

        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        // Setting.isShowCamera, showPuzzleMenu and adListener are never read here, so this grid
        // has no camera cell or puzzle entry, unlike EasyPhotos.
        grid.setNumColumns(3);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(EasyPhotosActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(EasyPhotosActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView badge = new TextView(EasyPhotosActivity.this);
                    badge.setTextColor(Color.WHITE);
                    badge.setBackgroundColor(0xFF306BE0);
                    badge.setGravity(Gravity.CENTER);
                    cell.addView(badge, new FrameLayout.LayoutParams(size / 5, size / 5, Gravity.TOP | Gravity.END));
                }
                Photo photo = photos.get(position);
                Setting.imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, (ImageView) cell.getChildAt(0));
                int order = selected.indexOf(photo);
                TextView badge = (TextView) cell.getChildAt(1);
                badge.setVisibility(order < 0 ? View.GONE : View.VISIBLE);
                badge.setText(String.valueOf(order + 1));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = photos.get(position);
            if (selected.contains(photo)) {
                selected.remove(photo);
            } else if (selected.size() < Setting.count) {
                selected.add(photo);
            } else {
                Toast.makeText(this, "最多只能选择" + Setting.count + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.notifyDataSetChanged();
            showCount();
        });

        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", selected));
            finish();
        });
        showCount();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setTitle("图片");
        setContentView(root);
    }

    private void showCount() {
        doneButton.setText("完成(" + selected.size() + "/" + Setting.count + ")");
    }
}
