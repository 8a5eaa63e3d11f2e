/*
 * Builds an explicit launch intent through newIntent and supplies a new AuthListFragment from
 * createFragment to its base activity.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import android.content.Intent
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity

/**
 * 认证
 */
class AuthListActivity : BaseImmersionFragmentActivity<AuthListFragment?>() {
    /**
     * The base type parameter is nullable, but this override always returns a non-null fragment.
     */
    override fun createFragment(): AuthListFragment {
        return AuthListFragment.newInstance()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AuthListActivity::class.java)
        }
    }
}
