/*
 * Turns a device location into a city code and publishes the result to the view model. The
 * location goes through gcj02, and those coordinates are sent to hwLocationCityCode. A successful
 * code is given the raw location and the converted coordinates before it is stored in
 * model.location. A failure shows a toast with its message instead.
 */
package com.lornera.app.v3.location

import android.content.Context
import android.content.Intent
import android.location.Location

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.gcj02

suspend fun lookupCityCode(
    location: Location,
    model: ChooseLocationActivity.MyViewModel,
    loadingState: LoadingState,
    manually: MutableState<Boolean>,
    context: Context,
    locationDelegate: State<BaiduAdCode?>
) {
    val gsLoc = location.gcj02()
    val hwCode =
        model.hwLocationCityCode(gsLoc.longitude, gsLoc.latitude)
    // Hides the loading indicator before the result is checked, so it clears on success and on
    // failure alike.
    loadingState.show = false
    hwCode.onFailure {
        ToastUtil.showToast(it.message)
    }
    if (hwCode.isSuccess) {
        val code = hwCode.getOrThrow()
        code.location = location
        code.latitude = gsLoc.latitude
        code.longitude = gsLoc.longitude
        model.location.value = code
        // Only a manual pick closes the screen with RESULT_OK. The context must resolve to an
        // activity, or the !! throws.
        if (manually.value) {
            FengSettings.getWeatherLocationType().value = 2
            val item = locationDelegate.value
            LauncherActivity.sLocation = item?.location
            val activity = context.getActivity()
            activity!!.setResult(AppCompatActivity.RESULT_OK, Intent())
            activity.finish()
        }
    }
}
