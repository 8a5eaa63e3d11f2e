/*
 * Serializable data holding an optional id, which is null when not given.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import kotlinx.serialization.Serializable

@Serializable
data class TenantsEditScreenDest(val id: Int? = null)
