/*
 * Binds the activity_ztd_feed_back_detail screen to one holder: plain views such as the title,
 * content, labels list, empty view, scroll container and submit button, plus seven included
 * layouts (three bars, two lines, a pie and a title bar), each wrapped in its own binding. inflate
 * creates the tree and calls bind, which walks the ids in a fixed order. Each included layout is
 * found here and then bound by its own class, so a failure can come from the outer lookup or from
 * inside the include's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public final class FeedBackDetailBinding {
  public final FrameLayout root;

  /**
   * Each included layout is held as its binding object, not as the raw included view.
   */
  public final ChartBarBinding bar1;

  public final ChartBarBinding bar2;

  public final ChartBarBinding bar3;

  public final TextView detailContent;

  public final TextView detailTitle;

  public final EmptyView empty;

  public final LabelsView labList;

  public final LineChartBinding line1;

  public final LineChartBinding line2;

  public final NestedScrollView myScroll;

  public final PieChartBinding pie;

  public final TextView submit;

  public final TextView tvShowMore;

  public final TitleBarBinding viewHead;

  public FeedBackDetailBinding(FrameLayout root, ChartBarBinding bar1,
      ChartBarBinding bar2, ChartBarBinding bar3,
      TextView detailContent, TextView detailTitle, EmptyView empty,
      LabelsView labList, LineChartBinding line1, LineChartBinding line2,
      NestedScrollView myScroll, PieChartBinding pie, TextView submit,
      TextView tvShowMore, TitleBarBinding viewHead) {
    this.root = root;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.detailContent = detailContent;
    this.detailTitle = detailTitle;
    this.empty = empty;
    this.labList = labList;
    this.line1 = line1;
    this.line2 = line2;
    this.myScroll = myScroll;
    this.pie = pie;
    this.submit = submit;
    this.tvShowMore = tvShowMore;
    this.viewHead = viewHead;
  }

  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  public static FeedBackDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedBackDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated root rather than the parent, which is what
    // bind needs; attachment is done separately by addView.
    View root = inflater.inflate(R.layout.activity_ztd_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedBackDetailBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.bar1;
      View bar1;
      // Included layouts use an if on the found view instead of break: when it is null, control
      // skips all the nested code and drops to the end of the labeled block, reaching the same
      // throw with id still naming the include.
      if ((bar1 = rootView.findViewById(id)) != null) {
        // The include is bound before the next outer lookup, so anything ChartBarBinding.bind
        // throws surfaces ahead of any later missing id.
        ChartBarBinding binding_bar1 = ChartBarBinding.bind(bar1);
        id = R.id.bar2;
        View bar2;
        if ((bar2 = rootView.findViewById(id)) != null) {
          ChartBarBinding binding_bar2 = ChartBarBinding.bind(bar2);
          id = R.id.bar3;
          View bar3;
          if ((bar3 = rootView.findViewById(id)) != null) {
            ChartBarBinding binding_bar3 = ChartBarBinding.bind(bar3);
            id = R.id.detail_content;
            TextView detailContent = rootView.findViewById(id);
            if (detailContent == null) {
              break missingId;
            }

            id = R.id.detail_title;
            TextView detailTitle = rootView.findViewById(id);
            if (detailTitle == null) {
              break missingId;
            }

            id = R.id.empty;
            EmptyView empty = rootView.findViewById(id);
            if (empty == null) {
              break missingId;
            }

            id = R.id.lab_list;
            LabelsView labList = rootView.findViewById(id);
            if (labList == null) {
              break missingId;
            }

            // Written with its full package, this refers to the same R class imported above.
            id = com.dalmeto.ztd.R.id.line1;
            View line1;
            if ((line1 = rootView.findViewById(id)) != null) {
              LineChartBinding binding_line1 = LineChartBinding.bind(line1);
              id = R.id.line2;
              View line2;
              if ((line2 = rootView.findViewById(id)) != null) {
                LineChartBinding binding_line2 = LineChartBinding.bind(line2);
                id = R.id.my_scroll;
                NestedScrollView myScroll = rootView.findViewById(id);
                if (myScroll == null) {
                  break missingId;
                }

                id = R.id.pie;
                View pie;
                if ((pie = rootView.findViewById(id)) != null) {
                  PieChartBinding binding_pie = PieChartBinding.bind(pie);
                  id = R.id.submit;
                  TextView submit = rootView.findViewById(id);
                  if (submit == null) {
                    break missingId;
                  }

                  id = R.id.tv_show_more;
                  TextView tvShowMore = rootView.findViewById(id);
                  if (tvShowMore == null) {
                    break missingId;
                  }

                  id = R.id.view_head;
                  View viewHead;
                  if ((viewHead = rootView.findViewById(id)) != null) {
                    TitleBarBinding binding_viewHead = TitleBarBinding.bind(viewHead);
                    // Reached only when every id from bar1 through view_head was found; the root
                    // must be a FrameLayout or this cast throws.
                    return new FeedBackDetailBinding((FrameLayout) rootView, binding_bar1,
                        binding_bar2, binding_bar3, detailContent, detailTitle, empty, labList,
                        binding_line1, binding_line2, myScroll, binding_pie, submit, tvShowMore,
                        binding_viewHead);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if detail_title is absent, id was last set to R.id.detail_title, so the message
    // names that resource even though bar1 to bar3 and detail_content were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
