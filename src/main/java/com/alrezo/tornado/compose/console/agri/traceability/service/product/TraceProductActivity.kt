/*
 * Starts the product traceability screen. newIntent puts a Permission into the intent, and
 * onCreate reads it back into the activity-scoped view model before it sets the themed Compose
 * content, so the screen can use viewModel.permission.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class TraceProductActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "\u6eaf\u6e90\u4ea7\u54c1"),
        ) = Intent(context, TraceProductActivity::class.java).apply {
            // This key must match the one read in onCreate. Otherwise the extra is not found.
            putExtra("fourthPermission", fourthPermission)
        }
    }

    /**
     * Keeps this activity in portrait only.
     */
    override fun requestPortrait() = true

    private val viewModel: TraceProductViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Expects the extra that newIntent sets. If the extra is absent, the non-null cast fails.
        // It is assigned before setContentWithTheme so that the first composition sees it.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission

        setContentWithTheme {
            TraceProductScreen()
        }
    }
}
