/*
 * Serializable singleton with no properties, so its serialized form holds no data.
 */
package com.lornera.app.v3.agency.report

import kotlinx.serialization.Serializable

@Serializable
object AgencyReportDest
