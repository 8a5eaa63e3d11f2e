/*
 * Removes one video from the editable list as a no-argument callback, then recomputes the change
 * state, switches the page between its empty and content states, and reminds the user to save.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

private class SaveVideosAction(
    private val viewModel: TraceDataViewModel,
    private val model: Company_video,
    private val listCopy: State<List<Company_video>>,
    private val selectedSet: State<Collection<Int>>,
    private val pageStateData: MutableState<PageStateData>,
    private val computeChanged: (TraceDataViewModel, State<Collection<Int>>, State<List<Company_video>>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Kotlin's List minus drops only the first element equal to model, so [a, b, a] - a gives
        // [b, a]. The result is a new list stored in videosForEdit.
        viewModel.videosForEdit.value = listCopy.value - model
        computeChanged(viewModel, selectedSet, listCopy)

        // An empty listCopy shows the empty state with the add-video prompt, and any remaining
        // element shows the content page.
        pageStateData.value = if (listCopy.value.isEmpty()) {
            PageState.EMPTY.obtain(StateData("请点击添加宣传视频"))
        } else {
            PageState.CONTENT.obtain()
        }
        ToastUtil.showToast("请及时保存")
    }
}
