/*
 * Receives the picture chosen for the front image and previews it with a stroke and an edit tip,
 * as the back-image callback does, before calling fragment.uploadFront. A new front image also
 * hides the info tip, the name group and the face view, and then resets the face area's check
 * mark, offsets and image.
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

class FrontPictureCallback(private val fragment: ShiMingAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>) {
        val localMedia = media[0]
        val file = File(SelectorHelper.getFilePath(localMedia))
        fragment.binding.imageViewCardFront.load(file)
        fragment.binding.imageViewCardFront.setStroke(
            fragment.compatColor(R.color.carbon_grey_200)
        )
        fragment.binding.imageViewCardFront.strokeWidth = 2.dp2px
        fragment.binding.imageViewFrontMask.alpha = 1.0f
        fragment.binding.groupAddFront.visibility = View.GONE
        fragment.binding.imageViewCardFrontEditTip.visibility = View.VISIBLE
        fragment.binding.textViewInfoTip.visibility = View.GONE
        fragment.binding.groupName.visibility = View.GONE
        fragment.binding.imageViewFace.animateVisibility(View.GONE)
        (fragment.binding.imageViewFace).post {
            resetFaceView(fragment)
        }
        fragment.uploadFront(file)
    }

    /**
     * Puts the check view and the face view back at zero offset, and hides the check through alpha
     * rather than visibility.
     */
    private fun resetFaceView(fragment: ShiMingAuthFragment) {
        fragment.binding.imageViewFaceCheck.alpha = 0f// 设置不可见
        fragment.binding.imageViewFaceCheck.translationX = 0f
        fragment.binding.imageViewFaceCheck.translationY = 0f
        fragment.binding.imageViewFace.translationX = 0f
        fragment.binding.imageViewFace.translationY = 0f
        fragment.binding.imageViewFace.load("")
    }

    override fun onCancel() {}
}
