/*
 * Declares a serializable singleton that carries no data.
 */
package com.lornera.app.v3.wemedia.tok

import kotlinx.serialization.Serializable

@Serializable
object XcTokDest
