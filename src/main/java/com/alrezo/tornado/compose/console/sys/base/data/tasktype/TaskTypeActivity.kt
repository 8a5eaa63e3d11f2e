/*
 * Opens the task-type page. newIntent stores a Permission under "fourthPermission", and onCreate
 * copies it into the view model before setting the themed content, which is RobotTypeScreen.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alrezo.tornado.compose.helper.setContentWithTheme
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.ui.base.BaseActivity

class TaskTypeActivity : BaseActivity() {
    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val viewModel: TaskTypeViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = Permission(
                version = null,
                name = "任务类型"
            ),
        ): Intent {
            val intent = Intent(context, TaskTypeActivity::class.java)
            // The key must match the one read back in onCreate.
            intent.putExtra("fourthPermission", fourthPermission)
            return intent
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before content is set; a missing or non-Permission extra makes the cast throw.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission
        setContentWithTheme {
            RobotTypeScreen()
        }
    }
}
