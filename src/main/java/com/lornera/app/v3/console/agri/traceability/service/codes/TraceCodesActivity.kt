/*
 * Opens the trace code package screen, reading a Permission from the launching Intent and giving
 * it to the ViewModel before the Compose content is set. newIntent and onCreate share the extra
 * key "fourthPermission", so both must change together.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class TraceCodesActivity : BaseActivity() {

    private val viewModel by viewModels<TraceCodesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fourthPermission =
            intent.getSerializableExtra("fourthPermission") as Permission      //第四级权限,作为页面的标题
        // Set before setContentWithTheme so it is already in place when TraceCodesScreen first
        // composes.
        viewModel.permission = fourthPermission
        setContentWithTheme {
            TraceCodesScreen()
        }
    }


    override fun requestPortrait(): Boolean = true


    companion object {
        /**
         * @param fourthPermission 页面的标题
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "溯源码包"
            ),
        ): Intent =
            Intent(context, TraceCodesActivity::class.java).apply {
                // Read back with getSerializableExtra, so it is stored as a Serializable extra.
                putExtra("fourthPermission", fourthPermission)
            }
    }
}
