/*
 * Handles one image pick for the agency identity check, where the tag chooses a slot: front of ID,
 * back of ID or face. The image picker runs on the activity behind the given context, and its
 * result callback stores the picked file in the view model. It then attaches a new UploadViewModel
 * for that slot and starts the upload. When the upload callback fires, ocrIdCard runs with the
 * same tag. loadingState and composeScope are not used here; they are only passed on to ocrIdCard.
 * For every slot the order is fixed: file set, upload state replaced, upload started, then
 * recognition after the upload.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.myktx.activity
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// tag: 0 = front of ID card, 1 = back of ID card, 2 = face photo
internal fun pickImage(
    context: Context,
    viewModel: AgencyAuthViewModel,
    loadingState: LoadingState,
    composeScope: CoroutineScope,
    tag: Int
) {
    // Opens the gallery in single-select mode, so only one image comes back per pick; the tag
    // decides which slot it fills.
    PictureSelector.create(context.activity)
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .isCameraRotateImage(true)
        .setSelectorUIStyle(SelectorHelper.uiStyle)
        .setImageEngine(CoilEngine)
        .setPermissionDescriptionListener(
            SelectorHelper.onPermissionDescriptionListener(
                6
            )
        )
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            // This runs when the picker returns a selection, on whatever thread the picker library
            // uses to deliver results.
            override fun onResult(medias: ArrayList<LocalMedia>) {
                // first() throws if the list is empty, so this relies on the picker returning at
                // least one item on success.
                val file = medias.first().toFile()
                // A tag other than 0, 1 or 2 matches no branch, and the picked image is dropped.
                when (tag) {
                    0 -> {
                        // The file is stored before the upload starts, so anything watching
                        // frontFile sees the local image as soon as the pick returns.
                        viewModel.frontFile.value = file
                        // Each pick creates a fresh UploadViewModel, so picking again replaces the
                        // earlier upload state for this slot instead of reusing it.
                        viewModel.frontUpVM.value = UploadViewModel().also {
                            // The new UploadViewModel is passed to uploadFile as its progress
                            // holder. The callback's own argument is ignored; only the fact that
                            // it fired matters.
                            file.uploadFile(it) { _ ->
                                it.uploadProcess.update { it }
                                // Runs only from the upload callback, after the upload finishes.
                                // It passes the same tag so the result goes to the right slot.
                                ocrIdCard(
                                    loadingState,
                                    viewModel,
                                    composeScope,
                                    context,
                                    tag
                                )
                            }
                        }
                    }

                    1 -> {
                        // The same flow as the front side, writing to the back-side file and
                        // upload state.
                        viewModel.backFile.value = file
                        // Replacing backUpVM drops the earlier back-side upload state, even if
                        // that upload is still running.
                        viewModel.backUpVM.value = UploadViewModel().also {
                            file.uploadFile(it) { _ ->
                                it.uploadProcess.update { it }
                                ocrIdCard(
                                    loadingState,
                                    viewModel,
                                    composeScope,
                                    context,
                                    tag
                                )
                            }
                        }
                    }

                    2 -> {
                        // The face photo also goes through ocrIdCard, with tag 2.
                        viewModel.faceFile.value = file
                        // Replacing faceUpVM drops the earlier face upload state, as for the other
                        // two slots.
                        viewModel.faceUpVM.value = UploadViewModel().also {
                            file.uploadFile(it) { _ ->
                                it.uploadProcess.update { it }
                                ocrIdCard(
                                    loadingState,
                                    viewModel,
                                    composeScope,
                                    context,
                                    tag
                                )
                            }
                        }
                    }
                }
            }

            // Cancelling leaves the current file and upload state for every slot unchanged.
            override fun onCancel() {}
        })
}
