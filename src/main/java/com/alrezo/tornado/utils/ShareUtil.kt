/*
 * Builds the app's share flows: bottom share sheets for links and images, sending a link or a
 * picture to a platform chosen by its numeric type, and saving bitmaps to the public pictures
 * folder. The link and picture senders each take a Bitmap, a URL or a File. Bitmaps are first
 * saved with saveBitmapToDisk, and URLs are downloaded through Coil's singleton loader with the
 * URL as disk-cache key and read back as a cached file, so every path ends in the File overload.
 * Each sender first needs a foreground activity; without one it shows a toast and returns. The
 * type numbers in generatePlatform, platformOf and the when branches must agree: 0 mini-program
 * card, 1–3 WeChat scenes, 4–5 QQ, 6 SMS, 89 copy link, and any other value goes to the system
 * chooser.
 */
package com.alrezo.tornado.utils

import android.Manifest
import android.app.Activity
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil3.Image
import com.mob.tools.utils.BitmapHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.target.Target
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.simple_yyyyMMddHHmmss_plain
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.ui.base.addPermissionRationaleView
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.io.File
import java.io.FileOutputStream
import java.util.Date

const val SHAREH5_URL = "https://web.app.example/s/t.html?s="

const val APPDOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.alrezo.tornado"

const val APP_LOGO_URL = "https://img.app.example/ic_launcher.png"

const val APP_LOGO_500_URL = "https://img.app.example/logo500.png"

/**
 * Type of the "send to friend" entry that generatePlatform adds when imFriend is set; shareLink
 * has no branch for it, so there it falls to the system text share.
 */
const val SHARE_TYPE_IM_FRIEND = 200

const val package_name_sms = "com.android.mms"

/**
 * Opens the share sheet with the default platform list, which includes copy-link. Title, content
 * and cover are captured here and only handed over when the dialog calls onGetParams. The
 * mini-program path always comes from a string resource.
 */
fun FragmentActivity.shareLinkTo(shareModel: ShareModel, title: String, content: String, cover: String) =
    ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
        .setTitle("分享")
        .setPlatforms(generatePlatform())
        .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
            override fun onGetParams() = ShareSheetDialog.ShareParams(
                title, content, cover, resources.getString(R.string.mini_program_su_yuan_list_path)
            )

            override fun onGetShareModel(): ShareModel {
                return shareModel
            }
        })
        .build()
        .show(supportFragmentManager, ComposeShareSheetDialogFragment::class.simpleName)

    fun Fragment.shareLinkTo(shareModel: ShareModel, title: String, content: String, imageUrl: String) {
    requireActivity().shareLinkTo(shareModel, title, content, imageUrl)
}

/**
 * The same sheet for a local image. copyLink is false because there is no URL to copy, the file
 * path goes in the cover slot, and the share model is an empty ShareModel().
 */
fun FragmentActivity.shareImageTo(imageFilePath: String) =
    ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
        .setTitle("分享")
        .setPlatforms(generatePlatform(copyLink = false))
        .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
            override fun onGetParams() = ShareSheetDialog.ShareParams(
                null,
                null,
                imageFilePath,
                resources.getString(R.string.mini_program_su_yuan_list_path),
                true
            )

            override fun onGetShareModel(): ShareModel {
                return ShareModel()
            }
        })
        .build()
        .show(supportFragmentManager, ComposeShareSheetDialogFragment::class.simpleName)

fun Fragment.shareImageTo(imageFilePath: String) {
    requireActivity().shareImageTo(imageFilePath)
}

/** The older live pages' share of a link: the system's share of the text that carries the link. */
object ShareUtil {
    @JvmStatic
    fun shareLinkWithCommon(activity: FragmentActivity?, title: String, content: String, shareUrl: String, cover: String?) {
        // Appends the URL only when the content does not already hold it, e.g. content "Watch
        // live" with url "u" gives "Watch live u", while content "see u" stays as it is.
        shareTextWithNative(if (content.contains(shareUrl)) content else "$content $shareUrl")
    }

    /** The older share dialogs' picture share: the Umeng platform as the platform type of [sharePic]. */
    @JvmStatic
    fun sharePic(bitmap: Bitmap, media: SHARE_MEDIA) {
        com.alrezo.tornado.utils.sharePic(platformOf(media), bitmap)
    }

