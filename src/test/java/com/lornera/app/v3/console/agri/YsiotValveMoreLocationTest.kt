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
import android.content.Intent
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.web.WebViewActivity

/**
 * Valve more-page job: a valve's location is picked on the map picker and saved with its address and coordinates, and
 * cleared from its map picture (empty coordinates).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveMoreLocationTest {

    /**
     * A node labelled only by a content description also counts, not just visible text.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } || children.any { it.holds(text) }

    /**
     * Waits up to 40 rounds of 100 ms for a clickable node holding text; if it never comes, last
     * throws.
     */
    private fun Activity.clickNodeHolding(text: String) {
        var rounds = 0
        while (composeNodes().none { SemanticsActions.OnClick in it.config && it.holds(text) } && rounds++ < 40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        composeNodes().last { SemanticsActions.OnClick in it.config && it.holds(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    /**
     * Matches the whole entry, body included, so a different body fails the wait.
     */
    private fun LocalBackend.waitFor(request: String) {
        var rounds = 0
        while (request !in requests && rounds++ < 40) Start.idle()
        assertTrue(requests.toString(), request in requests)
    }

    @Test
    fun aValvesLocationIsPickedOnTheMapAndCleared() {
        LocalBackend(
            mapOf(
                "/agri/device/thing/ysiot/valve/501/config" to """{"status":200,"message":"Ok","content":{"id":501,
                    "createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,
                    "more":{"mapStaticUrl":"http://localhost/map.png"},"simple":{"DevName":"东区灌溉阀","Address":"东区泵房"},"values":[]}}}""",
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
            screen.waitForText("卡信息")

            // The location field opens the map picker, whose site comes back as the activity's result
            screen.clickNodeHolding("位置")
            // The map picker is started for a result, so its site can come back through
            // receiveResult.
            val pick = shadowOf(screen).nextStartedActivityForResult
            assertEquals(WebViewActivity::class.java.name, pick.intent.component!!.className)
            // lat 30.5 and lon 114.25 are the coordinates the saved body must carry.
            val site = Site(formatAddress = "东区", name = "泵房", location = Location(30.5, 114.25))
            // The site travels under the "getAddress" extra.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("getAddress", site))
            // The address is formatAddress followed by name: "东区" + "泵房" = "东区泵房"; coordinates go
            // as strings.
            backend.waitFor("""PUT /agri/device/thing/ysiot/valve/501/config {"address":"东区泵房","lat":"30.5","lon":"114.25"}""")

            screen.clickNodeHolding("清除位置")
            // Clearing sends empty strings for both coordinates and no address.
            backend.waitFor("""PUT /agri/device/thing/ysiot/valve/501/config {"lat":"","lon":""}""")
        }
    }
}
