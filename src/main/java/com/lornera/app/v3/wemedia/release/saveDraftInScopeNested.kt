/*
 * Same as saveDraftInScope: suspends until saveDraft for viewModel returns.
 */
package com.lornera.app.v3.wemedia.release

/**
 * 保存草稿（在协程作用域中执行）
 */
private suspend fun saveDraftInScopeNested(viewModel: ArticleReleaseViewModel) {
    saveDraft(viewModel)
}
