/*
 * Serializable data class pairing a type with a user id, which default to 1 and 0.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
data class XcUserListDest(
    val type: Int = 1,
    val userId: Int = 0
)
