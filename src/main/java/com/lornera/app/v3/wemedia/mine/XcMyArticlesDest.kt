/*
 * Serializable holder for one integer type, encoded through kotlinx.serialization.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
data class XcMyArticlesDest(
        val type: Int
)
