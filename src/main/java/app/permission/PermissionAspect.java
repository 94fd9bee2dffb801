/*
 * Wraps each method annotated with PermissionAnnotation. It finds a host Activity and runs the
 * method at once when every listed permission is held. Otherwise it adds a headless
 * RequestFragment that carries the paused join point and the annotation. When the system answers,
 * the fragment removes itself and either resumes the method or shows the settings prompt for the
 * annotation's code.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.widget.PermissionDialogs;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.net.PreContants;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import permission.PermissionAnnotation;

/**
 * @PermissionAnnotation 的切面：权限都已授予时直接执行方法，否则先申请；
 * 全部授予后执行，有拒绝时弹出去设置开启权限的提示
 */
@Aspect
public class PermissionAspect {

    /**
     * Shared aspect instance handed out by aspectOf, the accessor AspectJ's woven code calls to
     * reach a singleton aspect.
     */
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@permission.PermissionAnnotation * *(..)) && @annotation(permission)")
    public void aroundPermission(ProceedingJoinPoint joinPoint, PermissionAnnotation permission) throws Throwable {
        Object target = joinPoint.getThis();
        // The host is found in order: the intercepted object, then the current Activity from
        // BaseActManager, then PreContants.CURRENTA. Any candidate that is finishing is skipped.
        Activity activity = target instanceof Activity ? (Activity) target
                : target instanceof Fragment ? ((Fragment) target).getActivity() : null;
        if (activity == null || activity.isFinishing()) {
            activity = BaseActManager.getInstance().getCurrentActivity();
        }
        if (activity == null || activity.isFinishing()) {
            activity = PreContants.CURRENTA;
        }
        // With no Activity at all the method runs unchecked. If the host is not a FragmentActivity
        // and a permission is missing, neither branch runs and the call is dropped.
        if (activity == null || isGranted(activity, permission.value())) {
            joinPoint.proceed();
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.joinPoint = joinPoint;
            fragment.permission = permission;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
        }
    }

    private static boolean isGranted(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 无界面的 Fragment，负责申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        /**
         * Both fields are set by the aspect before the fragment is added, so a fragment the system
         * rebuilds through its constructor has them null.
         */
        ProceedingJoinPoint joinPoint;
        PermissionAnnotation permission;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A null annotation means this instance was recreated rather than added by the aspect,
            // so it has nothing to request and removes itself.
            if (permission == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permission.value(), permission.code());
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            FragmentActivity activity = getActivity();
            // The fragment is removed before resuming, so it is detached whatever the outcome.
            // Grant state is checked again against every listed permission rather than read from
            // grantResults.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (isGranted(activity, permission.value())) {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    // proceed declares Throwable, which this override cannot throw, so a failure
                    // from the resumed method surfaces wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            } else {
                PermissionDialogs.showPermissionPopup(activity, permission.code());
            }
        }
    }
}
