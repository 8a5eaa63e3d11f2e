/*
 * Hosts the users screen. newIntent stores a Permission under the "fourthPermission" extra.
 * onCreate reads that extra back and hands it to the activity-scoped UsersViewModel before it sets
 * the themed UsersScreen content, so the permission is in place before the screen is built.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class ConsoleUsersActivity : BaseActivity() {
    private val viewModel: UsersViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "用户管理"
            )
        ): Intent {
            val intent = Intent(context, ConsoleUsersActivity::class.java)
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws if the extra is absent, so start this activity through
        // newIntent, which always puts a Permission in the extra.
        viewModel.setPermission(intent.getSerializableExtra("fourthPermission") as Permission)
        setContentWithTheme {
            UsersScreen()
        }
    }

    override fun requestPortrait() = true
}
