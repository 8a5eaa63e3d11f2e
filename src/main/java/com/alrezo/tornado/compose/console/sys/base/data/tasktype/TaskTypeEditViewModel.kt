/*
 * Holds the edit screen's state in three LiveData fields that callers set and observe, and runs
 * two suspend requests that return a Result instead of throwing.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.agri.sys.TaskType
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * Each LiveData defaults to an empty instance, so it holds no value until a caller sets one.
 */
class TaskTypeEditViewModel(
    val modelForEdit: MutableLiveData<Common_task_type> = MutableLiveData(),
    val pickCategory: MutableLiveData<SelectAllCategory> = MutableLiveData(),
    val pickTaskIcon: MutableLiveData<TaskIcon> = MutableLiveData()
) : ViewModel() {

    suspend fun pinyin(text: String): Result<String> {
        return kotlin.runCatching {
            // The request's own failure is rethrown as an ApiException built by
            // ResponseError.handle; the outer runCatching then turns that, or a failure in
            // passResponseModel, into a failed Result.
            val responseModel = kotlin.runCatching {
                getApiService().pinyin(text)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
            responseModel
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun baseUnitPost(id: Int? = null, body: TaskType): Result<Common_task_type> {
        return runCatching {
            runCatching {
                // A null id selects the overload without an id; otherwise the id goes along with
                // the body.
                if (id == null) getAgriService().baseTaskTypePost(body)
                else getAgriService().baseTaskTypePost(id, body)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            // The failure is printed but still returned inside the Result.
            it.printStackTrace()
        }
    }

}
