/*
 * Builds text with a colored middle segment, and formats ratios of numeric strings with
 * BigDecimal, rounding half up to two places.
 */
package app.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文字着色与数值格式工具
 */
public class SpanHelper {

    /**
     * pre + 着色的 center + post
     */
    public static CharSequence buildColoredText(String pre, String center, String post, int color) {
        pre = pre == null ? "" : pre;
        center = center == null ? "" : center;
        SpannableStringBuilder sb = new SpannableStringBuilder(pre);
        sb.append(center);
        // The span covers exactly the center text: pre "Total " and center "12" color offsets 6 to
        // 8. Null parts count as empty.
        sb.setSpan(new ForegroundColorSpan(color), pre.length(), pre.length() + center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(post == null ? "" : post);
        return sb;
    }

    public static CharSequence createSpan(String pre, String center, String post, int color) {
        return buildColoredText(pre, center, post, color);
    }

    public static CharSequence highlight(String pre, String center, String post, int color) {
        return buildColoredText(pre, center, post, color);
    }

    public static CharSequence appendColoredText(String pre, String center, String post, int color) {
        return buildColoredText(pre, center, post, color);
    }

    /**
     * value / total 的百分数，保留两位小数，例如 ("1", "3") -> "33.33"
     */
    public static String percent(String value, String total) {
        // Both strings must parse as numbers; a null or non-numeric input throws. A zero total
        // returns "0" instead of dividing.
        BigDecimal t = new BigDecimal(total);
        if (t.signum() == 0) {
            return "0";
        }
        // The result keeps two decimals, so ("1", "2") gives "50.00".
        return new BigDecimal(value).multiply(new BigDecimal(100)).divide(t, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a / b，保留两位小数并去掉末尾的 0，例如 ("250000", "10000") -> "25"
     */
    public static String divide(String a, String b) {
        // Unlike percent, a zero b is not caught, and the division throws ArithmeticException.
        // ("10", "4") gives 2.50, trimmed to "2.5".
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
