/*
 * Declares a serializable singleton with no properties, so it carries no data beyond its type.
 */
package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

@Serializable
object BranchApplyDest
