/*
 * Binds the funding-channel screen layout, exposing its tab strip and view pager from a
 * LinearLayout root. inflate creates the layout and passes the root to bind, which requires both
 * views by id and otherwise throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

public final class FundingChannelBinding {
  public final LinearLayout root;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public FundingChannelBinding(LinearLayout root, TabLayout tabLayout,
      ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static FundingChannelBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached here.
    return inflate(inflater, null, false);
  }

  public static FundingChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_funding_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FundingChannelBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The tab strip is looked up first, so if both views are missing the message names tab_root.
    missingId: {
      id = R.id.tab_root;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_root);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_root;
      ViewPager viewPager = rootView.findViewById(R.id.vp_root);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FundingChannelBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
