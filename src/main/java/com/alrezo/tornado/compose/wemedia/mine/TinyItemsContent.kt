/*
 * Draws one cell of a lazy list from the item at the given index. The item is cast to an
 * address-model bean and shown as a rounded, bordered thumbnail centred in a full-height box. Type
 * 0 items also get a faded, white, circular play icon on top. The class is itself the composable
 * per-index item lambda, so it can be passed wherever a lazy list expects item content.
 */
package com.alrezo.tornado.compose.wemedia.mine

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
import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal class TinyItemsContent(private val items: List<Any>) :
    @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, p1: Int) {
        // Throws if the index is out of range or the item is another type, so items must hold only
        // these beans.
        val bean = items[p1] as EinsteinContentListModel.ContentBean.XcAddressModelsBean
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            // For example, a type 2 bean with a null cover falls back to videoImageURL. FillHeight
            // scales the image to the box height while keeping its aspect ratio.
            AsyncImage(
                // Type 1 always uses the video image; other types prefer the cover
                model = if (bean.type != 1) bean.cover ?: bean.videoImageURL else bean.videoImageURL,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(width = 1.dp, color = colorResource(id = R.color.grey_v2), shape = RoundedCornerShape(5.dp)),
                placeholder = ColorPainter(colorResource(R.color.grey_v4)),
                contentScale = ContentScale.FillHeight
            )
            // Only type 0 shows the play icon; a type 1 bean uses the video image above but gets
            // no icon.
            if (bean.type == 0) {
                // Modifier order matters here. Padding comes first, so the 30dp circle is inset.
                // The clip runs before the border and background, so both stay circular. Alpha 0.7
                // fades the whole icon, including its white fill.
                Icon(
                    painter = painterResource(id = R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.transparency_white_90),
                            shape = CircleShape
                        )
                        .background(Color.White)
                )
            }
        }
    }
}
