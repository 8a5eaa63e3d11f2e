/*
 * Wraps one optional ShareParam in a kotlinx-serializable data class.
 */
package com.lornera.app.v3.agency.mine

import com.lornera.app.v3.helper.ShareParam
import kotlinx.serialization.Serializable

/**
 * shareParam defaults to null, so the class can be built without arguments.
 */
@Serializable
data class AgencyQrcodeDest(
    var shareParam: ShareParam? = null,
) {
}
