/*
 * Drops repeated calls to methods marked @SingleClick. The advice builds a key from the declaring
 * class, the method name and the argument values, and skips the call when the same key returns
 * within the annotation's interval. The one shared instance returned by aspectOf holds a single
 * last time and key for all annotated methods. A call to a different method therefore replaces the
 * record.
 */
package aop;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import aspect.SingleClick;

/**
 * @SingleClick 的切面：记住最后一次放行的点击（时间和 "类.方法(参数)"），
 * 间隔内同一点击再次到来时丢弃
 */
@Aspect
public class ClickRecord {

    /**
     * The only instance. Every advised method shares its two fields.
     */
    private static final ClickRecord INSTANCE = new ClickRecord();

    private long lastClickTime;
    private String lastMethod;

    public static ClickRecord aspectOf() {
        return INSTANCE;
    }

    /**
     * These static accessors take the instance explicitly, while the advice reads the fields
     * directly.
     */
    public static long getLastClickTime(ClickRecord record) {
        return record.lastClickTime;
    }

    public static void setLastClickTime(ClickRecord record, long time) {
        record.lastClickTime = time;
    }

    public static String getLastMethod(ClickRecord record) {
        return record.lastMethod;
    }

    public static void setLastMethod(ClickRecord record, String method) {
        record.lastMethod = method;
    }

    @Around("execution(@aspect.SingleClick * *(..)) && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        StringBuilder sb = new StringBuilder(signature.getDeclaringType().getName() + "." + signature.getName() + "(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            // Arguments are joined by their toString values. Passing the same view object twice
            // yields the same key, but an argument whose text differs makes a new key.
            sb.append(i == 0 ? "" : ", ").append(args[i]);
        }
        String method = sb.append(")").toString();
        long now = System.currentTimeMillis();
        // Both conditions must hold to drop a call. For example, with a value of 500, a repeat of
        // the same key 300 ms later is dropped. A repeat at 600 ms, or any other key, goes through
        // and becomes the new record.
        if (now - lastClickTime < singleClick.value() && method.equals(lastMethod)) {
            Log.e("ztd", String.format("%s 毫秒内发生快速点击：%s", singleClick.value(), method));
            return;
        }
        // The record is updated before proceed, so a call that throws still counts as the last
        // click.
        lastClickTime = now;
        lastMethod = method;
        joinPoint.proceed();
    }
}
