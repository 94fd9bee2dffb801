/*
 * Caps an EditText at maxBytes bytes of GB2312-encoded text. After each change the whole text is
 * encoded. When it is too long, the byte array is cut to maxBytes and decoded again, and a half
 * character left by the cut is dropped. The cursor is then put back, clamped to the new length.
 */
package app.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import app.text.ValidationUtils;

import java.io.UnsupportedEncodingException;

/**
 * description：文本长度监听
 * <p>
 * maxBytes长度 一个汉字占两个字符长度
 */

public class ByteLengthTextWatcher implements TextWatcher {

    /**
     * Counted in GB2312 bytes: an ASCII letter takes one byte and a Chinese character takes two.
     */
    public final int maxBytes;
    public final EditText editText;

    public ByteLengthTextWatcher(int maxBytes, EditText editText) {
        this.maxBytes = maxBytes;
        this.editText = editText;
    }


    /**
     * Returns null when the platform lacks the GB2312 charset.
     */
    public final String decodeGb2312(byte[] bytes) {
        String result = null;
        try {
            result = new String(bytes, "gb2312");
        } catch (UnsupportedEncodingException e) {

        }
        return result;
    }

    /**
     * start + count must lie within the array; onTextChanged only calls this with start 0 and
     * maxBytes, and only when the array is longer than that.
     */
    public final byte[] copyBytes(byte[] bytes, int start, int count) {
        byte[] temp = new byte[count];
        System.arraycopy(bytes, start, temp, 0, count);
        return temp;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable editable = editText.getText();
            //截取新字符串
            if (editText.getText().toString().getBytes("gb2312").length > maxBytes) {
                int newStart = Selection.getSelectionEnd(editable);
                String bytes = decodeGb2312(copyBytes(editText.getText().toString().getBytes("gb2312"), 0, maxBytes));
                String tail = String.valueOf(bytes.charAt(bytes.length() - 1));
                //规避两个字符拆解成一个汉字
                boolean chinese = ValidationUtils.containsChinese(tail);
                boolean englishChar = ValidationUtils.containsLetter(tail);
                // A last character that decodes as the replacement character is a split
                // leftover and is dropped.
                if ("\uFFFD".equals(tail)) {
                    // Example with maxBytes 5 and text "ab中文" (6 bytes): the cut keeps a, b, 中 and
                    // one byte of 文, which decodes as U+FFFD, so the result is "ab中", 4 bytes.
                    String result = bytes.substring(0, bytes.length() - 1);
                    // If this watcher is attached to editText, setText calls it again; the
                    // shortened text is within maxBytes, so that nested pass changes nothing.
                    editText.setText(result);
                } else {
                    editText.setText(bytes);
                }
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                if (newStart >= newLen) newStart = newLen;
                Selection.setSelection(editable, newStart);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
