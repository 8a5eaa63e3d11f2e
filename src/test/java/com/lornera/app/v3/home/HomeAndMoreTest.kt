package com.lornera.app.v3.home

import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.UpdateParser
import com.lornera.app.v3.console.home.Home2025ViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The home page's spread (scenes and solutions) and the update check of the main screen. */
@RunWith(RobolectricTestRunner::class)
class HomeAndMoreTest {

    private fun <T> withBackend(records: String, job: suspend () -> T): T = runBlocking {
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(records) }
        val backend = BackendStandIn(file)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            job()
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theSpreadListsTheScenesAndSolutions() = withBackend(
        """{"/app/adv/getAdv.do": {"content": [{"title": "Greenhouse cameras"}]},
          "/app/sysArticle/getArticleList.do": {"content": [{"title": "Tea tracing"}]}}"""
    ) {
        val model = Home2025ViewModel()
        assertEquals(listOf("Greenhouse cameras"), model.getMonitorInfos().getOrThrow().map { it.title })
        assertEquals(listOf("Tea tracing"), model.getArticleList().getOrThrow().map { it.title })
    }

    @Test
    fun theUpdateCheckOffersNoUpdateForStateZeroAndForcesOneForStateTwo() {
        val none = UpdateParser().parseJson("""{"content": {"state": 0, "versionName": "3.6.6"}, "result": "success"}""")!!
        assertFalse(none.isHasUpdate)
        val forced = UpdateParser().parseJson("""{"content": {"state": 2, "versionName": "3.7.0", "installUrl": "http://localhost/app.apk"}}""")!!
        assertTrue(forced.isHasUpdate)
        assertTrue(forced.isForce)
        assertEquals("3.7.0", forced.versionName)
    }
}
