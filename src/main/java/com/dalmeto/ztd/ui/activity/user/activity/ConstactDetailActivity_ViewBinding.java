/*
 * Binds ConstactDetailActivity's views by id and routes clicks to its handlers, in ButterKnife's
 * binding style. The constructor looks up each required view and stores it in the activity's
 * fields. It also attaches debounced listeners to the back, more and call buttons, and keeps those
 * three views so unbind can detach their listeners. unbind clears every field and listener; a
 * second call throws.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConstactDetailActivity_ViewBinding implements Unbinder {
  public ConstactDetailActivity target;

  public View ivBackView;

  public View ivOperatingView;

  public View btnCallView;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every
   * bound id.
   */
  public ConstactDetailActivity_ViewBinding(final ConstactDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Back and more both go to onClick(View), which tells them apart by view id. The debouncing
    // listener ignores extra clicks that arrive while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operating, "field 'ivOperating' and method 'onClick'");
    target.ivOperating = Utils.castView(view, R.id.iv_operating, "field 'ivOperating'", ImageView.class);
    ivOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", TextView.class);
    target.isDefalut = Utils.findRequiredViewAsType(source, R.id.is_defalut, "field 'isDefalut'", RelativeLayout.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.mineSetupLl = Utils.findRequiredViewAsType(source, R.id.mine_setup_ll, "field 'mineSetupLl'", CardView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", FrameLayout.class);
    btnCallView = view;
    // The call button goes to the no-argument onClick, which carries the CALL_PHONE permission
    // annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConstactDetailActivity target_ = this.target;
    // target is set to null first, so any later call hits the exception instead of clearing fields
    // twice.
    if(target_ == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
      target_.ivBack = null;
      target_.ivOperating = null;
      target_.rlTop = null;
      target_.ivAvatar = null;
      target_.contactName = null;
      target_.contactTitle = null;
      target_.isDefalut = null;
      target_.contactPhone = null;
      target_.mineSetupLl = null;
      target_.rl = null;
      target_.btnCall = null;
      // Detaching the listeners drops their references to the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      ivOperatingView.setOnClickListener(null);
      ivOperatingView = null;
      btnCallView.setOnClickListener(null);
      btnCallView = null;
    }
  }
}
