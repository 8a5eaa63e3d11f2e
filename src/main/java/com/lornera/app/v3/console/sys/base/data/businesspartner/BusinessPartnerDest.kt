/*
 * A serializable object with no fields, so only its type carries meaning.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import kotlinx.serialization.Serializable

@Serializable
internal object BusinessPartnerDest
