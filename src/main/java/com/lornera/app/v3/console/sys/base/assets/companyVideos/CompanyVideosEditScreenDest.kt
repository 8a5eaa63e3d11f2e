/*
 * A serializable holder of one optional id, null by default so it builds without arguments.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import kotlinx.serialization.Serializable

@Serializable
data class CompanyVideosEditScreenDest(
    val id: Int? = null,
)
