/*
 * A serializable value with an optional id, which is null when none is given.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import kotlinx.serialization.Serializable

@Serializable
data class BusinessPartnerEditScreenDest(val id: Int?= null)
