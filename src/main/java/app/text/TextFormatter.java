/*
 * Static helpers that format a number to two decimals and build spanned strings: a dp-sized middle
 * segment, regex-highlighted matches, and a highlighted two-character prefix.
 */
package app.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;

import com.dalmeto.lib.framework.R;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(Double obj) {
        try {
            // The pattern "0.00" always keeps two decimals and at least one integer digit, e.g.
            // 3.14159 gives "3.14" and 0.5 gives "0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(obj);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 文本复合
     */
    public static SpannableStringBuilder buildSizedText(String pre, String center, String post, int sizeDp) {
        int start = pre.length();
        int end = start + center.length();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(pre);
        sb.append(center);
        // The span is set before post is appended and its end is exclusive, so post keeps the
        // default size. E.g. pre "Total " and center "42" give a span over 6..8; true means the
        // size is in dp.
        sb.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(post);
        return sb;
    }

    /**
     * 高亮显示
     */
    public static SpannableString highlightMatches(String fullText, String regex, Context fromCtx) {
        SpannableString s = new SpannableString(fullText);
        // The regex is compiled on every call, and each match gets its own TextAppearanceSpan from
        // the style resource.
        Matcher m = Pattern.compile(regex).matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new TextAppearanceSpan(fromCtx, R.style.style_color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    //SpannableStringBuilder 前两个字符高亮显示
    public static SpannableStringBuilder buildHighlightedPrefix(String preText, String postText, final int textSize, final int highlightColor, final int textColor, final boolean isRgbColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(preText);
        // Both spans cover indexes 0..2 of preText, so preText needs at least two characters;
        // postText is appended afterwards and stays unstyled.
        builder.setSpan(new ColoredSpan(highlightColor, textColor, isRgbColor), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSize, true), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(postText);
        return builder;
    }
}
