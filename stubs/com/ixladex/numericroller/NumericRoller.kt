// Stand-in for NumericRoller of the renamed rolling-number library (com.ixladex.numericroller, not served): shows a
// number whose digits roll to their new values, followed by a suffix in its own style.
package com.ixladex.numericroller

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun NumericRoller(
    value: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    textStyleSuffix: TextStyle = textStyle,
    suffix: String = "",
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        value.forEachIndexed { index, char ->
            AnimatedContent(
                targetState = char,
                transitionSpec = { slideInVertically { it } togetherWith slideOutVertically { -it } },
                label = "digit$index",
            ) { digit -> Text(text = digit.toString(), style = textStyle) }
        }
        if (suffix.isNotEmpty()) Text(text = suffix, style = textStyleSuffix)
    }
}
