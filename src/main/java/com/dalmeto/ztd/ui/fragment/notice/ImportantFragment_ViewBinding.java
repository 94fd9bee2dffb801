/*
 * Looks up the notice list view and empty-state view by id in the given root view and assigns them
 * to the fragment's apLv and emptyView. unbind clears both fields, and calling it again throws
 * IllegalStateException because target is then null.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;

public class ImportantFragment_ViewBinding implements Unbinder {
  public ImportantFragment target;

  public ImportantFragment_ViewBinding(ImportantFragment target, View source) {
    this.target = target;

    target.apLv = Utils.findRequiredViewAsType(source, R.id.notice_lv, "field 'apLv'", XListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'emptyView'", EmptyView.class
    );
  }

  @Override
  public void unbind() {
    ImportantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apLv = null;
    target.emptyView = null;
  }
}
