/*
 * Holds fixed Compose content blocks for article management screens: a back-arrow icon, a thin
 * divider, a pull-to-refresh header, a grey "pending list" section header, and Chinese text labels
 * for dialog titles, bodies and buttons (cancel, edit, delete, list, take down, pin, appeal). Each
 * is a val, so its lambda is created once when the object is first used and the same instance is
 * then reused. None keeps state of its own; only the refresh header reads an argument.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * Static composable lambdas shared by the "my articles" screens
 * (navigation icon, dialog titles/texts and button labels).
 */
internal object `ComposableSingletons$XcMyArticlesKt` {
  /**
   * Passes the painter as the only argument, so size and tint come from the helper Icon's
   * defaults.
   */
  internal val `lambda$-1434966205`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  /**
   * The RowScope receiver matches the content slot of Material buttons, so this and the other
   * RowScope labels can be passed straight in as button content.
   */
  internal val `lambda$1899035763`: @Composable RowScope.() -> Unit = {
    Text(text = "发文章")
  }

  internal val `lambda$-1586199093`: @Composable () -> Unit = {
    Divider(thickness = 0.5.dp)
  }

  /**
   * The refresh state is forwarded unchanged, so the header's appearance follows whatever state
   * the caller passes in.
   */
  internal val `lambda$-177647424`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(it)
  }

  /**
   * The (Int) parameter fits the item content of a lazy list's items(count) call, but the index is
   * ignored, so every index draws the same header. The background comes before the padding, so the
   * grey band fills the 10dp side and 5dp top and bottom insets around the text; with the order
   * swapped, the grey would shrink to the text alone.
   */
  internal val `lambda$-171636552`: @Composable LazyItemScope.(Int) -> Unit = {
    Text(
        text = "待处理列表",
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2))
            .padding(horizontal = 10.dp, vertical = 5.dp)
    )
  }

  internal val `lambda$-824358653`: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  internal val `lambda$-1503654022`: @Composable RowScope.() -> Unit = {
    Text(text = "继续修改")
  }

  internal val `lambda$-1796860854`: @Composable () -> Unit = {
    Text(text = "温馨提示")
  }

  internal val `lambda$341979019`: @Composable () -> Unit = {
    Text(text = "文章修改后需要重新审核。")
  }

  internal val `lambda$2120493389`: @Composable RowScope.() -> Unit = {
    Text(text = "明白")
  }

  internal val `lambda$663350632`: @Composable RowScope.() -> Unit = {
    Text(text = "编辑")
  }

  internal val `lambda$476700658`: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  /**
   * Bold weight sets this delete label apart from the plain cancel label in the same confirmation
   * dialog.
   */
  internal val `lambda$1854916393`: @Composable RowScope.() -> Unit = {
    Text(text = "删除", fontWeight = FontWeight.Bold)
  }

  internal val `lambda$1651511289`: @Composable () -> Unit = {
    Text(text = "删除文章后无法恢复！")
  }

  internal val `lambda$1347653754`: @Composable () -> Unit = {
    Text(text = "请三思后再确认。")
  }

  /**
   * colorResource is read at composition time, so the green follows the current resource
   * configuration.
   */
  internal val `lambda$-850687405`: @Composable RowScope.() -> Unit = {
    Text(text = "编辑", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$-2032446340`: @Composable RowScope.() -> Unit = {
    Text(text = "删除", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$-1419597711`: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  /**
   * These labels pair with the relist title and body below, which say relisting needs no review.
   */
  internal val `lambda$-1561669016`: @Composable RowScope.() -> Unit = {
    Text(text = "确认上架")
  }

  internal val `lambda$213303096`: @Composable () -> Unit = {
    Text(text = "文章重新上架")
  }

  internal val `lambda$2130678521`: @Composable () -> Unit = {
    Text(text = "文章重新上架不需要审核，点击确认马上上架展示。")
  }

  internal val `lambda$1899828042`: @Composable RowScope.() -> Unit = {
    Text(text = "上架", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$100857651`: @Composable RowScope.() -> Unit = {
    Text(text = "编辑", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$-703557614`: @Composable RowScope.() -> Unit = {
    Text(text = "删除", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$740958834`: @Composable RowScope.() -> Unit = {
    Text(text = "明白")
  }

  internal val `lambda$-1921107655`: @Composable () -> Unit = {
    Text(text = "申诉处理中")
  }

  /**
   * Tells the user the appeal was received and that the result will show on this page or in system
   * messages.
   */
  internal val `lambda$-3732230`: @Composable () -> Unit = {
    Text(text = "你对文章的申诉我们已经收到，平台会尽快处理，处理结果请继续关注此页面或系统消息。")
  }

  internal val `lambda$-841000805`: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  internal val `lambda$455466931`: @Composable () -> Unit = {
    Text(text = "提交申诉")
  }

  internal val `lambda$-2033553100`: @Composable RowScope.() -> Unit = {
    Text(text = "编辑", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$1456998931`: @Composable RowScope.() -> Unit = {
    Text(text = "删除", color = colorResource(R.color.green_v5))
  }

  /**
   * The pin label uses the same green as the edit and delete actions.
   */
  internal val `lambda$-663543705`: @Composable RowScope.() -> Unit = {
    Text(text = "置顶", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$1558208802`: @Composable RowScope.() -> Unit = {
    Text(text = "编辑", color = colorResource(R.color.green_v5))
  }

  internal val `lambda$1507576946`: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  /**
   * Plain take-down label for the dialog's confirm button; the green version further down is a
   * separate value.
   */
  internal val `lambda$-1611750743`: @Composable RowScope.() -> Unit = {
    Text(text = "下架")
  }

  internal val `lambda$-1633797255`: @Composable () -> Unit = {
    Text(text = "文章暂时下架")
  }

  /**
   * Says a taken-down article moves to the "taken down" list and can be relisted at any time
   * without review, as long as it was not edited.
   */
  internal val `lambda$2073707770`: @Composable () -> Unit = {
    Text(text = "文章暂时下架后陈列在“已下架”中，你随时可以操作重新上架，且不需要审核（未修改的前提下）。")
  }

  internal val `lambda$-1722468597`: @Composable RowScope.() -> Unit = {
    Text(text = "下架", color = colorResource(R.color.green_v5))
  }
}
