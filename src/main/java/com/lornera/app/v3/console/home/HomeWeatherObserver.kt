/*
 * Refreshes home-screen weather each time the lifecycle owner resumes, writing results and error
 * text into Compose states shared with the caller. When the user ID is 0 or no tenant is selected,
 * FengSettings.weatherLocationType chooses the source: type 2 requests a device location and
 * passes its gcj02 "lat,lng" on, and any other type uses the saved dynamicCity. The first resume
 * then clears firstState and returns. Later resumes with a tenant and a non-zero user fetch
 * agriBaseInfo, then weather for the farm's coordinates, then call refreshWarning.
 */
package com.lornera.app.v3.console.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.gcj02
import com.alrezo.tornado.utils.requestLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lint is silenced here because onResume checks the coarse location grant itself before calling
 * requestLocation.
 */
@SuppressLint("MissingPermission")
class HomeWeatherObserver(
    private val context: Context,
    private val composeScope: CoroutineScope,
    private val userState: State<UserBean.Content>,
    private val currentTenantState: State<Tenant?>,
    private val viewModel: Home2025ViewModel,
    private val weatherErrorState: MutableState<String?>,
    private val firstState: MutableState<Boolean>,
    private val weatherTenantErrorState: MutableState<String?>,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner) // 匿名用户或无租户时在Resume自动刷新天气数据
        // Either condition is enough, so a user ID of 0 with a tenant still takes this path, while
        // the tenant path below needs both a tenant and a non-zero user.
        if (userState.value.userID == 0 || currentTenantState.value == null) {
            when (FengSettings.weatherLocationType.value) {
                2 -> {
                    val isRejectPermission = FengSettings.rejectLocationPermission
                    // Both the stored rejection flag and the live grant must allow it; otherwise
                    // no location is requested and the shown weather stays as it was.
                    if (!isRejectPermission &&
                        ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {// 需要权限
                        context.requestLocation { bdLocation ->
                            LauncherActivity.sLocation = bdLocation
                            // The converted point becomes a "lat,lng" string, e.g. latitude 30.5
                            // and longitude 114.3 give "30.5,114.3".
                            val gcj02 = bdLocation!!.gcj02()
                            refreshWeatherForLocation(
                                composeScope,
                                viewModel,
                                weatherErrorState,
                                false,
                                "${gcj02.latitude},${gcj02.longitude}"
                            )
                        }
                    }
                }

                else -> {
                    // takeIf maps an empty string to null, so both null and "" skip the refresh.
                    val city =
                        FengSettings.dynamicCity.takeIf { !it.isNullOrEmpty() }
                    if (city != null) {
                        refreshWeatherForLocation(
                            composeScope,
                            viewModel,
                            weatherErrorState,
                            false,
                            dynamicCity = city
                        )
                    }
                }
            }
        }

        // The anonymous path above still runs on the first resume; only the tenant fetch is
        // skipped, and from the second resume on it always runs.
        if (firstState.value) {
            firstState.value = false
            // 首次启动跳过
            return
        }

        composeScope.launch {
            // Tenant and user are read when the coroutine runs, not at the moment of resume.
            currentTenantState.value ?: return@launch
            if (userState.value.userID == 0) return@launch

            viewModel.agriBaseInfo()
                .onFailure {
                    // On failure only the error text changes; weatherForTenant keeps its earlier
                    // value.
                    weatherTenantErrorState.value = it.message ?: "获取农场信息异常"
                }
                .onSuccess { info ->
                    info?.info?.location?.let { latLng ->
                        // 按农场坐标获取天气
                        composeScope.launch {
                            // Farm coordinates are sent unconverted and tagged WGS84, unlike the
                            // device path, which goes through gcj02.
                            viewModel.weatherNow("${latLng.lat},${latLng.lng}", coordinateType = "WGS84")
                                .onFailure {
                                    weatherTenantErrorState.value = it.message ?: "获取天气信息异常"
                                    // refreshWarning still runs on a failed weather call, with
                                    // null in place of a location.
                                    refreshWarning(viewModel, composeScope, null)
                                }
                                .onSuccess { ext ->
                                    weatherTenantErrorState.value = null
                                    // The error is cleared before the result is stored, so the UI
                                    // never shows both from the same call.
                                    viewModel.weatherForTenant.value = ext
                                    refreshWarning(viewModel, composeScope, ext.ext?.location)
                                }
                        }
                    } ?: run {
                        // With no farm location the error is cleared, but weatherForTenant is left
                        // unchanged.
                        weatherTenantErrorState.value = null
                    }
                }

        }

    }

}
