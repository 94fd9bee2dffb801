package request;

import android.graphics.Bitmap;

import load.Key;
import load.Transformation;
import engine.CacheStrategy;

/**
 * Each static factory starts from a new RequestOptions and applies one setting, so every call
 * returns its own instance.
 */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public static RequestOptions withTransition(Transformation<Bitmap> transition){
        return new RequestOptions().transform(transition);
    }

    public static RequestOptions withResourceClass(Class<?> type){
        return new RequestOptions().resourceClass(type);
    }

    /**
     * 设置缓存策略
     */
    public static RequestOptions withStrategy(CacheStrategy strategy){
        return new RequestOptions().cacheStrategy(strategy);
    }

    public static RequestOptions withSignature(Key signature){
        return new RequestOptions().signature(signature);
    }
}
