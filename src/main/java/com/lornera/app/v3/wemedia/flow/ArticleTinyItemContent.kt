/*
 * Draws one lazy-list cell from the list given at construction. Invoke receives a row index and
 * casts that element to the address-model bean. It shows the bean's image, clipped and bordered
 * with rounded corners, inside a centred box. When the bean's type is 0, it lays a translucent
 * circular icon over the image.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal class ArticleTinyItemContent(private val items: List<Any>) : LazyItemScope.(
  Int,
) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside items throws IndexOutOfBoundsException.
    val value = items[index]

    // Unchecked cast: any element that is not this bean type throws ClassCastException.
    val bean = value as EinsteinContentListModel.ContentBean.XcAddressModelsBean
    Box(
      Modifier.fillMaxHeight(),
      contentAlignment = Alignment.Center,
    ) {
      // Type 1 always loads videoImageURL. Any other type prefers cover and falls back to
      // videoImageURL when cover is null; for example, type 0 with a null cover loads
      // videoImageURL.
      AsyncImage(
        if (bean.type == 1) {
          bean.videoImageURL
        } else {
          bean.cover ?: bean.videoImageURL
        },
        Modifier
          .clip(RoundedCornerShape(5.dp))
          .border(
            1.dp,
            colorResource(id = R.color.grey_v2),
            RoundedCornerShape(5.dp)
          ),
        placeholder = painterResource(id = R.drawable.nong),
        contentScale = ContentScale.FillHeight,
      )
      // The icon is drawn after the image, so it sits on top. The box centres it at 30 dp inside
      // 10 dp padding and 70% opacity.
      if (bean.type == 0) {
        Icon(
          painterResource(id = R.drawable.play_button),
          Modifier
            .padding(10.dp)
            .size(30.dp)
            .alpha(0.7f)
            .clip(CircleShape)
            .border(
              1.dp,
              colorResource(id = R.color.transparency_white_80),
              CircleShape
            )
            .background(Color.White)
        )
      }
    }
  }
}
