/*
 * Serializable name, color and description, all required non-null strings.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

@Serializable
data class ExtDescription(
    val name: String,
    val color: String,
    val description: String,
)
