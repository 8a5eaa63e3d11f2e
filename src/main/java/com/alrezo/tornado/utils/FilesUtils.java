/*
 * Helpers for image files and downloads. compressImageToSize first shrinks a local image by a
 * whole-number sampling factor, then lowers JPEG quality in steps of 10 until it fits under 300
 * KB. bitmapToFile writes a Bitmap as a timestamped JPEG under the app's external storage folder.
 * deleteAll removes a file or a whole directory tree. writeResponseBodyToDisk streams an OkHttp
 * body into a file and reports progress to an optional DownloadListener.
 */
package com.alrezo.tornado.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/*
 * 文件操作类
 * */
public class FilesUtils {
    /**
     * Log tag for this class.
     */
    public static final String TAG = "FilesUtils";
    /**
     * Top-level folder name under external storage, used by newFilePath and bitmapToFile.
     */
    public static final String FILE_APP_NAME = "Tornado";
    /**
     * Subfolder name inside FILE_APP_NAME; the JPEGs from bitmapToFile are written here.
     */
    public static final String FIFLE_NAME = "file";
    /**
     * 新文件的路径/storage/emulated/0/Tornado/file
     */
    public static final String newFilePath = Environment.getExternalStorageDirectory() + "/" + FILE_APP_NAME + "/" + FIFLE_NAME;
    /**
     * 通过Bitmap大小压缩原图片 比例压缩法
     *
     * @param filepath 图片的本地地址
     */
    public static Bitmap compressImageToSize(String filepath) {
        // One Options object serves both passes: a bounds-only decode to read the size, then the
        // real decode with the computed sample size.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只加载图片的边缘，而不是整个的图片。作用：获得图片的尺寸
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so its return
        // value is not kept.
        BitmapFactory.decodeFile(filepath, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        Log.e("qqq",newOpts.outWidth+":::获取的大小：："+newOpts.outHeight);
        //设置IMAGE大小
        int IMAGE_SIZE = 1000;
        // The longer side picks the factor and sides of 1000 px or less keep it at 1. For example,
        // 3000x1800 gives round(3000/1000) = 3, and 800x1200 gives round(1.2) = 1.
        int be;
        //设定比例（d）如果屏幕以长边为主（即：w大于h）则以w为基准，h为辅助。所定比例（be）为w / 1000 （例:2612 / 1000 = 2.612 四舍五入 = 3。）
        if (w >= h) {
            //以w为基准  宽 > 1000 则按比例缩小
            if (w > IMAGE_SIZE) {
                //宽缩小比例即be
                be = Math.round(newOpts.outWidth / (float) IMAGE_SIZE);
            } else {
                be = 1;
            }
        } else {
            //以h为基准  高 > 1000 则 以Math.round(2160 / 1000.0d) 比例缩小（2.16 四舍五入 2）
            if (h > IMAGE_SIZE) {
                be = Math.round(h / (float) IMAGE_SIZE);
            } else {
                be = 1;
            }
        }
        // The second decode loads the pixels at this reduced scale.
        newOpts.inSampleSize = be;
        //再获取图片，进行缩放
        newOpts.inJustDecodeBounds = false;
        //spic 就是缩放后的Bitmap
        Bitmap spic = BitmapFactory.decodeFile(filepath, newOpts);
        //开启图片质量压缩
        // 把压缩后的数据存放到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        spic.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        //如果压缩后的数据大于300则继续压缩    70 per为70%
        int per = 70;
        // Integer division rounds the size down to whole KB, so anything under 301 KB stops the
        // loop. Each pass drops quality by 10: 70, then 60, then 50, and so on.
        while (baos.toByteArray().length / 1024 > 300) {
            // Clears the earlier attempt so each pass measures only the newest encoding.
            baos.reset();
            per -= 10;
            spic.compress(Bitmap.CompressFormat.JPEG, per, baos);
            //per 为压缩比例    若传100表示不压缩  80 表示原图的百分之八十
        }
        // The result is the JPEG decoded back into a Bitmap, so its dimensions come from the
        // sampling step, and the lower quality shows only as compression artefacts.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }


    // 将Bitmap转File
    public static File bitmapToFile(Bitmap bitmap){
        // Stays assigned on a write failure too, so the caller gets a File object even when the
        // file has been deleted.
        File file ;
        // Same path as newFilePath, but built at call time.
        String sdCardDir = Environment.getExternalStorageDirectory() + "/"+FILE_APP_NAME+"/"+FIFLE_NAME;
        File appDir = new File(sdCardDir);

        //sd卡是否已挂载
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            if (!appDir.exists()) {
                // Creates every missing parent folder, so the file can be created inside it.
                appDir.mkdirs();
            }
            // The returned File points at this path; when creation or writing throws an
            // IOException the file is deleted, so the caller's upload of it fails.
            file = new File(sdCardDir+"/" + System.currentTimeMillis() + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // Encodes at quality 80 straight into the file stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);//80%压缩
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes a partly written file.
                file.delete();
            }
        }else {
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            file = new File(sdCardDir+"/" + System.currentTimeMillis() + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
        return file;
    }

    /**
     * 删除缓存
     * @param file
     */
    public static void deleteAll(File file) {
        if(file==null){
            return;
        }
        // A plain file is deleted directly, and so is a directory whose listing is null or empty.
        if (file.isFile()||file.list()==null||file.list().length==0){
            file.delete();
        }else {
            // Children are removed depth first, so a directory is already empty by the time its
            // own delete runs. Java's File.delete does not remove a directory that still has
            // entries.
            File [] files = file.listFiles();
            if (null!=files){
                for (File child:files) {
                    deleteAll(child);
                    child.delete();
                }
            }
            if (file.exists()){
                file.delete();
            }
        }

    }

    public static String getFileSchemeUrl(File file) {
        Uri uri = Uri.fromFile(file);
        return uri.toString();
    }


    /**
     * Same as the three-argument version with no progress callbacks.
     */
    public static void writeResponseBodyToDisk(ResponseBody body, File outfile) {
        writeResponseBodyToDisk(body, outfile, null);
    }

    /**
     * Listener calls come in this order: onStart, then onProgress after each chunk, then
     * onProgress(1) at end of stream. onFail comes on an IOException, and onFinish always comes
     * last from the finally block.
     */
    public static void writeResponseBodyToDisk(ResponseBody body, File outfile, DownloadListener listener) {
        if (listener != null)
            listener.onStart();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Copies in 4096-byte chunks.
            byte[] fileReader = new byte[4096];

            // The total expected length, used only as the progress denominator.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(outfile);

            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    if (listener != null)
                        listener.onProgress(1);
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;
                // Progress is the fraction of bytes written so far; for example, 8192 of 16384
                // bytes reports 0.5.
                if (listener != null)
                    listener.onProgress((float) fileSizeDownloaded / ((float) fileSize) * 1f);
            }
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onFail(e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failed close of one stream still lets the
            // other close and onFinish run.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (listener != null)
                listener.onFinish();
        }

    }

    /**
     * Callbacks for writeResponseBodyToDisk, all called on the thread that does the copy.
     */
    public interface DownloadListener {
        void onProgress(float progress);

        void onStart();

        void onFail(String errorInfo);

        void onFinish();
    }

}
