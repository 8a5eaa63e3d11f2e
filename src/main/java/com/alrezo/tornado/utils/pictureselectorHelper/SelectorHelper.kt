/*
 * Holds shared configuration and conversions for the picture selector library. The permission
 * listener and the style object are values handed to the selector. getFilePath maps a picked item
 * back to a path string. convert2LocalMedias goes the other way and wraps plain path strings as
 * selector items.
 */
package com.alrezo.tornado.utils.pictureselectorHelper

import android.net.Uri
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.tim.utils.FileUtil
import com.alrezo.tornado.ui.base.addPermissionRationaleView
import com.alrezo.tornado.ui.base.removePermissionRationaleView

object SelectorHelper {
    /**
     * requireView throws if the fragment has no view yet, and the cast assumes the fragment's root
     * view is a ViewGroup; permission is passed unchanged to addPermissionRationaleView.
     */
    fun onPermissionDescriptionListener(permission: Int): OnPermissionDescriptionListener {
        return object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
                val parent = fragment.requireView() as ViewGroup
                parent.addPermissionRationaleView(permission)
            }

            /**
             * Removes the rationale view from the same root that onPermissionDescription added it
             * to.
             */
            override fun onDismiss(fragment: Fragment) {
                val parent = fragment.requireView() as ViewGroup
                parent.removePermissionRationaleView()
            }
        }
    }

    /**
     * It is built once, when the object is first used, and every caller gets this same instance.
     */
    val uiStyle = PictureSelectorStyle().apply {
        windowAnimationStyle = PictureWindowAnimationStyle().apply {
            activityEnterAnimation = R.anim.ps_anim_up_in
            activityExitAnimation = R.anim.ps_anim_down_out
        }
        titleBarStyle = TitleBarStyle().apply {
            previewDeleteBackgroundResource = R.drawable.ic_baseline_autorenew_24
        }
    }

    @JvmStatic
    fun getFilePath(media: LocalMedia): String {
        // The branches are checked in order: compressed beats cut, which beats the original, so an
        // item that is both cut and compressed yields compressPath. realPath is used unless it is
        // null, and then path is used.
        val path = when {
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.realPath ?: media.path
        }

        // Only an untouched original given as a content URI is resolved through FileUtil to a file
        // path; compressed and cut outputs are returned as they are.
        return if (
            PictureMimeType.isContent(path)
            && !media.isCut
            && !media.isCompressed
        ) {
            FileUtil.getFilePath(MyApplication.instance, Uri.parse(path))
        } else {
            path
        }
    }

    @JvmStatic
    fun convert2LocalMedias(strings: List<String>): java.util.ArrayList<LocalMedia>
    = strings.mapIndexed { index, string ->
        LocalMedia().apply {
            path = string
            position = index
        }
    }.toCollection(ArrayList())

    @JvmStatic
    fun convert2LocalMedias(vararg strings: String): java.util.ArrayList<LocalMedia> {
        // Turns the varargs into a list and delegates, so both overloads number positions the same
        // way.
        return convert2LocalMedias(strings.toList())
    }
}
