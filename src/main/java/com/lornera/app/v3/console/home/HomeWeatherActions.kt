/*
 * Weather actions for the home screen. refreshWeatherForLocation launches the current-weather
 * request in the given scope. On success it clears the error, saves the location name in
 * FengSettings.dynamicCity and stores the response in viewModel.weatherForLocation. Only then does
 * it call refreshWarning with the returned location, which fills or clears viewModel.warningNow.
 * The click handlers open WebViewActivity with a response's fxLink, or open the city picker preset
 * from dynamicCity, so the picker only has a preset after some weather load has succeeded. The
 * one-line helpers below each read or write the value of the Compose state holder they are given.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WarningNow
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherLocation
import com.lornera.app.http.model.api.WeatherNow
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.nav2Feature
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.web.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the current message; null means none is set, which is what every successful weather load
 * leaves behind.
 */
private fun weatherErrorOf(state: MutableState<String?>): String? = state.value

private fun weatherHintOf(state: MutableState<String?>): String? = state.value

// Loads the weather warnings for the given location; a missing location clears them.
internal fun refreshWarning(viewModel: Home2025ViewModel, scope: CoroutineScope, location: WeatherLocation?) {
    // This branch clears the warnings synchronously, without launching, so the old warnings are
    // gone before the function returns.
    if (location == null) {
        viewModel.warningNow.value = null
        return
    }
    // The request runs in a new coroutine on scope, so this returns at once and warningNow changes
    // later; if scope is cancelled before the request completes, neither branch runs.
    scope.launch {
        // Coordinates are sent as "lat,lon"; for example lat 39.9 and lon 116.4 give "39.9,116.4".
        viewModel.warningNow("${location.lat},${location.lon}")
            .onFailure {
                // A failed warning request clears the old warnings instead of keeping them.
                viewModel.warningNow.value = null
            }
            .onSuccess {
                // The whole response is kept, ext included, which is the shape openWarningList
                // reads its link from.
                viewModel.warningNow.value = it
            }
    }
}

// Loads the current weather; errors are only shown to the user when the refresh was started manually.
internal fun refreshWeatherForLocation(
    composeScope: CoroutineScope,
    viewModel: Home2025ViewModel,
    weatherError: MutableState<String?>,
    manual: Boolean,
    location: String?,
    address: String?
) {
    // Each call launches its own coroutine and nothing cancels an earlier one, so with overlapping
    // refreshes the one that finishes last decides weatherForLocation and the error.
    composeScope.launch {
        // location and address are passed on unchanged, null included.
        viewModel.weatherNow(location, address)
            .onFailure {
                // Automatic refreshes leave weatherError untouched on failure, so an earlier
                // message stays until a later success clears it.
                if (manual) {
                    // A failure with a null message falls back to a fixed text.
                    setWeatherError(weatherError, it.message ?: "获取天气信息异常")
                }
                // Warnings are cleared at once, without a request, so a failed weather load never
                // leaves warnings from the previous location on screen.
                refreshWarning(viewModel, composeScope, null)
            }
            .onSuccess {
                // Any successful load clears the error, whether it was started manually or not.
                setWeatherError(weatherError, null)
                // Becomes null when the response has no location name; the city picker then opens
                // with an empty preset.
                FengSettings.dynamicCity = it.ext?.location?.name
                // This write comes after the dynamicCity update, so anything that reacts to the
                // new weather finds the city already saved.
                viewModel.weatherForLocation.value = it
                // Warnings are fetched only after the weather has been stored, using the location
                // the weather response returned.
                refreshWarning(viewModel, composeScope, it.ext?.location)
            }
    }
}

/**
 * Unlike openWeatherPage, this accepts a null weather value and still opens the page, with an
 * empty link.
 */
private fun openWeatherPageFromState(
    context: Context,
    weatherState: State<ResponseModelExt<WeatherNow, WeatherExt>?>
) {
    // Reads the weather currently shown, so the page matches what the user sees; a missing link
    // becomes an empty string.
    context.startActivity(WebViewActivity.newIntent(context, homeWeatherShown(weatherState)?.ext?.fxLink ?: ""))
}

