/*
 * Shows the composable PlatformAboutScreen with a title and article type taken from the launching
 * intent's extras, and answers false to the login-status hook.
 */
package com.alrezo.tornado.ui.main.more

import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.more.PlatformAboutScreen
import com.alrezo.tornado.ui.base.BaseActivity

class PlatformAboutActivity : BaseActivity() {

    override fun needLoginStatus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "title" or "articleType" extra becomes an empty string, so the screen never
        // receives null.
        val title = intent.getStringExtra("title") ?: ""
        val articleType = intent.getStringExtra("articleType") ?: ""
        setContentWithTheme {
            PlatformAboutScreen(title = title, articleType = articleType)
        }
    }
}
