/*
 * On each resume, refreshes weather shown on the home screen through the view model and Compose
 * states passed in. When userID is 0 or no tenant is selected, it fetches weather either from the
 * device's location or from a stored city, always through refreshWeatherForLocation. After the
 * first resume, it also reloads tenant weather whenever a tenant is set and userID is non-zero. It
 * fetches base info, then current weather at that info's coordinates, and finally warnings,
 * writing failures into weatherTenantError. The other lifecycle callbacks only call their super
 * implementations.
 */
package com.alrezo.tornado.compose.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.gcj02
import com.alrezo.tornado.utils.requestLocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeWeatherObserver(
    private val context: Context,
    private val composeScope: CoroutineScope,
    private val user: State<UserBean.Content>,
    private val currentTenant: State<Tenant?>,
    private val viewModel: Home2025ViewModel,
    private val weatherError: MutableState<String>,
    private val first: MutableState<Boolean>,
    private val weatherTenantError: MutableState<String?>,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Both paths below pass exactly one of a coordinate string or a city name to
        // refreshWeatherForLocation, with the other argument left null.
        if (user.value.userID == 0 || currentTenant.value == null) {
            // Value 2 takes the device-location path; any other value uses the stored city
            // instead.
            if (FengSettings.weatherLocationType.value == 2) {
                // If the rejection flag is set or coarse location is not granted, this path
                // refreshes nothing and shows no prompt.
                if (!FengSettings.rejectLocationPermission
                    && ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PERMISSION_GRANTED
                ) {
                    context.requestLocation {
                        // The raw fix is kept on LauncherActivity before conversion, and the query
                        // uses the GCJ-02 form formatted as "lat,lng", for example 30.5 and 114.3
                        // give "30.5,114.3".
                        LauncherActivity.sLocation = it
                        val gLocation = it!!.gcj02()
                        val location = "${gLocation.latitude},${gLocation.longitude}"
                        refreshWeatherForLocation(
                            composeScope,
                            viewModel,
                            weatherError,
                            false,
                            location,
                            null
                        )
                    }
                }
            } else {
                // A null or empty city skips the refresh entirely.
                FengSettings.dynamicCity?.takeIf { it.isNotEmpty() }?.let { city ->
                    refreshWeatherForLocation(
                        composeScope,
                        viewModel,
                        weatherError,
                        false,
                        null,
                        city
                    )
                }
            }
        }
        // The tenant weather is not reloaded on the first resume.
        if (first.value) {
            first.value = false
        } else {
            composeScope.launch {
                // Tenant and user are re-read when the coroutine runs, so a change made after
                // resume is respected.
                if (currentTenant.value == null) {
                    return@launch
                }
                if (user.value.userID == 0) {
                    return@launch
                }
                val weatherLocationResult = viewModel.agriBaseInfo()
                if (weatherLocationResult.exceptionOrNull() != null) {
                    // The exception message is used when present, otherwise a fixed fallback text.
                    weatherTenantError.value =
                        weatherLocationResult.exceptionOrNull()?.message ?: "获取农场信息异常"
                }
                if (weatherLocationResult.isSuccess) {
                    // Weather is fetched in a second coroutine; if base info has no location, the
                    // tenant error is cleared and nothing is fetched.
                    weatherLocationResult.getOrNull()?.info?.location?.let {
                        composeScope.launch {
                            val location = "${it.lat},${it.lng}"
                            // These coordinates are sent labelled WGS84 without conversion, unlike
                            // the device path above.
                            val weatherResult = viewModel.weatherNow(location, null, "WGS84")
                            if (weatherResult.exceptionOrNull() != null) {
                                weatherTenantError.value =
                                    weatherResult.exceptionOrNull()?.message ?: "获取天气信息异常"
                                // Warnings are still refreshed on failure, but with a null
                                // location.
                                refreshWarning(viewModel, composeScope, null)
                            }
                            if (weatherResult.isSuccess) {
                                weatherResult.getOrThrow().let { it ->
                                    weatherTenantError.value = null
                                    viewModel.weatherForTenant.value = it
                                    refreshWarning(
                                        viewModel,
                                        composeScope,
                                        it.ext?.location
                                    )
                                }
                            }
                        }
                    } ?: run { weatherTenantError.value = null }
                }
            }
        }
    }
}
