/*
 * Holds ready-made composable lambdas for a sub-agency screen as fields of a singleton object,
 * created once and reused. They are a bold label for a row slot, a back-arrow icon, a help icon
 * and a pull-to-refresh header. The header draws whatever refresh state the caller passes in.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$AgencySubAgencyScreenKt` {
   /**
    * Same bold label as the other screens, usable in any slot whose content is a row.
    */
   internal val `lambda$621608005`: @Composable() RowScope.() -> Unit = @Composable {
       val text = "确认"
       val fontWeight = FontWeight.Bold

       Text(
          text = text,
          modifier = Modifier,
          fontWeight = fontWeight
       )
   }

   internal val `lambda$_2085739215`: @Composable() () -> Unit = @Composable {
       // Both icons here rely on the Icon helper's default tint, because no color is passed.
       val painter: Painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)

       Icon(
          painter = painter
       )
   }

   internal val `lambda$1075666474`: @Composable() () -> Unit = @Composable {
       val painter: Painter = painterResource(R.drawable.ic_outline_help_24)

       Icon(
          painter = painter
       )
   }

   /**
    * The refresh state comes from the caller and is passed unchanged to the library's classic
    * header.
    */
   internal val `lambda$_1336266158`: @Composable() (UltraSwipeRefreshState) -> Unit = @Composable { state: UltraSwipeRefreshState ->
       ClassicRefreshHeader(
          state = state
       )
   }
}
