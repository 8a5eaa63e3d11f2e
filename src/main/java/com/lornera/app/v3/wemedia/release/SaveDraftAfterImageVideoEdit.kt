/*
 * Saves the draft right after an image or video edit, with no delay.
 */
package com.lornera.app.v3.wemedia.release

/** 图片视频编辑后保存草稿 */
suspend fun saveDraftAfterImageVideoEdit(viewModel: ArticleReleaseViewModel) {
    viewModel.saveDraft()
}
