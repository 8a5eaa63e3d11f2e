package com.lornera.app.v3.living

import android.Manifest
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
import com.alivc.live.pusher.AlivcResolutionEnum
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The anchor's live room: its preview's permission prompt, and its settings panel from the top bar, whose beauty, quality and audio choices reach the pusher settings. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomScreenTest {

    @Test
    fun thePreviewAsksForTheCameraAndTheSettingsChooseABeautyTheResolutionAndNoiseSuppression() {
        Start.pointAtThisMachine()
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorLivingActivity::class.java).putExtra("KEYID_INTENT", 7)
        val activity = Robolectric.buildActivity(AnchorLivingActivity::class.java, intent).setup().get()
        settle()
        val model = ViewModelProvider(activity)[LiveRoomViewModel::class.java]
        // keyID comes from the intent's KEYID_INTENT extra.
        assertEquals(7, model.keyID)
        val root = activity.window.decorView

        // the preview waits for the camera and the microphone: its prompt asks for them
        tap(root, "点击授予")
        // Camera and microphone are asked for together, in that order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        tap(root, "设置")
        val tiles = texts(root)
        // Tiles are matched by prefix, since their labels may carry more text.
        assertTrue(tiles.toString(), tiles.any { it.startsWith("切换镜头") } && tiles.any { it.startsWith("音频") })
        // the beauty items come from the app's data file
        assertTrue(tiles.toString(), "美白" in tiles)
        tap(root, "美白")
        // 美白 is the beauty item with id 1.
        assertEquals(1, model.beautySelectId.value)

        // the video quality tile opens the quality panel, whose resolution reaches the view model
        tap(root, "视频质量")
        assertTrue(texts(root).toString(), "推流分辨率" in texts(root))
        tap(root, "1080p")
        assertEquals(AlivcResolutionEnum.RESOLUTION_1080P, model.settingOfResolution.value)
        tap(root, "设置")
        tap(root, "设置")

        tap(root, "音频")
        assertTrue("噪声抑制" in texts(root))
        // Noise suppression starts off.
        assertFalse(model.settingOfToggleAns.value)
        // microphone, echo cancelling, noise suppression: the third switch
        nodes(root).filter { SemanticsProperties.ToggleableState in it.config }[2].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(model.settingOfToggleAns.value)
    }

    /**
     * Same settling as the going-live test: three idles each followed by a 16 ms frame.
     */
    private fun settle() {
        repeat(3) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        Start.idle()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val own = (view as? RootForTest)?.let { owner ->
            owner.measureAndLayoutForTest()
            generateSequence(listOf(owner.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }.orEmpty()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    private fun texts(view: View): List<String> = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the first clickable whose own text starts with text, then settles.
     */
    private fun tap(view: View, text: String) {
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
