/*
 * Forwards every non-null consoleOverviews value to OverviewsCollector; null values are skipped.
 */
package com.alrezo.tornado.uiv2

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FengViewModel.collectOverviews() {
    consoleOverviews.filterNotNull().collect(OverviewsCollector)
}
