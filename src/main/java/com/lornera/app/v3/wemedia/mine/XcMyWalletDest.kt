/*
 * Serializable singleton with no fields, so its encoded form carries no data.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyWalletDest
