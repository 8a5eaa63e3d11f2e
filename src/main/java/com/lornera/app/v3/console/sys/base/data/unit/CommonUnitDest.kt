/*
 * A serializable singleton with no fields, so it carries no data beyond its type.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import kotlinx.serialization.Serializable

@Serializable
object CommonUnitDest
