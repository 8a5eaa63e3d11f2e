/*
 * Edit callback for a draft row: a supplied onEdit handler takes over completely; otherwise it
 * hides the shared show state and opens the release screen for the draft's id.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context

import androidx.compose.foundation.layout.RowScope

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity

 class EditDraftAction(
    private val onEdit: ((XcDraft) -> Unit)?,
    private val draft: XcDraft,
    private val scope: RowScope,
    private val state: CommonShowState,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        onEdit?.apply {
            onEdit.invoke(draft)
            // Leaves invoke here so the default hide-and-navigate path below is skipped.
            return@invoke
        }
        state.show = false
        context.startActivity(
            ArticleReleaseActivity.newIntent(context, draft.id)
        )
    }
}
