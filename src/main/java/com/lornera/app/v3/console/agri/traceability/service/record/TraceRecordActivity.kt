/*
 * Shows the traceability record screen in a portrait-only activity. The launching intent carries a
 * Permission, which is copied into the activity's view model before the Compose content is set.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class TraceRecordActivity : BaseActivity() {

    private val viewModel: TraceRecordViewModel by viewModels()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentWithTheme so the screen sees the passed permission. The cast
        // expects the extra to be present, which newIntent always guarantees.
        viewModel.permission =
            intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            TraceRecordScreen()
        }
    }

    companion object {
        /**
         * When no permission is given, the intent carries a default one with only its name set.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "溯源报表"
            )
        ): Intent {
            return Intent(context, TraceRecordActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
