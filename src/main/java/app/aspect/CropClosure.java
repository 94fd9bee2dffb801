/*
 * An AspectJ around-closure that passes the activity and join point in state slots 0 and 1 to
 * PersonActivity.cropImage. run ignores its args and returns null.
 */
package app.aspect;

import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入的 PersonActivity 裁剪入口：state 依次为 activity、join point
 */
public class CropClosure extends AroundClosure {

    public CropClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PersonActivity.cropImage((PersonActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
