/*
 * Fetches font files from URLs, caches them in a fonts folder under the app's files directory, and
 * keeps one Typeface per URL in memory. At app startup, create reads a string-array resource named
 * by meta-data and calls fetchFont for each entry; a "defaultEmoji" entry first asks lastEmoji for
 * the URL. fetchFont rewrites the URL with parse2Qiniu4video and requests its headers to pick a
 * file name. It then either reuses the cached file or downloads it on an io thread. Both paths end
 * by storing the Typeface in record and posting a FirstEvent with EVENT_GET_FONT_COMPLETE, the
 * rewritten link and the file path.
 */
package com.alrezo.tornado.provider

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.TextUtils
import androidx.startup.Initializer
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.http.MyAppService
import com.alrezo.tornado.utils.FilesUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.fonts.RuntimeFontTextView
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.io.File

class RuntimeFontInitializer : Initializer<Unit> {

    companion object {
        val TAG = "RuntimeFontInitializer"
        /**
         * Holds rewritten links whose download is in flight; it is shared across io threads and
         * cleared for a link in onNext and in onError.
         */
        var downloading: HashSet<String> = HashSet<String>()
        /**
         * Typeface cache keyed by the rewritten link, filled both after a download and when a
         * cached file is found.
         */
        private val record: MutableMap<String, Typeface> = mutableMapOf()
        const val EVENT_GET_FONT_COMPLETE = "event_get_font_complete"
        /**
         * Returns null until a fetch for this exact key has completed.
         */
        fun getTypeFace(url: String): Typeface? {
            return record[url]
        }

        @JvmStatic
        fun fetchFont(context: Context, url: String) {
            if (record.keys.contains(url)) {
                return
            }
            // The rewritten link, not the caller's url, is the key for downloading, record, the
            // preferences and the posted event.
            val link = parse2Qiniu4video(url)
            MyAppService.myAppService.getHeader(link)
                .flatMap { responseInfo ->
                    var fileName = responseInfo.headers().get("Content-Disposition")
                    if (!TextUtils.isEmpty(fileName)) {
                        val fileNameInfo = fileName!!.split(";")
                        var fNameInfo: String
                        for (element in fileNameInfo) {
                            fNameInfo = element.trim()
                            if (fNameInfo.startsWith("filename=")) {
                                fileName = fNameInfo.replace("filename=", "").replace("\"".toRegex(), "")
                                break
                            }
                        }
                    } else {
                        // The last path segment of the link, including any query, e.g.
                        // ".../b.ttf?v=1" gives "b.ttf?v=1".
                        fileName = link.substring(link.lastIndexOf("/") + 1)
                    }
                    // Keeps only the final name component, so a header value cannot point outside
                    // the fonts folder.
                    fileName = fontFileName(fileName)

                    val directory: File
                    val fileDownloadPath = context.filesDir.toString() + File.separator + "fonts" + File.separator
                    directory = File(fileDownloadPath)
                    if (!directory.exists()) {
                        directory.mkdir()
                    }
                    val saveFileName = fileDownloadPath + fileName
                    val fileTemp = File(saveFileName)
                    // Already cached: the path travels to onError through the exception message
                    if (fileTemp.exists()) {
                        // Stores the path in the preferences under the link, where getFontString
                        // reads it back.
                        setFontString(context, link, saveFileName)
                        // Everything after the first space is read back in onError as the path.
                        throw RuntimeException("exists $saveFileName")
                    }
                    if (downloading.contains(link)) {
                        throw RuntimeException("downloading $saveFileName")
                    }
                    // The link is marked before the download request so a second fetch of the same
                    // link takes the branch above.
                    downloading.add(link)
                    MyAppService.myAppService.download(link)
                }
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(object : Observer<Response<ResponseBody>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseDownloadBody: Response<ResponseBody>) {
                        // The name is derived again from the download response's own headers, so
                        // it may differ from the one checked in the cache step.
                        var fileName = responseDownloadBody.headers().get("Content-Disposition")
                        if (!TextUtils.isEmpty(fileName)) {
                            val fileNameInfo = fileName!!.split(";")
                            var fNameInfo: String
                            for (element in fileNameInfo) {
                                fNameInfo = element.trim()
                                if (fNameInfo.startsWith("filename=")) {
                                    fileName = fNameInfo.replace("filename=", "").replace("\"".toRegex(), "")
                                    break
                                }
                            }
                        } else {
                            fileName = link.substring(link.lastIndexOf("/") + 1)
                        }
                        fileName = fontFileName(fileName)
                        try {

                            val directory: File
                            val fileDownloadPath = context.filesDir.toString() + File.separator + "fonts" + File.separator
                            directory = File(fileDownloadPath)
                            if (!directory.exists()) {
                                directory.mkdir()
                            }
                            val saveFileName = fileDownloadPath + fileName
                            val fileTemp = File(saveFileName)
                            if (fileTemp.exists()) {
                                // Any older file with this name is deleted before writing.
                                fileTemp.delete()
                            }
                            FilesUtils.writeResponseBodyToDisk(responseDownloadBody.body(), fileTemp)
                            if (!fileTemp.exists()) {
                                throw RuntimeException("emoji file download fail, file does not exist.")
                            }
                            val event = FirstEvent(EVENT_GET_FONT_COMPLETE)
                            val typeface = Typeface.createFromFile(fileTemp)
                            record[link] = typeface
                            // Subscribers match on extend (the link) and get the font file path in
                            // extend2.
                            event.extend = link
                            event.extend2 = saveFileName
                            EventBus.getDefault().post(event)
                        } catch (e: Exception) {

                        }
                        // Runs even when writing or loading the font failed, because the catch
                        // above swallows the error.
                        downloading.remove(link)
                    }

                    // The "exists" message from the cache step ends up here and is treated as
                    // success; other errors are only printed.
                    override fun onError(e: Throwable) {
                        downloading.remove(link)
                        val message = e.message
                        when (e) {
                            is RuntimeException -> {
                                if (message != null) {
                                    if (message.startsWith("exists")) {
                                        try {
                                            // The limit of 2 keeps a path with spaces intact, e.g.
                                            // "exists /x/fonts/a b.ttf" gives "/x/fonts/a b.ttf".
                                            val emojiFile = message.split(" ", limit = 2)[1]
                                            val fileTemp = File(emojiFile)
                                            if (fileTemp.exists()) {
                                                val typeface = Typeface.createFromFile(fileTemp)
                                                record[link] = typeface
                                                val event = FirstEvent(EVENT_GET_FONT_COMPLETE)
                                                event.extend = link
                                                event.extend2 = emojiFile
                                                EventBus.getDefault().post(event)
                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                        // Returning here keeps the cache-hit case from being
                                        // printed as a failure.
                                        return
                                    }
                                }
                            }
                        }
                        // Failures other than the cache hit, including a request for a link that
                        // is already downloading, are only printed.
                        e.printStackTrace()

                    }

                    override fun onComplete() {

                    }
                })
        }

        @JvmStatic
        fun getFontString(context: Context, fontUrl: String): String? {
            // Returns the file path stored by setFontString for this link, or null if none was
            // stored.
            return context.getSharedPreferences(RuntimeFontTextView.TAG, Context.MODE_PRIVATE).getString(fontUrl, null)
        }

        /**
         * File(...).name keeps the last component, e.g. "../x/a.ttf" gives "a.ttf"; null, empty,
         * "." or ".." all become "tempFile".
         */
        private fun fontFileName(name: String?): String {
            val baseName = File(name ?: "").name
            return if (TextUtils.isEmpty(baseName) || baseName == "." || baseName == "..") "tempFile" else baseName
        }

        private fun setFontString(context: Context, fontUrl: String, filePath: String) {
            context.getSharedPreferences(RuntimeFontTextView.TAG, Context.MODE_PRIVATE)
                .edit()
                .putString(fontUrl, filePath)
                .apply()
        }

    }

