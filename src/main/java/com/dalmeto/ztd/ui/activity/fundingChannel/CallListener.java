/*
 * Routes clicks on the call area of PolicyTitleDetailActivity through PermissionAspect, which
 * checks the CALL_PHONE permission around the contact action. A static AspectJ join-point
 * description is built once when the class loads. Each click builds a JoinPoint from it, packs the
 * listener, the view and that join point into a ClickClosure, and passes the resulting
 * ProceedingJoinPoint and this method's PermissionAnnotation to aroundPermission. onClickBody
 * forwards to PolicyTitleDetailActivity.onContactClick with the listener's activity.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.view.View;

import app.aop.ClickClosure;
import permission.PermissionAnnotation;
import app.permission.PermissionAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CallListener implements View.OnClickListener {

    /**
     * Shared by all instances and set by the static initializer, so it is ready before any onClick
     * runs.
     */
    public static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Filled on the first click so the reflective lookup in onClick normally runs once per
     * process; two threads racing only repeat the same lookup.
     */
    public static Annotation cachedAnnotation;
    public final PolicyTitleDetailActivity activity;

    static {
        initStaticPart();
    }

    public CallListener(PolicyTitleDetailActivity activity) {
        this.activity = activity;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("PolicyTitleDetailActivity.java", CallListener.class);
        // Describes a public ("1" is the Modifier.PUBLIC flag) void onClick with one View
        // parameter named v, declared on PolicyTitleDetailActivity$2.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity$2",
                        "android.view.View", "v", "", "void"), 91);
    }

    // Body of onClick, run through the closure when the aspect proceeds
    public static final void onClickBody(CallListener listener, View view, JoinPoint joinPoint) {
        PolicyTitleDetailActivity.onContactClick(listener.activity);
    }

    @PermissionAnnotation(value = "android.permission.CALL_PHONE", code = 2)
    @Override
    public void onClick(View v) {
        // Hands the click to the permission aspect together with this method's annotation
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                // Reads the annotation declared on onClick above, so the aspect receives the
                // CALL_PHONE permission and request code 2.
                annotation = CallListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(PermissionAnnotation.class);
                cachedAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so every Throwable from the aspect is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
