/*
 * Starts a portrait-only screen that shows AssetsDevicesScreen under the theme wrapper. newIntent
 * stores a Permission in the intent under "fourthPermission". onCreate reads it back into the
 * shared view model and sets the advance flag from that Permission's id before the content is set.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class DeviceUpholdActivity : BaseActivity(){
    companion object{
        /**
         * When no Permission is passed, the default id is one of the two ids that make advance
         * true.
         */
        @JvmStatic
        fun newIntent(context: Context, fourthPermission: Permission = Permission(id="root.advance.console.devices",
            name = "设备维护")
        ): Intent{
            return Intent(context, DeviceUpholdActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
    private val viewModel: DeviceUpholdViewModel by viewModels<DeviceUpholdViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newIntent uses.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        // advance is true only when the id equals one of these two strings.
        viewModel.advance = viewModel.permission.id in listOf("sys.advance.console.devices","root.advance.console.devices")
        setContentWithTheme {
            AssetsDevicesScreen()
        }
    }
    override fun requestPortrait(): Boolean =true
}
