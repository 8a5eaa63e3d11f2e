package com.lornera.app.http

import com.lornera.app.http.ApiService.Companion.apiHost
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.agri.BaseOverviewSchema
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.http.model.api.agri.RatingTraceOverviewExtModel
import com.lornera.app.http.model.api.agri.RatingTraceOverviewModel
import com.lornera.app.http.model.api.agri.TaskOverviewSchema
import com.lornera.app.http.model.api.agri.TraceOverviewModel
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.api.agri.farm.basic.AgriBaseInfo
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.PostDeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotBatchControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotRemoteUrlExt
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.http.model.api.agri.sys.UnitDataPO
import com.lornera.app.http.model.api.agri.sys.CompanyVideoPO
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.http.model.api.agri.sys.PostDeviceApplyAudit
import com.lornera.app.http.model.api.agri.sys.IntelliDeviceInfo
import com.lornera.app.http.model.api.agri.sys.PostDeviceTransfer
import com.lornera.app.http.model.api.agri.sys.PostDeviceVisible
import com.google.gson.JsonElement
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.PostBusinessPartner
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.sys.TaskType
import com.lornera.app.http.model.api.agri.trace.PostTraceBase
import com.lornera.app.http.model.api.agri.trace.PostTraceBatch
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.PostTraceProduct
import com.lornera.app.http.model.api.agri.trace.PostTraceSpecification
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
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

    /** The overview items the user may pick (data), with the other items beside them (ext). */
    @GET("$apiHost/agri/farm/overview/available")
    suspend fun farmOverviewAvailable(): ResponseModelExt<List<Overview>, List<Overview>?>

    /** Saves the user's chosen overview items, in order. */
    @POST("$apiHost/agri/farm/overview")
    suspend fun postFarmOverview(@Body dataKindList: List<String>): ResponseModel<UserFarmOverview>

    /** Saves the user's chosen other overview items, in order. */
    @POST("$apiHost/agri/farm/overview/others")
    suspend fun postFarmOverviewOthers(@Body ids: List<String>): ResponseModel<UserFarmOverview>

    /** Basic facts of the current tenant's farm (name, location). */
    @GET("$apiHost/agri/farm/base/info")
    suspend fun agriBaseInfo(): ResponseModel<AgriBaseInfo>

    /** Farm base overview with the area indicators. */
    @GET("$apiHost/agri/farm/overview/base")
    suspend fun overviewBase(): ResponseModel<BaseOverviewSchema>

    /** Device overview with the device list. */
    @GET("$apiHost/agri/farm/overview/device")
    suspend fun overviewDevice(): ResponseModel<List<DeviceOverviewSchema>>

    /** Task overview with the task list. */
    @GET("$apiHost/agri/farm/overview/task")
    suspend fun overviewTask(): ResponseModel<List<TaskOverviewSchema>>

    /** Seed and seedling trace overview with its records. */
    @GET("$apiHost/agri/trace/overview/record")
    suspend fun overviewTraceRecord(): ResponseModel<TraceOverviewModel>

    /** The latest published trace statistics of the tenant. */
    @GET("$apiHost/agri/trace/overview/rating/{tenantId}")
    suspend fun overviewRating(@Path("tenantId") tenantId: Int): ResponseModelExt<RatingTraceOverviewModel, RatingTraceOverviewExtModel>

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

    /** Switches a trace product on or off (action as the list's status menu sends it). */
    @FormUrlEncoded
    @POST("$apiHost/agri/trace/products/{id}/status")
    suspend fun traceProductStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Trace_product>

    /** The trace batches, by keyword and valid state; paging false returns the whole list. */
    @GET("$apiHost/agri/trace/manage")
    suspend fun traceManage(
        @Query("keyword") keyword: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("paging") paging: Boolean? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Trace_batch>>

    /** Creates a trace batch. */
    @POST("$apiHost/agri/trace/manage")
    suspend fun traceManageAdd(@Body body: PostTraceBatch?): ResponseModel<Trace_batch>

    /** Saves the edited trace batch. */
    @PUT("$apiHost/agri/trace/manage/{id}")
    suspend fun traceManageUpdate(@Path("id") id: Int, @Body body: PostTraceBatch?): ResponseModel<Trace_batch>

    /** Switches a trace batch on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/trace/manage/{id}/status")
    suspend fun traceManageStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Trace_batch>

    /** Generates trace codes for a batch version, packageNum codes. */
    @FormUrlEncoded
    @POST("$apiHost/agri/trace/codes")
    suspend fun traceCodes(
        @Field("traceBatchId") traceBatchId: Int,
        @Field("traceVersion") traceVersion: Int,
        @Field("packageNum") packageNum: Int,
    ): ResponseModel<Trace_code>

    /** The generated trace codes, by keyword, product, batch and valid state. */
    @GET("$apiHost/agri/trace/codes")
    suspend fun traceCodes(
        @Query("keyword") keyword: String? = null,
        @Query("traceProductId") traceProductId: Int? = null,
        @Query("traceBatchId") traceBatchId: Int? = null,
        @Query("valid") valid: Int? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Trace_code>>

    /** Exports a code set; the answer is the address of the exported file. */
    @GET("$apiHost/agri/trace/codes/{id}/output")
    suspend fun traceCodesOutput(
        @Path("id") id: Int,
        @Query("preview") preview: Boolean = false,
        @Query("genQrcode") genQrcode: Boolean = false,
    ): ResponseModel<String>

    /** Scan counts of a trace product by region for the period given in text. */
    @GET("$apiHost/agri/trace/records/statistics")
    suspend fun traceRecordStatistics(
        @Query("traceProductId") traceProductId: Int,
        @Query("text") text: String,
    ): ResponseModel<List<ScanList>>

    /** The trace bases of a type, by keyword and valid state. */
    @GET("$apiHost/agri/trace/bases")
    suspend fun traceBase(
        @Query("type") type: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Trace_base>>

    /** Creates a trace base. */
    @POST("$apiHost/agri/trace/bases")
    suspend fun traceBase(@Body body: PostTraceBase): ResponseModel<Trace_base>

    /** Saves the edited trace base. */
    @PUT("$apiHost/agri/trace/bases/{id}")
    suspend fun traceBase(@Path("id") id: Int, @Body body: PostTraceBase): ResponseModel<Trace_base>

    /** Switches a trace base on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/trace/bases/{id}/status")
    suspend fun traceBaseStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Trace_base>

    /** Creates a trace product. */
    @POST("$apiHost/agri/trace/products")
    suspend fun traceProductAdd(@Body model: PostTraceProduct): ResponseModel<Trace_product>

    /** Saves the edited trace product. */
    @PUT("$apiHost/agri/trace/products/{id}")
    suspend fun traceProductUpdate(@Path("id") id: Int, @Body model: PostTraceProduct): ResponseModel<Trace_product>

    /** Adds a specification to a trace product; the answer is the product's specifications. */
    @POST("$apiHost/agri/trace/products/{id}/specs")
    suspend fun traceProductSpecAdd(@Path("id") id: Int, @Body body: PostTraceSpecification): ResponseModel<List<TraceSpecification>>

    /** Saves a specification (by uuid) of a trace product. */
    @PUT("$apiHost/agri/trace/products/{id}/specs/{uuid}")
    suspend fun traceProductSpecUpdate(
        @Path("id") id: Int,
        @Path("uuid") uuid: String,
        @Body body: PostTraceSpecification,
    ): ResponseModel<List<TraceSpecification>>

    /** Removes a specification (by uuid) of a trace product. */
    @DELETE("$apiHost/agri/trace/products/{id}/specs/{uuid}")
    suspend fun traceProductSpecDelete(@Path("id") id: Int, @Path("uuid") uuid: String): ResponseModel<List<TraceSpecification>>

    /** The icons a task type can show. */
    @GET("$apiHost/agri/base/taskType/icons")
    suspend fun baseTaskTypeIcons(): ResponseModel<List<TaskIcon>>

    /** The base units, by category, valid state and keyword; paging false returns the whole list. */
    @GET("$apiHost/agri/base/units")
    suspend fun baseUnit(
        @Query("categories") categories: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int = 1,
        @Query("paging") paging: Boolean = true,
    ): ResponseModel<List<Common_unit>>

    /** Switches a base unit on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/base/units/{id}/status")
    suspend fun baseUnitStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Common_unit>

    /** The business partners, by keyword and valid state. */
    @GET("$apiHost/agri/base/businessPartners")
    suspend fun businessPartner(
        @Query("keyword") keyword: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Business_partner>>

    /** Creates a unit. */
    @POST("$apiHost/agri/base/units")
    suspend fun baseUnitPost(@Body body: UnitDataPO): ResponseModel<Common_unit>

    /** Saves the edited unit. */
    @PUT("$apiHost/agri/base/units/{id}")
    suspend fun baseUnitPost(@Path("id") id: Int, @Body unitDataPO: UnitDataPO): ResponseModel<Common_unit>

    /** Creates a business partner. */
    @POST("$apiHost/agri/base/businessPartners")
    suspend fun businessPartnerPost(@Body body: PostBusinessPartner): ResponseModel<Business_partner>

    /** Saves the edited business partner. */
    @PUT("$apiHost/agri/base/businessPartners/{id}")
    suspend fun businessPartnerPost(@Path("id") id: Int, @Body body: PostBusinessPartner): ResponseModel<Business_partner>

    /** Switches a business partner on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/base/businessPartners/{id}/status")
    suspend fun businessPartnerStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Business_partner>

    /** The task types, by category, valid state and keyword; paging false returns the whole list. */
    @GET("$apiHost/agri/base/taskTypes")
    suspend fun baseTaskType(
        @Query("categories") categories: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("paging") paging: Boolean? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Common_task_type>>

    /** Creates a task type. */
    @POST("$apiHost/agri/base/taskTypes")
    suspend fun baseTaskTypePost(@Body body: TaskType): ResponseModel<Common_task_type>

    /** Saves the edited task type. */
    @PUT("$apiHost/agri/base/taskTypes/{id}")
    suspend fun baseTaskTypePost(@Path("id") id: Int, @Body body: TaskType): ResponseModel<Common_task_type>

    /** Switches a task type on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/base/taskTypes/{id}/status")
    suspend fun baseTaskTypeStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Common_task_type>

    /** The land categories a task type can belong to. */
    @GET("$apiHost/agri/base/landCategories")
    suspend fun landCategories(): ResponseModel<List<SelectAllCategory>>

    /** The company videos, by valid state and keyword. */
    @GET("$apiHost/agri/base/companyVideos")
    suspend fun baseCompanyVideos(
        @Query("valid") valid: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Company_video>>

    /** Adds a company video. */
    @POST("$apiHost/agri/base/companyVideos")
    suspend fun baseCompanyVideosPost(@Body body: CompanyVideoPO): ResponseModel<Company_video>

    /** Saves the edited company video. */
    @PUT("$apiHost/agri/base/companyVideos/{id}")
    suspend fun baseCompanyVideosPost(@Path("id") id: Int, @Body body: CompanyVideoPO): ResponseModel<Company_video>

    /** Switches a company video on or off. */
    @FormUrlEncoded
    @POST("$apiHost/agri/base/companyVideos/{id}/status")
    suspend fun baseCompanyVideosStatus(@Path("id") id: Int, @Field("action") action: Int): ResponseModel<Company_video>

    /** The Ysiot devices of a type (valve, pump, fertilizer), by status, valve status, group and keyword. */
    @GET("$apiHost/agri/device/thing/ysiot")
    suspend fun thingYsiot(
        @Query("type") type: String? = null,
        @Query("status") status: Int? = null,
        @Query("valveStatus") valveStatus: Int? = null,
        @Query("groupID") groupID: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("paging") paging: Boolean? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<List<Ysiot_dev_simple>>

    /** One Ysiot device. */
    @GET("$apiHost/agri/device/thing/ysiot/{id}")
    suspend fun thingYsiot(@Path("id") id: Int): ResponseModel<Ysiot_dev_simple>

    /** Sends a control command to one Ysiot device of the type. */
    @POST("$apiHost/agri/device/thing/ysiot/{type}/{id}/control")
    suspend fun thingYsiotSingle(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: YsiotControl,
    ): ResponseModel<String>

    /** Sends a control command to several Ysiot devices of the type. */
    @POST("$apiHost/agri/device/thing/ysiot/{type}/control")
    suspend fun thingYsiotBatch(@Path("type") type: String, @Body body: YsiotBatchControl): ResponseModel<String>

    /** Renames a Ysiot device of the type or sets its address (the more-screen). */
    @PUT("$apiHost/agri/device/thing/ysiot/{type}/{id}/config")
    suspend fun thingYsiotConfig(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: PostYsiotConfigInfo,
    ): ResponseModel<Ysiot_dev_simple>

    /** The channels a Ysiot device shows in the valve list. */
    @PUT("$apiHost/agri/device/thing/ysiot/{type}/{id}/showChannels")
    suspend fun thingYsiotShowChannels(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: List<String>,
    ): ResponseModel<Ysiot_dev_simple>

    /** Binds a booster pump to a Ysiot device. */
    @FormUrlEncoded
    @POST("$apiHost/agri/device/thing/ysiot/{type}/{id}/extPump")
    suspend fun thingYsiotExtPump(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Field("extPumpId") extPumpId: Int,
    ): ResponseModel<Ysiot_dev_simple>

    /** Fetches the SIM card data of a Ysiot device again. */
    @POST("$apiHost/agri/device/thing/ysiot/{type}/{id}/refreshSim")
    suspend fun thingYsiotRefreshSim(@Path("type") type: String, @Path("id") id: Int): ResponseModel<Ysiot_dev_simple>

    /** The remote-operation page of a Ysiot device and how long it stays valid. */
    @GET("$apiHost/agri/device/thing/ysiot/{type}/{id}/remoteUrl")
    suspend fun thingYsiotRemoteUrl(
        @Path("type") type: String,
        @Path("id") id: Int,
    ): ResponseModelExt<String, YsiotRemoteUrlExt>

    /** The device groups of a feature (permission id), by keyword. */
    @GET("$apiHost/agri/device/groups")
    suspend fun deviceGroup(
        @Query("permissionId") permission_id: String?,
        @Query("keyword") keyword: String? = null,
    ): ResponseModel<List<Device_group?>>

    /** Adds a device group. */
    @POST("$apiHost/agri/device/groups")
    suspend fun deviceGroup(@Body body: PostDeviceGroupInfo): ResponseModel<Device_group>

    /** Saves the edited device group. */
    @PUT("$apiHost/agri/device/groups/{id}")
    suspend fun deviceGroup(@Path("id") id: Int, @Body body: PostDeviceGroupInfo): ResponseModel<Device_group>

    /** Deletes a device group. */
    @DELETE("$apiHost/agri/device/groups/{id}")
    suspend fun deviceGroup(@Path("id") id: Int): ResponseModel<String>

    /** The Qoto valves, all at once unless paged. */
    @GET("$apiHost/agri/device/thing/qoto")
    suspend fun thingQoto(@Query("paged") paged: Boolean? = null): ResponseModel<List<Qoto_device>>

    /** The categories a base unit can belong to. */
    @GET("$apiHost/agri/base/unitCategories")
    suspend fun baseUnitCategories(): ResponseModel<List<SelectAllCategory>>
    /** The farm tasks a trace batch can show, for picking a version's taskIds. */
    @GET("$apiHost/agri/trace/manage/{id}/available/tasks")
    suspend fun traceManageAvailableTasks(@Path("id") id: Int): ResponseModel<List<SimpleAgriTask>>

    /** The concentrators whose environment data a trace batch can show. */
    @GET("$apiHost/agri/trace/manage/{id}/available/devices")
    suspend fun traceManageAvailableDevices(@Path("id") id: Int): ResponseModel<List<SimpleConcentrator>>

    /** Adds a version (spec, tasks, devices, videos, reports) to a trace batch. */
    @POST("$apiHost/agri/trace/manage/{id}/versions")
    suspend fun traceManageVersion(@Path("id") id: Int, @Body body: PostTraceVersion?): ResponseModel<TraceVersion>

    /** Fixes the batch's current version data into a trace code; the version comes back with its uuid. */
    @POST("$apiHost/agri/trace/manage/{id}/code")
    suspend fun traceManageCode(@Path("id") id: Int): ResponseModel<TraceVersion>

    /** The company videos, by valid state and keyword; paging false returns the whole list. */
    @GET("$apiHost/agri/base/companyVideos")
    suspend fun baseCompanyVideos(
        @Query("valid") valid: Int?,
        @Query("keyword") keyword: String?,
        @Query("paging") paging: Boolean?,
    ): ResponseModel<List<Company_video>>

    /** The device categories (with their second-level markers) of the console's own devices. */
    @GET("$apiHost/agri/base/devices/categories")
    suspend fun assetsCategories(): ResponseModel<List<DeviceCategory>>

    /** The device categories over the devices of all tenants (advance console). */
    @GET("$apiHost/agri/advance/devices/categories")
    suspend fun advanceCategories(): ResponseModel<List<DeviceCategory>>

    /** The console's own devices of one kind (by its permission id), by keyword; rows as sent, typed by the caller. */
    @GET("$apiHost/agri/base/devices")
    suspend fun assetsDevices(
        @Query("permission") permission: String,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<IntelliDeviceInfo<JsonElement>>

    /** The devices of one kind (by its permission id) over all tenants, by keyword; rows as sent, typed by the caller. */
    @GET("$apiHost/agri/advance/devices")
    suspend fun advanceDevices(
        @Query("permission") permission: String,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int = 1,
    ): ResponseModel<IntelliDeviceInfo<JsonElement>>

    /** Replaces the visible users of the given devices of one kind. */
    @POST("$apiHost/agri/base/devices/visible")
    suspend fun assetsDeviceVisible(@Query("permission") permission: String, @Body body: PostDeviceVisible): ResponseModel<String>

    /** Moves the given devices of one kind to another tenant. */
    @POST("$apiHost/agri/advance/devices/transfer")
    suspend fun advanceDeviceTransfer(@Query("permission") permission: String, @Body body: PostDeviceTransfer): ResponseModel<String>

    /** The applications for the console's own devices, by kind (second-level permission id), audit status and keyword. */
    @GET("$apiHost/agri/base/devices/applies")
    suspend fun assetsDeviceApplyList(
        @Query("permission") permission: String?,
        @Query("status") status: Int?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
    ): ResponseModel<List<DeviceApply>>

    /** Approves (result 1) or rejects one device application, with an optional remark. */
    @POST("$apiHost/agri/base/devices/applies/{id}/audit")
    suspend fun assetsDeviceApplyAudit(@Path("id") id: Int, @Body audit: PostDeviceApplyAudit): ResponseModel<String>
}
