/*
 * Turns agreement text into a SpannableStringBuilder in which the first 《用户协议》 and the first
 * 《隐私政策》 become clickable, colored links. Clicks report type 1 or 2 to a single
 * OnSpanClickListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.text.TextSanitizer;

/**
 * description：链接文字设置器
 */
public class PolicySpanHelper {


    public interface OnSpanClickListener {
        void onSpanClick(int type);
    }

    public static class ClickableLinkSpan extends ClickableSpan {

        public OnSpanClickListener listener;
        public int type;

        public ClickableLinkSpan(Context context, int type, OnSpanClickListener listener) {
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // listener must be non-null, or a click throws NullPointerException.
            listener.onSpanClick(type);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Fixed link color and no underline for every span of this class.
            ds.setColor(Color.parseColor("#306BE0"));
            ds.setUnderlineText(false);
        }
    }

    public static SpannableStringBuilder buildPolicyText(Context context, String text, String pre, int color, OnSpanClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Indexes are searched in the sanitized text, which is exactly what the builder holds, so
        // they line up with its characters.
        text = TextSanitizer.sanitize(text);
        builder.append(text);
        String agreement = "《用户协议》";
        int length = agreement.length();
        int index = text.indexOf(agreement);
        if (index >= 0) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the link joins the span and
            // text at the end does not. Only the first match is linked; a later duplicate stays
            // plain.
            builder.setSpan(new ClickableLinkSpan(context, 1, listener), index, index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), index, index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String secret = "《隐私政策》";
        length = secret.length();
        // The privacy title is handled the same way and reported as type 2; if either title is
        // absent, its spans are skipped.
        index = text.indexOf(secret);
        if (index >= 0) {
            builder.setSpan(new ClickableLinkSpan(context, 2, listener), index, index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), index, index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
