package com.dalmeto.lib.framework.http.observer;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.yang.library.netutils.settings.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of HttpRxObservable: the data goes to onSuccess; a server failure goes to
 * onError(ErrorBean) with the server's code and msg, any other failure with code 9999.
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            ExceptionHandle.ResponeThrowable serverError = (ExceptionHandle.ResponeThrowable) e;
            onError(new ErrorBean(serverError.code, serverError.message));
        } else {
            onError(new ErrorBean(9999, "网络异常"));
        }
    }

    @Override
    public void onComplete() {
    }

    public void onStart(Disposable d) {
    }

    public abstract void onError(ErrorBean e);

    public abstract void onSuccess(T t);
}
