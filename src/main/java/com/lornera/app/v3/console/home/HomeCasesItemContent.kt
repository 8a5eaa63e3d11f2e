/*
 * Renders one lazy-grid cell for the item at an index: a white rounded card with a cropped 16:9
 * image above a two-line title. Tapping the card opens a web view for that item. The items list
 * and the context are fixed at construction, and Content must be called from a LazyGridItemScope
 * with an index into that list.
 */
package com.lornera.app.v3.console.home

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
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.web.WebViewActivity

class HomeCasesItemContent(
    private val items: List<BaseListBean.Content>,
    private val context: Context,
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // index must be a valid index into items, or this throws during composition.
        val item = items[index]
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.white))
                .clickable {
                    // Passes keyID and the title with every newline removed, so "Line one\nLine
                    // two" becomes "Line oneLine two".
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context,
                            item.keyID,
                            item.title.replace("\n", "")
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding comes before aspectRatio, so a 320 dp wide card gives a 310 dp wide image
            // box that is 310 × 9 / 16 ≈ 174.4 dp tall.
            AsyncImage(
                model = item.newsImg,
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(16 / 9f)
                    .background(colorResource(R.color.white)),
                placeholder = painterResource(R.drawable.nong_long),
                contentScale = ContentScale.Crop,
            )
            // With minLines and maxLines both 2, every title block is the same height: a short
            // title leaves a blank line, and a long one ends in an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                fontSize = 14.sp,
                color = colorResource(R.color.black_v1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}
