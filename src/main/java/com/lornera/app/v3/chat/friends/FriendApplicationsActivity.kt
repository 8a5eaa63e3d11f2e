/*
 * Hosts the friend applications screen in a themed activity that asks for portrait orientation.
 * Back finishes the activity. Tapping an application opens a private profile for the target user,
 * passing that user's id as the conversation id and the item's sponsor flag.
 */
package com.lornera.app.v3.chat.friends

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.chat.profile.ProfileActivity
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class FriendApplicationsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            // A missing nickname becomes an empty title, so newIntent always gets a non-null
            // string.
            FriendApplicationsScreen(
                onBack = {
                    finish()
                },
                onItemClick = {
                    startActivity(
                        ProfileActivity.newIntent(
                            context = this@FriendApplicationsActivity,
                            screenType = ProfileActivity.SCREEN_PRIVATE_PROFILE,
                            conversationId = it.targetUser.userId,
                            title = it.targetUser.nickname ?: "",
                            isSponsor = it.isSponsor
                        )
                    )
                }
            )
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newIntent on the class directly, without going through
         * the Companion reference.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, FriendApplicationsActivity::class.java)
        }
    }
}
