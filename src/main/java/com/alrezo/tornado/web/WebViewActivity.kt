/*
 * Shows web content in a WebView and lets its pages call native features through two JavaScript
 * bridges. onCreate picks what to load from the intent extras: a URL, an HTML fragment, or a
 * numbered mode that builds an article, map or landscape URL. initView then wires the title bar
 * and bottom sheet and calls initWebView, which configures the view, registers the clients and
 * both bridges, copies cookies in, and finally loads the page. Native code answers pages through
 * `function`, which evaluates `name(params)` on the UI thread. Login, scan and file-pick results
 * return through activity-result launchers, which read callback names from pending payload strings
 * and clear them after every result. Lifecycle and configuration events are also forwarded to the
 * page as calls to same-named page functions.
 */
package com.alrezo.tornado.web

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.drake.channel.sendEvent
import com.drake.softinput.hasSoftInput
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.jalvolix.javascriptinterface.JavaScriptInterface
import com.jalvolix.javascriptinterface.SampleMessage
import com.jalvolix.javascriptinterface.addJavascriptInterface
import com.jalvolix.javascriptinterface.evaluateScript
import com.mob.pushsdk.MobPush
import com.lornera.android.nongapi.definition.V_0_0_1
import com.lornera.android.nongapi.definition.V_0_0_5
import com.lornera.android.nongapi.helper.getGson
import com.lornera.android.nongapi.helper.JsCallback
import com.lornera.app.moshi.fromJson
import com.lornera.app.v3.console.common.mimeTypeFilter
import com.lornera.myktx.TAG
import com.lornera.myktx.compatColor
import com.lornera.myktx.dp2px
import com.lornera.myktx.ifNotEmptyLet
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.printlnDebug
import com.rename.materialdialogs.DialogAction
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityWebviewBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.model.http.getCookieCache
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.DeviceUtil
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.copy
import com.alrezo.tornado.utils.gcj02
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.utils.requestLocation
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.web.jscallback.ForRadius
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import io.reactivex.rxjava3.disposables.Disposable

import java.io.Serializable

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.jsoup.Jsoup

