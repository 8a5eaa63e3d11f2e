package com.alrezo.tornado.utils.pictureselectorHelper

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops the picked image with UCrop before the selector returns it, using [options] (free crop by default, or e.g.
 * [avatarOptions] for a square avatar).
 */
class ImageFileCropEngine(private val options: UCrop.Options = defaultOptions()) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        // The crop result comes back to the given fragment under requestCode.
        UCrop.of(srcUri, destinationUri, dataSource)
            .withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }

    companion object {
        /**
         * Square crop without the bottom controls; a new instance each time, so callers may
         * change it.
         */
        @JvmStatic
        val avatarOptions: UCrop.Options
            get() = defaultOptions().apply {
                // A 1:1 ratio; hiding the bottom controls leaves the user no way to pick another
                // ratio.
                withAspectRatio(1f, 1f)
                setHideBottomControls(true)
            }

        /**
         * Free crop with the crop frame and grid shown.
         */
        @JvmStatic
        fun defaultOptions(): UCrop.Options = UCrop.Options().apply {
            setShowCropFrame(true)
            setShowCropGrid(true)
        }
    }
}
