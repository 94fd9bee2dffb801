/*
 * Turns full-width characters into ASCII and checks strings against mobile and landline number
 * patterns.
 */
package app.text;

import java.util.regex.Pattern;

/**
 * 文本整理与联系方式校验
 */
public class TextSanitizer {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An area code of 0 plus 2 or 3 digits, an optional dash, then 7 or 8 digits, for example
     * 010-12345678.
     */
    private static final Pattern PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    /**
     * 全角字符转半角，null 转为 ""
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // U+FF01 to U+FF5E sit 65248 above ASCII '!' to '~', so 'Ａ' (U+FF21) becomes 'A'.
                // The ideographic space U+3000 is handled separately.
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 是否手机号
     */
    public static boolean isValid(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否手机号或固定电话
     */
    public static boolean isValidContact(String contact) {
        return isValid(contact) || (contact != null && PHONE.matcher(contact).matches());
    }
}
