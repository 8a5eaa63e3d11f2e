/*
 * Draws one thumbnail tile, picked from the item list by index, as an image centred in a box that
 * fills the available height. The image source depends on the item's type and falls back to the
 * video image when no cover is set. A placeholder shows until the image loads. Items of type 0
 * also get a translucent white circular play badge centred over the image.
 */
package com.lornera.app.v3.wemedia.mine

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

class BuildArticleTinyItemContent(private val items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException unless index is in 0 until items.size.
        val item = items[index]
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            // The elvis applies only inside the else branch, so type 2 with a null cover loads
            // videoImageURL, while type 1 never reads cover.
            AsyncImage(
                // type 1 always uses the video image; other types prefer the cover
                model = if (item.type == 1) item.videoImageURL else item.cover ?: item.videoImageURL,
                contentScale = ContentScale.FillHeight,
                placeholder = painterResource(id = R.drawable.nong),
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
            )
            // Only type 0 gets the badge, so type 1 shows the video image with no badge.
            if (item.type == 0)
                // Padding comes before size, so the 30dp circle takes up 50dp. The alpha dims the
                // white fill and the border together.
                Icon(
                    painter = painterResource(id = R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(CircleShape)
                        .border(1.dp, colorResource(id = R.color.transparency_white_80), CircleShape)
                        .background(Color.White),
                )
        }
    }
}
