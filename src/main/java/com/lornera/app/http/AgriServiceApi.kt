package com.lornera.app.http

import com.lornera.app.http.ApiService.Companion.apiHost
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.agri.UserFarmOverview
import retrofit2.http.GET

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
}
