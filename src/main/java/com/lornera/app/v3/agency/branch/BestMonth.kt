/*
 * Builds the monthly best-agent panel from the same statistics model flow that BalanceInfo reads.
 * The header button hands control to the caller through gotoAgencyList. The podium reads
 * bestAgentOfTheMonth from the collected state on every recomposition, so a new emission redraws
 * it. Each podium slot is a Column holding an avatar with an overlaid badge, the name and three
 * figure lines; the slots differ only in sizes, badge image and the top padding on the sales line.
 * When the list is missing or empty, a centred placeholder takes the podium's place.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.alrezo.tornado.R

// Draws the monthly best-agent panel: a title row with a button, then the top three
// agents with their avatars, names and sales figures.
@Composable
internal fun BestMonth(modifier: Modifier = Modifier, model: BranchStatisticsViewModel = viewModel(), gotoAgencyList : (String?, String?) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState recomposes this panel on each new value of model.model, starting from the
    // flow's current value.
    val state = model.model.collectAsState()
    // The caller's modifier comes before the white background and padding, so any padding the
    // caller adds sits outside the white area.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.white))
        .padding(vertical = 15.dp)
    ) {
        // The header row has 20.dp of side padding, while the podium uses 30.dp, so the podium is
        // inset further than the title.
        Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "月度最佳代理",
                fontWeight = FontWeight.Bold,
                )
            // The weight(1f) takes all leftover width, which pushes the button to the right edge;
            // it is available because this is a RowScope.
            Spacer(modifier = Modifier.weight(1f))
            // Passing null for both arguments opens the full agent list without narrowing it to
            // any value from this panel.
            TextButton(onClick = { gotoAgencyList(null, null) }) {
                // The arrow icon is part of the TextButton's content, after the label, so tapping
                // either one triggers the same callback.
                Text(text = "查看全部最佳代理", fontWeight = FontWeight.Bold)
                Icon(
                    painter = painterResource(id = R.drawable.icon_arrow_right_grey),
                    contentDescription = "查看全部最佳代理"
                )
            }
        }

        // The panel shows only when the state, its statistics and the agent list are all non-null
        // and the list is non-empty; any of those missing falls through to the "no data" text
        // below. A list of one or two entries still draws, with the absent podium slots simply
        // skipped because each slot uses getOrNull.
        state.value?.statistics?.bestAgentOfTheMonth?.takeIf { it.isNotEmpty() }?.let {
                // Podium order: second place, first place, third place
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.SpaceAround){
                    // Index 1 is drawn first so the second-place agent sits on the left of the
                    // podium; with Arrangement.SpaceAround and Alignment.Bottom the three columns
                    // share the row width and line up along their lower edges.
                    it.getOrNull(1)?.let {
                        // CenterHorizontally centres the avatar, the name and the figure block
                        // against the column's widest child.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // TopStart anchors both images at the Box's upper-left corner, so the
                            // badge offset is measured from the avatar's corner. The Box takes the
                            // avatar's size, because offset does not change a child's measured
                            // size.
                            Box(contentAlignment = Alignment.TopStart) {
                                // The avatar is clipped to a circle before the border is drawn, so
                                // the border follows the round edge; second place uses 60.dp,
                                // between first (80.dp) and third (50.dp), which makes the podium
                                // step down on both sides.
                                AsyncImage(
                                    model = it.userImage,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .border(2.dp, colorResource(id = R.color.grey2), CircleShape)
                                        .size(60.dp),
                                    contentScale = ContentScale.Crop
                                )

                                // The badge image is drawn after the avatar inside the same Box,
                                // so it paints on top; the negative offset moves it up and left
                                // from the top-start corner, partly outside the avatar.
                                AsyncImage(
                                    model = "https://images.example/icon/%E4%BA%9A%E5%86%9B.png",
                                    modifier = Modifier.offset((-10).dp, (-25).dp).size(50.dp)
                                )

                            }
                            // The name, sales, commission and new-registration blocks repeat
                            // across all three slots with the same colours and font; a change to
                            // one slot's text styling has to be copied to the other two to keep
                            // them matching.
                            Text(text = it.userName, color = colorResource(id = R.color.carbon_blueGrey_500), modifier = Modifier.padding(vertical = 10.dp))
                            // The inner Column keeps the three figure lines left-aligned with each
                            // other, while the outer column centres them as one block.
                            Column(
                            ) {
                                // The price text helper receives the font size and the Text sets
                                // the colour; salesSum and commissionSum are formatted
                                // the same way and differ only in colour.
                                Text(text = buildAnnotatedForPrice(price = it.salesSum, 14.sp),
                                    color = colorResource(id = R.color.carbon_indigo_900),
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                                Text(text = buildAnnotatedForPrice(price = it.commissionSum, 14.sp),
                                    color = colorResource(id = R.color.mtrl_indigo_a200),
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                                // Only the "新 " label gets the smaller grey span; the count
                                // appended after it keeps the Text's default style.
                                Text(
                                    text = buildAnnotatedString {
                                        // For example, a newRegistrationSum of 5 renders as "新 5",
                                        // with "新 " small and grey and "5" in the Text's own size
                                        // and colour.
                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)){
                                            append("新 ")
                                        }
                                        // The count is appended through toString, so it prints as
                                        // its type formats it, with no grouping separators.
                                        append(it.newRegistrationSum.toString())
                                    },
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                            }
                        }
                    }

                    // First place is drawn in the middle of the row, with the largest avatar
                    // (80.dp) and badge (60.dp), so it stands tallest on the podium.
                    it.getOrNull(0)?.let {
                        // No click handler is attached to any podium column, so tapping an agent
                        // does nothing; only the header button navigates.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(contentAlignment = Alignment.TopStart) {
                                // Size comes last in the modifier chain, but the clip and the
                                // border still work on an 80.dp circle, because the outer
                                // modifiers take the size measured inside them.
                                AsyncImage(
                                    model = it.userImage,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .border(2.dp, colorResource(id = R.color.grey2), CircleShape)
                                        .size(80.dp),
                                    contentScale = ContentScale.Crop
                                )

                                // The larger offset on the y axis (-30.dp) keeps this bigger badge
                                // sitting above the bigger avatar in the same way as the smaller
                                // slots.
                                AsyncImage(model = "https://images.example/icon/%E5%86%A0%E5%86%9B.png",
                                    modifier = Modifier.offset((-10).dp, (-30).dp).size(60.dp)
                                )
                            }
                            // The name has no maxLines or overflow setting, so a long name wraps
                            // and makes this column taller. With bottom alignment, that pushes the
                            // avatar upward.
                            Text(text = it.userName, color = colorResource(id = R.color.carbon_blueGrey_500), modifier = Modifier.padding(vertical = 10.dp))
                            Column(
                            ) {
                                // In the first- and third-place columns the sales line has 10.dp
                                // of top padding that the second-place column does not.
                                Text(text = buildAnnotatedForPrice(price = it.salesSum, 14.sp),
                                    color = colorResource(id = R.color.carbon_indigo_900),
                                    fontFamily = FontFamily(Font(R.font.rubik)),
                                    modifier = Modifier.padding(top = 10.dp)
                                )
                                Text(text = buildAnnotatedForPrice(price = it.commissionSum, 14.sp),
                                    color = colorResource(id = R.color.mtrl_indigo_a200),
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)){
                                            append("新 ")
                                        }
                                        append(it.newRegistrationSum.toString())
                                    },
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                            }
                        }
                    }

                    // Third place is drawn last so it sits on the right, with the smallest avatar
                    // (50.dp) and badge (45.dp).
                    it.getOrNull(2)?.let {
                        // Index 2 may be absent. With a two-entry list, only second and first
                        // place are drawn, and SpaceAround spreads those two across the row.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(contentAlignment = Alignment.TopStart) {
                                // Like the other avatars, this one uses ContentScale.Crop, so a
                                // non-square image fills the circle instead of leaving empty
                                // bands.
                                AsyncImage(
                                    model = it.userImage,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .border(2.dp, colorResource(id = R.color.grey2), CircleShape)
                                        .size(50.dp),
                                    contentScale = ContentScale.Crop
                                )

                                // The offsets follow one pattern: a -23.dp y offset for this 45.dp
                                // badge on a 50.dp avatar, -25.dp for 50.dp on 60.dp, and -30.dp
                                // for 60.dp on 80.dp. The larger the badge, the higher it sits.
                                AsyncImage(model = "https://images.example/icon/%E5%AD%A3%E5%86%9B.png",
                                    modifier = Modifier.offset((-10).dp, (-23).dp).size(45.dp)
                                )
                            }
                            Text(text = it.userName, color = colorResource(id = R.color.carbon_blueGrey_500), modifier = Modifier.padding(vertical = 10.dp))
                            Column(
                            ) {
                                // This 10.dp top padding adds to the name's 10.dp vertical
                                // padding. That gives 20.dp between the name and the sales line in
                                // this slot, against 10.dp in second place.
                                Text(text = buildAnnotatedForPrice(price = it.salesSum, 14.sp),
                                    color = colorResource(id = R.color.carbon_indigo_900),
                                    fontFamily = FontFamily(Font(R.font.rubik)),
                                    modifier = Modifier.padding(top = 10.dp)
                                )
                                Text(text = buildAnnotatedForPrice(price = it.commissionSum, 14.sp),
                                    color = colorResource(id = R.color.mtrl_indigo_a200),
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)){
                                            append("新 ")
                                        }
                                        append(it.newRegistrationSum.toString())
                                    },
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                            }
                        }
                    }

                }
        } ?: Text(text = "暂无统计数据", modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 10.dp))
    }
}
