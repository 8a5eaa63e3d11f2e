package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.agency.branch.BranchUpgradeScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

/**
 * Hosts the BranchUpgradeScreen composable inside the app theme; it takes no intent extras.
 */
class UpgradeBranchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate; it runs before the content is set.
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            BranchUpgradeScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, UpgradeBranchActivity::class.java)
        }
    }
}
