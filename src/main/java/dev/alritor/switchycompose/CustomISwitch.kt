/*
 * Composable pieces of content, each an extension on BoxScope, so they can only be called inside a
 * Box's content lambda; none reads the scope. Two show fixed text with 3dp of horizontal padding,
 * two show the Done icon, and two emit nothing.
 */
package dev.alritor.switchycompose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.enabledText() {
    Text(
        "Enabled", modifier = Modifier.padding(horizontal = 3.dp)
    )
}

@Composable
fun BoxScope.disabledText() {
    Text(
        "Disabled", modifier = Modifier.padding(horizontal = 3.dp)
    )
}

@Composable
fun BoxScope.doneIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services give it no
    // label.
    Icon(
        Icons.Default.Done, contentDescription = null
    )
}

@Composable
fun BoxScope.emptyBox() {
}

@Composable
fun BoxScope.doneIconB() {
    Icon(
        Icons.Default.Done, contentDescription = null
    )
}

@Composable
fun BoxScope.emptyBoxB() {
}
