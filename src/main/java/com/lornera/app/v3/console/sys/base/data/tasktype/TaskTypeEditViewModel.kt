/*
 * Backs a task-type edit form: it holds the record being edited and the category and icon picked
 * on other screens as state flows, converts text to pinyin, and saves the form by posting a task
 * type. Each network call turns a thrown error into an ApiException built by ResponseError.handle,
 * then checks the response with passResponseModel; failures are printed and come back as a failed
 * Result instead of being thrown.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import com.alrezo.tornado.utils.ToastUtil
import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.sys.TaskType
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * All three flows default to null, so a fresh instance has no record to edit and nothing picked.
 */
class TaskTypeEditViewModel(
    val modelForEdit: MutableStateFlow<Common_task_type?> = MutableStateFlow(null),

    // 在表单页面选择分类或icon页面后，将结果传回
    val pickCategory: MutableStateFlow<SelectAllCategory?> = MutableStateFlow(null),
    val pickTaskIcon: MutableStateFlow<TaskIcon?> = MutableStateFlow(null),
) : ViewModel() {

    suspend fun pinyin(text: String): Result<String> = runCatching {
        // The outer runCatching catches both this rethrown ApiException and any error raised by
        // passResponseModel.
        val model = runCatching { apiService.pinyin(text) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
        model.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun baseUnitPost(id: Int? = null, body: TaskType): Result<Common_task_type> = runCatching {
        val model = runCatching {
            // A null id calls the overload with only the body; save passes modelForEdit?.id, so
            // having no edited record means this branch.
            if (id == null)
                agriService.baseTaskTypePost(body)
            else
                agriService.baseTaskTypePost(id, body)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        model.passResponseModel()
    }.onFailure { it.printStackTrace() }


    /**
     * Posts the form as a new task type (modelForEdit null) or over the edited one; a failure
     * toasts its message.
     */
    suspend fun save(
        modelForEdit: Common_task_type?,
        category: SelectAllCategory?,
        name: String,
        taskIcon: TaskIcon?,
        description: String,
    ): Boolean = baseUnitPost(
        modelForEdit?.id,
        TaskType(
            category = category?.category,
            categoryName = category?.categoryName,
            name = name,
            taskIconsId = taskIcon?.id,
            description = description,
        )
    ).onFailure { ToastUtil.showToast(it.message) }.isSuccess
}
