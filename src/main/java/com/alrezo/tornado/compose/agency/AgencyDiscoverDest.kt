/*
 * A serializable singleton with no properties, so its type alone identifies it.
 */
package com.alrezo.tornado.compose.agency

import kotlinx.serialization.Serializable

@Serializable
object AgencyDiscoverDest
