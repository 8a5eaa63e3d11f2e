/*
 * Field-less serializable singleton; kotlinx.serialization encodes it as an empty object.
 */
package com.lornera.app.v3.agency

import kotlinx.serialization.Serializable

@Serializable
object AgencyDiscoverDest
