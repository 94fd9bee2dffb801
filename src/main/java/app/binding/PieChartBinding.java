/*
 * Binds an already inflated pie-chart layout holding an empty-state text, a container, the chart,
 * a legend list and a title. bind looks them up in that order and returns a binding only when all
 * five exist; otherwise it throws with the name of the first missing id. The root is cast to
 * LinearLayout, but no field or getter keeps it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.github.mikephil.charting.charts.PieChart;

public final class PieChartBinding {
  public final TextView empty;

  public final LinearLayout llPie;

  public final PieChart pieChart;

  public final BaseRecyclerView pieLegend;

  public final TextView pieTitle;

  public PieChartBinding(LinearLayout root, TextView empty,
      LinearLayout llPie, PieChart pieChart, BaseRecyclerView pieLegend,
      TextView pieTitle) {
    this.empty = empty;
    this.llPie = llPie;
    this.pieChart = pieChart;
    this.pieLegend = pieLegend;
    this.pieTitle = pieTitle;
  }

  /**
   * No inflate companion exists, so the caller must supply rootView.
   */
  public static PieChartBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_pie;
      LinearLayout llPie = rootView.findViewById(R.id.ll_pie);
      if (llPie == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(R.id.pie_chart);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_legend;
      BaseRecyclerView pieLegend = rootView.findViewById(R.id.pie_legend);
      if (pieLegend == null) {
        break missingId;
      }

      id = R.id.pie_title;
      TextView pieTitle = rootView.findViewById(R.id.pie_title);
      if (pieTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new PieChartBinding((LinearLayout) rootView, empty, llPie, pieChart, pieLegend,
          pieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
