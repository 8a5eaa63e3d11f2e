/*
 * Backs the console home screen: it holds one MutableStateFlow per home-screen section and offers
 * suspend fetchers, each calling one remote endpoint and returning a Kotlin Result. No fetcher
 * writes to these flows, so a caller must copy a successful Result into the matching flow itself;
 * only the geo JSON flow is filled here, from init. Every fetcher catches its own failures, prints
 * the stack trace and returns them as a failed Result instead of throwing. Two error paths are
 * used: some endpoints go straight to passResponseModel, while others first convert transport
 * errors into ApiException through ResponseError.handle.
 */
package com.lornera.app.v3.console.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WarningNow
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherNow
import com.lornera.app.http.model.api.agri.BaseOverviewSchema
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.agri.RatingTraceOverviewExtModel
import com.lornera.app.http.model.api.agri.RatingTraceOverviewModel
import com.lornera.app.http.model.api.agri.TaskOverviewSchema
import com.lornera.app.http.model.api.agri.TraceOverviewModel
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.api.agri.farm.basic.AgriBaseInfo
import com.lornera.app.http.model.api.console.ApplyTenantExt
import com.lornera.app.http.model.api.console.ConsoleHomeInfo
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.location.getGeoJson
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every flow starts as null, so a collector can tell "not loaded yet" apart from an empty list or
 * model. The flows are public vars, so callers may replace a flow instance as well as set its
 * value.
 */
