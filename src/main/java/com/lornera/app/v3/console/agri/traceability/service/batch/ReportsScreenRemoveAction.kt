/*
 * Click handler that removes one report from the editable list and recomputes the changed state.
 * It then switches the page to an empty or content state, depending on whether any reports remain,
 * and toasts a reminder to save.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal class ReportsScreenRemoveAction(private val viewModel: TraceDataViewModel, private val model: LocalMediaWrapper, private val listCopy: State<List<LocalMediaWrapper>>, private val list: State<List<String>>, private val pageState: MutableState<PageStateData>): () -> Unit {
  override fun invoke() {
    // List minus removes only the first element equal to model. The result is assigned to
    // reportsForEdit, and listCopy is read but not modified here.
    viewModel.reportsForEdit.value = ReportsScreenLambda3(listCopy) - model
    ReportsScreenComputeChanged(viewModel, list, listCopy)
    // The emptiness check reads listCopy again after reportsForEdit has been reassigned above.
    ReportsScreenLambda11(
      pageState,
      if (ReportsScreenLambda3(listCopy).isEmpty()) {
        PageState.EMPTY.obtain(StateData("请点击添加检测报告"))
      } else {
        PageState.CONTENT.obtain()
      }
    )
    // The removal only changes reportsForEdit, which is what reportsScreenSaveVersion later posts.
    ToastUtil.showToast("请及时保存")
  }

}
