package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import h0.b;

import hb.e_2;

import java.util.concurrent.TimeUnit;

import l.a;

@SuppressLint("SetTextI18n")
public class SmsCodeCountdown {

    /**
     * 启动倒计时 - - 带背景色变化
     */
    public static void startCountdownWithBackground(long mLaunchTimeInMillis, TextView countDownTextView, Activity activity) {

        // The label uses 60 minus the tick value, so tick 0 shows "60s后重新获取" and tick 5 shows
        // "55s后重新获取".
        e_2.i(0L, mLaunchTimeInMillis, 0L, 1L, TimeUnit.SECONDS)
                .k(jb.a.a())
                .g(aLong -> {

                    countDownTextView.setText((60L - aLong) + "s后重新获取");
                    countDownTextView.setBackground(a.d(activity, R.drawable.bg_btn_solid));
                    countDownTextView.setTextColor(b.b(activity, R.color.font_888));
                })
                .e(() -> {
                    // This restores the idle text, the blue outlined background and the blue text
                    // colour.
                    countDownTextView.setText("获取验证码");
                    countDownTextView.setBackground(a.d(activity, R.drawable.bg_btn_stock_blue));
                    countDownTextView.setTextColor(b.b(activity, R.color.font_blue));
                }).q();
    }

    /**
     * 启动倒计时 - - 不带背景色变化
     */
    public static void startCountdown(long mLaunchTimeInMillis, TextView countDownTextView, Activity activity) {

        // This uses the same countdown text as above, but only the text colour changes, not the
        // background.
        e_2.i(0L, mLaunchTimeInMillis, 0L, 1L, TimeUnit.SECONDS)
                .k(jb.a.a())
                .g(aLong -> {

                    countDownTextView.setText((60L - aLong) + "s后重新获取");
                    countDownTextView.setTextColor(b.b(activity, R.color.font_888));
                })
                .e(() -> {
                    countDownTextView.setText("获取验证码");
                    countDownTextView.setTextColor(b.b(activity, R.color.font_blue));

                }).q();
    }
}
