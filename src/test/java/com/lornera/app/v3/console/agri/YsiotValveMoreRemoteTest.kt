package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.start.Start
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.alrezo.tornado.web.WebViewActivity

/**
 * Valve more-page job: the remote-operation button asks the backend for the valve's remote page and opens it in the
 * web view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveMoreRemoteTest {

    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /**
     * No wait: the node must already be on screen, else last throws.
     */
    private fun Activity.clickNodeHolding(text: String) {
        composeNodes().last { SemanticsActions.OnClick in it.config && it.holds(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    @Test
    fun theRemoteButtonOpensTheValvesRemotePage() {
        LocalBackend(
            mapOf(
                "/agri/device/thing/ysiot/valve/501/remoteUrl" to """{"status":200,"message":"Ok","content":"http://localhost/remote/501","ext":{"ttl":600}}""",
                "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[{"id":501,"createtime":"2026-04-01",
                    "updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},
                    "simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}}]}""",
            )
        ).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("东区灌溉阀")
            screen.clickNodeHolding("东区灌溉阀")
            // The more page fetches the remote URL once on opening; its ext ttl of 600 shows as
            // "有效期：600秒".
            assertTrue(screen.waitForText("有效期：600秒").toString(), "有效期：600秒" in screen.composeTexts())

            screen.clickNodeHolding("远程操作")
            var rounds = 0
            // Two requests are waited for: the one from opening the page and the one from the
            // button.
            while (backend.requests.count { it.startsWith("GET /agri/device/thing/ysiot/valve/501/remoteUrl") } < 2 && rounds++ < 40) Start.idle()
            // One more round lets the second answer start the web view.
            Start.idle()
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            // The web view gets the answer's content under "extra_url".
            assertEquals("http://localhost/remote/501", page.getStringExtra("extra_url"))
        }
    }
}
