/*
 * Opens the role-management screen. The caller builds the intent with newIntent, which stores a
 * Permission under the "fourthPermission" key. onCreate hands that Permission to the view model
 * before drawing RolesScreen.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity
import java.io.Serializable

class RolesActivity : BaseActivity() {
    private val viewModel: RolesViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is absent or is not a Permission, so start this screen only
        // through newIntent.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme { RolesScreen() }
    }

    override fun requestPortrait() = true

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(null, null, "角色管理")
        ) = Intent(context, RolesActivity::class.java)
            .putExtra("fourthPermission", fourthPermission as Serializable)
    }
}
