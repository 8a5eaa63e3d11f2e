package com.lornera.app.v3.console.agri.farm.basic.crop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.ConsoleFeatureScreen
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/** Console feature page of 作物; start it through newIntent, which puts in the permission. */
class CropActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, fourthPermission: Permission): Intent =
            Intent(context, CropActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newIntent writes. With no such extra the cast fails on null
        // and onCreate throws, so this page opens only through newIntent.
        val permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            ConsoleFeatureScreen(permission)
        }
    }

    override fun requestPortrait(): Boolean = true
}
