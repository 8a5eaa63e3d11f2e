/*
 * Draws one card of a lazy grid from a list of ad content models: a cropped 4:3 image with a
 * centred play badge and an optional city pill, then a one-line title, then a footer with a light
 * icon picked from the score and a view count. The grid calls the invoke extension with an index;
 * it reads that item, builds the card, and uses a remembered HomeMonitorClick as the click
 * handler. The list and the Context are shared by every card the instance draws.
 */
package com.alrezo.tornado.compose.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel

/**
 * Keeps the list and the Context for every card; items[index] throws for an index outside the
 * list, so the grid's item count must come from this same list.
 */
class HomeMonitorItem(
    private val items: List<AdInfosContentModel>,
    private val context: Context
) {
    /**
     * Declared as an extension on LazyGridItemScope, so it can only be called where a grid item
     * scope is the receiver.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val item = items[index]
        // Keyed on context and item, so the handler is built again only when one of them changes;
        // recomposing the same item reuses it.
        val clickListener = remember(context, item) {
            HomeMonitorClick(context, item)
        }
        // Clipping comes before background and clickable, so the white fill and the click ripple
        // both take the rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.white))
                .clickable(onClick = clickListener),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The 4:3 ratio sets the image height from the cell width; the placeholder shows
                // while advImg loads, and Crop fills the box without letterboxing.
                AsyncImage(
                    model = item.advImg,
                    modifier = Modifier
                        .aspectRatio(4f / 3f)
                        .background(colorResource(id = R.color.white)),
                    placeholder = painterResource(id = R.drawable.nong_long),
                    contentScale = ContentScale.Crop
                )
                // Aligned to the Box centre, so the badge sits over the middle of the image.
                AsyncImage(
                    model = R.drawable.play_start,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color = colorResource(id = R.color.transparency_80))
                        .size(30.dp)
                        .align(alignment = Alignment.Center),
                )
                // The pill is drawn only when cityName is non-null; an empty name still draws the
                // pill with just the icon.
                item.cityName?.also { cityName ->
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 4.dp)
                            .clip(CircleShape)
                            .background(color = colorResource(id = R.color.transparency_90))
                            .padding(vertical = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(
                            model = R.drawable.ic_navigation,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(10.dp),
                            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.white))
                        )
                        Text(
                            text = cityName,
                            modifier = Modifier.padding(start = 4.dp, end = 6.dp),
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.white),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // Long titles are cut to one line with an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.padding(vertical = 5.dp, horizontal = 5.dp),
                fontSize = 14.sp,
                color = colorResource(id = R.color.black_v1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Light icon by score band; owl when no score is set
                val resId = when (item.score) {
                    // -1.0 counts as no score, like null; other negative scores get their own icon
                    // below.
                    null, -1.0 -> R.drawable.owl_20210812
                    else -> {
                        val score = item.score
                        // Checked top-down, so each band takes the first match: 80 gives green, 50
                        // gives yellow, 0 gives red, and a score exactly at 66.66666412353516 is
                        // not above it and falls to yellow.
                        when {
                            score < 0.0 -> R.drawable.suyuan_20210812_a
                            score > 66.66666412353516 -> R.drawable.green_light_20210812
                            score > 33.33333206176758 -> R.drawable.yellow_light_20210812
                            else -> R.drawable.red_light_20210812
                        }
                    }
                }
                AsyncImage(model = resId, modifier = Modifier.size(20.dp))
                // The weighted spacer takes the free width, pushing the view count to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                // Only counts strictly above 10000 are shortened: 10000 prints as is, while 15300
                // becomes 1.53 and then "1.5w"; String.format uses the default locale, so the
                // decimal mark can vary.
                val viewText = if (item.viewNum > 10000) {
                    val aw = item.viewNum / 10000.0
                    String.format("%.1f", aw) + "w"
                } else {
                    // Here viewText holds the number itself; the string template below turns
                    // either branch into text.
                    item.viewNum
                }
                Text(
                    text = "$viewText 观看",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.black_v1),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
