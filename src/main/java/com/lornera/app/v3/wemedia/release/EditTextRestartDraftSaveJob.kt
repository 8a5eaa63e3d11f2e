/*
 * Restarts the body-text save timer, so rapid edits collapse into one save three seconds after the
 * last edit.
 */
package com.lornera.app.v3.wemedia.release

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 重启正文草稿保存协程 */
fun CoroutineScope.editTextRestartDraftSaveJob(viewModel: ArticleReleaseViewModel) {
    viewModel.job?.cancel()
    viewModel.job = launch { editTextDelayedSaveDraft(viewModel) }
}
