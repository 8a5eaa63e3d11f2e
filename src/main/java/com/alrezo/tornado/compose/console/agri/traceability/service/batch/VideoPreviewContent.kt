/*
 * Draws a small rounded preview tile for a video, using the cover image if it is non-empty and
 * otherwise loading the video URL as an image. A failed load of either image sets its own
 * remembered flag, and each flag controls a red error label in the centre of the tile. The play
 * icon is drawn last, so it sits on top of the image and the labels.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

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
import com.alrezo.tornado.model.api.agri.sys.Company_video

@Composable
internal fun VideoPreviewContent(m: Company_video) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .height(60.dp)
            .aspectRatio(1.7777778f)
            .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(5.dp))
            .background(colorResource(R.color.grey_v2))
    ) {
        // Both flags are composition state, so a failed or successful load recomposes the tile and
        // shows or hides the matching label.
        var videoError by remember { mutableStateOf(false) }
        var coverError by remember { mutableStateOf(false) }
        // A null or empty cover falls through the elvis to the URL branch. With neither a cover
        // nor a URL, only the grey background and the play icon show.
        m.info.cover?.takeIf { it.isNotEmpty() }?.let { cover ->
            AsyncImage(
                cover,
                error = painterResource(R.drawable.nong_long_16v9),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2)),
                onError = { coverError = true },
                onSuccess = { coverError = false },
            )
        } ?: m.info.url?.let { url ->
            // Without a cover, the video URL itself is used as the preview image
            AsyncImage(
                url,
                error = painterResource(R.drawable.nong_long_16v9),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2)),
                onError = { videoError = true },
                onSuccess = { videoError = false },
            )
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // coverError can only become true in the cover branch, so an empty cover never shows
            // this label.
            if (m.info.cover != null && coverError) {
                Text(
                    "封面异常",
                    color = colorResource(R.color.red)
                )
            }
            // videoError is only set by the URL branch, so this label never appears while a
            // non-empty cover is shown.
            if (videoError) {
                Text(
                    "视频异常",
                    color = colorResource(R.color.red)
                )
            }
        }
        // Declared after the image and labels, so the Box draws it above them, centred.
        AsyncImage(
            R.drawable.play_start,
            Modifier
                .clip(CircleShape)
                .background(colorResource(R.color.transparency_80))
                .size(30.dp)
                .align(Alignment.Center)
        )
    }
}
