/*
 * Holds fixed composable lambdas for the unit edit screen's slots: the back and delete icons,
 * button labels, input placeholders and the captions of the category sheet. Each field is built
 * once, when the object is first used, so a caller passing these fields as slot arguments hands
 * over the same lambda instance on every recomposition. Lambdas typed RowScope.() -> Unit suit
 * slots whose content is laid out in a row, such as button content; the rest fit plain slots such
 * as icons, placeholders and labels.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object ComposableSingletonsCommonUnitEditScreen {

  @JvmField
  val backIcon: @Composable (() -> Unit) = {
    Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  /**
   * Red label for the button that confirms deletion; the cancel label below it uses black_v1.
   */
  @JvmField
  val confirmDeleteText: @Composable (RowScope.() -> Unit) = {
    Text(text = "确认删除", color = colorResource(R.color.red))
  }

  @JvmField
  val cancelTextButton: @Composable (RowScope.() -> Unit) = {
    Text(text = "取消", color = colorResource(R.color.black_v1))
  }

  /**
   * The delete icon uses the same red tint as the confirm-delete label.
   */
  @JvmField
  val deleteIcon: @Composable (() -> Unit) = {
    Icon(
      painterResource(id = R.drawable.ic_baseline_delete_outline_24),
      tint = colorResource(R.color.red)
    )
  }

  @JvmField
  val saveText: @Composable (RowScope.() -> Unit) = {
    Text(text = "保存")
  }

  @JvmField
  val selectCategoryHint: @Composable (() -> Unit) = {
    Text(text = "请选择分类")
  }

  @JvmField
  val inputHint1: @Composable (() -> Unit) = {
    Text(text = "请输入")
  }

  /**
   * inputHint1 to inputHint3 render identical text but are separate instances.
   */
  @JvmField
  val inputHint2: @Composable (() -> Unit) = {
    Text(text = "请输入")
  }

  @JvmField
  val inputHint3: @Composable (() -> Unit) = {
    Text(text = "请输入")
  }

  @JvmField
  val cancelTextButtonInSheet: @Composable (RowScope.() -> Unit) = {
    Text(text = "取消")
  }

  @JvmField
  val addText: @Composable (RowScope.() -> Unit) = {
    Text(text = "添加", fontWeight = FontWeight.Bold)
  }

  @JvmField
  val addCustomCategoryText: @Composable (() -> Unit) = {
    Text(text = "添加自定义分类")
  }

  @JvmField
  val selectCategoryLabel: @Composable (() -> Unit) = {
    Text(text = "选择分类", fontSize = 16.sp, maxLines = 1)
  }

  @JvmField
  val closeIcon: @Composable (() -> Unit) = {
    Icon(painterResource(id = R.drawable.ic_baseline_close_24))
  }

  /**
   * Draws nothing; fits any slot that requires a lambda but should show no content.
   */
  @JvmField
  val emptyContent: @Composable (() -> Unit) = {}

  @JvmField
  val addCustomCategoryButtonText: @Composable (RowScope.() -> Unit) = {
    Text(text = "添加自定义分类")
  }
}
