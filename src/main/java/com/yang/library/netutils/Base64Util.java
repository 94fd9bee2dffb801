/*
 * Thin wrappers over android.util.Base64; encode returns a single unbroken line, and decode reads
 * the same standard alphabet.
 */
package com.yang.library.netutils;

import android.util.Base64;

/**
 * Standard Base64 (alphabet "+/", "=" padding) without line breaks.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
