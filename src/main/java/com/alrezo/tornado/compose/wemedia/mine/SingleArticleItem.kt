/*
 * Draws one article tile from a list, showing a thumbnail picked by article type and adding a
 * play-button overlay for type 0. The class holds the list, and its invoke operator takes an
 * index, so callers draw an item as item(i). AsyncImage and Icon come from the app's helper
 * package.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

class SingleArticleItem(
    val items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>
) {
    @Composable
    operator fun invoke(i: Int) {
        // Throws IndexOutOfBoundsException when i is outside 0 until items.size.
        val article = items[i]

        // Centered alignment places the play icon over the middle of the image.
        Box(
            modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = (when (article.type) {
                    // Type 1 uses videoImageURL alone and ignores cover.
                    1 -> {
                        article.videoImageURL
                    }

                    else -> {
                        // Every other type uses cover first and falls back to videoImageURL only
                        // when cover is null. For example, type 0 with a null cover shows the
                        // video image.
                        article.cover ?: article.videoImageURL
                    }
                }),
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(5.dp)
                    ),
                placeholder = ColorPainter(colorResource(R.color.grey_v4)),
                contentScale = ContentScale.FillHeight
            )
            // Only type 0 gets the overlay, so a type 1 tile shows its image with no play icon.
            if (article.type == 0) {
                Icon(
                    painter = painterResource(R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(
                            CircleShape
                        )
                        .border(
                            1.dp,
                            colorResource(R.color.transparency_white_90),
                            CircleShape
                        )
                        .background(Color.White)
                )
            }
        }
    }
}
