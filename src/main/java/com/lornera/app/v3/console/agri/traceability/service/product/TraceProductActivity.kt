/*
 * Shows TraceProductScreen in a portrait, themed activity, taking the Permission passed in the
 * launching Intent and giving it to the activity's view model before any content is set.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class TraceProductActivity : BaseActivity() {
    /**
     * viewModels scopes this to the activity, so it outlives rotation and onCreate simply
     * reassigns permission.
     */
    private val viewModel by viewModels<TraceProductViewModel>()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "溯源产品"
            )
        ): Intent {
            return Intent(context, TraceProductActivity::class.java).apply {
                // Same key that onCreate reads, and Permission travels as a Serializable extra.
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            TraceProductScreen()
        }
    }
}
