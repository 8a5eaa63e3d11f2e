/*
 * Pairs a numeric error code with its description; Serializable allows Java serialization.
 */
package com.lornera.jim.model

import java.io.Serializable

data class JimErrorCodeItem(
    val code: Int,
    val description: String
) : Serializable
