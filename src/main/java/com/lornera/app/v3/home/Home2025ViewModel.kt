/*
 * Holds the home screen's data: suspend methods fetch weather, warnings, farming overviews,
 * articles, monitor entries, tenants and a package application from several HTTP services, while
 * the LiveData fields keep whatever callers choose to publish. No method here writes to a
 * LiveData; callers run the methods in a coroutine, read the returned Result and set the fields
 * themselves. Every method catches all failures into a Kotlin Result and prints the stack trace
 * instead of throwing. The cases and monitorInfos fields also copy each new value into
 * ConsoleRepository caches.
 */
package com.lornera.app.v3.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WarningNow
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherNow
import com.lornera.app.http.model.api.agri.BaseOverviewSchema
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.agri.TaskOverviewSchema
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.model.http.fengApiService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.ResponseError

class Home2025ViewModel(
    var weatherForTenant: MutableLiveData<ResponseModelExt<WeatherNow, WeatherExt>> =
        MutableLiveData(),

    var weatherForLocation: MutableLiveData<ResponseModelExt<WeatherNow, WeatherExt>> =
        MutableLiveData(),

    var warningNow: MutableLiveData<ResponseModelExt<List<WarningNow>, WeatherExt>> =
        MutableLiveData(),

    var cases: MutableLiveData<List<BaseListBean.Content>> = MutableLiveData<List<BaseListBean.Content>>().apply {
        /**
         * observeForever registers at construction and must run on the main thread, so this
         * ViewModel has to be built there; every value later set on cases, null included, is
         * copied to homeCasesCache.
         */
        observeForever {
            ConsoleRepository.homeCasesCache = it
        }
    },

    var monitorInfos: MutableLiveData<List<AdInfosContentModel>> = MutableLiveData<List<AdInfosContentModel>>().apply {
        // Same mirroring as cases: each value set here also lands in homeMonitorCache.
        observeForever {
            ConsoleRepository.homeMonitorCache = it
        }
    },

    var overviewBaseInfo: MutableLiveData<BaseOverviewSchema> = MutableLiveData(),

    var overviewDeviceInfos: MutableLiveData<List<DeviceOverviewSchema>> = MutableLiveData(),
    var overviewTaskInfos: MutableLiveData<List<TaskOverviewSchema>> = MutableLiveData(),

    var shareModel: MutableLiveData<ShareModel> = MutableLiveData(),
) : ViewModel() {

    // GCJ02 is the default coordinate type.
    suspend fun weatherNow(
        location: String? = null,
        address: String? = null,
        coorType: String = "GCJ02"
    ) = runCatching {
        // passResponseModel's return value is dropped and the raw response is returned, so it only
        // matters here if it throws; a throw becomes a failed Result.
        val result = apiService.weatherNow(location, coorType, address)
        result.passResponseModel()
        result
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // Same shape as weatherNow, with the same coordinate default, but it calls the warning
    // endpoint, whose payload is a list.
    suspend fun warningNow(
        location: String? = null,
        address: String? = null,
        coorType: String = "GCJ02"
    ) = runCatching {
        val result = apiService.warningNow(location, coorType, address)
        result.passResponseModel()
        result
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 种养殖基础信息
    suspend fun agriBaseInfo() = runCatching {
        // The inner runCatching catches only the network call and rethrows its error as an
        // ApiException built by ResponseError.handle. The outer runCatching turns that, or
        // anything passResponseModel throws, into a failure. On success the Result holds
        // passResponseModel's return value.
        runCatching { agriService.agriBaseInfo() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 首页信息
    suspend fun consoleHome() = runCatching {
        runCatching { apiService.consoleHome() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 农事概览
    suspend fun farmOverview() = runCatching {
        runCatching { agriService.farmOverview() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 基础信息概览
    suspend fun overviewBase() = runCatching {
        runCatching { agriService.overviewBase() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 设备概览
    suspend fun overviewDevice() = runCatching {
        runCatching { agriService.overviewDevice() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 农事任务概览
    suspend fun overviewTask() = runCatching {
        runCatching { agriService.overviewTask() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 资讯
    suspend fun getArticleList() = runCatching {
        // The article type is fixed at 10, so this always asks for the same category.
        runCatching { fengApiService2.getArticleList(articleType = 10) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel({
                // This lambda runs with the response as receiver and picks its content field, so
                // the Result carries the content rather than the whole response.
                content
            })
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    // 监控信息
    suspend fun getMonitorInfos() = runCatching {
        // The fixed argument 10 is passed as the ad-info query, and the lambda again returns only
        // the content.
        runCatching { fengApiService2.getAdInfos(10) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel({ content })
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }

    suspend fun consoleSelfTenants() = runCatching {
        runCatching { apiService.consoleSelfTenants() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    // Like weatherNow, a network error is not routed through ResponseError.handle, so the Result
    // holds the raw exception, and on success it holds the full response.
    suspend fun applyForMyPackage() = runCatching {
        val result = apiService.applyForMyPackage()
        result.passResponseModel()
        result
    }.also {
        it.exceptionOrNull()?.printStackTrace()
    }
}
