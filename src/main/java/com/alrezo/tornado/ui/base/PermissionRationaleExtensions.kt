/*
 * Turns a rationale code or PermissionRationaleInfo into a short explanation shown while the
 * system permission prompt is open, either as a dialog fragment or as an overlay view on the
 * window's decor view. Each Int overload converts its code with convertPermissionRationaleInfo and
 * then calls the matching info overload. Both kinds check the listed permissions first and show
 * nothing when every one is already granted. The overlay is found and removed through the
 * "PermissionRationaleView" tag, and on a ComponentActivity a lifecycle observer removes it on the
 * resume after the permission prompt closes. The JvmName lets Java callers reach these functions
 * as static methods of PermissionRationaleDialogFragmentKt.
 */
@file:JvmName("PermissionRationaleDialogFragmentKt")

package com.alrezo.tornado.ui.base

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.load
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentPermissionRationaleBinding
import com.alrezo.tornado.utils.ScreenUtils

/**
 * Maps a fixed code from 0 to 8 to the icon, texts and permissions for one rationale. Codes 6 and
 * 7 ask for two permissions and have no icon.
 */
fun Int.convertPermissionRationaleInfo(): PermissionRationaleInfo {
    // Each branch builds a new PermissionRationaleInfo; the titles and rationales are the texts
    // the user sees.
    return when (this) {
        0 -> {
            PermissionRationaleInfo(
                R.drawable.ic_location,
                "农卷风申请获取位置信息权限",
                "在下方弹窗中选择允许后，你可以在农卷风内使用根据位置更新库存、配送服务跟踪、天气信息等。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }

        1 -> {
            PermissionRationaleInfo(
                R.drawable.ic_baseline_photo_camera_24,
                "农卷风申请获取相机权限",
                "在下方弹窗中选择允许后，你可以在农卷风内使用扫码、拍摄相片、查找识别商品等服务。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.CAMERA)
            )
        }

        2 -> {
            PermissionRationaleInfo(
                R.drawable.ic_baseline_photo_24,
                "农卷风申请获取存储权限",
                "在下方弹窗中选择允许后，你可以在农卷风内上传头像、存储图片或视频，图片扫码等功能。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }

        3 -> {
            PermissionRationaleInfo(
                R.drawable.ic_baseline_mic_24,
                "农卷风申请获取麦克风权限",
                "在下方弹窗中选择允许后，你可以在农卷风内使用语音转文字、发送语音聊天信息等服务。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.RECORD_AUDIO)
            )
        }

        4 -> {
            PermissionRationaleInfo(
                R.drawable.ic_baseline_today_24,
                "农卷风申请获取日历权限",
                "在下方弹窗中选择允许后，农卷风在您知悉的情况下向日历写入日历活动提醒。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.WRITE_CALENDAR)
            )
        }

        5 -> {
            PermissionRationaleInfo(
                R.drawable.default_photo,
                "农卷风申请获取联系人权限",
                "在下方弹窗中选择允许后，你可以在农卷风内方便的快速填写联系人(收货地址等)信息，仅在您触发的情况下使用。您可以随时在隐私权限设置中撤销该权限。",
                listOf(Manifest.permission.READ_CONTACTS)
            )
        }

        6 -> {
            PermissionRationaleInfo(
                0,
                "农卷风申请获取相机、存储权限",
                "在下方弹窗中选择允许后，你可以在农卷风内使用扫码、拍摄相片、查找识别商品、上传头像、存储图片或视频，图片扫码等服务。您可以随时在隐私权限设置中撤销这些权限。",
                listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }

        7 -> {
            PermissionRationaleInfo(
                0,
                "农卷风申请获取相机、麦克风权限",
                "在下方弹窗中选择允许后，你可以在农卷风内使用视频直播等服务。您可以随时在隐私权限设置中撤销这些权限。",
                listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            )
        }

        8 -> {
            PermissionRationaleInfo(
                R.drawable.ic_baseline_notifications_24,
                "农卷风申请获取通知权限",
                "在下方弹窗中选择允许后，你可以在农卷风内订单、物流、信息等通知服务。您可以随时在隐私权限设置中撤销这些权限。",
                listOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }

        else -> {
            // Unknown codes give an empty list, so the callers show neither a dialog nor a view.
            PermissionRationaleInfo(0, "", "", listOf())
        }
    }
}

/**
 * Returns the Result from the info overload, so callers can inspect a failed showNow.
 */
fun AppCompatActivity.addPermissionRationaleDialog(permission: Int) =
    addPermissionRationaleDialog(permission.convertPermissionRationaleInfo())

/**
 * Shows the dialog once, on the first permission in the list that is not granted; an empty list or
 * all granted shows nothing. Exceptions, such as showNow during state saving, are caught into the
 * returned Result.
 */
fun AppCompatActivity.addPermissionRationaleDialog(info: PermissionRationaleInfo) = runCatching {
    // Granted permissions are skipped; for code 6 with camera granted and storage not, the loop
    // passes camera, fails on storage and shows one dialog with both texts.
    for (permission in info.list) {
        if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionRationaleDialogFragment.newInstance(
                info
            ).showNow(supportFragmentManager, "PermissionRationaleDialogFragment")
            // Ends the whole runCatching block, not just the loop, so at most one dialog is shown
            // per call.
            return@runCatching
        }
    }
}


/**
 * Unlike the activity overload, this one returns Unit and discards the Result, so failures stay
 * silent.
 */
fun Fragment.addPermissionRationaleDialog(permission: Int) {
    addPermissionRationaleDialog(permission.convertPermissionRationaleInfo())
}

/**
 * Same as the activity version, but it checks and shows through the host activity; requireActivity
 * failing on a detached fragment is swallowed by runCatching.
 */
fun Fragment.addPermissionRationaleDialog(info: PermissionRationaleInfo) {
    runCatching {
        for (permission in info.list) {
            // Permission state belongs to the app, so checking against the host activity gives the
            // same answer as the fragment's context would.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRationaleDialogFragment.newInstance(
                    info
                ).showNow(requireActivity().supportFragmentManager, "PermissionRationaleDialogFragment")
                return@runCatching
            }
        }
    }
}


/**
 * Returns the Result of the info overload.
 */
fun Activity.addPermissionRationaleView(permission: Int) =
    addPermissionRationaleView(permission.convertPermissionRationaleInfo())

fun Activity.addPermissionRationaleView(info: PermissionRationaleInfo) = runCatching {
    for (permission in info.list) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // The tag lookup keeps at most one rationale view on the decor view, so a repeated
            // call while it is shown adds no second view or observer.
            if (window.decorView.findViewWithTag<View>("PermissionRationaleView") == null) {
                (window.decorView as ViewGroup).addPermissionRationaleView(info)
                (this as? ComponentActivity)?.lifecycle?.also {
                    // Only a ComponentActivity has a lifecycle here; on any other Activity the
                    // overlay stays until removePermissionRationaleView is called.
                    it.addObserver(object : DefaultLifecycleObserver {
                        var first = true

                        // The first resume is the one right after the view was added; remove it on the next one
                        override fun onResume(owner: LifecycleOwner) {
                            if (first) {
                                first = false
                            } else {
                                this@addPermissionRationaleView.removePermissionRationaleView()
                                // The observer removes itself after the one removal, so later
                                // resumes do nothing.
                                owner.lifecycle.removeObserver(this)
                            }
                        }

                    })
                }
            }
            // Ends the call at the first ungranted permission, whether or not a view was added.
            return@runCatching
        }
    }
}

fun ViewGroup.addPermissionRationaleView(permission: Int) {
    addPermissionRationaleView(permission.convertPermissionRationaleInfo())
}

/**
 * Only the icon and texts are used; the permission list is not checked on this path, so the view
 * is always added.
 */
fun ViewGroup.addPermissionRationaleView(info: PermissionRationaleInfo) {
    addPermissionRationaleView(
        info.iconId,
        info.title,
        info.rationale
    )
}

/**
 * Adds the overlay unconditionally; every permission check happens in the callers.
 */
fun ViewGroup.addPermissionRationaleView(iconId: Int, title: String, rationale: String) {
    // Inflated with this as parent but not attached, so the root gets layout params from this
    // ViewGroup before addView.
    FragmentPermissionRationaleBinding.inflate(
        LayoutInflater.from(
            this.context
        ),
        this,
        false
    ).also { binding ->
        binding.root.apply {
            // The tag must match the lookups in addPermissionRationaleView and
            // removePermissionRationaleView.
            tag = "PermissionRationaleView"
            // Top padding equals the status bar height so the content starts below it when drawn
            // over the whole decor view.
            setPadding(0, ScreenUtils.getStatusBarHeight(this@addPermissionRationaleView.context), 0, 0)
        }
        binding.imageView.load(iconId)
        // An iconId of 0, as in the combined cases 6 and 7, hides the image instead of showing an
        // empty slot.
        binding.imageView.visibility = if (iconId == 0) View.GONE else View.VISIBLE
        binding.textViewTitle.text = title
        binding.textViewRationale.text = rationale
        // Added as the last child, so it draws above the existing content of the decor view.
        addView(binding.root)
        // The content appears 500 ms after the view is added, so a request that completes quickly
        // never flashes the rationale.
        binding.root.postDelayed({
            binding.linearLayout.animateVisibility(View.VISIBLE)
        }, 500)
    }
}


/**
 * Returns the Result of the ViewGroup version.
 */
fun Activity.removePermissionRationaleView() = (window.decorView as ViewGroup).removePermissionRationaleView()

/**
 * Removes only the first view found with the tag; with no match it does nothing and still
 * succeeds.
 */
fun ViewGroup.removePermissionRationaleView(): Result<Unit> = runCatching {
    // findViewWithTag also searches nested views, but removeView only removes direct children, so
    // this relies on the overlay being added directly to this ViewGroup as
    // addPermissionRationaleView does.
    findViewWithTag<View>("PermissionRationaleView")?.also {
        removeView(it)
    }
}
