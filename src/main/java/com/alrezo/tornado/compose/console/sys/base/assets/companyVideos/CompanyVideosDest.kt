/*
 * Serializable singleton with no properties, so it carries no data.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import kotlinx.serialization.Serializable

@Serializable
object CompanyVideosDest
