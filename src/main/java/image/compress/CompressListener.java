/*
 * Callbacks a compression run uses to report its start, its output file or its failure.
 */
package image.compress;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable ex);
}
