/*
 * Forwards every non-null consoleHomePerms value to HomePermsCollector; null values are skipped.
 */
package com.alrezo.tornado.uiv2

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FengViewModel.collectHomePerms() {
    consoleHomePerms.filterNotNull().collect(HomePermsCollector)
}
