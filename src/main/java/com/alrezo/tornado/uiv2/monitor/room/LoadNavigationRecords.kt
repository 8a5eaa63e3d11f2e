package com.alrezo.tornado.uiv2.monitor.room

import com.alrezo.tornado.model.http.fengAppService2

// Records a navigation visit for the current room's content; the result is ignored.
internal suspend fun MonitorRoomFragment.loadNavigationRecords() {
    // runCatching swallows any network or server failure, so a failed record never interrupts the
    // room screen.
    runCatching {
        fengAppService2.navigationRecords(viewModel.contentModel.value?.keyID, viewModel.contentModel.value?.merchantID, )
    }
}
