/*
 * Serializable singleton carrying no data; its type alone distinguishes it.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import kotlinx.serialization.Serializable

@Serializable
object YsiotValveDest
