/*
 * Handles the confirm click of EnterpriseCodePop by running a single-click check before submitting
 * the enterprise code. onClick builds an AspectJ join point and hands it, together with the shared
 * ClickRecord aspect state and the cached SingleClick annotation, to checkDoubleClick. That method
 * keys the call by type, method and argument and calls submitCode only when the click is not a
 * repeat within the annotation's interval. submitCode validates the code and posts it, and
 * handleResponse dismisses the pop or shows the server's message.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import aop.ClickRecord;
import aspect.SingleClick;

import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import java.lang.annotation.Annotation;

import log.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提交
 */
public class SubmitClickListener implements View.OnClickListener{

    /**
     * The pop supplies the input field, the tip view and the activity used for the network call
     * and toasts.
     */
    public final EnterpriseCodePop pop;

    public SubmitClickListener(EnterpriseCodePop pop){
        this.pop = pop;
    }

    /**
     * A status code of 2000 dismisses the pop; any other code leaves it open and shows the
     * server's status message as a toast.
     */
    private void handleResponse(BaseResponse json){
        if(2000 == json.getStatusCode()){
            pop.dismiss();
        } else {
            ToastUtils.showCenterToast(pop.getActivity(), json.getStatusMsg());
        }
    }

    public static JoinPoint.StaticPart joinPoint = null;

    // 初始化 AOP 切入点
    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point describing the onClick execution that ClickRecord uses; it runs
     * once, from the static initializer.
     */
    public static void initJoinPoints(){
        Factory factory = new Factory("EnterpriseCodePop.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.dalmeto.ztd.ui.pop.EnterpriseCodePop$1",
                "android.view.View", "v", "",
                "void"), 93);
    }

    /**
     * Filled on the first click by reflection and reused afterwards, so the annotation lookup
     * happens once per class load.
     */
    public static Annotation cachedAnnotation;

    // 经由切面检查快速点击后再执行提交
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickRecord clickRecord = ClickRecord.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) point;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = SubmitClickListener.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            SingleClick singleClick = (SingleClick) annotation;
            checkDoubleClick(this, view, point, clickRecord, proceedingJoinPoint, singleClick);
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }

    }

    /**
     * The unchecked cast to the type parameter lets a checked exception escape without being
     * declared or wrapped, because the generic cast is erased at runtime.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E{
        throw (E) e;
    }

    // 间隔内重复点击同一方法时只记录日志，否则执行提交
    public static final void checkDoubleClick(SubmitClickListener attachView, View view, JoinPoint point, ClickRecord clickRecord, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick){
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        // The key is type.method(args), for example
        // "com.dalmeto.ztd.ui.pop.EnterpriseCodePop$1.onClick(" plus the view's toString and ")".
        StringBuilder nameBuffer = new StringBuilder(name).append(".").append(methodName);
        nameBuffer.append("(");
        Object[] args = proceedingJoinPoint.getArgs();

        // Arguments are joined with ", ", so a single View argument gives "(" plus its toString
        // and ")", and two separate view instances never share a key.
        for (int i = 0; i < args.length; ++i) {
            Object value = args[i];
            if (i == 0) {
                nameBuffer.append(value);
            } else {
                nameBuffer.append(", ").append(value);
            }
        }

        nameBuffer.append(")");
        String viewId = nameBuffer.toString();
        long time = System.currentTimeMillis();
        // A click is a repeat only when it comes within singleClick.value() milliseconds of the
        // previous recorded click and has the same key; with a value of 500, a click 300 ms after
        // the last on the same view is only logged, while one at 600 ms, or on another key,
        // submits.
        if (time - ClickRecord.getLastClickTime(clickRecord) < (long) singleClick.value() && viewId.equals(ClickRecord.getLastMethod(clickRecord))) {
            Logger.e("%s 毫秒内发生快速点击：%s", singleClick.value(), viewId);
        } else {
            // The time and key are updated only when a click goes through, so ignored repeats do
            // not extend the blocked interval.
            ClickRecord.setLastClickTime(clickRecord, time);
            ClickRecord.setLastMethod(clickRecord, viewId);
            submitCode(attachView, view, proceedingJoinPoint);
        }
    }

    public static final void submitCode(SubmitClickListener attachView, View view, JoinPoint point){

        String code = attachView.pop.etMsg.getText().toString().trim();
        // Codes shorter than 18 characters after trimming, or failing ValidationUtils.isToken,
        // show the tip and send nothing.
        if(code.length() < 18 || !ValidationUtils.isToken(code)){
            attachView.pop.tvTip.setVisibility(View.VISIBLE);
            return;
        }

        // Reads the stored user profile for the enterprise id sent as "sysId".
        InfoBean.DataBean dataBean = PreContants.getUserInfo(attachView.pop.getActivity());
        // The code is upper-cased before sending because the input field only displays upper case
        // while keeping what was typed.
        NetUtils.Load().setUrl("ztd/enterprise/update")
                .isPostType(false)
                .isPostToken(false)
                .setNetData("sysId", dataBean.getEnterpriseId())
                .setNetData("socialCode", code.toUpperCase())
                .setCallBack(attachView::handleResponse)
                .postJson(attachView.pop.getActivity());
    }

}
