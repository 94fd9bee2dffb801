/*
 * Binds the person screen's views into a PersonActivity using ButterKnife. The constructor looks
 * up each view by ID under the given root, casts it, and stores it in the activity's matching
 * field. Fifteen of those views also get a debouncing click listener that forwards to the
 * activity's single onClick, and this binding keeps its own reference to each of them. unbind
 * later clears every activity field, detaches those listeners and drops the references. A binding
 * can be unbound only once.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.LrLableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  public PersonActivity target;

  /**
   * This field and the other View fields below keep each clickable view reachable from the
   * binding, so unbind can remove its listener even after the activity's field has been nulled.
   */
  public View imgLeftView;

  public View ivAvatarView;

  public View labsView;

  public View tabSupplyView;

  public View tabGoodView;

  public View tabNoticeView;

  public View tabAccountMangerView;

  public View tabRepwdView;

  public View tabFeedbackView;

  public View tabAboutusView;

  public View logOutView;

  public View flViewView;

  public View tabContactManagerView;

  public View tabParkView;

  public View tabRephoneView;

  /**
   * Requires every listed ID to exist under source with a compatible type, because any failed
   * lookup or cast throws, and the activity is left partly bound.
   */
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when R.id.img_left is missing. It
    // names both the field and the onClick method so the error shows what depends on the view.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    // The lookup and the cast are separate steps so the untyped View can also be kept in
    // imgLeftView and given a listener; castView throws if the view is not an ImageView.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, then
    // passes the clicked view to target.onClick, which must tell the sources apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and get no binding-side
    // reference, so unbind only nulls them on the activity.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.commentToolbar = Utils.findRequiredViewAsType(source, R.id.comment_toolbar, "field 'commentToolbar'", Toolbar.class);
    // Kept as a plain View with no cast, so any view type with ID line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.labs, "field 'labs' and method 'onClick'");
    target.labs = Utils.castView(view, R.id.labs, "field 'labs'", LinearLayout.class);
    labsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTabs is only bound. Each tab inside it is wired separately below with its own listener.
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_supply, "field 'tabSupply' and method 'onClick'");
    target.tabSupply = Utils.castView(view, R.id.tab_supply, "field 'tabSupply'", LrLableLayout.class);
    tabSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_good, "field 'tabGood' and method 'onClick'");
    target.tabGood = Utils.castView(view, R.id.tab_good, "field 'tabGood'", LrLableLayout.class);
    tabGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_notice, "field 'tabNotice' and method 'onClick'");
    target.tabNotice = Utils.castView(view, R.id.tab_notice, "field 'tabNotice'", LrLableLayout.class);
    tabNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is spelled tabAccountManger while the layout ID is tab_account_manager,
    // so a rename must keep the field name, the description string and the unbind line in step.
    view = Utils.findRequiredView(source, R.id.tab_account_manager, "field 'tabAccountManger' and method 'onClick'");
    target.tabAccountManger = Utils.castView(view, R.id.tab_account_manager, "field 'tabAccountManger'", LrLableLayout.class);
    tabAccountMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_repwd, "field 'tabRepwd' and method 'onClick'");
    target.tabRepwd = Utils.castView(view, R.id.tab_repwd, "field 'tabRepwd'", LrLableLayout.class);
    tabRepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_feedback, "field 'tabFeedback' and method 'onClick'");
    target.tabFeedback = Utils.castView(view, R.id.tab_feedback, "field 'tabFeedback'", LrLableLayout.class);
    tabFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_aboutus, "field 'tabAboutus' and method 'onClick'");
    target.tabAboutus = Utils.castView(view, R.id.tab_aboutus, "field 'tabAboutus'", LrLableLayout.class);
    tabAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onClick'");
    target.logOut = Utils.castView(view, R.id.log_out, "field 'logOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.ivLab = Utils.findRequiredViewAsType(source, R.id.iv_lab, "field 'ivLab'", ImageView.class);
    // Even the FrameLayout container forwards clicks to the same onClick as the tabs, so onClick's
    // ID checks decide what a tap on it does.
    view = Utils.findRequiredView(source, R.id.fl_view, "field 'flView' and method 'onClick'");
    target.flView = Utils.castView(view, R.id.fl_view, "field 'flView'", FrameLayout.class);
    flViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_contact_manager, "field 'tabContactManager' and method 'onClick'");
    target.tabContactManager = Utils.castView(view, R.id.tab_contact_manager, "field 'tabContactManager'", LrLableLayout.class);
    tabContactManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_park, "field 'tabPark' and method 'onClick'");
    target.tabPark = Utils.castView(view, R.id.tab_park, "field 'tabPark'", LrLableLayout.class);
    tabParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rephone, "field 'tabRephone' and method 'onClick'");
    target.tabRephone = Utils.castView(view, R.id.tab_rephone, "field 'tabRephone'", LrLableLayout.class);
    tabRephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // A repeated unbind fails fast here, before any field is touched, instead of dereferencing the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 bound fields are nulled, including those that have no listener, so the activity keeps
    // no view references after unbinding.
    target.imgLeft = null;
    target.btnLeft = null;
    target.imgTitle = null;
    target.commentTitle = null;
    target.btnRight = null;
    target.imgRight = null;
    target.commentToolbar = null;
    target.line = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.labs = null;
    target.llTabs = null;
    target.tabSupply = null;
    target.tabGood = null;
    target.tabNotice = null;
    target.tabAccountManger = null;
    target.tabRepwd = null;
    target.tabFeedback = null;
    target.tabAboutus = null;
    target.logOut = null;
    target.tvLab = null;
    target.ivLab = null;
    target.flView = null;
    target.tabContactManager = null;
    target.tabPark = null;
    target.tabRephone = null;

    // Each clickable view is first given a null listener and then its binding reference is
    // dropped; the order matters because the reference is needed to reach the view.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    labsView.setOnClickListener(null);
    labsView = null;
    tabSupplyView.setOnClickListener(null);
    tabSupplyView = null;
    tabGoodView.setOnClickListener(null);
    tabGoodView = null;
    tabNoticeView.setOnClickListener(null);
    tabNoticeView = null;
    tabAccountMangerView.setOnClickListener(null);
    tabAccountMangerView = null;
    tabRepwdView.setOnClickListener(null);
    tabRepwdView = null;
    tabFeedbackView.setOnClickListener(null);
    tabFeedbackView = null;
    tabAboutusView.setOnClickListener(null);
    tabAboutusView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    flViewView.setOnClickListener(null);
    flViewView = null;
    tabContactManagerView.setOnClickListener(null);
    tabContactManagerView = null;
    tabParkView.setOnClickListener(null);
    tabParkView = null;
    tabRephoneView.setOnClickListener(null);
    tabRephoneView = null;
  }
}
