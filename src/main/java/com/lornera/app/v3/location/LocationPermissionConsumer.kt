/*
 * Handles the result of a location permission request. When the permission is granted, it clears
 * the stored rejection, shows loading and resets the view model's current and location values. It
 * then requests a location fix and passes it to getCityCode. When the permission is denied, it
 * stores the rejection and offers a dialog whose positive button opens the app settings.
 */
package com.lornera.app.v3.location

import android.content.Context
import android.location.Location

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.requestLocation
import com.tbruyelle.rxpermissions3.Permission

import io.reactivex.rxjava3.functions.Consumer

class LocationPermissionConsumer(
    private val loadingState: LoadingState,
    private val viewModel: ChooseLocationActivity.MyViewModel,
    private val context: Context,
    private val manually: MutableState<Boolean>,
    private val getCityCode: (location: Location) -> Unit,
) : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {
            FengSettings.setRejectLocationPermission(false)
            loadingState.show = true
            viewModel.current.value = null
            viewModel.location.value = null
            // manually is set before getCityCode runs, so code that reads it during that call sees
            // true. A null location makes the !! throw.
            requestLocation(context) {
                loadingState.show = false
                manually.value = true
                getCityCode(it!!)
            }
        } else {
            FengSettings.setRejectLocationPermission(true)
            PrivacySettingFragment.jumpToAppSetting("android.permission.ACCESS_FINE_LOCATION")?.onPositive { _, _ ->
                PrivacySettingFragment.openAppSetting()
            }
        }
    }

}
