/*
 * Forwards media chosen in the picture picker to the fragment's handlePickResult; cancelling the
 * picker does nothing.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MediaPickCallbackA(private val fragment: MonitorRoomFragment2) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>) {
        fragment.handlePickResult(media)
    }

    override fun onCancel() {}
}
