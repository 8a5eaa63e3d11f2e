package com.lornera.app.v3.info

import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Messages: the info screen shows its four tabs, the empty conversation list of the IM stand-in, and a search that finds nothing. */
@RunWith(RobolectricTestRunner::class)
class InfoScreenTest {

    @Test
    fun infoScreenShowsTabsConversationsAndSearch() {
        Start.pointAtThisMachine()
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        Start.idle()
        val texts = screenTexts(activity.window.decorView)
        InfoTab.entries.forEach { assertTrue("${it.title} in $texts", it.title in texts) }
        assertTrue(texts.toString(), "暂无会话" in texts)

        val vm = ViewModelProvider(activity)[InfoViewModel::class.java]
        vm.activateSearch()
        vm.updateSearchKeyword("农场")
        Start.idle()
        assertTrue(vm.searchResults.value.isEmpty())
        assertTrue(screenTexts(activity.window.decorView).toString(), "没有找到相关会话" in screenTexts(activity.window.decorView))
    }
}
