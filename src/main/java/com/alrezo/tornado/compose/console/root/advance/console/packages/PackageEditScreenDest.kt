/*
 * Holds one optional integer id in a kotlinx.serialization serializable class.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import kotlinx.serialization.Serializable

/**
 * Leaving out id gives null.
 */
@Serializable
data class PackageEditScreenDest(
    val id:Int?=null
)
