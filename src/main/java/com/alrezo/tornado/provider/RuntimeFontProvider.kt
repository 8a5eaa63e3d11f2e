/*
 * Runs when the app process starts and preloads fonts named in the manifest meta-data
 * "runtime_preload_fonts", which points at a string-array resource. The entry "defaultEmoji" first
 * asks the API for a font URL; any other non-empty entry is treated as a URL. fetchFont sends a
 * header request to pick a file name under filesDir/fonts. It then either loads a file already on
 * disk or downloads it, caches the Typeface in the companion's record map and posts an EventBus
 * FirstEvent. The record map and the downloading set are companion state shared by every call and
 * touched from io scheduler threads. The provider's data methods expose nothing.
 */
package com.alrezo.tornado.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.http.MyApiService
import com.alrezo.tornado.utils.FilesUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.fonts.RuntimeFontTextView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 *
 *@ClassName    RuntimeFontProvider
 *@Description  通过读取 Manifest 的 metadata 信息 来决定 预加载的 字体资源
 *
 *    <meta-data android:name="runtime_preload_fonts" android:resource="@array/runtime_fonts"/>
 *
 *      <string-array name="runtime_fonts">
 *         <item>defaultEmoji</item>
 *         <item>http://xxx1.ttf</item>
 *         <item>http://xxx2.ttf</item>
 *     </string-array>
 */
class RuntimeFontProvider : ContentProvider() {

    /**
     * The system calls onCreate on the main thread when the provider is created, before
     * Application.onCreate. Returning true marks the provider as loaded.
     */
    override fun onCreate(): Boolean {
        preloadFonts()
        return true
    }


