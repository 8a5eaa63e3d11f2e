package com.lornera.app.v3.info

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.console.agri.composeNodes
import com.lornera.app.v3.console.agri.waitForText
import com.lornera.app.v3.screenTexts
import com.lornera.app.v3.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Messages: the info screen shows its four tabs, the empty conversation list of the IM stand-in, a search that finds
 * nothing, and the console, mall and system messages behind their tabs.
 */
@RunWith(RobolectricTestRunner::class)
class InfoScreenTest {

    @Test
    fun infoScreenShowsTabsConversationsSearchAndTheConsoleMallAndSystemMessages() {
        Start.pointAtThisMachine()
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        settle()
        val texts = screenTexts(activity.window.decorView)
        // Every tab's title must be on screen.
        InfoTab.entries.forEach { assertTrue("${it.title} in $texts", it.title in texts) }
        assertTrue(texts.toString(), "暂无会话" in texts)

        // The provider returns the activity's own view model, the one the screen observes.
        val vm = ViewModelProvider(activity)[InfoViewModel::class.java]
        // The search is driven through the view model rather than through the field.
        vm.activateSearch()
        vm.updateSearchKeyword("农场")
        val found = activity.waitForText("没有找到相关会话")
        assertTrue(found.toString(), "没有找到相关会话" in found)
        val shown = screenTexts(activity.window.decorView)
        assertTrue(shown.toString(), "农场" in shown && "取消" in shown)
        assertTrue(vm.isSearchActive.value)
        assertTrue(vm.searchResults.value.isEmpty())

        // each tab shows its page's messages
        mapOf("控制台消息" to "土壤传感器 A1", "商城消息" to "订单已发货", "系统消息" to "系统维护通知").forEach { (tab, first) ->
            val node = activity.composeNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tab } }
            // The tab's text node may not be clickable itself, so the nearest clickable ancestor
            // is clicked. Throws if none exists.
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            val page = activity.waitForText(first)
            assertTrue("$tab: $page", first in page)
        }
    }
}
