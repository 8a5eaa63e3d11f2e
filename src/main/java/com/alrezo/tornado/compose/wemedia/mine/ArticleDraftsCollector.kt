/*
 * Copies each draft list the flow emits into the view model's drafts value, so collecting a draft
 * flow keeps that value current.
 */
package com.alrezo.tornado.compose.wemedia.mine

import com.alrezo.tornado.compose.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.db.XcDraft
import kotlinx.coroutines.flow.FlowCollector

private class ArticleDraftsCollector(private val draftViewModel: ArticleDraftViewModel) :
    FlowCollector<MutableList<XcDraft>> {
    override suspend fun emit(value: MutableList<XcDraft>) {
        // Each emission replaces the whole list reference, so the most recently emitted list wins.
        draftViewModel.drafts.value = value
    }
}