    /** The Flutter pages' picture share: the picture at [url] to the Umeng platform. */
    @JvmStatic
    fun sharePic(url: String, media: SHARE_MEDIA) {
        com.alrezo.tornado.utils.sharePic(platformOf(media), url)
    }

    /** The Flutter pages' link share to the Umeng platform, with the cover picture at [cover]. */
    @JvmStatic
    fun shareLink(media: SHARE_MEDIA, miniPath: String?, title: String, content: String, shareUrl: String, cover: String?) {
        com.alrezo.tornado.utils.shareLink(platformOf(media), miniPath, title, content, shareUrl, cover)
    }

    /** The older home page's invitation to the app: shared as the older live pages share a link. */
    @JvmStatic
    fun shareApp(activity: FragmentActivity?, title: String, content: String, shareUrl: String, cover: String?) {
        shareLinkWithCommon(activity, title, content, shareUrl, cover)
    }

    private fun platformOf(media: SHARE_MEDIA): Platform {
        // Maps Umeng media onto this file's platform types, e.g. QZONE → 5 → shareLinkToQzone. Any
        // other medium becomes 99, which the senders treat as the system chooser.
        val type = when (media) {
            SHARE_MEDIA.WEIXIN -> 1
            SHARE_MEDIA.WEIXIN_CIRCLE -> 2
            SHARE_MEDIA.WEIXIN_FAVORITE -> 3
            SHARE_MEDIA.QQ -> 4
            SHARE_MEDIA.QZONE -> 5
            else -> 99
        }
        return Platform(type)
    }

    /** The older share dialogs' "save to album": the view as it is drawn, saved as a picture. */
    @JvmStatic
    fun saveBitmap(activity: Activity?, view: View) {
        // Captures the view at its current width and height. The save only runs when the activity
        // is an AppCompatActivity; otherwise nothing is saved.
        val bitmap = BitmapHelper.captureView(view, view.width, view.height)
        (activity as? AppCompatActivity)?.saveBitmapToDisk(bitmap)
    }
}

/** 分享链接的通用方式, 可用于分享到微信、qq、复制链接、系统原生弹框等 */
fun shareLink(
    platform: Platform,
    miniPath: String?,
    title: String,
    content: String,
    shareUrl: String,
    cover: File?,
) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }

    // This first when only shows a "jumping to …" toast. Types 89, 99 and any other value show
    // none here.
    when (platform.type) {
        1,
        2,
        3,
        0 -> {
            ToastUtil.showToast("正在跳转到微信")
        }
        4, 5 -> {
            ToastUtil.showToast("正在跳转到 QQ")
        }
        6 -> {
            ToastUtil.showToast("正在跳转到短信")
        }
    }
    when (platform.type) {
        0 -> {
            // A mini-program card is sent only when a path is given; with a null or empty path,
            // type 0 does nothing after its toast.
            if (!miniPath.isNullOrEmpty()) {
                shareToWxMini(miniPath, title, content, shareUrl, cover!!)
            }
        }
        3 -> {
            shareLinkToWx(title, content, shareUrl, cover, SendMessageToWX.Req.WXSceneFavorite)
        }
        1 -> {
            shareLinkToWx(title, content, shareUrl, cover, SendMessageToWX.Req.WXSceneSession)
        }
        2 -> {
            shareLinkToWx(title, content, shareUrl, cover, SendMessageToWX.Req.WXSceneTimeline)
        }
        4 -> {
            shareLinkToQQ(activity, title, content, shareUrl, cover)
        }
        5 -> {
            shareLinkToQzone(activity, title, content, shareUrl, cover)
        }
        6 -> {
            // The SMS body is the title followed directly by the URL, with no separator.
            shareSms(title + shareUrl)
        }
        89 -> {
            copy(activity, shareUrl)
            ToastUtil.showToast("已复制分享链接到剪切板")
        }
        else -> {
            shareTextWithNative(shareUrl)
        }
    }
}

/**
 * For a non-null cover, the bitmap is written to disk and this call returns at once. Sharing
 * continues later in the save callback through the File overload, so it never runs twice. If the
 * activity is not an AppCompatActivity, nothing is shared.
 */
fun shareLink(platform: Platform, miniPath: String?, title: String, content: String, shareUrl: String, cover: Bitmap?) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    cover?.let {
        (activity as? AppCompatActivity)?.saveBitmapToDisk(it) { file: File ->
            shareLink(platform, miniPath, title, content, shareUrl, cover = file)
        }
        return
    }
    // The cast picks the File overload, because a bare null would match the Bitmap, String and
    // File overloads alike.
    shareLink(platform, miniPath, title, content, shareUrl, null as File?)
}

