/*
 * Wraps a suspending refresh callback; invoking the job simply awaits it.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal class RefreshDataJob (
    private val refreshData: suspend () -> Unit
) {

    suspend operator fun invoke() {
        refreshData()
    }

}
