/*
 * Forwards its three arguments unchanged, in the same order, to refreshSelfTenants and returns
 * that call's result.
 */
package com.alrezo.tornado.compose.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.LoadingState

suspend fun refreshTenants(
    viewModel: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState
) = refreshSelfTenants(viewModel, refreshState,loadingState)
