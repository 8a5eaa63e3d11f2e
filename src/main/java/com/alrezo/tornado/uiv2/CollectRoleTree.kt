package com.alrezo.tornado.uiv2

/**
 * Suspends for as long as currentRoleTree keeps emitting, so run it in its own coroutine.
 */
internal suspend fun FengViewModel.collectRoleTree() {
    currentRoleTree.collect(RoleTreeCollector)
}
