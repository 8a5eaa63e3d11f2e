/*
 * Composable thumbnail tile for one video: it runs videoClick on tap, shows the cover image or
 * else an image loaded from the video url, shows red error labels, and draws a play icon on top.
 * The cover and video error flags are created inside the Box. Their setters are handed to the
 * onCoverState/onCoverResult and onVideoState/onVideoResult factories, and the label column in the
 * same Box reads the flags.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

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
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

private class VideoItemContent(
    private val context: Context,
    private val model: Company_video
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // The modifier chain is built first and passed into the Box through let. Clipping first
        // keeps the later border and background inside the rounded corners. A height of 60dp with
        // aspectRatio 16/9 gives a width of about 106.7dp. The click lambda is remembered, keyed
        // on context and model, so it is rebuilt only when one of them changes.
        Modifier
            .clip(RoundedCornerShape(5.dp))
            .height(60.dp)
            .aspectRatio(16f / 9)
            .border(1.dp, colorResource(id = R.color.grey_v2), shape = RoundedCornerShape(5.dp))
            .background(colorResource(id = R.color.grey_v2))
            .clickableNoRipple(onClick = remember(context, model) { videoClick(context, model) })
            .let {
                Box(modifier = it) {
                    // Each flag is remembered without keys, so it survives recomposition but is
                    // not reset if a different model reaches this same call site.
                    val (isVideoError, onVideoErrorChange) = remember {
                        mutableStateOf(false)
                    }

                    val (isCoverError, onCoverErrorChange) = remember {
                        mutableStateOf(false)
                    }

                    // Prefer the cover image; otherwise show a frame loaded from the video url.
                    if (model.info.cover.isNullOrEmpty().not()) {
                        // The cover takes precedence whenever it is non-empty, and Crop fills the
                        // whole tile.
                        AsyncImage(
                            model = model.info.cover,
                            contentScale = ContentScale.Crop,
                            alignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            onState = remember { onCoverState(onCoverErrorChange) },
                            onResult = remember { onCoverResult(onCoverErrorChange) },
                            placeholder = painterResource(id = R.drawable.nong_long_16v9),
                        )
                    } else if (model.info.url != null) {
                        // This branch is used only when the cover is null or empty and the url is
                        // non-null; Fit keeps the whole frame visible. With neither value, only
                        // the grey background and the play icon appear.
                        AsyncImage(
                            model = model.info.url,
                            contentScale = ContentScale.Fit,
                            placeholder = painterResource(id = R.drawable.nong_long_16v9),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            onState = remember { onVideoState(onVideoErrorChange) },
                            onResult = remember { onVideoResult(onVideoErrorChange) }
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        // Both labels can show at once, stacked 5dp apart and centred over the
                        // image. The cover label also requires a non-null cover.
                        if (model.info.cover != null && isCoverError) {
                            Text(text = "封面异常", color = colorResource(id = R.color.red))
                        }

                        if (isVideoError) {
                            Text(text = "视频异常", color = colorResource(id = R.color.red))
                        }
                    }

                    // The play icon is drawn last, so it sits above the image and the labels as a
                    // centred 30dp circle.
                    AsyncImage(
                        imageModel = R.drawable.play_start,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.transparency_50))
                            .size(30.dp)
                            .align(Alignment.Center)
                    )
                }
            }
    }
}
