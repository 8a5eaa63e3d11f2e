/*
 * Shows the branch application Compose screen and takes no launch arguments. newIntent is the way
 * to build its launch intent.
 */
package com.alrezo.tornado.uiv2.agency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.agency.branch.BranchApplyScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * 申请分公司
 */
class BranchApplyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            BranchApplyScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // No extras are added because BranchApplyScreen is created without parameters.
            return Intent(context, BranchApplyActivity::class.java)
        }
    }
}
