/*
 * Runs the app's main screen: a four-page ViewPager2 switched by bottom tabs, with a start-side
 * drawer for console tenants. The drawer's open state lives in
 * DrawerForMainActViewModel.drawerStatus. Back presses, the drawer listener and console
 * invitations write that flag, and a collector started in onCreate applies it. Intents pick a
 * page, forward a tenant invitation or open a chat, both at creation and through onNewIntent. Each
 * resume checks the clipboard for a share link and passes its s query on; handleParam routes share
 * models to the matching screen. onCreate also starts the update check and EventBus registration,
 * which onDestroy undoes.
 */
package com.alrezo.tornado.uiv2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityMainBinding
import com.alrezo.tornado.model.SHARE_TYPE_CONSOLE_PRE
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.tim.ui.ChatActivity
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.mine.MineFragment2
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.shoppingcart.ShoppingCartMergeFragment
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.WeMediaHomeActivity
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.UpdateAppHttpService
import com.lornera.app.v3.console.ConsoleHomeFragment
import com.lornera.app.v3.console.ConsoleTenantsFragment
import com.lornera.app.v3.console.DrawerForMainActViewModel
import com.lornera.app.v3.console.home.Home2025Fragment
import com.tencent.TIMConversationType
import com.xuexiang.xupdate.XUpdate
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The main screen: a drawer (console tenants on the start side) around a pager of four pages
 * (home, shopping cart, console, mine) switched by the bottom menu.
 */
class MainActivity : BaseActivity() {

    val binding: ActivityMainBinding by lazy(ActivityMainBindingInflater(this))

    private val drawerForMainActViewModel: DrawerForMainActViewModel by ViewModelLazy(
        DrawerForMainActViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        ViewModelExtrasProducer(null, this)
    )

    /**
     * Kept as its own property so initView can attach the badge callback to the same instance that
     * sits at index 1 of fragments.
     */
    private val shoppingCartFragment: ShoppingCartMergeFragment by lazy {
        ShoppingCartMergeFragment.newInstance(false)
    }