fun shareLink(
    platform: Platform,
    miniPath: String?,
    title: String,
    content: String,
    shareUrl: String,
    cover: String?,
) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    if (cover.isNullOrEmpty()) {
        shareLink(platform, miniPath, title, content, shareUrl, null as File?)
    } else {
        // The memory cache is disabled and the disk-cache key is the URL itself. That lets
        // onSuccess reopen the downloaded bytes as a file under the same key.
        val request = ImageRequest.Builder(activity)
            .data(cover)
            .diskCacheKey(cover)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .target(object : Target {
                override fun onStart(placeholder: Image?) {
                }

                override fun onSuccess(result: Image) {
                    // If there is no disk cache or no snapshot, the file is null and the link is
                    // still shared, only without a cover.
                    val file = SingletonImageLoader.get(activity).diskCache?.openSnapshot(cover)?.data?.toFile()
                    shareLink(platform, miniPath, title, content, shareUrl, file)
                }

                override fun onError(error: coil3.Image?) {
                    ToastUtil.showToast("保存图片失败")
                }
            })
            .build()
        SingletonImageLoader.get(activity).enqueue(request)
    }
}

/** 分享图片到不同平台，可用于分享到微信、qq、系统原生弹框等 */
fun sharePic(platform: Platform, file: File) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    when (platform.type) {
        1 -> shareImageToWx(file, SendMessageToWX.Req.WXSceneSession)
        2 -> shareImageToWx(file, SendMessageToWX.Req.WXSceneTimeline)
        3 -> shareImageToWx(file, SendMessageToWX.Req.WXSceneFavorite)
        4 -> shareImageToQQ(activity, file)
        5 -> shareImageToQzone(activity, file)
        6 -> shareLinkToSms("", "", file)
        0, 89 -> {}
        else -> shareImageWithNative(file)
    }
}

/**
 * Sharing happens only in the save callback. Before Android Q, that callback runs only after write
 * permission is granted.
 */
fun sharePic(platform: Platform, bitmap: Bitmap) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    (activity as? AppCompatActivity)?.saveBitmapToDisk(bitmap) { file: File ->
        sharePic(platform, file)
    }
}

fun sharePic(platform: Platform, url: String) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    val request = ImageRequest.Builder(activity)
        .data(url).diskCacheKey(url)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .target(object : Target {
            override fun onStart(placeholder: Image?) {
            }

            override fun onSuccess(result: Image) {
                // This lookup uses the same key as diskCacheKey(url). Unlike the link variant, a
                // missing snapshot shows the failure toast here and nothing is shared.
                val snapshot = SingletonImageLoader.get(activity).diskCache?.openSnapshot(url)
                val file = snapshot?.data?.toFile()
                    ?: run { ToastUtil.showToast("保存图片失败"); return }
                sharePic(platform, file)
                // The snapshot is closed only after sharePic has returned, so the cached file
                // stays open while it is handed on.
                snapshot?.close()
            }

            override fun onError(error: coil3.Image?) {
                ToastUtil.showToast("保存图片失败")
            }
        })
        .build()
    SingletonImageLoader.get(activity).enqueue(request)
}

/**
 * Starts the chooser from the foreground activity, so the intent needs no new-task flag here.
 */
fun shareTextWithNative(content: String) {
    val activity = Foreground.get().currentActivity
    if (activity == null) {
        ToastUtil.showToast("请保持农卷风在前台运行")
        return
    }
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, content)
    }
    activity.startActivity(
        Intent.createChooser(shareIntent, "分享")
    )
}

fun shareVideoWithNative(file: File) {
    shareMediaWithNative(file, "video/*")
}

fun shareImageWithNative(file: File) {
    shareMediaWithNative(file, "image/*")
}

fun shareMediaWithNative(file: File, mime: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.type = mime
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.putExtra(Intent.EXTRA_STREAM, file.toFileUri())
    } else {
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    }
    val chooseIntent = Intent.createChooser(intent, "分享到...")
    chooseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    MyApplication.instance.startActivity(chooseIntent)
}

/**
 * The name has only one-second resolution. Two saves in the same second get the same path, and the
 * existing file is deleted first, so the later picture replaces the earlier one.
 */
