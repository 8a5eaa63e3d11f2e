/*
 * Shows a Trace_base item's image from info.imageUrl, loaded asynchronously and cropped to fill a
 * circle, with the same drawable shown while loading and on failure.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.api.agri.trace.Trace_base

@Composable
private fun TraceBaseImageContent(model: Trace_base) {
    // height(48dp) with aspectRatio(1f) gives a 48 by 48 dp box, so CircleShape clips to a true
    // circle rather than an oval.
    AsyncImage(
        model = model.info.imageUrl,
        placeholder = painterResource(R.drawable.nong),
        error = painterResource(R.drawable.nong),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .clip(CircleShape)
            .height(48.dp)
            .aspectRatio(1f)
    )
}
