/*
 * Adds verification, grade and navigation calls. Only completeVerify has a payload class, holding
 * code, message and data.
 */
package com.lornera.android.nongapi.definition

import java.io.Serializable

interface V_0_0_4 {
    data class PayloadCompleteVerify(
            val code: Int,
            val msg: String,
            val data: String
    ) : Serializable

    fun completeVerify(payload: String)

    fun tellMeGrade(payload: String)

    fun goingToIrr()

}
