/*
 * Holds shared composable lambdas of fixed labels: '点错了' (tapped by mistake) and '确认' (confirm)
 * button labels, a '确认删除草稿？' title, a '删除后无法恢复' message, a red '删除' and '编辑'. Each is a val of an
 * object, so one instance serves every caller across recompositions.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$ArticleDraftScreenKt` {
  /**
   * colorResource runs inside the lambda, so the color is looked up during each composition and
   * follows the current configuration.
   */
  internal val `lambda$-939170693`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "点错了",
        color = colorResource(id = R.color.black_v1)
    )
  }

  internal val `lambda$-725353550`: @Composable() (RowScope.() -> Unit) = {
    Text(text = "确认")
  }

  internal val `lambda$-398350323`: @Composable() () -> Unit = {
      androidx.compose.material3.Text(text = "确认删除草稿？")
  }

  internal val `lambda$1748216142`: @Composable() () -> Unit = {
      androidx.compose.material3.Text(text = "删除后无法恢复")
  }

  internal val `lambda$282007299`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "删除",
        color = colorResource(id = R.color.red_error)
    )
  }

  internal val `lambda$1309878174`: @Composable() (RowScope.() -> Unit) = {
    Text(text = "编辑")
  }
}
