/*
 * Shares links and images to QQ and Qzone through the shared SDK instance returned by QQApi().
 * Each function that takes an activity first checks that the QQ client is installed. If it isn't,
 * it shows a toast and stops; otherwise it builds a Bundle of share parameters and passes it to
 * shareToQQ or shareToQzone. The listener toasts on success or shows the SDK's error message. The
 * overloads without an activity look up the foreground activity and delegate to the overload that
 * takes one. Link shares send req_type 1 and image shares send req_type 5.
 */
package com.alrezo.tornado.utils

import android.app.Activity
import androidx.core.os.bundleOf
import com.tencent.tauth.UiError
import java.io.File
import org.json.JSONObject

/**
 * QQ 分享
 */

fun shareLinkToQQ(
    title: String,
    content: String,
    shareUrl: String,
    cover: File?
) {
    // currentActivity can be null here, and a share needs an activity, so a null result ends in a
    // toast and no share call.
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
    } else {
        shareLinkToQQ(activity, title, content, shareUrl, cover)
    }
}

fun shareLinkToQQ(
    activity: Activity, title: String, content: String, shareUrl: String, cover: File?
) {
    // Installation is checked before any bundle is built, so a missing client costs only a toast
    // and shareToQQ is never reached.
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        // bundleOf fixes the required keys up front; optional entries are added afterwards inside
        // also.
        QQApi().shareToQQ(activity, bundleOf(
            "title" to title,
            "appName" to "农卷风",
            "req_type" to 1,
            "summary" to content,
            "targetUrl" to shareUrl,
        ).also {
            // The cover key is set only for a non-null file, so a share without a cover has no
            // imageLocalUrl entry at all rather than a null one.
            if (cover != null) it.putString("imageLocalUrl", cover.absolutePath)
        }, object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                // Calling super keeps whatever BaseUiListener does before the success toast; every
                // listener in this file calls super first in both callbacks.
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}

/**
 * Shares a remote image by its URL string under imageUrl, whereas the File overload below sends a
 * local path under imageLocalUrl.
 */
fun shareImageToQQ(activity: Activity, imageUrl: String) {
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        QQApi().shareToQQ(activity, bundleOf(
            "appName" to "农卷风",
            "req_type" to 5,
            "imageUrl" to imageUrl
        ), object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}

fun shareImageToQQ(activity: Activity, file: File) {
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        QQApi().shareToQQ(activity, bundleOf(
            "appName" to "农卷风",
            "req_type" to 5,
            "imageLocalUrl" to file.absolutePath
        ), object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}

fun shareLinkToQzone(title: String, content: String, shareUrl: String, cover: File?) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
    } else {
        shareLinkToQzone(activity, title, content, shareUrl, cover)
    }
}

fun shareLinkToQzone(
    activity: Activity, title: String, content: String, shareUrl: String, cover: File?
) {
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        // Unlike the QQ link share, this bundle carries no appName entry.
        QQApi().shareToQzone(activity, bundleOf(
            "title" to title,
            "req_type" to 1,
            "summary" to content,
            "targetUrl" to shareUrl
        ).also {
            if (cover != null) it.putString("imageLocalUrl", cover.absolutePath)
        }, object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}

fun shareImageToQzone(activity: Activity, vararg imageUrls: String) {
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        QQApi().shareToQzone(activity, bundleOf(
            "appName" to "农卷风",
            "req_type" to 5,
            "imageUrl" to arrayListOf(*imageUrls)
        ), object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}

fun shareImageToQzone(activity: Activity, vararg files: File) {
    if (!QQApi().isQQInstalled(activity)) {
        ToastUtil.showToast("QQ 客户端未安装")
    } else {
        QQApi().shareToQzone(activity, bundleOf(
            "appName" to "农卷风",
            "req_type" to 5,
            "imageUrl" to ArrayList(files.map { it.absolutePath })
        ), object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                ToastUtil.showToast("分享成功")
            }

            override fun onError(e: UiError) {
                super.onError(e)
                ToastUtil.showToast(e.errorMessage)
            }
        })
    }
}
