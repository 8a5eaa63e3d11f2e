package com.alrezo.tornado.uiv2

/**
 * Suspends while consoleOtherOverviews emits; launch separately from other collectors.
 */
internal suspend fun FengViewModel.collectOtherOverviews() {
    consoleOtherOverviews.collect(OtherOverviewsCollector)
}
