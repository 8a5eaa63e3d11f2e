/*
 * Copies a picked music file into the app cache, wraps it in an address bean, and tries to pull
 * its embedded album art for a separate cover upload. The bean is then placed into the view
 * model's address list, and the music itself is uploaded through the bean's own upload view model
 * before the draft is saved.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import android.media.MediaMetadataRetriever
import com.mohamedrejeb.calf.io.KmpFile
import com.mohamedrejeb.calf.io.getName
import com.mohamedrejeb.calf.io.readByteArray
import com.lornera.myktx.refresh
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.UploadViewModel
import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// Uploads the chosen music file, extracts and uploads its album cover, updates the
// address list and then uploads the background music.
private suspend fun uploadMusic(kmpFile: KmpFile, context: Context, viewModel: ArticleReleaseViewModel, oldBean: XcAddressModelsBean? = null) {
    val fileName = kmpFile.getName(context)
    val cacheDir = File(context.cacheDir, "xcmusic").apply {
        mkdirs()
    }
    // Keeps the original base name and extension, so "song.mp3" becomes something like
    // "music-song-<random>.mp3" in the xcmusic cache folder.
    val file = File.createTempFile(
        "music-${fileName?.substringBeforeLast(".")}-",
        ".${kmpFile.getName(context)?.substringAfterLast(".")}",
        cacheDir
    ).apply {
        deleteOnExit()
    }
    FileOutputStream(file).use {
        it.write(kmpFile.readByteArray(context))
    }
    val newBean = XcAddressModelsBean(
        picType = 3,
        address = fileName
    ).apply {
        localMediaWrapper = LocalMediaWrapper(file)
    }
    runCatching {
        val file = file
        with(MediaMetadataRetriever()) {
            setDataSource(file.path)
            // Returning null here when the track has no embedded picture sends the chain to the
            // fallback below, just as a thrown error does.
            val albumPictrue = embeddedPicture ?: return@with null
            val cacheDir = File(context.cacheDir, "xcmusic").apply {
                mkdirs()
            }
            val cacheFile = File.createTempFile("album-", ".png", cacheDir).apply {
                deleteOnExit()
            }
            FileOutputStream(cacheFile).use { outputStream ->
                outputStream.write(albumPictrue)
            }
            viewModel.musicCover.value = cacheFile
            // The cover goes up through a throwaway UploadViewModel, but its callback refreshes
            // the bean's own upload progress so the UI sees the change.
            cacheFile.uploadFile(UploadViewModel()) {
                newBean.cover = it
                ToastUtil.showToast("音乐封面上传完成")
                refresh(newBean.uploadViewModel.uploadProcess)
            }
            cacheFile
        }
    }.getOrNull() ?: run {
        // no cover was extracted, either because of an error or because the music has none
        viewModel.musicCover.value = null
    }

    // A replaced bean keeps its old position. A new bean goes just before the last entry, so a
    // list of 3 gets it at index 2 and the last entry stays last.
    viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.apply {
        if (oldBean != null) {
            val index = indexOf(oldBean)
            removeAt(index)
            add(index, newBean)
        } else {
            add(viewModel.addressList.value!!.size - 1, newBean)
        }
    }

    delay(200.milliseconds)

    // The uploaded music URL is stored in videoImageURL, and progress is reported through
    // newBean.uploadViewModel.
    file.uploadFile(newBean.uploadViewModel) {
        newBean.videoImageURL = it
        ToastUtil.showToast("背景音乐上传完成")
    }
    saveDraft(viewModel)
}
