/*
 * Shows a MonitorRoomFragment2 for the key id carried in the launching intent, keeps the screen on
 * while open, and stores the status bar height in FengSettings before the fragment is built. As
 * the fragment's TwoFloorFragment callbacks, it finishes on request and routes back requests
 * through the back dispatcher.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment
import com.alrezo.tornado.utils.FengSettings

class MonitorRoomActivity2 : BaseImmersionFragmentActivity<MonitorRoomFragment2>(), TwoFloorFragment.Callbacks {
    companion object {
        const val SEE_WINDOW_KEY_ID = "see_window_key_id"

        @JvmField
        val TAG: String = "MonitorRoomActivity2"

        @JvmStatic
        fun newIntent(context: Context, keyID: Int): Intent {
            val intent = Intent(context, MonitorRoomActivity2::class.java)
            intent.putExtra(SEE_WINDOW_KEY_ID, keyID)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    /**
     * Set only in createFragment; onNewIntent compares incoming ids against it, and a missing
     * extra reads as 0.
     */
    private var mKeyId: Int = 0

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A different id relaunches with the new intent and finishes this instance, so a fresh
        // fragment is built: current 5, incoming 7 restarts; incoming 5 keeps the screen.
        if(intent!!.getIntExtra(SEE_WINDOW_KEY_ID, 0) != mKeyId) {
            startActivity(intent)
            finish()
        }
    }

    override fun autoHideKeyboardOnTouch(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColorTransformEnable(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .addTag(TAG)
            .init()
    }

    override fun createFragment(): MonitorRoomFragment2 {
        mKeyId = intent.getIntExtra(SEE_WINDOW_KEY_ID, 0)
        return MonitorRoomFragment2.newInstance(mKeyId)
    }

    override fun onCreatePre() {
        super.onCreatePre()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        FengSettings.setLocalStatusBarHeight(ImmersionBar.getStatusBarHeight(this))
    }

    override fun isAllowFloatWindow(): Boolean {
        return false
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * No commodity info is supplied to the fragment.
     */
    override fun onGetCommodityInfo() = null

    override fun needLoginStatus(): Boolean = false

    override fun onBack() {
        onBackPressedDispatcher.onBackPressed()
    }

}
