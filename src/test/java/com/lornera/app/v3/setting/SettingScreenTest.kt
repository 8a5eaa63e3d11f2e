package com.lornera.app.v3.setting

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.utils.FengSettings
import com.lornera.app.v3.screenTexts
import com.lornera.app.v3.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Settings job: the small window switch asks for the overlay permission first; the server of this beta build is switched to a typed address. */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    /**
     * Assigned at the start of the test, before windows() reads it.
     */
    private lateinit var screen: Activity

    /** The windows in front: the shown dialogs, newest first, then the screen. */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + screen.window.decorView

    /**
     * Depth-first collection of the unmerged semantics nodes of every Compose root below [view],
     * laid out first so they are current.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    /** Taps the Compose node showing [text] (its nearest clickable ancestor), or the button of a View dialog. */
    private fun tap(text: String) {
        // Dialogs are searched before the screen, so text shown in a dialog wins over the same
        // text behind it; only the first match is tapped.
        for (root in windows()) {
            nodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?.let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); settle(); return }
        }
        // Lists every visible text so that a failed lookup shows what was on screen.
        error("nothing to tap: $text in ${windows().flatMap { screenTexts(it) }}")
    }

    /** Types into the dialog's address field. */
    private fun typeAddress(text: String) {
        // The dialog comes first in windows(), so the first editable node found is the dialog's
        // address field.
        windows().flatMap(::nodes).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    @Test
    fun floatWindowNeedsTheOverlayPermissionAndTheServerSwitchesToATypedAddressOnly() {
        Start.pointAtThisMachine()
        // Read through getBaseUrl, and compared below with the BASE_URL field; the label 自定义 shows
        // this same address.
        val before = Constants.getBaseUrl()
        // Forced off so that the permission path is taken from a known state.
        FengSettings.floatwinsowSwitch = false
        screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settle()
        val texts = screenTexts(screen.window.decorView)
        assertTrue("$texts", texts.containsAll(listOf("设置", "小窗播放", "切换服务器", "自定义 $before")))

        // Without the overlay permission the switch stays off and the dialog leads to the system's permission page.
        tap("小窗播放")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the positive button's action run before the started activity is inspected.
        settle()
        // nextStartedActivity consumes the recorded intent, so it can be read only once.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
        assertFalse(FengSettings.floatwinsowSwitch)
        // Once the permission is granted, tapping turns the switch on without the dialog.
        ShadowSettings.setCanDrawOverlays(true)
        tap("小窗播放")
        assertTrue(FengSettings.floatwinsowSwitch)

        tap("切换服务器")
        typeAddress("not an address")
        tap("确定")
        assertEquals("请输入正确的 url", ShadowToast.getTextOfLatestToast())
        // An address that is not valid shows the toast and leaves the base address untouched.
        assertEquals(before, Constants.BASE_URL)

        typeAddress("http://localhost:9/njf/")
        tap("确定")
        assertEquals("enjoy it!", ShadowToast.getTextOfLatestToast())
        // A typed address sets buildUrlType to 2 and replaces BASE_URL with exactly the typed
        // text.
        assertEquals(2, FengSettings.buildUrlType)
        assertEquals("http://localhost:9/njf/", Constants.BASE_URL)
        assertTrue("自定义 http://localhost:9/njf/" in screenTexts(screen.window.decorView))
    }
}
