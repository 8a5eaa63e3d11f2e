/*
 * Starts a portrait-only screen that shows BusinessPartnerScreen under the theme wrapper.
 * newIntent puts a Permission into the intent under "fourthPermission". onCreate reads it back
 * into the view model before the content is set, so the screen can read it from there.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class BusinessPartnerActivity : BaseActivity() {
    companion object {
        /**
         * The default Permission sets only a name, so it has no id.
         */
        @JvmStatic
        fun newIntent(
            context: Context, fourthPermission: Permission = Permission(
                name = "商业伙伴",
            )
        ): Intent {
            return Intent(context, BusinessPartnerActivity::class.java).apply {
                putExtra("fourthPermission", fourthPermission)
            }
        }
    }

    private val viewModel: BusinessPartnerViewModel by viewModels<BusinessPartnerViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key must match the one written in newIntent.
        viewModel.permission =
            intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            BusinessPartnerScreen()
        }
    }

    override fun requestPortrait(): Boolean = true
}
