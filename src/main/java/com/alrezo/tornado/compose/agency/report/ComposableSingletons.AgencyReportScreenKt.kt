/*
 * Holds ready-made composable lambdas for an agency report screen as fields of a singleton object,
 * each built once and reused. Besides a bold label, a title, and a pull-to-refresh header and
 * footer, it supplies two styled texts for row slots. It also supplies three entry rows, each made
 * of a text, a 30 dp image loaded from a remote address and a right-arrow icon, held as separate
 * fields so the screen can place them in its own row layout.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$AgencyReportScreenKt` {
   /**
    * Same bold label as the other screens, usable in any slot whose content is a row.
    */
   internal val `lambda$1222419885`: @Composable() RowScope.() -> Unit = @Composable {
       val text = "确认"
       val fontWeight = FontWeight.Bold

       Text(
          text = text,
          modifier = Modifier,
          fontWeight = fontWeight
       )
   }

   internal val `lambda$_1976520510`: @Composable() () -> Unit = @Composable {
       val text = "代理商报表"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   /**
    * The refresh state comes from the caller and is passed unchanged to the library's classic
    * header.
    */
   internal val `lambda$508771733`: @Composable() (UltraSwipeRefreshState) -> Unit = @Composable { it: UltraSwipeRefreshState ->
       ClassicRefreshHeader(
          state = it
       )
   }

   /**
    * The refresh state is taken but not used; the footer is always drawn with a plain Modifier and
    * false.
    */
   internal val `lambda$559456726`: @Composable() (UltraSwipeRefreshState) -> Unit = @Composable { it: UltraSwipeRefreshState ->
       DefaultNoMoreRefreshFooter(Modifier, false)
   }

   /**
    * White text with 20 dp of space on the left and right, intended for a row slot with a colored
    * background.
    */
   internal val `lambda$_1769371608`: @Composable() RowScope.() -> Unit = @Composable {
      val text = "提现"
      val color = colorResource(R.color.white)
      val modifier = Modifier
          .padding(horizontal=20.0.dp)

      Text(
          text = text,
          modifier = modifier,
          color = color
      )
   }

   /**
    * Smaller 13 sp green text with 5 dp of horizontal padding, so it sits as a link-style text
    * inside a row.
    */
   internal val `lambda$1626103345`: @Composable() RowScope.() -> Unit = @Composable {
       val text = "余额明细 >"
       val color = colorResource(R.color.green_v5)

       val fontSize = 13.sp

       val modifier = Modifier
           .padding(horizontal=5.0.dp)

       Text(
           text = text,
           modifier = modifier,
           fontSize = fontSize,
           color = color
       )
   }

   /**
    * This is the first of three entry rows, and each row uses a title, an image and an arrow
    * defined one after another in that order.
    */
   internal val `lambda$511076329`: @Composable() () -> Unit = @Composable {
       val text = "佣金订单明细"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   internal val `lambda$1851690597`: @Composable() () -> Unit = @Composable {
       val model = "https://images.shop.example/order_img.png"
       // size sets width and height together, so the remote image is drawn in a 30 by 30 dp
       // square.
       val modifier = Modifier.size(30.0.dp)

       AsyncImage(
          model = model,
          modifier = modifier
       )
   }

   internal val `lambda$_2108123132`: @Composable() () -> Unit = @Composable {
       // The same arrow drawable is loaded in three separate fields, one for each entry row.
       val painter: Painter = painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)

       Icon(
          painter = painter
       )
   }

   /**
    * This is the title of the second entry row.
    */
   internal val `lambda$1484172562`: @Composable() () -> Unit = @Composable {
       val text = "拉新明细"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   /**
    * Same 30 dp square as the first row; only the image address is different.
    */
   internal val `lambda$1324295310`: @Composable() () -> Unit = @Composable {
       val model = "https://images.shop.example/invite_new.png"
       val modifier = Modifier.size(30.0.dp)

       AsyncImage(
          model = model,
          modifier = modifier
       )
   }

   internal val `lambda$1284325997`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)

       Icon(
          painter = painter
       )
   }

   /**
    * This is the title of the third entry row.
    */
   internal val `lambda$1391618289`: @Composable() () -> Unit = @Composable {
       val text = "二级代理明细"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   internal val `lambda$1231741037`: @Composable() () -> Unit = @Composable {
       // Same 30 dp square as the other rows; only the image address is different.
       val model = "https://images.shop.example/mine_sub_agency.png"
       val modifier = Modifier.size(30.0.dp)

       AsyncImage(
          model = model,
          modifier = modifier
       )
   }

   /**
    * This is the trailing arrow of the third row and uses the same drawable as the other two
    * arrows.
    */
   internal val `lambda$1191771724`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)

       Icon(
          painter = painter
       )
   }
}
