/*
 * Handles the external image preview: deleting the image resets the upload view, shows a toast and
 * triggers the front-card image click again, while long-press download is declined.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.alrezo.tornado.utils.ToastUtil

class PreviewEventListener(private val fragment: QiYeAuthFragment) : OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
        fragment.initUploadView()
        ToastUtil.showToast("请重选图片")
        // The click is posted, so it runs after the current event has been handled.
        fragment.binding.imageViewCardFront.post {
            fragment.binding.imageViewCardFront.callOnClick()
        }
    }

    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
        return false
    }
}
