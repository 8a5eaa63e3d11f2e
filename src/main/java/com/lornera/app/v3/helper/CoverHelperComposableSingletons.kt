/*
 * Holds three ready-made composable lambdas as fields of one object. The first builds a two-colour
 * title text, the second places that same title lambda into a ListItem as its headline, and the
 * third draws a tinted remove icon over a circular background. All colour and drawable lookups run
 * at composition time, inside the lambdas.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

object `ComposableSingletons$CoverHelperKt` {
    // Cover title: "封面" in red JinBuTi, followed by a grey "（可选）" hint
    internal val `lambda$_2043865999`: @Composable () -> Unit = {
        val context = LocalContext.current
        val text = buildAnnotatedString {
            // colorResource is composable, so the style is built here during composition; the font
            // family is resolved from the current context.
            val spanStyle = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))
            withStyle(spanStyle) {
                append("封面")
            }
            // This span sets only a colour, so the hint keeps the default font and the 16sp size
            // set on Text.
            val spanStyle_1 = SpanStyle(color = colorResource(id = R.color.grey_v4))
            withStyle(spanStyle_1) {
                append("（可选）")
            }
        }
        Text(text = text, fontSize = 16.sp)
    }

    /**
     * The title lambda is passed as is, so any change to the title also shows in this list item.
     */
    internal val `lambda$1637469455`: @Composable () -> Unit = {
        ListItem(headlineContent = `lambda$_2043865999`)
    }

    // Red "remove" icon on a white circular background
    internal val `lambda$595917965`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_remove_circle_24),
            tint = colorResource(id = R.color.red),
            modifier = Modifier.background(colorResource(id = R.color.white), CircleShape),
        )
    }
}
