/*
 * Looks up the chart, title, button and empty-state views inside an already inflated layout and
 * holds them as fields for callers. There is no inflate here, so the layout must exist before bind
 * is called. bind checks each id in turn and throws on the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeto.ztd.R;
import com.github.mikephil.charting.charts.HorizontalRoundBarChart;

public final class ChartBarBinding {
  @NonNull
  public final HorizontalRoundBarChart barChart;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView emptyView;

  /**
   * Only the four child views are assigned to fields; the root is used by bind for lookups and the
   * cast.
   */
  public ChartBarBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRoundBarChart barChart, @NonNull TextView barTitle,
      @NonNull TextView button, @NonNull TextView emptyView) {
    this.barChart = barChart;
    this.barTitle = barTitle;
    this.button = button;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ChartBarBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_chart;
      HorizontalRoundBarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ChartBarBinding((LinearLayout) rootView, barChart, barTitle, button, emptyView);
    }
    // Reached only through a break, so id holds the first lookup that returned null; for example,
    // with no R.id.btn view the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
