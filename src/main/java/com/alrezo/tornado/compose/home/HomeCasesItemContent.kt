/*
 * Draws one card of a lazy grid for the item at a given index, as a composable function object
 * that the grid calls for each index. The card has rounded corners on a white background. It shows
 * the item's image cropped to 16:9, with a placeholder while it loads, and the title beneath it.
 * Tapping the card starts the web view screen with the item's key id and title.
 */
package com.alrezo.tornado.compose.home

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.web.WebViewActivity

class HomeCasesItemContent(
    private val items: List<BaseListBean.Content>,
    private val context: Context
) : @Composable LazyGridItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The grid must pass an index below items.size, or this throws.
        val item = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.white))
                .clickable {
                    // Newlines are removed from the title only for the opened screen; the card
                    // text below keeps them.
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context, item.keyID, item.title.replace("\n", "")
                        )
                    )
                }
        ) {
            // Padding comes before clip, so the image is inset 5dp inside the card and gets its
            // own rounded corners.
            AsyncImage(
                model = item.newsImg,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.nong_long),
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(16f / 9f)
                    .background(colorResource(id = R.color.white))
            )
            // Setting minLines and maxLines both to 2 makes every title take two lines, so cards
            // in a row keep the same height. Longer titles end with an ellipsis.
            Text(
                text = item.title,
                color = colorResource(id = R.color.black_v1),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                modifier = Modifier.padding(vertical = 5.dp, horizontal = 5.dp)
            )
        }
    }

}