    /**
     * 根据配置预加载字体资源
     */
    private fun preloadFonts() {
        // context is nullable in a ContentProvider. When it is null, no fonts are preloaded.
        context?.let {
            try {
                // GET_META_DATA is needed for appInfo.metaData to be filled. If the app has no
                // meta-data at all, metaData is null and the catch below swallows the resulting
                // exception.
                val appInfo: ApplicationInfo = it.packageManager.getApplicationInfo(
                    it.packageName,
                    PackageManager.GET_META_DATA
                )
                // android:resource stores the array's resource id as an int. getInt returns 0 when
                // the key is absent, so 0 means nothing is configured.
                val fonts = appInfo.metaData.getInt("runtime_preload_fonts")
                if (fonts > 0) {
                    val ff = it.resources.getStringArray(fonts)
                    // Each entry starts its own asynchronous request, so fonts finish in no fixed
                    // order.
                    ff.forEach { fontUrl ->
                        if ("defaultEmoji" == fontUrl) {
                            // 默认emoji字体
                            MyApiService.myApiService.lastEmoji()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(object : Observer<AbsBaseModel<String>> {
                                    // content carries the emoji font URL from the server. An empty
                                    // value is dropped without any log.
                                    override fun onNext(stringAbsBaseModel: AbsBaseModel<String>) {
                                        if (!TextUtils.isEmpty(stringAbsBaseModel.content)) {
                                            fetchFont(it, stringAbsBaseModel.content)
                                        }
                                    }

                                    // The failure is only logged and the request is not retried.
                                    override fun onError(t: Throwable) {
                                        t.printStackTrace()
                                        LLog.e(TAG, "lastEmoji onError ${t.message}")
                                    }

                                    override fun onComplete() {}
                                    override fun onSubscribe(d: Disposable) {}
                                })

                        } else if (!TextUtils.isEmpty(fontUrl)) {
                            fetchFont(it, fontUrl)
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches only synchronous failures such as an invalid array id. Download
                // errors surface later in fetchFont's observer.
                e.printStackTrace()
            }
        }
    }

    /**
     * The provider serves no data: insert, query and getType return null, and update and delete
     * report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }


    companion object {
        val TAG: String = RuntimeFontProvider::class.java.simpleName
        const val EVENT_GET_FONT_COMPLETE = "event_get_font_complete"
        /**
         * This set holds the realUrl values whose download is in flight. Entries are added inside
         * flatMap and removed in onNext or onError.
         */
        var downloading: HashSet<String> = hashSetOf()
        /**
         * Entries map realUrl to Typeface and are filled only after a font file has been loaded
         * successfully.
         */
        private val record: MutableMap<String, Typeface> = mutableMapOf()

        /**
         * Returns null until fetchFont has finished for this key.
         */
        fun getTypeFace(url: String): Typeface? {
            return record.get(url)
        }

        @JvmStatic
        fun fetchFont(context: Context, url: String) {
            // A URL already in record returns at once with no network call. Record is keyed by the
            // converted URL from parse2Qiniu4video, not by the url passed in. If the conversion changes
            // the URL, this check never matches.
            if (record.keys.contains(url)) {
                return
            }
            // realUrl is the key shared by downloading, record, the SharedPreferences entry and
            // the posted event.
            val realUrl = parse2Qiniu4video(url)


            /**
             * 如果本地有文件存在则拿出来直接就可以用否则进入下载预处理.
             */
            MyApiService.myApiService.getHeader(realUrl)
                .flatMap {
                    val contentDisposition = it.headers().get("Content-Disposition")
                    var fileName: String = if (!contentDisposition.isNullOrEmpty()) {
                        contentDisposition.split(";")
                            .map { t ->
                                t.trim()
                            }.firstOrNull { ele ->
                                ele.startsWith("filename=")
                            }?.replace("filename=", "")?.replace("\"".toRegex(), "")
                            ?: contentDisposition
                    } else realUrl.substring(realUrl.lastIndexOf("/") + 1)
                    // A URL ending in "/" yields an empty name, which falls back to
                    // fonts/tempFile.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = "tempFile"
                    }

                    try {
                        val dir =
                            context.filesDir.toString() + File.separator + "fonts" + File.separator
                        val dirFile = File(dir)
                        if (!dirFile.exists()) {
                            // mkdir creates only the last level, since filesDir already exists.
                            dirFile.mkdir()
                        }
                        val filePath = dir + fileName
                        // A name that resolves outside the fonts directory throws here, and
                        // onError only prints it.
                        checkInsideDir(dir, filePath)

                        val file = File(filePath)
                        // An existing file is reported through an exception. Its path is saved to
                        // preferences, and the message "exists <path>" is parsed back in onError,
                        // which loads the font without downloading.
                        if (file.exists()) {
                            // 已存在则记录路径, 交由 onError 直接加载
                            setFontString(context, realUrl, filePath)
                            throw RuntimeException("exists $filePath")
                        } else if(downloading.contains(realUrl)) {
                            throw RuntimeException("downloading $filePath")
                        } else {
                            // 下载文件
                            downloading.add(realUrl)
                            // The download response replaces the header response as the item that
                            // reaches onNext.
                            MyApiService.myApiService.download(realUrl)
                        }

                    } catch (e: Exception) {
                        /* 下载失败 */
                        throw e
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Response<ResponseBody>> {
                    // The file name is derived again, this time from the download response's
                    // headers. It can therefore differ from the name checked in flatMap.
                    override fun onNext(response: Response<ResponseBody>) {
                        val contentDisposition = response.headers().get("Content-Disposition")
                        var fileName: String = if (!contentDisposition.isNullOrEmpty()) {
                            contentDisposition.split(";")
                                .map { t ->
                                    t.trim()
                                }.firstOrNull { ele ->
                                    ele.startsWith("filename=")
                                }?.replace("filename=", "")?.replace("\"".toRegex(), "")
                                ?: contentDisposition
                        } else realUrl.substring(realUrl.lastIndexOf("/") + 1)
                        if (TextUtils.isEmpty(fileName)) {
                            fileName = "tempFile"
                        }
                        try {
                            // 下载文件
                            val dir =
                                context.filesDir.toString() + File.separator + "fonts" + File.separator
                            val dirFile = File(dir)
                            if (!dirFile.exists()) {
                                dirFile.mkdir()
                            }
                            val filePath = dir + fileName
                            checkInsideDir(dir, filePath)
                            val fontFile = File(filePath)
                            // Any file already at the target path is deleted before the new body
                            // is written.
                            if (fontFile.exists()) {
                                fontFile.delete()
                            }
                            // A null result from the write throws. The catch below swallows it, so
                            // no event is posted. Only the existing-file path stores the path in
                            // preferences; this one does not.
                            FilesUtils.writeResponseBodyToDisk(
                                response.body(),
                                filePath
                            )?.let { file ->
                                if (file.exists()) {
                                    val event = FirstEvent(EVENT_GET_FONT_COMPLETE)
                                    // createFromFile can throw for an unreadable font. The catch
                                    // then skips both caching and the event.
                                    val typeface = Typeface.createFromFile(file)
                                    record[realUrl] = typeface
                                    event.setExtend(realUrl)
                                    event.setExtend2(filePath)
                                    // Subscribers identify the font by extend (realUrl) and can
                                    // load from extend2 (the file path).
                                    EventBus.getDefault().post(event)
                                }
                            } ?: let {
                                throw RuntimeException("emoji file download fail, file does not exist.")
                            }
                        } catch (e: Exception) {
                            /* 下载失败 */
                        }
                        // This runs after both success and a swallowed failure, so the URL can be
                        // fetched again.
                        downloading.remove(realUrl)
                    }

                    override fun onError(t: Throwable) {
                        // Every error clears the entry for realUrl, whichever branch follows.
                        downloading.remove(realUrl)
                        if (t is RuntimeException && t.message?.startsWith("exists") == true) {
                            // 文件已存在的情况
                            try {
                                // For "exists /data/.../fonts/a.ttf", substringAfter splits at the
                                // first space. A path that itself contains spaces therefore stays
                                // intact.
                                val filePath = t.message!!.substringAfter(" ")
                                val file = File(filePath)
                                if (file.exists()) {
                                    val typeface = Typeface.createFromFile(file)
                                    record[realUrl] = typeface
                                    val event = FirstEvent(EVENT_GET_FONT_COMPLETE)
                                    event.setExtend(realUrl)
                                    event.setExtend2(filePath)
                                    EventBus.getDefault().post(event)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Network failures, rejected file names and "downloading" errors are
                            // only printed.
                            t.printStackTrace()
                        }
                    }

                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                })
        }

        @JvmStatic
        fun getFontString(context: Context, fontUrl: String): String? {
            // Reads the path stored by setFontString from preferences named
            // RuntimeFontTextView.TAG. Returns null if no path was stored.
            return context.getSharedPreferences(RuntimeFontTextView.TAG, Context.MODE_PRIVATE)
                .getString(fontUrl, null)
        }

        private fun checkInsideDir(dir: String, filePath: String) {
            // canonicalFile resolves ".." and symlinks before comparing. Example: dir + "../x.ttf"
            // becomes a path outside fonts and is rejected.
            val base = File(dir).canonicalFile
            val target = File(filePath).canonicalFile
            // Appending the separator stops a sibling such as fonts2 from passing the prefix test.
            if (!target.path.startsWith(base.path + File.separator)) {
                throw RuntimeException("invalid font file name $filePath")
            }
        }

        private fun setFontString(context: Context, fontUrl: String, fontPath: String) {
            // apply writes asynchronously, so the value may not yet be on disk when this method
            // returns.
            context.getSharedPreferences(RuntimeFontTextView.TAG, Context.MODE_PRIVATE).edit()
                .putString(fontUrl, fontPath).apply()
        }
    }
}
