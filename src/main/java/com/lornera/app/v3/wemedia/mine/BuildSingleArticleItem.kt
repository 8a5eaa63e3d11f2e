/*
 * Renders one entry of a lazy list from a list of address models fixed at construction, picking
 * the entry by the index given at invoke time. Each entry is a full-height, centered box. It holds
 * an asynchronously loaded thumbnail with a rounded grey border. For entries whose type is 0, a
 * semi-transparent circular play icon is drawn on top of it. The caller must pass indices that
 * match the captured list.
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

internal class BuildSingleArticleItem(
    private val items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list's bounds throws IndexOutOfBoundsException from List.get.
        val item = items[index]

        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The expression parses as type 1 ? videoImageURL : (cover ?: videoImageURL). For type
            // 1, cover is ignored. For type 0 with a null cover, videoImageURL is used. The
            // placeholder shows until the image loads.
            AsyncImage(
                model = if (item.type == 1) item.videoImageURL else item.cover ?: item.videoImageURL,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.grey_v2),
                        shape = RoundedCornerShape(5.dp)
                    ),
                contentScale = ContentScale.FillHeight,
                placeholder = painterResource(R.drawable.nong)
            )

            // Only type 0 gets the overlay, so type 1 and any other value show just the image.
            if (item.type == 0) {
                Icon(
                    painterResource(R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.transparency_white_80),
                            CircleShape
                        )
                        .background(Color.White)
                )
            }
        }
    }
}
