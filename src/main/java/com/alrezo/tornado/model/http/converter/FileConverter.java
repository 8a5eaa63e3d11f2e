/*
 * Retrofit converter that turns a response body into a File by working out a target path and
 * passing the body to FileUtils.writeResponseBodyToDisk. The path and name come from a
 * DownloadResponseBody found in the body's private delegate field, with fallbacks for either one
 * that is missing.
 */
package com.alrezo.tornado.model.http.converter;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 下载文件的转换器
 *
 */
public class FileConverter implements Converter<ResponseBody, File> {
    public static final String SAVE_PATH = "savePath2016050433191";//下载存储路径
    /**
     * Shared instance; the converter keeps no state between calls.
     */
    static final FileConverter INSTANCE = new FileConverter();

    @Override
    public File convert(ResponseBody value) throws IOException {
        return FileUtils.writeResponseBodyToDisk(value, getSaveFilePath(value));
    }

    private String getSaveFilePath(ResponseBody value) {
        String fileName = null, savePath = null;
        try {
            // Reads the wrapper's delegate field by reflection. If the field is absent, the
            // exception is printed and the defaults below apply, as they also do when the wrapped
            // body is not a DownloadResponseBody.
            Field delegate = value.getClass().getDeclaredField("delegate");
            delegate.setAccessible(true);
            ResponseBody body = (ResponseBody) delegate.get(value);
            if (body instanceof DownloadResponseBody) {
                DownloadResponseBody responseBody = (DownloadResponseBody) body;
                savePath = responseBody.getSavePath();
                fileName = responseBody.getFileName();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(fileName)) {//没有传文件名，以时间作为文件名
            fileName = System.currentTimeMillis() + ".tmp";
        }

        // A directory path gets the name appended, e.g. savePath /sdcard/dl plus a.apk gives
        // /sdcard/dl/a.apk; any other non-empty path is used as the full file path and fileName is
        // ignored.
        if (!TextUtils.isEmpty(savePath) && new File(savePath).isDirectory()) {//设置了保存文件夹，但未设置文件名
            savePath = savePath + File.separator + fileName;
        }

        //没有指定存储路径
        return TextUtils.isEmpty(savePath) ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileName : savePath;
    }
}
