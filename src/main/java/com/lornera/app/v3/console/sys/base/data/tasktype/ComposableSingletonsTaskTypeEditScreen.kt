/*
 * Supplies fixed composable slot contents: a back-arrow icon, "请输入" (please enter) and "请选择"
 * (please select) placeholder texts, a save label, a red delete icon, and cancel and
 * confirm-delete labels. Each val is built once, on first access to the object, and holds no
 * state, so callers reuse one lambda instance.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsTaskTypeEditScreen {
  internal val lambda260105150:@Composable() () -> Unit = @Composable {
Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
  )
  }
  internal val lambdaMinus2071141316: @Composable () -> Unit = {
      Text(
          text = "请输入",
      )
  }
  internal val lambdaMinus1793570502: @Composable () -> Unit = {
      Text(
          text = "请输入",
      )
  }
  internal val lambda236732105: @Composable () -> Unit = {
      Text(
          text = "请选择",
      )
  }
  internal val lambdaMinus772738943: @Composable () -> Unit = {
      Text(
          text = "请选择",
      )
  }
  /**
   * The RowScope receiver matches row-based content slots such as a Material3 button's content;
   * the cancel and confirm-delete labels below use it too.
   */
  internal val lambdaMinus598701988: @Composable RowScope.() -> Unit = {
      Text(
          text = "保存",
      )
  }
  internal val lambdaMinus1750512266: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
          tint = colorResource(id = R.color.red),
      )
  }
  internal val lambdaMinus1187539709: @Composable RowScope.() -> Unit = {
      Text(
          text = "取消",
          color = colorResource(id = R.color.black_v1),
      )
  }
  /**
   * Red here pairs with the red delete icon, while the cancel label uses black_v1.
   */
  internal val lambda931527863: @Composable RowScope.() -> Unit = {
      Text(
          text = "确认删除",
          color = colorResource(id = R.color.red),
      )
  }
}
