/*
 * Turns an image file or Bitmap into raw ARGB_8888 pixels in a direct ByteBuffer, wrapped in
 * ImageInfo with the width, height and row stride. readImageInfo decodes a file in two passes,
 * bounds first and then pixels; getImageInfo checks a supplied bitmap. Both end in
 * createImageInfo, which converts other configs through a temporary copy and then copies the
 * pixels out. Failures are logged and reported as null rather than thrown. The buffer holds its
 * own copy of the pixels, so the source bitmap may be recycled afterwards.
 */
package com.alivc.live.biz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 图片信息工具类，用于从 Bitmap 或文件路径中提取图像信息。
 */
public class ImageInfoUtils {
    private static final String TAG = "ImageInfoUtils";
    /**
     * 图片信息类，包含图片宽、高、步长（stride）及像素数据。
     */
    public static class ImageInfo {
        /** 图片宽度（像素） */
        public final int width;
        /** 图片高度（像素） */
        public final int height;
        /** 每行像素字节长度（步长） */
        public final int stride;
        /** 图片像素数据 */
        private final ByteBuffer buffer;

        /**
         * 构造方法。
         * @param width 图片宽度
         * @param height 图片高度
         * @param stride 步长
         * @param buffer 像素数据
         */
        public ImageInfo(int width, int height, int stride, ByteBuffer buffer) {
            this.width = width;
            this.height = height;
            this.stride = stride;
            this.buffer = buffer;
        }

        /**
         * 获取像素数据大小。
         * @return 像素数据字节数
         */
        public int getBufferCapacity() {
            // Capacity is the full allocation, equal to the bitmap's byte count, and does not
            // change as the buffer is read.
            return buffer != null ? buffer.capacity() : 0;
        }

        /**
         * 获取像素数据的 ByteBuffer。
         * @return 像素数据
         */
        public ByteBuffer getBuffer() {
            // The same ByteBuffer is returned on every call, so any read through it moves the
            // shared position and lowers getBufferRemaining.
            return buffer;
        }

        /**
         * 获取像素数据中剩余可读字节数。
         * @return 剩余字节数
         */
        public int getBufferRemaining() {
            return buffer != null ? buffer.remaining() : 0;
        }

        /**
         * 返回图片信息的字符串表示。
         */
        @Override
        public String toString() {
            return "ImageInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", stride=" + stride +
                    ", bufferSize=" + getBufferCapacity() +
                    ", bufferRemaining=" + getBufferRemaining() +
                    ", bufferIsNull=" + (buffer == null) +
                    '}';
        }
    }

    /**
     * 从 Bitmap 创建 ImageInfo 对象。
     * 支持将非 ARGB_8888 格式的 Bitmap 转换为该格式。
     *
     * @param bitmap 输入的 Bitmap
     * @return ImageInfo 对象，如果输入 Bitmap 为 null、已回收或转换失败，则返回 null
     */
    private static ImageInfo createImageInfo(Bitmap bitmap) {
        Bitmap bitmapToProcess = bitmap;
        boolean isCopy = false;
        try {
            // 如果位图格式不是 ARGB_8888，则进行转换
            if (!Bitmap.Config.ARGB_8888.equals(bitmap.getConfig())) {
                Log.w(TAG, "Bitmap is not ARGB_8888, attempting conversion. Original format: " + bitmap.getConfig());
                // The copy belongs to this method and is recycled in finally; the caller's bitmap
                // is never recycled here.
                bitmapToProcess = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (bitmapToProcess == null) {
                    Log.e(TAG, "Failed to convert bitmap to ARGB_8888 format.");
                    return null;
                }
                isCopy = true;
            }

            int width = bitmapToProcess.getWidth();
            int height = bitmapToProcess.getHeight();
            // Stride is getRowBytes and may exceed width × 4 when rows are padded. getByteCount is
            // stride × height, e.g. 640×480 gives a stride of 2560 and 1,228,800 bytes.
            int stride = bitmapToProcess.getRowBytes();
            int byteCount = bitmapToProcess.getByteCount();

            if (byteCount <= 0) {
                 Log.e(TAG, "Bitmap has invalid byte count: " + byteCount + " for " + width + "x" + height);
                 return null;
            }

            ByteBuffer buffer = ByteBuffer.allocateDirect(byteCount);
            buffer.order(java.nio.ByteOrder.nativeOrder());

            // The copy leaves the position at the end. The rewind that follows sets it back to 0
            // so the whole image counts as remaining. The cast binds to Buffer.rewind, so the call
            // also runs on Java runtimes where ByteBuffer has no rewind override.
            bitmapToProcess.copyPixelsToBuffer(buffer);

            ((Buffer) buffer).rewind();

            return new ImageInfo(width, height, stride, buffer);

        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory while creating ImageInfo from bitmap.", e);
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error while creating ImageInfo from bitmap.", e);
            return null;
        } finally {
            // Runs after the pixels were copied into the buffer, so recycling the temporary copy
            // does not affect the returned ImageInfo.
            if (isCopy && bitmapToProcess != null && !bitmapToProcess.isRecycled()) {
                bitmapToProcess.recycle();
            }
        }
    }


    /**
     * 从图片文件路径读取图片信息。
     * <p>
     * 使用 BitmapFactory 解码图片，并创建 ImageInfo 对象。
     * 要求输入路径有效。
     * 使用 RGBA ARGB_8888 格式。
     *
     * @param path 图片文件的完整路径
     * @return ImageInfo 对象，如果解码失败、输入路径无效或发生错误，则返回 null
     */
    public static ImageInfo readImageInfo(String path) {
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "Invalid image path: null or empty");
            return null;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the header to get the dimensions without allocating pixels.
        // The second pass opens a new stream because the first one has been consumed.
        options.inJustDecodeBounds = true;

        try (FileInputStream fis = new FileInputStream(path)) {
            BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            Log.e(TAG, "IO error while getting image dimensions from path: " + path, e);
            return null;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory while getting image dimensions from path: " + path, e);
            return null;
        }

        // Non-positive dimensions mean the header could not be decoded as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Log.e(TAG, "Unable to get image dimensions from: " + path + " (width=" + options.outWidth + ", height=" + options.outHeight + ")");
            return null;
        }


        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;


        try (FileInputStream fis = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            Log.e(TAG, "IO error while decoding bitmap from path: " + path, e);
            return null;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory while decoding bitmap from path: " + path, e);
            return null;
        }

        if (bitmap == null) {
            Log.e(TAG, "Failed to decode bitmap from path: " + path);
            return null;
        }

        ImageInfo imageInfo = createImageInfo(bitmap);

        // This bitmap was created in this method, so it is recycled even when createImageInfo
        // returned null.
        bitmap.recycle();

        return imageInfo;
    }

    /**
     * 从已有的 Bitmap 创建 ImageInfo 对象。
     *
     * @param bitmap 输入的 Bitmap 对象
     * @return ImageInfo 对象，如果输入 Bitmap 为 null、已回收或转换失败，则返回 null
     */
    public static ImageInfo getImageInfo(Bitmap bitmap) {
         // These checks run here because createImageInfo uses the bitmap without testing for null
         // or recycling.
         if (bitmap == null) {
             Log.e(TAG, "Input bitmap is null.");
             return null;
        }
        if (bitmap.isRecycled()) {
            Log.e(TAG, "Input bitmap is recycled.");
            return null;
        }
        return createImageInfo(bitmap);
    }

}
