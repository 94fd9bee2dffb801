package app.task;

import android.view.View;

import com.dalmeto.ztd.ui.activity.report.HyybDetailActivity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven click handler with the arguments held by this closure.
 */
public class HyybDetailTask extends AroundClosure {

    public HyybDetailTask(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] data) {
        // Index 0 is the activity, 1 the clicked view and 2 the third handler argument. The result
        // is always null.
        Object[] state = this.state;
        ((HyybDetailActivity) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
