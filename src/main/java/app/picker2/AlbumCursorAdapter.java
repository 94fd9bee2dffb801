/*
 * Fills a list row for each album row of a cursor. newView inflates the buket_list_item layout.
 * bindView reads the current cursor row into an Album, then shows its display name, its media
 * count and a cover image loaded by Glide.
 */
package app.picker2;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ess.filepicker.model.Album;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmeto.ztd.R;

public class AlbumCursorAdapter extends CursorAdapter {
    
    public final Drawable placeholder;
    
    public AlbumCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);

        // Resolves the placeholder once from the theme's album_thumbnail_placeholder attribute, so
        // every row shares it; the TypedArray is recycled after the drawable is read.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.album_thumbnail_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.fromCursor(cursor);
        TextView name = view.findViewById(R.id.album_name);
        name.setText(album.getDisplayName(context));
        TextView count = view.findViewById(R.id.album_media_count);
        count.setText(String.valueOf(album.getCount()));
        // centerCrop fills the cover view, and the theme placeholder shows until the cover loads.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholder);
        Glide.with(context).load(album.getCoverPath()).apply(options).into((ImageView) view.findViewById(R.id.album_cover));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.buket_list_item, parent, false);
    }
}
