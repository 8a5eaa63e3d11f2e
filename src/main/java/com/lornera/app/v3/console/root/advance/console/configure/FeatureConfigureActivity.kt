package com.lornera.app.v3.console.root.advance.console.configure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/** Feature configuration (the feature tree and its edit screen); start it through newIntent. */
class FeatureConfigureActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, fourthPermission: Permission): Intent =
            Intent(context, FeatureConfigureActivity::class.java).apply {
                // The Permission is stored as a Serializable extra, and onCreate reads it back
                // under the same key.
                putExtra("fourthPermission", fourthPermission)
            }
    }

    private val viewModel by viewModels<FeatureConfigureViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before setContent so the screen's title can read it. The cast throws when
        // the extra is missing, so the activity has to be started through newIntent.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            FeatureConfigureScreen()
        }
    }

    override fun requestPortrait(): Boolean = true
}
