/*
 * Renders a circular audio slot that shows a cover image, upload progress and a one-item menu for
 * replacing the audio. Clicking the slot requests focus. Gaining focus opens the menu and plays
 * the view model's selected music URL, and losing focus stops any existing player and resets the
 * view model's playback fields. A picked file is uploaded through the view model's upload view
 * model, while the bean's own upload view model supplies the progress value that colours the
 * border and drives the progress ring.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.core.net.toFile
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import java.io.File

@Composable
private fun EditAudioItem(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    modifier: Modifier = Modifier,
    model: ArticleReleaseViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Observed as Compose state, so the border and ring recompose whenever the upload process
    // value changes; it is null while the LiveData holds no value.
    val uploadProgress = bean.uploadViewModel.uploadProcess.observeAsState()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember {
        FocusRequester()
    }
    var showMenu by remember {
        mutableStateOf(false)
    }

    val musicCover by model.musicCover.observeAsState()

    // Single-selection audio picker; only the first returned file is used, and an empty result
    // does nothing.
    val audioPicker = rememberFilePickerLauncher(type = FilePickerFileType.Audio, selectionMode = FilePickerSelectionMode.Single, onResult = { files ->
        files.firstOrNull()?.let { file ->
            scope.launch {
                // Size is in bytes, converted to MB. For example, a 3,145,728-byte file gives 3.0,
                // which is above 1.95, so it is copied to a cache URI before uploading. A null
                // size or a non-File platform file takes the direct branch.
                if (file.getSize() != null && (file.getSize()
                        ?: 0) / 1024f / 1024f > 1.95f && file.getPlatformFile() is File
                ) {
                    (file.getPlatformFile() as File).toMassContentUri(context).let { cacheFileUri ->
                        model.audioFileSize = cacheFileUri.toFile().length()
                        model.uploadViewModel.uploadAudioFile(
                            cacheFileUri.toFile(),
                            einsteinUriRequestBody(context, cacheFileUri, "audio/*")
                        )
                    }
                } else {
                    // A missing size is recorded as 0.
                    model.audioFileSize = file.getSize() ?: 0
                    model.uploadViewModel.uploadAudioFile(
                        file.getPlatformFile(), einsteinUriRequestBody(context, file)
                    )
                }

                // Set after the upload call so that the picked file replaces the view model's
                // music cover in the image below.
                bean.cover = file
            }
        }
    })

    Box(
        modifier
            .padding(end = 5.dp)
            .size(60.dp)
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = colorResource(id = if (uploadProgress.value == -1f) R.color.red_error else R.color.carbon_grey_400),
                shape = CircleShape
            )
            .background(colorResource(id = R.color.carbon_grey_300))
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                showMenu = focusState.hasFocus
                // The menu and playback are both tied to focus, so every click that gains focus
                // restarts the selected URL from progress 0.
                if (focusState.hasFocus) {
                    model.audioPlayViewModel.playUrl(model.selectedMusicUrl)
                    model.musicProgress = 0f
                }
                focusState.hasFocus.let {
                    // Focus is lost when the menu is dismissed, because the dismiss handler clears
                    // focus. Cleanup runs only if the player exists.
                    if (!it) {  //没有焦点
                        //删除播放器
                        if (model.audioPlayViewModel.isExitedPlayer()) {
                            model.audioPlayViewModel.stopPlayer(true)
                            model.musicProgress = 0f
                            model.musicPlaying = false

                            println("发布文章选择音频: 删除音频模块")
                        }
                    }
                }
            }
            .focusable()
            .clickableNoRipple {
                // The click only requests focus; all the visible reaction happens in the focus
                // callback above.
                focusRequester.requestFocus()
            },
        contentAlignment = Alignment.Center
    ) {
        // The bean's own cover takes precedence and falls back to the view model's music cover.
        AsyncImage(bean.cover ?: musicCover, modifier = Modifier, contentScale = ContentScale.Crop)

        AsyncImage(model = R.drawable.media_session_service_notification_ic_music_note, modifier = Modifier.size(40.dp))

        // The ring shows only for progress values from 0 up to, but not including, 1. A null
        // value, the error value -1 or a finished upload hides it.
        if (uploadProgress.value != null && uploadProgress.value ?: 0f >= 0f && uploadProgress.value ?: 0f != 1f) {
            CircularProgressIndicator(
                progress = uploadProgress.value ?: 0f,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.transparency_white_20), CircleShape),
                strokeCap = StrokeCap.Round,
            )
        }

        // Dismissing the menu also clears focus, which triggers the focus-loss branch that stops
        // playback.
        DropdownMenu(expanded = showMenu, onDismissRequest = {
            showMenu = false
            focusManager.clearFocus()
        }, offset = DpOffset(x = (-5).dp, y = 5.dp)) {
            EinsteinSimpleMenuItem(text = "修改音频") {
                showMenu = false
                // The menu closes without clearing focus, so the player keeps its state while the
                // picker is open.
                audioPicker.launch()
            }
        }
    }
}
