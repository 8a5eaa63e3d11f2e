package com.lornera.app.v3.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.getFengViewModel
import com.lornera.app.v3.console.ConsoleBackend
import com.lornera.app.v3.console.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Home page job: its top bar's scan glyph opens the code scanner, and a signed-in user without a console claims the
 * platform's use permission: a refusal shows the 领取失败 dialog with the server's message, a grant the 领取成功 dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeClaimAndScanTest {

    @Test
    fun theScanGlyphOpensTheScannerAndTheClaimShowsItsFailureAndSuccessDialogs() {
        // Answers are keyed as "METHOD path".
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/selfTenants"] = "[]"
            // The user is set and the tenant list emptied before the screen is composed, so the
            // page opens for a signed-in user without a console.
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            getFengViewModel().tenants.value = emptyList()
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { HomeScreen() }
            backend.waitFor { "领取使用权限" in backend.texts(screen) }

            // the top bar's glyphs hold no text: bell, scan, share, left to right
            val platform = nodes(screen).first { "智慧农业平台" in it.texts() }
            // Textless clickables above the platform title are the top bar's glyphs. Sorted left
            // to right they read bell, scan, share; dropping share leaves scan last.
            nodes(screen).filter { SemanticsActions.OnClick in it.config && it.allTexts().isEmpty() && it.boundsInWindow.bottom < platform.boundsInWindow.top }
                .sortedBy { it.boundsInWindow.left }.dropLast(1).last()
                .config[SemanticsActions.OnClick].action!!.invoke()
            // With no started activity this is null and the !! throws.
            assertEquals(ScannerCodeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

            // the server refuses first (a reply without status 200 and content), then grants
            backend.click(screen, "领取使用权限")
            backend.waitFor { "领取失败" in backend.texts(screen) }
            // No answer is registered yet for the apply path, so the dialog shows the refusal
            // message naming it.
            assertTrue(backend.texts(screen).toString(), "no GET /console-package/applyForMyPackage" in backend.texts(screen))
            backend.click(screen, "我知道了")
            backend.waitFor { "领取失败" !in backend.texts(screen) }
            // Registered only after the refusal, so the second claim is granted.
            backend.answers["GET /console-package/applyForMyPackage"] = """{"id": 31}"""
            backend.click(screen, "领取使用权限")
            backend.waitFor { "领取成功" in backend.texts(screen) }
            assertTrue(backend.texts(screen).toString(), "恭喜您获得农卷风智慧农业平台使用权限" in backend.texts(screen))
            // Exactly two claims reach the server: the refused one and the granted one.
            assertTrue(backend.received.toString(), backend.received.count { it.startsWith("GET /console-package/applyForMyPackage") } == 2)
        }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The unmerged tree keeps a button's text on its child nodes, which is why allTexts descends.
     * Layout runs first so bounds are current, and the walk is level by level, ending when a level
     * has no children.
     */
    private fun nodes(screen: Activity): List<SemanticsNode> = views(screen.window.decorView).filterIsInstance<RootForTest>().flatMap { owner ->
        owner.measureAndLayoutForTest()
        generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
    }
}
