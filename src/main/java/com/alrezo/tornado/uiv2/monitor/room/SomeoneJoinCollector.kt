/*
 * Passes each joined value to onSomeoneJoinGroup, repeating until mEnterAnimator is non-null; if
 * it is already set, the value is skipped.
 */
package com.alrezo.tornado.uiv2.monitor.room

import kotlinx.coroutines.flow.FlowCollector

class SomeoneJoinCollector(private val fragment: MonitorRoomFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        while (fragment.mEnterAnimator == null) {
            fragment.onSomeoneJoinGroup(value)
        }
    }

}
