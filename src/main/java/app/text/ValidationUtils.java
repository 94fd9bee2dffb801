/*
 * Static checks and small text helpers: regex validation of phone numbers, user names and tokens,
 * character-range tests, dotted version comparison, null-string normalising, HTML parsing with an
 * image getter, a required-field label and phone formatting. Each method is independent, and no
 * state is kept beyond the precompiled patterns.
 */
package app.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;


import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 工具类
 * 校验工具类
 */
public class ValidationUtils {

    /**
     * 香港手机号
     */
    private final static Pattern HKPHONE_PATTERN = Pattern.compile("^([5689])\\d{7}$");

    /**
     * 手机号
     */
    private final static Pattern PHONE_PATTERN = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    /**
     * 匹配数字
     */
    private final static Pattern NUMBER_PATTERN = Pattern.compile("[0-9]+");

    /**
     * 用户名或昵称
     */
    private final static Pattern USERNAME_PATTERN = Pattern.compile("^[a-zA-Z0-9_]\\w{5,19}$");

    /**
     * 验证推送的token
     */
    private final static Pattern TOKEN_PATTERN = Pattern.compile("^[a-zA-Z0-9_]\\w{17}$");


    /**
     * 比较版本大小
     * 注：version1>version2 返回 1
     * 注：version1=version2 返回 0
     * 注：version1<version2 返回 -1
     */
    public static int compareVersions(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        // Compares the shared segments numerically and stops at the first difference; e.g. "1.10"
        // vs "1.9" gives 10-9, so the result is 1. Any non-numeric segment makes parseInt throw
        // NumberFormatException.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int len1 = version1Array.length;
        int len2 = version2Array.length;
        // 取最小长度值
        int len = Math.min(len1, len2);

        int diff = 0;
        int i;
        for (i = 0; i < len; i++) {
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0) {
            return (diff > 0) ? 1 : -1;
        }

        // Reached only when all shared segments match, so i equals the shorter length. Extra
        // segments count only if non-zero, e.g. "1.2.0" equals "1.2" but "1.2.1" is greater.
        for (int j = i; j < len1; j++) {
            if (Integer.parseInt(version1Array[j]) > 0) {
                return 1;
            }
        }
        for (int j = i; j < len2; j++) {
            if (Integer.parseInt(version2Array[j]) > 0) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * 判断输入字符串是否手机号
     */
    public static boolean isPhoneNumber(String phoneNumber) throws PatternSyntaxException {
        // Matches 11 digits: one of the listed three-digit prefixes followed by eight more digits.
        Matcher m = PHONE_PATTERN.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * 判断输入的字符串是否是纯汉字
     */
    public static boolean isAllChinese(String str) {
        // Every character must lie in 0x4E00..0x9FA5; an empty string returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!(str.charAt(i) >= 0x4E00 && str.charAt(i) <= 0x9FA5)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否包含中文
     */
    public static boolean containsChinese(String str) {
        // The pattern is compiled on every call; find succeeds at the first character in the same
        // range.
        Pattern pCh = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = pCh.matcher(str);
        return m.find();
    }

    /**
     * 判断是否包含英文
     */
    public static boolean containsLetter(String str) {
        // Tests only ASCII letters, with one contains call per letter.
        for (char c = 'A'; c <= 'Z'; c++) {
            if (str.contains(String.valueOf(c))) {
                return true;
            }
        }
        for (char a = 'a'; a <= 'z'; a++) {
            if (str.contains(String.valueOf(a))) {
                return true;
            }
        }
        return false;
    }

    /**
     * null -> Empty
     */
    public static String nullToEmpty(String s) {
        // Also maps the literal text "null" to an empty string.
        if (TextUtils.isEmpty(s) || "null".equals(s) || s == null) {
            return "";
        }
        return s;
    }

    /**
     * 推送的Token是否正确
     */
    public static boolean isToken(String Token) throws PatternSyntaxException {
        // Requires exactly 18 letters, digits or underscores.
        Matcher matcher = TOKEN_PATTERN.matcher(Token);
        return matcher.matches();
    }

    /**
     * 用户名或昵称是否正确
     */
    public static boolean isUsername(String username) throws PatternSyntaxException {
        // Requires one leading character plus 5 to 19 word characters, so 6 to 20 letters, digits
        // or underscores in total.
        Matcher matcher = USERNAME_PATTERN.matcher(username);
        return matcher.matches();
    }

    /**
     * 解析带图片的HTML
     *
     * @param source  HTML文本
     * @param textview TextView
     * @param context Context
     * @return CharSequence对象
     */
    public static CharSequence fromHtmlWithImages(String source, TextView textview, Context context) {
        HtmlImageGetter imageGetter = new HtmlImageGetter(context, textview);
        // Images in the HTML are resolved through an HtmlImageGetter built from the context and
        // TextView; no tag handler is passed.
        return Html.fromHtml(source, imageGetter, null);
    }

    /**
     * 必填标签：文字后加红色星号
     */
    public static CharSequence requiredLabel(String preText) {
        // Starts with an empty first segment, commits preText unstyled, then stages red for " *",
        // which build commits, so only the space and asterisk are red.
        return SpannedTextFactory.create("")
                .setText(preText)
                .setText(" *")
                .setForegroundColor(Color.parseColor("#FF0000"))
                .build();
    }

    public static String formatPhone(String phone) {
        // 格式：3位 4位 4位
        String result = "";
        // Only an 11-character input is formatted, e.g. "13812345678" gives "138 1234 5678"; any
        // other length returns an empty string.
        if (phone.length() == 11) {
            result = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        }
        return result;
    }
}
