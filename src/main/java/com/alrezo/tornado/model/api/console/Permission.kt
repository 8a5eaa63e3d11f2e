/*
 * A serializable permission tree node whose children sit in permissions. localState and parentPerm
 * are left out of both Moshi JSON and Java serialization, so copies read back from either form
 * have them null.
 */
package com.alrezo.tornado.model.api.console

import com.squareup.moshi.Json
import java.io.Serializable

data class Permission(
    val id: String = "",
    val curd: String? = null,
    var name: String? = null,
    val type: String? = null,
    var route: String? = null,
    var miniRoute: String? = null,
    var icon: String? = null,
    var info: String? = null,
    val permissions: List<Permission>? = null,
    var helpUrl: String? = null,
    @Transient//moshi序列化时忽略
    @Json(ignore = true)
    var localState: PermissionState? = null,
    @Transient//moshi序列化时忽略
    @Json(ignore = true)
    var parentPerm:Permission?=null
):Serializable
