/*
 * Holds the add/edit form state for a traceability product in three flows (the product being
 * edited, the cover media and the chosen variety) and offers two suspend requests to the agri
 * service. Both requests share one pattern: the network call is captured first, then a failure is
 * rethrown as an ApiException and a success is unwrapped by passResponseModel, all inside a Result
 * the caller must check.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.lifecycle.ViewModel
import com.lornera.app.http.getAgriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.http.model.api.agri.trace.PostTraceProduct
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 产品溯源服务-产品添加/编辑
 */
class TraceProductEditViewModel(val modelForEdit:MutableStateFlow<Trace_product?> = MutableStateFlow(null),
    val coverMedias:MutableStateFlow<List<LocalMediaWrapper>> = MutableStateFlow(emptyList()),
    val pickVariety:MutableStateFlow<Common_variety?> = MutableStateFlow(null)
) :ViewModel(){

    /**
     * 获取基地品种
     *
     * Basic varieties
     *
     * @param page 页码
     * @param keyword 搜索关键字
     */
    suspend fun basicVarieties(page: Int, keyword: String?): Result<List<Common_variety>> {
        // Capturing the call separately keeps transport errors apart from errors raised while
        // unwrapping the response.
        val r= runCatching { getAgriService().basicVarieties(page=page, keyword=keyword) }

        return runCatching {
            // request failures are rethrown as a readable ApiException
            r.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            // Reached only after a successful request; anything passResponseModel throws also ends
            // up as a failed Result.
            passResponseModel(r.getOrThrow())
        }.onFailure {
            // The error is only printed; the failed Result still goes back to the caller.
            it.printStackTrace()
        }
    }



    /**
     * 产品编辑 / 产品添加
     *
     * Trace product post
     *
     * @param id 产品id-唯一标识（传递不为空时，编辑）
     */
    suspend fun traceProductPost(id: Int? = null, body: PostTraceProduct): Result<Trace_product> {
        val r= runCatching {
            val api= getAgriService()
            // A null id creates a new product, while any non-null id updates that product.
            if (id==null)
                api.traceProductAdd(model = body)
            else
                api.traceProductUpdate(id=id, model =body)
        }

        return runCatching {
            // request failures are rethrown as a readable ApiException
            r.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            passResponseModel(r.getOrThrow())
        }.onFailure {
            it.printStackTrace()
        }
    }
}
