/*
 * Suspends until saveDraft finishes for the given release view model.
 */
package com.lornera.app.v3.wemedia.release

/**
 * 保存草稿
 */
private suspend fun saveDraftInScope(viewModel: ArticleReleaseViewModel) {
    saveDraft(viewModel)
}
