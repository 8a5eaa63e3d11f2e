/*
 * Builds the device-maintenance screen. newIntent packs a Permission under "fourthPermission", and
 * onCreate reads it back into the view model, derives isAdvance from its id, then sets the themed
 * Compose content.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * @desc 设备维护
 */
class DeviceUpholdActivity : BaseActivity() {
    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val viewModel: DeviceUpholdViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                id = "root.advance.console.devices",
                version = null,
                name = "设备维护"
            )
        ): Intent {
            val intent = Intent(context, DeviceUpholdActivity::class.java)
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before any content is set; a missing or non-Permission extra makes this cast
        // throw.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        // True only for the two listed ids: the newIntent default "root.advance.console.devices"
        // gives true, and any other id gives false.
        viewModel.isAdvance = listOf(
            "sys.advance.console.devices",
            "root.advance.console.devices"
        ).contains(viewModel.permission.id)

        setContentWithTheme {
            DeviceUpholdScreen()
        }
    }
}
