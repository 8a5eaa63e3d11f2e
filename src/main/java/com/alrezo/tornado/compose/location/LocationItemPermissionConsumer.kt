/*
 * Handles the result of the location permission request. When it is granted, it clears the stored
 * rejection flag and shows loading. It then empties the view model's current and location values
 * and asks for a location fix. That fix goes to getCityCode once the choice is marked as manual.
 * When it is denied, it records the rejection and shows a dialog whose positive button opens the
 * app's system settings.
 */
package com.alrezo.tornado.compose.location

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.requestLocation
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

private class LocationItemPermissionConsumer(
    private val loadingState: LoadingState,
    private val viewModel: ChooseLocationActivity.MyViewModel,
    private val context: Context,
    private val manually: MutableState<Boolean>,
    private val getCityCode: (Location) -> Unit,
) : Consumer<Permission> {
    override fun accept(t: Permission) {
        if (t.granted) {
            FengSettings.rejectLocationPermission = false
            loadingState.show = true
            viewModel.current.value = null
            viewModel.location.value = null
            requestLocation(context) { location ->
                loadingState.show = false
                // Setting manually to true makes requestCityCode finish the activity with
                // RESULT_OK after the city resolves.
                manually.value = true
                getCityCode(location!!)
            }
        } else {
            FengSettings.rejectLocationPermission = true
            PrivacySettingFragment.jumpToAppSetting(android.Manifest.permission.ACCESS_FINE_LOCATION)
                ?.onPositive { _, _ ->
                    PrivacySettingFragment.openAppSetting()
                }
        }
    }
}
