/*
 * Declares the Retrofit contract for the app's backend: console tenant, role-tree, user,
 * permission and package administration, weather and warning lookups, upload tokens, session
 * refresh, two-factor entries and ID card recognition. Every method is a suspend call, and every
 * URL is absolute because it is built from apiHost, so requests go to that host whatever base URL
 * the Retrofit instance carries. Callers choose filters through nullable query, header and field
 * parameters, which Retrofit leaves out of the request when they are null. Results arrive in the
 * server's wrapper types ResponseModel or ResponseModelExt. Several paths are shared by more than
 * one method and are told apart by HTTP method, extra path segment or body.
 */
package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.api.CameraSwitch
import com.alrezo.tornado.model.api.Fa2Model
import com.alrezo.tornado.model.api.ResponseModel
import com.alrezo.tornado.model.api.ResponseModelExt
import com.alrezo.tornado.model.api.WarningNow
import com.alrezo.tornado.model.api.WeatherExt
import com.alrezo.tornado.model.api.WeatherKitModel
import com.alrezo.tornado.model.api.WeatherNow
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.CnUTenant
import com.alrezo.tornado.model.api.console.ConsoleHomeInfo
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.PostPackagePO
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.TenantValidPO
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.api.console.User_permission_wb
import com.alrezo.tornado.model.api.console.ro.PendingUserInfo
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfo
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfoStatus
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUser
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUserRole
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfo
import com.alrezo.tornado.model.api.console.ro.UpdateUserStatus
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.PostIdCard
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.TokenUtil

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    companion object {
        /**
         * All annotation paths are prefixed with this constant, so changing it moves every
         * endpoint at once; it must stay a compile-time constant to be usable inside annotations.
         */
        const val apiHost = "https://api.agri-platform.example"
    }

    @GET("$apiHost/auth/logout")
    suspend fun authLogout(): ResponseModel<String>

    /**
     * The second type argument of ResponseModelExt carries ApplyTenantExt alongside the Tenant
     * payload.
     */
    @GET("$apiHost/console-package/applyForMyPackage")
    suspend fun applyForMyPackage(): ResponseModelExt<Tenant, com.alrezo.tornado.model.api.console.ApplyTenantExt>

    @GET("$apiHost/console-home")
    suspend fun consoleHome(): ResponseModel<ConsoleHomeInfo>

    @POST("$apiHost/console-home")
    suspend fun postConsoleHome(@Body list:List<String>): ResponseModel<ConsoleHomeInfo>

    /**
     * Null filters such as valid, keyword and paging are dropped from the query string, while page
     * and pageSize are always sent, defaulting to the first page of 20 rows.
     */
    @GET("$apiHost/console/tenants")
    suspend fun consoleTenants(
        @Query("valid")
        valid: Int? = null,
        @Query("keyword")
        keyword: String? = null,
        @Query("paging")
        paging: Boolean? = null,
        @Query("page")
        page: Int = 1,
        @Query("pageSize")
        pageSize: Int = 20,
    ): ResponseModel<List<Tenant>>

    @GET("$apiHost/console/roleTrees")
    suspend fun consoleRoleTress(
        @Query("keyword")
        keyword: String? = null,
        @Query("paging")
        paging: Boolean? = null,
        @Query("valid")
        valid: Int? = null,
        @Query("page")
        page: Int = 1,
        @Query("pageSize")
        pageSize: Int = 20,
    ): ResponseModel<List<Role_wb>>

    @GET("$apiHost/console/availableRoleTree")
    suspend fun consoleAvailableRoleTree(): ResponseModel<RoleTree>

    /**
     * Edits the role tree named in the path; the overload-free sibling below posts the same body
     * without an id to create one.
     */
    @POST("$apiHost/console/roleTree/{roleTreeId}")
    suspend fun consoleRoleTreeEdit(@Path("roleTreeId") roleTreeId: Int, @Body body: UpdateRoleTreeInfo): ResponseModel<Role_wb>

    @POST("$apiHost/console/roleTree")
    suspend fun consoleRoleTreeCreate( @Body body: UpdateRoleTreeInfo): ResponseModel<Role_wb>

    @POST("$apiHost/console/roleTreeStatus/{roleTreeId}")
    suspend fun consoleRoleTreeStatus(@Path("roleTreeId") roleTreeId: Int, @Body body: com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfoStatus): ResponseModel<Role_wb>

    /**
     * Unlike the tenant and role-tree lists, paging is a non-null Boolean defaulting to true, so
     * paging=true is always sent unless the caller passes false.
     */
    @GET("$apiHost/console/users")
    suspend fun consoleUsers(
        @Query("keyword")
        keyword: String? = null,
        @Query("valid")
        valid: Int? = null,
        @Query("paging")
        paging: Boolean = true,
        @Query("page")
        page: Int = 1,
        @Query("pageSize")
        pageSize: Int = 20,
    ): ResponseModel<List<AllUserForTenant>>

    @POST("$apiHost/console/feature")
    suspend fun consoleFeature(@Body body: Permission): ResponseModel<Role_wb>

    @POST("$apiHost/console/feature/update")
    suspend fun consoleFeatureUpdate(@Body body: Permission): ResponseModel<Role_wb>

    /**
     * With no argument, the x-tenant-id header is omitted entirely, because Retrofit skips null
     * header values.
     */
    @POST("$apiHost/console/exit")
    suspend fun consoleExit(@Header("x-tenant-id")tenantId: Int? = null): ResponseModel<String>

    /**
     * Posts to the same exit path as consoleExit but never sends a tenant header; Kotlin chooses
     * between this and the body-taking overload below by the arguments given.
     */
    @POST("$apiHost/console/exit")
    suspend fun consoleUserStatus(): ResponseModel<String>

    @GET("$apiHost/console/userPermission")
    suspend fun userPermission(@Query("id") id:Int): ResponseModel<User_permission_wb>

    @POST("$apiHost/console/userPermission")
    suspend fun postUserPermission(@Body body: PostUserPermissionInfo): ResponseModel<User_permission_wb>

    @POST("$apiHost/console/userPermissionStatus")
    suspend fun postUserPermissionStatus(@Body body: PostUserPermissionInfoStatus): ResponseModel<User_permission_wb>

    /**
     * Shares its name with the no-argument method above but targets userStatus with an
     * UpdateUserStatus body.
     */
    @POST("$apiHost/console/userStatus")
    suspend fun consoleUserStatus( @Body body: UpdateUserStatus):ResponseModel<String>

    @POST("$apiHost/console/pendingUserStatus")
    suspend fun consolePendingUserStatus(@Body body: PendingUserInfo):ResponseModel<RoleTree>


    @POST("$apiHost/console/user")
    suspend fun postConsoleUser(@Body body: UpdateConsoleUser):ResponseModel<AllUserForTenant>

    @POST("$apiHost/console/userRoleTree")
    suspend fun postConsoleUserRoleTree(@Body body: UpdateConsoleUserRole): ResponseModel<String>

    @GET("$apiHost/console/selfTenants")
    suspend fun consoleSelfTenants():ResponseModel<List<Tenant>>

    /**
     * Updates the tenant with the given id; the overload after it, without an id, posts to the
     * bare tenant path.
     */
    @POST("$apiHost/console/tenant/{tenantId}")
    suspend fun consoleTenant(@Path("tenantId") tenantId: Int, @Body tenant: CnUTenant): ResponseModel<Tenant>

    @POST("$apiHost/console/tenant")
    suspend fun consoleTenant(@Body tenant: CnUTenant): ResponseModel<Tenant>

    @POST("$apiHost/console/tenantStatus/{tenantId}")
    suspend fun consoleTenantsStatus(@Path("tenantId") tenantId: Int, @Body body: TenantValidPO): ResponseModel<Tenant>

    /**
     * Like consoleExit, a null tenantId leaves the x-tenant-id header out of the request.
     */
    @GET("$apiHost/console/selfRoleTree")
    suspend fun consoleSelfRoleTree(@Header("x-tenant-id")tenantId: Int? = null): ResponseModel<RoleTree>

    @GET("$apiHost/console-package/availablePackage")
    suspend fun consolePackageAvailablePackage(): ResponseModel<RoleTree>


    /**
     * Three methods share the name consolePackage: this GET lists packages with optional filters,
     * the POST with an id path segment sends a PostPackagePO for that package, and the POST
     * without an id sends one to the bare path.
     */
    @GET("$apiHost/console-package")
    suspend fun consolePackage(
        @Query("valid")
        valid: Int? = null,
        @Query("level")
        level: Int? = null,
        @Query("keyword")
        keyword: String? = null,
        @Query("page")
        page: Int = 1,
        @Query("pageSize")
        pageSize: Int = 20,
    ): ResponseModel<List<Tenant_package>>

    @GET("$apiHost/console-package/distributions")
    suspend fun packageDistributions(
    ): ResponseModel<List<Tenant_package>>

    @POST("$apiHost/console-package/{id}")
    suspend fun consolePackage(@Path("id") id: Int, @Body body: PostPackagePO): ResponseModel<Tenant_package>

    /**
     * Both id and action are substituted into the path as URL-encoded segments, e.g. id 5 and
     * action 1 give console-package/5/update/1.
     */
    @POST("$apiHost/console-package/{id}/update/{action}")
    suspend fun consolePackageStatus(@Path("id") id: Int, @Path("action") action: Int): ResponseModel<Tenant_package>

    @POST("$apiHost/console-package")
    suspend fun consolePackage(@Body body: PostPackagePO): ResponseModel<Tenant_package>

    /**
     * Coordinates and location are all optional; only the non-null ones become query parameters.
     */
    @GET("$apiHost/weather/weatherkit/v1/weather")
    suspend fun weatherKitWeather(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("location") location: String? = null
    ): ResponseModel<WeatherKitModel>

    /**
     * coorType is always sent, as GCJ02 unless the caller overrides it, while location and address
     * are added only when given.
     */
    @GET("$apiHost/weather/qweather/weather/now")
    suspend fun weatherNow(
        @Query("location") location: String? = null,
        @Query("coorType") coorType: String = "GCJ02",
        @Query("address") address: String? = null
    ): ResponseModelExt<WeatherNow, WeatherExt>

    @GET("$apiHost/other/pinyin")
    suspend fun pinyin(@Query("text") text: String): ResponseModel<String>

    /**
     * Takes the same query parameters as weatherNow and returns a list of warnings together with
     * the same WeatherExt extension data.
     */
    @GET("$apiHost/weather/qweather/warning/now")
    suspend fun warningNow(
        @Query("location") location: String? = null,
        @Query("coorType") coorType: String = "GCJ02",
        @Query("address") address: String? = null
    ): ResponseModelExt<List<WarningNow>, WeatherExt>

    @GET("$apiHost/location/static-map")
    suspend fun locationStaticMap(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): ResponseModel<String>

    /**
     * A null title sends the request with no query parameters.
     */
    @GET("$apiHost/qiniu/uploadToken")
    suspend fun uploadToken(@Query("title") title: String? = null): ResponseModel<QiNiuAuthModel>

    /**
     * The default token is read from TokenUtil each time the method is called without one, not
     * once when the interface is created; force defaults to true.
     */
    @GET("$apiHost/user")
    suspend fun refreshSession(@Header("token") token: String = TokenUtil.getToken(), @Query("force") force: Boolean = true): ResponseModel<UserBean.Content>

    @GET("$apiHost/user/public")
    suspend fun userPublic(@Query("account") account: String): ResponseModel<UserBean.Content>

    /**
     * Form-encoded POST: code is always sent, while a null id is left out of the form body.
     */
    @FormUrlEncoded
    @POST("$apiHost/2fa")
    suspend fun postFa2(@Field("code") code:String, @Field("id") id:Int?): ResponseModel<Fa2Model>

    /**
     * usePage defaults to false, so the full list is requested unless paging is asked for.
     */
    @GET("$apiHost/2fa")
    suspend fun listFa2(@Query("usePage") usePage:Boolean = false): ResponseModel<List<Fa2Model>>

    /**
     * Posts to the same 2fa path as postFa2 but sends only an ids field, so the server tells the
     * two requests apart by their form fields.
     */
    @FormUrlEncoded
    @POST("$apiHost/2fa")
    suspend fun orderFa2(@Field("ids") id:String): ResponseModel<List<Fa2Model>>

    /**
     * Removes one entry, whose id is passed as a query parameter because the request has no body.
     */
    @DELETE("$apiHost/2fa")
    suspend fun deleteFa2(@Query("id") id:Int):ResponseModel<String>

    @GET("$apiHost/dingChuang/cameraSwitch")
    suspend fun cameraSwitch(@Query("cameraId") cameraId: Int): ResponseModel<CameraSwitch>

    @POST("$apiHost/bdaip/idcard")
    suspend fun baiduAipIdcard(@Body map:PostIdCard): ResponseModel<BaiduOcrIdCard>

}
