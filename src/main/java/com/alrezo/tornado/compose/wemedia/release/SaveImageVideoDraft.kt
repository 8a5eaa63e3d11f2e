/*
 * Suspends until saveDraft finishes, with no delay or debouncing.
 */
package com.alrezo.tornado.compose.wemedia.release

private suspend fun saveImageVideoDraft(viewModel: ArticleReleaseViewModel) {
    saveDraft(viewModel)
}
