/*
 * Forwards every non-null consoleOtherOverviews value to OtherOverviewsCollector; null values are
 * skipped.
 */
package com.alrezo.tornado.uiv2

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FengViewModel.collectOtherOverviews() {
    consoleOtherOverviews.filterNotNull().collect(OtherOverviewsCollector)
}
