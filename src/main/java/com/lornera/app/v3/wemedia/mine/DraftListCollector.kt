/*
 * Pushes each list emitted by the draft flow into the view model's drafts state, replacing the
 * previous list outright.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.v3.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.db.XcDraft
import kotlinx.coroutines.flow.FlowCollector

class DraftListCollector(private val draftViewModel: ArticleDraftViewModel) :
    FlowCollector<List<XcDraft>> {
    override suspend fun emit(value: List<XcDraft>) {
        draftViewModel.drafts.value = value
    }
}
