/*
 * Draws one camera entry as a card. A header row shows an ID badge and the scrolling monitoring
 * name. Below it, a detail column sits beside a 16:9 thumbnail. In the detail column,
 * viewModel.isAdvance() chooses between a tenant row and a visible-users row, and a creation-time
 * row always follows. Tenant and visibility data come from the LiveData fields of model.localState
 * through observeAsState, so the card recomposes when either one emits. onClickVisible is only
 * wired to the avatar stack and to the fallback count text, and that text is only clickable when
 * model.visibleUserIds has entries.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.OverlappingRow
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.sys.SelectAllCamera

/**
 * Renders a single camera card. The caller must pass a model whose localState is already set, or
 * the function throws before drawing anything. The viewModel parameter defaults to
 * activityViewModel() and is only read through isAdvance().
 */
@Composable
fun VisionItem(model: SelectAllCamera, viewModel: DeviceUpholdViewModel= activityViewModel(),
               onClickVisible:()->Unit){
    // The !! operator throws a NullPointerException if localState is null, so every caller must
    // fill it before composing this item.
    val localStates=model.localState!!
    // observeAsState yields null until the LiveData has a value, which is why every later read of
    // these states goes through safe calls.
    val visibilityUserState= localStates.visibilityUsers.observeAsState()
    val tenantState= localStates.tenant.observeAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Gives the badge texts a shared default colour and body style. Texts that pass an
            // explicit color, like the "ID" label, still override it.
            CompositionLocalProvider(LocalContentColor provides colorResource(id = R.color.black_v1), LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                Box(contentAlignment = Alignment.CenterStart){
                    // Reserves a minimum width for the ID badge
                    Text(text ="　　　　")
                    // Clipping and bordering with the same 5dp rounded shape keeps the grey label
                    // background inside the rounded outline.
                    Row(modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300),RoundedCornerShape(
                            5.dp
                        )), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        // Only the label text gets the grey fill, so the number next to it stays
                        // on the default background.
                        Text(text = "ID", modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp), color = colorResource(id = R.color.carbon_grey_500))
                        // The 20dp minimum width with no maximum keeps a one-digit value such as 7
                        // from shrinking the badge, while longer values still widen it.
                        Text(modifier = Modifier
                            .widthIn(20.dp, Dp.Unspecified)
                            .padding(horizontal = 2.dp),text = model.copyId().toString(), textAlign = TextAlign.Center)
                    }
                }
            }
            // basicMarquee plus maxLines = 1 scrolls a long name on one line instead of wrapping
            // it or pushing the row taller.
            Text(text = model.monitoringName, fontSize = 16.sp, modifier = Modifier.basicMarquee(), maxLines = 1)
        }
        // The same colour and style are provided again here because the first provider only wraps
        // the badge, not the detail section.
        CompositionLocalProvider(LocalContentColor provides colorResource(id = R.color.black_v1),
            LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width the thumbnail does not use, so the
                // image keeps its fixed height and ratio.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // isAdvance() is called once for this branch and again for the else-if.
                    // Exactly one of the two rows appears only as long as it returns the same
                    // answer both times.
                    if (viewModel.isAdvance()) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "控制台　",
                                modifier = Modifier.padding(end = 10.dp),
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // The tenant ID badge appears only when both the tenant and its id are
                            // non-null. Otherwise only the label and the name text are shown.
                            tenantState.value?.id?.let {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.carbon_grey_300),
                                            RoundedCornerShape(5.dp)
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .widthIn(20.dp, Dp.Unspecified)
                                            .padding(horizontal = 2.dp),
                                        text = it.toString(),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // Shows "--" when the tenant, its info or its name is null, which
                            // includes the moment before the LiveData first emits.
                            Text(
                                text = tenantState.value?.info?.name ?: "--",
                                modifier = Modifier.basicMarquee()
                            )
                        }
                    } else if (!viewModel.isAdvance()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // When the observed user list is non-null and non-empty, an avatar
                            // stack with a count chip is drawn. The let block returns Unit, so the
                            // elvis fallback text only appears for a null or empty list. That
                            // fallback counts model.visibleUserIds and is green and clickable when
                            // that list has entries, otherwise it shows black, non-clickable text.
                            visibilityUserState.value
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { users ->
                                    Row(
                                        modifier = Modifier.clickableNoRipple(onClick = onClickVisible),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // At most six avatars are passed here, whatever the list
                                        // size.
                                        OverlappingRow {
                                            // With 10 users, this draws 6 avatars, while the chip
                                            // still counts all 10 from users.size.
                                            users.take(6).forEach {
                                                // Each avatar is clipped to a circle with a thin
                                                // grey ring at 24dp. aspectRatio(1f) keeps it square
                                                // before Crop fills the circle.
                                                AsyncImage(
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            1.dp,
                                                            colorResource(id = R.color.carbon_grey_300),
                                                            CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    model = it.userImage,
                                                    contentScale = ContentScale.Crop
                                                )
                                            }
                                        }
                                        // The -12dp offset is half of a 24dp avatar, so the chip
                                        // slides over the last avatar. Its white background hides
                                        // the part it covers.
                                        Row(
                                            modifier = Modifier
                                                .offset((-12).dp)
                                                .clip(CircleShape)
                                                .border(
                                                    1.dp,
                                                    colorResource(id = R.color.carbon_grey_300),
                                                    CircleShape
                                                )
                                                .height(24.dp)
                                                .background(colorResource(id = R.color.white))
                                                .padding(horizontal = 5.dp),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The count is capped at two digits: 99 users show
                                            // "99", while 120 show "99+".
                                            Text(
                                                text = "共" + (if (users.size <= 99) "${users.size}" else "99+") + "人",
                                                color = colorResource(id = R.color.green_v5),
                                                maxLines = 1
                                            )
                                            // The down-arrow uses the same green as the count
                                            // text.
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                                modifier = Modifier.size(14.dp),
                                                tint = colorResource(id = R.color.green_v5)
                                            )
                                        }
                                    }
                                }
                                ?: Text(
                                    text = if (model.visibleUserIds.isNullOrEmpty().not()) "共${model.visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = model.visibleUserIds.isNullOrEmpty()
                                            .not(),
                                        onClick = onClickVisible

                                    ),
                                    color = if (model.visibleUserIds.isNullOrEmpty()
                                            .not()
                                    ) colorResource(id = R.color.green_v5) else colorResource(
                                        id = R.color.black
                                    )
                                )
                        }
                    }
                    // The creation-time row is drawn in both modes, after whichever branch ran
                    // above.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "创建时间", color = colorResource(id = R.color.carbon_grey_500))
                        // createtime is shown exactly as stored, with no formatting.
                        Text(text = model.createtime)
                    }

                }
                // At 48dp tall and a 16:9 ratio, the thumbnail is about 85.3dp wide. Placeholder
                // and error share one drawable, so a loading image and a failed one look the same.
                AsyncImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .height(48.dp)
                        .aspectRatio(16f / 9f),
                    model = model.monitoringImg,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.nong_long),
                    error = painterResource(id = R.drawable.nong_long)
                )

            }
        }
    }
}
