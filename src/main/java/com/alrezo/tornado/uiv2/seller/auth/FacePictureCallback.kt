/*
 * Receives the picture chosen for the face image, shows it in imageViewFace, hides both add-face
 * prompts and hands the file to fragment.uploadFace. Cancelling does nothing.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import coil3.load
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File

class FacePictureCallback(private val fragment: ShiMingAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>) {
        // Only media[0] is read, and any further picks are ignored.
        val localMedia = media[0]
        val file = File(SelectorHelper.getFilePath(localMedia))
        fragment.binding.imageViewFace.load(file)
        fragment.binding.textViewAddFaceIcon.visibility = View.GONE
        fragment.binding.textViewAddFace.visibility = View.GONE
        fragment.uploadFace(file)
    }

    override fun onCancel() {}
}
