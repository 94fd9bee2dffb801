/*
 * Binds PublishActivity's form views by id into its public fields and clears them again on unbind.
 * The constructor runs each lookup against the given root view. unbind nulls the same thirteen
 * fields and detaches the target, so a second unbind throws.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind, which is how a repeated unbind is detected.
     */
    public PublishActivity target;


    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        this.target = target;


        // findOptionalViewAsType leaves a field null when the layout has no view with that id,
        // rather than failing; the quoted name only labels errors, and the class given must match
        // the field's type.
        target.etTitle = Utils.findOptionalViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etPrice = Utils.findOptionalViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etMain = Utils.findOptionalViewAsType(source, R.id.et_main, "field 'etMain'", EditText.class);
        target.etDes = Utils.findOptionalViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.tvDesCount = Utils.findOptionalViewAsType(source, R.id.tv_des_count, "field 'tvDesCount'", TextView.class);
        target.tvPicCount = Utils.findOptionalViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
        target.picList = Utils.findOptionalViewAsType(source, R.id.pic_list, "field 'picList'", BaseRecyclerView.class);
        target.etAddress = Utils.findOptionalViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etContact = Utils.findOptionalViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.etPhone = Utils.findOptionalViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rbGy = Utils.findOptionalViewAsType(source, R.id.rb_gy, "field 'rbGy'", RadioButton.class);
        target.rbXq = Utils.findOptionalViewAsType(source, R.id.rb_xq, "field 'rbXq'", RadioButton.class);
        target.rgType = Utils.findOptionalViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // A second call throws IllegalStateException instead of running the clears again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to the view tree, so any later use of
        // them from PublishActivity finds null.
        target.etTitle = null;
        target.etPrice = null;
        target.etMain = null;
        target.etDes = null;
        target.tvDesCount = null;
        target.tvPicCount = null;
        target.picList = null;
        target.etAddress = null;
        target.etContact = null;
        target.etPhone = null;
        target.rbGy = null;
        target.rbXq = null;
        target.rgType = null;
    }
}
