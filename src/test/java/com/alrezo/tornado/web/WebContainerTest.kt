package com.alrezo.tornado.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.alrezo.tornado.R
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.TokenUtil
import com.jalvolix.javascriptinterface.JavaScriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web container: an H5 page loads in WebViewActivity and drives the screen through the JS bridge's messages
 * (hide the toolbar, the session token, back interception, launching another screen); the older bridge answers only
 * pages of the app's own host.
 */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    private val page = "https://h5.farmsite.example/h5pages/index.html"

    private fun open(): Pair<WebViewActivity, WebView> {
        val intent = WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), page)
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        Start.idle()
        return screen to screen.findViewById(R.id.webView)!!
    }

    @Test
    fun anH5PageDrivesTheScreenThroughTheBridge() {
        TokenUtil.setToken("token-7")
        val (screen, webView) = open()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("nongApi") as JavaScriptInterface

        bridge.postMessage("""{"func":"hideToolbar","payload":{"option":"hideBar"}}""")
        Start.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)
        assertEquals("token-7", bridge.postMessage("""{"func":"getToken"}"""))
        assertEquals("true", bridge.postMessage("""{"func":"interceptHorizontalBackPressed","payload":{"intercept":true}}"""))

        // a page may open a link, but never a component of the app by name
        val scheme = Intent(Intent.ACTION_VIEW).setClassName(screen, MainActivity::class.java.name)
            .setData(android.net.Uri.parse("https://farmsite.example/goods/3")).toUri(Intent.URI_INTENT_SCHEME)
        bridge.postMessage("""{"func":"startActivity","payload":{"intentScheme":"$scheme"}}""")
        Start.idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertNull(opened.component)
        assertEquals("https://farmsite.example/goods/3", opened.dataString)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theOlderBridgeAnswersOnlyPagesOfTheAppsOwnHost() {
        TokenUtil.setToken("token-7")
        val (screen, webView) = open()
        val older = shadowOf(webView).getJavascriptInterface("androidlistener") as WebViewActivity.NongJSInterface
        val client = shadowOf(webView).webViewClient

        client.doUpdateVisitedHistory(webView, "https://elsewhere.example/page", false)
        assertNull(older.getToken())
        older.hideToolbar("hideBar")
        Start.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)

        client.doUpdateVisitedHistory(webView, page, false)
        assertEquals("token-7", older.getToken())
        older.hideToolbar("hideBar")
        Start.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)
    }
}
