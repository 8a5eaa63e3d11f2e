/*
 * Hosts a CollectorCalendarFragment for the device id read from the "prefix_id" extra. newIntent
 * simply returns what WebViewActivity.newIntentForCollectorCalendar builds.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Context
import android.content.Intent

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.web.WebViewActivity

class CollectorCalendarActivity: BaseImmersionFragmentActivity<CollectorCalendarFragment>() {
    companion object {
        fun newIntent(context: Context, deviceId: String): Intent {
            return WebViewActivity.newIntentForCollectorCalendar(context, deviceId)
        }
    }

    override fun createFragment(): CollectorCalendarFragment {
        // The !! throws if the "prefix_id" extra is absent.
        intent.getStringExtra("prefix_id")!!.also {
            return CollectorCalendarFragment.newInstance(it)
        }
    }
}
