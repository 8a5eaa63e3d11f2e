/*
 * Holds two integer values, dangerStat and warningStat, in a Serializable data class.
 */
package com.lornera.app.http.model.jsapi

import java.io.Serializable

data class TellMeGrade(val dangerStat: Int, val warningStat: Int) : Serializable
