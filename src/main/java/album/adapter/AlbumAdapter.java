/*
 * Fills a grid of album cells, where each cell shows an album's name and its cover loaded by Glide
 * into a square sized from the base adapter's itemWidth.
 */
package album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.dalmeto.ztd.R;
import com.darsh.multipleimageselect.models.Album;

public class AlbumAdapter extends ItemListAdapter<Album> {

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        super(context, albums);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Child views are inflated and looked up only for a new cell. A recycled cell reuses the
        // holder kept in its tag, so each bind skips the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_item_album_select, null);

            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.image_view_album_image);
            viewHolder.nameText = convertView.findViewById(R.id.text_view_album_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Width and height both come from itemWidth, so the cover is square; if setItemWidth was
        // never called the size is 0.
        viewHolder.imageView.getLayoutParams().width = itemWidth;
        viewHolder.imageView.getLayoutParams().height = itemWidth;

        viewHolder.nameText.setText(items.get(position).name);
        Glide.with(context).load(items.get(position).cover)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(viewHolder.imageView);

        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public TextView nameText;
    }
}
