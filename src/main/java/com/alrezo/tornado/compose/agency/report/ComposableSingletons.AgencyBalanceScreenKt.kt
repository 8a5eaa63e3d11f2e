/*
 * Holds ready-made composable lambdas for a balance-detail screen as fields of a singleton object,
 * so each block of content is created once and shared across recompositions. Three of them are
 * parts of the header: a back-arrow icon, a title text and a TopAppBar that puts the icon and
 * title together. The other two are a bold label for a row slot and a pull-to-refresh header. The
 * file-level opt-in is needed because TopAppBar and TopAppBarDefaults are experimental Material3
 * APIs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.alrezo.tornado.compose.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$AgencyBalanceScreenKt` {
   /**
    * The RowScope receiver lets this label be passed straight into any slot whose content is a
    * row, and it is drawn bold.
    */
   internal val `lambda$_1057290290`: @Composable() RowScope.() -> Unit = @Composable {
       val text = "确认"
       val fontWeight = FontWeight.Bold

       Text(
          text = text,
          modifier = Modifier,
          fontWeight = fontWeight
       )
   }

   internal val `lambda$_1801465576`: @Composable() () -> Unit = @Composable {
       val text = "余额明细"
       val modifier = Modifier

       Text(
          text = text,
          modifier = modifier
       )
   }

   internal val `lambda$_67787334`: @Composable() () -> Unit = @Composable {
       // This is the same back-arrow drawable used by the other screens' back icons.
       val painter: Painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)

       Icon(
          painter = painter
       )
   }

   /**
    * The icon and title are read from sibling fields when this lambda runs, not when the object is
    * set up, so the order of the fields in the object does not matter.
    */
   internal val `lambda$_573154980`: @Composable() () -> Unit = @Composable {
       val navigationIcon = `lambda$_67787334`
       val title = `lambda$_1801465576`
       val modifier = Modifier.fillMaxWidth()
       // The owner can be null when no back-press dispatcher owner is provided; the safe calls
       // below then make a tap do nothing instead of throwing.
       val navController = LocalOnBackPressedDispatcherOwner.current
       // Keyed on the owner, so the same click lambda is reused until the owner changes, rather
       // than a new one being built on every recomposition.
       val onClick: () -> Unit = remember(navController) {
           { navController?.onBackPressedDispatcher?.onBackPressed() }
       }

       val windowInsets = WindowInsets.statusBars
       // Only the scrolled container color is set, to white, and every other top-bar color keeps
       // its default.
       val colors = TopAppBarDefaults.largeTopAppBarColors(
          scrolledContainerColor = colorResource(id = R.color.white)
       )

       // The icon field draws only the image, so tap handling is added here by wrapping it in an
       // IconButton.
       TopAppBar(
          navigationIcon = {
              IconButton(onClick = onClick) {
                  navigationIcon()
              }
          },
          title = title,
          modifier = modifier,
          windowInsets = windowInsets,
          colors = colors
       )
   }

   /**
    * The refresh state comes from the caller and is passed unchanged to the library's classic
    * header.
    */
   internal val `lambda$_1378685285`: @Composable() (UltraSwipeRefreshState) -> Unit = @Composable { state: UltraSwipeRefreshState ->
       ClassicRefreshHeader(
          state = state
       )
   }
}
