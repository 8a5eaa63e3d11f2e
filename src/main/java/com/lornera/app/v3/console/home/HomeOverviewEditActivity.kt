/*
 * Hosts HomeOverviewEditScreen as themed Compose content in an activity that answers true to
 * requestPortrait; callers build its launching intent with newIntent.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

/**
 * 概览定制
 */
class HomeOverviewEditActivity : BaseActivity() {
    companion object {
        /**
         * JvmStatic lets Java callers reach newIntent without going through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, HomeOverviewEditActivity::class.java)
    }

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithTheme {
            HomeOverviewEditScreen()
        }
    }
}
