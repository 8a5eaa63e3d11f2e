/*
 * Hosts the tenants console screen as a portrait-only activity: newIntent packs a Permission into
 * the intent, and onCreate reads it back into the activity-scoped UsersViewModel before composing
 * ConsoleTenantsScreen, so the screen finds the permission already set.
 */
package com.lornera.app.v3.console

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.user.UsersViewModel
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class ConsoleTenantsActivity : BaseActivity() {
    private val viewModel by viewModels<UsersViewModel>()
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "用户管理"
            )
        ): Intent {
            return Intent(context, ConsoleTenantsActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starting this activity without the "fourthPermission" extra that newIntent supplies
        // makes this cast throw.
        val fourthPermission = intent.getSerializableExtra("fourthPermission") as Permission

        // 设置 ViewModel 为 Activity 作用域，并初始化数据权限
        viewModel.permission = fourthPermission

        setContentWithTheme { ConsoleTenantsScreen() }
    }

    override fun requestPortrait() = true
}
