/*
 * Draws one video tile as a composable callable object. The tile is a rounded 16:9 box that opens
 * the video when tapped. It shows the cover image or, if there is no cover, a preview loaded from
 * the video URL. Red labels appear when a load fails, and a round play icon sits on top. The two
 * error flags are remembered per tile, so they survive recomposition and are cleared each time
 * their loader starts.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.sys.Company_video

private class VideoItemContent(
    private val context: Context,
    private val model: Company_video,
) {
    @Composable
    operator fun invoke() {
        // The height is fixed at 60 dp and aspectRatio derives the width, about 106.7 dp (60 × 16
        // / 9).
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .height(60.dp)
                .aspectRatio(16f / 9f)
                .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(5.dp))
                .background(colorResource(R.color.grey_v2))
                .clickableNoRipple {
                    // Taps pass the context and video captured at construction to videoClick, with
                    // no ripple drawn.
                    videoClick(context, model)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the URL preview's callbacks set this flag. It stays false whenever a cover is
            // shown or the URL is null, because that loader is then not composed.
            var videoError by remember {
                mutableStateOf(false)
            }
            // Cleared when the cover load starts and set when it fails.
            var coverError by remember {
                mutableStateOf(false)
            }
            val cover = model.info.cover
            // An empty cover string counts as missing, so the tile falls back to the video URL.
            if (!cover.isNullOrEmpty()) {
                AsyncImage(
                    cover,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    contentAlignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.nong_long_16v9),
                    onStart = { coverError = false },
                    onError = { coverError = true },
                )
            } else {
                // Without a cover, load the preview from the video itself
                val url = model.info.url
                // With neither a cover nor a URL, no image is drawn, and the tile shows only its
                // grey background and the play icon. The preview uses Fit instead of Crop, so a
                // frame of another shape leaves grey bars.
                if (null != url) {
                    AsyncImage(
                        url,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        contentScale = ContentScale.Fit,
                        placeholder = painterResource(R.drawable.nong_long_16v9),
                        onStart = { videoError = false },
                        onError = { videoError = true },
                    )
                }
            }
            // The labels are centred in the box and stacked 5 dp apart when both appear.
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // coverError is only set by the cover loader, so this label appears only for tiles
                // with a cover that failed to load.
                if (null != model.info.cover && coverError) {
                    Text(
                        text = "封面异常",
                        color = colorResource(R.color.red)
                    )
                }
                if (videoError) {
                    Text(
                        text = "视频异常",
                        color = colorResource(R.color.red)
                    )
                }
            }
            // Drawn last so it sits above the image and the labels: a 30 dp circle on the
            // transparency_80 background, centred in the box.
            AsyncImage(
                R.drawable.play_start,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(R.color.transparency_80))
                    .size(30.dp)
                    .align(Alignment.Center),
            )
        }
    }
}