class Home2025ViewModel(
    var weatherForTenant: MutableStateFlow<ResponseModelExt<WeatherNow, WeatherExt>?>  = MutableStateFlow(null),
    var weatherForLocation  : MutableStateFlow<ResponseModelExt<WeatherNow, WeatherExt>?>  = MutableStateFlow(null),
    var warningNow: MutableStateFlow<ResponseModelExt<List<WarningNow>, WeatherExt>?> = MutableStateFlow(null),
    var cases: MutableStateFlow<List<BaseListBean.Content>?> = MutableStateFlow(null),
    var monitorInfos : MutableStateFlow<List<AdInfosContentModel>?> = MutableStateFlow(null),
    var overviewBaseInfo: MutableStateFlow<BaseOverviewSchema?> = MutableStateFlow(null),
    var overviewDeviceInfos: MutableStateFlow<List<DeviceOverviewSchema>?> = MutableStateFlow(null),
    var overviewTaskInfos: MutableStateFlow<List<TaskOverviewSchema>?> = MutableStateFlow(null),
    var overviewTraceRecord: MutableStateFlow<TraceOverviewModel?> = MutableStateFlow(null),
    var overviewRating: MutableStateFlow<RatingTraceOverviewModel?> = MutableStateFlow(null),
    var shareModel: MutableStateFlow<ShareModel?> = MutableStateFlow(null),
    var json156000000: MutableStateFlow<String?> = MutableStateFlow(null)
) : ViewModel() {

    init {
        // Keep the case and monitor flows collected for the lifetime of the view model
        viewModelScope.async {
            // A StateFlow's collect never completes, so this coroutine stays suspended until
            // viewModelScope is cancelled when the view model is cleared; the async result is
            // never awaited.
            cases.collect { }
        }
        viewModelScope.async {
            monitorInfos.collect { }
        }
        viewModelScope.async {
            // Runs once per view model instance. The flow stays null until getGeoJson returns, so
            // readers must handle null before loading finishes.
            json156000000.value = MyApplication.instance.getGeoJson()
        }
    }

    /**
     * 【最新天气】
     */
    suspend fun weatherNow(
        location: String? = null,
        address: String? = null,
        coorType: String = "GCJ02",
    ): Result<ResponseModelExt<WeatherNow, WeatherExt>>  {
       // Network and parsing exceptions from apiService.weatherNow are not run through
       // ResponseError.handle here. They reach the Result as they were thrown, unlike in the agri
       // and console fetchers below.
       return runCatching {
            val response = apiService.weatherNow(
                location = location ,
                coorType = coorType ,
                address = address,
            )
            // The return value of passResponseModel is discarded; the call only serves to throw on
            // a response it rejects. The full response, including its WeatherExt part, is what the
            // Result carries.
            response.passResponseModel()
            response
        }
            .onFailure {
                // Logging only; the failure is still returned to the caller inside the Result.
                it.printStackTrace()
            }
    }

    /**
     * 【预警信息】
     */
    suspend fun warningNow(
        location: String? = null,
        address: String? = null,
        coorType: String = "GCJ02",
    ): Result<ResponseModelExt<List<WarningNow>, WeatherExt>>  {
        return runCatching {
            val response = apiService.warningNow(
                    location = location ,
                    coorType = coorType ,
                    address = address,
                )
            response.passResponseModel()
            response
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【农业概览】获取用户所在地区一些基本情况
     */
    suspend fun agriBaseInfo(): Result<AgriBaseInfo>  {
        return runCatching {
            // The inner runCatching wraps only the network call, so transport errors become
            // ApiException(ResponseError.handle(it)). An exception thrown later by
            // passResponseModel skips that conversion and is caught by the outer runCatching as it
            // is. On success, the Result holds the value that passResponseModel returns, not the
            // raw response.
            runCatching { agriService.agriBaseInfo() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【控制台副本首页信息获取】】】】】
     */
    suspend fun consoleHome(
    ): Result<ConsoleHomeInfo>  {
        return runCatching {
            // Uses the same two-level pattern as agriBaseInfo: network errors are converted, while
            // validation errors from passResponseModel pass through as thrown.
            runCatching { apiService.consoleHome() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
            it.printStackTrace()
        }
    }
    /**
     * 【 【 【 【 【农场概览】】】】】
     */
    suspend fun farmOverview(
    ): Result<UserFarmOverview>  {
        return runCatching {
            runCatching { agriService.farmOverview() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【基础总览 + 区域指标】】】】
     */
    suspend fun overviewBase(

    ): Result<BaseOverviewSchema> {
        return runCatching {
            runCatching { agriService.overviewBase() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【设备总览 + 设备列表】】】】】
     */
    suspend fun overviewDevice(
    ): Result<List<DeviceOverviewSchema>>  {
        return runCatching {
            runCatching { agriService.overviewDevice() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【任务总览 + 任务列表】】】】】
     */
    suspend fun overviewTask(
    ): Result<List<TaskOverviewSchema>>  {
        return runCatching {
            runCatching { agriService.overviewTask() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【种子/种苗溯源总览 + 记录】】】】】
     */
    suspend fun overviewTraceRecord(
    ): Result<TraceOverviewModel>  {
        return runCatching {
            runCatching { agriService.overviewTraceRecord() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 【 【 【 【 【获取当前最新的、已发布的溯源历史统计信息】】】】】
     */
    suspend fun overviewRating(
    ): Result<ResponseModelExt<RatingTraceOverviewModel, RatingTraceOverviewExtModel>>  {
        return runCatching {
            // When no tenant is selected, the current tenant is null and the request is sent with
            // id 0. The tenant is read once, at call time, so a later tenant change does not
            // affect a request already in flight.
            val response = agriService.overviewRating(
                    fengViewModel.currentTenant.value?.id ?: 0
                )
            // As in weatherNow, only the thrown-or-not outcome of passResponseModel is used, and
            // the caller receives the response together with its RatingTraceOverviewExtModel.
            response.passResponseModel()
            response
        }
            .onFailure {
                it.printStackTrace()
            }
    }





    /**
     * 【优选】
     * 获取文章列表
     */
    suspend fun getArticleList(): Result<List<BaseListBean.Content>>  {
        return runCatching {
            // This call goes through fengAppService2, whose response has result, errCode, error
            // and content fields, instead of the passResponseModel check. Transport errors are
            // still converted through ResponseError.handle first.
            val response = runCatching { fengAppService2.getArticleList(articleType = 10) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
            // The exclusion array is empty, so contains is always false and every "fail" result
            // throws ApiException with the server's error. Any other result value, including
            // unexpected ones, falls through to return content.
            if (response.result == "fail" && !intArrayOf().contains(response.errCode)){
                throw ApiException(response.error)
            }
            // The content is returned without a null or empty check; its nullability comes from
            // BaseListBean.
            response.content
        }
            .onFailure {
                it.printStackTrace()
            }
    }

    /**
     * 【优选】
     */
    suspend fun getMonitorInfos(): Result<List<AdInfosContentModel>> {
        return runCatching {
            // Follows the same result/errCode check as getArticleList, against the ad-info
            // endpoint.
            val response = runCatching { fengAppService2.getAdInfos(typeID = 10) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
            if (response.result == "fail" && !intArrayOf().contains(response.errCode)){
                throw ApiException(response.error)
            }
            response.content
        }
            .onFailure {
                it.printStackTrace()
            }
    }



    /**
     * 获取有关自己的租户信息
     * 这儿是用户的套餐申请列表！
     */
    suspend fun consoleSelfTenants(): Result<List<Tenant>> {
        return runCatching {
            // Returns the list of tenants for the current user. Network errors are converted
            // through ResponseError.handle, and validation errors from passResponseModel propagate
            // as thrown.
            runCatching { apiService.consoleSelfTenants() }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }
            .onFailure {
                it.printStackTrace()
            }
    }

    /**
     * 执行通常的套餐添加处理。
     */
    suspend fun applyForMyPackage(): Result<ResponseModelExt<Tenant, ApplyTenantExt>> {
        return runCatching {
            // There is no inner runCatching here, so network errors reach the Result unconverted.
            // The whole response is returned, so the caller also gets the ApplyTenantExt part.
            val response = apiService.applyForMyPackage()
            response.passResponseModel()
            response
        }
            .onFailure {
                it.printStackTrace()
            }
    }


    /**
     * 执行通常的套餐添加处理【前提版本】
     */
    suspend fun applyForMyPackageReuse(captchaId: String): Result<ResponseModelExt<Tenant, ApplyTenantExt>> {
        return runCatching {
            // The captchaId is forwarded to the endpoint unchecked; it behaves like
            // applyForMyPackage, including returning the full response with its ext part.
            val response = apiService.applyForMyPackageReuse(captchaId)
            response.passResponseModel()
            response
        }
            .onFailure {
                it.printStackTrace()
            }
    }





}
