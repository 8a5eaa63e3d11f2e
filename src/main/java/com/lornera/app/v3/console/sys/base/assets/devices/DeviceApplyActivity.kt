/*
 * Shows a portrait, themed Compose screen backed by a view model that needs a Permission;
 * newIntent stores it in the Intent under "fourthPermission", and onCreate reads it back before
 * setting the content.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class DeviceApplyActivity : BaseActivity() {

    private val viewModel: DeviceApplyViewModel by viewModels()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the extra is absent or of another type, so launch this
        // screen through newIntent.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            DeviceApplyActivityContent()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                id = "sys.base.assets.devices",
                name = "设备申请记录"
            )
        ): Intent {
            // Callers that pass no Permission get the default one with id
            // "sys.base.assets.devices".
            return Intent(context, DeviceApplyActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
