/*
 * Serializable destination object with no arguments, so it has a single instance.
 */
package com.alrezo.tornado.compose.agency.mine

import kotlinx.serialization.Serializable

@Serializable
object AgencyMineDest
