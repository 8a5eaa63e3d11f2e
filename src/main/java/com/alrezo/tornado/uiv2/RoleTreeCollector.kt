/*
 * Stores each emitted role tree in ConsoleRepository as the current tree.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.RoleTree
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

internal object RoleTreeCollector : FlowCollector<RoleTree> {
    override suspend fun emit(value: RoleTree) {
        // The previous tree is overwritten, so only the most recent emission is kept.
        ConsoleRepository.currentRoleTree = value
    }
}
