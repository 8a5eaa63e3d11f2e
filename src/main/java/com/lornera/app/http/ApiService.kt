/*
 * Declares a Retrofit interface of suspending HTTP calls to one API host. It covers console users,
 * roles, tenants and packages, the 2fa entries, chat groups, device queries, reports, uploads and
 * weather. Retrofit generates the implementation at runtime. Every annotated path except download
 * starts with the companion's apiHost, and Retrofit lets such absolute URLs override the builder's
 * base URL. The calls share no state here; the only explicit headers are token on refreshSession
 * and x-tenant-id on two console calls.
 */
package com.lornera.app.http

import com.lornera.app.http.model.api.CameraSwitch
import com.lornera.app.http.model.api.Fa2Model
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WarningNow
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherKitModel
import com.lornera.app.http.model.api.WeatherNow
import com.lornera.app.http.model.api.agri.RatingTraceOverviewModel
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.ApplyTenantExt
import com.lornera.app.http.model.api.console.CnUTenant
import com.lornera.app.http.model.api.console.ConsoleHomeInfo
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.PostPackagePO
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantValidPO
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.ro.PendingUserInfo
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfo
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfoStatus
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUser
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUserRole
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfo
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.lornera.app.http.model.api.console.ro.UpdateUserStatus
import com.lornera.app.http.model.api.report.AddReportRequest
import com.lornera.app.http.model.api.report.ReportType
import com.lornera.app.http.model.jim.JuggleGroup
import com.lornera.jim.model.JimErrorCodeItem
import com.lornera.jim.model.JimGroupInfo
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.model.bean.PostIdCard
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.TokenUtil

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Because these are suspend functions that return the converted body directly, Retrofit throws an
 * HttpException on a non-2xx status. The exception is download, whose Response wrapper lets the
 * caller check the status instead.
 */
interface ApiService {
    /**
     * The token default is evaluated at each call, since Kotlin runs default arguments at call
     * time, so a token stored after login is picked up without passing it. A plain call always
     * sends force=true.
     */
    @GET("$apiHost/user")
    suspend fun refreshSession(
        @Header("token") token: String = TokenUtil.getToken(),
        @Query("force") force: Boolean = true
    ): ResponseModel<UserBean.Content>

