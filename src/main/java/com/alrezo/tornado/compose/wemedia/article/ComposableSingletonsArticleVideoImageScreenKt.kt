/*
 * Holds fixed composable lambdas for the article video and image screen. They are created once
 * with the object and reused on every recomposition, since none captures outside state. Several
 * repeat labels and icons of the details screen as separate instances. Two take an
 * AnimatedVisibilityScope receiver for animated overlays.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.Image
import com.alrezo.tornado.databinding.EnDownloadViewLayoutBinding

object `ComposableSingletons$ArticleVideoImageScreenKt` {

  /**
   * Inflates EnDownloadViewLayoutBinding into the composition; the update block runs after
   * inflation, so loading.start() is called once the binding's views exist.
   */
  internal val `lambda$99062598`: @Composable AnimatedVisibilityScope.() -> Unit = {
    AndroidViewBinding(EnDownloadViewLayoutBinding::inflate,
      update = {
        loading.start()
      }
    )
  }
  /**
   * size comes before alpha, so the 70dp white play icon is drawn at 75% opacity.
   */
  internal val `lambda$-30808195`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
      modifier = Modifier
        .size(70.dp)
        .alpha(0.75f),
      tint = Color.White)
  }
  internal val `lambda$-972985499`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_cancel_24),
      tint = colorResource(id = R.color.grey_v4))
  }
  internal val `lambda$-601034485`: @Composable () -> Unit = {
    Text(text = "其他金额",
      color = colorResource(id = R.color.red))
  }
  /**
   * Red at 30% alpha, lighter than the full-red texts defined in this object.
   */
  internal val `lambda$-544221044`: @Composable () -> Unit = {
    Text(text = "1-1000",
      color = colorResource(id = R.color.red).copy(alpha = 0.3f))
  }
  internal val `lambda$2082549980`: @Composable () -> Unit = {
    Text(text = "¥",
      color = colorResource(id = R.color.red))
  }
  internal val `lambda$-115036821`: @Composable () -> Unit = { Text("投诉") }
  /**
   * Black-tinted report icon; only a 32dp minimum width is set, with no maximum.
   */
  internal val `lambda$-2003026457`: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.ic_outline_report_24),
      modifier = Modifier.widthIn(min = 32.dp),
      colorFilter = ColorFilter.tint(colorResource(id = R.color.black)),
    )
  }
  internal val `lambda$-1509027659`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
  }
  /**
   * More icon, fixed at 30dp square.
   */
  internal val `lambda$1734805823`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.icon_more),
      modifier = Modifier.size(30.dp)
    )
  }
}
