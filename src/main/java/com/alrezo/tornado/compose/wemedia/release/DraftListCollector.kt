/*
 * Flow collector that puts each emitted draft list into the view model's drafts holder, replacing
 * the previous list whole.
 */
package com.alrezo.tornado.compose.wemedia.release

import com.alrezo.tornado.db.XcDraft

import kotlinx.coroutines.flow.FlowCollector

class DraftListCollector(
    private val viewModel: ArticleDraftViewModel,
) : FlowCollector<List<XcDraft>> {
    override suspend fun emit(value: List<XcDraft>) {
        viewModel.drafts.value = value
    }
}
