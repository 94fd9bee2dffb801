package com.dalmeto.lib.framework.http.observer;

import com.dalmeto.lib.framework.http.faction.HttpResult;
import com.yang.library.netutils.settings.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpRxObservable {

    /**
     * Requests on an io thread and delivers on the main thread. An HttpResult is unwrapped to its
     * data, or fails with the server's code and msg when success is false; a reply read without
     * envelope passes as it is. A plain action's success has no data, and RxJava passes no null:
     * its msg is the (String) result then, which the screens show.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> getObservable(Observable<?> apiObservable) {
        return apiObservable.map(result -> {
            if (!(result instanceof HttpResult)) {
                return (T) result;
            }
            HttpResult<T> httpResult = (HttpResult<T>) result;
            if (!httpResult.isSuccess()) {
                throw new ExceptionHandle.ResponeThrowable(null, httpResult.getCode(), httpResult.getMsg());
            }
            return httpResult.getData() != null ? httpResult.getData() : (T) httpResult.getMsg();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
