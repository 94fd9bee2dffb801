/*
 * run ignores its args and forwards the two stored state entries, cast to their types, to
 * HomeActivity.onDebouncedClick, then returns null.
 */
package closure;

import com.dalmeto.ztd.ui.activity.home.HomeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入的 HomeActivity 扫码入口：state 依次为 activity、join point
 */
public class HomeActivityClosure extends AroundClosure {

    public HomeActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        HomeActivity.onDebouncedClick((HomeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
