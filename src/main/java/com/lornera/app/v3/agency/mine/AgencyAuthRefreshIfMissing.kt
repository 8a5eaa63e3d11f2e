/*
 * Calls refreshData only while the observed auth details state is still null.
 */
package com.lornera.app.v3.agency.mine

import com.alrezo.tornado.model.bean.AuthInfoDetails

suspend fun refreshAuthIfMissing(refreshData: suspend () -> Unit, model: androidx.compose.runtime.State<AuthInfoDetails?>) {
    if (model.value == null) refreshData()
}
