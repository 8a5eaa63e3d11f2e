/*
 * Turns a device location into a city code result held in the view model. The location goes
 * through gcj02() and the converted coordinates go to hwLocationCityCode. Loading is hidden
 * whatever the outcome. A failure shows its message as a toast. A success gets the raw location
 * and converted coordinates attached before it is stored. If the user chose location manually, the
 * activity returns RESULT_OK and closes.
 */
package com.alrezo.tornado.compose.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.myktx.getActivity
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.gcj02

suspend fun requestCityCode(
    location: Location,
    viewModel: ChooseLocationActivity.MyViewModel,
    loadingState: LoadingState,
    manually: MutableState<Boolean>,
    context: Context,
    locationDelegate: State<BaiduAdCode?>
) {
    val gcj02 = location.gcj02()
    val locationCityResult = viewModel.hwLocationCityCode(gcj02.longitude, gcj02.latitude)
    loadingState.show = false
    locationCityResult.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    locationCityResult.onSuccess {
        it.location = location
        it.latitude = gcj02.latitude
        it.longitude = gcj02.longitude
        viewModel.location.value = it
        // Only a manual choice closes the screen; otherwise the result just updates
        // viewModel.location.
        if (manually.value) {
            FengSettings.weatherLocationType.value = 2
            LauncherActivity.sLocation = locationDelegate.value?.location
            context.getActivity()!!.run {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }
}
