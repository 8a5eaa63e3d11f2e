/*
 * Sends only the first picked file to uploadMusic without an address entry; an empty list throws
 * from first().
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import com.mohamedrejeb.calf.io.KmpFile

private suspend fun pickAndUploadFirstMusic(
    files: List<KmpFile>,
    context: Context,
    viewModel: ArticleReleaseViewModel,
) {
    files.first().let { file ->
        uploadMusic(file, context, viewModel)
    }
}
