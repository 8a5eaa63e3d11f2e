/*
 * An application-wide view model that keeps the logged-in user, the tenant list, the current
 * tenant, the role tree, the home permissions and the overviews in state flows, reached through a
 * lazily created shared instance in the companion. Calls to fengAppService follow one pattern:
 * transport errors are wrapped in ApiException, a "fail" result throws unless its errCode is
 * allowed, and the content is returned inside a Result, with failures printed. User info is cached
 * for five minutes after a fetch, and assigning a userBean with a different user ID starts
 * userBeanFetch in the shared scope. The companion also drives login, logout and tenant refresh,
 * switching to the main thread for state changes and to IO for tenant loading.
 */
package com.alrezo.tornado.uiv2

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.channel.sendEvent
import com.google.gson.Gson
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.sse.LoginStatusSSE
import com.lornera.app.moshi.fromJson
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.SystemInfoModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.service.ServiceContentModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.Foreground
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.openCustomerServiceChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every flow has a default, so the model can be built without arguments. Null in the console flows
 * means nothing is loaded, while tenants starts as an empty list.
 */
class FengViewModel(
        val userModel: MutableStateFlow<UserBean.Content> = MutableStateFlow(UserBean.Content()),
        val tenants: MutableStateFlow<List<Tenant>> = MutableStateFlow(emptyList()),
        val currentTenant: MutableStateFlow<Tenant?> = MutableStateFlow(null),
        val currentRoleTree: MutableStateFlow<RoleTree?> = MutableStateFlow(null),
        val consoleHomePerms: MutableStateFlow<List<Permission>?> = MutableStateFlow(null),
        val consoleOverviews: MutableStateFlow<List<Overview>?> = MutableStateFlow(null),
        val consoleOtherOverviews: MutableStateFlow<List<Overview>?> = MutableStateFlow(null)
) : ViewModel() {



    init {
        viewModelScope.launch {
            // The four init tasks run concurrently in the view model's scope; nothing awaits their
            // results.
            this.async { this@FengViewModel.collectRoleTree() }
            this.async { this@FengViewModel.collectHomePerms() }
            this.async { this@FengViewModel.collectOverviews() }
            this.async { this@FengViewModel.collectOtherOverviews() }
        }
    }

    /**
     * Time of the last successful user fetch, in milliseconds; 0 means none has happened yet.
     */
    private var lastTimeMillis: Long = 0L


    /**
     * The event is sent before userModel is reassigned. It carries the user ID read through the
     * companion's userBean, which is the current userModel value.
     */
    fun userRefresh() {
        sendEvent(UserRefreshEvent(userBean.userID))
        // Goes through JSON so userModel gets a separate instance; a null parse result falls back
        // to an empty Content.
        userModel.value = userBean.toJson().fromJson<UserBean.Content>() ?: UserBean.Content()
    }

    /**
     * The content is stored first, then the refresh event goes out, and the user info is saved
     * last, so listeners of the event see the new user.
     */
    fun onLoadInfoSuccess(content: UserBean.Content) {
        userBean = content
        userRefresh()
        LoginUtil.saveUserInfos(userBean)
    }

    /**
     * A fetch succeeds with the cached user when the user ID is positive and the last fetch was at
     * most 300000 ms ago. For a fetch at time t, a call at t + 299 s returns the cache, and one at
     * t + 301 s goes to the network.
     */
    suspend fun getUserInfoByToken(): Result<UserBean.Content> {
        // Reuse the cached user for five minutes after a successful fetch
        if (userBean.userID > 0 && System.currentTimeMillis() - lastTimeMillis <= 300_000L) return Result.success(
                userBean)
        return runCatching {
            // The same empty errCodes array and the same check are repeated in each request method
            // below.
            val errCodes = intArrayOf()
            val model = try {
                // An empty token fails before the network call and is wrapped like any other
                // failure, so callers get an ApiException either way.
                if (TokenUtil.getToken().isEmpty()) throw RuntimeException("token is empty")
                fengAppService.getUserInfoByToken()
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (model is AbsBaseModel) {
                // A "fail" result is accepted when its errCode is listed in errCodes; with the
                // empty array here, every failure throws.
                if (model.result == "fail" && model.errCode !in errCodes) {
                    throw ApiException(model.error)
                }
            }
            // The user content is returned as the Result's value. On success it goes to the also
            // block below.
            model.content
        }.also {
            it.exceptionOrNull()?.also {
                // A failure is printed and then returned to the caller unchanged.
                it.printStackTrace()
            }
            // The cache timestamp is set only on success, so a failed fetch never extends the
            // five-minute window.
            it.onSuccess {
                lastTimeMillis = System.currentTimeMillis()
                // Stores the fetched user, which also emits UserRefreshEvent and persists the user
                // info.
                onLoadInfoSuccess(it)
            }
        }
    }

    /**
     * The JSON is parsed before the Result is built, so a string Gson cannot read throws straight
     * to the caller and does not come back as a failed Result.
     */
    suspend fun generateQRCode(content: String): Result<Int> {
        return generateQRCode(
                gson.fromJson(
                        content,
                        ShareModel::class.java
                )
        )
    }

    /**
     * Any missing agencyUUID is filled in first, and then the model is sent. The Int content of
     * the response is the Result's value.
     */
    suspend fun generateQRCode(shareModel: ShareModel): Result<Int> {
        return runCatching {
            val errCodes = intArrayOf()
            val model = try {
                shareModel.apply {
                    if (FengSettings.isLogin() && agencyUUID.isNullOrEmpty())
                        // Fills agencyUUID only for a logged-in user who has none, preferring the
                        // cached user and otherwise fetching; a failed fetch leaves it null and
                        // the QR request still goes out.
                        agencyUUID = userBean.agencyUUID ?: getUserInfoByToken().getOrNull()?.agencyUUID
                }.run {
                    // The share model is sent as Base64-encoded JSON.
                    fengAppService.generateQRCode(Base64Util.encodeData(toJson()))
                }
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (model is AbsBaseModel) {
                if (model.result == "fail" && model.errCode !in errCodes) {
                    throw ApiException(model.error)
                }
            }
            model.content
        }.also {
            it.exceptionOrNull()?.also {
                it.printStackTrace()
            }
        }
    }

    /**
     * The type is passed through as it is, and the system info content is returned with the same
     * failure handling as the other requests.
     */
    suspend fun getTypeBySystemInfo(type: Int): Result<SystemInfoModel.ContentBean> {
        return runCatching {
            val errCodes = intArrayOf()
            val model = try {
                fengAppService.getTypeBySystemInfo(type)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (model is AbsBaseModel) {
                if (model.result == "fail" && model.errCode !in errCodes) {
                    throw ApiException(model.error)
                }
            }
            model.content
        }.also {
            it.exceptionOrNull()?.also {
                it.printStackTrace()
            }
        }
    }

    /**
     * Service info is fetched with no parameters, using the same wrapping and fail check.
     */
    suspend fun getServiceInfo(): Result<ServiceContentModel> {
        return runCatching {
            val errCodes = intArrayOf()
            val model = try {
                fengAppService.getServiceInfo()
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (model is AbsBaseModel) {
                if (model.result == "fail" && model.errCode !in errCodes) {
                    throw ApiException(model.error)
                }
            }
            model.content
        }.also {
            it.exceptionOrNull()?.also {
                it.printStackTrace()
            }
        }
    }

    /**
     * The chat opens only when the foreground activity is a BaseActivity. Otherwise nothing
     * happens, and onFinish is not called here.
     */
    @JvmOverloads
    fun getServiceIM(onFinish: (() -> Unit)? = null) {
        (Foreground.get().currentActivity as? BaseActivity)?.also {
            it.openCustomerServiceChat(onFinish)
        }
    }

    companion object {
        /**
         * Shared, application-scoped instance used by the static members below.
         */
        internal val viewModel: FengViewModel by lazy(ApplicationViewModelProvider(this))

        /**
         * Reads and writes go through the shared instance's userModel, so Java callers see one
         * user state.
         */
        @JvmStatic
        var userBean: UserBean.Content
            get() = viewModel.userModel.value
            set(value) {
                // Runs userBeanFetch only when the user ID differs from the current value; the
                // launch is queued before the new value is stored, so the coroutine starts after
                // the assignment.
                viewModel.userModel.apply {
                    // Only the user ID is compared. A new object with the same ID replaces the
                    // value without starting userBeanFetch.
                    if (value.userID != viewModel.userModel.value.userID) {
                        // Launched in the view model's scope, so the setter returns without
                        // waiting for the change handling.
                        viewModel.viewModelScope.launch {
                            userBeanFetch()
                        }
                    }
                    this.value = value
                }
            }

        /**
         * The full list is applied on the main thread before a tenant is chosen. For tenants with
         * ids 1 and 2 and a stored current id of 2, tenant 2 is picked; with a stored id of 5,
         * tenant 1 is picked.
         */
        suspend fun flushTenantData(tenants: List<Tenant>?) {
            withContext(Dispatchers.Main) {
                flushTenantsOnMain(tenants)
            }
            // Prefer the tenant stored as current, otherwise fall back to the first one
            val firstTenant = tenants?.firstOrNull { tenant ->
                ConsoleRepository.currentTenantId == tenant.id
            } ?: tenants?.firstOrNull()
            // A tenant was found, so only that tenant is refreshed.
            if (firstTenant != null) {
                refreshSingleTenantData(firstTenant)
                return
            }
            // Clears the current tenant only when the list is null or empty; a non-empty list
            // always yields a tenant above.
            if (tenants.isNullOrEmpty()) {
                refreshSingleTenantData(null)
            }
        }

        /**
         * On failure the error is printed and the tenant state is left as it was. Only a
         * successful response reaches flushTenantData.
         */
        suspend fun refreshSelfTenants() {
            runCatching {
                val errCodes = intArrayOf()
                val model = try {
                    apiService.consoleSelfTenants()
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                // Passes the empty errCodes to passResponseModel.
                model.passResponseModel(*errCodes)
            }.also {
                it.exceptionOrNull()?.also {
                    it.printStackTrace()
                }
            }.onSuccess { tenants ->
                flushTenantData(tenants)
            }
        }

        suspend fun refreshSingleTenantData(singleTenant: Tenant?) {
            withContext(Dispatchers.Main) {
                setCurrentTenant(singleTenant)
            }
            // The main-thread step also runs for null, to clear state; the IO loading needs a
            // tenant.
            singleTenant ?: return
            withContext(Dispatchers.IO) {
                refreshTenantOnIo(singleTenant)
            }
        }

        /**
         * Unlike processLoginSuspend, this clears stored user info first and starts
         * onProcessLogin, but it does not call refreshSession.
         */
        @JvmStatic
        fun processLogin(userBean: UserBean.Content) {
            // Clears saved user info before the new token is stored, so stale data is not kept
            // alongside the new session.
            LoginUtil.clearUserInfo()
            // An empty token leaves the stored token as it is.
            if (!TextUtils.isEmpty(userBean.token)) {
                TokenUtil.setToken(userBean.token)
                LLog.d("save token:", "***")
            }
            // onProcessLogin runs asynchronously; saving the user info and reconnecting do not
            // wait for it.
            viewModel.viewModelScope.launch {
                onProcessLogin()
            }
            LoginUtil.saveUserInfos(userBean)
            // Reconnects the login status stream after the token and user info are stored.
            LoginStatusSSE.tryReconnect()
        }

        /**
         * The suspend variant awaits refreshSession in line and does not clear earlier user info
         * or run onProcessLogin.
         */
        suspend fun processLoginSuspend(content: UserBean.Content) {
            if (!TextUtils.isEmpty(content.token)) {
                TokenUtil.setToken(content.token)
                LLog.d("save token:", "***")
            }
            // A failed session refresh does not stop the login
            runCatching {
                apiService.refreshSession()
            }
            LoginUtil.saveUserInfos(content)
            LoginStatusSSE.tryReconnect()
        }

        /**
         * The fields are reset on fengViewModel, and onProcessLogout is launched in the shared
         * instance's scope, so logout returns without waiting for it.
         */
        @JvmStatic
        fun processLogout() {
            // Any exception while clearing state is swallowed, so logout never throws.
            runCatching {
                fengViewModel.tenants.value = emptyList()
                fengViewModel.currentTenant.value = null
                fengViewModel.currentRoleTree.value = null
                fengViewModel.consoleHomePerms.value = null
                fengViewModel.consoleOverviews.value = null
                // consoleOtherOverviews is not reset here.
                viewModel.viewModelScope.launch {
                    onProcessLogout()
                }
            }
        }
    }

    /**
     * The Gson instance is used only by the String overload of generateQRCode.
     */
    private val gson = Gson()
}
