package com.lornera.app.v3.console.sys.base.data.unit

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
                apiService.pinyin(name = text)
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

}
