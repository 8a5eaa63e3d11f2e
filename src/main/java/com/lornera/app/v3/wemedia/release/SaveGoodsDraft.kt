/*
 * Saves the goods draft by delegating unchanged to saveDraft.
 */
package com.lornera.app.v3.wemedia.release

private suspend fun saveGoodsDraft(viewModel: ArticleReleaseViewModel) {
    saveDraft(viewModel)
}
