/*
 * Cuts an EditText's text against its maxLines setting and puts the cursor back, returning the
 * loop's count; getInstance offers one lazily created shared instance.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * 按EditText的maxLines截断输入内容，并恢复光标位置
 */
public class MaxLinesLimiter {

    public static MaxLinesLimiter instance;

    /**
     * Double-checked locking creates the shared instance on the first call only.
     */
    public static MaxLinesLimiter getInstance() {
        if (instance == null) {
            synchronized (MaxLinesLimiter.class) {
                if (instance == null) {
                    instance = new MaxLinesLimiter();
                }
            }
        }
        return instance;
    }

    public int limitLines(EditText editText) {
        int i = 0;
        int line = 0; // 行数
        Editable editable = editText.getText();
        String str = editable.toString();
        int selEndIndex = Selection.getSelectionEnd(editable);
        // The loop walks the original string captured above, adding one to line per character, and
        // compares that count with getMaxLines.
        for (; i < str.length(); i++) {
            char nowChar = str.charAt(i);
            line++;
            if (line > editText.getMaxLines()) {
                editText.setText(str.substring(0, i));
                // setText moves the cursor to the end, so the saved cursor end is clamped to the
                // new length and reapplied after the loop.
                editable = editText.getText(); // 当调用setText方法后，setText函数重新复位光标到最后
                //防止在超出文字限制后删除文字光标乱跳
                if (selEndIndex > editable.length())
                    selEndIndex = editable.length();
            }
        }
        // 设置新光标所在的位置
        Selection.setSelection(editable, selEndIndex);
        return line;
    }
}
