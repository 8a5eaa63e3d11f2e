/*
 * A serializable singleton with no fields, usable as a route that carries no arguments.
 */
package com.lornera.app.v3.console.agri.traceability.base

import kotlinx.serialization.Serializable

@Serializable
object TraceBaseDest
