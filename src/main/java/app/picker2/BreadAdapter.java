package app.picker2;

import app.model.BreadModel;
import app.ui.common.Ids;
import app.ui.common.Layouts;

import l3.a;
import l3.b;

import java.util.List;

public class BreadAdapter extends a<BreadModel, b> {

    public BreadAdapter(List<BreadModel> data) {
        super(Layouts.bread_item, data);
    }

    @Override
    public void m(b holder, BreadModel item) {
        // Only the item's name is read, and both holder calls target the btn_bread view.
        int id = Ids.btn_bread;
        holder.g(id, item.getName());
        holder.c(id);
    }
}
