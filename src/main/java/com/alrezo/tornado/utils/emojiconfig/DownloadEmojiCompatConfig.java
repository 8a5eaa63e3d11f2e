/*
 * Supplies EmojiCompat with an emoji font obtained at runtime. The loader asks the app service for
 * the latest font address, then fetches only its headers to work out a file name. It downloads the
 * body into a fonts folder under the app's internal files directory only when no file with that
 * name is present. An existing file is instead signalled through an error whose message carries
 * its path, and it is loaded from disk. Either way the file becomes a Typeface plus a metadata
 * stream passed to the loader callback's onLoaded, and failures go to onFailed.
 */
package com.alrezo.tornado.utils.emojiconfig;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.FilesUtils;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * EmojiCompatConfig 表情下载配置
 */
public class DownloadEmojiCompatConfig extends EmojiCompat.Config {

    public static final String TAG = "DownloadEmojiCompatConfig";

    /**
     * Keeps the text after the last forward or back slash, so "a/../emoji.ttf" becomes
     * "emoji.ttf". With no slash both indexes are −1 and the whole string is kept. A bare "." or
     * ".." comes back empty, and callers then fall back to "tempFile".
     */
    private static String baseName(String fileName) {
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        if (name.equals(".") || name.equals("..")) {
            return "";
        }
        return name;
    }

    /**
     * Hands EmojiCompat a loader that fetches its font over the network instead of from bundled
     * assets.
     */
    public DownloadEmojiCompatConfig() {
        super(new MetadataLoader());
    }

    public static class MetadataLoader implements EmojiCompat.MetadataRepoLoader {

        /**
         * Returns at once. The request chain runs on the io scheduler and reports through
         * loaderCallback later.
         */
        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {

            // 自动下载 emoji font

            MyAppService.myAppService.lastEmoji()
                    .flatMap(new Function<AbsBaseModel<String>, ObservableSource<Response<Void>>>() {
                        @Override
                        public ObservableSource<Response<Void>> apply(AbsBaseModel<String> stringAbsBaseModel) throws Exception {
                            // The content field of the latest-emoji reply is used as the font URL.
                            // Only its headers are requested here, to learn the file name before
                            // anything is downloaded.
                            return MyAppService.myAppService.getHeader(stringAbsBaseModel.getContent());
                        }
                    })
                    .flatMap(new Function<Response<Void>, ObservableSource<Response<ResponseBody>>>() {
                        @Override
                        public ObservableSource<Response<ResponseBody>> apply(Response<Void> response) throws Exception {
                            // 获取文件名
                            String fileName = response.headers().get("Content-Disposition");
                            // Takes a filename= part of Content-Disposition with its quotes
                            // removed: 'attachment; filename="e.ttf"' gives e.ttf. If the header
                            // has no such part, fileName stays the whole header text and only
                            // baseName trims it.
                            if (!TextUtils.isEmpty(fileName)) {
                                for (String s : fileName.split(";")) {
                                    s = s.trim();
                                    if (s.startsWith("filename=")) {
                                        fileName = s.replace("filename=", "").replaceAll("\"", "");
                                        break;
                                    }
                                }
                            } else {
                                // Without the header, the last segment of the request URL is used.
                                // getFile keeps any query string, so "/fonts/e.ttf?v=2" yields
                                // "e.ttf?v=2".
                                String path = response.raw().request().url().url().getFile();
                                fileName = path.substring(path.lastIndexOf("/") + 1);
                            }
                            fileName = baseName(fileName);
                            if (TextUtils.isEmpty(fileName)) {
                                fileName = "tempFile";
                            }
                            // mkdir creates only the final "fonts" level. The files directory
                            // above it is provided by the Context.
                            String path = MyApplication.instance.getFilesDir() + File.separator + "fonts" + File.separator;
                            File folder = new File(path);
                            if (!folder.exists()) {
                                folder.mkdir();
                            }
                            String finalPath = path + fileName;
                            File file = new File(finalPath);
                            // 已下载则通过异常交给 onError 直接加载
                            if (file.exists()) {
                                // Throwing stops the chain before the download. onError parses the
                                // "exists " + path message format, so the two must change
                                // together.
                                throw new RuntimeException("exists " + finalPath);
                            }

                            // The download targets the URL recorded on the header response, so the
                            // name check and the body refer to the same address.
                            return MyAppService.myAppService.download(response.raw().request().url().url().toString());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())


                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            // Names the file from this response's headers by the same rules as the
                            // header step. That way it normally lands at the path that step found
                            // absent.
                            String fileName = response.headers().get("Content-Disposition");
                            if (!TextUtils.isEmpty(fileName)) {
                                for (String s : fileName.split(";")) {
                                    s = s.trim();
                                    if (s.startsWith("filename=")) {
                                        fileName = s.replace("filename=", "").replaceAll("\"", "");
                                        break;
                                    }
                                }
                            } else {
                                String path = response.raw().request().url().url().getFile();
                                fileName = path.substring(path.lastIndexOf("/") + 1);
                            }
                            fileName = baseName(fileName);
                            if (TextUtils.isEmpty(fileName)) {
                                fileName = "tempFile";
                            }
                            try {
                                String path = MyApplication.instance.getFilesDir() + File.separator + "fonts" + File.separator;
                                File folder = new File(path);
                                if (!folder.exists()) {
                                    folder.mkdir();
                                }
                                String finalPath = path + fileName;
                                File file = new File(finalPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                // A file still missing after the write is turned into an
                                // exception, so the catch below reports it through onFailed.
                                // Typeface or metadata parse errors end up there too.
                                FilesUtils.writeResponseBodyToDisk(response.body(), file);
                                if (file.exists()) {
                                    // 加载字体
                                    loaderCallback.onLoaded(MetadataRepo.create(Typeface.createFromFile(file), new FileInputStream(file)));
                                } else {
                                    throw new RuntimeException("emoji file download fail, file does not exist.");
                                }


                            } catch (Exception e) {
                                loaderCallback.onFailed(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 文件存在
                            if ((e instanceof RuntimeException) && e.getMessage().startsWith("exists")) {
                                // Only a RuntimeException whose message starts with "exists"
                                // counts as a cached file. Network and other errors go straight to
                                // onFailed.
                                try {
                                    // Everything after the first space of the "exists <path>"
                                    // message thrown in the header step.
                                    String finalPath = e.getMessage().split(" ", 2)[1];
                                    File file = new File(finalPath);
                                    // Loads the cached file exactly as a fresh download would be
                                    // loaded. Any read or parse error is passed to onFailed.
                                    loaderCallback.onLoaded(MetadataRepo.create(Typeface.createFromFile(file), new FileInputStream(file)));
                                } catch (Exception ex) {
                                    loaderCallback.onFailed(ex);
                                }
                            } else {
                                loaderCallback.onFailed(e);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }

}
