/*
 * Shows AgencyManageScreen as this activity's themed content and gives callers a static factory
 * for the intent that opens it.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lornera.app.v3.agency.AgencyManageScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class AgencyManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before content is attached.
        setContentWithTheme {
            AgencyManageScreen()
        }
    }

    companion object {

        /**
         * JvmStatic lets Java code call newIntent on the class itself.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AgencyManagerActivity::class.java)
        }
    }
}
