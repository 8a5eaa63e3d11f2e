/*
 * Argument-free singleton that kotlinx.serialization can encode and decode.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcUserHomeScreenDest
