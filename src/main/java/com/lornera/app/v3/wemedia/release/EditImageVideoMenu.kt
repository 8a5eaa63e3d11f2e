/*
 * Builds the entries of an image or video row's dropdown menu and the actions behind them: sort,
 * replace media, retry upload and delete. Every action first closes the menu by writing false into
 * the flag state shared with the row and clearing focus, so the menu and the dimming of other rows
 * are gone before the action runs. Sort copies the list into the view model's pending list. Retry
 * re-uploads the bean's local file through its own upload view model. Delete replaces addressList
 * and then saves the draft in the scope passed in by the row.
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.uploadFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * These accessors read and write the exact state objects the row holds, so a change made here is
 * seen by the row's menu and overlays.
 */
private fun isFocused(isFocused: MutableState<Boolean>): Boolean = isFocused.value

private fun setFocused(isFocused: MutableState<Boolean>, value: Boolean) {
    isFocused.value = value
}

private fun readProgressState(progress: State<Float?>): Float? = progress.value

private fun onBeanFocusChanged(
    model: ArticleReleaseViewModel,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isFocused: MutableState<Boolean>,
    it: FocusState
) {
    // The popup entry follows focus: gaining focus opens this bean's menu and losing it closes
    // whichever menu was open.
    setFocused(isFocused, it.hasFocus)
    // 有焦点时记录当前弹出菜单的条目，否则清空
    if (isFocused(isFocused)) {
        model.popupOpen.value = bean
    } else {
        model.popupOpen.value = null
    }
}

/**
 * This runs inside the DropdownMenu's column. The entries appear in this order: sort, replace,
 * retry (only after a failed upload), a 10dp divider, then delete.
 */
@Composable
internal fun ColumnScope.EditImageVideoMenu(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isFocused: MutableState<Boolean>,
    focusManager: FocusManager,
    model: ArticleReleaseViewModel,
    context: Context,
    scope: CoroutineScope,
    progress: State<Float?>
) {
    // Sort closes the menu before switching every row into sort mode.
    DropdownMenuItem(onClick = {
        dismissMenu(focusManager, isFocused)
        orderTagReminder(model)
    }, text = {
        Text(
            text = "排序",
            modifier = Modifier.padding(end = 10.dp)
        )
    }, leadingIcon = {
        Icon(imageVector = Icons.Default.Menu, contentDescription = null)
    })

    // The label depends on the type: 0 reads as a video, and any other type reads as an image.
    DropdownMenuItem(onClick = {
        pickMediaAfterClose(focusManager, context, model, bean, isFocused)
    }, text = {
        Text(
            text = if (bean.type == 0) "更换视频" else "更换图片",
            modifier = Modifier.padding(end = 10.dp)
        )
    }, leadingIcon = {
        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
    }
    )
    // A progress of -1 marks a failed upload, so the retry item is shown only then.
    if (readProgressState(progress) == -1F) {
        // Retry closes the menu and starts a new upload of the bean's local file.
        DropdownMenuItem(
            onClick = { reuploadMedia(focusManager, bean, isFocused) },
            text = {
                Text(
                    text = "重新上传",
                    modifier = Modifier.padding(end = 10.dp)
                )
            },
            leadingIcon = {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        )
    }
    HorizontalDivider(
        thickness = 10.dp,
        color = colorResource(id = R.color.grey_v2),
    )
    // Delete closes the menu, drops the bean from addressList and then saves the draft.
    DropdownMenuItem(
        onClick = { deleteBean(focusManager, model, scope, isFocused, bean) },
        text = {
            Text(
                text = "删除",
                modifier = Modifier.padding(end = 10.dp)
            )
        },
        leadingIcon = {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    )
}

/**
 * Setting orderTag switches every row, media and text alike, into its fixed-height drag layout.
 */
private fun orderTagReminder(it: ArticleReleaseViewModel) {
    // 深拷贝当前列表作为待定列表
    it.orderTag.value = true
    // A JSON round trip yields new bean objects, so reordering the pending list cannot mutate the
    // beans in addressList; a null list stays null.
    val beans = it.addressList.value?.toJson()?.fromJson<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>>()
    it.pendingList = beans
}

private fun pickMediaAfterClose(
    focusManager: FocusManager,
    context: Context,
    model: ArticleReleaseViewModel,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isFocused: MutableState<Boolean>
) {
    // Focus is cleared before the picker opens so the menu is closed when control returns.
    setFocused(isFocused, false)
    // Passing true forces focus off even when the focused node would otherwise keep it. The other
    // actions clear focus the same way.
    focusManager.clearFocus(true)
    // The picker is opened with this bean only after the menu has already closed.
    pickImageVideo(context, model, bean)
}

private fun reuploadMedia(
    focusManager: FocusManager,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isFocused: MutableState<Boolean>
) {
    setFocused(isFocused, false)
    focusManager.clearFocus(true)
    // Marking the bean unsaved before the upload starts; if the wrapper has no local file, nothing
    // is uploaded but the flag still stays false.
    bean.saved = false
    bean.localMediaWrapper?.file.also { file ->
        if (file != null) {
            // The new URL is written into the bean only when the upload finishes, and progress is
            // tracked through the bean's own upload view model.
            file.uploadFile(bean.uploadViewModel) {
                bean.videoImageURL = it
                ToastUtil.showToast("重新上传完成")
            }
        }
    }
}

private fun deleteBean(
    focusManager: FocusManager,
    model: ArticleReleaseViewModel,
    scope: CoroutineScope,
    isFocused: MutableState<Boolean>,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean
) {
    setFocused(isFocused, false)
    focusManager.clearFocus(true)
    // A new list is assigned instead of removing in place so that observers of addressList see a
    // changed value; remove drops only the first element equal to bean.
    model.addressList.value = model.addressList.value?.toMutableList()?.apply {
        this.remove(bean)
    }
    // The draft is saved after the list is replaced, so it stores the list without the deleted
    // bean.
    scope.launch {
        model.saveDraft()
    }
}

private fun dismissMenu(
    focusManager: FocusManager,
    isFocused: MutableState<Boolean>
) {
    // Resetting the local flag and forcing focus off closes the menu, since the menu's visibility
    // follows focus.
    setFocused(isFocused, false)
    focusManager.clearFocus(true)
}
