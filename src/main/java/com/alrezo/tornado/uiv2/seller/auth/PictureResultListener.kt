/*
 * Passes the picture selector's chosen list straight to the fragment's pictureSelectorResult, and
 * ignores a cancel.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureResultListener(private val fragment: QiYeAuthFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(selectList: ArrayList<LocalMedia>) {
        fragment.pictureSelectorResult(selectList)
    }

    override fun onCancel() {

    }
}
