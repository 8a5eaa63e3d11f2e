/*
 * Exposes the view model's suspending draft save as a callable action.
 */
package com.alrezo.tornado.compose.wemedia.release

class SaveDraftAudioAction(
    private val viewModel: ArticleReleaseViewModel
) {
    suspend operator fun invoke() {
        viewModel.saveDraft()
    }
}
