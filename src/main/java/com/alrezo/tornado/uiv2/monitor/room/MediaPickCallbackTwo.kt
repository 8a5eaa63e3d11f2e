/*
 * Hands the picture selector's result list to the fragment's handlePickResult, the same path as
 * the other pick callback; cancel is ignored.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MediaPickCallbackTwo(private val fragment: MonitorRoomFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        fragment.handlePickResult(result)
    }

    override fun onCancel() {
    }
}
