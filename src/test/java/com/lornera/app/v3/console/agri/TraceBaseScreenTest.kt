/*
 * Drives the store screen end to end under Robolectric with native graphics. Each test serves
 * canned JSON replies by path from a LocalBackend and signs a user in through fengViewModel. It
 * then calls nav2Feature with the store permission on a bare Activity and builds TraceBaseActivity
 * from the intent that call started. The tests find Compose semantics nodes by text, toggle state
 * or position and invoke their actions directly, pumping the app with Start.idle until the
 * expected requests or texts appear. The assertions read the backend's recorded request lines, the
 * view model's list and a bitmap drawn from the window.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.traceability.base.TraceBaseActivity
import com.lornera.app.v3.console.agri.traceability.base.TraceBaseViewModel
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Trace base job: the console's store entry lists the backend's stores with their address, and a row's switch turns a store off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceBaseScreenTest {

    /**
     * The status reply carries valid -1 so the row's field can be checked after the switch. The
     * list reply gives one store, whose address and phone are expected on one line joined by two
     * spaces.
     */
    @Test
    fun consoleEntryListsTheStoresAndARowsSwitchTurnsItOff() {
        LocalBackend(
            mapOf(
                "/agri/trace/bases/41/status" to """{"status":200,"message":"Ok","content":
                    {"id":41,"createtime":"2026-03-01","updatetime":"2026-03-02","valid":-1,"tenantId":9,"info":{"name":"西湖门店"}}}""",
                "/agri/trace/bases" to """{"status":200,"message":"Ok","content":[
                    {"id":41,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,
                     "info":{"type":"store","name":"西湖门店","tel":"0571-8800","storeAddress":"杭州市西湖区龙井路1号"}}]}""",
            )
        ).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            // A plain Activity is enough to call nav2Feature on; the screen it asks for is read
            // back from Robolectric's record of started activities rather than launched.
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.base.store", name = "宣传门店"))
            // nextStartedActivity takes the intent off the shadow's queue, so it is read once and
            // kept for building the screen.
            val intent = shadowOf(console).nextStartedActivity
            assertEquals(TraceBaseActivity::class.java.name, intent.component!!.className)

            val screen = Robolectric.buildActivity(TraceBaseActivity::class.java, intent).setup().get()
            val texts = screen.waitForText("西湖门店")
            assertTrue("$texts", texts.containsAll(listOf("西湖门店", "杭州市西湖区龙井路1号  0571-8800")))
            // startsWith lets further query parameters follow the store type filter in the
            // recorded line.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /agri/trace/bases?type=store") })

            // single fails the test unless exactly one toggleable node is on screen, so the one
            // store must render exactly one switch.
            val storeSwitch = screen.composeNodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            // Invoking OnClick directly skips touch dispatch; the POST goes out later, so the loop
            // below runs at most 40 idles, stopping as soon as any POST is recorded.
            storeSwitch.config[SemanticsActions.OnClick].action!!.invoke()
            var rounds = 0
            while (backend.requests.none { it.startsWith("POST") } && rounds++ < 40) Start.idle()
            // last() must be that POST, and its recorded body carries action=-1 for turning the
            // store off.
            assertEquals("POST /agri/trace/bases/41/status action=-1", backend.requests.last())
            // the backend's answer is kept on the row, and the screen settles: a recomposition left pending
            // at the end would be dropped with the looper and stall the next test's screen
            val row = ViewModelProvider(screen)[TraceBaseViewModel::class.java].list.value!!.single()
            // row is the very object held in the list, so this loop only ends early if the app
            // updates valid on that same instance with the status reply's -1.
            rounds = 0
            while (row.valid != -1 && rounds++ < 40) Start.idle()
            Start.idle()
            assertEquals(-1, row.valid)
        }
    }

    /**
     * The map itself is handed to the backend and an entry is swapped later, so the new reply only
     * applies if LocalBackend reads this map at request time.
     */
    @Test
    fun cancellingASearchThatFoundNoStoreShowsTheStoresAgain() {
        val replies = mutableMapOf("/agri/trace/bases" to """{"status":200,"message":"Ok","content":[
            {"id":41,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"type":"store","name":"西湖门店"}}]}""")
        LocalBackend(replies).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.base.store", name = "宣传门店"))
            val screen = Robolectric.buildActivity(TraceBaseActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("西湖门店")

            // the search button stands right of the title; the search finds no store
            val title = screen.composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "宣传门店" } }.boundsInWindow
            // last() picks the search button: of the clickable nodes on the title's row right of
            // it, the add test takes the first and this test the last.
            screen.composeNodes().last { SemanticsActions.OnClick in it.config && it.boundsInWindow.center.y in title.top..title.bottom && it.boundsInWindow.left >= title.right }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The empty reply is put in place only after the list has shown the store, so just the
            // keyword search comes back empty.
            replies["/agri/trace/bases"] = """{"status":200,"message":"Ok","content":[]}"""
            screen.waitForText("取消")
            // The first node that accepts SetText is the search field that opened with the cancel
            // text.
            val field = screen.composeNodes().first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("灵隐"))
            // Idling between typing and submitting lets the text change settle before the IME
            // action runs.
            Start.idle()
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
            // Arguments are evaluated left to right, so waitForText awaits the empty notice before
            // the requests are checked for a keyword parameter.
            assertTrue(screen.waitForText("暂无数据").toString(), backend.requests.any { "keyword=" in it })

            // The list reply is still empty here, so the store can reappear only from data the
            // screen kept; a fresh fetch would return the empty list.
            screen.composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "取消" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val texts = screen.waitForText("西湖门店")
            assertTrue("$texts", "西湖门店" in texts && "暂无数据" !in texts)
        }
    }

    /**
     * Unlike the other tests, the permission carries curd "c", and this test expects an add button
     * beside the title.
     */
    @Test
    fun theEmptyPhotoSlotOfANewStoreShowsItsGreenDashedOutlineOverTheGreyFill() {
        LocalBackend(
            mapOf("/agri/trace/bases" to """{"status":200,"message":"Ok","content":[
                {"id":41,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"type":"store","name":"西湖门店"}}]}""")
        ).use {
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.base.store", curd = "c", name = "宣传门店"))
            val screen = Robolectric.buildActivity(TraceBaseActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("西湖门店")

            // the add button stands first right of the title; the new store's form opens with no photo
            val title = screen.composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "宣传门店" } }.boundsInWindow
            // first() takes the add button, the first clickable node on the title's row right of
            // it.
            screen.composeNodes().first { SemanticsActions.OnClick in it.config && it.boundsInWindow.center.y in title.top..title.bottom && it.boundsInWindow.left >= title.right }
                .config[SemanticsActions.OnClick].action!!.invoke()
            screen.waitForText("门店照片（可选）")
            // Advancing the main looper's clock a full second lets timed work posted while the
            // form opened run before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Start.idle()

            // the photo slot is the square that takes a tap under its label
            val label = screen.composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "门店照片（可选）" } }.boundsInWindow
            // The slot is the first clickable node below the label whose bounds are exactly
            // square.
            val slot = screen.composeNodes().first {
                SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= label.bottom && it.boundsInWindow.width == it.boundsInWindow.height
            }.boundsInWindow
            val decor = screen.window.decorView
            // The whole decor view is drawn, so pixels can be read in window coordinates matching
            // boundsInWindow.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // along the middle of the slot's top edge, away from its round corners, the outline's dashes tint the grey fill green
            val margin = (15 * screen.resources.displayMetrics.density).toInt()
            // Two pixel rows, the top and the one under it, are sampled; if the slot is narrower
            // than two margins the range is empty and the assertion fails.
            val pixels = (slot.left.toInt() + margin until slot.right.toInt() - margin).flatMap { x ->
                (slot.top.toInt()..slot.top.toInt() + 1).map { y -> bitmap.getPixel(x, y) }
            }
            // A pixel counts as green when its green channel exceeds red by more than 20: grey
            // (200,200,200) gives 0, while (120,180,120) gives 60 and passes.
            assertTrue("$slot", pixels.any { Color.green(it) - Color.red(it) > 20 })
            Start.idle()
        }
    }
}
