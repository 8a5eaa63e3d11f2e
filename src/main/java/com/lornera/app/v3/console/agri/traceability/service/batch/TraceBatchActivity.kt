/*
 * Opens the trace batch screen in portrait only: newIntent stores a Permission under the
 * "fourthPermission" extra, and onCreate reads it back into the view model before setting the
 * themed Compose content.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class TraceBatchActivity : BaseActivity() {
    private val viewModel: TraceBatchViewModel by viewModels()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the extra that newIntent always puts in; a launch without it makes this
        // non-null cast throw.
        val fourthPermission = intent.getSerializableExtra("fourthPermission") as Permission
        viewModel.permission = fourthPermission
        setContentWithTheme {
            TraceBatchScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "溯源批次管理")
        ): Intent = Intent(context, TraceBatchActivity::class.java).apply {
            putExtra("fourthPermission", fourthPermission)
        }
    }
}
