/*
 * Hosts a portrait-only Compose screen. It reads a Permission from the launching intent and stores
 * it in the view model, along with a type taken from the last segment of the permission id, before
 * it sets the themed content. newIntent writes the same extra key that onCreate reads.
 */
package com.lornera.app.v3.console.agri.traceability.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class TraceBaseActivity : BaseActivity() {
    private val viewModel: TraceBaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present and must be a Permission, because otherwise this non-null cast
        // throws.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        // For example, the default id "agri.traceability.base.store" yields "store", and an id
        // without any dot is kept whole.
        viewModel.type = viewModel.permission.id.substringAfterLast(".")

        setContentWithTheme {
            TraceBaseScreen()
        }
    }

    override fun requestPortrait(): Boolean = true

    companion object {
        /**
         * Callers that pass no Permission get this default, whose id makes the type "store".
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                "agri.traceability.base.store",
                null,
                "基础信息"
            )
        ): Intent {
            return Intent(context, TraceBaseActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
