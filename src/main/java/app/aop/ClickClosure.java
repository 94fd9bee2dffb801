/*
 * An AspectJ around-closure whose run ignores its arguments. It calls CallListener.onClickBody
 * with the listener, view and join point stored in state, in that order, and returns null.
 */
package app.aop;

import android.view.View;

import com.dalmeto.ztd.ui.activity.fundingChannel.CallListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入的 CallListener.onClick：state 依次为 listener、view、join point
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CallListener.onClickBody((CallListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
