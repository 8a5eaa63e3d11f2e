/*
 * Stores each emitted permission list in ConsoleRepository, where it replaces the previous list.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

internal object HomePermsCollector : FlowCollector<List<Permission>> {
    override suspend fun emit(myPerms: List<Permission>) {
        // Nothing is merged, so only the most recent emission is kept.
        ConsoleRepository.consoleHomePerms = myPerms
    }
}
