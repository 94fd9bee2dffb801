/*
 * Callback contract that OkHttpUtils invokes with each raw OkHttp response or network failure.
 */
package com.dalmeto.ztd.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface OkHttpInter {

    public void onSuccess(Call call, Response response);

    public void onError(IOException e);
}
