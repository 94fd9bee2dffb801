/*
 * Connects UserNamePicActivity's annotated fields and click handler to its inflated layout, and
 * undoes that on unbind. The constructor looks up the text field and the image, and keeps the
 * image and OK button views so their listeners can be removed later. Clicks on both go through a
 * debouncing listener to the activity's single onClick.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

public class UserNamePicActivity_ViewBinding implements Unbinder {
    public UserNamePicActivity target;

    public View viewUsernamepicImg;
    public View viewUsernamepicOk;

    public UserNamePicActivity_ViewBinding(final UserNamePicActivity target, View source) {
        this.target = target;

        View view;
        // findRequired lookups throw if the id is missing from source, so a layout without these
        // views fails at bind time instead of later.
        target.usernamepicEt = Utils.findRequiredViewAsType(source, R.id.usernamepic_et, "field 'usernamepicEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.usernamepic_img, "field 'usernamepicImg' and method 'onClick'");
        target.usernamepicImg = Utils.castView(view, R.id.usernamepic_img, "field 'usernamepicImg'", ImageView.class);
        viewUsernamepicImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.usernamepic_ok, "method 'onClick'");
        viewUsernamepicOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserNamePicActivity target = this.target;
        // A second unbind throws, because target is cleared first and any later call fails this
        // check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.usernamepicEt = null;
        target.usernamepicImg = null;

        // Listeners are removed before the view references are dropped, so the layout's views no
        // longer hold the activity.
        viewUsernamepicImg.setOnClickListener(null);
        viewUsernamepicImg = null;
        viewUsernamepicOk.setOnClickListener(null);
        viewUsernamepicOk = null;
    }
}
