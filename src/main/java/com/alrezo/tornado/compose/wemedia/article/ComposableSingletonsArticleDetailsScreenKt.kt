/*
 * Holds fixed composable lambdas for the article details screen as stored values, so each piece of
 * content is built once, when the object is first used, and the same instance is passed again on
 * every recomposition. None of them captures outside state: each reads only resources, literal
 * text and fixed sizes. The receiver type ties each one to the kind of slot it fills. Plain
 * lambdas are labels and icons, AnimatedVisibilityScope ones are animated content, LazyItemScope
 * ones are list items and the RowScope one is row content.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.Image

object `ComposableSingletons$ArticleDetailsScreenKt` {

  internal val `lambda$-1716131499`: @Composable () -> Unit = { Text("投诉") }
  /**
   * Report icon tinted black; widthIn sets only a 32dp minimum width, so the image may grow wider
   * but never narrower.
   */
  internal val `lambda$346899545`: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ic_outline_report_24),
      modifier = Modifier.widthIn(min = 32.dp),
      colorFilter = ColorFilter.tint(color = colorResource(id = R.color.black))
    )
  }
  /**
   * Runs as AnimatedVisibility content and gives UserInfoItem a white background with
   * isAnimatedBar = false.
   */
  internal val `lambda$1786983689`: @Composable AnimatedVisibilityScope.() -> Unit = {
    UserInfoItem(modifier = Modifier.background(Color.White), isAnimatedBar = false)
  }
  internal val `lambda$916864003`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
  }
  internal val `lambda$108866701`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.icon_more),
      modifier = Modifier.size(30.dp)
    )
  }
  internal val `lambda$909941839`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_add_comment_24),
      tint = colorResource(id = R.color.white))
  }
  /**
   * The two padding calls add up: 10dp on the start, end and top, and 15dp (10 + 5) at the bottom.
   */
  internal val `lambda$2003812688`: @Composable LazyItemScope.() -> Unit = {
    UserInfoItem(modifier = Modifier
      .padding(10.dp)
      .padding(bottom = 5.dp))
  }
  internal val `lambda$935613524`: @Composable LazyItemScope.() -> Unit = {
    QuickShareTo(modifier = Modifier.padding(horizontal = 10.dp))
  }
  /**
   * Full-width grey band, 20dp tall, placed as its own list item to separate the items around it.
   */
  internal val `lambda$668563733`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier
      .fillMaxWidth()
      .height(20.dp)
      .background(colorResource(id = R.color.grey_v2)))
  }
  /**
   * Full-width white space, 50dp tall, as a list item that leaves blank room in the list.
   */
  internal val `lambda$134464151`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier
      .fillMaxWidth()
      .height(50.dp)
      .background(colorResource(id = R.color.white)))
  }
  internal val `lambda$1211318314`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_outline_refresh_24),
      tint = colorResource(id = R.color.green_v5)
    )
  }
  /**
   * Empty content: fills a slot that needs a composable while drawing nothing.
   */
  internal val `lambda$1183995613`: @Composable () -> Unit = { }
  internal val `lambda$-1196649624`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_close_24),
      tint = colorResource(id = R.color.grey_v4),
    )
  }
  internal val `lambda$1593872642`: @Composable () -> Unit = {
    Text(text = "其他金额",
      color = colorResource(id = R.color.red))
  }
  /**
   * Same red as the other texts but at 30% opacity through copy(alpha = 0.3f), so the range reads
   * lighter than the full-red labels.
   */
  internal val `lambda$-1968919199`: @Composable () -> Unit = {
    Text(text = "1-1000",
      color = colorResource(id = R.color.red).copy(alpha = 0.3f))
  }
  internal val `lambda$-14382319`: @Composable () -> Unit = {
    Text(text = "¥",
      color = colorResource(id = R.color.red))
  }
  /**
   * The RowScope receiver lets this text sit directly in a row-based container; it has 10dp
   * padding on each side and 13sp text.
   */
  internal val `lambda$1073678061`: @Composable RowScope.() -> Unit = {
    Text(text = "购买", modifier = Modifier.padding(horizontal = 10.dp),
      color = colorResource(id = R.color.green_v2),
      fontSize = 13.sp)
  }
}
