/*
 * Opens the media home screen. newIntent builds a plain intent with no extras, and onCreate sets
 * XcHomeScreen as the themed content.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.XcHomeScreen
import com.lornera.app.v3.wemedia.flow.ArticleHomeViewModel
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class WeMediaHomeActivity : BaseActivity() {

    /**
     * The viewModels delegate is lazy and scoped to this activity. The ArticleHomeViewModel is
     * created on first access and kept across configuration changes.
     */
    private val viewModel: ArticleHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the content is set, so the base activity finishes its own setup first.
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            XcHomeScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, WeMediaHomeActivity::class.java)
        }
    }
}
