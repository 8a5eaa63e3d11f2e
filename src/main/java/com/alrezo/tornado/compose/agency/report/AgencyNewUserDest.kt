/*
 * Serializable singleton object that carries no fields or state.
 */
package com.alrezo.tornado.compose.agency.report

import kotlinx.serialization.Serializable

@Serializable
object AgencyNewUserDest
