/*
 * Uploads only the first picked file through the uploadMusic overload without a bean; an empty
 * list makes first() throw.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context

import com.mohamedrejeb.calf.io.KmpFile

import kotlin.collections.first

class UploadFirstFileAction(
    private val files: List<KmpFile>,
    private val context: Context,
    private val viewModel: ArticleReleaseViewModel
) {
    suspend operator fun invoke() {
        files.first().uploadMusic(context, viewModel)
    }

}
