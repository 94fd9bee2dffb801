package com.dalmeto.lib.framework.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters in upper case; the text itself keeps what was typed.
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        return "abcdefghijklmnopqrstuvwxyz".toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }
}
