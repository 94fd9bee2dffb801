/*
 * After each edit, rewrites an EditText's text into a number with at most intDigits whole digits
 * and decimals fractional digits. Everything after the first dot is treated as the fraction, and
 * extra dots are removed.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：整数部分最多 intDigits 位，小数部分最多 decimals 位，
 * 以 "." 开头时补成 "0."，超出的输入被删掉
 */
public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final int intDigits;
    private final int decimals;

    public DecimalInputWatcher(EditText editText, int intDigits, int decimals) {
        this.editText = editText;
        this.intDigits = intDigits;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // For example, ".5" becomes "0.5".
        String fixed = text.startsWith(".") ? "0" + text : text;
        int dot = fixed.indexOf('.');
        String intPart = dot < 0 ? fixed : fixed.substring(0, dot);
        if (intPart.length() > intDigits) {
            intPart = intPart.substring(0, intDigits);
        }
        if (dot >= 0) {
            // Later dots are dropped; with decimals 2, "1.2.3" becomes "1.23".
            String decPart = fixed.substring(dot + 1).replace(".", "");
            // For example, with intDigits 3 and decimals 2, "12345.678" becomes "123.67".
            fixed = intPart + "." + (decPart.length() > decimals ? decPart.substring(0, decimals) : decPart);
        } else {
            fixed = intPart;
        }
        // setText fires this watcher again; the second pass finds nothing to change and stops, so
        // the loop ends.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            // Puts the cursor at the end, because setText would otherwise move it to the start.
            editText.setSelection(fixed.length());
        }
    }
}
