/*
 * Fixed text labels for Box content, each a composable BoxScope extension that ignores the scope.
 * TextAlign.Center centres lines within the Text's own width; it does not position the Text inside
 * the Box.
 */
package dev.alritor.switchycompose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
fun BoxScope.yesText() {
    Text(
        "Yes", textAlign = TextAlign.Center,
    )
}

@Composable
fun BoxScope.noText() {
    Text(
        "No", textAlign = TextAlign.Center,
    )
}

@Composable
fun BoxScope.onText() {
    Text(
        "On", textAlign = TextAlign.Center,
    )
}

@Composable
fun BoxScope.offText() {
    Text(
        "Off", textAlign = TextAlign.Center,
    )
}

@Composable
fun BoxScope.disabledCenteredText() {
    Text(
        "Disabled", textAlign = TextAlign.Center,
    )
}

@Composable
fun BoxScope.disabledCenteredTextB() {
    Text(
        "Disabled", textAlign = TextAlign.Center,
    )
}
