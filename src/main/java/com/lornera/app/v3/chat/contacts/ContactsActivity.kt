/*
 * Hosts the contacts screen in a portrait-only activity and turns each tap on it into navigation.
 * The themed Compose content builds one callback per action, remembers each with the activity as
 * key, and hands them all to ContactsScreen. Friend taps open a private profile with a
 * send-message option, group taps open a group chat, and the groups, new friends and blacklist
 * entries each start their own activity.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.remember
import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.chat.friends.FriendApplicationsActivity
import com.lornera.app.v3.chat.profile.ProfileActivity
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupItemData
import com.alrezo.tornado.ui.base.BaseActivity

class ContactsActivity : BaseActivity() {

    override fun requestPortrait(): Boolean = true

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ContactsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            // Keyed on the activity so the same lambda instance survives recomposition and
            // ContactsScreen sees stable parameters.
            val onBack: () -> Unit = remember(this) { { finish() } }
            val onGroupsClick: () -> Unit = remember(this) { { startActivity(GroupsActivity.newIntent(this)) } }
            val onFriendClick: (FriendData) -> Unit = remember(this) {
                { friend ->
                    val displayName = friend.friendInfo?.displayName?.takeIf { it.isNotEmpty() }
                    val nickname = friend.nickname?.takeIf { it.isNotEmpty() }
                    // Takes the first non-empty name. A friend with an empty display name and the
                    // nickname "Ann" is titled "Ann". With both empty or null, the user id is the
                    // title.
                    val name = displayName ?: nickname ?: friend.userId
                    // The friend's user id doubles as the conversation id for the profile screen.
                    val intent = ProfileActivity.newIntent(this, screenType = ProfileActivity.SCREEN_PRIVATE_PROFILE, conversationId = friend.userId, title = name, showSendMessage = true)
                    startActivity(intent)
                }
            }
            val onGroupClick: (GroupItemData) -> Unit = remember(this) {
                { group ->
                    val intent = ChatActivity.newIntent(
                        this,
                        conversationId = group.groupId,
                        isGroup = true,
                        title = group.groupName ?: ""
                    )
                    startActivity(intent)
                }
            }
            val onNewFriendsClick: () -> Unit = remember(this) {
                { startActivity(FriendApplicationsActivity.newIntent(this)) }
            }
            val onBlackListClick: () -> Unit = remember(this) {
                { startActivity(BlackListActivity.newIntent(this)) }
            }
            ContactsScreen(
                onBack = onBack,
                onGroupsClick = onGroupsClick,
                onFriendClick = onFriendClick,
                onGroupClick = onGroupClick,
                onNewFriendsClick = onNewFriendsClick,
                onBlacklistClick = onBlackListClick
            )
        }
    }
}
