/*
 * Opens a portrait-only Compose screen for the Permission passed in as a serializable intent
 * extra. newIntent stores the extra under a key, and onCreate reads it back with the same key, so
 * the two strings must stay equal. The permission is given to the view model before the content is
 * set, so the screen can read it when it first draws.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class CommonUnitActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                name = "基础单位"
            )
        ): Intent =
            Intent(context, CommonUnitActivity::class.java).apply {
                // This key must match the one read in onCreate.
                putExtra("fourthPermission", fourthPermission)
            }
    }

    private val viewModel by viewModels<CommonUnitViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present, so the intent should come from newIntent. If it is missing,
        // the non-null cast throws.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission

        setContentWithTheme {
            CommonUnitScreen()
        }
    }

    override fun requestPortrait(): Boolean = true
}
