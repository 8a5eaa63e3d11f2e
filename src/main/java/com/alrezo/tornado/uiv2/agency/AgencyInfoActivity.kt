/*
 * Hosts the agency info Compose screen. Callers build the launch intent with newIntent, which
 * stores the user id as an extra, and onCreate reads that id back to build the screen's
 * destination.
 */
package com.alrezo.tornado.uiv2.agency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.agency.mine.AgencyInfoDest
import com.lornera.app.v3.agency.mine.AgencyInfoScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * 代理商信息
 */
class AgencyInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            // If the extra is missing, this yields 0, so an intent not built by newIntent still
            // renders the screen, with user id 0.
            val userId = intent.getIntExtra(KEY_USER_ID, 0)
            AgencyInfoScreen(dest = AgencyInfoDest(userId))
        }
    }

    companion object {
        /**
         * newIntent and onCreate share this key, so the extra is written and read under the same
         * name.
         */
        private const val KEY_USER_ID = "userId"

        @JvmStatic
        fun newIntent(context: Context, userId: Int): Intent {
            return Intent(
                context,
                AgencyInfoActivity::class.java
            ).apply {
                putExtra(KEY_USER_ID, userId)
            }
        }
    }
}
