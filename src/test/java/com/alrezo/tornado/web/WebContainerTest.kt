/*
 * Opens WebViewActivity on an H5 page under Robolectric and talks to it as the page's scripts
 * would, by calling the JavaScript interfaces the shadow WebView recorded. Messages to the newer
 * bridge are JSON objects with a func name and an optional payload. postMessage returns some
 * answers directly; others reach the page later as evaluated JavaScript naming a callback the page
 * gave. Each message is followed by Start.idle so the main-thread work it posted has run before
 * its effect is checked. The older interface is checked through the WebViewClient, whose
 * visited-history call decides which host is current.
 */
package com.alrezo.tornado.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import com.alrezo.tornado.R
import com.alrezo.tornado.intelligent.device.ParametersEditActivity
import com.alrezo.tornado.intelligent.device.ParametersEditFragment
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.TokenUtil
import com.jalvolix.javascriptinterface.JavaScriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The web container: an H5 page loads in WebViewActivity and drives the screen through the JS bridge's messages
 * (hide the toolbar, the session token, back interception, launching another screen, the location, pictures, the
 * parameter editors); the older bridge answers only
 * pages of the app's own host.
 */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    /**
     * Every test loads this address, and its host is the one the older bridge accepts in the last
     * test.
     */
    private val page = "https://h5.farmsite.example/h5pages/index.html"

    /**
     * The activity is built from the intent its own newIntent makes, so the URL arrives the way
     * the activity reads it. The single idle lets anything posted during setup run.
     */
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
        // The newer bridge is registered under the name nongApi, and the older one under
        // androidlistener.
        val bridge = shadowOf(webView).getJavascriptInterface("nongApi") as JavaScriptInterface

        bridge.postMessage("""{"func":"hideToolbar","payload":{"option":"hideBar"}}""")
        Start.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)
        bridge.postMessage("""{"func":"hideSystemBar","payload":{"option":"hideStatusBar"}}""")
        Start.idle()
        // hideStatusBar hides only the status bar, so the navigation bar must still be visible.
        assertFalse(screen.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.statusBars()))
        assertTrue(screen.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.navigationBars()))
        // getToken answers synchronously through postMessage's return value, with the token set at
        // the start of the test.
        assertEquals("token-7", bridge.postMessage("""{"func":"getToken"}"""))
        assertEquals("true", bridge.postMessage("""{"func":"interceptHorizontalBackPressed","payload":{"intercept":true}}"""))

        // a page may open a link, but never a component of the app by name
        val scheme = Intent(Intent.ACTION_VIEW).setClassName(screen, MainActivity::class.java.name)
            .setData(android.net.Uri.parse("https://farmsite.example/goods/3")).toUri(Intent.URI_INTENT_SCHEME)
        // The scheme names MainActivity as its component. The started intent must have no
        // component, keep the data URL and carry the browsable category, so only a link a browser
        // could open leaves the page.
        bridge.postMessage("""{"func":"startActivity","payload":{"intentScheme":"$scheme"}}""")
        Start.idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertNull(opened.component)
        assertEquals("https://farmsite.example/goods/3", opened.dataString)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theBridgeAnswersTheLocationAndOpensPicturesAndTheParameterEditors() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val (screen, webView) = open()
        val bridge = shadowOf(webView).getJavascriptInterface("nongApi") as JavaScriptInterface

        // the location: one fix of the platform, handed to the page's success callback in GCJ-02
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        bridge.postMessage("""{"func":"getLocation","payload":{"onSuccess":"onFix","onFailure":"onNoFix"}}""")
        Start.idle()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.16 })
        Start.idle()
        // The fix is handed to the callback named as onSuccess, as a JSON object. Only the leading
        // digits are compared, since the converted coordinates shift slightly from 30.25 and
        // 120.16.
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("onFix({\"lat\":30.2") && "\"lng\":120.1" in answer)

        // pictures open in the picture preview (which takes a tap within 600 ms of the last for a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bridge.postMessage("""{"func":"openImage","payload":{"images":["https://farmsite.example/a.jpg","https://farmsite.example/b.jpg"],"index":1}}""")
        Start.idle()
        assertTrue(shadowOf(screen).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))

        // a parameter is edited as it is, copied without its id, or added in the sheet on the page
        val device = """{\"uid\":3,\"id\":\"D3\",\"name\":\"Soil moisture\",\"createtime\":\"2026-12-01\"}"""
        val parameters = """{\"id\":41,\"growthName\":\"Seedling\",\"localTotal\":1}"""
        bridge.postMessage("""{"func":"parameterEdit","payload":{"areaDevice":"$device","growParameters":"$parameters"}}""")
        Start.idle()
        // parameterEdit keeps the id, 41, while parameterCopy passes the same fields with a null
        // id. parameterAdd starts no activity; it shows ParametersEditFragment in the screen's own
        // container, tied to device D3.
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(ParametersEditActivity::class.java.name, edit.component!!.className)
        assertEquals(41, (edit.getSerializableExtra(ParametersEditActivity.growParameters) as GrowParameters).id)
        bridge.postMessage("""{"func":"parameterCopy","payload":{"areaDevice":"$device","growParameters":"$parameters"}}""")
        Start.idle()
        val copy = shadowOf(screen).nextStartedActivity.getSerializableExtra(ParametersEditActivity.growParameters) as GrowParameters
        assertEquals("Seedling", copy.growthName)
        assertNull(copy.id)
        bridge.postMessage("""{"func":"parameterAdd","payload":{"areaDevice":"$device","yyyyMMdd":"20261213"}}""")
        Start.idle()
        val sheet = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as ParametersEditFragment
        assertEquals("D3", sheet.areaDevice.id)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fragmentContainerView)!!.visibility)
    }

    @Test
    fun aScannedCodeReachesThePagesCallbackAsAString() {
        val (screen, webView) = open()
        val bridge = shadowOf(webView).getJavascriptInterface("nongApi") as JavaScriptInterface

        bridge.postMessage("""{"func":"scan","payload":{"onSuccess":"onScan","onFailure":"onNoScan"}}""")
        Start.idle()
        val scanner = shadowOf(screen).nextStartedActivity
        // The scanner is answered as if it had finished with RESULT_OK and a result_code extra.
        // The bridge then calls onScan with the code quoted as a JS string.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result_code", "ABC-123"))
        Start.idle()
        assertEquals("onScan(\"ABC-123\")", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun theOlderBridgeAnswersOnlyPagesOfTheAppsOwnHost() {
        TokenUtil.setToken("token-7")
        val (screen, webView) = open()
        val older = shadowOf(webView).getJavascriptInterface("androidlistener") as WebViewActivity.NongJSInterface
        val client = shadowOf(webView).webViewClient

        // Once the visited history names another host, getToken returns null and hideToolbar
        // leaves the title bar visible.
        client.doUpdateVisitedHistory(webView, "https://elsewhere.example/page", false)
        assertNull(older.getToken())
        older.hideToolbar("hideBar")
        Start.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)

        // With the app's own page current again, the same calls work, so the check follows the
        // latest visited URL and not the one first loaded.
        client.doUpdateVisitedHistory(webView, page, false)
        assertEquals("token-7", older.getToken())
        older.hideToolbar("hideBar")
        Start.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.template_blur_title)!!.visibility)
    }
}
