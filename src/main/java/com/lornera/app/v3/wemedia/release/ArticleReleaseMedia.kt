/*
 * Puts gallery picks and chosen commodities into the article's item list, viewModel.addressList.
 * pickImageVideo saves the focused text item's index and caret in the view model and then opens
 * the picker. When it returns, it either swaps the media of one existing bean or passes an edited
 * copy of the list to calculateAndInsertMedia. That function reads the saved index and caret,
 * splits the focused text when needed, reports where the media go, and clears the saved values.
 * Each new bean starts its upload as soon as it is inserted, and the upload callback writes the
 * remote URL onto the bean itself.
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.UUID
import kotlinx.coroutines.launch

// Media insertion of the article release screen: the gallery picker and the insertion point
// taken from the caret of the focused text item.

/**
 * Opens the gallery. Picked media (type 0 video, 1 image) are inserted at the caret of the focused
 * text item and uploaded one by one; the focused index and selection are taken before the gallery
 * opens, because they are read back once it returns.
 */
internal fun pickImageVideo(
    context: Context,
    viewModel: ArticleReleaseViewModel,
    replaceBean: XcAddressModelsBean? = null,
    mimeType: Int = when (replaceBean?.type) {
        // The default filter follows the bean being replaced: type 0 opens videos only, type 1
        // images only, and no bean or any other type opens both.
        0 -> SelectMimeType.ofVideo()
        1 -> SelectMimeType.ofImage()
        else -> SelectMimeType.ofAll()
    },
    maxCount: Int = if (replaceBean != null) 1 else 9,
) {
    // Only text items (type 2) count as focus targets; with no focused text item, or a null list,
    // the index is -1, which calculateAndInsertMedia takes to mean append at the end.
    viewModel.indexOfFocus = viewModel.addressList.value?.indexOfFirst { it.localHasFocus && it.type == 2 } ?: -1
    // A null selection counts, in calculateAndInsertMedia, as a caret at position 0, so the media
    // land before the focused text.
    viewModel.selectionOfFocus = viewModel.addressList.value?.find { it.localHasFocus && it.type == 2 }?.localTextFieldValue?.selection
    PictureSelector.create(context.activity)
        .openGallery(mimeType)
        .setSelectionMode(if (maxCount == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
        .isWithSelectVideoImage(true)
        .setMaxSelectNum(maxCount)
        .setImageEngine(CoilEngine)
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(medias: ArrayList<LocalMedia>?) {
                // An empty or null result returns before any change to the list or the saved focus
                // values.
                if (medias.isNullOrEmpty()) return
                if (replaceBean != null) {//替换处理
                    // Replace mode forces single selection, so only the first result is used.
                    val file = medias.first().toFile()
                    // Giving the bean a new localUUID, dropping its old URL and resetting saved
                    // means it no longer carries the previous media's upload state.
                    replaceBean.localUUID = UUID.randomUUID().toString()
                    replaceBean.videoImageURL = null
                    replaceBean.localMediaWrapper = LocalMediaWrapper(file)
                    replaceBean.saved = false
                    // The index is taken before removal and passed on with the bean, so the
                    // replaced media keeps its place in the list.
                    val index = viewModel.addressList.value!!.indexOf(replaceBean)
                    viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.apply {
                        removeAt(index)
                    }
                    // The bean that was taken out and its former index are handed to
                    // pickImageVideoOnResult in the view model's scope, not in the picker
                    // callback.
                    viewModel.viewModelScope.launch { pickImageVideoOnResult(viewModel, file, replaceBean, index) }
                    return
                }
                // The copy receives every insert and any text split, and then it is assigned
                // whole, so observers see all of it as one update.
                viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.apply {
                    calculateAndInsertMedia(this, viewModel) { index ->
                        medias.map { LocalMediaWrapper(it.toFile(), it) }.forEachIndexed { i, wrapper ->
                            val bean = XcAddressModelsBean(if (wrapper.media?.mimeType?.startsWith("video") == true) 0 else 1).apply {
                                localMediaWrapper = wrapper
                            }
                            // Offsetting by i keeps the picked media in selection order.
                            add(index + i, bean)
                            // The upload result is written onto the bean in place; the list itself
                            // is not assigned again when it finishes.
                            wrapper.file.uploadFile(bean.uploadViewModel) {
                                bean.videoImageURL = it
                                ToastUtil.showToast(if (bean.type == 0) "视频上传完成" else "图片上传完成")
                            }
                        }
                    }
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Works out the insertion point from the caret of the focused text item, splitting that text at
 * the caret when the caret sits inside it, and passes the index to addMedias. Without a focused
 * item the media go to the end (before a trailing empty text item). The list always ends with a
 * text item afterwards.
 */
internal fun calculateAndInsertMedia(
    list: MutableList<XcAddressModelsBean>,
    viewModel: ArticleReleaseViewModel,
    addMedias: (Int) -> Unit
) {
    val index: Int = viewModel.indexOfFocus ?: -1
    val selection = viewModel.selectionOfFocus
    // Media added at index go before the focused item, and media added at index + 1 go after it.
    if (index >= 0) {
        val bean = list[index]
        // For an empty focused text item, the media take its slot and push the empty item down
        // below them.
        if (bean.text.isNullOrEmpty()) {
            addMedias(index)
        } else if (selection?.start == selection?.end && (selection?.start ?: 0) == 0) {
            addMedias(index)
        } else if (selection?.start == selection?.end && selection?.start == bean.text!!.length) {
            addMedias(index + 1)
        } else {
            // For "abcdef" with selection 2..4 the halves are "ab" and "ef"; the media go between.
            val start = bean.text?.substring(0, selection?.start ?: 0)
            val end = bean.text?.substring(selection?.end ?: 0)
            list.removeAt(index)
            // The first half becomes a new text bean, while the second half is a copy of the
            // focused bean and keeps all its other fields.
            list.add(index, XcAddressModelsBean(2).apply { text = start })
            list.add(index + 1, bean.copy(text = end))
            addMedias(index + 1)
        }
    } else {
        // With no focus and 4 items ending in empty text, the media go in at index 3, ahead of
        // that empty item; otherwise they are appended at the end.
        if (list.last().text.isNullOrEmpty()) {
            addMedias(list.size - 1)
        } else {
            addMedias(list.size)
        }
    }
    // Media appended after a last item "abc" leave the list ending in media, so an empty text bean
    // (type 2, "") is added after them.
    if (list.last().type != 2) {
        list.add(XcAddressModelsBean(2, ""))
    }
    // Reset so a later pick without new focus appends instead of reusing a stale caret.
    viewModel.indexOfFocus = null
    viewModel.selectionOfFocus = null
}

/**
 * A picked commodity as an article item of type 5; a commodity on activity sale ("4" among its
 * sale types) shows its lowest activity price.
 */
internal fun GroupListModel.ContentBean.toXcAddressModel() = XcAddressModelsBean(
    type = 5,
    commodityKeyID = commodityDetailsKeyID,
    productTitle = goodsName,
    commodityPrice = if (selectTypeList?.contains("4") == true) minActivityPrice else minPrice,
    productPictureURL = goodsImg,
)
