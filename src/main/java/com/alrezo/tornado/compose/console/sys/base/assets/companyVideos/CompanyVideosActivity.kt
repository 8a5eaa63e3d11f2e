/*
 * Locks the screen to portrait and reads a Permission from the "fourthPermission" intent extra
 * into its view model before showing the Compose screen. The companion's newIntent builds that
 * intent and defaults to a Permission with only vfunc set to a fixed label.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class CompanyVideosActivity : BaseActivity() {
    override fun requestPortrait() = true

    private val viewModel by viewModels<CompanyVideosViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so starting this activity without the extra, rather than through
        // newIntent, throws here.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme { CompanyVideosScreen() }
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                vfunc = "宣传视频",
            )
        ): Intent {
            return Intent(context, CompanyVideosActivity::class.java).also {
                it.putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
