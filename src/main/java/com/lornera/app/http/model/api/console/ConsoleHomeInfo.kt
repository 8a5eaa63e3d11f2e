/*
 * Holds console home permissions; perms defaults to null when not supplied.
 */
package com.lornera.app.http.model.api.console

data class ConsoleHomeInfo(

    val perms: kotlin.collections.List<Permission>? = null

)
