/*
 * Sends web-page links, mini-program cards and images to WeChat through its open SDK. Before
 * building a request, the link, mini-program and image senders check that WeChat is installed and
 * that Foreground has a current activity; if either check fails they show a toast and return. They
 * then build a SendMessageToWX.Req inside lifeLaunch on that activity. Thumbnails come from
 * toByteArray, which keeps shrinking a bitmap until its JPEG fits a size limit. Sharing an image
 * by URL goes through Coil: it downloads the image into the disk cache, reads it back as a file,
 * decodes it and hands it to the bitmap overload.
 */
package com.alrezo.tornado.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.target.Target
import com.lornera.myktx.lifeLaunch
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//分享链接 网页链接
//scene 场景
//0 会话
//1 朋友圈
//2 收藏
fun shareLinkToWx(
    title: String,
    content: String,
    shareUrl: String,
    cover: File?,
    scene: Int
) {
    if (!WXApi().isWXAppInstalled) {
        ToastUtil.showToast("微信客户端未安装")
        return
    }
    val current = Foreground.get().currentActivity
    if (current == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    (current as ComponentActivity).lifeLaunch {
        val req = SendMessageToWX.Req()
        // The millisecond timestamp keeps transaction strings distinct between successive shares.
        req.transaction = "webpage_${System.currentTimeMillis()}"
        val webpage = WXWebpageObject(shareUrl)
        val message = WXMediaMessage(webpage)
        message.title = title
        message.description = content
        // If cover is null or cannot be decoded, thumbData stays unset and the link is sent
        // without a thumbnail.
        if (cover != null) {
            val bitmap = toBitmap(cover)
            if (bitmap != null) message.thumbData = toByteArray(bitmap)
        }
        req.message = message
        req.scene = scene
        WXApi().sendReq(req)
    }
}


fun shareToWxMini(
    miniPath: String,
    title: String,
    content: String,
    shareUrl: String,
    cover: File
) {
    if (!WXApi().isWXAppInstalled) {
        ToastUtil.showToast("微信客户端未安装")
        return
    }
    val current = Foreground.get().currentActivity
    if (current == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    (current as ComponentActivity).lifeLaunch {
        //小程序消息
        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.webpageUrl = shareUrl // 网页链接
        miniProgramObject.miniprogramType = FengSettings.shareMiniType
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        miniProgramObject.path = miniPath //小程序页面路径
        val msg = SendMessageToWX.Req()
        msg.transaction = "miniProgram_${System.currentTimeMillis()}"
        val message =
            WXMediaMessage(miniProgramObject)
        message.title = title
        message.description = content
        // A missing or undecodable cover file sends the message with no thumbnail; the 128 KB
        // thumbnail limit here is larger than the 32 KB default.
        if (cover.exists()) {
            val bitmap = toBitmap(cover)
            if (bitmap != null) message.thumbData = toByteArray(bitmap,128)
        }
        msg.message = message
        // Mini-program cards always go to the chat session; this function takes no scene
        // parameter.
        msg.scene = SendMessageToWX.Req.WXSceneSession
        WXApi().sendReq(msg)
    }
}

suspend fun toByteArray(bitmap: Bitmap, kb: Int = 32, needRecycle: Boolean = true): ByteArray {
    // Both target sides take the shorter edge, so every retry yields a square at 80% of that edge.
    // For example, 1000x600 becomes 480x480, then 384x384 if the JPEG is still too large.
    val thumbW = minOf(bitmap.height, bitmap.width)
    val thumbH = minOf(bitmap.height, bitmap.width)
    val output = ByteArrayOutputStream()
    // Only the RGB_565 copy is compressed or scaled from here on. That lets the original be
    // recycled immediately.
    val bp = bitmap.copy(Bitmap.Config.RGB_565, true)

    if (needRecycle) {
        bitmap.recycle()
    }
    //给outputStream赋值压缩后的数据
    withContext(Dispatchers.IO) {
        // Quality stays at 100, so size drops only through scaling, never through JPEG quality.
        bp.compress(Bitmap.CompressFormat.JPEG, 100, output)
    }
    //从outputSteam拿到赋值后的result
    val result = output.toByteArray()
    withContext(Dispatchers.IO) {
        output.close()
    }

    // The limit is kb*1024 bytes, which is 32768 with the default. Recursion ends only when a JPEG
    // falls under it.
    return if (result.size < kb * 1024) {
        bp.recycle()
        result
    } else {
        //重新处理
        return withContext(Dispatchers.IO) {
            val resized = Bitmap.createScaledBitmap(bp, (thumbW * 0.8).toInt(), (thumbH * 0.8).toInt(), true)
            // The recursive call keeps needRecycle at its default of true, so it recycles resized.
            // Each round frees its own bitmaps.
            bp.recycle()
            toByteArray(resized, kb)
        }
    }
}

// Null when the file is missing or cannot be decoded.
private fun toBitmap(file: File): Bitmap? {
    return BitmapFactory.decodeFile(file.absolutePath)
}


fun shareImageToWx(
    imageUrl: String,
    scene: Int
) {
    if (!WXApi().isWXAppInstalled) {
        ToastUtil.showToast("微信客户端未安装")
        return
    }
    val current = Foreground.get().currentActivity
    if (current == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }

    val context = current as Context
    val imageLoader = SingletonImageLoader.get(context)
    // The memory cache is disabled and the disk cache key is the URL itself. That lets onSuccess
    // reopen the downloaded file with openSnapshot(imageUrl).
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .diskCacheKey(imageUrl)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .target(object : Target {
            override fun onError(error: Image?) {
                ToastUtil.showToast("保存图片失败");
            }

            override fun onSuccess(result: Image) {
                val diskCache = SingletonImageLoader.get(context).diskCache

                val cachedImage = diskCache?.openSnapshot(imageUrl)

                val localFilePath = cachedImage?.data?.toFile()
                // The file overload needs the disk cache to hold an entry under imageUrl. The
                // snapshot stays open until that share call returns.
                shareImageToWx(localFilePath!!, scene)
                cachedImage?.close()

            }

            override fun onStart(placeholder: Image?) {
            }
        })
        .build()
    imageLoader.enqueue(request)
}

fun shareImageToWx(
    file: File,
    scene: Int
) {
    // The file must decode to a bitmap, because toBitmap's null result goes straight into the !!.
    shareImageToWx(toBitmap(file)!!, scene)
}
/**
 *
 * 限制大小 32kb
 */
fun shareImageToWx(
    bitmap: Bitmap,
    scene: Int
) {
    if (!WXApi().isWXAppInstalled) {
        ToastUtil.showToast("微信客户端未安装")
        return
    }
    val current = Foreground.get().currentActivity
    if (current == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    (current as ComponentActivity).lifeLaunch {
        val req = SendMessageToWX.Req()
        req.transaction = "webpage_${System.currentTimeMillis()}"
        val imgObj = WXImageObject(bitmap)
        val message = WXMediaMessage(imgObj)
        // toByteArray copies bitmap and then recycles it, since needRecycle defaults to true. The
        // caller's bitmap is therefore unusable once this runs. The thumbnail keeps the 32 KB
        // default limit.
        message.thumbData = toByteArray(bitmap)
        req.message = message
        req.scene = scene
        WXApi().sendReq(req)
    }
}
