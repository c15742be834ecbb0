/*
 * Makes a smaller, upright JPEG copy of an image file and returns the copy's absolute path.
 * compress first reads only the image bounds and picks a sample size from the width and height
 * limits: a power of two up to 8, otherwise a multiple of 8. It then decodes at that reduced size
 * and applies the EXIF mirror and rotation through a Matrix. Last, it writes the result at quality
 * 100 into outputDir under a time-based name. An exception anywhere in compress makes it return
 * null instead of a path.
 */
package org.cocos2dx.lib.network.http.fileupload.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 图片压缩
 */

public class ImageResizer extends ImageTask {

    /**
     * These limits only steer the sample size: their product caps the pixel count, and the smaller
     * one is the side length the image is measured against, so the decoded image can still be
     * larger than either limit.
     */
    private int maxWidth;
    private int maxHeight;
    private File outputDir;

    public ImageResizer(File outputDir, int width, int height) {
        this.outputDir = outputDir;
        this.maxWidth = width;
        this.maxHeight = height;
    }

    @Override
    public String process(String src) {
        return compress(src);
    }

    public String compress(String src) {
        try {
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            // The generated name has no file extension, although JPEG data is written to it.
            String dst = generateFileName();
            File outputFile = new File(outputDir, dst);

            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before the real decode.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, opt);
            // Example: a 4000x3000 image with limits 1280x720 gives a pixel cap of 921600 and a
            // side length of 720; the lower bound is ceil(sqrt(13.02)) = 4 and the upper bound is
            // min(5, 4) = 4, so the size is 4 and the decode is 1000x750.
            int inSampleSize = calculateInSampleSize(opt, Math.min(maxWidth, maxHeight), maxWidth * maxHeight);

            // The same options object is reused, so this flag must be cleared, or the second
            // decode would also return no bitmap.
            opt.inJustDecodeBounds = false;
            opt.inSampleSize = inSampleSize;
            // This is null if the file cannot be decoded; the NullPointerException that follows,
            // on getWidth or inside saveBitmap, reaches the outer catch, so compress returns null.
            Bitmap bitmap = BitmapFactory.decodeFile(src, opt);
            // 处理图片方向
            ExifTransform transform = readExif(src);
            // The extra full-size copy is made only when the image needs a flip or a rotation.
            if (transform.degrees != 0 || transform.mirrored) {
                Matrix matrix = new Matrix();
                //处理图片镜像
                float scaleX = 1f, scaleY = 1f;
                if (transform.mirrored) {
                    scaleX = -1f;
                    scaleY = 1f;
                    // The scale is posted before the rotation, so the horizontal flip applies to
                    // the image before it is rotated.
                    matrix.postScale(scaleX, scaleY);

                }
                if (transform.degrees != 0) {
                    matrix.postRotate(transform.degrees);
                }
                try {
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap may return the source itself; recycling it in that case would
                    // destroy the result, hence the identity check.
                    if (bitmap != bitmap2) {
                        bitmap.recycle();
                        bitmap = bitmap2;
                    }
                } catch (OutOfMemoryError oom) {
                    // On out-of-memory the untransformed bitmap is kept and saved as it is.
                    oom.printStackTrace();
                }
            }
            saveBitmap(bitmap, outputFile);

            // Frees the pixel memory as soon as the file is written instead of leaving it to the
            // garbage collector.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Milliseconds plus a random suffix from 0 to 999, so two calls in the same millisecond are
     * unlikely to share a name.
     */
    protected String generateFileName() {
        return System.currentTimeMillis() + "-" + new Random().nextInt(1000);
    }

    /**
     * The orientation correction read from EXIF: a clockwise rotation in degrees, and whether to
     * flip horizontally first.
     */
    private static class ExifTransform {
        public final int degrees;
        public final boolean mirrored;

        protected ExifTransform() {
            this.degrees = 0;
            this.mirrored = false;
        }

        protected ExifTransform(int degrees, boolean mirrored) {
            this.degrees = degrees;
            this.mirrored = mirrored;
        }
    }

    /**
     * Maps the EXIF orientation tag to a flip plus a rotation; a missing tag counts as normal, and
     * an IOException returns no change.
     */
    private static ExifTransform readExif(String fileName) {
        boolean mirrored = false;
        int degrees = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    mirrored = true;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    mirrored = true;
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    // There is no break here: TRANSPOSE falls through to take the 270-degree
                    // rotation along with the flip, and TRANSVERSE below takes 90 degrees the same
                    // way.
                    mirrored = true;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    mirrored = true;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ExifTransform(degrees, mirrored);
    }

    /**
     * Returns true once compress has been called without an IOException; the stream is closed on
     * every path that opened it.
     */
    private static boolean saveBitmap(Bitmap bmp, File file) {
        boolean success = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * Rounds the raw size up to a power of two when it is at most 8, and otherwise up to a
     * multiple of 8: 3 gives 4, 5 gives 8, 11 gives 16, and 0 gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * The lower bound is the smallest factor that keeps w*h/factor² within the pixel cap; the
     * upper bound is the largest factor that keeps both sides at least minSideLength. A value of
     * -1 turns that limit off.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // When both limits are set and the ranges overlap, the upper bound (the stronger
        // reduction) is returned.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

}
