/*
 * Streams the current user's drafts from the local database into the draft view model, re-running
 * the query on IO whenever the draft table changes.
 */
package com.alrezo.tornado.compose.wemedia.mine

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.alrezo.tornado.compose.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.sqldelight.database
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.Dispatchers

class LoadDraftsAction(private val draftViewModel: ArticleDraftViewModel) {
    suspend operator fun invoke() {
        // Never returns on its own; cancel the calling coroutine to stop updates.
        database.xcDraftQueries.selectAll(FengViewModel.userBean.userID)
            .asFlow()
            .mapToList(Dispatchers.IO)
            .collect(DraftCollector(draftViewModel))
    }
}
