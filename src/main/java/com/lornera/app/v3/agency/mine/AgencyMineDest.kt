/*
 * Declares AgencyMineDest, a serializable singleton with no fields.
 */
package com.lornera.app.v3.agency.mine

import kotlinx.serialization.Serializable

@Serializable
object AgencyMineDest
