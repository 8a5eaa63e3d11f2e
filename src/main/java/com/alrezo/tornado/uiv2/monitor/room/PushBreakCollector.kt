package com.alrezo.tornado.uiv2.monitor.room

import com.lornera.myktx.TAG
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.PushBreak
import com.alrezo.tornado.utils.LLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Reacts to push-break events of the live stream: attaches the mini player when the
 * anchor starts pushing, and ends playback when the push stops.
 */
class PushBreakCollector(
    private val scope: CoroutineScope,
    private val fragment: MonitorRoomFragment
) : FlowCollector<PushBreak> {
    override suspend fun emit(value: PushBreak) {
        LLog.d(scope.TAG, "pushBreak ${value.event_type}")
        // event_type 1 means the push started; every other value is treated as a stop.
        if (value.event_type == 1) {
            EventBus.getDefault().post(FirstEvent("anchor_start_play"))
            // Attaches the mini player only when none is bound, so repeated start events do not
            // attach twice.
            if (fragment.bindingFloat == null) {
                fragment.attachLiveMini()
            }
        } else {
            // On stop, playback ends and the stop event is posted before the floating player's
            // player, if any, is stopped.
            fragment.endPlay()
            EventBus.getDefault().post(FirstEvent("anchor_stop_play"))
            fragment.bindingFloat?.playerView?.player?.stop()
        }
    }
}