class WebViewActivity : BaseImmersionActivity() {
    /**
     * Kept so that openDialogWithConfig can return early while a sheet is still showing, instead
     * of stacking a second one.
     */
    private var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null
    /**
     * The first access inflates the layout and installs it as the content view. The first read of
     * binding in onCreate is therefore what puts the views on screen.
     */
    internal val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Assigned in initView. Reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Set by the page through either bridge. While it is true and the screen is landscape, the
     * back callback rotates to portrait instead of navigating back. Mode -3 is excluded from this
     * rule.
     */
    internal var interceptHorizontalBackPressed = false
    /**
     * Starts as the URL extra, or empty when that extra is missing. A positive or negative key id
     * overwrites it, and an empty value makes initWebView render mHtml instead.
     */
    private lateinit var mUrl: String
    private var mTitle: String? = null
    private var mHtml: String? = null
    /**
     * Holds the URL most recently recorded in history. The bridge host checks and the login
     * redirect read this value rather than mUrl, so they follow in-page navigation.
     */
    private var webViewUrl: String? = null
    internal val loadingDialog: MyLoadingDialog by initLoadingDialog()

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar = ImmersionBar.with(this)
            .keyboardEnable(true)
        mImmersionBar.init()
    }

    /**
     * Stays 0 except in mode -3. When it is non-zero, initWebView posts the first loadUrl after
     * that many milliseconds instead of loading at once.
     */
    private var delayLoadMill = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, never null. That empty value is what later
        // selects HTML mode.
        mUrl = intent.getStringExtra(EXTRA_URL).orEmpty()
        mTitle = intent.getStringExtra(EXTRA_TITLE)
        mHtml = intent.getStringExtra(EXTRA_HTML)
        // Selects the mode. A positive id opens an article page, -1 the address-picking map, -2
        // the range simulation map, -3 a fullscreen landscape page, and 0 uses mUrl unchanged.
        val id = intent.getIntExtra(EXTRA_KEY_ID, 0)
        if (id > 0) {
            // The id becomes the keyID query value, for example 42 gives keyID=42. Any URL extra
            // is discarded in this mode.
            mUrl = "https://app.farmsite.example/njf/system_article_index.html?keyID=$id"
        } else if (id == -1) {
            // A soft cast, so a missing location leaves lat and lng empty in the query. The map
            // page then opens without a preset point.
            val location = intent.getSerializableExtra(EXTRA_LOCATION) as? Location
            val latLngEditable = intent.getBooleanExtra("latLngEditable", false)
            // Strips the "/njf/" path segment from the base URL so the map page resolves from the
            // site root. With no location and no flag extra, the query ends in
            // lat=&lng=&latLngEditable=false.
            mUrl =
                "${Constants.getBaseUrl().replace("/njf/", "/")}h5pages/map/index.html?lat=${location?.lat ?: ""}&lng=${location?.lng ?: ""}&latLngEditable=${latLngEditable}"
            // The map modes swap the blurred title for the plain bar. Its top padding equals the
            // status bar height so the bar clears the status bar, and it gets 16dp of bottom
            // padding.
            binding.templateBlurTitle.visibility = View.GONE
            binding.imageViewDot.visibility = View.GONE
            binding.linearLayoutTitleBar.visibility = View.VISIBLE
            binding.linearLayoutTitleBar.setPadding(
                0,
                ImmersionBar.getStatusBarHeight(this),
                0,
                16.dp2px.toInt()
            )
        } else if (id == -2) {
            // A hard cast, so mode -2 requires a Location extra. newIntentForSimulationRange
            // always puts one in; without it, onCreate throws. Only the radius is passed to the
            // page.
            val location = intent.getSerializableExtra(EXTRA_LOCATION) as Location
            mUrl =
                "${Constants.getBaseUrl().replace("/njf/", "/")}h5pages/map/simulate_range.html?radius=${location.radius}"
            binding.templateBlurTitle.visibility = View.GONE
            binding.imageViewDot.visibility = View.GONE
            binding.linearLayoutTitleBar.visibility = View.VISIBLE
            binding.linearLayoutTitleBar.setPadding(
                0,
                ImmersionBar.getStatusBarHeight(this),
                0,
                16.dp2px.toInt()
            )
        } else if (id == -3) {
            binding.templateBlurTitle.visibility = View.GONE
            binding.linearLayoutTitleBarMini.visibility = View.VISIBLE
            // Reuses the bridge method, which posts the orientation change onto the WebView's
            // queue rather than applying it immediately.
            NongJSInterface().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            // the base sets the bar up only after onCreate (onPostCreate): the landscape page needs it here
            initImmersionBar()
            mImmersionBar.transparentNavigationBar().init()
            WindowCompat.getInsetsController(window, window.decorView)
                .hide(WindowInsetsCompat.Type.systemBars())

            // One second, that is 1000 ms, so the first load in landscape mode starts after the
            // rotation has had time to apply.
            delayLoadMill = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        } else {
            // For pages under this prefix, only the more-dot menu is hidden; the rest of the title
            // bar stays.
            if (mUrl.startsWith("https://www.farmsite.example/reactor/")) {
                binding.templateBlurTitle.binding.relativeLayoutMoreDot.visibility = View.GONE
            }
        }
        printlnDebug("mUrl: $mUrl")
        // Runs only after mUrl, mTitle and delayLoadMill are final, because initView and
        // initWebView read all three.
        initView()
        // The checks run in order: landscape interception first, then WebView history, then the
        // default back behaviour.
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = {
                if (interceptHorizontalBackPressed && id != -3 && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Only rotates; the page stays and no history entry is popped. A second back
                    // press, now in portrait, goes on to the history check.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // The callback disables itself before re-dispatching. Without that,
                    // onBackPressed would call this same callback again instead of reaching the
                    // default handler that finishes the activity.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    /**
     * Sets up the bottom sheet, the orientation listener and every title-bar click handler, then
     * hands off to initWebView. Several small buttons only forward their clicks to other views, so
     * each action has a single implementation.
     */
    private fun initView() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.fragmentContainerView)
        // The sheet starts fully open with a 56dp peek height. It cannot be hidden, so it always
        // stays between collapsed and expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 56.dp2px.toInt()
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // The mask and its tip fade with the sheet: slideOffset 0 (collapsed) makes them
            // transparent and 1 (expanded) makes them opaque. They start opaque because the sheet
            // begins expanded.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.imageViewMask.alpha = slideOffset
                binding.textViewMaskTip.alpha = slideOffset
            }
        })
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Stores the raw angle in degrees. No other processing happens here.
                lastOrientation = orientation
            }
        }

        // Goes back in WebView history when it can, otherwise finishes directly. This path does
        // not go through the back dispatcher or its landscape rule.
        binding.templateBlurTitle.binding.imageViewBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        binding.templateBlurTitle.binding.imageViewLeft.setOnClickListener {
            // Closes the page only after the user confirms in the dialog; tapping the negative
            // button just dismisses it.
            MaterialDialog.Builder(this@WebViewActivity)
                .title("温馨提示")
                .content("确定关闭当前页面吗？")
                .positiveColor(compatColor(R.color.black_v1))
                .negativeColor(compatColor(R.color.grey))
                .positiveText("关闭")
                .negativeText("取消")
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
        binding.templateBlurTitle.binding.relativeLayoutMoreDot.setOnClickListener {
            showMoreDialog()
        }
        // With no URL there is only static HTML, so the more-dot menu is turned off.
        if (TextUtils.isEmpty(mUrl)) {
            binding.templateBlurTitle.setUseMoreDot(false)
        }
        if (!TextUtils.isEmpty(mTitle)) {
            binding.templateBlurTitle.setTitleText(mTitle)
        }
        // Tapping the title area scrolls the page back to the top.
        binding.templateBlurTitle.binding.linearLayoutCenter.setOnClickListener {
            binding.webView.scrollTo(0, 0)
        }
        // The dot and the mini dot both forward their click to relativeLayoutMoreDot, which opens
        // the more dialog. The mini close button forwards to cancel, which finishes the activity.
        binding.imageViewDot.setOnClickListener {
            binding.templateBlurTitle.binding.relativeLayoutMoreDot.callOnClick()
        }
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.imageViewDotMini.setOnClickListener {
            binding.imageViewDot.callOnClick()
        }
        binding.imageViewCloseMini.setOnClickListener {
            binding.cancel.callOnClick()
        }
        binding.ok.setOnClickListener {
            // Re-reads the key id from the intent, so the button only acts in the two map modes;
            // in any other mode it does nothing.
            val keyId = intent.getIntExtra(EXTRA_KEY_ID, 0)
            when (keyId) {
                -1 -> {
                    // Asks the page to report its selection and names the native callback it
                    // should answer. jsCallbackForGetAddress() with no payload returns its own
                    // name, which assembleJsParams wraps as {"func":"jsCallbackForGetAddress"}.
                    // The page then calls getAddress with that object and replies through
                    // nongApiJSI under the same func name.
                    function("getAddress", jsCallbackForGetAddress()?.assembleJsParams())
                }

                -2 -> {
                    // Same handshake as the address flow, but the page replies under
                    // jsCallbackForRadius.
                    function(
                        "getRadiusAndPosition",
                        jsCallbackForRadius()?.assembleJsParams()
                    )
                }
            }
        }
        initWebView()
    }

    /**
     * Configures the WebView, installs its clients and both bridges, copies cookies in, and only
     * then starts loading. The cookies must be in place before the first request goes out.
     */
    private fun initWebView() {
        binding.webView.settings.setBuiltInZoomControls(false)
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.setDisplayZoomControls(false)
        binding.webView.settings.setDomStorageEnabled(true) // 设置DOM Storage
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setBlockNetworkImage(false)
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.loadsImagesAutomatically = true // 支持自动加载图片
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //https页面可加载http图片等，不加载http脚本
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存模式
        // Browser geolocation is off; pages get positions through the bridges' getLocation, which
        // asks for the permissions itself.
        binding.webView.settings.setGeolocationEnabled(false)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                if (binding.templateBlurTitle.isCanBack) {
                    binding.webView.canGoBack()
                }
                // The bar follows the load progress and hides once it reaches 100. onPageStarted
                // shows it again for the next navigation.
                if (newProgress <= 100) {
                    binding.processBar.progress = newProgress
                    if (newProgress == 100) {
                        binding.processBar.visibility = View.GONE
                    }
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                if (!TextUtils.isEmpty(mUrl)) {
                    binding.templateBlurTitle.setTitleText(title)
                }
            }

            // Stores the WebView's callback and opens the system picker with a comma-separated
            // MIME filter. Returning true means this code must call the callback; both result
            // branches do, with either one Uri or null. A new chooser replaces any stored
            // callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                pickFileCallback = filePathCallback

                launcherForPickFile2.launch(fileChooserParams.mimeTypeFilter())
                return true
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Records every navigation, including in-page ones. This is the only place
                // webViewUrl is written.
                webViewUrl = url
                // Reaching the console login page starts the app's login screen with source 1.
                // launcherForLogin then reloads or jumps to the page's return_url.
                if (webViewUrl?.startsWith("https://console.farmsite.example/v1/login") == true) {
                    /**
                     *  标记登录来源
                     *  0：default
                     *  1：console来源
                     */
                    launcherForLogin.launch(LoginV2Activity.newIntent(this@WebViewActivity, 1))
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun onPageStarted(webView: WebView, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                binding.processBar.visibility = View.VISIBLE
            }

            // about:blank closes the activity. Any scheme other than http or https is handed to
            // the system as ACTION_VIEW, so a tel: link opens the dialer. If no app can handle it,
            // the exception is printed and the default handling runs instead.
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                webResourceRequest: WebResourceRequest
            ): Boolean {
                try {
                    if ("about:blank" == webResourceRequest.url.toString()) {
                        finish()
                        return true
                    }
                    if (!OUTSIDE_SCHEMES.contains(webResourceRequest.url.scheme)) {
                        val intent = Intent(Intent.ACTION_VIEW, webResourceRequest.url)
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                if (!TextUtils.isEmpty(url)) {
                    // Copies the loaded page's title into the title bar. onReceivedTitle does the
                    // same earlier when the page reports a title.
                    binding.templateBlurTitle.setTitleText(webView.title.toString())
                }
                binding.processBar.progress = 100
                // Posted so the bar can draw at 100 before it disappears.
                binding.processBar.post {
                    binding.processBar.visibility = View.GONE
                }
                // Both injections test mUrl, the URL the activity was started with. So they run
                // after every page finish in that activity, not only on the first page.
                if (mUrl.startsWith("https://openauth.ys7.com/trust/device")) {
                    binding.webView.evaluateScript(
                        """
                        javascript:var head = document.getElementsByTagName('head')[0];
                        var script = document.createElement('script');
                        script.type = 'text/javascript';
                        script.src = 'https://www.farmsite.example/test/invoke.js';
                        head.appendChild(script);
                    """.trimIndent()
                    )
                }
                if (mUrl.contains("erp.ysiot.net/cfg-things")) {
                    binding.webView.evaluateScript(
                        """
                        javascript:var head = document.getElementsByTagName('head')[0];
                        var style = document.createElement('style');
                        // style.innerText = '.status {width: 50px;} .top-title{order: 3;} .content{padding-right:200px;}'
                        style.innerText = '.content{padding-right:100px;}'
                        head.appendChild(style);
                    """.trimIndent()
                    )
                }
            }

            override fun onReceivedError(
                webView: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                LLog.d(TAG, "onReceivedError")
            }

            override fun onReceivedHttpError(
                webView: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(webView, request, errorResponse)
                LLog.d(TAG, "onReceivedHttpError")
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }
        }
        // The legacy bridge, which pages reach as window.androidlistener. The second bridge takes
        // its name and version from nongApiImpl.
        binding.webView.addJavascriptInterface(
            NongJSInterface(),
            "androidlistener"
        )

        binding.webView.addJavascriptInterface(nongApiJSI)


        // Runs before any load so the first request already carries the session cookies.
        refreshCookie()

        if (TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(mHtml)) {
                // HTML mode: parse the fragment, zero the body margin and padding, and rewrite
                // image sources before rendering.
                val doc = Jsoup.parse(mHtml!!)
                doc.body().attr("style", "margin:0;padding:0")
                val eles = doc.select("img")
                for (i in 0 until eles.size) {
                    val element = eles[i]
                    val url = element.attr("src")
                    if (!TextUtils.isEmpty(url)) {
                        val uri = Uri.parse(url)
                        val string = "${uri.host}"
                        // Only images on the site's own domain are rewritten, and hosts beginning
                        // with image2 or download are left alone. A matching image keeps its path
                        // but moves to the image2 host with !sm600nw appended. An image path of
                        // /a/b.jpg thus ends as /a/b.jpg!sm600nw on image2.
                        if (string.contains("farmsite.example")) {
                            if (!string.startsWith("image2") && !string.startsWith("download")) {
                                element.attr("src", "https://image2.farmsite.example${uri.path}!sm600nw")
                            }
                        }
                    }
                }
                doc.body()
                    .append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>")
                //fix webView 底部占位符
                binding.webView.loadDataWithBaseURL(
                    null,
                    doc.outerHtml(),
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                // Neither a URL nor HTML was given, so a placeholder text is shown and the WebView
                // is hidden.
                binding.textViewTip.text = "暂无内容"
                binding.webView.visibility = View.GONE
            }
        } else {
            if (delayLoadMill > 0) {
                // The delay is only used in landscape mode -3.
                binding.webView.postDelayed({ binding.webView.loadUrl(mUrl) }, delayLoadMill)
            } else {
                binding.webView.loadUrl(mUrl)
            }
        }
    }

    private fun refreshCookie() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        val cookies = getCookieCache()
        for (ck in cookies) {
            val urlHead = "http" + (if (ck.secure) "s" else "") + "://"
            cookieManager.setCookie(
                urlHead + ck.domain,
                ck.toString()
            )
        }
    }

    /**
     * Asks the page for its share configuration and passes the script's result string to
     * openDialogWithConfig. That string may be empty or "null" when the page defines no config;
     * both fall back to default rules.
     */
    private fun showMoreDialog() {
        function("getConfig", null) {
            openDialogWithConfig(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each lifecycle step calls the same-named page function with no arguments, so pages can
        // pause and resume their own work.
        function("onResume")
    }

    override fun onPause() {
        super.onPause()
        function("onPause")
    }

    override fun onStart() {
        super.onStart()
        function("onStart")

    }

    override fun onStop() {
        super.onStop()
        function("onStop")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The whole Configuration is serialized with Gson and passed to the page as a single
        // object argument.
        function("onConfigurationChanged", gson.toJson(newConfig))
    }

    /**
     * Shared by the dispatcher, the result launchers and toMessage. Properties initialize in
     * declaration order, so it exists before the launchers and bridges that use it run.
     */
    internal val gson = Gson()
    /**
     * Has two roles. With no payload, it returns its own name so the page knows which native
     * function to reply to. With a payload, it parses the page's reply; a failure is shown as a
     * toast, while a success broadcasts the Site, returns it as the "getAddress" result extra and
     * finishes. After handling a payload it returns null.
     */
    private fun jsCallbackForGetAddress(payload: String? = null): String? {
        if (payload.isNullOrEmpty()) {
            return "jsCallbackForGetAddress"
        } else {
            val result = runCatching {
                // The first parse expects Site content. If that fails, the reply is parsed again
                // with untyped content, only to find a "fail" result whose content becomes the
                // error message.
                val parsed = runCatching {
                    getGson().fromJson<JsCallback<Site>>(
                        payload,
                        object : TypeToken<JsCallback<Site>?>() {}.type
                    )
                }
                // the content may not fit the expected type when the page reports a failure
                if (parsed.exceptionOrNull() != null) {
                    val fallback = runCatching {
                        getGson().fromJson<JsCallback<Any>>(
                            payload,
                            object : TypeToken<JsCallback<Any>?>() {}.type
                        )
                    }
                    fallback.getOrNull()?.let {
                        if (it.payload.result == "fail") {
                            throw Exception(it.payload.content.toString())
                        }
                    }
                }
                // When the fallback found no "fail" result, this rethrows the original parse
                // error, which then becomes the toast text.
                val content = parsed.getOrThrow()
                if (content.payload.result == "fail") {
                    throw Exception(content.payload.error)
                }

                content.payload.content
            }
            result.exceptionOrNull()?.let {
                ToastUtil.showToast(it.message)
            }
            result.onSuccess { data ->
                sendEvent(data)

                val intent = Intent()
                intent.putExtra("getAddress", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return null
    }

    /**
     * The same reply protocol as jsCallbackForGetAddress, but for ForRadius content. Only the
     * radius goes back, under the "forRadius" result extra.
     */
    private fun jsCallbackForRadius(payload: String? = null): String? {
        if (payload.isNullOrEmpty()) {
            return "jsCallbackForRadius"
        } else {
            val result = runCatching {
                val parsed = runCatching {
                    getGson().fromJson<JsCallback<ForRadius>>(
                        payload,
                        object : TypeToken<JsCallback<ForRadius>?>() {}.type
                    )
                }
                // the content may not fit the expected type when the page reports a failure
                if (parsed.exceptionOrNull() != null) {
                    val fallback = runCatching {
                        getGson().fromJson<JsCallback<Any>>(
                            payload,
                            object : TypeToken<JsCallback<Any>?>() {}.type
                        )
                    }
                    fallback.getOrNull()?.let {
                        if (it.payload.result == "fail") {
                            throw Exception(it.payload.content.toString())
                        }
                    }
                }
                val content = parsed.getOrThrow()
                if (content.payload.result == "fail") {
                    throw Exception(content.payload.error)
                }

                content.payload.content
            }
            result.exceptionOrNull()?.let {
                ToastUtil.showToast(it.message)
            }
            result.onSuccess { data ->
                sendEvent(data)

                val intent = Intent()
                intent.putExtra("forRadius", data.radius)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return null
    }

    /**
     * Requests both location permissions and answers through the callback names in the message
     * payload. onSuccess receives GCJ-02 coordinates as {"lat":…,"lng":…}; onFailure receives an
     * error object. requestEach emits one result per permission, so the subscriber runs once for
     * each of the two. The Disposable is returned so the caller controls the subscription.
     */
    internal fun _getLocation(message: SampleMessage<V_0_0_1.PayloadGeo>): Disposable {
        return RxPermissions(this)
            .requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .doOnSubscribe {
                addPermissionRationaleDialog(0)
            }
            .subscribe { permission ->
                if (permission.granted) {
                    requestLocation { location ->
                        val latLng = location!!.gcj02()
                        message.payload?.onSuccess?.also {
                            function(
                                it,
                                gson.toJson(mapOf("lat" to latLng.latitude, "lng" to latLng.longitude))
                            )
                        }
                    }
                    return@subscribe
                }
                message.payload?.onFailure?.also {
                    function(it, gson.toJson(mapOf("error" to "定位请求被拒绝")))
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the requested orientation before the WebView is torn down.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        try {
            // The WebView is removed from its parent before destroy() is called on it.
            if (binding.webView.parent != null && ViewCompat.isAttachedToWindow(binding.webView)) {
                (binding.webView.parent as ViewGroup).removeView(binding.webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.webView.destroy()
    }

    @Deprecated("use onMessage for nongapi")
    inner class NongJSInterface {
        internal val innerGson = Gson()

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun openImage(images: Array<String>, index: Int) {
            runOnUiThreadCatching {
                PictureSelector.create(this@WebViewActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .startActivityPreview(
                        index,
                        false,
                        SelectorHelper.convert2LocalMedias(
                            *images
                        )
                    )
            }
        }

        /**
         * Checks webViewUrl, the latest page, not the starting URL. It returns false when no
         * navigation has been recorded yet.
         */
        private fun checkNongUrl(): Boolean {
            if (webViewUrl.isNullOrEmpty()) return false
            val uri = Uri.parse(webViewUrl!!)
            return isNongHost(uri.host)
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun startActivity(intentScheme: String) {
            // The string is parsed as an intent: URI. An empty string, or a page off the site's
            // domain, does nothing. Parse or launch errors are printed rather than thrown.
            if (!checkNongUrl()) return
            if (intentScheme.isEmpty()) return
            runOnUiThreadCatching {
                this@WebViewActivity.startActivity(
                    Intent.parseUri(
                        intentScheme, Intent.URI_INTENT_SCHEME
                    )
                )
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getToken(): String? {
            if (!checkNongUrl()) return null

            return TokenUtil.getToken()
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun finish() {
            if (!checkNongUrl()) return

            binding.webView.post {
                this@WebViewActivity.finish()
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun hideToolbar(option: String) {
            if (!checkNongUrl()) return

            binding.webView.post {
                if (option.isNotEmpty()) {
                    when (option) {
                        "hideBack" -> binding.templateBlurTitle.setCanBack(false)
                        "hideMenu" -> binding.templateBlurTitle.binding.relativeLayoutMoreDot.visibility = View.GONE

                        "showBack" -> binding.templateBlurTitle.setCanBack(true)
                        "showMenu" -> binding.templateBlurTitle.binding.relativeLayoutMoreDot.visibility = View.VISIBLE

                        "hideBar" -> binding.templateBlurTitle.visibility = View.GONE
                        "showBar" -> binding.templateBlurTitle.visibility = View.VISIBLE
                    }
                }
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun hideSystemBar(option: String) {
            if (!checkNongUrl()) return

            binding.webView.post {
                if (option.isNotEmpty()) {
                    when (option) {
                        "hideStatusBar" -> WindowCompat.getInsetsController(window, window.decorView)
                            .hide(WindowInsetsCompat.Type.statusBars())
                        "hideNavigationBar" -> WindowCompat.getInsetsController(window, window.decorView)
                            .hide(WindowInsetsCompat.Type.navigationBars())
                        "hideBar" -> WindowCompat.getInsetsController(window, window.decorView)
                            .hide(WindowInsetsCompat.Type.systemBars())
                        "showBar" -> WindowCompat.getInsetsController(window, window.decorView)
                            .show(WindowInsetsCompat.Type.systemBars())
                    }
                }
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            return ImmersionBar.getStatusBarHeight(this@WebViewActivity)
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun setRequestedOrientation(requestedOrientation: Int) {
            binding.webView.post {
                this@WebViewActivity.requestedOrientation = requestedOrientation
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun interceptHorizontalBackPressed(intercept: Boolean): Boolean {
            this@WebViewActivity.interceptHorizontalBackPressed = intercept
            return intercept
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun onUnregister() {
            if (!checkNongUrl()) return

            binding.webView.post {
                loadingDialog.closeDialog()
                MobPush.cleanTags()
                LoginUtil.clearUserInfo()
                EventBus.getDefault().post(FirstEvent("FINISHMAINACTIVITY_ACTION"))

                this@WebViewActivity.startActivity(MainActivity.newIntent(this@WebViewActivity))
                this@WebViewActivity.finish()
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getVersionCode() =
            if (!checkNongUrl()) 0 else CheckUpdateUtil.getCurrentVersionCode(
                this@WebViewActivity
            )

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getLocation(json: String?) {
            runOnUiThreadCatching {
                val paras = JSONObject(json ?: "{}")
                val onSuccess = paras.optString("onSuccess")
                val onFailure = paras.optString("onFailure")
                if (!checkNongUrl()) return@runOnUiThreadCatching

                RxPermissions(this@WebViewActivity)
                    .requestEach(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                            .ACCESS_FINE_LOCATION
                    )
                    .doOnSubscribe {
                        this@WebViewActivity.addPermissionRationaleDialog(0)
                    }
                    .subscribe { permission ->
                        if (permission.granted) {
                            this@WebViewActivity.requestLocation { location ->
                                val latLng = location!!.gcj02()
                                function(
                                    onSuccess,
                                    innerGson.toJson(mapOf("lat" to latLng.latitude, "lng" to latLng.longitude))
                                )
                            }
                        } else {
                            function(onFailure, innerGson.toJson(mapOf("error" to "定位请求被拒绝")))
                        }
                    }
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getDeviceInfo(): String? {
            if (!checkNongUrl()) return null

            return DeviceUtil.getDeviceInfo()
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getUserInfo(): String? {
            if (!checkNongUrl()) return null

            // Returns the toString of the shared user bean, not a JSON encoding.
            return FengViewModel.userBean.toString()
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun refreshUserInfo() {
            if (!checkNongUrl()) return

            // Refreshes the user data in the background; nothing is reported back to the page.
            this@WebViewActivity.lifeLaunch {
                getFengViewModel().getUserInfoByToken()
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun getDomain(): String? {
            if (!checkNongUrl()) return null

            return Constants.getBaseUrl()
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun showToast(message: String) {
            binding.webView.post {
                ToastUtil.showToast("$message")
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun launchMini(path: String, userName: String) {
            binding.webView.post {
                if (!WXApi().isWXAppInstalled()) {
                    ToastUtil.showToast("请安装微信客户端")
                    return@post
                }
                val req = WXLaunchMiniProgram.Req().apply {
                    this.userName = userName.takeIf { it.isNotEmpty() } ?: "YOUR_MINI_PROGRAM_ID" // 小程序的原始ID
                    this.path = path
                    if ("3.6.6".contains("beta")) {
                        ToastUtil.showToastDebug(
                            "[${SettingActivity.miniProgramType[FengSettings.shareMiniType]}]小程序"
                        )
                        miniprogramType = FengSettings.shareMiniType
                    }
                }
                WXApi().sendReq(req)
            }
        }

        @Deprecated("use onMessage for nongapi")
        @JavascriptInterface
        fun requestShare(): Boolean {
            if (!checkNongUrl()) return false

            binding.webView.post {
                this@WebViewActivity.showMoreDialog()
            }
            return true
        }
    }

    internal val launcherForScan =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                activityResult.data?.getStringExtra("result_code")?.also { code ->
                    pendingScanPayload?.also {
                        val message = it.toMessage<V_0_0_5.PayloadScan>()
                        message.payload?.onSuccess?.also { func -> function(func, gson.toJson(code)) }
                    }
                }
            } else {
                pendingScanPayload?.also {
                    val message = it.toMessage<V_0_0_5.PayloadScan>()
                    message.payload?.onFailure?.also { func -> function(func, null) }
                }
            }
            pendingScanPayload = null
        }

    /**
     * Holds the newer API's logic and reads this activity's state. It is created on first use by
     * the dispatcher below.
     */
    private val nongApiImpl by lazy { WebViewActivityNongApi(this) }
    private val nongApiJSI by lazy {
        // Receives each page message as JSON. It blocks every message unless the app's version
        // name contains "beta" or the current page is on the site's domain. Getter functions
        // answer synchronously with a string. Actions are queued on the UI thread and answer null,
        // so any result reaches the page later through its callback names. For example,
        // {"func":"getStatusBarHeight"} returns the height in pixels as a string.
        JavaScriptInterface(nongApiImpl.nongApiName(), nongApiImpl.nongApiVersion()) { message ->
            LLog.d(TAG, "nongApi receive $message")
            if (!CheckUpdateUtil.getCurrentVersionName(MyApplication.instance!!)!!
                    .contains("beta") && webViewUrl?.let {
                    isNongHost(Uri.parse(it).host)
                } != true
            ) {
                // 版本判断
                return@JavaScriptInterface null
            }
            // Only func is read here. Each handler receives the raw message and parses its own
            // payload type.
            val m = gson.fromJson(message, SampleMessage::class.java)
            when (m.func) {
                "getToken" -> {
                    return@JavaScriptInterface nongApiImpl.getToken()
                }

                "goingToIrr" -> {
                    runOnUiThreadCatching {
                        ToastUtil.showToastToDo()
                    }
                }
                // 模版页面 js api => begin
                "hideToolbar" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.hideToolbar(message)
                    }
                }

                "hideSystemBar" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.hideSystemBar(message)
                    }
                }

                "setRequestedOrientation" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.setRequestedOrientation(message)
                    }
                }

                "interceptHorizontalBackPressed" -> {
                    return@JavaScriptInterface nongApiImpl.interceptHorizontalBackPressed(message)
                        .toString()
                }

                "getCurrentOrientation" -> {
                    return@JavaScriptInterface nongApiImpl.getCurrentOrientation().toString()
                }

                "getStatusBarHeight" -> {
                    return@JavaScriptInterface nongApiImpl.getStatusBarHeight().toString()
                }

                "finish" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.finish()
                    }
                }

                "parameterAdd" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.parameterAdd(message)
                    }
                }

                "parameterCopy" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.parameterCopy(message)
                    }
                }

                "parameterEdit" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.parameterEdit(message)
                    }
                }
                // 模版页面 js api => end

                "getUserInfo" -> {
                    return@JavaScriptInterface nongApiImpl.getUserInfo()
                }

                "refreshUserInfo" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.refreshUserInfo(message)
                    }
                }

                "getDeviceInfo" -> {
                    return@JavaScriptInterface nongApiImpl.getDeviceInfo()
                }

                "getVersionCode" -> {
                    return@JavaScriptInterface nongApiImpl.getVersionCode().toString()
                }

                "getLocation" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.getLocation(message)
                    }
                }

                "getLocationInfo" -> {
                    return@JavaScriptInterface "deprecated"
                }

                "requestShare" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.requestShare(message)
                    }
                }

                "getDomain" -> {
                    return@JavaScriptInterface nongApiImpl.getDomain()
                }

                "startActivity" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.startActivity(message)
                    }
                }

                "openImage" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.openImage(message)
                    }
                }

                "onUnregister" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.onUnregister()
                    }
                }

                "showToast" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.showToast(m.payload?.toString() ?: "")
                    }
                }

                "hideSoftInput" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.hideSoftInput()
                    }
                }

                "hasSoftInput" -> {
                    // Returns "true" or "false" as a string.
                    return@JavaScriptInterface this@WebViewActivity.hasSoftInput().toString()
                }

                "launchMini" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.launchMini(message)
                    }
                }

                "scan" -> {
                    runOnUiThreadCatching {
                        nongApiImpl.scan(message)
                    }
                }
                // js 回调原生接口 => begin
                "jsCallbackForRadius" -> {
                    // The page's replies to the ok-button request come back under these names.
                    // They finish the activity on success.
                    runOnUiThreadCatching {
                        jsCallbackForRadius(message)
                    }
                }

                "jsCallbackForGetAddress" -> {
                    runOnUiThreadCatching {
                        jsCallbackForGetAddress(message)
                    }
                }

                "---- 下面是 js 回调原生接口 ----" -> {
                    throw IllegalAccessException()
                }
                // <= end
                else -> {}
            }


            null
        }
    }
    /**
     * Holds the message whose callbacks the launcher below must answer; it is cleared after each
     * result.
     */
    private var pendingPayload: String? = null
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                pendingPayload?.let {
                    val message = it.toMessage<V_0_0_1.PayloadCallbacks>()
                    message.payload?.onSuccess?.also { function(it, nongApiImpl.getUserInfo()) }
                }
            } else {
                pendingPayload?.let {
                    val message = it.toMessage<V_0_0_1.PayloadCallbacks>()
                    message.payload?.onFailure?.also { function(it, null) }
                }
            }
            pendingPayload = null
        }

    /**
     * Turns the page's config string into share rules. An empty or "null" string uses defaults:
     * sharing and copying are allowed only for pages off the site's domain. For example, an
     * external page gets both flags true and a site page gets both false. If the string cannot be
     * decoded, all three flags are false.
     */
    private fun openDialogWithConfig(value: String?) {
        runCatching {
            // using default value when decode failed
            val config = if (!value.isNullOrEmpty() && "null" != value) {
                value!!.fromJson<H5Config>()
            } else null
            if (config != null) {
                openDialogWithConfig(
                    V_0_0_1.PayloadRequestShare(
                        config.canSharePage,
                        config.sharePage.orEmpty(),
                        config.canCopy
                    )
                )
            } else {
                openDialogWithConfig(
                    V_0_0_1.PayloadRequestShare(
                        binding.webView.url.let {
                            !it.isNullOrEmpty() && !it.contains("farmsite.example")
                        },
                        "",
                        binding.webView.url.let {
                            !it.isNullOrEmpty() && !it.contains("farmsite.example")
                        }
                    )
                )
            }
        }.onFailure {
            openDialogWithConfig(V_0_0_1.PayloadRequestShare(false, "", false))
        }
    }

    /**
     * Builds the more sheet. Refresh (type 0) is always present. Open in browser (2) requires
     * canCopy and a current URL, and copy link (1) also requires canSharePage. Share platforms
     * appear only when sharing is allowed and there is a share page or a current URL. Menu types
     * are what the click handler switches on.
     */
    internal fun openDialogWithConfig(share: V_0_0_1.PayloadRequestShare) {
        runCatching {
            val activity = this@WebViewActivity
            val lists = java.util.ArrayList<IndustryModel>()
            lists.add(
                IndustryModel(
                    0,
                    "刷新",
                    R.drawable.ic_baseline_refresh_24,
                    compatColor(R.color.black)
                )
            )
            if (share.canCopy && binding.webView.url.isNullOrEmpty().not()) {

                if (share.canSharePage) {
                    lists.add(
                        IndustryModel(
                            1,
                            "复制链接",
                            R.drawable.ic_baseline_link_24,
                            compatColor(R.color.black)
                        )
                    )
                }
                lists.add(
                    IndustryModel(
                        2,
                        "在浏览器打开",
                        R.drawable.ic_baseline_open_in_browser_24,
                        compatColor(R.color.black)
                    )
                )
            }
            if ("3.6.6".contains("beta")) {
                lists.add(
                    IndustryModel(
                        1026,
                        "清理缓存",
                        R.drawable.clear_cache,
                        compatColor(R.color.black)
                    ).apply {
                        padding = ScreenUtils.dp2px(10f).toInt()
                    })

                lists.add(
                    IndustryModel(
                        1025,
                        "run code",
                        R.drawable.setting_white,
                        compatColor(R.color.black)
                    )
                )
                lists.add(
                    IndustryModel(
                        1027,
                        "goto",
                        R.drawable.setting_white,
                        compatColor(R.color.black)
                    )
                )
                lists.add(
                    IndustryModel(
                        1030,
                        "nongApi",
                        R.drawable.setting_white,
                        compatColor(R.color.black)
                    )
                )
            }
            val url = binding.webView.url
            // A null URI means no page is loaded, so the sheet is titled "更多" instead of with the
            // page title.
            val currentUri = if (url.isNullOrEmpty()) null else Uri.parse(url)

            // Returns without building a new sheet while one is still on screen.
            if (shareBottomSheetDialog?.dialog?.isShowing == true) {
                return@runCatching
            }
            shareBottomSheetDialog =
                ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                    .setTitle(if (currentUri == null) "更多" else binding.webView.title.orEmpty())
                    .setPlatforms(
                        if (
                            share.canSharePage && (share.sharePage.isNotEmpty()
                                || binding.webView.url.isNullOrEmpty().not())
                        ) generatePlatform()
                        else null
                    ).setMenus(lists)
                    .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
                        override fun onGetParams(): ShareSheetDialog.ShareParams {
                            val logoUrl = "https://image2.farmsite.example/ic_launcher.png"
                            // Agency users, whose isAgency is 1, get their user name and "分享的" in
                            // front of the page title.
                            return ShareSheetDialog.ShareParams(
                                if (FengViewModel.userBean.isAgency == 1) FengViewModel.userBean.userName + "分享的" + binding.templateBlurTitle.titleText else binding.templateBlurTitle.titleText,
                                "快来围观《" + binding.templateBlurTitle.titleText + "》吧",
                                logoUrl,
                                null
                            )
                        }

                        override fun onGetShareModel(): ShareModel {
                            return ShareModel(1025).apply {
                                // Shares the page the config named, or the current URL when it
                                // named none. pushUrl embeds the same link in a JSON string.
                                linkUrl = (if (share.sharePage.isNullOrEmpty()) binding.webView.url else share.sharePage)
                                pushUrl = "{\"Class\": \"NJFCancellationServiceVC\"," +
                                        "\"url\": \"${if (share.sharePage.isNullOrEmpty()) binding.webView.url else share.sharePage}\"}"
                            }
                        }
                    })
                    .setOnMenuItemClickListener { dialog, _, position ->
                        when (lists[position!!].type) {
                            0 -> {
                                try {
                                    // Clears the cache, including disk files, before reloading. A
                                    // failure to clear still reloads.
                                    binding.webView.clearCache(true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                binding.webView.reload()
                            }

                            1 -> {
                                val url1 = binding.webView.url
                                copy(this, url1.orEmpty())
                                ToastUtil.showToast("复制成功")
                            }

                            2 -> {
                                val uri = Uri.parse(binding.webView.url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // 注意此处的判断intent.resolveActivity()可以返回显示该Intent的Activity对应的组件名
                                // 官方解释 : Name of the component implementing an activity that can display the intent
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(Intent.createChooser(intent, "在浏览器打开"))
                                }
                            }

                            1024 -> {
                                binding.webView.loadUrl("http://soft.imtt.qq.com/browser/tes/feedback.html")
                            }

                            1025 -> {
                                runCatching {
                                    // Runs the typed script in the page and shows its result in a
                                    // second dialog, which can copy it to the clipboard.
                                    MaterialDialog.Builder(activity)
                                        .title("执行js代码")
                                        .positiveText("do js")
                                        .negativeText("cancel")
                                        .input("javascript:", "javascript:", false) { dialog2, input ->
                                            binding.webView.evaluateScript(input.toString().trim()
                                            ) { data ->
                                                MaterialDialog.Builder(activity)
                                                    .title("result")
                                                    .content("$data")
                                                    .positiveText("copy")
                                                    .negativeText("close")
                                                    .onPositive { _: MaterialDialog?, _: DialogAction? ->
                                                        val cmb =
                                                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                        cmb.setPrimaryClip(
                                                            ClipData.newPlainText(
                                                                "",
                                                                "$data"
                                                            )
                                                        )
                                                        ToastUtil.showToast("复制成功")
                                                    }
                                                    .show()

                                            }
                                        }
                                        .show()
                                }
                            }

                            1026 -> {
                                runCatching {
                                    binding.webView.clearCache(true)
                                    ToastUtil.showToast("清理成功")
                                }
                                binding.webView.reload()
                            }

                            1027 -> {
                                runCatching {
                                    MaterialDialog.Builder(activity)
                                        .title("goto")
                                        .positiveText("go")
                                        .negativeText("cancel")
                                        .inputType(InputType.TYPE_TEXT_VARIATION_URI)
                                        .input(
                                            "https://",
                                            if (binding.webView.url.isNullOrEmpty())
                                                "https://" else binding.webView.url,
                                            false
                                        ) { dialog2, input ->
                                            binding.webView.loadUrl(input.toString().trim())
                                        }
                                        .show()
                                }
                            }

                            1028 -> {
                                runCatching {
                                    // The page's reply string, if any, is shown as a toast.
                                    function("openConsole") {
                                        ToastUtil.showToast(it)
                                    }
                                }
                            }

                            1030 -> {
                                binding.webView.loadUrl("https://app-beta.farmsite.example/assets/js/nongapi/javascript/demo.html")
                            }
                        }

                        // Every menu tap closes the sheet, including unknown types.
                        dialog.dismiss()
                    }
                    .build()
            // Any failure while showing the sheet is swallowed.
            runCatching {
                shareBottomSheetDialog!!.show(supportFragmentManager, "BottomMenuSheetDialog")
            }
        }
    }

    /**
     * Builds the call and runs it on the UI thread from any thread. For example, name "ok" with
     * params {"lat":1.0} evaluates javascript:ok({"lat":1.0}). Null params give ok(), and an empty
     * name does nothing. action receives the script's result string.
     */
    internal fun function(name: String, params: String? = null, action: ((String?) -> Unit)? = null) {
        runOnUiThreadCatching {
            name.ifNotEmptyLet { func ->
                binding.webView.evaluateScript("javascript:$func(${params ?: ""})", action)
            }
        }
    }

    /**
     * The comparison ignores case. A host passes if it equals the site domain or ends with a dot
     * followed by it. A host that only ends with the same letters, without the dot, fails.
     */
    private fun isNongHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val h = host.lowercase()
        return h == "farmsite.example" || h.endsWith(".farmsite.example")
    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread and queues it otherwise.
     * Exceptions are printed and never thrown to the caller.
     */
    private fun runOnUiThreadCatching(run: () -> Unit) {
        runOnUiThread {
            runCatching {
                run()
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * reified keeps C in the type token, so Gson builds payloads of that concrete type instead of
     * generic maps.
     */
    private inline fun <reified C : Serializable> String.toMessage(): SampleMessage<C> {
        return gson.fromJson(this, object : TypeToken<SampleMessage<C>>() {}.type)
    }

    private fun <K, V> Map<K, V>.assembleJsParams(): String {
        return gson.toJson(this)
    }

    /**
     * Wraps a function name as the page expects it. "abc" gives {"func":"abc"}, and with a payload
     * "p" it gives {"func":"abc","payload":"p"}.
     */
    private fun String.assembleJsParams(payload: String? = null): String {
        val map = mutableMapOf("func" to this)
        if (payload != null) {
            map["payload"] = payload
        }
        return map.assembleJsParams()
    }

    /**
     * Answers the stored file-chooser callback with the single returned Uri, or null when there is
     * no data.
     */
    private val launcherForPickFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            activityResult.data?.data?.also {
                pickFileCallback?.onReceiveValue(arrayOf(it))
            } ?: run {
                pickFileCallback?.onReceiveValue(null)
            }
        }

    private var pickFileCallback: ValueCallback<Array<Uri>>? = null
    private val launcherForPickFile2 =
        registerForActivityResult(object : ActivityResultContract<String, Uri?>() {
            override fun createIntent(context: Context, input: String): Intent {
                val types = input.split(",").toTypedArray()
                return Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(types.first())
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                return if (resultCode == Activity.RESULT_OK) intent?.data else null
            }
        }) { uri2 ->
            uri2?.also {
                pickFileCallback?.onReceiveValue(arrayOf(it))
            } ?: run {
                pickFileCallback?.onReceiveValue(null)
            }
        }

    /**
     * Acts only on success while logged in, and refreshes cookies first. Source 0 reloads the
     * page. Source 1 goes to the return_url query value of the current page, appended to the
     * console's /v1 prefix; without that value it goes to mUrl.
     */
    private val launcherForLogin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && FengSettings.isLogin()) {
                refreshCookie()
                if (it.data?.getIntExtra("extra_type_int", 0) == 0) {
                    binding.webView.reload()
                } else if (it.data?.getIntExtra("extra_type_int", 0) == 1) {
                    val returnUrl = webViewUrl?.let {
                        Uri.parse(it)
                    }?.getQueryParameter("return_url")
                    if (returnUrl != null) {
                        binding.webView.loadUrl("https://console.farmsite.example/v1${returnUrl}")
                    } else {
                        binding.webView.loadUrl(mUrl)
                    }
                }
            }
        }
    /**
     * The last angle reported by orientationEventListener, in degrees. It stays 0 until the first
     * event.
     */
    internal var lastOrientation = 0
    internal var pendingScanPayload: String? = null

    /**
     * The page opens whether or not the user is logged in.
     */
    override fun needLoginStatus(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val OUTSIDE_SCHEMES = listOf("http", "https")

        @JvmStatic
        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, title: String, html: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_HTML, html)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, keyID: Int, title: String? = null): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_KEY_ID, keyID)
            }
        }

        @JvmStatic
        fun newIntentForCollectorCalendar(context: Context, deviceId: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                // Opens the sensor calendar page on the H5 domain for one device.
                putExtra(EXTRA_URL, "${FengSettings.h5Domain}/h5pages/sensor/index.html#/calendar?type=1&id=$deviceId")
            }
        }


        @JvmStatic
        @JvmOverloads
        fun newIntentForPickAddress(
            context: Context,
            lat: Double? = null,
            lon: Double? = null,
            latLngEditable: Boolean? = null
        ): Intent {
            // The location is attached only when both coordinates are given. Otherwise the map
            // opens without a preset point. The flag extra is omitted when latLngEditable is null,
            // and onCreate then reads false.
            val intent = newIntent(context, -1)
            if (lat != null && lon != null) {
                intent.putExtra(EXTRA_LOCATION, Location(lat, lon))
            }
            if (latLngEditable != null) {
                intent.putExtra("latLngEditable", latLngEditable)
            }
            return intent
        }

        @JvmStatic
        fun newIntentForSimulationRange(context: Context, location: Location): Intent {
            // Mode -2 needs the location attached here, because onCreate casts it without a null
            // check.
            val intent = newIntent(context, -2)
            intent.putExtra(EXTRA_LOCATION, location)
            return intent
        }

        @JvmStatic
        fun newIntentForConsole(
            context: Context,
            permission: com.lornera.app.http.model.api.console.Permission,
            permissionId: String = permission.id,
            title: String? = permission.name.takeUnless { it.isNullOrEmpty() },
            tenantId: Int? = ConsoleRepository.currentTenantId
        ): Intent {
            // Uses the permission's own route when it is non-empty. Otherwise the path is built
            // from the id with dots as path separators, so "a.b" becomes mod/a/b with the tenant
            // id as a query parameter.
            val intent = Intent(context, WebViewActivity::class.java)
            if (title != null) {
                intent.putExtra(EXTRA_TITLE, title)
            }
            intent.putExtra(
                EXTRA_URL,
                permission.route.takeUnless { it.isNullOrEmpty() }
                    ?: ("https://console.farmsite.example/v1/mod/${permissionId.replace(".", "/")}?tenantId=${tenantId}")
            )
            return intent
        }

        @JvmStatic
        fun newIntentForYsiotCfg(
            context: Context,
            url: String
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                // Mode -3 forces landscape and delays loading by one second. When the URL contains
                // the cfg-things path, onPageFinished also injects a style rule.
                putExtra(EXTRA_KEY_ID, -3)
                putExtra(EXTRA_URL, url)
            }
        }


        /**
         * Key for mUrl .The type is String。
         */
        private const val EXTRA_URL = "extra_url"

        /**
         * Key for mTitle.The type is String。
         */
        private const val EXTRA_TITLE = "extra_title"

        /**
         * Key for mHtml.The type is String。
         */
        private const val EXTRA_HTML = "extra_html"


        /**
         * Holds a Serializable Location, read in onCreate only in modes -1 and -2.
         */
        private const val EXTRA_LOCATION = "extra_location"

        /**
         * Key for keyID.The type is Int。
         */
        private const val EXTRA_KEY_ID = "extra_key_id"
    }
}
