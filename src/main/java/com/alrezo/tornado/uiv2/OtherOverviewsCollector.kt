/*
 * Stores each emitted overview list in ConsoleRepository's other-overviews slot, where it replaces
 * the previous list.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.agri.Overview
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

internal object OtherOverviewsCollector : FlowCollector<List<Overview>> {
    override suspend fun emit(overviews: List<Overview>) {
        // Nothing is merged, so only the most recent emission is kept.
        ConsoleRepository.consoleOtherOverviews = overviews
    }
}
