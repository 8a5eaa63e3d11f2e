/*
 * Provides two badge composables meant for inline text content. Each draws a fixed-size bordered
 * box with a short label, and both delegate to one private Label, passing their own fill and
 * border colours. Callers register them under ids in an inlineContent map and reserve room with a
 * placeholder, as the collection screen does at 38sp by 20sp.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Inline badges placed before an article title: "置顶" for a pinned article and "商品" for one
 * that carries goods. The id is the inline content id the text was built with.
 */
object XCContentBuilderInlineStatic {

    @Composable
    fun TopStatusLabel(id: String) = Label(36.dp, Color(0x1AF19200), Color(0x80F19200), "置顶")

    @Composable
    fun GoodsStatusLabel(id: String) = Label(36.dp, Color(0x1AFF2852), Color(0x80FF2852), "商品")

    @Composable
    private fun Label(width: Dp, fill: Color, line: Color, text: String) {
        // requiredWidth and requiredHeight fix the box at 36dp by 16dp whatever the placeholder
        // allows. The 5dp start and 2dp end padding are taken from that width, so the filled,
        // bordered part is 29dp wide.
        Box(
            modifier = Modifier
                .requiredWidth(width)
                .padding(end = 2.dp, start = 5.dp)
                .requiredHeight(16.dp)
                .background(color = fill, shape = RoundedCornerShape(2.dp))
                .border(width = 1.dp, color = line, shape = RoundedCornerShape(2.dp))
                .padding(horizontal = 3.5.dp)
        ) {
            // The label is aligned to the left inside the 3.5dp inner padding and drawn at 10sp on
            // a line height of 1.5em.
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterStart),
                color = Color(0xff666666),
                style = TextStyle(fontFamily = FontFamily.Default, lineHeight = 1.5.em, fontSize = 10.sp),
                text = text
            )
        }
    }
}
