/*
 * Fills a grid of selectable images: each cell loads an image path through Glide into a square of
 * the base adapter's itemWidth. Selected images are marked with a dimming overlay and a check-mark
 * foreground.
 */
package album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalmeto.ztd.R;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

public class ImageAdapter extends ItemListAdapter<Image> {

    public ImageAdapter(Context context, ArrayList<Image> images) {
        super(context, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // The layout root is cast to FrameLayout below to set its foreground, so this layout
            // must have a FrameLayout root.
            convertView = inflater.inflate(R.layout.grid_view_item_image_select, null);

            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.image_view_image_select);
            viewHolder.alphaView = convertView.findViewById(R.id.view_alpha);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.imageView.getLayoutParams().width = itemWidth;
        viewHolder.imageView.getLayoutParams().height = itemWidth;


        // The overlay is sized like the image so the dimming covers the whole square.
        viewHolder.alphaView.getLayoutParams().width = itemWidth;
        viewHolder.alphaView.getLayoutParams().height = itemWidth;

        // Both branches set alpha and foreground because a recycled cell still carries the state
        // of the item it showed before. A selected image gets a half-opaque overlay; an unselected
        // one gets a transparent overlay and no foreground.
        if (items.get(position).isSelected) {
            viewHolder.alphaView.setAlpha(0.5f);
            ((FrameLayout) convertView).setForeground(context.getResources().getDrawable(R.drawable.ic_done_white));
        } else {
            viewHolder.alphaView.setAlpha(0.0f);
            ((FrameLayout) convertView).setForeground(null);
        }

        Glide.with(context).load(items.get(position).path)
                .placeholder(R.drawable.image_placeholder)
                .into(viewHolder.imageView);

        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public View alphaView;
    }
}
