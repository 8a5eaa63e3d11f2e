package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.utils.getFontIconfont

/**
 * One glyph of the app's icon font (iconfont.woff2 from the assets); the text is the glyph's code
 * point.
 */
@Composable
fun FontIcon(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 22.sp) {
    val context = LocalContext.current
    // The text must be a glyph of this font. The font family is rebuilt from getFontIconfont on
    // each recomposition.
    Text(text = text, modifier = modifier, fontSize = fontSize, fontFamily = FontFamily(context.getFontIconfont()))
}
