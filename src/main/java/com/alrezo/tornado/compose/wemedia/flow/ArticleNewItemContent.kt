/*
 * Renders one lazy-list cell for the item at a given index: an image chosen from the item's cover
 * or video fields, with a play icon overlaid for type 0 items. The list is fixed at construction,
 * and each call looks up its index in it.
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
import com.alrezo.tornado.model.bean.EinsteinContentListModel

class ArticleNewItemContent(private val items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index out of range throws IndexOutOfBoundsException.
        val item = items[index]
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            // The cover is the default. For example, a type 0 item with a cover keeps it, while a
            // type 1 item always falls back to videoImageURL.
            var newImage = item.cover
            // 图文类型或无封面时使用视频封面
            if (item.type == 1 || newImage == null) {
                newImage = item.videoImageURL
            }
            // The clip and the border use the same 5dp shape, so the outline follows the rounded
            // corners.
            AsyncImage(
                model = newImage,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(5.dp)
                    ),
                contentScale = ContentScale.FillHeight,
                platformPlaceholder = ColorPainter(colorResource(R.color.grey_v4))
            )
            // The icon is drawn after the image inside the centered Box, so it sits over the
            // image's middle; other types get no icon.
            if (item.type == 0) {
                // The clip comes before the background, so the white fill is circular, and the
                // alpha applies to the whole icon. The padding is added outside the 30dp size.
                Icon(
                    painter = painterResource(R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(.7f)
                        .clip(CircleShape)
                        .border(
                            1.dp, colorResource(R.color.transparency_white_90), CircleShape
                        )
                        .background(Color.White),
                )
            }
        }

    }
}
