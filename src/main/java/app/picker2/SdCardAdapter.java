package app.picker2;

import app.ui.common.Ids;
import app.ui.common.Layouts;

import l3.a;
import l3.b;

import java.util.List;

/**
 * One row per string in the list, written to the tv_item_select_sdcard view.
 */
public class SdCardAdapter extends a<String, b> {
    public SdCardAdapter(List<String> data) {
        super(Layouts.item_select_sdcard, data);
    }

    @Override
    public void m(b holder, String item) {
        holder.g(Ids.tv_item_select_sdcard, item);
    }
}
