package com.alrezo.tornado.uiv2

/**
 * Suspends while consoleOverviews emits; launch separately from other collectors.
 */
internal suspend fun FengViewModel.collectOverviews() {
    consoleOverviews.collect(OverviewsCollector)
}
