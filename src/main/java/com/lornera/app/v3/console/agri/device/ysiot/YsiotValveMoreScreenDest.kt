/*
 * Serializable data holding an optional integer id, null by default.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import kotlinx.serialization.Serializable

@Serializable
data class YsiotValveMoreScreenDest(val id: Int? = null)
