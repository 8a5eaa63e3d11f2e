/*
 * Restarts the title save timer; it shares viewModel.job with the body-text timer, so an edit to
 * either cancels the other's pending save.
 */
package com.lornera.app.v3.wemedia.release

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 重启标题草稿保存协程 */
fun CoroutineScope.editTitleRestartDraftSaveJob(viewModel: ArticleReleaseViewModel) {
    viewModel.job?.cancel()
    viewModel.job = launch { editTitleDelayedSaveDraft(viewModel) }
}
