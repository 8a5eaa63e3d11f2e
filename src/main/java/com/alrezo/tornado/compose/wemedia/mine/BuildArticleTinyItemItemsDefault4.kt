/*
 * Renders one lazy-list entry as a media thumbnail centered in a full-height box. The invoke
 * operator casts items[index] to XcAddressModelsBean, picks the image URL from its type, and hands
 * it to AsyncImage with a grey placeholder, a rounded clip and a matching border. When type is 0,
 * a faded circular play icon is layered over the thumbnail.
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

class BuildArticleTinyItemItemsDefault4(
    private val items: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any element that is not an XcAddressModelsBean makes this cast throw ClassCastException,
        // and an index outside items throws as well.
        val xcAddressModelsBean = items[index] as EinsteinContentListModel.ContentBean.XcAddressModelsBean
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The clip and border share one 5.dp rounded shape so the outline follows the cut
            // corners, and FillHeight scales the image to the box height.
            AsyncImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.grey_v2),
                        shape = RoundedCornerShape(5.dp)
                    ),
                // Type 1 always shows the video thumbnail; otherwise the cover, falling back to the thumbnail
                model = if (xcAddressModelsBean.type == 1) {
                    xcAddressModelsBean.videoImageURL
                } else {
                    // Example: type 2 with a null cover shows videoImageURL, but once cover is set
                    // it shows the cover.
                    xcAddressModelsBean.cover ?: xcAddressModelsBean.videoImageURL
                },
                placeholder = ColorPainter(colorResource(R.color.grey_v4)),
                contentScale = ContentScale.FillHeight,
            )
            // Only type 0 gets the play overlay, so type 1 and any other value show the image
            // alone.
            if (xcAddressModelsBean.type == 0) {
                // Padding precedes size, so the 30.dp circle sits inside a 10.dp margin, and alpha
                // comes before the border and background, so both fade with the icon.
                Icon(
                    painter = painterResource(R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(.7f)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.transparency_white_90),
                            shape = CircleShape,
                        )
                        .background(Color.White)
                )
            }
        }
    }
}
