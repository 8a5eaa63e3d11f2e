/*
 * Holds fixed composable lambdas for the article report screen: button labels, a title, icons,
 * section headers, a description prompt, and slots showing ReportInfo and UploadButton. Each is a
 * val built once that captures no outside state, so every use passes the same instance. Each
 * receiver type (row, lazy list, grid, animated visibility) decides which kind of slot the lambda
 * can fill.
 */
package com.lornera.app.v3.wemedia.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Shared, capture-free composable lambdas used by the article report screen.
 */
object `ComposableSingletons$ArticleReportScreenKt` {

  /**
   * The RowScope receiver lets this fill a row-style content slot such as a button's; the label
   * reads "confirm".
   */
  internal val `lambda$-1333222014`: @Composable RowScope.() -> Unit = {
    Text(
        text = "确定"
    )
  }

  internal val `lambda$852636422`: @Composable () -> Unit = {
    Text(
        text = "举报"
    )
  }

  /**
   * Only a painter is given, so tint and sizing come from the helper Icon.
   */
  internal val `lambda$-1237912924`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
  }

  internal val `lambda$-700345255`: @Composable RowScope.() -> Unit = {
    Text(
        text = "提交"
    )
  }

  /**
   * Shown inside an animated-visibility block, with ReportInfo taking the whole available space.
   */
  internal val `lambda$-1895980783`: @Composable AnimatedVisibilityScope.() -> Unit = {
    ReportInfo(
        modifier = Modifier.fillMaxSize()
    )
  }

  /**
   * Full-width white band with 10dp padding, used as a header item in a lazy list.
   */
  internal val `lambda$1135222516`: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "举报内容",
        modifier = Modifier.fillMaxWidth()
            .background(color = colorResource(id = R.color.white))
            .padding(all = 10.dp),
        color = colorResource(id = R.color.grey_v3),
        fontSize = 12.sp
    )
  }

  /**
   * Line height equal to font size keeps this 14sp prompt compact.
   */
  internal val `lambda$287153627`: @Composable () -> Unit = {
    Text(
        text = "请输入举报描述",
        fontSize = 14.sp,
        lineHeight = 14.sp,
    )
  }

  /**
   * Puts the upload button in a cell of the image grid.
   */
  internal val `lambda$-661725453`: @Composable LazyGridItemScope.() -> Unit = {
    UploadButton()
  }

  /**
   * Modifier order matters: 24dp size, then a clipped circular shadow, then a white disc, then 1dp
   * padding that insets the red icon inside that disc.
   */
  internal val `lambda$-1967368140`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_remove_circle_outline_24),
        modifier = Modifier.size(size = 24.dp)
            .shadow(elevation = 2.dp, shape = CircleShape, clip = true)
            .background(
                color = colorResource(id = R.color.white),
                shape = CircleShape,
            )
            .padding(all = 1.dp),
        tint = colorResource(id = R.color.red_error),
    )
  }

  /**
   * Grey 12sp header asking the user to choose a reason.
   */
  internal val `lambda$1936395346`: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "请选择举报原因",
        modifier = Modifier.padding(all = 10.dp),
        color = colorResource(id = R.color.grey_v3),
        fontSize = 12.sp
    )
  }

  internal val `lambda$-1937145643`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_arrow_forward_ios_24),
        tint = colorResource(id = R.color.grey_v3),
    )
  }
}
