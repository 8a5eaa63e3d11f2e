package com.lornera.app.v3.console.agri

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alrezo.tornado.start.Start
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The valve list's group filter and keyword search: the picked group and the typed keyword go into the list's query. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveListFilterTest {

    /**
     * True when the node or any descendant has a text entry equal to text.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /**
     * True when the node or a descendant carries any text; icon-only buttons give false.
     */
    private fun SemanticsNode.holdsText(): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() || children.any { it.holdsText() }

    @Test
    fun aPickedGroupAndATypedKeywordFilterTheList() {
        LocalBackend(
            mapOf(
                "/agri/device/groups" to """{"status":200,"message":"Ok","content":[{"id":3,"createtime":"2026-04-02",
                    "updatetime":"2026-04-02","valid":1,"tenantId":9,"info":{"permissionId":"agri.device.thing.valveysiot",
                    "name":"东区分组"},"devicesId":[501]}]}""",
                "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[{"id":501,"createtime":"2026-04-01",
                    "updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},
                    "simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}}]}""",
            )
        ).use { backend ->
            val intent = YsiotValveActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, intent).setup().get()
            // The group name is waited for first so the filter chips exist before the row is
            // checked.
            assertTrue(screen.waitForText("东区分组").toString(), "东区灌溉阀" in screen.waitForText("东区灌溉阀"))

            // The group 东区分组 has id 3, which the query below must carry as groupID.
            screen.composeNodes().last { SemanticsActions.OnClick in it.config && it.holds("东区分组") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            var rounds = 0
            // Polls at most 40 idle rounds; the assertion then reports the recorded requests.
            while ("GET /agri/device/thing/ysiot?type=valve&groupID=3&page=1" !in backend.requests && rounds++ < 40) Start.idle()
            assertTrue(backend.requests.toString(), "GET /agri/device/thing/ysiot?type=valve&groupID=3&page=1" in backend.requests)

            // The search button (the top bar's right-most button without a text) opens the search field
            val chips = screen.composeNodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "全部" } }.boundsInWindow
            // maxBy left picks the right-most text-less button; another text-less button to its
            // right, or a moved chip row, would pick the wrong one.
            screen.composeNodes().filter { SemanticsActions.OnClick in it.config && !it.holdsText() && it.boundsInWindow.bottom <= chips.top }
                .maxBy { it.boundsInWindow.left }.config[SemanticsActions.OnClick].action!!.invoke()
            Start.idle()
            // The typed keyword joins the group filter rather than replacing it, and the page
            // restarts at 1.
            screen.composeNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("东区"))
            // The keyword appears percent-encoded in the query.
            val searched = "GET /agri/device/thing/ysiot?type=valve&groupID=3&keyword=%E4%B8%9C%E5%8C%BA&page=1"
            rounds = 0
            while (searched !in backend.requests && rounds++ < 40) Start.idle()
            assertTrue(backend.requests.toString(), searched in backend.requests)
        }
    }
}
