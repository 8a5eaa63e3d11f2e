/*
 * Saves the draft after an audio edit by delegating to saveDraft.
 */
package com.lornera.app.v3.wemedia.release

private suspend fun saveDraftAfterAudioEdit(viewModel: ArticleReleaseViewModel) {
    saveDraft(viewModel)
}
