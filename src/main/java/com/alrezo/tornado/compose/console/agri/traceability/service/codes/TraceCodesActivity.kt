/*
 * Starts the trace code package screen. newIntent puts a Permission into the intent, and onCreate
 * reads it back into the TraceCodesViewModel before composing TraceCodesScreen under the theme.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class TraceCodesActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "溯源码包"),
        ) = Intent(context, TraceCodesActivity::class.java).apply {
            // The key must match the one read in onCreate.
            putExtra("fourthPermission", fourthPermission)
        }
    }

    private val viewModel: TraceCodesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a plain cast, so an intent without this extra makes onCreate throw. The value is
        // set before the content is composed.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            TraceCodesScreen()
        }
    }

    override fun requestPortrait(): Boolean = true
}
