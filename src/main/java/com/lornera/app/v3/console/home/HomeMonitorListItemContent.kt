/*
 * Renders one card of a lazy grid for an ad-info item: a cropped 4:3 picture with a centered play
 * badge and an optional city pill, a one-line title, and a footer row with a score-based status
 * icon and a formatted view count. The class keeps the item list and a Context, and each grid cell
 * calls the composable invoke with its index to draw the item at that position. Tapping a card
 * runs a click handler built from the Context and that item.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.R

/**
 * Holds the data for every cell, so the grid must call invoke only with indices inside items.
 */
class HomeMonitorListItemContent(
    private val items: List<AdInfosContentModel>,
    private val context: Context,
) {

    /**
     * Being an operator, an instance can be called like a function from the grid's item lambda;
     * the card's layout comes only from the item at index, and the passed scope is not used in the
     * body.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside 0 until items.size throws IndexOutOfBoundsException here, before
        // anything is drawn.
        val item = items[index]

        // The click handler is wrapped in remember keyed on context and item, so recomposition
        // reuses the same handler and builds a new one only when either key changes.
        Column(
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.white))
                .border(
                    1.dp,
                    colorResource(R.color.white),
                    RoundedCornerShape(10.dp)
                )
                .clickable(onClick = remember(context, item) { HomeMonitorListAdClick(context, item) })
        ) {
            // A Box stacks its children in order, so the play badge and city pill are drawn over
            // the picture; children without an explicit align sit at the top-start corner.
            Box {
                // Crop with a fixed 4:3 aspect ratio gives every card the same picture height
                // regardless of the source image; the placeholder shows until the image loads.
                AsyncImage(
                    model = item.advImg,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(4f / 3f)
                        .background(colorResource(id = R.color.white)),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.nong_long),
                )
                // The play badge is a 30dp circle with a translucent backdrop, centered over the
                // picture.
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.transparency_50))
                        .size(30.dp)
                        .align(Alignment.Center),
                    model = R.drawable.play_start
                )
                // The pill is added only when the item has a city name.
                if (item.cityName != null) {
                    // Modifier order matters: the first padding insets the pill from the picture
                    // edges, the clip and background then shape only the inner area, and the last
                    // padding gives vertical breathing room inside the capsule.
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 0.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.transparency_80))
                            .padding(horizontal = 0.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(
                            model = R.drawable.ic_navigation,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(10.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.white)),
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp, end = 6.dp),
                            text = item.cityName,
                            color = colorResource(R.color.white),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                }
            }
            Text(
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                text = item.title,
                color = colorResource(R.color.black_v1),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Status icon by score: missing or -1 shows the owl, otherwise a traffic light by range
                val imgRes = when {
                    item.score == null -> {
                        R.drawable.owl_20210812
                    }

                    // This check must stay ahead of the negative branch, otherwise a score of
                    // exactly -1.0 would pick the other negative-score icon. Example: 50.0 is not
                    // null, not -1, not below zero and not above the first threshold, but it is
                    // above the second, so it gets the yellow light.
                    item.score == -1.0 -> {
                        R.drawable.owl_20210812
                    }

                    item.score < 0 -> {
                        R.drawable.suyuan_20210812_a
                    }

                    item.score > 66.66666412353516 -> {
                        R.drawable.green_light_20210812
                    }

                    item.score > 33.33333206176758 -> {
                        R.drawable.yellow_light_20210812
                    }

                    else -> {
                        R.drawable.red_light_20210812
                    }
                }

                AsyncImage(
                    model = imgRes,
                    modifier = Modifier.size(20.dp),
                )
                // The weighted spacer takes all the leftover width and pushes the view count to
                // the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Counts above 10000 are divided by 10000, formatted to one decimal and followed
                // by "w". For example, 12345 becomes "1.2w" and exactly 10000 stays "10000". The
                // fixed suffix is then appended after a space.
                val text = item.viewNum.let {
                    val res = if (it > 10000) {
                        // String.format without a Locale uses the device's default locale, so the
                        // decimal separator can differ between devices.
                        String.format("%.1f", it / 10000.0) + "w"
                    } else {
                        it
                    }
                    "$res 观看"
                }
                Text(
                    text = text,
                    color = colorResource(id = R.color.black_v1),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}
