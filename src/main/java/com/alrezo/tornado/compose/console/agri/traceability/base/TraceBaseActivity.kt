/*
 * Shows the traceability base screen: newIntent packs a Permission into the intent, and onCreate
 * reads it back into the shared view model before composing TraceBaseScreen inside the app theme.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic
import kotlin.text.substringAfterLast

class TraceBaseActivity : BaseActivity()  {
    private val viewModel by viewModels<TraceBaseViewModel>()

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present, because a missing value makes this non-null cast throw.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        // Keeps the last dot-separated segment, so "agri.traceability.base.store" gives "store";
        // an id without a dot is kept whole.
        viewModel.type = viewModel.permission.id.substringAfterLast(".")

        setContentWithTheme {
            TraceBaseScreen()
        }
    }

    companion object{
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission("agri.traceability.base.store", null, "基础信息")
        ): Intent {
            return Intent(context, TraceBaseActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }
}
