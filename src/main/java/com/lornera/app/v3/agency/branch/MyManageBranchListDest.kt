/*
 * A serializable singleton with no fields, usable as a route key.
 */
package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

@Serializable
object MyManageBranchListDest
