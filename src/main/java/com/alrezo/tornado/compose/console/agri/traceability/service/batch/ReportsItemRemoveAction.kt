/*
 * Removes one report from the edited reports, then calls computeChanged, sets the page to an empty
 * or content state, and shows a reminder toast.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal class ReportsItemRemoveAction(
    @JvmField val viewModel: TraceDataViewModel,
    @JvmField val model: LocalMediaWrapper,
    @JvmField val listCopy: State<List<LocalMediaWrapper>>,
    @JvmField val reportList: State<List<String>>,
    @JvmField val pageState: MutableState<PageStateData>,
) : () -> Unit {
    override fun invoke() {
        // Kotlin's minus on a list drops only the first element equal to model and returns a new
        // list.
        viewModel.reportsForEdit.value = listCopy.value - model
        computeChanged(viewModel, reportList, listCopy)
        // Checked after the write above; an empty list gives EMPTY with a prompt message, and any
        // other list gives CONTENT.
        pageState.value = when (listCopy.value.isEmpty()) {
            true -> PageState.EMPTY.obtain(
                StateData("请点击添加检测报告"),
            )

            else -> PageState.CONTENT.obtain()
        }
        ToastUtil.showToast("请及时保存")
    }
}
