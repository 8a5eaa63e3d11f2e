/*
 * Opens a portrait-only screen that shows PackagesScreen and passes a Permission from the
 * launching intent into PackagesViewModel. Callers build the intent with newIntent. onCreate reads
 * the same extra back and stores it on the view model before setting the content.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class PackagesActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "套餐管理"),
        ): Intent {
            val intent = Intent(context, PackagesActivity::class.java)
            // The key must match the one onCreate reads back with getSerializableExtra.
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }

    private val viewModel: PackagesViewModel by viewModels()

    override fun requestPortrait(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the activity starts without this extra, so launch it only through
        // newIntent.
        val fourthPermission = intent.getSerializableExtra("fourthPermission") as Permission
        viewModel.permission = fourthPermission

        setContentWithTheme {
            PackagesScreen()
        }
    }
}
