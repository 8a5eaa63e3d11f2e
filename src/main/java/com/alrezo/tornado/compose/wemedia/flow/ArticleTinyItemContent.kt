/*
 * Renders one cell of a lazy list by reading the element at the index the list passes in. The
 * class is itself the item-content lambda, so the list calls invoke with its scope and a position,
 * and the scope goes unused. Each element is drawn as a rounded, bordered image that fills the
 * cell's height. The badge sits centred over the image inside a Box.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean

// Cover image of an address item, with a play badge on top for type 0 items.
class ArticleTinyItemContent(
    private val items: List<Any>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every element of items must be an XcAddressModelsBean: any other type makes this cast
        // throw ClassCastException, and an index past the end throws as well.
        val data = items[index] as XcAddressModelsBean
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // The elvis binds only inside the else branch. Type 1 always uses videoImageURL, while
            // other types use cover and fall back to videoImageURL when cover is null; for
            // example, type 0 with a null cover shows videoImageURL. The grey_v4 colour fills the
            // shape until the image loads.
            AsyncImage(
                model = if (data.type == 1) data.videoImageURL else data.cover
                    ?: data.videoImageURL,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(5.dp))
                    .border(
                        1.dp,
                        color = colorResource(R.color.grey_v2),
                        shape = RoundedCornerShape(5.dp)
                    ),
                contentScale = ContentScale.FillHeight,
                placeholder = ColorPainter(colorResource(R.color.grey_v4)),
            )
            if (data.type == 0) {
                // Clip comes before background, so the white fill is circular, and alpha 0.7 fades
                // the whole badge.
                Icon(
                    painter = painterResource(id = R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(alpha = 0.7f)
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            color = colorResource(R.color.transparency_white_90),
                            shape = CircleShape
                        )
                        .background(color = Color.White)
                )
            }
        }
    }
}
