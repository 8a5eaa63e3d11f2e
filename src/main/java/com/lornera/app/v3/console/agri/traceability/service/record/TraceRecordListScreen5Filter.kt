package com.lornera.app.v3.console.agri.traceability.service.record

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤初始值
 */
class TraceRecordListScreen5Filter(
   private val source: Flow<Int>,
   private val isInit: Ref.BooleanRef,
) : Flow<Int> {
   /**
    * Emits nothing for -1; the first other value only clears the shared flag, so later values
    * pass, and every collector sharing isInit skips just once.
    */
   override suspend fun collect(collector: FlowCollector<Int>) {
      source.collect { value ->
         if (value != -1) {
            val init = isInit.element
            // Cleared before the check so only the first non-negative-one value is swallowed.
            isInit.element = false
            if (init) else {
               collector.emit(value)
            }
         }
      }
   }
}
