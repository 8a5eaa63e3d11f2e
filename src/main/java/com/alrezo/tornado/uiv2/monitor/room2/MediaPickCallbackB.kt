/*
 * Behaves like MediaPickCallbackA: picker results go to the fragment's handlePickResult, and
 * cancel is ignored.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MediaPickCallbackB(private val fragment: MonitorRoomFragment2) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>) {
        fragment.handlePickResult(media)
    }

    override fun onCancel() {}
}
