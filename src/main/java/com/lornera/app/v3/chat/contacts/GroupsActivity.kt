/*
 * Shows the themed Compose groups screen and asks for portrait through requestPortrait; back
 * finishes the activity and tapping a group starts its chat.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * V3 风格「群聊」页面：展示群组列表，点击群组后进入对应的群聊 [ChatActivity]。
 */
class GroupsActivity : BaseActivity() {

    override fun requestPortrait(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithTheme {
            // The chat intent gets the group's id, true, and its name, with an empty string used
            // when the name is null.
            GroupsScreen(
                onBack = { finish() },
                onGroupClick = { group ->
                    startActivity(ChatActivity.newIntent(this, group.groupId, true, group.groupName ?: ""))
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // Carries no extras, so the screen needs no arguments.
            return Intent(context, GroupsActivity::class.java)
        }
    }
}
