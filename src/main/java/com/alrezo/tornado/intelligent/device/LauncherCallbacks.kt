/*
 * Lets a fragment share its Intent result launcher with nested dialogs.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface LauncherCallbacks {
    val launcher: ActivityResultLauncher<Intent>
}
