package com.alrezo.tornado.buyer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.MoreActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LoginUtil
import com.lornera.app.v3.console.agri.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The sign-out of the more page, opened from the mine tab's 更多: the server is told to drop the device, the account is cleared and the sign-in opens. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    @Test
    fun signOutTellsTheServerClearsTheAccountAndOpensTheSignIn() {
        // use closes the backend even when an assert inside fails.
        LocalBackend(mapOf("/app/user/userEsc.do" to """{"result":"success","content":"ok"}""",
                "/app/user/getUserInfoByToken.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000000"}}""",
                "/app/goodsHome/findMergeOrderList.do" to """{"result":"success","content":{"dataNum":{}}}""",
                "/app/goodsHome/findAfterSaleList.do" to """{"result":"success","content":{"dataNum":{}}}""")).use { backend ->
            LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = "13800000000"; token = "tok-7" })
            // The flag is set along with the saved user; the check at the end reads it back
            // through isLogin().
            FengSettings.isLogin = true
            // the mine tab's title bar shows 更多, which opens the more page
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            // relative_layout_four switches to the mine tab, whose title bar holds the 更多 text.
            main.findViewById<View>(R.id.relative_layout_four)!!.performClick()
            settle()
            val moreText = main.findViewById<View>(R.id.templateTitleBar)!!.findViewById<TextView>(R.id.text_view_more)!!
            assertEquals("更多", moreText.text.toString())
            assertEquals(View.VISIBLE, moreText.visibility)
            moreText.performClick()
            val more = shadowOf(main).nextStartedActivity
            assertEquals(MoreActivity::class.java.name, more.component!!.className)
            // The started intent is only recorded, so the more page is built from it here.
            val screen = Robolectric.buildActivity(MoreActivity::class.java, more).setup().get()
            settle()
            click(screen.window.decorView, "退出登录")
            // Sign-out asks first; "退出" in the latest dialog confirms it.
            click(ShadowDialog.getLatestDialog().window!!.decorView, "退出")
            var rounds = 0
            // The sign-in opens only after the server's reply; polls for up to 40 settles, about
            // 12 s of looper clock.
            while (shadowOf(screen).peekNextStartedActivity() == null && rounds++ < 40) settle()

            // Each recorded request starts with its method and path, and tag=0 must be in its
            // query.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/userEsc.do") && "tag=0" in it })
            assertFalse(FengSettings.isLogin())
            assertEquals(LoginV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * Three rounds of Start.idle and 100 ms of main-looper clock, so work posted by earlier rounds
     * runs too.
     */
    private fun settle() = repeat(3) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Clicks the Compose node under [root] that shows [text] (or its nearest clickable parent). */
    private fun click(root: View, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        fun visit(view: View) {
            // Measuring first brings the semantics tree up to date; the unmerged tree keeps text
            // nodes apart from their clickable parents.
            if (view is RootForTest) { view.measureAndLayoutForTest(); walk(view.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        // The first node with a text entry equal to text, in walk order; throws when none matches.
        val node = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Walks up to the nearest node with an OnClick action and runs it directly.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
