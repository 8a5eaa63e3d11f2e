/*
 * A node in a nested permission tree, read from and written to JSON, with its children in
 * permissions. localState and parentPerm are left out of JSON and Java serialisation, so they stay
 * null after parsing until code sets them.
 */
package com.lornera.app.http.model.api.console

import com.squareup.moshi.Json
import java.io.Serializable

data class Permission(
    val id: String = "", val curd: String? = null,
    var name: String? = null, val type: String? = null,
    var route: String? = null, var miniRoute: String? = null,
    var formatRoute: String? = null, var icon: String? = null,
    var info: String? = null, val permissions: List<Permission>? = null,
    var helpUrl: String? = null,
    @Transient
    @Json(ignore = true) var localState: PermissionState? = null,
    @Transient
    @Json(ignore = true) var parentPerm: Permission? = null
) : Serializable{
    /**路由中含 iframeFlag=false 时需跳转至外部*/
    fun needToJumpToTheOutside(): Boolean {
        // A null route or formatRoute counts as not containing the flag.
        return (route?.contains("iframeFlag=false") == true).or(formatRoute?.contains("iframeFlag=false") == true)
    }
}
