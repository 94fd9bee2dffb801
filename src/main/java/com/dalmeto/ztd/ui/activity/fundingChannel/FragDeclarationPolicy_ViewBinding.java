/*
 * Binds FragDeclarationPolicy's ten view fields from its inflated layout and nulls them again in
 * unbind(). Every lookup is required, so the layout must contain each id with a matching view
 * type, or the constructor throws before the fragment can use any of them. The fragment's own code
 * reads these fields directly, so it depends on this binding having run first.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.DragFloatActionButton;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class FragDeclarationPolicy_ViewBinding implements Unbinder {
  public FragDeclarationPolicy target;

  public FragDeclarationPolicy_ViewBinding(FragDeclarationPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field name only labels that error.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
    target.ll_root_title = Utils.findRequiredViewAsType(source, R.id.ll_root_title, "field 'll_root_title'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", BaseRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dragBtn = Utils.findRequiredViewAsType(source, R.id.drag_btn, "field 'dragBtn'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    FragDeclarationPolicy target = this.target;
    // Only one unbind is allowed per instance: target is cleared on the first call, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails fast and does not touch the
    // fragment again.
    this.target = null;

    // After this, the fragment holds no view references, and any later access to these fields sees
    // null.
    target.swipe = null;
    target.ll_root_title = null;
    target.bar = null;
    target.title = null;
    target.title2 = null;
    target.rv = null;
    target.emptyView = null;
    target.indexTabs = null;
    target.viewPager = null;
    target.dragBtn = null;
  }
}
