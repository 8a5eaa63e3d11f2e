/*
 * Argument-free singleton that kotlinx.serialization can encode and decode.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import kotlinx.serialization.Serializable

@Serializable
object TenantsDest
