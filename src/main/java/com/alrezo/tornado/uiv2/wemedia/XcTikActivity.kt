/*
 * Opens the XcTik home screen. newIntent returns an intent with no extras, and onCreate shows
 * XcTikHomeScreen as the themed content.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.tok.XcTikHomeScreen
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class XcTikActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            XcTikHomeScreen()
        }
    }

    companion object {
        /**
         * JvmStatic exposes newIntent as a static method, so Java callers can call
         * XcTikActivity.newIntent without going through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, XcTikActivity::class.java)
        }
    }
}
