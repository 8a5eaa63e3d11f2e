/*
 * Pairs a raw option value with the text shown for it.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

data class YsiotValueMap (
    val Value: Any,
    val DisplayValue: String
) {
    fun valueAsInt(): Int? {
        return try { (this.Value as? String)?.toIntOrNull() ?: (this.Value as Number).toInt() } catch (_: Throwable) { null }
    }

    /**
     * Keeps the raw Value when it cannot be converted, so "on" stays "on" but "5" becomes 5.
     */
    fun valueTryAsInt(): Any {
        return valueAsInt() ?: Value
    }
}
