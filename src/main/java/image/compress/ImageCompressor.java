/*
 * Decodes an image at a reduced sample size and re-encodes it as JPEG into a given file. Each
 * constructor reads only the image bounds into width and height, and the file constructor also
 * loads EXIF data. calculateInSampleSize turns those dimensions into a sample divisor.
 * compressFile or compressBytes then decode with that divisor, encode into memory and write the
 * bytes to outFile. rotateBitmap reads exif, which only the file constructor sets.
 */
package image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public ExifInterface exif;
    public int width, height;

    /**
     * A bounds-only decode fills outWidth and outHeight without allocating pixels; exif stays null
     * for byte input.
     */
    public ImageCompressor(@NonNull byte[] bytes) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        width = options.outWidth;
        height = options.outHeight;
    }

    public ImageCompressor(@NonNull File file) throws IOException {
        this.exif = new ExifInterface(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        width = options.outWidth;
        height = options.outHeight;
    }

    /**
     * Decodes at the computed sample size, applies the EXIF rotation and encodes JPEG at quality
     * 100 into memory, then writes it to outFile; the file stream is closed even if the write
     * throws.
     */
    public File compressFile(@NonNull File file, @NonNull File outFile) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int inSampleSize = calculateInSampleSize();
        opts.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Bitmap rotatedBitmap = rotateBitmap(bitmap);
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        rotatedBitmap.recycle();

        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            fos.write(outStream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        outStream.close();

        return outFile;
    }

    /**
     * Byte variant: no rotation, and JPEG quality 90.
     */
    public File compressBytes(@NonNull byte[] bytes, @NonNull File outFile) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int inSampleSize = calculateInSampleSize();
        opts.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        bitmap.recycle();

        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            fos.write(outStream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        outStream.close();
        return outFile;
    }

    /**
     * Rounds odd dimensions up to even, then rewrites width as the short side and height as the
     * long side, and the fields keep that order after the call. For 3000x4000 the ratio is 0.75
     * and the long side 4000, giving 2. For 1080x1920 the ratio is exactly 0.5625, so the second
     * branch gives 1920/1280 = 1.
     */
    public final int calculateInSampleSize() {
        if (width % 2 == 1) width += 1;
        if (height % 2 == 1) height += 1;
        // Calculate ratio
        int longSide = width > height ? width : height;
        width = width > height ? height : width;
        height = longSide;
        double ratio = (double) width / (double) height;
        //Define sample rate of bitmap
        int sampleSize = 1;
        if (ratio <= 1 && ratio > 0.5625) {
            if (height >= 1664 && height < 4990) {
                sampleSize = 2;
            } else if (height >= 4990 && height < 10240) {
                sampleSize = 4;
            } else {
                // Long sides under 1664 or from 10240 up land here: 1200 gives 0, clamped to 1,
                // and 12000 gives 9.
                sampleSize = (height / 1280) == 0 ? 1 : (height / 1280);
            }
        } else if (ratio <= 0.5625 && ratio > 0.5) {
            sampleSize = (height / 1280) == 0 ? 1 : (height / 1280);
        } else {
            // Height / (1280 / ratio) equals short side / 1280 rounded up, so 1000x3000 gives
            // ceil(3000 / 3840) = 1.
            sampleSize = (int) Math.ceil(height / (1280.0 / ratio));
        }
        return sampleSize;
    }

    /**
     * 角度Exif: <br />
     * the orientation was not known : [0] <br />
     * the image is rotated by 90 CW : [6] <br />
     * the image is rotated by 270 CW: [8] <br />
     * the image is rotated by 180   : [3]
     *
     * @param bitmap data
     * @return rotate정보담긴 bitmap
     */
    public final Bitmap rotateBitmap(@NonNull Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Orientations other than the three rotations, including flips and unknown, leave the
        // angle at 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotateDegrees = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotateDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotateDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotateDegrees = 270;
                break;
        }
        matrix.postRotate(rotateDegrees);

        // createBitmap with filtering applies the matrix; a 90 or 270 degree turn swaps the output
        // width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
