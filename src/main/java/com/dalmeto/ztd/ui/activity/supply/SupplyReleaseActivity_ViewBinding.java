/*
 * Connects a SupplyReleaseActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also
 * attaches click handlers to the shipping-address text and the classify row, and both forward to
 * the activity's onClick. unbind reverses this by nulling every field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class SupplyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public SupplyReleaseActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View shippingAddressView;
    public View classifyView;

    public SupplyReleaseActivity_ViewBinding(final SupplyReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted description
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress' and method 'onClick'");
        target.shippingAddress = Utils.castView(view, R.id.shipping_address, "field 'shippingAddress'", TextView.class);
        shippingAddressView = view;
        // DebouncingOnClickListener drops further taps on any debounced view until the main thread
        // has handled the first, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step; only the two clickable views go through the separate find-then-cast path.
        target.supplyre_add_classify = Utils.findRequiredViewAsType(source, R.id.supplyre_add_classify, "field 'supplyre_add_classify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_classify, "field 'll_classify' and method 'onClick'");
        target.ll_classify = Utils.castView(view, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addPic = Utils.findRequiredViewAsType(source, R.id.supplyre_add_pic, "field 'addPic'", RecyclerView.class);
        target.supplyreAddName = Utils.findRequiredViewAsType(source, R.id.supplyre_add_name, "field 'supplyreAddName'", EditText.class);
        target.supplyreMin = Utils.findRequiredViewAsType(source, R.id.supplyre_min, "field 'supplyreMin'", EditText.class);
        target.supplyreMax = Utils.findRequiredViewAsType(source, R.id.supplyre_max, "field 'supplyreMax'", EditText.class);
        target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", EditText.class);
        target.supplyreUser = Utils.findRequiredViewAsType(source, R.id.supplyre_user, "field 'supplyreUser'", EditText.class);
        target.supplyrePhone = Utils.findRequiredViewAsType(source, R.id.supplyre_phone, "field 'supplyrePhone'", EditText.class);
        target.detailedInformation = Utils.findRequiredViewAsType(source, R.id.detailed_information, "field 'detailedInformation'", EditText.class);
        target.nameCont = Utils.findRequiredViewAsType(source, R.id.name_cont, "field 'nameCont'", TextView.class);
        target.picCount = Utils.findRequiredViewAsType(source, R.id.pic_count, "field 'picCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SupplyReleaseActivity target = this.target;
        // Fails fast on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shippingAddress = null;
        target.supplyre_add_classify = null;
        target.ll_classify = null;
        target.addPic = null;
        target.supplyreAddName = null;
        target.supplyreMin = null;
        target.supplyreMax = null;
        target.detailedAddress = null;
        target.supplyreUser = null;
        target.supplyrePhone = null;
        target.detailedInformation = null;
        target.nameCont = null;
        target.picCount = null;
        // Removing the listeners stops these views from holding the anonymous handlers, which
        // reference the activity.
        shippingAddressView.setOnClickListener(null);
        shippingAddressView = null;
        classifyView.setOnClickListener(null);
        classifyView = null;
    }
}
