/*
 * Callback for a click on one tag of a FlowTagLayout, given the layout, the tag's view and its
 * position.
 */
package ui.flow;

import android.view.View;

import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
