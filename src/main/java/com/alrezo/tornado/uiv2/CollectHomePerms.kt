package com.alrezo.tornado.uiv2

/**
 * Suspends while consoleHomePerms emits; launch separately from other collectors.
 */
internal suspend fun FengViewModel.collectHomePerms() {
    consoleHomePerms.collect(HomePermsCollector)
}