    /**
     * The pages in bottom-menu order; built once, as MainPagerAdapter reads it for the whole life
     * of the pager.
     */
    val fragments: List<Fragment> by lazy {
        listOf(
            Home2025Fragment.newInstance(),
            shoppingCartFragment,
            ConsoleHomeFragment.newInstance(),
            MineFragment2.newInstance()
        )
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first one, so the
     * first press always shows the toast.
     */
    private var lastBackTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first and unregistered in onDestroy, so onFirstEvent can be delivered for the
        // whole life of the activity.
        EventBus.getDefault().register(this)
        initView(savedInstanceState)
        // Each drawerStatus value is handed to DrawerStateCollector for this activity; the
        // collection runs until lifecycleScope ends with the activity.
        lifecycleScope.launch {
            drawerForMainActViewModel.drawerStatus.collect(DrawerStateCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            fengViewModel.userModel.collect {
                // A userID of 0 means no user is loaded, so the login tip shows.
                binding.linearLayoutLoginTip.isVisible = it.userID == 0
            }
        }
        // Back first closes an open drawer through the flag. Otherwise two presses within 2000 ms
        // are needed: a press at time t shows the toast and stores t, a press at t+1500 moves the
        // task back, and one at t+2500 shows the toast again. lastBackTime changes only in the
        // toast branch.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerForMainActViewModel.drawerStatus.value = false
            } else if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis()
                ToastUtil.showToast("再按一次返回键退出")
            } else {
                // The task goes to the background instead of finishing, so the activity and its
                // pages stay alive.
                moveTaskToBack(true)
            }
        }
        // Handles the launch intent here; later intents arrive through onNewIntent.
        handleIntent(intent)
        checkUpdate()
    }

    private fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the tenants fragment itself, so adding it
        // again would create a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.consoleTenantsFragment, ConsoleTenantsFragment.newInstance())
                .commit()
        }
        // The drawer may also be closed by a swipe or a tap outside it; the flag follows, so the
        // next request to open it is seen as a change.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                drawerForMainActViewModel.drawerStatus.value = true
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerForMainActViewModel.drawerStatus.value = false
            }
        })
        // The count drives the cart tab badge: it is hidden at 0 or less, shown as is up to 99,
        // and a count of 120 becomes "99+".
        shoppingCartFragment.callbacks = ShoppingCartMergeFragment.Callbacks { number ->
            binding.unreadMsgNumberShoppingCart.isVisible = number > 0
            binding.unreadMsgNumberShoppingCart.text = if (number > 99) "99+" else "$number"
        }
        binding.buttonLoginTip.setOnClickListener {
            startActivity(LoginV2Activity.newIntent(this))
        }
        val tabs = listOf(
            binding.relativeLayoutOne,
            binding.relativeLayoutTwo,
            binding.relativeLayoutConsole,
            binding.relativeLayoutFour
        )
        // Swipes are off, so pages change only through the tabs and handleIntent.
        binding.mViewPager.isUserInputEnabled = false
        // With four pages the limit is 3, so all pages are kept alive at once.
        binding.mViewPager.offscreenPageLimit = fragments.size - 1
        binding.mViewPager.adapter = MainPagerAdapter(this)
        // Tab selection follows the current page, whichever way the page was changed.
        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.mViewPager.setCurrentItem(index, false) }
        }
    }

    /**
     * setIntent makes getIntent return this newer intent before it is handled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // An intent without the extra yields 0, so it also switches to the home page; values
        // outside 0..3 leave the page unchanged.
        val wantTo = intent.getIntExtra(EXTRA_WANT_TO, 0)
        if (wantTo in fragments.indices) {
            binding.mViewPager.setCurrentItem(wantTo, false)
        }
        if (intent.hasExtra(EXTRA_TENANT_ID)) {
            // The tenant id is wrapped as a console invitation share and takes the same path as a
            // shared link, ending in the drawer.
            handleParam(ShareModel(SHARE_TYPE_CONSOLE_PRE).apply {
                tenantId = intent.getIntExtra(EXTRA_TENANT_ID, 0)
            })
            // Removed once forwarded, so the intent kept by the activity no longer carries the
            // invitation.
            intent.removeExtra(EXTRA_TENANT_ID)
        }
        val identify = intent.getStringExtra(EXTRA_IDENTIFY)
        // Only the two known codes map to a conversation type; anything else gives null, and no
        // chat opens.
        val type = when (intent.getIntExtra(EXTRA_TYPE, TYPE_DEFAULT)) {
            TYPE_C2C -> TIMConversationType.C2C
            TYPE_GROUP -> TIMConversationType.Group
            else -> null
        }
        // The chat opens only for a logged-in user; otherwise the identify extra stays on the
        // intent.
        if (!identify.isNullOrEmpty() && type != null && FengSettings.isLogin()) {
            intent.removeExtra(EXTRA_IDENTIFY)
            ChatActivity.navToChat(this, identify, type)
        }
    }

    override fun onResume() {
        super.onResume()
        checkClipboard()
    }

    /**
     * A copied share link (".../njf/t.html?s=...") is handled once: the clip is written back with
     * an "njf" label, which marks it as seen.
     */
    private fun checkClipboard() {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A missing label turns into the text "null", which does not contain "njf", so an
        // unlabeled clip is still inspected.
        if (!manager.hasPrimaryClip() || manager.primaryClipDescription?.label.toString().contains("njf")) return
        val text = manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text
        if (text.isNullOrEmpty() || !text.toString().contains("/njf/t.html")) return
        // The clip is relabelled before the query is parsed, so even a link without an s value is
        // treated as seen next time.
        manager.setPrimaryClip(ClipData.newPlainText("njf clip clear", text))
        val queryParameter = Uri.parse(text.toString()).getQueryParameter("s")
        if (queryParameter.isNullOrEmpty()) return
        lifecycleScope.launch {
            // Failures of handleClipboardQuery are only printed; the relabelled clip stays as it
            // is.
            runCatching { handleClipboardQuery(queryParameter, this@MainActivity) }
                .onFailure { it.printStackTrace() }
        }
    }

    /**
     * Opens what a share code points at; a console invitation goes to the tenants drawer.
     */
    fun handleParam(model: ShareModel) {
        // Type 0 carries nothing to open.
        if (model.type == 0) return
        if (model.type != 12) {
            FengSettings.shareModel = model
        }
        if (!TextUtils.isEmpty(model.intentUri)) {
            // When intentUri parses and starts, the return inside the inline lambda leaves
            // handleParam and skips the type switch. If parsing or starting throws, the failure is
            // printed and the type switch runs instead. The selector is cleared before the start.
            runCatching {
                startActivity(Intent.parseUri(model.intentUri, Intent.URI_INTENT_SCHEME).apply { selector = null })
                return
            }.onFailure { it.printStackTrace() }
        }
        // Each branch yields null when an id it needs is missing, so no screen opens for an
        // incomplete share.
        val intent: Intent? = when (model.type) {
            1 -> model.commodityDetailsKeyID?.let {
                CommodityDetailsMergeActivity.newIntent(this, it, "", "", "")
            }
            2 -> model.commodityDetailsKeyID?.let { keyID ->
                model.groupKeyID?.let { CommodityDetailsMergeActivity.newIntent(this, keyID, it) }
            }
            3 -> model.merchantID?.let { ShopDetailsMergeActivity.newIntent(this, it) }
            // A keyID of 0 or less opens nothing.
            5, 8 -> model.keyID?.takeIf { it > 0 }?.let { MonitorRoomActivity.newIntent(this, it) }
            6 -> model.keyID?.let { keyID ->
                model.merchantID?.let { ConsultationDetailsActivity.newIntent(this, keyID, it, 0) }
            }
            // shareWhere 1 opens XcTikActivity without reading detaisKeyID.
            14 -> if (model.shareWhere == 1) XcTikActivity.newIntent(this)
            else model.detaisKeyID?.let { ArticleDetailsActivity.newIntent(this, it, false, false) }
            15 -> model.userID?.let { XcUserHomeActivity.newIntent(this, it) }
            16 -> WeMediaHomeActivity.newIntent(this)
            SHARE_TYPE_CONSOLE_PRE -> {
                // The model is stored for the drawer and the drawer flag is raised; no activity
                // starts.
                drawerForMainActViewModel.joinShareModel.value = model
                drawerForMainActViewModel.drawerStatus.value = true
                null
            }
            else -> {
                LLog.d(TAG, "没有解析出 ShareModel 数据 $model")
                null
            }
        }
        intent?.let { startActivity(it) }
    }

    private fun checkUpdate() {
        // A missing version name becomes empty, so the check still runs; names containing "beta"
        // or "local" skip it.
        val versionName = CheckUpdateUtil.getCurrentVersionName(this).orEmpty()
        if (versionName.contains("beta") || versionName.contains("local")) return
        // The check sends the current version code as versionNo with the fixed tag "2".
        // UpdateAppHttpService carries the request and UpdateParser reads the reply.
        XUpdate.newBuild(this)
            .updateHttpService(UpdateAppHttpService())
            .updateUrl(Constants.BASE_URL + "newVersionUpdate/newVersionUpdate.do")
            .param("versionNo", CheckUpdateUtil.getCurrentVersionCode(this).toString())
            .param("tag", "2")
            .promptTopResId(R.drawable.update_pic)
            .promptThemeColor(resources.getColor(R.color.theme_bg_red_right))
            .updateParser(UpdateParser())
            .update()
    }

    @Subscribe
    fun onFirstEvent(event: FirstEvent) {
        // Only this exact message is acted on; the cart badge is hidden before the activity
        // finishes.
        if (event.getmMsg() == "FINISHMAINACTIVITY_ACTION") {
            binding.unreadMsgNumberShoppingCart.visibility = View.GONE
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to the activity while it
        // is being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Keys and codes shared by the newIntent builders and handleIntent; TYPE_DEFAULT never
         * opens a chat.
         */
        private const val EXTRA_WANT_TO = "extra_broiler_want_to"
        private const val EXTRA_TENANT_ID = "extra_tenant_id"
        private const val EXTRA_IDENTIFY = "extra_identify"
        private const val EXTRA_TYPE = "extra_type"
        private const val TYPE_DEFAULT = 0
        private const val TYPE_C2C = 1
        private const val TYPE_GROUP = 2

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        /**
         * @param wantTo the page to show, in bottom-menu order
         */
        @JvmStatic
        fun newIntent(context: Context, wantTo: Int): Intent =
            newIntent(context).putExtra(EXTRA_WANT_TO, wantTo)

        /**
         * Also hands a console invitation for [tenantId] to the tenants drawer.
         */
        @JvmStatic
        fun newIntent(context: Context, wantTo: Int, tenantId: Int?): Intent =
            newIntent(context, wantTo).apply {
                // With a null tenantId no extra is written, so handleIntent's hasExtra check skips
                // the invitation.
                if (tenantId != null) putExtra(EXTRA_TENANT_ID, tenantId)
            }

        /**
         * Opens the chat with [identify] over the main screen.
         */
        @JvmStatic
        fun newIntent(context: Context, identify: String, type: TIMConversationType): Intent =
            newIntent(context).putExtra(EXTRA_IDENTIFY, identify).putExtra(
                EXTRA_TYPE, when (type) {
                    // Any other conversation type is sent as TYPE_DEFAULT, which handleIntent
                    // ignores.
                    TIMConversationType.C2C -> TYPE_C2C
                    TIMConversationType.Group -> TYPE_GROUP
                    else -> TYPE_DEFAULT
                }
            )

        @JvmStatic
        fun intentThere(context: Context, wantTo: Int) {
            context.startActivity(newIntent(context, wantTo))
        }
    }
}
