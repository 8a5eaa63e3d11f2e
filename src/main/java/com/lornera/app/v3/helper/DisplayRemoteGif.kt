package com.lornera.app.v3.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.R

/**
 * Shows a (possibly animated) image, such as a gif under res/raw, through the shared coil loader,
 * which decodes gifs frame by frame. Without a model it shows the back arrow.
 */
@Composable
fun DisplayRemoteGif(
    modifier: Modifier = Modifier,
    model: Any? = R.drawable.ic_baseline_arrow_back_ios_new_24,
) {
    // Passing singletonCoil here matches the wrapper's own default loader.
    AsyncImage(model = model, modifier = modifier, imageLoader = singletonCoil)
}
