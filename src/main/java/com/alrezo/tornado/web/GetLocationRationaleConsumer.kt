/*
 * Consumer that ignores the Disposable it receives and shows the activity's permission rationale
 * dialog, passing 0.
 */
package com.alrezo.tornado.web

import com.alrezo.tornado.ui.base.addPermissionRationaleDialog

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class GetLocationRationaleConsumer(private val activity: WebViewActivity) :
    Consumer<Disposable> {
    override fun accept(it: Disposable) {
        activity.addPermissionRationaleDialog(0)
    }
}
