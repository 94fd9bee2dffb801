package observer;

import android.content.Context;

import com.yang.library.netutils.settings.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a Retrofit2Utils request: the reply goes to onSuccess, any failure to
 * onError(ResponeThrowable). Both run on the thread the request observes on (the main thread).
 */
public abstract class BaseObserver<T> implements Observer<T> {
    public Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    public abstract void onSuccess(T t);
}
