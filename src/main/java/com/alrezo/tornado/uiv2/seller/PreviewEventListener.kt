/*
 * Handles callbacks from an external image preview opened by ShopInfoManagerActivity. Deleting the
 * previewed image shows a toast and reopens single-image selection, and long-press download is
 * declined.
 */
package com.alrezo.tornado.uiv2.seller

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.alrezo.tornado.utils.ToastUtil

/**
 * Preview 逻辑处理
 */
class PreviewEventListener(private val activity: ShopInfoManagerActivity) :
    OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
        ToastUtil.showToast("请重选图片")
        // Posting to the cover view's queue runs selectSingle on the UI thread after this callback
        // returns, not inside it.
        activity.binding.linearLayoutCover.post {
            activity.selectSingle()
        }
    }

    /**
     * Returning false means this listener does not claim the long-press.
     */
    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
        return false
    }
}
