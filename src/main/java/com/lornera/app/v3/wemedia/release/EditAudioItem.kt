/*
 * Shows one audio item of the article editor as a focusable box with a dropdown menu to upload an
 * audio file, set a cover picture or delete the item. Focus on the box opens the menu and records
 * the bean in viewModel.popupOpen. Every menu action first closes the menu and clears focus, and
 * the focus callback then sets popupOpen back to null. The audio comes from a file picker and is
 * copied into the cache before upload, and the cover comes from the gallery through
 * pickMusicCover. Upload results are written onto the bean in place and then announced with
 * addressList.refresh().
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mohamedrejeb.calf.io.getName
import com.mohamedrejeb.calf.io.readByteArray
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import com.lornera.myktx.activity
import com.lornera.myktx.refresh
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File
import kotlinx.coroutines.launch

/**
 * The box draws no audio content of its own; it only holds focus and anchors the menu for this
 * bean.
 */
@Composable
internal fun EditAudioItem(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    viewModel: ArticleReleaseViewModel,
    modifier: Modifier
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // expanded is set both by the focus callback and directly by each action, so the menu closes
    // at once, without waiting for the focus change.
    var expanded by remember { mutableStateOf(false) }

    // The picker is limited to audio files and a single selection; an empty result, such as a
    // cancelled picker, starts nothing.
    val pickerLauncher =
        rememberFilePickerLauncher(
            type = FilePickerFileType.Audio,
            selectionMode = FilePickerSelectionMode.Single
        ) { files ->
            if (files.isNotEmpty()) coroutineScope.launch {
                // Only the first file is used, since single selection returns at most one.
                val audio = files.first()
                // The picked audio is copied into the cache directory under the last part of its
                // own name, or "audio" when no such name is known, because the upload works on a
                // File.
                val file = File(
                    context.cacheDir,
                    audio.getName(context)?.let { File(it).name }
                        ?.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "audio"
                )
                // The whole audio file is read into memory before it is written, and writeBytes
                // overwrites any earlier cached file with the same name.
                file.writeBytes(audio.readByteArray(context))
                // The upload is tied to the bean's own uploadViewModel, the same object the delete
                // action marks as canceled.
                file.uploadFile(bean.uploadViewModel) {
                    bean.videoImageURL = it
                    // The bean is changed in place, so the list has to be refreshed for observers
                    // to see the new URL.
                    viewModel.addressList.refresh()
                }
            }
        }

    // The menu is driven by focus rather than a click flag, so tapping elsewhere closes it through
    // the focus change.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { state ->
                expanded = state.hasFocus
                if (expanded) {
                    // Publishing the focused bean lets the view model know which item's popup is
                    // showing; losing focus clears it, so only one item is marked at a time.
                    viewModel.popupOpen.value = bean
                } else {
                    viewModel.popupOpen.value = null
                }
            }
            .focusable()
    ) {
        // Dismissing the menu, by tapping outside it or pressing back, also forces focus off,
        // which makes the focus callback reset popupOpen to null.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                focusManager.clearFocus(true)
            }
        ) {
            // The menu is closed and focus cleared before the picker opens, so the item is not
            // marked as having an open popup while the user picks.
            DropdownMenuItem(
                text = { Text(text = "上传音频") },
                onClick = {
                    expanded = false
                    focusManager.clearFocus(true)
                    pickerLauncher.launch()
                },
                leadingIcon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
            )
            DropdownMenuItem(
                text = { Text(text = "设置封面") },
                onClick = {
                    expanded = false
                    focusManager.clearFocus(true)
                    pickMusicCover(context, viewModel, bean)
                },
                leadingIcon = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) }
            )
            // The thick divider sets the delete action apart from the two upload actions above it.
            HorizontalDivider(thickness = 10.dp, color = colorResource(R.color.grey_v2))
            // Delete cancels the upload first, then assigns a list without the bean, then
            // refreshes it; cancelling first means a late upload result no longer matters for a
            // bean that is gone.
            DropdownMenuItem(
                text = { Text(text = "删除") },
                onClick = {
                    expanded = false
                    focusManager.clearFocus(true)
                    // Stop any running upload of this item before removing it
                    bean.uploadViewModel.canceled = true
                    viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.apply { remove(bean) }
                    coroutineScope.launch {
                        // Refreshing after the new list is assigned makes observers recompute from
                        // the list without this bean.
                        viewModel.addressList.refresh()
                    }
                },
                leadingIcon = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) }
            )
        }
    }
}

/**
 * Opens the image gallery for one picture and uploads it as this audio item's cover.
 */
private fun pickMusicCover(
    context: Context,
    viewModel: ArticleReleaseViewModel,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean
) {
    // The cover is picked from images only and uploaded apart from the audio file.
    PictureSelector.create(context.activity)
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(1)
        .isCameraRotateImage(true)
        .setSelectorUIStyle(SelectorHelper.uiStyle)
        .setImageEngine(CoilEngine)
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(medias: ArrayList<LocalMedia>) {
                // Single selection mode means the first entry is the only picked image.
                val file = medias.first().toFile()
                // musicCover holds the local file straight away, while bean.cover gets the remote
                // URL only once the upload finishes.
                viewModel.musicCover.value = file
                // The cover upload gets its own UploadViewModel, so it does not share cancel or
                // progress state with the audio upload of this bean.
                file.uploadFile(UploadViewModel()) {
                    // The cover URL is written onto the bean in place, so it only shows after the
                    // refresh below.
                    bean.cover = it
                    ToastUtil.showToast("音乐封面上传完成")
                    // Refreshing the list makes the audio item redraw with the new cover.
                    viewModel.addressList.refresh()
                }
            }

            // Cancelling the gallery leaves the cover and musicCover unchanged.
            override fun onCancel() {}
        })
}
