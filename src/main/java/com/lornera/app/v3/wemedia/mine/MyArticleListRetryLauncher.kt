/*
 * Turns a suspending refresh into a no-argument retry callback. Every call launches a new
 * coroutine in the held scope.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyArticleListRetryLauncher(
    private val composeScope: CoroutineScope,
    private val refreshData: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        composeScope.launch {
            refreshData()
        }
    }
}
