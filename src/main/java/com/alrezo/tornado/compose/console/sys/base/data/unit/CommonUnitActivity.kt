/*
 * Hosts the unit screen, locked to portrait. onCreate hands the Permission from the
 * "fourthPermission" extra to the view model before setting the themed content, and newIntent
 * writes that same key.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class CommonUnitActivity : BaseActivity() {

    private val viewModel: CommonUnitViewModel by viewModels()
    override fun requestPortrait(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present and hold a Permission, since the non-null cast throws
        // otherwise; newIntent guarantees this.
        viewModel.setPermission(intent.getSerializableExtra("fourthPermission") as Permission)

        setContentWithTheme {
            CommonUnitScreen()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, fourthPermission: Permission = Permission(secondPermission = null, thirdPermission = "基础单位")): Intent {
            val intent = Intent(context, CommonUnitActivity::class.java)
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }
}
