package app.task;

import android.view.View;

import com.dalmeto.ztd.ui.activity.report.HyybDetailActivity;

import pd.a;

/**
 * Runs the woven click handler with the arguments held by this closure.
 */
public class HyybDetailTask extends a {

    public HyybDetailTask(Object[] data) {
        super(data);
    }

    @Override
    public Object c(Object[] data) {
        // Index 0 is the activity, 1 the clicked view and 2 the third handler argument. The result
        // is always null.
        Object[] state = this.a_4;
        HyybDetailActivity.handleViewClick((HyybDetailActivity) state[0], (View) state[1], (nd.a) state[2]);
        return null;
    }
}
