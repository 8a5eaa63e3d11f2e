/*
 * Holds composable lambdas as single shared values for the apply screen. They cover a back-arrow
 * icon, a padded text button, a list footer and a header row for a lazy list. The button's click
 * calls getServiceIM on the view model that getFengViewModel returns. The footer lambda never
 * reads its state. The header row lines up two images with a small close icon between them.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.uiv2.getFengViewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState

public object `ComposableSingletons$BranchApplyScreenKt` {
  internal val `lambda$_1452618566`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
  }

  internal val `lambda$_1528061558`: @Composable RowScope.() -> Unit = {
    Text(text = "联系平台")
  }

  /**
   * The label lambda is passed as the button's content rather than built inline. getFengViewModel
   * is called inside the click handler, so the lookup happens on each click and not when the
   * button is composed.
   */
  internal val `lambda$_292055091`: @Composable RowScope.() -> Unit = {
    TextButton(
      onClick = { getFengViewModel().getServiceIM() },
      modifier = Modifier.padding(vertical = 10.dp),
      content = `lambda$_1528061558`,
    )
  }

  /**
   * The state parameter is ignored and hasMore is fixed to false, so this footer only ever shows
   * its no-more-items form.
   */
  internal val `lambda$_1762983272`: @Composable (UltraSwipeRefreshState) -> Unit = {
    DefaultNoMoreRefreshFooter(hasMore = false)
  }

  /**
   * spacedBy(5.dp) puts 5dp between each pair of the three children, and the 30dp top padding
   * keeps the row clear of the list top.
   */
  internal val `lambda$1269487190`: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(top = 30.dp).padding(horizontal = 10.dp),
      horizontalArrangement = Arrangement.spacedBy(5.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      AsyncImage(
        model = R.drawable.nongjuanfenglogolite,
        modifier = Modifier.height(30.dp),
      )
      // At 15dp the icon is half the 30dp height of the images beside it.
      Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        modifier = Modifier.size(15.dp),
        tint = colorResource(id = R.color.grey_v4),
      )
      // Padding comes before size in the modifier chain, so the 5dp end padding lies outside the
      // 30dp box. The image therefore takes 35dp of row width.
      AsyncImage(
        model = "http://image.app.example/agency_icon.png",
        modifier = Modifier.padding(end = 5.dp).size(30.dp),
      )
    }
  }
}
