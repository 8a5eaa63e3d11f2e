/*
 * Calls the suspending refresh callback only when the auth state currently holds no value.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.AuthInfoDetails

private suspend fun refreshIfAuthMissing(
    refreshData: suspend () -> Unit,
    authInfo: State<AuthInfoDetails?>
) {
    if (authInfo.value == null) {
        refreshData()
    }
}