    /**
     * Retrofit drops null query values, so keyword and valid are sent only when set. paging, page
     * and pageSize always go out; for example, consoleUsers() sends
     * paging=true&page=1&pageSize=20.
     */
    @GET("$apiHost/console/users")
    suspend fun consoleUsers(
        @Query("keyword") keyword: String? = null,
        @Query("valid") valid: Int? = null,
        @Query("paging") paging: Boolean = true,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ResponseModel<List<AllUserForTenant>>

    /**
     * A null xTenantId makes Retrofit omit the x-tenant-id header rather than send it empty.
     */
    @POST("$apiHost/console/exit")
    suspend fun consoleExit(
        @Header("x-tenant-id") xTenantId: Int? = null
    ): ResponseModel<String>

    /**
     * Unlike consoleUsers, paging, valid, withChildren and status default to null and are omitted
     * from the query. Only page and pageSize are always sent.
     */
    @GET("$apiHost/console/roleTrees")
    suspend fun consoleRoleTress(
        @Query("keyword") keyword: String? = null,
        @Query("paging") paging: Boolean? = null,
        @Query("valid") valid: Int? = null,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("withChildren") withChildren: Boolean? = null,
        @Query("status") status: Int? = null,
    ): ResponseModel<List<Role_wb>>

    /**
     * The same header rule as consoleExit applies: with no tenant id, no x-tenant-id header goes
     * out.
     */
    @GET("$apiHost/console/selfRoleTree")
    suspend fun consoleSelfRoleTree(
        @Header("x-tenant-id") xTenantId: Int? = null
    ): ResponseModel<RoleTree>

    @GET("$apiHost/console/availableRoleTree")
    suspend fun consoleAvailableRoleTree(): ResponseModel<RoleTree>

    @POST("$apiHost/console/pendingUserStatus")
    suspend fun consolePendingUserStatus(
        @Body body: PendingUserInfo
    ): ResponseModel<RoleTree>

    /**
     * Create and edit send the same UpdateRoleTreeInfo body. Edit differs only by the path
     * segment; for example, roleTreeId 7 posts to console/roleTree/7.
     */
    @POST("$apiHost/console/roleTree")
    suspend fun consoleRoleTreeCreate(
        @Body body: UpdateRoleTreeInfo
    ): ResponseModel<Role_wb>

    @POST("$apiHost/console/roleTree/{roleTreeId}")
    suspend fun consoleRoleTreeEdit(
        @Path("roleTreeId") roleTreeId: Int,
        @Body body: UpdateRoleTreeInfo
    ): ResponseModel<Role_wb>

    /**
     * Status changes go to their own roleTreeStatus path with a separate body type, so they never
     * reuse the full edit body.
     */
    @POST("$apiHost/console/roleTreeStatus/{roleTreeId}")
    suspend fun consoleRoleTreeStatus(
        @Path("roleTreeId") roleTreeId: Int,
        @Body body: UpdateRoleTreeInfoStatus
    ): ResponseModel<Role_wb>

    @GET("$apiHost/console/tenants")
    suspend fun consoleTenants(
        @Query("valid") valid: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("paging") paging: Boolean? = null,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ResponseModel<List<Tenant>>

    @GET("$apiHost/console/userPermission")
    suspend fun userPermission(@Query("id") id: Int): ResponseModel<User_permission_wb>

    @GET("$apiHost/console/selfTenants")
    suspend fun consoleSelfTenants(): ResponseModel<List<Tenant>>

    /**
     * This name is overloaded just below by a no-argument version that posts to console/exit, the
     * same endpoint as consoleExit but without the x-tenant-id header. Kotlin picks the overload
     * by whether a body is passed.
     */
    @POST("$apiHost/console/userStatus")
    suspend fun consoleUserStatus(
        @Body body: UpdateUserStatus
    ): ResponseModel<String>

    /**
     * 无参版本，请求 console/exit
     */
    @POST("$apiHost/console/exit")
    suspend fun consoleUserStatus(): ResponseModel<String>

    @POST("$apiHost/console/userRoleTree")
    suspend fun postConsoleUserRoleTree(
        @Body body: UpdateConsoleUserRole
    ): ResponseModel<String>

    @POST("$apiHost/console/user")
    suspend fun postConsoleUser(
        @Body body: UpdateConsoleUser
    ): ResponseModel<AllUserForTenant>

    /**
     * This call and postUserPermissionStatus both return the updated User_permission_wb. A caller
     * can take the new state from the reply instead of fetching it again.
     */
    @POST("$apiHost/console/userPermission")
    suspend fun postUserPermission(
        @Body body: PostUserPermissionInfo
    ): ResponseModel<User_permission_wb>

    @POST("$apiHost/console/userPermissionStatus")
    suspend fun postUserPermissionStatus(
        @Body body: PostUserPermissionInfoStatus
    ): ResponseModel<User_permission_wb>

    /**
     * Create and update both take a Permission body and differ only by the /update suffix on the
     * path.
     */
    @POST("$apiHost/console/feature")
    suspend fun consoleFeature(
        @Body body: Permission
    ): ResponseModel<Role_wb>

    @POST("$apiHost/console/feature/update")
    suspend fun consoleFeatureUpdate(
        @Body body: Permission
    ): ResponseModel<Role_wb>

    @GET("$apiHost/console-home")
    suspend fun consoleHome(): ResponseModel<ConsoleHomeInfo>

    /**
     * This is the same path as consoleHome but POSTed with a list of strings as the body; it
     * returns the resulting ConsoleHomeInfo.
     */
    @POST("$apiHost/console-home")
    suspend fun postConsoleHome(
        @Body body: List<String>
    ): ResponseModel<ConsoleHomeInfo>

    /**
     * usePage is always sent, as false unless the caller passes true.
     */
    @GET("$apiHost/2fa")
    suspend fun listFa2(
        @Query("usePage") usePage:Boolean = false
    ): ResponseModel<List<Fa2Model>>

    /**
     * Form-encoded, with all ids carried in one string field, so a caller with several ids must
     * join them itself. This call and postFa2 POST to the same path and differ only in the form
     * fields they send.
     */
    @FormUrlEncoded
    @POST("$apiHost/2fa")
    suspend fun orderFa2(
        @Field("ids") id : String
    ): ResponseModel<List<Fa2Model>>

    @FormUrlEncoded
    @POST("$apiHost/2fa")
    suspend fun postFa2(
        @Field("code") code : String,@Field("id") id : Int?
    ): ResponseModel<Fa2Model>


    /**
     * The id travels as a query parameter, since DELETE here carries no body.
     */
    @DELETE("$apiHost/2fa")
    suspend fun deleteFa2(
        @Query("id") id:Int
    ): ResponseModel<String>


    @GET
    @Streaming
    suspend fun download(@Url url: String): Response<ResponseBody>


    /**
     * 租户管理
     */
    @GET("$apiHost/console-package")
    suspend fun consolePackage(
        @Query("valid") valid:Int? = null,
        @Query("level") level:Int? = null,
        @Query("keyword") keyword : String? = null,
        @Query("page") page: Int = 1, @Query("pageSize") pageSize: Int = 20
    ): ResponseModel<List<Tenant_package>>

    /**
     * No parameters are sent; the full list comes back unpaged as Tenant_package items.
     */
    @GET("$apiHost/console-package/distributions")
    suspend fun packageDistributions(): ResponseModel<List<Tenant_package>>

    @GET("$apiHost/console-package/availablePackage")
    suspend fun consolePackageAvailablePackage(): ResponseModel<RoleTree>

    /**
     * Three consolePackage overloads share one name: the paged GET list above, this body-only POST
     * that creates, and the next one with an id path that edits. The argument list alone decides
     * which request is made.
     */
    @POST("$apiHost/console-package")
    suspend fun consolePackage(@Body body: PostPackagePO): ResponseModel<Tenant_package>

    @POST("$apiHost/console-package/{id}")
    suspend fun consolePackage(@Path("id") id: Int,@Body body: PostPackagePO): ResponseModel<Tenant_package>

    /**
     * Both id and action are plain Int path segments; for example, id 3 with action 1 posts to
     * console-package/3/update/1.
     */
    @POST("$apiHost/console-package/{id}/update/{action}")
    suspend fun consolePackageStatus(@Path("id") id: Int, @Path("action") action:Int): ResponseModel<Tenant_package>

    /**
     * This follows the same overload pattern as consolePackage: the body alone creates, and adding
     * tenantId targets console/tenant/{tenantId}.
     */
    @POST("$apiHost/console/tenant")
    suspend fun consoleTenant(@Body body: CnUTenant): ResponseModel<Tenant>

    @POST("$apiHost/console/tenant/{tenantId}")
    suspend fun consoleTenant(@Path("tenantId") tenantId: Int,@Body body: CnUTenant): ResponseModel<Tenant>

    /**
     * The validity change has its own path and TenantValidPO body, apart from the full tenant
     * edit.
     */
    @POST("$apiHost/console/tenantStatus/{tenantId}")
    suspend fun consoleTenantsStatus(@Path("tenantId") tenantId: Int,@Body body: TenantValidPO): ResponseModel<Tenant>


    /**
     * The reply is a ResponseModelExt, so the Tenant comes with a second ApplyTenantExt part.
     */
    @GET("$apiHost/console-package/applyForMyPackage")
    suspend fun applyForMyPackage(): ResponseModelExt<Tenant,ApplyTenantExt>

    /**
     * captchaId goes as a query parameter even though this is a POST with no body.
     */
    @POST("$apiHost/console-package/applyForMyPackageReuse")
    suspend fun applyForMyPackageReuse(@Query("captchaId") captchaId:String): ResponseModelExt<Tenant,ApplyTenantExt>

    /**
     * Both coordinates are required Doubles and always sent; the result is returned as a single
     * String.
     */
    @GET("$apiHost/location/static-map")
    suspend fun locationStaticMap(@Query("lat") lat: Double,@Query("lng") lng: Double): ResponseModel<String>

    /**
     * 拿jim的token
     */
    @GET("$apiHost/jim/token")
    suspend fun jimToken(): ResponseModel<String>

    /**
     * 获取商家聊天群组
     */
    @GET("$apiHost/jim/group-for-merchant-chat")
    suspend fun jimGroupForMerchantChat(@Query("merchantID") merchantID:Int, @Query("buyerUserID") buyerUserID:Int? = null): ResponseModel<JuggleGroup>


    /**
     * 获取丁闯群组并加入
     */
    @GET("$apiHost/jim/group-for-dingchuang-with-joingroup")
    suspend fun jimGroupDingchuangWithJoinGroup(@Query("keyId") keyId:Int): ResponseModel<JimGroupInfo>

    /**
     * jim错误code
     */
    @GET("$apiHost/jim/error-codes")
    suspend fun jimErrorCodes(): ResponseModel<List<JimErrorCodeItem>>

    /**
     * Retrofit URL-encodes the text query value, so non-ASCII input can be passed as is.
     */
    @GET("$apiHost/other/pinyin")
    suspend fun pinyin(@Query("text") text:String): ResponseModel<String>

    /**
     *  丁闯相关
     */
    @GET("$apiHost/query/getDevice/{concentrator}")
    suspend fun queryDevice(@Path("concentrator") concentrator:String): ResponseModel<List<AreaDevice>>

    /**
     * 滚动
     */
    @GET("$apiHost/query/dc/rolling/{keyId}")
    suspend fun queryRolling(@Path("keyId") keyId:Int): ResponseModelExt<List<ConcentratorModel>,RatingTraceOverviewModel>

    /**
     * 相机切换
     */
    @GET("$apiHost/dingChuang/cameraSwitch")
    suspend fun cameraSwitch(@Query("cameraId") cameraId:Int): ResponseModel<CameraSwitch>

    /**
     * 乱七八糟
     */
    @POST("$apiHost/bdaip/idcard")
    suspend fun baiduAipIdcard(@Body map:PostIdCard): ResponseModel<BaiduOcrIdCard>

    /**
     * With the default null title, the title parameter is left out of the request.
     */
    @GET("$apiHost/qiniu/uploadToken")
    suspend fun uploadToken(@Query("title")title:String? = null ): ResponseModel<QiNiuAuthModel>

    @POST("$apiHost/report/addReport")
    suspend fun addReport(@Body body: AddReportRequest): ResponseModel<String>

    @GET("$apiHost/report/getReportType")
    suspend fun getReportType(): ResponseModel<List<ReportType>>

    /**
     * account is nullable; null sends the request with no account parameter at all.
     */
    @GET("$apiHost/user/public")
    suspend fun userPublic(@Query("account") account:String ?): ResponseModel<UserBean.Content>

    /**
     * Logout is a plain GET with no parameters.
     */
    @GET("$apiHost/auth/logout")
    suspend fun authLogout(): ResponseModel<String>

    /**
     * 预警
     */
    @GET("$apiHost/weather/qweather/warning/now")
    suspend fun warningNow(
        @Query("location") location:String? = null,
        @Query("coorType") coorType:String = "GCJ02",
        @Query("address") address:String? = null
    ): ResponseModelExt<List<WarningNow>,WeatherExt>


    /**
     * 「和风天气」实时天气
     */
    @GET("$apiHost/weather/qweather/weather/now")
    suspend fun weatherNow(
        @Query("location") location:String? = null,
        @Query("coorType") coorType:String = "GCJ02",
        @Query("address") address:String? = null
    ): ResponseModelExt<WeatherNow,WeatherExt>

    /**
     * 「apple」实时天气
     */
    @GET("$apiHost/weather/weatherkit/v1/weather")
    suspend fun weatherKitWeather(
        @Query("latitude") latitude:Double? = null,
        @Query("longitude") longitude:Double? = null,
        @Query("location") location:String? = null
    ): ResponseModel<WeatherKitModel>

    companion object{
        // Being const, the value can be interpolated into annotation arguments, which need
        // compile-time constants. Changing it moves every endpoint above except download.
        const val apiHost = "https://api.service-host.example"
    }

}
