/*
 * Draws a trace base's image from model.info.imageUrl as a 48 dp circular avatar, using the same
 * drawable while loading and on failure.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

internal class TraceBaseImage(
    private val model: Trace_base
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Height 48 dp with aspectRatio 1f gives a 48 by 48 box, so the circle clip yields a full
        // circle; Crop fills that box and trims the image's overflow.
        AsyncImage(
            model = model.info.imageUrl,
            modifier = Modifier
                .clip(CircleShape)
                .height(48.dp)
                .aspectRatio(1f),
            placeholder = painterResource(R.drawable.nong),
            error = painterResource(R.drawable.nong),
            contentScale = ContentScale.Crop
        )
    }
}
