package com.lornera.app.v3.living

import android.content.Intent
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The group-buying instruction page, and the anchor's push rules. */
@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {

    @Test
    fun groupBuyingInstructionShowsItsTitleAndTextAndGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InstructionActivity::class.java)
            .putExtra("STRCONTENT_KEY", "每周六上午开团")
            .putExtra("TITLE_KEY", "团购说明")
        val activity = Robolectric.buildActivity(InstructionActivity::class.java, intent).setup().get()
        assertEquals("团购说明", activity.findViewById<TextView>(R.id.title_center)!!.text.toString())
        assertEquals("每周六上午开团", activity.findViewById<TextView>(R.id.txt_content)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.title_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPushNeedsTheRoomsAddressAndEndingItEndsTheRoom() {
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        model.startPush(null)
        assertEquals("未获取到推流地址", ShadowToast.getTextOfLatestToast())
        assertNull(model.pushEvent.value)

        model.switchCamera()
        assertTrue(model.settingOfToggleCamera.value)
        model.liveState.value = 2
        model.stopPush()
        assertEquals(-1, model.liveState.value)
        assertEquals("", model.pushEvent.value)
    }
}
