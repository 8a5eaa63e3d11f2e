/*
 * Renders one media thumbnail in a lazy list row: the item at the given index is drawn as a
 * rounded, bordered image, with a translucent round play icon laid over it when its type is 0. The
 * item at each index that is rendered must be the address model bean.
 */
package com.lornera.app.v3.wemedia.flow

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel

class ArticleItemContent(val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the element is another type or null, so items must
        // hold only this bean at the indexes passed in.
        val item = items[index] as EinsteinContentListModel.ContentBean.XcAddressModelsBean
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            // Type 1 always uses the video frame; any other type prefers cover and falls back to
            // videoImageURL when cover is null, e.g. type 2 with no cover shows the video frame.
            val cover = if (item.type == 1) {
                item.videoImageURL
            } else {
                item.cover ?: item.videoImageURL
            }
            AsyncImage(
                cover,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        1.dp,
                        colorResource(id = R.color.grey_v2),
                        RoundedCornerShape(5.dp)
                    ),
                contentScale = ContentScale.FillHeight,
                placeholder = painterResource(id = R.drawable.nong)
            )
            // Only type 0 gets the play overlay; it is declared after the image, so the Box stacks
            // it on top, centered by contentAlignment.
            if (item.type == 0) {
                Icon(
                    painter = painterResource(id = R.drawable.play_button),
                    Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparency_white_80),
                            CircleShape
                        )
                        .background(Color.White),
                )
            }
        }
    }
}
