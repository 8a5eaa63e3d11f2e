/*
 * Shows the company videos screen in portrait mode. It reads a Permission from the launching
 * intent into a view model before setting the themed content, and newIntent builds that intent.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class CompanyVideosActivity : BaseActivity() {

    override fun requestPortrait() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or is not a Permission. newIntent always
        // supplies one, falling back to a default Permission when the caller passes none.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission

        setContentWithTheme {
            CompanyVideosScreen()
        }
    }

    private val viewModel: CompanyVideosViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context, fourthPermission: Permission = Permission(name = "宣传视频")
        ) = Intent(context, CompanyVideosActivity::class.java)
            .putExtra("fourthPermission", fourthPermission)
    }
}
