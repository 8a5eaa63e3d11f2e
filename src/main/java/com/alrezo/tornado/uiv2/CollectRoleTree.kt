/*
 * Forwards every non-null currentRoleTree value to RoleTreeCollector; null values are skipped.
 */
package com.alrezo.tornado.uiv2

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FengViewModel.collectRoleTree() {
    currentRoleTree.filterNotNull().collect(RoleTreeCollector)
}
