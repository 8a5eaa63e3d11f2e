/*
 * Hosts the console users screen and hands it a Permission. newIntent attaches a Permission to the
 * intent under the "fourthPermission" key, and onCreate reads it back into UsersViewModel before
 * composing ConsoleUsersScreen.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class ConsoleUsersActivity : BaseActivity() {
    private val viewModel: UsersViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "用户管理")
        ): Intent = Intent(
            context,
            ConsoleUsersActivity::class.java
        ).putExtra("fourthPermission", fourthPermission)
    }

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the extra is missing, so launch through newIntent, which
        // always sets it under this key.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme { ConsoleUsersScreen() }
    }
}
