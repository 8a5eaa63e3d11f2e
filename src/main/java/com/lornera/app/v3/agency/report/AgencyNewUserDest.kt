/*
 * Declares a serializable singleton object with no fields.
 */
package com.lornera.app.v3.agency.report

import kotlinx.serialization.Serializable

@Serializable
object AgencyNewUserDest
