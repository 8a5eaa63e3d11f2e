/*
 * Serializable argument class whose optional id defaults to null when omitted.
 */
package com.lornera.app.v3.console.agri.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroupEditScreenDest(val id: Int? = null)
