/*
 * Parses JSON text into an instance of the given class, creating a new Gson on each call.
 */
package com.yang.library.utils;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Empty text gives null.
     */
    public static <T> T gson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
