/*
 * Holds the console home's overview selections as state flows and wraps the agri service calls
 * that load, save and refresh them. The two show lists start from the shared console overviews
 * held by fengViewModel, while the hide and available lists start null. Each call returns a
 * Result, passes the response through passResponseModel and prints any failure. Only
 * fetchAgriOverviews writes back to the shared flows, and only on success.
 */
package com.lornera.app.v3.console.home

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.passResponseModel
import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default values read fengViewModel's flows once, when the model is built, so later changes
 * there do not reach these flows.
 */
class UserOverviewModel(
    var showOverviews: MutableStateFlow<List<Overview>?> =
        MutableStateFlow(fengViewModel.consoleOverviews.value?.mutableCopyOf()),

    var hideOverviews: MutableStateFlow<List<Overview>?> = MutableStateFlow(null),

    var availableOtherOverviews: MutableStateFlow<List<Overview>?> = MutableStateFlow(null),

    var showOtherOverviews: MutableStateFlow<List<Overview>?> =
        MutableStateFlow(fengViewModel.consoleOtherOverviews.value?.mutableCopyOf()),
) : ViewModel() {

    suspend fun farmOverviewAvailable(): Result<ResponseModelExt<List<Overview>, List<Overview>?>> =
        kotlin.runCatching {
            // Request errors are not wrapped in ApiException here, so the raw exception becomes
            // the failure, and the response itself is returned rather than passResponseModel's
            // result.
            agriService.farmOverviewAvailable().also {
                it.passResponseModel()
            }
        }.onFailure {
            it.printStackTrace()
        }

    /**
     * 用户常用的统计项
     */
    suspend fun postFarmOverview(dataKindList: List<String>): kotlin.Result<UserFarmOverview?> =
        kotlin.runCatching {
            // Request errors are wrapped into an ApiException before the response is checked
            kotlin.runCatching { agriService.postFarmOverview(dataKindList) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }


    /**
     * Works like postFarmOverview, but sends ids to postFarmOverviewOthers.
     */
    suspend fun postFarmOverviewOthers(ids: List<String>): kotlin.Result<UserFarmOverview?> =
        kotlin.runCatching {
            kotlin.runCatching { agriService.postFarmOverviewOthers(ids) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }

    /**
     * Reloads the user's overview items from the server into the shared lists the home screen shows.
     */
    suspend fun fetchAgriOverviews(): kotlin.Result<UserFarmOverview?> =
        kotlin.runCatching {
            kotlin.runCatching { agriService.farmOverview() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }.onSuccess {
            // A null response sets both shared lists to null, because it?. yields null.
            fengViewModel.consoleOverviews.value = it?.overviews
            fengViewModel.consoleOtherOverviews.value = it?.others
        }.onFailure {
            it.printStackTrace()
        }
}
