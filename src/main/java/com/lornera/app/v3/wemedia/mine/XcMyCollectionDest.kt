/*
 * A serializable singleton with no fields, so only its type identifies it.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyCollectionDest
