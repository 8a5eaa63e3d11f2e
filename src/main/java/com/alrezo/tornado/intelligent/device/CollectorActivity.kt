/*
 * Hosts a CollectorFragment for the device id passed in the intent. A back press in landscape
 * first switches the screen to portrait instead of leaving. Start it through newIntent, because
 * createFragment requires the "prefix_id" extra.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.addCallback

import com.lornera.myktx.defaultConfigToUnspecified
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity

class CollectorActivity: BaseImmersionFragmentActivity<CollectorFragment>() {
    companion object {
        val TAG = "CollectorActivity"
        fun newIntent(context: Context, deviceId: String): Intent {
            return Intent(context, CollectorActivity::class.java).apply {
                putExtra("prefix_id", deviceId)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.apply {
            addTag(TAG)
        }
    }

    override fun createFragment(): CollectorFragment {
        // The !! throws if the activity was started without the "prefix_id" extra.
        intent.getStringExtra("prefix_id")!!.also {
            return CollectorFragment.newInstance(it)
        }
    }

    override fun requestPortrait(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, true) {
            // Disabling first matters in the else branch: onBackPressed re-dispatches the press,
            // and a still-enabled callback would receive it again and loop. In landscape, it also
            // means the next press is no longer intercepted.
            isEnabled = false
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                this@CollectorActivity.defaultConfigToUnspecified()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
