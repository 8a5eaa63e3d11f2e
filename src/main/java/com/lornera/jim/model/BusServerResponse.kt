package com.lornera.jim.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Common response wrapper; data stays null on failure or empty payloads.
 */
data class BusServerResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: T?
) : Serializable {
    /**
     * Only code 0 counts as success; any other value is failure.
     */
    fun isSuccess(): Boolean = code == 0

    /** The same check for callers that read it as a property. */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = isSuccess()
}
