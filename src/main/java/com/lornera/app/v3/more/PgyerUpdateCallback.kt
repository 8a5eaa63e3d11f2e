/*
 * Runs an app update check once an OkHttp request for build details finishes, whether it fails or
 * succeeds. On success, onResponse first stores the build file size in fileSize, then calls
 * update(). update() configures XUpdate to POST to the check endpoint and parses the reply into an
 * UpdateEntity. That entity carries the stored size, and the outcome goes to onResult on the UI
 * thread. fileSize is the state shared between the response handler and the parser.
 */
package com.lornera.app.v3.more

import android.app.Activity
import android.os.Environment
import com.google.gson.Gson
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.PgyerAppInfo
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.UpdateAppHttpService
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * onResult is called on the UI thread from the parser: true plus a prompt text when a newer build
 * exists, otherwise false plus an empty string.
 */
internal class PgyerUpdateCallback(
    private val activity: Activity,
    private val onResult: (Boolean, String) -> Unit
) : Callback {
    // Size of the build file in bytes, as reported by the server
    var fileSize: Long = 0

    /**
     * A failed request still runs the check; fileSize keeps its prior value, 0 unless set earlier,
     * so the reported size is then 0.
     */
    override fun onFailure(call: Call, e: IOException) {
        LLog.d("MoreScreen", "pgyer view onFailure:" + e.message)
        update()
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            JSONObject.NULL
            // A missing body throws from the !! operator; the catch below only prints it, and
            // update() still runs.
            val json = JSONObject(response.body!!.string())
            val code = json.getInt("code")
            // Only code 0 counts as success. buildFileSize arrives as text, so "2048000" becomes
            // 2048000 bytes, later reported as 2000 KB.
            if (code == 0) {
                val s = json.getJSONObject("data").getString("buildFileSize")
                fileSize = java.lang.Long.parseLong(s)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // update() runs after fileSize is set, so the parser built there reads the new size.
        update()
    }

    private fun update() {
        try {
            val updateBuilder = XUpdate.newBuild(activity)
                .updateHttpService(UpdateAppHttpService())
                .isGet(false)
                .updateUrl("https://www.pgyer.com/apiv2/app/check")
                .param("_api_key", "YOUR_PGYER_API_KEY")
                .param("appKey", "YOUR_PGYER_APP_KEY")
                .isWifiOnly(false)
            // APKs are cached in the external cache dir, falling back to the first external
            // downloads files dir when that is null.
            val downloadPath =
                activity.externalCacheDir?.path ?: activity.getExternalFilesDirs(
                    Environment.DIRECTORY_DOWNLOADS
                )[0].path
            updateBuilder
                .apkCacheDir(downloadPath)
                .promptTopResId(R.drawable.update_pic)
                .promptThemeColor(activity.resources.getColor(R.color.theme_bg_red_right))
                .supportBackgroundUpdate(true)
                .updateParser(object : IUpdateParser {
                    override fun parseJson(json: String): UpdateEntity? {
                        val responseBean = Gson().fromJson(
                            json,
                            PgyerAppInfo::class.java
                        )
                        if (responseBean != null && responseBean.data != null) {
                            // buildVersionNo is text; toInt() throws NumberFormatException on
                            // non-numeric values.
                            val serverVersionCode = responseBean.data.buildVersionNo
                            val versionCode =
                                serverVersionCode.toInt()
                            // An update exists only when the server build number exceeds 845: 846
                            // gives true, 845 gives false. Size is whole KB by integer division.
                            // The update is forced when the server flags it or the version name
                            // contains "force".
                            val updateEntity: UpdateEntity = UpdateEntity()
                                .setHasUpdate(versionCode > 845)
                                .setIsIgnorable(false)
                                .setVersionCode(versionCode)
                                .setVersionName(responseBean.data.buildVersion)
                                .setUpdateContent(responseBean.data.buildUpdateDescription)
                                .setDownloadUrl(responseBean.data.downloadURL)
                                .setSize(fileSize / 1024)
                                .setForce(
                                    responseBean.data.needForceUpdate || responseBean.data.buildVersion.contains(
                                        "force"
                                    )
                                )
                            updateEntity.downLoadEntity.setShowNotification(true)
                            // The prompt text joins the version name and code, so version 1.2.3
                            // with code 846 gives 1.2.3(846).
                            activity.runOnUiThread {
                                if (updateEntity.isHasUpdate) {
                                    onResult.invoke(
                                        true,
                                        "请更新：" + updateEntity.versionName + "(" + updateEntity.versionCode + ")"
                                    )
                                } else {
                                    onResult.invoke(false, "")
                                }
                            }
                            return updateEntity
                        }
                        // A null parse result or missing data still tells the caller there is no
                        // update, and returning null gives XUpdate no entity.
                        activity.runOnUiThread {
                            onResult.invoke(false, "")
                        }
                        return null
                    }

                    // Returning false makes XUpdate use the one-argument parseJson above, which is
                    // why the callback overload below does nothing.
                    override fun isAsyncParser(): Boolean {
                        return false
                    }

                    override fun parseJson(json: String, callback: IUpdateParseCallback) {}
                })
                .update()
        } catch (e: java.lang.Exception) {
            // Any exception while building or starting the check is only printed, and onResult is
            // then not called.
            e.printStackTrace()
        }
    }
}
