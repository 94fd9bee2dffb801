/*
 * Forwards a click on a popup row to the adapter's OnItemClickListener, but drops repeats of the
 * same call that arrive within the interval given by @SingleClick on onClick. onClick builds an
 * AspectJ join point from the static pointcut prepared in the static initializer, gets the shared
 * ClickRecord, loads and caches the annotation, and hands all of it to aroundClick. aroundClick
 * compares the time and a call description with the record. It then either logs the repeat or
 * updates the record and runs onClickBody.
 */
package dialog;

import android.view.View;

import com.dalmeto.ztd.bean.KVBean;

import aop.ClickRecord;
import aspect.SingleClick;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

import org.aspectj.runtime.reflect.Factory;

public class PopItemClickAspect implements View.OnClickListener {
    /**
     * Built once by initPointcuts in the static initializer, before any instance can be clicked;
     * every join point shares it.
     */
    public static JoinPoint.StaticPart pointcut = null;

    public final PopDialogAdapter adapter;
    public final KVBean bean;

    public PopItemClickAspect(PopDialogAdapter adapter, KVBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static void initPointcuts() {
        // The file name and signature strings only describe the join point; the declaring type
        // named in the signature becomes the class part of the description built in aroundClick.
        Factory factory = new Factory("PopDialogAdapter.java",
                PopItemClickAspect.class);

        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalmeto.ztd.ui.pop.PopDialogAdapter$1", "android.view.View", "v", "", "void"),
                57);
    }

    public static final /* synthetic */ void onClickBody(
            PopItemClickAspect adapterOnItemClickAspect,
            View v,
            JoinPoint joinPoint) {
        // Does nothing when the adapter has no listener set.
        if (PopDialogAdapter.getListener(adapterOnItemClickAspect.adapter) != null) {
            PopDialogAdapter.getListener(adapterOnItemClickAspect.adapter).onItemClick(adapterOnItemClickAspect.bean);
        }
    }

    public static final /* synthetic */ void aroundClick(PopItemClickAspect popItemClickAspect,
                                                         View v,
                                                         JoinPoint joinPoint,
                                                         ClickRecord record,
                                                         org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint,
                                                         SingleClick singleClick) {

        Signature methodSignature = (org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature();
        String className = methodSignature.getDeclaringType().getName();
        String methodName = methodSignature.getName();

        // Describes the call as declaring type, method name and the toString of each argument, for
        // example "Type.onClick(view)"; a click counts as a repeat only when both the time and
        // this text match.
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        Object[] objects = proceedingJoinPoint.getArgs();
        int objectsLength = objects.length;
        builder.append("(");
        for (int i = 0; i < objectsLength; i++) {
            Object o = objects[i];
            if (i == 0) {
                builder.append(o);
            } else {
                builder.append(", ").append(o);
            }
        }
        builder.append(")");

        String methodDescribe = builder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with a value of 500 and the last accepted click at 1000 with the same
        // description, a click at 1300 gives 300 < 500, so it is logged and dropped. The record
        // keeps 1000, so a click at 1600 passes (600 ≥ 500).
        if (((currentTimeMillis - ClickRecord.getLastClickTime(record)) < singleClick.value())
                && methodDescribe.equals(ClickRecord.getLastMethod(record))) {
            com.orhanobut.logger.Logger.e("%s 毫秒内发生快速点击：%s", singleClick.value(), methodDescribe);
        }else {
            // Only accepted clicks update the shared record, which also remembers the method, so
            // an accepted call with any other description restarts the comparison.
            ClickRecord.setLastClickTime(record, currentTimeMillis);
            ClickRecord.setLastMethod(record, methodDescribe);
            onClickBody(popItemClickAspect, v, proceedingJoinPoint);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickRecord record = ClickRecord.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) thisJoinPoint;
        Annotation annotation = PopItemClickAspect.annotation;
        // Loads the annotation by reflection once and keeps it in the static field; a concurrent
        // first load only repeats the same lookup.
        if (annotation == null) {
            try {
                annotation = PopItemClickAspect.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                PopItemClickAspect.annotation = annotation;
            } catch (NoSuchMethodException e) {
                // Reached only if onClick(View) were not declared on this class; the exception is
                // passed on without wrapping.
                throw sneakyThrow(e);
            }
        }
        SingleClick singleClick = (SingleClick) annotation;
        aroundClick(this, v, thisJoinPoint, record, proceedingJoinPoint, singleClick);
    }

    // rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // cached @SingleClick annotation of onClick
    public static Annotation annotation;

    static {
        // Runs at class load so that pointcut is set before the first onClick builds a join point.
        initPointcuts();
    }
}
