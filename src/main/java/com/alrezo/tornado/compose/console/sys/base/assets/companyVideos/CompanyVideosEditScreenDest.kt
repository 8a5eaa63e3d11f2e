/*
 * Serializable destination carrying an optional video id, null by default.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import kotlinx.serialization.Serializable

@Serializable
data class CompanyVideosEditScreenDest(val id: Int? = null)
