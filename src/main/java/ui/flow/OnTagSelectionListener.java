/*
 * Callback that receives a FlowTagLayout together with a list of selected tag positions.
 */
package ui.flow;

import com.dalmeto.ztd.widget.flow.FlowTagLayout;

import java.util.List;

public interface OnTagSelectionListener {

    void onSelectionChanged(FlowTagLayout parent, List<Integer> selectedList);
}
