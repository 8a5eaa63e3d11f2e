/*
 * A serializable singleton with no properties, so as a route it carries no arguments.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import kotlinx.serialization.Serializable

@Serializable
object CompanyVideosDest
