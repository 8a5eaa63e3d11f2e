/*
 * Renders one grid cell for a monitoring-location entry: a cropped 4:3 cover with a centered play
 * badge and an optional city pill, then a one-line title, then a row with a score signal icon and
 * a view count. The class keeps the whole list and the context, and the grid calls invoke with an
 * index, so that index must be inside the list. Tapping the card runs the handler that
 * HomeMonitorItemClick builds for that context and item.
 */
package com.lornera.app.v3.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
 * 监控专区列表项组件。
 * 展示监控点的封面图、标题、评分、观看量和所在城市，支持整体点击。
 */
class HomeMonitorListItem(private val items: List<AdInfosContentModel>, private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException before anything is drawn.
        val item = items[index]
        // Clip comes before background and clickable, so the white fill and the touch ripple stay
        // inside the rounded corners. The handler is remembered with context and item as keys, so
        // it is rebuilt only when one of them changes.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(com.alrezo.tornado.R.color.white))
                .clickable(onClick = remember(context, item) { HomeMonitorItemClick(context, item) }),
        ) {
            // Box draws its children in order, so the play badge and city pill sit on top of the
            // cover image.
            Box {
                // The ratio 1.3333334f makes width to height 4:3. Crop fills that box and cuts off
                // the overflow, and the placeholder shows until the image loads.
                AsyncImage(
                    item.advImg,
                    Modifier
                        .aspectRatio(1.3333334f)
                        .background(colorResource(com.alrezo.tornado.R.color.white)),
                    placeholder = painterResource(com.alrezo.tornado.R.drawable.nong_long),
                    contentScale = ContentScale.Crop,
                )
                // Clipping before the background gives a round, translucent 30dp backdrop behind
                // the play icon.
                AsyncImage(
                    com.alrezo.tornado.R.drawable.play_start,
                    Modifier
                        .clip(CircleShape)
                        .background(colorResource(com.alrezo.tornado.R.color.transparency_80))
                        .size(30.dp)
                        .align(Alignment.Center),
                )
                // The pill is drawn only when cityName is non-null and sits at the Box's top-start
                // corner. The first padding acts as a margin outside the clip, and the last adds
                // space inside the pill.
                item.cityName?.let { cityName ->
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                            .clip(CircleShape)
                            .background(colorResource(com.alrezo.tornado.R.color.transparency_90))
                            .padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(
                            com.alrezo.tornado.R.drawable.ic_navigation,
                            Modifier
                                .padding(start = 4.dp)
                                .size(10.dp),
                            colorFilter = ColorFilter.tint(colorResource(com.alrezo.tornado.R.color.white)),
                        )
                        Text(
                            text = cityName,
                            modifier = Modifier.padding(start = 4.dp, end = 6.dp),
                            color = colorResource(com.alrezo.tornado.R.color.white),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            // A long title is cut to one line with an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.padding(5.dp, 5.dp),
                color = colorResource(com.alrezo.tornado.R.color.black_v1),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 评分为空或 -1 时显示默认图标，其余按分数区间显示对应信号灯
                var scoreIcon = com.alrezo.tornado.R.drawable.owl_20210812
                // Null and exactly -1.0 keep the default icon. Other negatives get the a icon.
                // Bounds are strict, so 66.66 maps to yellow, 50.0 to yellow and 33.0 to red.
                if (item.score != null) {
                    if (item.score != -1.0) {
                        scoreIcon = when {
                            item.score < 0.0 -> com.alrezo.tornado.R.drawable.suyuan_20210812_a
                            item.score > 66.66666412353516 -> com.alrezo.tornado.R.drawable.green_light_20210812
                            item.score > 33.33333206176758 -> com.alrezo.tornado.R.drawable.yellow_light_20210812
                            else -> com.alrezo.tornado.R.drawable.red_light_20210812
                        }
                    }
                }
                AsyncImage(scoreIcon, Modifier.size(20.dp))
                // The weighted spacer takes the leftover width, which pushes the view count to the
                // right edge.
                Spacer(Modifier.weight(1f))
                // Only counts above 10000 are shortened to one decimal plus "w", so 25340 becomes
                // "2.5w" and exactly 10000 stays "10000". String.format uses the default locale,
                // so some locales show a comma instead of a dot.
                val viewNum = if (item.viewNum > 10000) {
                    String.format("%.1f", item.viewNum / 10000.0) + "w"
                } else {
                    item.viewNum
                }
                // The count, whether shortened or raw, is followed by a space and the fixed label.
                Text(
                    text = "$viewNum 观看",
                    color = colorResource(com.alrezo.tornado.R.color.black_v1),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
