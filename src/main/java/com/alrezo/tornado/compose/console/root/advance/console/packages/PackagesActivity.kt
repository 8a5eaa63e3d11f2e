/*
 * Shows the packages screen for one Permission. newIntent puts the Permission into the intent, and
 * onCreate reads it back, passes it to the view model, then composes PackagesScreen in the app
 * theme.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class PackagesActivity : BaseActivity() {

    private val viewModel: PackagesViewModel by viewModels()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws if the extra is missing or is not a Permission, so the activity must be
        // started with an intent from newIntent.
        val fourthPermission = intent.getSerializableExtra("fourthPermission") as Permission
        viewModel.setPermission(fourthPermission)
        setContentWithTheme {
            PackagesScreen()
        }
    }

    companion object {

        /**
         * When no permission is passed, a default with a null authorityId and a fixed title is
         * sent.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                authorityId = null,
                title = "套餐管理"
            )
        ): Intent {
            val intent = Intent(context, PackagesActivity::class.java)
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }
}
