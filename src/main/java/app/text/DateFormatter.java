package app.text;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 * 日期格式转换
 */
public class DateFormatter {

    /**
     * 时间戳转化为日期
     *
     * @param timeStamp 时间戳（毫秒）
     * @param pattern   时间格式（yyyy-MM-dd HH:mm:ss）
     */
    public static String formatDate(long timeStamp, String pattern) {
        // A new formatter is made on each call, so no formatter state is shared between callers.
        // The output uses the default time zone and locale.
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
}
