/*
 * Callbacks for a load: one receives the ready resource with its model, target, data source and
 * first-resource flag, the other receives the GlideException.
 */
package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    boolean onResourceReady(R resource,Object model,Target<R> target,DataSource dataSource,boolean isFirstResource);

    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
