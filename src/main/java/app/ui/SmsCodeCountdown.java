/*
 * Runs a once-per-second countdown on a TextView that requests an SMS code, showing the seconds
 * left and then restoring the request label. Both public methods build an RxJava intervalRange,
 * render each tick on the Android main thread and pass the subscription to disposeOnDetach, which
 * disposes it when the view leaves its window. startCountdownWithBackground also swaps the
 * background drawable between the ticking and finished states.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import androidx.core.content.ContextCompat;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.content.res.AppCompatResources;

@SuppressLint("SetTextI18n")
public class SmsCodeCountdown {

    /**
     * 启动倒计时 - - 带背景色变化
     */
    public static void startCountdownWithBackground(long mLaunchTimeInMillis, TextView countDownTextView, Activity activity) {

        // Emits 0 up to mLaunchTimeInMillis - 1 with no initial delay and one value per second, so
        // the argument is a count of one-second ticks. With 60 the label runs from 60s down to 1s,
        // and then the completion handler restores it.
        Disposable disposable = Flowable.intervalRange(0L, mLaunchTimeInMillis, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {

                    // The shown number is 60 minus the tick value, whatever count was passed in.
                    countDownTextView.setText((60L - aLong) + "s后重新获取");
                    countDownTextView.setBackground(AppCompatResources.getDrawable(activity, R.drawable.bg_btn_solid));
                    countDownTextView.setTextColor(ContextCompat.getColor(activity, R.color.font_888));
                })
                .doOnComplete(() -> {
                    countDownTextView.setText("获取验证码");
                    countDownTextView.setBackground(AppCompatResources.getDrawable(activity, R.drawable.bg_btn_stock_blue));
                    countDownTextView.setTextColor(ContextCompat.getColor(activity, R.color.font_blue));
                }).subscribe();
        disposeOnDetach(countDownTextView, disposable);
    }

    /**
     * 启动倒计时 - - 不带背景色变化
     */
    public static void startCountdown(long mLaunchTimeInMillis, TextView countDownTextView, Activity activity) {

        // Same ticking as startCountdownWithBackground, but only the text and its colour change.
        Disposable disposable = Flowable.intervalRange(0L, mLaunchTimeInMillis, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {

                    countDownTextView.setText((60L - aLong) + "s后重新获取");
                    countDownTextView.setTextColor(ContextCompat.getColor(activity, R.color.font_888));
                })
                .doOnComplete(() -> {
                    countDownTextView.setText("获取验证码");
                    countDownTextView.setTextColor(ContextCompat.getColor(activity, R.color.font_blue));

                }).subscribe();
        disposeOnDetach(countDownTextView, disposable);
    }

    /**
     * Disposing on detach stops ticks from reaching a view that has left its window; the listener
     * then removes itself so it fires only once.
     */
    private static void disposeOnDetach(TextView view, Disposable disposable) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposable.dispose();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
