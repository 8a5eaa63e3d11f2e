/*
 * Displays the composable AboutScreen as its content via setContentWithTheme after the base
 * creation step, and answers false to BaseActivity's login-status hook.
 */
package com.alrezo.tornado.ui.main.more

import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.more.AboutScreen
import com.alrezo.tornado.ui.base.BaseActivity

class AboutActivity : BaseActivity() {

    override fun needLoginStatus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            AboutScreen()
        }
    }
}
