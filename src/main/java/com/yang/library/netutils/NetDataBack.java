package com.yang.library.netutils;

/**
 * Callback that gets the reply's data parsed as T (see GsonUtils.getTypeClass).
 */
public abstract class NetDataBack<T> {

    public abstract void success(T data);
}
