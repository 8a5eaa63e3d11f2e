/*
 * Lets the user pick gallery images or videos to add to, or replace items in, an article's ordered
 * item list, and stores that list as a database draft. pickImageVideo records which text item
 * (type 2) has focus and its cursor selection before opening the picker. On a result it either
 * swaps out one media item or calls calculateAndInsertMedia, which reads that recorded focus to
 * place the new items and then clears it. Each inserted media item starts its own upload.
 * saveDraft copies finished upload URLs into items, then updates or inserts the draft and raises a
 * pending flag for three seconds.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.activity
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.toFile
import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.sqldelight.database
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun pickImageVideo(
    context: Context,
    viewModel: ArticleReleaseViewModel,
    replaceBean: XcAddressModelsBean? = null,
    mimeType: Int? = null,
    selectionMode: Int? = null
) {
    // The result callback reads these two values later through calculateAndInsertMedia. The index
    // is -1 when no text item has focus or the list is null.
    viewModel.indexOfFocus = viewModel.addressList.value?.indexOfFirst { it.localHasFocus && it.type == 2 } ?: -1
    viewModel.selectionOfFocus = viewModel.addressList.value?.find { it.localHasFocus && it.type == 2 }?.localTextFieldValue?.selection
    val temp = viewModel.addressList
    PictureSelector.create(context.activity)
        .openGallery(
            mimeType ?: when {
                replaceBean?.type == 0 -> SelectMimeType.ofVideo()
                replaceBean?.type == 1 -> SelectMimeType.ofImage()
                else -> SelectMimeType.ofAll()
            }
        )
        .setSelectionMode(
            selectionMode ?: when {
                // A replacement takes exactly one file, which is why onResult reads only
                // medias.first().
                replaceBean != null -> SelectModeConfig.SINGLE
                else -> SelectModeConfig.MULTIPLE
            }
        )
        .isWithSelectVideoImage(true)
        .isCameraRotateImage(true)
        .setMaxSelectNum(9)
        .setSelectorUIStyle(SelectorHelper.getUiStyle())
        .setImageEngine(CoilEngine)
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
        .forResult(object : OnResultCallbackListener<LocalMedia?> {

            override fun onResult(medias: ArrayList<LocalMedia?>) {
                // The bean is changed in place: new UUID, cleared URL, unsaved. Then it is taken
                // out of the list, and its former index goes to the launched block.
                if (replaceBean != null) {//替换处理
                    val file = medias.first()!!.toFile()
                    replaceBean.localUUID = UUID.randomUUID().toString()
                    replaceBean.videoImageURL = null
                    replaceBean.localMediaWrapper = LocalMediaWrapper(file)
                    replaceBean.saved = false
                    // The index must be read before removeAt, because the removal shifts every
                    // later item.
                    val index = viewModel.addressList.value!!.indexOf(replaceBean)
                    temp.value = viewModel.addressList.value?.toMutableList()?.apply {
                        removeAt(index)
                    }
                    viewModel.viewModelScope.launch(block = pickImageVideoOnResult(viewModel, file, replaceBean, index))
                } else {
                    temp.value = viewModel.addressList.value?.toMutableList()?.apply {
                        // Picked media land at index, index+1, and so on, in selection order. A
                        // mime type starting with "video" gives type 0, anything else type 1. Each
                        // upload's callback writes the returned URL into its own bean.
                        calculateAndInsertMedia(this, viewModel) { index ->

                            medias.map { LocalMediaWrapper(it!!.toFile(), it) }.forEachIndexed { i, it ->
                                val bean = XcAddressModelsBean(if (it.media?.mimeType?.startsWith("video") == true) 0 else 1).apply {
                                    localMediaWrapper = it
                                }
                                add(index + i, bean)
                                uploadFile(it.file, bean.uploadViewModel) {
                                    bean.videoImageURL = it
                                    ToastUtil.showToast(if (bean.type == 0) "视频上传完成" else "图片上传完成")
                                }
                            }
                        }
                    }
                }
            }

            override fun onCancel() {

            }
        })
}

//按光标位置确定插入点，必要时在光标处拆分文字条目，再插入媒体
private fun calculateAndInsertMedia(
    list: MutableList<XcAddressModelsBean>,
    viewModel: ArticleReleaseViewModel,
    addMedias: (Int) -> Unit
) {
    val index: Int = viewModel.indexOfFocus ?: -1
    val selection= viewModel.selectionOfFocus
    // No focused text item (-1) falls through to appending at the end of the list.
    if (index >= 0) {
        val bean = list[index]!!
        if (bean.text.isNullOrEmpty()) {
            addMedias(index)
        } else if (selection?.start == selection?.end && selection?.start ?: 0 == 0) {
            addMedias(index)
        } else if (selection?.start == selection?.end && selection?.start ==bean.text!!.length) {
            addMedias(index + 1)
        } else {

            // Otherwise the text is split around the selection. With "abcdef" selected 2..4, "ab"
            // stays at index, "cd" is dropped, and "ef" moves to index+1 with a new UUID. The
            // media then go in at index+1, between the two halves.
            val start = bean.text?.substring(0, selection?.start ?: 0)
            val end = bean.text?.substring(selection?.end ?: 0)
            list.removeAt(index)
            list.add(index, XcAddressModelsBean(2).apply {
                text = start
            })
            val bean2 = index + 1
            list.add(bean2, bean.copy(text = end).apply {
                localUUID = UUID.randomUUID().toString()
            })
            addMedias(bean2)

        }
    } else {
        // With no focus, an empty trailing text item is kept last by inserting before it.
        // Otherwise the media are appended.
        if (list.last().text.isNullOrEmpty()) {
            addMedias(list.size - 1)
        } else {
            addMedias(list.size)
        }

    }
    // This keeps the list ending in a text item, so there is always somewhere to type after
    // trailing media.
    if (list.last().type != 2) {
        list.add(XcAddressModelsBean(2, ""))
    }

    // Clearing both values makes the next pick append unless focus is recorded again.
    viewModel.indexOfFocus = null
    viewModel.selectionOfFocus = null//重置光标对应索引值
}

/**
 * Returns the launched Job at once; the save runs on the Main dispatcher.
 */
