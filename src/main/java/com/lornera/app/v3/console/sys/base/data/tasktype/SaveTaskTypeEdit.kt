/*
 * Sends a task type built from the picked category, name, icon and description through the edit
 * view model. On success it merges the returned item into the list view model by id and shows a
 * success dialog.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.sys.TaskType
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

// Saves the edited task type and replaces or appends it in the shown list.
suspend fun saveTaskTypeEdit(
    loadingState: LoadingState,
    viewModel: TaskTypeEditViewModel,
    modelForEdit: State<Common_task_type?>,
    pickCategory: State<SelectAllCategory?>,
    name: MutableState<String>,
    pickTaskIcon: State<TaskIcon?>,
    description: MutableState<String>,
    rViewModel: TaskTypeViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    // pickCategory and pickTaskIcon must be non-null before this call, or the !! accessors throw;
    // a null id is sent when no model is being edited.
    val result = viewModel.baseUnitPost(
        modelForEdit.value?.id,
        TaskType(
            pickCategory.value!!.category,
            pickCategory.value!!.categoryName,
            name.value,
            pickTaskIcon.value!!.id,
            description.value,
        )
    )
    loadingState.show = false
    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    result.onSuccess {
        // A successful but null body changes nothing and shows no dialog.
        it?.let {
            // For ids [3, 7] and a saved id of 7, the index is 1 and a copy with element 1
            // replaced becomes clone; an id of 9 gives -1, which is filtered out, leaving clone
            // null.
            val clone = rViewModel.list.value?.indexOfFirst { item -> item.id == it.id }
                ?.takeIf { index -> index >= 0 }
                ?.let { index ->
                    rViewModel.list.value?.toMutableList()?.also { list -> list[index] = it }
                }
            // With a null clone the item is appended, so [3, 7] becomes [3, 7, 9]; a null list
            // stays null.
            rViewModel.list.value = clone ?: rViewModel.list.value?.plus(it)
            actionState.setTitle("操作成功")
            actionState.show = true
        }
    }
}
