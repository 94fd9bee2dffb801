package com.yang.library.netutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The type a NetDataBack subclass re-parses the reply with: BaseResponse of its own type
     * argument, e.g. BaseResponse&lt;InfoBean&gt; for a NetDataBack&lt;InfoBean&gt;.
     */
    public static Type getTypeClass(Object callBack) {
        Type superType = callBack.getClass().getGenericSuperclass();
        Type dataType = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        return TypeToken.getParameterized(BaseResponse.class, dataType).getType();
    }
}
