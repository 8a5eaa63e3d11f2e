/*
 * Shows the yearly top-three ranking from the view model's state flow. Each emission is read for
 * statistics.bestAgentOfTheYear. An empty result gives a placeholder. Otherwise up to three ranked
 * cards are laid out in a bottom-aligned row. The header button only forwards to gotoAgencyList,
 * so navigation is left to the caller. The three cards repeat the same avatar, badge, name and
 * figure lines and differ only in sizes, offsets and padding, so a layout change has to be made in
 * all three blocks.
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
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

// Draws the "best agent of the year" section and its three ranked cards.
@Composable
internal fun BestYear(modifier: Modifier = Modifier, model: BranchStatisticsViewModel = viewModel(), gotoAgencyList: (String?, String?) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState subscribes to the view model's flow, so each new emission recomposes this
    // section. The default viewModel() returns the instance held by the current
    // ViewModelStoreOwner, and any other request for the same type under that owner gets the same
    // instance.
    val state by model.model.collectAsState()
    // The column has a white background and only vertical padding. The header row and the podium
    // row each add their own horizontal padding (20 dp and 30 dp), so their edges do not line up
    // with each other.
    Column(modifier = modifier.fillMaxWidth().background(color = colorResource(R.color.white)).padding(vertical = 15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "年度最佳代理", fontWeight = FontWeight.Bold)
            // The weighted spacer takes all leftover width in the row, which pushes the button to
            // the row's end.
            Spacer(Modifier.weight(1f))
            // The callback is keyed on gotoAgencyList, so the click lambda is rebuilt only when
            // the caller passes a different function. Both arguments are passed as null.
            TextButton(onClick = remember(gotoAgencyList) { { gotoAgencyList(null, null) } }) {
                Text(text = "全部经纪人")
            }
        }
        // State is read through a delegated property, which Kotlin cannot smart-cast. Copying it
        // into a local val lets the null-safe chain below work on one stable snapshot.
        val details = state
        val data = details?.statistics?.bestAgentOfTheYear
        // A null state, null statistics, a null list and an empty list all end in the same
        // placeholder text. The podium is drawn only when at least one entry exists.
        if (data.isNullOrEmpty()){
            // This align is the ColumnScope version, so only the placeholder is centred while the
            // column itself stays start-aligned.
            Text(text = "暂无统计数据", modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 10.dp))
        }else{
            // Podium order: second place, first place, third place.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 20.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Bottom) {
                // getOrNull lets the list hold fewer than three entries without failing. With one
                // entry only the centre card is drawn, and with two the third slot is left out.
                // Entries past index 2 are never shown. Index 1 is placed on the left.
                data.getOrNull(1)?.let { item ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // TopStart puts the badge's origin on the avatar's top-left corner before
                        // its offset applies. An offset of (-10, -25) dp therefore places the
                        // badge 10 dp left of that corner and 25 dp above it.
                        Box(contentAlignment = Alignment.TopStart) {
                            // The clip runs before the border, so the border follows the circle.
                            // Avatar sizes go 80 dp for index 0, 60 dp for index 1 and 50 dp for
                            // index 2, so size follows list position.
                            AsyncImage(model = item.userImage, modifier = Modifier.clip(CircleShape).border(width = 2.dp, color = colorResource(R.color.grey2), shape = CircleShape).size(60.dp), contentScale = ContentScale.Crop)
                            // The negative offset moves the badge up and to the left over the
                            // avatar's corner. An offset does not change the measured size, so the
                            // Box keeps the size from layout and the badge may draw outside it.
                            AsyncImage(model = "https://images.example/icon/%E4%BA%9A%E5%86%9B.png", modifier = Modifier.offset(x = (-10).dp, y = (-25).dp).size(50.dp))
                        }
                        // The name gets 10 dp above and below, which separates the avatar block
                        // from the figure lines.
                        Text(text = item.userName, modifier = Modifier.padding(vertical = 10.dp), color = colorResource(R.color.carbon_blueGrey_500))
                        // The inner column is start-aligned, so the three figure lines share a
                        // left edge while the card as a whole stays centred.
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Each amount line passes its label through the before builder and
                            // sets the Rubik font family, and all three cards do the same for
                            // sales and commission.
                            Text(text = buildAnnotatedForPrice(price = item.salesSum, prefixFontSize = 14.sp, before = { append("成交: ") }), fontFamily = FontFamily(Font(R.font.rubik)))
                            Text(text = buildAnnotatedForPrice(price = item.commissionSum, prefixFontSize = 14.sp, before = { append("佣金: ") }), fontFamily = FontFamily(Font(R.font.rubik)))
                            // The grey 13 sp style applies only inside the withStyle block. The
                            // span ends when the block closes, so the count appended after it
                            // takes the Text's default style.
                            Text(text = buildAnnotatedString {
                                withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)){
                                    append("新 ")
                                }
                                // The count is appended as plain toString output, with none of the
                                // formatting used for the two amounts above.
                                append(item.newRegistrationSum.toString())
                            }, fontFamily = FontFamily(Font(R.font.rubik)))
                        }
                    }
                }
                // Index 0 sits in the middle slot and gets the largest avatar and badge.
                data.getOrNull(0)?.let { item ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // This has the same Box layout as the left card, scaled up: an 80 dp
                        // avatar with a 60 dp badge raised 30 dp. With the row's Bottom alignment
                        // the card bases line up, so this taller column stands highest and the
                        // smaller side cards sit lower.
                        Box(contentAlignment = Alignment.TopStart) {
                            AsyncImage(model = item.userImage, modifier = Modifier.clip(CircleShape).border(width = 2.dp, color = colorResource(R.color.grey2), shape = CircleShape).size(80.dp), contentScale = ContentScale.Crop)
                            AsyncImage(model = "https://images.example/icon/%E5%86%A0%E5%86%9B.png", modifier = Modifier.offset(x = (-10).dp, y = (-30).dp).size(60.dp))
                        }
                        Text(text = item.userName, modifier = Modifier.padding(vertical = 10.dp), color = colorResource(R.color.carbon_blueGrey_500))
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Only the index 0 and index 2 cards add 10 dp above the sales line.
                            // The index 1 card has no such padding.
                            Text(text = buildAnnotatedForPrice(price = item.salesSum, prefixFontSize = 14.sp, before = { append("成交: ") }), modifier = Modifier.padding(top = 10.dp), fontFamily = FontFamily(Font(R.font.rubik)))
                            Text(text = buildAnnotatedForPrice(price = item.commissionSum, prefixFontSize = 14.sp, before = { append("佣金: ") }), fontFamily = FontFamily(Font(R.font.rubik)))
                            Text(text = buildAnnotatedString {
                                withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)){
                                    append("新 ")
                                }
                                append(item.newRegistrationSum.toString())
                            }, fontFamily = FontFamily(Font(R.font.rubik)))
                        }
                    }
                }
                // Index 2 is placed on the right and gets the smallest avatar and badge offsets.
                data.getOrNull(2)?.let { item ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The right card uses a 50 dp avatar and a 45 dp badge shifted (-10, -23)
                        // dp. It is the smallest of the three, so it reaches the least height
                        // above the shared baseline.
                        Box(contentAlignment = Alignment.TopStart) {
                            AsyncImage(model = item.userImage, modifier = Modifier.clip(CircleShape).border(width = 2.dp, color = colorResource(R.color.grey2), shape = CircleShape).size(50.dp), contentScale = ContentScale.Crop)
                            AsyncImage(model = "https://images.example/icon/%E5%AD%A3%E5%86%9B.png", modifier = Modifier.offset(x = (-10).dp, y = (-23).dp).size(45.dp))
                        }
                        Text(text = item.userName, modifier = Modifier.padding(vertical = 10.dp), color = colorResource(R.color.carbon_blueGrey_500))
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(text = buildAnnotatedForPrice(price = item.salesSum, prefixFontSize = 14.sp, before = { append("成交: ") }), modifier = Modifier.padding(top = 10.dp), fontFamily = FontFamily(Font(R.font.rubik)))
                            Text(text = buildAnnotatedForPrice(price = item.commissionSum, prefixFontSize = 14.sp, before = { append("佣金: ") }), fontFamily = FontFamily(Font(R.font.rubik)))
                            Text(text = buildAnnotatedString {
                                withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)){
                                    append("新 ")
                                }
                                // This card appends the registration count as a raw number, the
                                // same as the other two cards.
                                append(item.newRegistrationSum.toString())
                            }, fontFamily = FontFamily(Font(R.font.rubik)))
                        }
                    }
                }
            }
        }
    }
}
