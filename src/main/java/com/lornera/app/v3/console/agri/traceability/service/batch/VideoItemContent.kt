/*
 * Draws a fixed-size preview tile for one video: a cover image when a non-empty cover exists,
 * otherwise an image loaded from the video url, then centred red warnings and a play badge on top.
 * Two remembered flags, one per source, are handed to the loaders' listener objects and read back
 * to decide which warning lines appear.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

/**
 * 视频预览视图。
 * <p>
 * 有封面时显示封面，否则加载视频地址，并在加载失败时提示异常。
 */
internal class VideoItemContent(
    private val m: Company_video
) {

    @Composable
    operator fun invoke() {
        // Flags are remembered per composition slot, so they survive recomposition of this tile.
        val videoError = remember {
            mutableStateOf(false)
        }
        val coverError = remember {
            mutableStateOf(false)
        }
        // An empty cover string counts as missing, so the tile falls back to the url.
        val cover = m.info.cover?.takeIf {
            it.isNotEmpty()
        }
        // Height is fixed at 60dp and width follows the ratio, about 106.7dp. Clipping first keeps
        // images inside the rounded corners, and the grey fill shows when no source exists.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(5.dp)).height(60.dp).aspectRatio(1.7777778f)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.grey_v2),
                    shape = RoundedCornerShape(5.dp)
                ).background(colorResource(id = R.color.grey_v2)),
            contentAlignment = Alignment.TopStart
        ) {
            // The cover is cropped to fill the tile, while the url branch below uses Fit so the
            // whole frame stays visible over the grey background.
            if (null != cover) {
                AsyncImage(model = cover,
                           modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_v2)),
                           placeholder = painterResource(R.drawable.nong_long_16v9),
                           onState = remember { OnCoverStateListener(coverError) },
                           onResult = remember { OnCoverResultListener(coverError) },
                           alignment = Alignment.Center,
                           contentScale = ContentScale.Crop)
            } else if (null != m.info.url) {
                AsyncImage(model = m.info.url ?: "",
                           modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_v2)),
                           placeholder = painterResource(R.drawable.nong_long_16v9),
                           contentScale = ContentScale.Fit,
                           onState = remember { OnUrlStateListener(videoError) },
                           onResult = remember { OnUrlResultListener(videoError) })
            }
            // Warnings stack in the centre with 5dp between lines.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The cover warning needs both a cover field and its failure flag.
                if (null != m.info.cover && coverError.value) {
                    Text(text = "封面异常", color = colorResource(id = R.color.red))
                }
                if (videoError.value) {
                    Text(text = "视频异常", color = colorResource(id = R.color.red))
                }
            }
            // Drawn last in the Box, so the 30dp round play badge sits above the image and any
            // warning text.
            AsyncImage(model = R.drawable.play_start,
                       modifier = Modifier.clip(CircleShape).background(colorResource(R.color.transparency_50)).size(30.dp).align(Alignment.Center))
        }
    }
}
