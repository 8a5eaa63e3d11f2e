/*
 * Debounces draft saves for title edits using the same viewModel.job as text edits.
 */
package com.alrezo.tornado.compose.wemedia.release

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

private fun CoroutineScope.restartEditTitleDraftJob(viewModel: ArticleReleaseViewModel){
    // A title edit also cancels a pending text-edit save, since both share one job.
    viewModel.job?.cancel()
    viewModel.job = launch {
        delay(3.seconds)
        saveDraft(viewModel)
    }
}
