/*
 * Click callback that writes a draft's id into shared Compose state; it deletes nothing itself, so
 * whatever observes that state must react.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableLongState

import com.alrezo.tornado.db.XcDraft

class DeleteDraftAction(
    private val draft: XcDraft,
    private val deleteIdDelegate: MutableLongState,

) : () -> Unit {
    override fun invoke() {
        deleteIdDelegate.longValue = draft.id
    }
}
