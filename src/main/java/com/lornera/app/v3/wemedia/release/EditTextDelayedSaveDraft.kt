/*
 * Saves the draft after a three-second pause; cancelling during the pause skips the save.
 */
package com.lornera.app.v3.wemedia.release

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/** 编辑正文后3秒保存草稿 */
suspend fun editTextDelayedSaveDraft(viewModel: ArticleReleaseViewModel) {
    delay(3.seconds)
    viewModel.saveDraft()
}
