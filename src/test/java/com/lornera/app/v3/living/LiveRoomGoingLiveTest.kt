package com.lornera.app.v3.living

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.live.LiveBackend
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The anchor's live room with its room loaded: going live after the countdown, ending it, and the monitor panel of the room's farm cameras. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGoingLiveTest {

    @Test
    fun theRoomGoesLiveAfterItsCountdownCountsItsDurationEndsOnConfirmAndItsMonitorPanelTurnsToTheNextCamera() {
        LiveBackend.pointAppHere()
        // The room's keyID 7 matches the intent's extra. Its two cameras come in this order,
        // indexes 0 and 1.
        LiveBackend.replies["/app/eduDingChuang/getDingChuang.do"] =
            """{"result":"success","content":{"keyID":7,"dingChuangName":"Hillside tea room","mobilePushRTMP":"rtmp://localhost/live/7","userName":"Li","userImage":"","monitorList":[""" +
                """{"monitoringManageKeyID":31,"monitoringName":"Greenhouse east camera"},{"monitoringManageKeyID":32,"monitoringName":"Tea terrace camera"}]}}"""
        val intent = Intent(LiveBackend.context(), AnchorLivingActivity::class.java).putExtra("KEYID_INTENT", 7)
        val activity = Robolectric.buildActivity(AnchorLivingActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        LiveBackend.waitFor { settle(); "Hillside tea room" in texts(root) }
        val model = ViewModelProvider(activity)[LiveRoomViewModel::class.java]

        // 3, 2, 1 a second apart, then live: the push goes to the room's address and the duration counts (the delays run on the clock)
        tap(root, "开始直播")
        // Right after the tap the countdown is running and the state is still 0.
        assertTrue(model.startLiveCountDown.value!! > 0 && model.liveState.value == 0)
        LiveBackend.waitFor { settle(); model.liveState.value == 2 }
        assertEquals(0, model.startLiveCountDown.value)
        // the push stand-in has no server to reach
        assertEquals("onConnectFail", model.pushEvent.value)
        // At least two seconds of live time are counted before ending.
        LiveBackend.waitFor { settle(); model.liveTimeCounter.value >= 2 }
        tap(root, "结束直播")
        // The end confirmation is the newest dialog; cancelling it keeps the state at 2.
        val dialog = Start.dialogsOf(activity).last().window!!.decorView
        tap(dialog, "取消")
        assertEquals(2, model.liveState.value)
        tap(root, "结束直播")
        tap(Start.dialogsOf(activity).last().window!!.decorView, "确认")
        // Confirming moves the state to -1.
        assertEquals(-1, model.liveState.value)

        tap(root, "监控")
        assertTrue(model.floatMonitor.value)
        assertTrue(texts(root).toString(), "Greenhouse east camera" in texts(root))
        // the panel's buttons lie under the camera's name, across its width: its right arrow is the rightmost, above the zoom
        val name = nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Greenhouse east camera" } }.boundsInRoot
        // Candidates are textless clickables whose centre lies within the name's width and below
        // its top.
        val buttons = nodes(root).filter {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
                it.boundsInRoot.center.x in name.left..name.right && it.boundsInRoot.center.y > name.top
        }
        val right = buttons.maxOf { it.boundsInRoot.center.x }
        // The rightmost column holds the arrow above the zoom, so the topmost node there is taken.
        // Nodes in one column share an exact centre x.
        buttons.filter { it.boundsInRoot.center.x == right }.minBy { it.boundsInRoot.center.y }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(1, model.indexOfCameras.value)
        assertTrue(texts(root).toString(), "Tea terrace camera" in texts(root))
    }

    /**
     * Three rounds of idling plus one 16 ms frame, about 48 ms of looper time, then a last idle.
     */
    private fun settle() {
        repeat(3) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        Start.idle()
    }

    /**
     * The merged tree puts a button's text on the clickable node itself, which tap needs. Child
     * views are searched too, so Compose roots nested anywhere, including a dialog's window, are
     * found.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val own = (view as? RootForTest)?.let { owner ->
            owner.measureAndLayoutForTest()
            generateSequence(listOf(owner.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }.orEmpty()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    private fun texts(view: View): List<String> = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(view: View, text: String) {
        // A prefix match lets labels with trailing text match. The first match in tree order wins.
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
