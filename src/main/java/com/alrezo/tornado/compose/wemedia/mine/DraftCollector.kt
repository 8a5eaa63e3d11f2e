/*
 * Forwards every draft list emitted by a flow into the view model's drafts state, replacing the
 * previous list each time.
 */
package com.alrezo.tornado.compose.wemedia.mine

import com.alrezo.tornado.compose.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.db.XcDraft
import kotlinx.coroutines.flow.FlowCollector

class DraftCollector(private val draftViewModel: ArticleDraftViewModel) :
    FlowCollector<List<XcDraft>> {
    override suspend fun emit(value: List<XcDraft>) {
        draftViewModel.drafts.value = value
    }
}
