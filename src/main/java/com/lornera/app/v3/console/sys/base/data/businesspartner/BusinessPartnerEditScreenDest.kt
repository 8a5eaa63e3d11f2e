package com.lornera.app.v3.console.sys.base.data.businesspartner

import kotlinx.serialization.Serializable

/**
 * A null id is the default for this route.
 */
@Serializable
internal data class BusinessPartnerEditScreenDest(val id: Int?= null)
