/*
 * Connects CustomUserActivity's layout to its fields and click handler. The constructor finds the
 * recycler view, add-row layout and both buttons in source, stores them on the activity, and sends
 * clicks on the three clickable views to target.onClick through debouncing listeners. It keeps its
 * own references to those three views so unbind can detach the listeners; unbind then nulls every
 * field it set.
 */
package com.dalmeto.ztd.ui.activity.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomUserActivity_ViewBinding implements Unbinder {
  public CustomUserActivity target;

  public View customAddUserView;

  public View customExamineNoView;

  public View customExamineOkView;

  public CustomUserActivity_ViewBinding(final CustomUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.customUserRv = Utils.findRequiredViewAsType(source, R.id.custom_user_rv, "field 'customUserRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_add_user, "field 'customAddUser' and method 'onClick'");
    target.customAddUser = Utils.castView(view, R.id.custom_add_user, "field 'customAddUser'", LinearLayout.class);
    customAddUserView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after a handled one, so a
    // double tap on confirm does not start the request chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_examine_no, "field 'customExamineNo' and method 'onClick'");
    target.customExamineNo = Utils.castView(view, R.id.custom_examine_no, "field 'customExamineNo'", Button.class);
    customExamineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_examine_ok, "field 'customExamineOk' and method 'onClick'");
    target.customExamineOk = Utils.castView(view, R.id.custom_examine_ok, "field 'customExamineOk'", Button.class);
    customExamineOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomUserActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customUserRv = null;
    target.customAddUser = null;
    target.customExamineNo = null;
    target.customExamineOk = null;

    // Listeners are removed from the stored views, because the activity's button fields were
    // already nulled above.
    customAddUserView.setOnClickListener(null);
    customAddUserView = null;
    customExamineNoView.setOnClickListener(null);
    customExamineNoView = null;
    customExamineOkView.setOnClickListener(null);
    customExamineOkView = null;
  }
}