    /**
     * Called by androidx.startup. It only starts the fetches; fonts arrive later through events.
     */
    override fun create(context: Context) {
        preloadFonts(context)
    }

    /**
     * No other initializers need to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()


    private fun preloadFonts(context: Context) {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key gives 0, so nothing is preloaded. Any exception in this method, such
            // as absent meta-data, is swallowed by the outer catch.
            val resId = appInfo.metaData.getInt("runtime_preload_fonts")
            if (resId > 0) {
                val preloadFiles = context.resources.getStringArray(resId)
                for (file in preloadFiles) {
                    // The literal "defaultEmoji" asks the service for a URL; any other non-empty
                    // entry is used as a URL directly.
                    if ("defaultEmoji" == file) {
                        MyAppService.myAppService.lastEmoji().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .subscribe(object : Observer<AbsBaseModel<String>> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(stringAbsBaseModel: AbsBaseModel<String>) {
                                    if (!TextUtils.isEmpty(stringAbsBaseModel.content)) {
                                        val url = stringAbsBaseModel.content
                                        // Empty content is skipped, so no fetch is started.
                                        fetchFont(context, url)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                    LLog.e(TAG, "lastEmoji onError ${e.message}")
                                }

                                override fun onComplete() {

                                }
                            })
                    } else if (!TextUtils.isEmpty(file)) {
                        fetchFont(context, file)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }
}
