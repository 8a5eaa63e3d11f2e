/*
 * Debounces draft saves for text edits through the job kept on the view model.
 */
package com.alrezo.tornado.compose.wemedia.release

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

private fun CoroutineScope.restartEditTextDraftJob(viewModel: ArticleReleaseViewModel) {
    // Cancelling first means only the last edit's three-second timer reaches saveDraft.
    viewModel.job?.cancel()
    viewModel.job = launch {
        delay(3.seconds)
        saveDraft(viewModel)
    }
}
