/*
 * Receives a ready Resource with its DataSource, or a GlideException, and supplies a request key.
 */
package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTarget {

    void onResourceReady(Resource<?> resource, DataSource source);

    void onError(GlideException e);

    Object getRequestKey();
}
