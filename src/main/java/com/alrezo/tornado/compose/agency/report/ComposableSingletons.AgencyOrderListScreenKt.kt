/*
 * Holds ready-made composable lambdas for an order-list screen as fields of a singleton object,
 * built once and reused wherever the screen fills a slot. They include a bold row-slot label, a
 * title, close, back and help icons, and two lambdas with empty bodies that fill a slot with
 * nothing. There is also a full-screen grey layer meant for an animated-visibility block, and a
 * pull-to-refresh header that draws whatever refresh state it is given.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.clickableNoRipple

internal object `ComposableSingletons$AgencyOrderListScreenKt` {
   /**
    * Same bold label as the other screens, usable in any slot whose content is a row.
    */
   internal val `lambda$1434403422`: @Composable() RowScope.() -> Unit = @Composable {
       val text = "确认"
       val fontWeight = FontWeight.Bold

       Text(
          text = text,
          modifier = Modifier,
          fontWeight = fontWeight
       )
   }

   internal val `lambda$_947182857`: @Composable() () -> Unit = @Composable {
       val text = "名词解释"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   internal val `lambda$_702655122`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_baseline_close_24)
       // The close icon is the only icon here with a grey tint; the back and help icons use the
       // Icon helper's default.
       val tint: Color = colorResource(R.color.grey)

       Icon(
          painter = painter,
          tint = tint
       )
   }

   internal val `lambda$_1705249265`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)

       Icon(
          painter = painter
       )
   }

   internal val `lambda$724154329`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_outline_help_24)

       Icon(
          painter = painter
       )
   }

   /**
    * The body is empty, so passing this lambda to a slot leaves that slot blank.
    */
   internal val `lambda$_1938972228`: @Composable() () -> Unit = @Composable {
   }

   /**
    * The AnimatedVisibilityScope receiver lets this lambda be used directly as AnimatedVisibility
    * content, so the grey layer appears and disappears with that block's animation.
    */
   internal val `lambda$_128859815`: @Composable() AnimatedVisibilityScope.() -> Unit = @Composable {
       // Remembered so the same empty handler is kept across recompositions and handed to
       // clickableNoRipple each time.
       val onClick = remember { {} }

       // The click handler comes first, then the box is stretched to the full size available and
       // filled with grey.
       val modifier = Modifier
          .clickableNoRipple(onClick = onClick)
          .fillMaxSize()
          .background(color = colorResource(id = R.color.grey_v2))
       Box(
          modifier = modifier
       )
   }

   internal val `lambda$749508602`: @Composable() () -> Unit = @Composable {
   }

   /**
    * The refresh state comes from the caller and is passed unchanged to the library's classic
    * header.
    */
   internal val `lambda$1141264942`: @Composable() (UltraSwipeRefreshState) -> Unit = @Composable { state: UltraSwipeRefreshState ->
       ClassicRefreshHeader(
          state = state
       )
   }
}
