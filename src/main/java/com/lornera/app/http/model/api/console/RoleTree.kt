/*
 * Holds a named role with an optional id and permission list.
 */
package com.lornera.app.http.model.api.console

import java.io.Serializable

data class RoleTree(
    val id: Int? = null,
    val name: String,
    val permissions: List<Permission>? = null
) : Serializable
