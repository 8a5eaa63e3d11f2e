package com.lornera.android.nongapi.definition

import java.io.Serializable

/**
 * Adds a scan call whose payload names success and failure callbacks.
 */
interface V_0_0_5 {

    data class PayloadScan(val onSuccess: String, val onFailure: String): Serializable

    fun scan(payload: String)

}
