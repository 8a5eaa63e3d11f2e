/*
 * Saves a task type from the edit form: it builds a TaskType from the picked category, name, icon
 * and description, posts it through the edit view model with the edited item's id, and toasts any
 * failure. On success the returned item is merged into the list view model's shared list and a
 * success dialog is shown.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.agri.sys.TaskType
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveTaskTypeAction(loadingState : LoadingState,
                               viewModel: TaskTypeEditViewModel,
                               modelForEdit : State<Common_task_type?>,
                               pickCategory : State<SelectAllCategory?>,
                               name : MutableState<String>,
                               pickTaskIcon : State<TaskIcon?>,
                               description : MutableState<String>,
                               rViewModel: TaskTypeViewModel,
                               actionState : CommonShowState
) {
    loadingState.show = true
    // targetId is null when no item is being edited.
    val result = viewModel.baseUnitPost(
        targetId = modelForEdit.value?.id,
        TaskType(
            category = pickCategory.value!!.category,
            categoryName = pickCategory.value!!.categoryName,
            name = name.value,
            icon = pickTaskIcon.value!!.id,
            description = description.value
        )
    )
    loadingState.show = false
    result.onFailure {
        ToastUtil.showToast(it.message)
    }

    if (result.isSuccess) {
        // A success that carries null changes no list and shows no dialog.
        result.getOrNull()?.let { commonTaskType ->
            // Replace the entry with the same id, or append it if it is new
            val list = rViewModel.list.value
            val index = list?.indexOfFirst { it.id == commonTaskType.id }
            // Example: with ids [3, 7], a returned id 7 gives index 1 and replaces that slot in a
            // copy, while id 9 gives -1 and is appended. A null list gives a null index, and the
            // list stays null.
            val newList = if (index != null && index >= 0) {
                rViewModel.list.value?.toMutableList()?.apply {
                    this[index] = commonTaskType
                }
            } else {
                rViewModel.list.value?.plus(commonTaskType)
            }
            rViewModel.list.value = newList

            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
