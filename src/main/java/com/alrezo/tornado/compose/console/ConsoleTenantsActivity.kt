/*
 * Hosts the tenants console screen in portrait. newIntent packs a Permission into the launch
 * intent, and onCreate passes it to the activity's UsersViewModel before composing
 * ConsoleTenantsScreen.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.console.sys.base.account.user.UsersViewModel
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class ConsoleTenantsActivity : BaseActivity() {

    private val viewModel: UsersViewModel by viewModels()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not a Permission, so this activity should
        // be launched through newIntent, which always sets this key.
        viewModel.setPermission(intent.getSerializableExtra("fourthPermission") as Permission)
        setContentWithTheme {
            ConsoleTenantsScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                description = "用户管理",
            )
        ): Intent {
            val intent = Intent(context, ConsoleTenantsActivity::class.java)
            // This key must match the one read in onCreate. A caller that passes no Permission
            // gets the default, which carries only a description.
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }
}