// Users bound to a farm change the location through the farm settings, everyone else picks a city.
internal fun onLocationClick(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    userState: State<UserBean.Content>,
    tenantState: State<Tenant?>
) {
    // Both conditions must hold: a userID of 0 always goes to the city picker, even when a tenant
    // is set.
    if (homeWeatherUser(userState).userID != 0 && homeWeatherTenant(tenantState) != null) {
        // If no role tree is loaded yet, this safe call makes the click do nothing.
        getFengViewModel().currentRoleTree.value?.nav2Feature(
            context,
            "agri.farm.basic.info",
            "要修改农场位置，请联系管理员"
        )
    } else {
        // The picker is preset with the city from the last successful weather load.
        launcher.launch(ChooseLocationActivity.newIntent(context, FengSettings.dynamicCity ?: ""))
    }
}

/**
 * The response itself must not be null; a missing ext or fxLink yields an empty link, and the page
 * opens anyway.
 */
internal fun openWeatherPage(context: Context, weather: ResponseModelExt<WeatherNow, WeatherExt>) {
    context.startActivity(WebViewActivity.newIntent(context, weather.ext?.fxLink ?: ""))
}

// The warnings are read on the weather page that their response links to.
internal fun openWarningList(context: Context, warning: ResponseModelExt<List<WarningNow>, WeatherExt>?) {
    // Even a null warning response starts the web page, passing an empty link.
    context.startActivity(WebViewActivity.newIntent(context, warning?.ext?.fxLink ?: ""))
}

/**
 * Builds the same picker intent as the else branch of onLocationClick but skips the user and
 * tenant check; the picked result comes back to whatever callback launcher was registered with.
 */
private fun chooseLocation(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    launcher.launch(ChooseLocationActivity.newIntent(context, FengSettings.dynamicCity ?: ""))
}

/**
 * readFlag and writeFlag keep no state of their own; two callers see the same flag only when they
 * pass the same holder.
 */
internal fun readFlag(state: MutableState<Boolean>): Boolean = state.value

internal fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Each accessor from here down returns the holder's current value; read during composition, it
 * makes the caller recompose when that value changes.
 */
internal fun homeScreenUser(state: State<UserBean.Content>): UserBean.Content = state.value

internal fun homeScreenTenants(state: State<List<Tenant>>): List<Tenant> = state.value

private fun homeScreenTenant(state: State<Tenant?>): Tenant? = state.value

private fun homeScreenOverviews(state: State<List<Overview>>): List<Overview> = state.value

private fun homeScreenWeatherNow(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value

private fun homeScreenWeatherForLocation(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value

private fun homeScreenShownWeather(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value

private fun homeScreenSelectedIndex(state: State<Int>): Int = state.value

private fun homeFeatureTenants(state: State<List<Tenant>>): List<Tenant> = state.value

private fun homeFeatureUser(state: State<UserBean.Content>): UserBean.Content = state.value

private fun homeFeaturePermissions(state: State<List<Permission>>): List<Permission> = state.value

private fun homeWeatherIndex(state: State<Int?>): Int? = state.value

/**
 * Both branches of refreshWeatherForLocation go through this; passing null clears the message.
 */
private fun setWeatherError(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setWeatherHint(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun homeWeatherUser(state: State<UserBean.Content>): UserBean.Content = state.value

/**
 * A null result here is one of the two ways onLocationClick falls back to the city picker; the
 * other is a userID of 0.
 */
internal fun homeWeatherTenant(state: State<Tenant?>): Tenant? = state.value

private fun homeWeatherRoleTree(state: State<RoleTree?>): RoleTree? = state.value

private fun homeWeatherNow(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value

private fun homeWeatherForLocation(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value

private fun homeWeatherWarning(
    state: State<ResponseModelExt<List<WarningNow>, WeatherExt>?>
): ResponseModelExt<List<WarningNow>, WeatherExt>? = state.value

/**
 * openWeatherPageFromState reads the shown weather through this accessor at click time.
 */
private fun homeWeatherShown(
    state: State<ResponseModelExt<WeatherNow, WeatherExt>?>
): ResponseModelExt<WeatherNow, WeatherExt>? = state.value