private fun saveBitmapToDisk(context: Context, bitmap: Bitmap): File {
    val fileName = "njf_" + simple_yyyyMMddHHmmss_plain.format(Date())
    var file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$fileName.png")
    if (file.parentFile?.exists() != true) {
        file.parentFile?.mkdirs()
    }
    if (file.exists()) {
        file.delete()
    }
    FileOutputStream(file).apply {
        // PNG is lossless, so Bitmap.compress ignores the quality value of 80.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, this)
        flush()
        close()
    }
    // 通知媒体扫描器，更新图库内容
    context.sendBroadcast(
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
    )
    return file
}

@SuppressLint("CheckResult")
@JvmOverloads
fun AppCompatActivity.saveBitmapToDisk(bitmap: Bitmap, success: (File) -> Unit = {}) {
    // From Android Q on, no storage permission is requested; the bitmap goes straight to
    // insertMediaInQ with the same callback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        insertMediaInQ(bitmap, success = success)
        return
    }
    // requestEach emits one result per permission, here exactly one. The rationale view is added
    // when the request is subscribed, before the result arrives.
    RxPermissions(this)
        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .doOnSubscribe {
            addPermissionRationaleView(2)
        }.subscribe {
            // Only when permission is granted does the save run and the success callback receive
            // the file.
            if (it.granted) {
                lifeLaunch {
                    val file = saveBitmapToDisk(this@saveBitmapToDisk, bitmap)
                    success(file)
                }
            } else if (it.shouldShowRequestPermissionRationale) {
                ToastUtil.showToast(getString(R.string.need_write))
            } else {
                ToastUtil.showToast(getString(R.string.need_write))
                PrivacySettingFragment.jumpToAppSetting()
            }
        }
}

@JvmOverloads
fun Fragment.saveBitmapToDisk(bitmap: Bitmap, success: (File) -> Unit = {}) {
    (requireActivity() as? AppCompatActivity)?.saveBitmapToDisk(bitmap, success)
}

fun copy(context: Context, s: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        setPrimaryClip(ClipData.newPlainText("njf copy", s))
    }
}

/**
 * The authority must match a FileProvider declared in the manifest. getUriForFile throws
 * IllegalArgumentException for a file outside that provider's configured paths.
 */
fun File.toFileUri(authority: String = "com.alrezo.tornado.fileProvider"): Uri {
    return FileProvider.getUriForFile(MyApplication.instance, authority, this)
}

/**
 * getPackageInfo throws NameNotFoundException for a missing package; runCatching turns that into
 * null, so the result is false.
 */
fun String.isPackageInstalled() = runCatching {
    MyApplication.instance.packageManager.getPackageInfo(this, 0)
}.getOrNull() != null

/**
 * Order of entries: IM friend, poster, mini card, the six fixed platforms, copy link, then "more".
 * With defaults that is 8 entries; shareImageTo's copyLink=false gives 7.
 */
@JvmOverloads
fun generatePlatform(
    sharePoster: Boolean = false,
    shareMini: Boolean = false,
    imFriend: Boolean = false,
    copyLink: Boolean = true,
) = arrayListOf<Platform>().apply {
    if (imFriend) {
        // The green color is passed twice, once resolved to a color value and once as its resource
        // id.
        add(Platform(SHARE_TYPE_IM_FRIEND, "发送给朋友", R.drawable.ic_baseline_reply2_24, ContextCompat.getColor(MyApplication.instance, R.color.green_v6), R.color.green_v6))
    }
    if (sharePoster) {
        add(Platform(100, "生成海报", R.drawable.share_image))
    }
    if (shareMini) {
        add(Platform(0, "小程序卡片", R.drawable.mini_program))
    }
    addAll(
        listOf(
            Platform(1, "微信好友", R.drawable.share_wechat),
            Platform(2, "朋友圈", R.drawable.share_moments),
            Platform(3, "微信收藏", R.drawable.sharer_favorite),
            Platform(4, "QQ好友", R.drawable.share_qq),
            Platform(5, "QQ空间", R.drawable.share_qzone),
            Platform(6, "短信", R.drawable.share_sms)
        )
    )
    if (copyLink) {
        add(
            Platform(89, "复制分享链接", R.drawable.share_copy)
        )
    }
    add(
        Platform(99, "更多分享", R.drawable.icon_more_share)
    )
}
