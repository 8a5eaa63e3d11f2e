/*
 * A data-less serializable singleton object; serializing it produces no fields.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyHistoriesDest
