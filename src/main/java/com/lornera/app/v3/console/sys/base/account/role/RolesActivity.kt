/*
 * Hosts the roles screen. newIntent stores a Permission under the "fourthPermission" extra, and
 * onCreate copies it into the view model before setting themed content. This way the view model
 * holds it before RolesScreen composes. Returning true from requestPortrait asks for portrait
 * orientation.
 */
package com.lornera.app.v3.console.sys.base.account.role

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class RolesActivity : BaseActivity() {
    private val viewModel by viewModels<RolesViewModel>()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "角色管理")
        ): Intent {
            val intent = Intent(context, RolesActivity::class.java)
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the extra is absent, so the activity must be started with an
        // intent built by newIntent.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            RolesScreen()
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }
}
