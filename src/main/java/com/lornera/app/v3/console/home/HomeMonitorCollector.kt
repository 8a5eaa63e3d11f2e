/*
 * Stores each emitted list of ad info models in ConsoleRepository.homeMonitorCache, and an empty
 * list also overwrites the earlier one.
 */
package com.lornera.app.v3.console.home

import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

object HomeMonitorCollector : FlowCollector<List<AdInfosContentModel>> {
    override suspend fun emit(value: List<AdInfosContentModel>) {
        ConsoleRepository.homeMonitorCache = value
    }
}
