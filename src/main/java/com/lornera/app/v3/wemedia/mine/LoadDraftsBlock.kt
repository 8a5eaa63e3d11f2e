/*
 * Streams the signed-in user's drafts from the local database into the draft view model, emitting
 * a fresh list whenever the query's data changes.
 */
package com.lornera.app.v3.wemedia.mine

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.lornera.app.sqldelight.database
import com.lornera.app.v3.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.Dispatchers

class LoadDraftsBlock(private val draftViewModel: ArticleDraftViewModel) {
    /**
     * The query flow does not complete, so this suspends until its coroutine is cancelled.
     */
    suspend operator fun invoke() {
        database.xcDraftQueries.selectAll(FengViewModel.userBean.userID)
            .asFlow()
            .mapToList(Dispatchers.IO)
            .collect(DraftListCollector(draftViewModel))
    }
}
