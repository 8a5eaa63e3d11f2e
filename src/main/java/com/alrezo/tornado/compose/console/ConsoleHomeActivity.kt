/*
 * Runs the console screens in a portrait activity and picks one of two layouts at creation: a
 * standalone home screen, or a drawer with the tenant list. The two newIntent factories write
 * launch extras. onCreate copies these extras into ConsoleViewModel before setting content, so the
 * values are in the view model before anything is composed.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class ConsoleHomeActivity : BaseActivity() {

    private val viewModel: ConsoleViewModel by viewModels()
    private val drawerForMainActViewModel: DrawerForMainActViewModel by viewModels()

    override fun requestPortrait(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing FROM_HOME extra defaults to false, which selects the drawer layout below.
        // Missing permission id extras come back as null.
        viewModel.fromHome.value = intent.getBooleanExtra("FROM_HOME", false)
        viewModel.wantToSecondlyPermissionId.value = intent.getStringExtra("WANT_TO_SECONDLY_PERMISSION_ID")
        viewModel.wantToThirdPermissionId.value = intent.getStringExtra("WANT_TO_THIRD_PERMISSION_ID")

        setContentWithTheme {
            // Any value other than true selects the drawer layout.
            if (viewModel.fromHome.value == true) {
                ConsoleHomeScreen()
            } else {
                DrawerForMainAct(drawerContent = { ConsoleTenantsScreen() }) { ConsoleScreenDest() }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, fromHome: Boolean = false): Intent {
            val intent = Intent(context, ConsoleHomeActivity::class.java)
            intent.putExtra("FROM_HOME", fromHome)
            return intent
        }

        /**
         * FROM_HOME is always true here, so this launch opens ConsoleHomeScreen. A null id is
         * stored as a null extra and reads back as null in onCreate.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            wantToSecondlyPermissionId: String? = null,
            wantToThirdPermissionId: String? = null
        ): Intent {
            val intent = Intent(context, ConsoleHomeActivity::class.java)
            intent.putExtra("FROM_HOME", true)
            intent.putExtra("WANT_TO_SECONDLY_PERMISSION_ID", wantToSecondlyPermissionId)
            intent.putExtra("WANT_TO_THIRD_PERMISSION_ID", wantToThirdPermissionId)
            return intent
        }
    }
}
