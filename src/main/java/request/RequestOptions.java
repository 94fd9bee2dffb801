/*
 * Static factories that each start from a new RequestOptions and apply a single option: transform,
 * decode class, disk cache strategy or signature.
 */
package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public static RequestOptions withTransition(Transformation<Bitmap> transition){
        return new RequestOptions().transform(transition);
    }

    public static RequestOptions withResourceClass(Class<?> type){
        return new RequestOptions().decode(type);
    }

    /**
     * 设置缓存策略
     */
    public static RequestOptions withStrategy(DiskCacheStrategy strategy){
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    public static RequestOptions withSignature(Key signature){
        return new RequestOptions().signature(signature);
    }
}
