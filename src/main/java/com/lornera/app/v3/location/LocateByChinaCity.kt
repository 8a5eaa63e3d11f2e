package com.lornera.app.v3.location

import android.content.Context
import android.location.Location
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.gcj02

/**
 * Looks up the Chinese city of a location fix (sent as GCJ-02, as the city lookup expects) and
 * returns it with the fix attached, or null when the lookup fails or finds no city.
 */
suspend fun Context.locateByChinaCity(location: Location): BaiduAdCode? {
    // The city lookup takes GCJ-02 coordinates, so the raw fix is converted before the call.
    val gcj = location.gcj02()
    val model = runCatching { fengAppService.hwLocationCityCode(gcj.longitude, gcj.latitude) }
        .onFailure { it.printStackTrace() }
        .getOrNull() ?: return null
    // A "fail" result yields null even if content came back; a missing content also ends in null.
    if (model.result == "fail") return null
    return model.content?.also {
        // The result keeps the raw fix, while its latitude and longitude hold the converted GCJ-02
        // values, so the two differ by the datum shift.
        it.location = location
        it.latitude = gcj.latitude
        it.longitude = gcj.longitude
    }
}
