/*
 * Hosts the console home screen by copying intent extras into ConsoleViewModel before composing,
 * so the screens read them as state. The fromHome flag picks the layout: either the bare home
 * screen, or a drawer with the tenants list beside a home screen padded for the status bar. The
 * two newIntent builders write those extras, and only the second carries target permission IDs.
 */
package com.lornera.app.v3.console

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.collectAsState
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class ConsoleHomeActivity : BaseActivity() {

    private val viewModel: ConsoleViewModel by viewModels()
    private val drawerForMainActViewModel: DrawerForMainActViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are copied on every onCreate, so a recreated activity resets these values from
        // its intent. A missing flag reads as false, and missing IDs read as null.
        viewModel.fromHome.value = intent.getBooleanExtra("FROM_HOME", false)
        viewModel.wantToSecondlyPermissionId.value = intent.getStringExtra("WANT_TO_SECONDLY_PERMISSION_ID")
        viewModel.wantToThirdPermissionId.value = intent.getStringExtra("WANT_TO_THIRD_PERMISSION_ID")
        setContentWithTheme {
            // Collecting the flow as state means a later change to fromHome swaps the layout on
            // recomposition.
            if (viewModel.fromHome.collectAsState().value) {
                ConsoleHomeScreen()
            } else {
                DrawerForMainAct(
                    drawerContent = {
                        ConsoleTenantsScreen()
                    },
                    content = {
                        ConsoleHomeScreen(contentWindowInsets = WindowInsets.statusBars)
                    }
                )
            }
        }
    }

    override fun requestPortrait(): Boolean = true

    companion object {

        @JvmStatic
        fun newIntent(context: Context, fromHome: Boolean = false): Intent {
            val intent = Intent(context, ConsoleHomeActivity::class.java)
            intent.putExtra("FROM_HOME", fromHome)
            return intent
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            wantToSecondlyPermissionId: String? = null,
            wantToThirdPermissionId: String? = null
        ): Intent {
            val intent = Intent(context, ConsoleHomeActivity::class.java)
            // This builder always sets FROM_HOME to true, so requests that target permissions open
            // without the drawer.
            intent.putExtra("FROM_HOME", true)
            intent.putExtra("WANT_TO_SECONDLY_PERMISSION_ID", wantToSecondlyPermissionId)
            intent.putExtra("WANT_TO_THIRD_PERMISSION_ID", wantToThirdPermissionId)
            return intent
        }
    }
}
