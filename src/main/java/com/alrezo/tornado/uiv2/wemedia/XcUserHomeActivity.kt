/*
 * Opens one user's home screen. newIntent stores the user id as an Intent extra, and onCreate
 * reads it back into the activity-scoped view model before handing that view model to the themed
 * Compose screen, so the id is set before the screen is composed.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.mine.XcUserHomeScreen
import com.lornera.app.v3.wemedia.mine.XcUserHomeViewModel
import com.alrezo.tornado.ui.base.BaseActivity

class XcUserHomeActivity : BaseActivity() {
    private val viewModel by viewModels<XcUserHomeViewModel>()

    companion object {
        @JvmStatic
        fun newIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, XcUserHomeActivity::class.java)
            intent.putExtra("userId", userId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newIntent; if the extra is missing, userId is 0.
        viewModel.userId = intent.getIntExtra("userId",0)
        setContentWithTheme { XcUserHomeScreen(viewModel = viewModel) }
    }
}
