/*
 * Shows the composable FeedbackScreen through setContentWithTheme once the base onCreate has run,
 * answers false to the login-status hook, and offers newIntent to build its launch intent.
 */
package com.alrezo.tornado.ui.main.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.more.FeedbackScreen
import com.alrezo.tornado.ui.base.BaseActivity

class FeedbackActivity : BaseActivity() {

    override fun needLoginStatus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            FeedbackScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, FeedbackActivity::class.java)
    }
}
