package com.lornera.app.http

import com.lornera.app.http.ApiService.Companion.apiHost
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints of the farm (agri) backend; like ApiService, every path is an absolute URL
 * built from apiHost.
 */
interface AgriService {
    /**
     * The signed-in user's farm overview (ordered custom items and fixed others).
     */
    @GET("$apiHost/agri/farm/overview")
    suspend fun farmOverview(): ResponseModel<UserFarmOverview>

    /**
     * The tenant's varieties (basic data), a page at a time, filtered by keyword.
     */
    @GET("$apiHost/agri/farm/basic/varieties")
    suspend fun basicVarieties(
        @Query("page") page: Int = 1,
        @Query("keyword") keyword: String? = null,
    ): ResponseModel<List<Common_variety>>

    /**
     * The plant batches of a variety, a page at a time, filtered by keyword.
     */
    @GET("$apiHost/agri/farm/batches")
    suspend fun plantBatch(
        @Query("keyword") keyword: String? = null,
        @Query("varietyId") varietyId: Int? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Agri_batch>>

    /**
     * The trace products, by keyword and valid state; isPage false returns the whole list.
     */
    @GET("$apiHost/agri/trace/products")
    suspend fun traceProduct(
        @Query("keyword") keyword: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("paging") isPage: Boolean = true,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Trace_product>>
}
