/*
 * A serializable holder of an optional Int id, which is null when no id is given.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import kotlinx.serialization.Serializable

@Serializable
data class CommonUnitEditScreenDest(
    val id: Int? = null
)
