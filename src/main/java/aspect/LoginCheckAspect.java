/*
 * Wraps each method marked with LoginCheck. It picks a live Activity, then runs the method only
 * when PreContants holds a non-empty token for it, and otherwise starts LoginActivity instead.
 */
package aspect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * @LoginCheck 的切面：没有保存 token 时打开 LoginActivity，否则执行方法
 */
@Aspect
public class LoginCheckAspect {

    private static final LoginCheckAspect INSTANCE = new LoginCheckAspect();

    /**
     * Shared instance returned to AspectJ's woven code, which reaches singleton aspects through
     * aspectOf.
     */
    public static LoginCheckAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@aspect.LoginCheck * *(..))")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // 目标页面：参数中的 Activity，其次当前 Activity，再次 PreContants.CURRENTA
        Activity activity = null;
        // Only the first Activity among the arguments is considered.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Activity) {
                activity = (Activity) arg;
                break;
            }
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = BaseActManager.getInstance().getCurrentActivity();
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = PreContants.CURRENTA;
        }
        // With no usable Activity the call is logged and dropped, since there is nothing to start
        // the login page from.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d("ztd", "The activity has been destroyed and permission requests cannot be made");
        } else if (TextUtils.isEmpty(PreContants.getToken(activity))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            joinPoint.proceed();
        }
    }
}
