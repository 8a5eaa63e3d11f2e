/*
 * Holds shared composable lambdas of fixed text and icon content: button labels, messages about an
 * unsaved sort order, a '草稿已保存' notice, action icons and labels for delete, sort, retry upload,
 * cover and background music, and a circled check badge. Each val is built once with the object,
 * and the same instance is handed to every caller. Colors and painters are resolved inside each
 * lambda body, so they are read at composition time, not when the object is created. Several
 * entries repeat identical content as separate instances.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

@Suppress("ktlint:standard:chain-method-continuation","ktlint:standard:function-naming")
public object `ComposableSingletons$ArticleReleaseScreenKt` {
  /**
   * The RowScope receiver matches a Material button's content slot; '不保存' (don't save) sets
   * black_v1 instead of the button's default content color.
   */
  internal val `lambda$-1334500937`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "不保存",
        color = colorResource(id = R.color.black_v1)
    )
  }

  internal val `lambda$-1365515922`: @Composable() (RowScope.() -> Unit) = {
    Text(text = "我再看看")
  }

  /**
   * '排序还未保存' (sort order not saved yet) uses the Material 3 Text, so its default style comes from
   * the Material 3 theme.
   */
  internal val `lambda$2116031561`: @Composable() () -> Unit = {
      androidx.compose.material3.Text(text = "排序还未保存")
  }

  internal val `lambda$1602427565`: @Composable() () -> Unit = {
      androidx.compose.material3.Text(text = "确认退出而不保存排序吗？")
  }

  /**
   * SelectionContainer lets the user select and copy the message. The sibling val is read when
   * this lambda runs, after the object is fully initialized, so declaration order does not matter.
   */
  internal val `lambda$420008202`: @Composable() () -> Unit = {
      SelectionContainer {
        `lambda$1602427565`()
      }
  }

  internal val `lambda$880804059`: @Composable() () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_outline_help_24),
          tint = colorResource(id = R.color.green_v5)
      )
  }

  internal val `lambda$-1736590306`: @Composable() () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
      )
  }

  /**
   * Content for AnimatedVisibility; '草稿已保存' (draft saved) sets lineHeight equal to fontSize, 12sp
   * each, so the line box is no taller than the text.
   */
  internal val `lambda$-1791455587`: @Composable() AnimatedVisibilityScope.() -> Unit = {
      Text(
      text = "草稿已保存",
      color = colorResource(id = R.color.grey_v3),
      fontSize = 12.sp,
      lineHeight = 12.sp
      ) }

  internal val `lambda$-861710253`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "取消",
        color = colorResource(id = R.color.grey_v1)
    )
  }

  /**
   * This and the music, shopping-cart and keyboard-hide icons pass no tint, so each relies on the
   * Icon helper's default.
   */
  internal val `lambda$-905879484`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(id = R.drawable.ic_baseline_image_24)
              )
  }

  internal val `lambda$1695531643`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(id = R.drawable.ic_baseline_music_note_24)
              )
  }

  internal val `lambda$1746216636`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.icon_v3_shopping_cart_un
                      )
                      )
  }

  internal val `lambda$898205468`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_baseline_keyboard_hide_24
                      )
                      )
  }

  /**
   * With a white tint, the check shows only against a non-white surface.
   */
  internal val `lambda$1272229458`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(id = R.drawable.ic_baseline_check_24),
              tint = colorResource(id = R.color.white)
              )
  }

  /**
   * '购买' (buy) carries its own 10dp horizontal padding, so its content is 20dp wider than the 13sp
   * text alone.
   */
  internal val `lambda$-1253631525`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "购买",
        modifier = Modifier.padding(horizontal = 10.dp),
        color = colorResource(id = R.color.green_v2),
        fontSize = 13.sp
    )
  }

  /**
   * '排序' (sort); identical text is declared again further down as a separate instance.
   */
  internal val `lambda$-66794133`: @Composable() () -> Unit =
      {
      Text(text = "排序")
  }

  internal val `lambda$-29798930`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(id = R.drawable.ic_outline_sort_24)
              )
  }

  /**
   * Red '删除' (delete) text paired with the red-tinted delete icon below; the same pair appears
   * twice more as independent instances.
   */
  internal val `lambda$1311271586`: @Composable() () -> Unit = {
    Text(
        text = "删除",
        color = colorResource(id = R.color.red_error)
    )
  }

  internal val `lambda$-1791043995`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_baseline_delete_outline_24
                      ),
              tint = colorResource(id = R.color.red_error)
              )
  }

  /**
   * '请输入标题（必填）' (enter a title, required) takes headlineSmall from the Material 3 theme but
   * renders through the Material Text, which accepts any TextStyle.
   */
  internal val `lambda$-581232648`: @Composable() () -> Unit =
      {
      Text(
              text = "请输入标题（必填）",
              style = MaterialTheme.typography.headlineSmall
              )
  }

  /**
   * '更换背景音乐' (change background music) adds 10dp of space after the text.
   */
  internal val `lambda$-455192085`: @Composable() () -> Unit =
      {
      Text(
              text = "更换背景音乐",
              modifier = Modifier.padding(end = 10.dp)
              )
  }

  internal val `lambda$-418196882`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_outline_autorenew_24
                      )
                      )
  }

  /**
   * '修改封面' (change cover) uses the same 10dp end padding as the music label.
   */
  internal val `lambda$922873634`: @Composable() () -> Unit =
      {
      Text(
              text = "修改封面",
              modifier = Modifier.padding(end = 10.dp)
              )
  }

  internal val `lambda$2115525349`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(id = R.drawable.ic_outline_photo_24)
              )
  }

  internal val `lambda$-1312171165`: @Composable() () -> Unit =
      {
      Text(
              text = "删除",
              color = colorResource(id = R.color.red_error)
              )
  }

  internal val `lambda$-119519450`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_baseline_delete_outline_24
                      ),
              tint = colorResource(id = R.color.red_error)
              )
  }

  internal val `lambda$1278756481`: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "ok",
        color = colorResource(id = R.color.black_v1)
    )
  }

  internal val `lambda$880560303`: @Composable() () -> Unit =
      {
      androidx.compose.material3.Text(text = "信息")
  }

  internal val `lambda$-1555580817`: @Composable() () -> Unit =
      {
      Text(text = "排序")
  }

  internal val `lambda$29140530`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_outline_sort_24
                      )
                      )
  }

  internal val `lambda$-1077778711`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_outline_autorenew_24
                      )
                      )
  }

  /**
   * '重试上传' (retry upload), paired with the upload icon that follows.
   */
  internal val `lambda$-227557110`: @Composable() () -> Unit =
      {
      Text(text = "重试上传")
  }

  internal val `lambda$-208365811`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_outline_upload_24
                      )
                      )
  }

  internal val `lambda$487134183`: @Composable() () -> Unit =
      {
      Text(
              text = "删除",
              color = colorResource(id = R.color.red_error)
              )
  }

  internal val `lambda$-1309041430`: @Composable() () -> Unit =
      {
      Icon(
              painter = painterResource(
                      id = R.drawable.ic_baseline_delete_outline_24
                      ),
              tint = colorResource(id = R.color.red_error)
              )
  }

  /**
   * Circled check badge for AnimatedVisibility. Modifier order matters. The shadow clips to the
   * circle first. The border draws a 1dp green ring over everything inside it, and the background
   * fills the circle white beneath the glyph. Padding comes last, so it insets only the glyph: a
   * glyph of size s sits in a circle s + 6dp wide. Placing padding before background would leave a
   * 3dp unfilled band inside the border.
   */
  internal val `lambda$-980728706`: @Composable() AnimatedVisibilityScope.() -> Unit = {
      Icon(
      painter = painterResource(id = R.drawable.ic_baseline_check_24),
              modifier = Modifier.shadow(
                      elevation = 2.dp, shape = CircleShape
                      , clip = true
                      )
              .border(
                      width = 1.dp,
              color = colorResource(id = R.color.green_v5),
              shape = CircleShape
              )
              .background(
                      color = colorResource(id = R.color.white)
                      , shape = CircleShape
                      )
              .padding(all = 3.dp),
              tint = colorResource(id = R.color.green_v5)
              ) }
}
