package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.agency.mine.AgencyAuthScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class AuthAgencyActivity : BaseActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers write AuthAgencyActivity.newIntent(context); the intent
         * carries no extras.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AuthAgencyActivity::class.java)
        }
    }

    /**
     * Content is built in code through setContentWithTheme, with no layout resource;
     * AgencyAuthScreen draws the whole screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithTheme {
            AgencyAuthScreen()
        }
    }
}
