/*
 * Wires the views of the message detail screen into the activity's fields and hooks the button row
 * to the activity's onClick. The constructor looks each view up by ID. Unbind nulls every field
 * again and detaches the click listener, so unbind must come after construction and may run only
 * once.
 */
package com.dalmeto.ztd.ui.activity.msginput;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  public MsgDetailActivity target;

  /**
   * Kept only so unbind can reach the button row and remove its listener, because the listener
   * holds a reference to the activity.
   */
  public View llBtnView;

  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // Found as a plain View first because the same view serves both the field cast below and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onClick'");
    target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    llBtnView = view;
    // The debouncing listener lets a quick double tap on the button row call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlTitle = null;
    target.title = null;
    target.tvName = null;
    target.tvName1 = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recycler = null;
    target.llContent = null;
    target.btnSubmit = null;
    target.llBtn = null;
    target.emptyView = null;
    target.flContent = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the detached
    // view no longer keeps the activity alive.
    llBtnView.setOnClickListener(null);
    llBtnView = null;
  }
}
