/*
 * Handles the report pictures of a trace batch: adding one from the gallery, tracking whether the
 * edited list differs from the saved one, and saving. Adding a picture appends a wrapper to
 * model.reportsForEdit, recomputes model.isReportsChanged and starts that file's upload through
 * the wrapper's uploadViewModel. The save button is enabled by the changed flag. Saving is refused
 * while any wrapper still has a null url, and otherwise the save coroutine is launched. The lists
 * arrive as State objects and are read at call time, so the click handlers see the current values.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.activity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports count as changed when the saved URLs differ from the URLs of the media being edited.
private fun reportsComputeChanged(
    model: TraceDataViewModel,
    state: State<List<String>>,
    state1: State<List<LocalMediaWrapper>>
) {
    // Both sides are joined with the same default ", " separator, so the comparison depends on
    // order: saved ["a","b"] against media a, b gives equal strings, while the same items in
    // another order count as changed.
    val reports = reportsNames(state).joinToString()
    // A media still uploading has a null url and adds an empty entry, so "a, b" against "a, b, "
    // marks the reports changed as soon as a new pick is added.
    val forEdit = reportsFiles(state1).joinToString { it.uploadViewModel.url.orEmpty() }
    // The flag is written straight into the view model, and the screen collects it from there to
    // enable the save button.
    model.isReportsChanged.value = reports != forEdit
}

private fun reportsChanged(state: State<Boolean>):Boolean{
    return state.value
}
private fun setReportsChanged(state: MutableState<Boolean>, reportsChanged:Boolean) {
    state.value = reportsChanged
}
private fun reportsPageState(state: MutableState<PageStateData>):PageStateData{
    return state.value
}
/**
 * Opens a single-image gallery with cropping. When a result arrives, the picked file joins the
 * media being edited, the changed flag is recomputed, the upload starts and the page state is set.
 * Cancelling the picker changes nothing.
 */
private fun reportsPickMedia(
    context: Context,
    model: TraceDataViewModel,
    listCopy: State<List<LocalMediaWrapper>>,
    list: State<List<String>>,
    pageState: MutableState<PageStateData>
) {
    PictureSelector.create(context.activity)
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setMaxSelectNum(1)
        .setSelectorUIStyle(SelectorHelper.uiStyle)
        .setImageEngine(CoilEngine)
        .setCropEngine(ImageFileCropEngine())
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(medias: ArrayList<LocalMedia>) {
                // Selection is single with a maximum of one, so only the first result is used;
                // first() throws if an empty list is delivered.
                val localMedia = medias.first()
                // The picked media is turned into a file, and the wrapper built from it carries
                // the upload state whose url stays null until the upload sets it.
                val file = localMedia.toFile()
                val localMediaWrapper = LocalMediaWrapper(file)

                // The media is appended before the changed check and before its upload starts, so
                // the check sees it with no url yet.
                model.reportsForEdit.value = reportsFiles(listCopy) + localMediaWrapper
                reportsComputeChanged(model, list, listCopy)
                localMediaWrapper.file.uploadFile(localMediaWrapper.uploadViewModel)
                // The page state becomes empty with a tip text when the edited list reads as
                // empty, and content otherwise.
                setReportsPageState(pageState, if (reportsFiles(listCopy).isEmpty()) obtain(
                    PageState.EMPTY, StateData(
                        "请点击添加检测报告"
                    )
                )
                else obtain(PageState.CONTENT))
                // A toast follows every pick because the new picture so far only exists in
                // reportsForEdit.
                ToastUtil.showToast("请及时保存")
            }

            override fun onCancel() {
            }
        })
}

/**
 * Called from the save button. The url check runs synchronously before anything is launched, so a
 * tap during an upload only shows a toast.
 */
private fun reportsOnSave(
    scope: CoroutineScope,
    state: State<List<LocalMediaWrapper>>,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    list: State<List<String>>
) {
    // A null url means that media's upload has not finished, so saving is refused with a toast
    // until every url is set.
    val isUploading = reportsFiles(state).any { it.uploadViewModel.url == null }
    if (isUploading) {
        ToastUtil.showToast("请等待图片上传完成")
        return
    }
    // The save suspends, so it runs on the caller's scope rather than in the click handler.
    scope.launch {
        reportsSaveCoroutine(model, traceBatch, list)
    }
}

/**
 * Row with an add button and a save button. Both click lambdas are remembered with their inputs as
 * keys, so recomposition reuses them until one of those inputs changes.
 */
@Composable
internal fun reportsButtons(
    context: Context,
    model: TraceDataViewModel,
    listCopy: State<List<LocalMediaWrapper>>,
    list: State<List<String>>,
    scope: CoroutineScope,
    traceBatch: Trace_batch,
    reports: State<List<String>>,
    pageState: MutableState<PageStateData>,
    isReportsChanged: State<Boolean>
) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically) {
        val onSelectReports = remember(context,model, listCopy, list) {
            {
                reportsPickMedia(context, model, listCopy, list, pageState)
            }
        }
        OutlinedButton(onClick = onSelectReports) {
            Text(text = "添加")
        }
        // The save lambda passes reports, not list, to reportsOnSave as the saved url list.
        val onSave = remember(listCopy, scope, model, traceBatch, reports) {
            {
                reportsOnSave(scope,listCopy,model,traceBatch,reports)
            }
        }
        // Save stays disabled until the media being edited differ from the saved reports.
        Button(onClick = onSave
            , enabled = reportsChanged(isReportsChanged)) {
            Text(text = "保存")
        }
    }

}
