/*
 * Receives the picture chosen for the back image and shows it in imageViewCardBack with a grey 2
 * dp stroke. It raises the mask to full opacity, swaps the add prompt for the edit tip, and then
 * passes the file to fragment.uploadBack. Cancelling does nothing.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import coil3.load
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.compatColor
import com.lornera.myktx.dp2px
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File

class BackPictureCallback(private val fragment: ShiMingAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>) {
        // Only the first result is used, and an empty list would throw.
        val localMedia = media[0]
        val file = File(SelectorHelper.getFilePath(localMedia))
        fragment.binding.imageViewCardBack.load(file)
        fragment.binding.imageViewCardBack.setStroke(
            fragment.compatColor(R.color.carbon_grey_200)
        )
        fragment.binding.imageViewCardBack.strokeWidth = 2.dp2px
        fragment.binding.imageViewBackMask.alpha = 1.0f
        fragment.binding.groupAddBack.visibility = View.GONE
        fragment.binding.imageViewCardBackEditTip.visibility = View.VISIBLE
        fragment.uploadBack(file)
    }

    override fun onCancel() {}
}
