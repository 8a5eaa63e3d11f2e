/*
 * Adds parameter add, copy and edit calls, each taking a payload. Only areaDevice is non-null in
 * PayloadParameter.
 */
package com.lornera.android.nongapi.definition

import java.io.Serializable

interface V_0_0_3 {


    data class PayloadParameter(
            val areaDevice: String,
            val yyyyMMdd: String?,
            val growParameters: String?
    ) : Serializable

    fun parameterAdd(payload: String)

    fun parameterCopy(payload: String)

    fun parameterEdit(payload: String)

}
