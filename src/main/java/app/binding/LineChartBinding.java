/*
 * Binds a line-chart layout that the caller has already inflated, since no inflate method is
 * offered. bind requires seven views by id, including an empty-state text and two plain views, and
 * throws naming the first one absent. The root is cast to LinearLayout, but neither it nor the
 * empty view is kept; the binding exposes only the chart, the title, two labels and two plain
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.github.mikephil.charting.charts.LineCircleChart;

public final class LineChartBinding {
  public final LineCircleChart lineChart;

  public final TextView lineTitle;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final View viewLeft;

  public final View viewRight;

  public LineChartBinding(LinearLayout root, TextView empty,
      LineCircleChart lineChart, TextView lineTitle, TextView tvLeft,
      TextView tvRight, View viewLeft, View viewRight) {
    this.lineChart = lineChart;
    this.lineTitle = lineTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  /**
   * rootView must already contain the chart layout, since bind inflates nothing; it checks the
   * views in the same order as the fields.
   */
  public static LineChartBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineCircleChart lineChart = rootView.findViewById(R.id.line_chart);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_title;
      TextView lineTitle = rootView.findViewById(R.id.line_title);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_left;
      // Typed as plain View, so any view class under this id passes the lookup.
      View viewLeft = rootView.findViewById(R.id.view_left);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(R.id.view_right);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all seven ids resolve; a root that is not a LinearLayout throws
      // ClassCastException here, even though the root is not stored.
      return new LineChartBinding((LinearLayout) rootView, empty, lineChart, lineTitle, tvLeft,
          tvRight, viewLeft, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
