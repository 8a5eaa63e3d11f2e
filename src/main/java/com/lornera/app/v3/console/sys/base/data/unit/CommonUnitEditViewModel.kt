package com.lornera.app.v3.console.sys.base.data.unit

import com.alrezo.tornado.utils.ToastUtil
import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.UnitDataPO
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds edit-screen state: the unit being edited, the category list and the chosen category. Each
 * starts as null until it is loaded or picked.
 */
class CommonUnitEditViewModel(
    val modelForEdit: MutableStateFlow<Common_unit?> = MutableStateFlow(null),
    val categoriesForEdit: MutableStateFlow<List<SelectAllCategory>?> = MutableStateFlow(null),
    val pickCategory: MutableStateFlow<SelectAllCategory?> = MutableStateFlow(null),
) : ViewModel() {

    //获取拼音
    suspend fun pinyin(text: String): Result<String> {
        // The outer runCatching returns failures as Result instead of throwing them. onFailure
        // only prints the trace and leaves the Result unchanged.
        return runCatching {
            val responseResult = runCatching {
                apiService.pinyin(text = text)
            }
            // Request failures are rethrown as ApiException with a readable message
            responseResult.exceptionOrNull()?.let { error ->
                throw ApiException(ResponseError.handle(error))
            }
            // Runs only when the request itself succeeded, so any failure from passResponseModel
            // reaches the outer runCatching unwrapped by ResponseError.
            passResponseModel(responseResult.getOrThrow())
        }.onFailure { error ->
            error.printStackTrace()
        }
    }


    /**
     * With a null id the call goes to the id-less baseUnitPost overload, otherwise to the overload
     * given this id.
     */
    suspend fun baseUnitPost(id: Int? = null, body: UnitDataPO): Result<Common_unit> {
        return runCatching {
            val responseResult = runCatching {
                if (id == null) {
                    agriService.baseUnitPost(body)
                } else {
                    agriService.baseUnitPost(id = id, unitDataPO = body)
                }
            }
            // Request failures are rethrown as ApiException with a readable message
            responseResult.exceptionOrNull()?.let { error ->
                throw ApiException(ResponseError.handle(error))
            }
            passResponseModel(responseResult.getOrThrow())
        }.onFailure { error ->
            error.printStackTrace()
        }
    }

    /**
     * Posts the form as a new unit (modelForEdit null) or over the edited one. On success the
     * saved unit replaces its entry in the shared list, or is appended; a failure toasts its
     * message.
     */
    suspend fun save(
        rViewModel: CommonUnitViewModel,
        modelForEdit: Common_unit?,
        category: SelectAllCategory?,
        name: String,
        unitCode: String,
        description: String,
    ) {
        baseUnitPost(
            modelForEdit?.id,
            UnitDataPO(
                category = category?.category,
                categoryName = category?.categoryName,
                name = name,
                unitCode = unitCode,
                description = description,
            )
        ).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess { saved ->
            val list = rViewModel.list.value
            val index = list?.indexOfFirst { it.id == saved.id } ?: -1
            rViewModel.list.value = if (index >= 0) list?.toMutableList()?.apply { set(index, saved) } else list?.plus(saved)
        }
    }

    /**
     * A new category, named by the user, whose code is the name's pinyin; it joins the categories
     * offered here and is kept by the server only once a unit is saved with it. Null when the
     * pinyin cannot be had (the message is toasted).
     */
    suspend fun addCategory(name: String): SelectAllCategory? = pinyin(name)
        .onFailure { ToastUtil.showToast(it.message) }
        .getOrNull()
        ?.let { code ->
            SelectAllCategory(code, name).also {
                categoriesForEdit.value = categoriesForEdit.value.orEmpty() + it
            }
        }
}
