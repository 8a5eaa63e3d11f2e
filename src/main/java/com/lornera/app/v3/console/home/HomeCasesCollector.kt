/*
 * Stores each emitted list of case contents in ConsoleRepository.homeCasesCache, replacing the
 * previous list rather than appending.
 */
package com.lornera.app.v3.console.home

import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

object HomeCasesCollector : FlowCollector<List<BaseListBean.Content>> {
    override suspend fun emit(value: List<BaseListBean.Content>) {
        ConsoleRepository.homeCasesCache = value
    }
}
