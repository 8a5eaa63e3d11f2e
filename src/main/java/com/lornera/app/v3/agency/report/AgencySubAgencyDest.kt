/*
 * Declares a serializable singleton with no fields, identified only by its type.
 */
package com.lornera.app.v3.agency.report

import kotlinx.serialization.Serializable

@Serializable
object AgencySubAgencyDest
