/*
 * A stateless @Serializable singleton whose identity is its type alone.
 */
package com.alrezo.tornado.compose.agency.report

import kotlinx.serialization.Serializable

@Serializable
object AgencySubAgencyDest
