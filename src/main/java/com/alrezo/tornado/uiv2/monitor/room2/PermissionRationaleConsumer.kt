/*
 * Shows the permission rationale dialog for the fragment each time it receives a Disposable,
 * ignoring the Disposable itself.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PermissionRationaleConsumer(private val fragment: MonitorRoomFragment2) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        addPermissionRationaleDialog(fragment, 3)
    }
}
