/*
 * A serializable role holding its name and an optional permission list.
 */
package com.alrezo.tornado.model.api.console

import java.io.Serializable

data class RoleTree(
    val id: Int? = null,
    val name: String,
    val permissions: List<Permission>? = null
):Serializable
