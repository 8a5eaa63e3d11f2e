/*
 * Hosts the batch traceability screen. newIntent puts a Permission into the intent under the
 * "fourthPermission" key. onCreate reads it back and passes it to the view model before it sets
 * the themed Compose content, so the view model already holds the permission when TraceBatchScreen
 * is composed.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity
import java.io.Serializable

class TraceBatchActivity : BaseActivity() {

    private val viewModel: TraceBatchViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "溯源批次管理"
            )
        ): Intent {
            return Intent(context, TraceBatchActivity::class.java).apply {
                // The cast picks the Serializable putExtra overload, and onCreate must read the
                // same key back.
                putExtra("fourthPermission", fourthPermission as Serializable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve the [fourthPermission] argument from the intent
        viewModel.setPermission(intent.getSerializableExtra("fourthPermission") as Permission)
        setContentWithTheme {
            TraceBatchScreen()
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }

}
