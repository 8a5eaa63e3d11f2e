/*
 * Opens the WebView address picker through an activity-result launcher that the caller passes in.
 * The caller creates the launcher and handles the picked address in its own result callback. The
 * composable shows the location icon button only while the Boolean state is true, and its click
 * calls the first helper. The second helper has the same body.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.alrezo.tornado.web.WebViewActivity

// Address-picker icon button, shown only while the personal-info flag is set.
@Composable
private fun PickAddressButton(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, state: State<Boolean>) {
    // The flag is read during composition, so a change to the state recomposes this and adds or
    // removes the button.
    if (state.value) {
        // Remembered on launcher and context so the click lambda stays the same instance across
        // recompositions and is rebuilt only when either changes, so IconButton is not handed a
        // new onClick each time.
        val onClickOpenAddressFirst = remember(launcher, context) { { pickAddressFromFirstButton(launcher, context) } }
        // The click does nothing but launch, so the button never reads or changes the address
        // itself.
        IconButton(onClick = onClickOpenAddressFirst) {
            Icon(Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}

/**
 * The launcher and context are passed as arguments, so the remembered lambda above needs only
 * those two values as its keys.
 */
private fun pickAddressFromFirstButton(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    // The picked address returns through the launcher's result callback, not from this call.
    launcher.launch(WebViewActivity.newIntentForPickAddress(context))
}

// Second address-picker button; it opens the same WebView address picker as the first.
private fun pickAddressFromSecondButton(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    // This body is the same as pickAddressFromFirstButton, so a change to the picker intent has to
    // be made in both.
    launcher.launch(WebViewActivity.newIntentForPickAddress(context))
}
