/*
 * Opens either a private or a group profile screen for one conversation, chosen by an integer
 * screen type read from an intent built by newIntent. onCreate reads all extras, finishes at once
 * when no conversation id is present, and wires each screen's callbacks to start the report, chat
 * or another profile activity. For a private profile, the display name sent onward is resolved at
 * tap time from the view model, falling back to the intent title and then the id.
 */
package com.lornera.app.v3.chat.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.report.ReportActivity
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class ProfileActivity : BaseActivity() {
    /**
     * Activity-scoped view model whose current values resolvePrivateDisplayName reads, so the name
     * reflects whatever has loaded when a button is tapped.
     */
    private val privateProfileViewModel: PrivateProfileViewModel by viewModels()

    override fun requestPortrait() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing type defaults to the private screen; a value that is neither 0 nor 1 matches
        // no branch below, so the content shows nothing.
        val screenType = intent.getIntExtra(EXTRA_SCREEN_TYPE, SCREEN_PRIVATE_PROFILE)
        // Without an id there is nothing to show, so the activity finishes and return leaves
        // onCreate before any content is set.
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: run {
            finish()
            return
        }
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val showSendMessage = intent.getBooleanExtra(EXTRA_SHOW_SEND_MESSAGE, false)
        val isSponsor = intent.getBooleanExtra(EXTRA_IS_SPONSOR, false)

        setContentWithTheme {
            when (screenType) {
                SCREEN_PRIVATE_PROFILE -> PrivateProfileScreen(
                    conversationId = conversationId,
                    onBack = { finish() },
                    onReport = {
                        startActivity(
                            ReportActivity.newIntent(
                                this,
                                12,
                                conversationId,
                                resolvePrivateDisplayName(conversationId, title),
                            )
                        )
                    },
                    showSendMessage = showSendMessage,
                    isSponsor = isSponsor,
                    onSendMessage = {
                        startActivity(
                            ChatActivity.newIntent(
                                this,
                                conversationId,
                                false,
                                resolvePrivateDisplayName(conversationId, title)
                            )
                        )
                    },
                )
                // Tapping a member opens this same activity as a private profile with an empty
                // title, so that screen's display name comes from loaded data or falls back to the
                // user id.
                SCREEN_GROUP_PROFILE -> GroupProfileScreen(
                    conversationId = conversationId,
                    onBack = { finish() },
                    onReport = {
                        startActivity(
                            ReportActivity.newIntent(
                                this,
                                13,
                                conversationId,
                                title,
                            )
                        )
                    },
                    onUserClick = { userId ->
                        startActivity(
                            newIntent(this, SCREEN_PRIVATE_PROFILE, userId, "")
                        )
                    },
                    showSendMessage = showSendMessage,
                    onSendMessage = {
                        startActivity(
                            ChatActivity.newIntent(
                                this,
                                conversationId,
                                true,
                                title
                            )
                        )
                    },
                )
            }
        }
    }

    /**
     * Returns the first non-empty value among remark, user name, user id, fallback title and
     * finally the conversation id. For example, an empty remark and user name "u1" give "u1"; with
     * null user info and an empty title, the conversation id is returned.
     */
    private fun resolvePrivateDisplayName(conversationId: String, fallbackTitle: String): String {
        return privateProfileViewModel.remark.value.takeIf { it.isNotEmpty() }
            ?: privateProfileViewModel.userInfo.value?.userName?.takeIf { it.isNotEmpty() }
            ?: privateProfileViewModel.userInfo.value?.userId?.takeIf { it.isNotEmpty() }
            ?: fallbackTitle.takeIf { it.isNotEmpty() }
            ?: conversationId
    }

    companion object {
        const val EXTRA_SCREEN_TYPE = "extra_screen_type"
        const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_SHOW_SEND_MESSAGE = "extra_show_send_message"
        const val EXTRA_IS_SPONSOR = "extra_is_sponsor"

        const val SCREEN_PRIVATE_PROFILE = 0
        const val SCREEN_GROUP_PROFILE = 1

        /**
         * Builds the launch intent that onCreate reads. screenType should be
         * SCREEN_PRIVATE_PROFILE or SCREEN_GROUP_PROFILE, and both flags default to false,
         * matching the defaults onCreate uses when the extras are absent.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            screenType: Int,
            conversationId: String,
            title: String,
            showSendMessage: Boolean = false,
            isSponsor: Boolean = false,
        ): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_TYPE, screenType)
                putExtra(EXTRA_CONVERSATION_ID, conversationId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SHOW_SEND_MESSAGE, showSendMessage)
                putExtra(EXTRA_IS_SPONSOR, isSponsor)
            }
        }
    }
}
