/*
 * Wraps an Int flow and drops values until the first non-sentinel one has passed, keeping that
 * one-shot state in a flag owned by the caller.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class TraceRecordListScreen2Filter(
  private val source: Flow<Int>,
  private val init: Ref.BooleanRef,
) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    source.collect { value: Int ->
      // Skips -1 and the first real value, passes on the rest
      if (value == -1) return@collect
      // Reads the flag and clears it at once; with init true, input 3, -1, 5 emits only 5, and
      // later collections skip nothing.
      val isInit = init.element.also { init.element = false }
      if (isInit) return@collect else collector.emit(value)
    }
  }
}
