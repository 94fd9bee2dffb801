/*
 * Static helpers that turn millisecond timestamps into display strings with SimpleDateFormat, and
 * parse date strings back into milliseconds. Most formatters delegate to formatDate, which builds
 * a new formatter on each call, so no formatter instance is shared between callers.
 * formatRelativeTime picks one of those formats, or a count-ago string, from the elapsed seconds.
 * The parsing helpers catch ParseException and fall back to 0 or to the input string.
 */
package app.ui;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 格式化日期：yyyy年MM月dd日 HH:mm
     */
    public static String formatCnDateTime(long timestamp) {
        return formatDate(timestamp, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 格式化日期：yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timestamp) {
        return formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 根据指定模式格式化日期
     */
    public static String formatDate(long timestamp, String pattern) {
        // Uses the device's default locale and time zone, so the same timestamp can print
        // differently on other devices.
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 格式化日期：yyyy.MM.dd
     */
    public static String formatDotDate(long timestamp) {
        return formatDate(timestamp, "yyyy.MM.dd");
    }

    /**
     * 格式化相对时间（xx天前、xx小时前等）
     */
    public static String formatRelativeTime(long timestamp) {
        long now = System.currentTimeMillis();
        // Whole seconds since timestamp. A timestamp in the future gives a negative diff, which
        // fails every check and ends in the final branch.
        long diff = (now - timestamp) / 1000; // 转换为秒

        if (diff > 31104000) {    // 超过360天
            return formatDotDate(timestamp);
        } else if (diff > 2592000) { // 超过30天
            return formatDate(timestamp, "M月d日");
        } else if (diff > 86400) {   // 超过1天
            // Division truncates: a diff of 200000 seconds gives 200000 / 86400 = 2, so the result
            // is "2天前".
            return (diff / 86400) + "天前";
        } else if (diff > 3600) {    // 超过1小时
            return (diff / 3600) + "小时前";
        } else if (diff > 60) {      // 超过1分钟
            return (diff / 60) + "分钟前";
        } else {                     // 1分钟内
            return "刚刚";
        }
    }

    /**
     * 根据指定模式格式化日期
     */
    public static String formatDateLocale(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Whole days from now to returnTime, truncated toward zero: 1.5 days gives 1, and -1.5 days
     * gives -1.
     */
    public static int daysBetween(long now, long returnTime) {
        return (int) ((returnTime - now) / (24 * 60 * 60 * 1000));
    }

    /**
     * 日期格式转换
     *
     * @param dateStr       源日期字符串
     * @param sourcePattern 源日期格式
     * @param targetPattern 目标日期格式
     */
    public static String convertDateFormat(String dateStr, String sourcePattern, String targetPattern) {
        // Returns dateStr unchanged when it is null, empty or cannot be parsed with sourcePattern.
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                SimpleDateFormat sourceFormat = new SimpleDateFormat(sourcePattern, Locale.getDefault());
                if (!TextUtils.isEmpty(dateStr)) {
                    Date date = sourceFormat.parse(dateStr);
                    SimpleDateFormat targetFormat = new SimpleDateFormat(targetPattern, Locale.getDefault());
                    dateStr = targetFormat.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * string to timestamp in ms
     */
    public static long parseToMillis(String date, String format) {
        // 0 is returned when parsing fails, which is the same value as a successful parse of the
        // epoch itself.
        long timestamp = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date d = simpleDateFormat.parse(date);
            timestamp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    public static long parseChinaMillis(String date, String format) {
        // Locale.CHINA fixes month and weekday text, unlike parseToMillis, which uses the default
        // locale. Null or empty input and a parse failure both return 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date d = null;
        try {
            if (!TextUtils.isEmpty(date)) d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return d == null ? 0 : d.getTime();
    }
}
