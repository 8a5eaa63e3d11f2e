/*
 * Serializable data holding an optional integer id that defaults to null when omitted.
 */
package com.lornera.app.v3.console.agri.device.group

import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroupEditScreenDest(val id: Int? = null)
