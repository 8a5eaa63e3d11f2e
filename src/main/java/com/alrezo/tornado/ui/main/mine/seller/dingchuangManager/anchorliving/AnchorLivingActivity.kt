/*
 * Prepares and hosts the screen from which an anchor starts a live stream. newIntent registers a
 * licence-check logger with the Alivc push SDK, registers the SDK, and stores the key ID under
 * "KEYID_INTENT". onCreate copies that ID into LiveRoomViewModel before composing LiveRoomScreen,
 * so the screen can read it on first composition.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.alivc.live.pusher.AlivcLiveBase
import com.alivc.live.pusher.AlivcLiveBaseListener
import com.alivc.live.pusher.AlivcLivePushConstants
import com.lornera.app.v3.helper.navigationBarContrastEnforcedFalse
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.living.LiveRoomScreen
import com.lornera.app.v3.living.LiveRoomViewModel
import com.lornera.myktx.TAG
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.utils.LLog

/**
 * 发起直播的主页面
 */

class AnchorLivingActivity : BaseActivity() {
    companion object{
        fun newIntent(context: Context, keyID:Int): Intent{
            val intent = Intent(context, AnchorLivingActivity::class.java)
            // The listener is set before registerSDK so that the licence check result is logged.
            AlivcLiveBase.setListener(object : AlivcLiveBaseListener() {
                override fun onLicenceCheck(result: AlivcLivePushConstants.AlivcLiveLicenseCheckResultCode?, reason: String?) {
                    LLog.i(TAG, "onLicenceCheck: ${result}, $reason")
                }
            })
            AlivcLiveBase.registerSDK()
            intent.putExtra("KEYID_INTENT", keyID)

            return intent
        }
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes and is shared
     * with LiveRoomScreen.
     */
    private val viewModel : LiveRoomViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent was not built by newIntent, the key ID falls back to 0.
        viewModel.keyID = intent.getIntExtra("KEYID_INTENT", 0)


        // Both bars are transparent with the dark style, so their icons stay light over the live
        // content.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT), navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        navigationBarContrastEnforcedFalse(this)
        setContentWithTheme(false) {
            LiveRoomScreen()
        }
    }

    override fun isAllowFloatWindow(): Boolean = false
}
