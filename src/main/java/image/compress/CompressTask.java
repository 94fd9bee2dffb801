/*
 * Runs one image compression in the background and reports progress through a CompressListener. A
 * caller fills a Builder, and build() creates the task and starts the file path or the byte path
 * at once, so work is already under way when the task is returned. Each path hands decoding and
 * re-encoding to ImageCompressor on the RxJava io scheduler. The output goes into an imgCache
 * directory chosen by createOutputFile, and the result or error is delivered on the Android main
 * thread.
 */
package image.compress;

import android.content.Context;
import android.util.Log;

import com.dalmeto.lib.framework.utils.file.FileInnerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class CompressTask {
    private File file;
    private CompressListener listener;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private File getImageCacheDir(Context context) {
        return getDiskCacheDir(context, "imgCache");
    }

    /**
     * Returns a cacheName subdirectory inside the directory FileInnerUtil gives for the same name,
     * so "imgCache" yields <dir>/imgCache. Returns null when that lookup gives nothing or the
     * subdirectory cannot be used.
     */
    private File getDiskCacheDir(Context context, String cacheName) {
        File cacheDir = FileInnerUtil.getInstance().getDirectory(context, cacheName);

        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            // mkdirs returns false both on failure and when the directory already exists, so null
            // comes back only if the path is still not a directory afterwards.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        }

        // Logged under the tag Luban, and only when that tag is loggable at ERROR level.
        if (Log.isLoggable("Luban", Log.ERROR)) {
            Log.e("Luban", "default disk cache dir is null");
        }

        return null;
    }

    /**
     * Names the output after the source's last path segment, so /a/b/photo.jpg becomes photo.jpg
     * in the cache directory. Without a source it uses the current millisecond time plus .jpg, and
     * without a cache directory it returns null.
     */
    private File createOutputFile(Context context) {
        File root = getImageCacheDir(context);
        String outFileName;
        if (root != null) {
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                outFileName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
            } else {
                outFileName = System.currentTimeMillis() + ".jpg";
            }
            return new File(getImageCacheDir(context), outFileName);
        }

        return null;
    }

    /**
     * A null source is reported to the listener synchronously, before any thread switch, and
     * nothing is started.
     */
    private void compressFile(Context context) {
        if (file == null) {
            if (listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
            }
            return;
        }
        // subscribe runs on the io scheduler because of subscribeOn, so onStart is called off the
        // main thread. An IOException thrown by ImageCompressor is passed by Observable.create to
        // the error consumer below, which runs on the main thread like the success consumer.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                listener.onStart();
                ImageCompressor compressor = new ImageCompressor(file);
                emitter.onNext(compressor.compressFile(file, createOutputFile(context)));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                listener.onSuccess(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onError(throwable);
            }
        });
    }

    /**
     * Same flow as compressFile but decodes from the given bytes; on this path ImageCompressor
     * applies no EXIF rotation and encodes at quality 90 instead of 100.
     */
    private void compressBytes(Context context, byte[] bytes) {
        if (bytes == null) {
            if (listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                listener.onStart();
                ImageCompressor compressor = new ImageCompressor(bytes);
                emitter.onNext(compressor.compressBytes(bytes, createOutputFile(context)));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                listener.onSuccess(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onError(throwable);
            }
        });
    }


    private CompressTask(Builder builder) {
        // The builder's sourceFile is the image to compress, not the destination; the destination
        // always comes from createOutputFile.
        this.file = builder.sourceFile;
        this.listener = builder.listener;
    }

    /**
     * Collects the context, source and listener; in build(), mode 0 selects the file path and any
     * other value selects the byte path.
     */
    public static class Builder {
        private Context context;
        private int mode;
        private File sourceFile;
        private byte[] bytes;
        private CompressListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSourceFile(File sourceFile) {
            this.sourceFile = sourceFile;
            // Choosing a source file switches build() to the file path.
            this.mode = 0;
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        private CompressTask createTask() {
            return new CompressTask(this);
        }

        /**
         * Starts compression as a side effect, so calling build() twice starts two runs that write
         * to the same output name.
         */
        public CompressTask build() {
            CompressTask task = createTask();
            if (mode == 0) {
                task.compressFile(context);
            } else {
                task.compressBytes(context, bytes);
            }
            return task;
        }
    }


}
