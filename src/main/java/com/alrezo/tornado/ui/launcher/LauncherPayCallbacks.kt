/*
 * Launcher's payment dialog callbacks: a successful payment moves on through startDefaultActivity,
 * and a dismissal does nothing.
 */
package com.alrezo.tornado.ui.launcher

import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

class LauncherPayCallbacks(private val activity: LauncherActivity) : PayDialogFragment.Callbacks {

    override fun onPaySuccess() {
        activity.startDefaultActivity()
    }

    override fun onDialogDismiss() {

    }
}
