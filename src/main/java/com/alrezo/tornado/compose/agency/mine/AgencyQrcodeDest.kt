/*
 * Serializable holder of an optional ShareParam, null by default.
 */
package com.alrezo.tornado.compose.agency.mine

import com.alrezo.tornado.compose.helper.ShareParam
import kotlinx.serialization.Serializable

@Serializable
data class AgencyQrcodeDest(
    var shareParam: ShareParam? = null
)
