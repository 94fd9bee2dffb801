/*
 * Shows each BreadModel name on the btn_bread button of a bread_item row and registers that button
 * as a child click target, so taps reach the adapter's child click listener.
 */
package app.picker2;

import com.dalmeto.ztd.R;
import com.ess.filepicker.model.BreadModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BreadAdapter extends BaseQuickAdapter<BreadModel, BaseViewHolder> {

    public BreadAdapter(List<BreadModel> data) {
        super(R.layout.bread_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BreadModel item) {
        int id = R.id.btn_bread;
        holder.setText(id, item.getName());
        holder.addOnClickListener(id);
    }
}