private suspend fun saveDraft(viewModel: ArticleReleaseViewModel, saved: suspend () -> Unit = {}): Job =
    viewModel.viewModelScope.launch(Dispatchers.Main) {

        viewModel.addressList.value?.filter {
            !it.uploadViewModel.url.isNullOrEmpty()
        }?.forEach {
            it.videoImageURL = it.uploadViewModel.url
        }
        val draftID = viewModel.draftID.value
        if (draftID != null) {//有存档就更新
            // Two items with empty text count as a blank article. Returning here skips the pending
            // flag and never calls saved.
            if (viewModel.addressList.value?.let { it.size == 2 && it.first().text.isNullOrEmpty() && it.last().text.isNullOrEmpty() } == true) {//只有两个条目且文字都为空时不保存
                return@launch
            }
            database.xcDraftQueries.updateDraft(viewModel.addressList.value, simple_yyyyMMddHHmmss.format(Date()), draftID)
        } else {//没有存档就创建
            // executeAsOne gives back the inserted row. Storing its id makes every later call take
            // the update branch.
            val draft: XcDraft = database.xcDraftQueries.insertDraft(simple_yyyyMMddHHmmss.format(Date()), FengViewModel.userBean.userID, viewModel.addressList.value).executeAsOne()
            viewModel.draftID.value = draft.id
        }
        // The flag stays true for three seconds, and saved runs only after it is reset.
        viewModel.pendingSaveDraft.value = true
        delay(3.seconds)
        viewModel.pendingSaveDraft.value = false
        saved()

    }
