/*
 * An AspectJ around-closure that calls PersonActivity.openCameraAfterPermission with the activity
 * and join point from state slots 0 and 1. It ignores run's own args and returns null.
 */
package app.aspect;

import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入的 PersonActivity 拍照入口：state 依次为 activity、join point
 */
public class CameraClosure extends AroundClosure {

    public CameraClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PersonActivity.openCameraAfterPermission((PersonActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
