/*
 * Opens the task-type Compose screen with a Permission: newIntent stores it as the
 * "fourthPermission" extra, and onCreate copies it into the view model before setting content, so
 * the screen can read it when it is first composed.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

/**
 * 任务类型 Activity 类，继承自 BaseActivity。
 *
 * 这个 Activity 是一个 Compose Activity。
 *
 */
class TaskTypeActivity : BaseActivity() {
    private val viewModel: TaskTypeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires an intent built by newIntent or carrying the same extra; if the extra is
        // missing, this non-null cast throws.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission

        setContentWithTheme {
            TaskTypeScreen()
        }
    }

    override fun requestPortrait() = true

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(name = "任务类型")
        ): Intent {
            val intent = Intent(context, TaskTypeActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }
}
