/*
 * Serializable destination carrying an optional id that defaults to null.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import kotlinx.serialization.Serializable

@Serializable
data class YsiotValveEditScreenDest(val id: Int? = null)
