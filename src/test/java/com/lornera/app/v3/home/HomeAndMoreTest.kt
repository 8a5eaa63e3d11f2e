/*
 * Tests the home page's data, the platform notices screen, the city chooser and the update parser
 * against BackendStandIn, started on a temp file of replies keyed by path. The companion starts it
 * once, on first use of port. Before each test, pointHere sets the start.port property and points
 * Start at this machine. View model calls run inside runBlocking. Screens are built by Robolectric
 * and polled with settle and screenTexts until a wanted text shows.
 */
package com.lornera.app.v3.home

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.PlatformAboutActivity
import com.alrezo.tornado.uiv2.UpdateParser
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.lornera.app.v3.console.agri.composeNodes
import com.lornera.app.v3.console.home.Home2025ViewModel
import com.lornera.app.v3.screenTexts
import com.lornera.app.v3.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The home page's spread (scenes and solutions), the weather of a chosen city and the city chooser, the platform notices
 * of the more screen and the update check of the main screen; one stand-in for the class.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndMoreTest {

    companion object {
        /** The city list: ten cities under A, twelve under B and ten under C, more than a screen holds. */
        private val cities = listOf(
            "A" to "Aba Akesu Alashan Aletai Ali Ankang Anqing Anshan Anshun Anyang",
            "B" to "Baicheng Baise Baishan Baiyin Baoding Baoji Baoshan Baotou Bazhong Beihai Beijing Bengbu",
            "C" to "Cangzhou Changchun Changde Changsha Changzhi Changzhou Chaozhou Chengde Chengdu Chenzhou",
        ).flatMap { (initial, names) -> names.split(" ").map { it to initial } }
            .mapIndexed { id, (name, initial) -> """{"id": $id, "name": "$name", "pinyinInitials": "$initial"}""" }

        /**
         * Lazy, so the server starts once, on the first test's pointHere, and every later test of
         * the class reuses its port.
         */
        private val port: Int by lazy {
            // The replies file is removed when the JVM exits.
            val records = File.createTempFile("home", ".json").apply {
                deleteOnExit()
                writeText(
                    """{"/app/adv/getAdv.do": {"content": [{"title": "Greenhouse cameras"}]},
                     "/app/sysArticle/getArticleList.do": {"content": [{"title": "Tea tracing", "keyID": 12}]},
                     "/weather/qweather/weather/now": {"content": {"temp": "18"}, "ext": {"location": {"adm2": "Shanghai", "name": "Shanghai"}}},
                     "/app/address/getCityList.do": {"content": {"hotCities": [], "cities": [${cities.joinToString()}]}}}"""
                )
            }
            BackendStandIn(records).start()
        }
    }

    @Before
    fun pointHere() {
        // The port property is set before Start.pointAtThisMachine is called, at the start of
        // every test.
        System.setProperty("start.port", port.toString())
        Start.pointAtThisMachine()
    }

    @Test
    fun theSpreadListsTheScenesAndSolutionsAndAChosenCitysWeatherIsAskedByItsName() = runBlocking {
        val model = Home2025ViewModel()
        assertEquals(listOf("Greenhouse cameras"), model.getMonitorInfos().getOrThrow().map { it.title })
        assertEquals(listOf("Tea tracing"), model.getArticleList().getOrThrow().map { it.title })
        // Weather is asked with no location and only the city's name.
        val weather = model.weatherNow(null, "Shanghai").getOrThrow()
        assertEquals("18", weather.content!!.temp)
        assertEquals("Shanghai", weather.ext!!.location!!.name)
    }

    @Test
    fun thePlatformNoticesListTheArticlesOfTheirType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlatformAboutActivity::class.java)
            .putExtra("title", "平台公告").putExtra("articleType", "4")
        val screen = Robolectric.buildActivity(PlatformAboutActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Up to 60 settles with 50 ms of real sleep between them, stopping once the article title
        // shows.
        for (i in 1..60) {
            settle()
            texts = screenTexts(screen.window.decorView)
            if ("Tea tracing" in texts) break
            Thread.sleep(50)
        }
        assertTrue("$texts", texts.containsAll(listOf("平台公告", "Tea tracing")))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the index bar's letters all fit beside the list
    fun theCityChooserDownloadsTheCitiesOverABrokenCacheAndItsLetterBJumpsToTheBCities() {
        // A lone brace is unparsable JSON, so the chooser must download the list instead of
        // reading it.
        File(RuntimeEnvironment.getApplication().cacheDir, "cities.json").writeText("{")
        val chooser = Robolectric.buildActivity(ChooseLocationActivity::class.java).setup().get()
        // Up to 40 settles until the first A city shows.
        for (i in 1..40) {
            settle()
            if ("Aba" in screenTexts(chooser.window.decorView)) break
        }

        // the index bar's B, at the right edge (the list's B header reads B too); a finger's touch on it jumps the list
        val letter = chooser.window.decorView.composeNodes()
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "B" } }
            .maxBy { it.boundsInWindow.left }.boundsInWindow.center
        // A down, then an up, at the letter's center, each with its own time.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val at = SystemClock.uptimeMillis()
            chooser.window.decorView.dispatchTouchEvent(MotionEvent.obtain(at, at, action, letter.x, letter.y, 0))
        }
        settle()
        val texts = screenTexts(chooser.window.decorView)
        assertTrue(texts.toString(), "Baicheng" in texts && "Anyang" !in texts) // Anyang: the last of the A cities
    }

    @Test
    fun theUpdateCheckOffersNoUpdateForStateZeroAndForcesOneForStateTwo() {
        // State 0 means no update, even with a version name and a success result.
        val none = UpdateParser().parseJson("""{"content": {"state": 0, "versionName": "3.6.6"}, "result": "success"}""")!!
        assertFalse(none.isHasUpdate)
        // State 2 with no result field still parses and marks the update both present and forced.
        val forced = UpdateParser().parseJson("""{"content": {"state": 2, "versionName": "3.7.0", "installUrl": "http://localhost/app.apk"}}""")!!
        assertTrue(forced.isHasUpdate)
        assertTrue(forced.isForce)
        assertEquals("3.7.0", forced.versionName)
    }
}
