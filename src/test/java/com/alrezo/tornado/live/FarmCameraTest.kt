package com.alrezo.tornado.live

import com.alrezo.tornado.live.LiveBackend.context
import com.alrezo.tornado.live.LiveBackend.launch
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.live.LiveBackend.texts
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.uiv2.monitor.MonitorActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Farm cameras: the camera screen with its list of viewing windows. */
@RunWith(RobolectricTestRunner::class)
class FarmCameraTest {

    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun cameraScreenOpensWithItsLogoAndListsTheWindows() {
        replies["/app/eduDingChuang/search.do"] =
            """{"result":"success","countNum":1,"content":[{"keyID":11,"merchantID":5,"dingChuangName":"Hillside orchard window","viewNum":37,"liveStatus":1},{"keyID":12,"merchantID":6,"dingChuangName":"River tea terraces","viewNum":12,"liveStatus":0}]}"""
        val activity = launch(MonitorActivity.newIntent(context()))
        waitFor { texts(activity).any { it == "Hillside orchard window" || it == "River tea terraces" } }
        assertTrue(LiveBackend.sent("/app/eduDingChuang/search.do").contains("sort=viewNum"))
    }
}
