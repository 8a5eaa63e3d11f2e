/*
 * Suspends while startAudioRecognize runs on the IO dispatcher, off the caller's thread.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MonitorRoomFragment2.recognizeAudioOnIo(touch: MicTouchHandler) {
    withContext(Dispatchers.IO) {
        startAudioRecognize(touch)
    }
}
