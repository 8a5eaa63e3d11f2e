/*
 * Reports the result of a location permission request back to the web page. If permission is
 * granted, it requests a location. A non-null fix goes to the onSuccess function as JSON from
 * njsi.innerGson. A null fix or a denied permission sends an error object to onFailure instead.
 */
package com.alrezo.tornado.web

import android.location.Location

import com.alrezo.tornado.utils.requestLocation
import com.tbruyelle.rxpermissions3.Permission

import io.reactivex.rxjava3.functions.Consumer

class GetLocationPermissionConsumer(
    private val activity: WebViewActivity,
    private val onFailure: String?,
    private val njsi: WebViewActivity.NongJSInterface,
    private val onSuccess: String?
) : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {
            // `permission.name` is granted !
            activity.requestLocation { it: Location? ->
                if (null == it) {
                    // onFailure and onSuccess may be absent; a callback the page did not name
                    // is skipped.
                    if (onFailure != null) activity.function(
                        onFailure,
                        njsi.innerGson.toJson(mapOf("error" to "未定位到具体位置"))
                    )
                } else {
                    // Gson serializes the whole Location object through reflection, so the page
                    // receives its fields as JSON and not a chosen subset.
                    if (onSuccess != null) activity.function(onSuccess, njsi.innerGson.toJson(it))
                }
            }
        } else {
            if (onFailure != null) activity.function(
                onFailure,
                njsi.innerGson.toJson(mapOf("error" to "定位请求被拒绝"))
            )
        }
    }
}
