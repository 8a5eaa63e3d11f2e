/*
 * Opens TenantsScreen with a Permission: newIntent stores it as the "fourthPermission" extra, and
 * onCreate copies it into the view model before setting the themed content, so the view model
 * holds it before TenantsScreen is composed.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class TenantsActivity : BaseActivity() {

    private val viewModel by viewModels<TenantsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present and be a Permission, as newIntent ensures; otherwise this cast
        // throws.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme { TenantsScreen() }
    }

    override fun requestPortrait(): Boolean = true

    companion object {
        @JvmStatic
        fun newIntent(context: Context, fourthPermission: Permission = Permission(name = "控制台管理")): Intent {
            return Intent(context, TenantsActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
