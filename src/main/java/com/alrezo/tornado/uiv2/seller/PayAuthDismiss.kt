/*
 * Waits out payAuthDelay on the IO dispatcher, then dismisses the dialog back in the caller's
 * context.
 */
package com.alrezo.tornado.uiv2.seller

import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dismissAfterDelay(dialog: MaterialDialog) {
    withContext(Dispatchers.IO) {
        payAuthDelay()
    }
    dialog.dismiss()
}
