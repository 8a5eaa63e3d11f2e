/*
 * Click handler that removes one video from the view model's editable list, passes both supplied
 * states to computeChanged, then sets the page to an empty or a content state and shows a toast
 * asking the user to save.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

private class SaveVideosClick(
    private val viewModel: TraceDataViewModel,
    private val model: Company_video,
    private val listCopy: State<List<Company_video>>,
    private val list: State<Collection<Int>>,
    private val pageState: MutableState<PageStateData>
) : () -> Unit {

    override fun invoke() {
        // Kotlin List.minus(element) builds a new list without the first occurrence of model, and
        // returns the same contents if model is absent.
        viewModel.videosForEdit.value = listCopy.value.minus(model)
        viewModel.computeChanged(list, listCopy)
        // The emptiness check reads listCopy after the update above, so it reflects the removal
        // only if listCopy tracks videosForEdit.
        pageState.value =
            if (listCopy.value.isEmpty())
                PageState.EMPTY.obtain(StateData(message = "请点击添加宣传视频"))
            else PageState.CONTENT.obtain()
        ToastUtil.showToast("请及时保存")
    }
}
