/*
 * Declares XcMyMessageDest, a serializable singleton with no members.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyMessageDest
