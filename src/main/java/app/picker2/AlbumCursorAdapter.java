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

import request.g_2;

import app.ui.common.Attrs;
import app.ui.common.Ids;
import app.ui.common.Layouts;

public class AlbumCursorAdapter extends CursorAdapter {
    
    public final Drawable placeholder;
    
    public AlbumCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);

        // The placeholder is resolved from the theme once per adapter. It is read before recycle()
        // and is null if the theme does not define the attribute.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                new int[]{Attrs.album_thumbnail_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter moves the cursor to the row before bindView, so fromCursor reads the
        // current album.
        Album album = Album.fromCursor(cursor);
        TextView name = view.findViewById(Ids.album_name);
        name.setText(album.getDisplayName(context));
        TextView count = view.findViewById(Ids.album_media_count);
        // Converted to String because an int passed to setText is taken as a string resource id.
        count.setText(String.valueOf(album.getCount()));
        g_2 options = new g_2().c().U(placeholder);
        i2.b.t(context).m(album.getCoverPath()).a(options).t0((ImageView) view.findViewById(Ids.album_cover));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Only inflates the row, since all data is filled in bindView, which also runs for
        // recycled rows.
        return LayoutInflater.from(context).inflate(Layouts.buket_list_item, parent, false);
    }
}
