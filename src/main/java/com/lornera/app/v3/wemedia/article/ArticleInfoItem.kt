/*
 * Renders an article's content entries in order, picking a layout from each entry's type: a cover
 * with the play_button icon (0), a full-width picture (1), selectable text (2) or a product card
 * (5). The article comes from the ArticleDetailsViewModel LiveData. A tap on either kind of media
 * writes the entry to currentMediaModel and then sets the shared ArticleDetailsState.show, which
 * is how the body hands off to the media viewer. A product card opens commodity details through
 * startCommodityDetails. Its buy chip instead runs fetchGoodsAndShowSpecification in a coroutine
 * scoped to this composition. The screen width from the configuration sizes the covers.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

/**
 * 按类型渲染文章内容条目
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ArticleInfoItem(
    modifier: Modifier = Modifier,
    state: ArticleDetailsState = rememberArticleDetailsState(false),
    model: ArticleDetailsViewModel = viewModel()
) {
    // Used by the product card actions, which need a Context to start screens and dialogs.
    val context = LocalContext.current
    // Tied to this composable, so chip-started fetches stop when the item leaves composition.
    val scope = rememberCoroutineScope()
    // An Int in dp. The cover widths below are whole-dp values derived from it.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Holds null until the ViewModel's article LiveData emits.
    val contentState by model.article.observeAsState()
    // The caller's modifier comes first, so its padding and width apply outside the height wrap.
    val contentModifier =
        modifier
            .wrapContentHeight()

    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Throws if the article LiveData has no value yet, so this item must only be composed
        // after the article is loaded.
        contentState!!.xcAddressModels.forEach {
            // Types 3 and 4, and any type not listed here, render nothing, so such entries take no
            // space in the column.
            when(it.type) {
                0 -> {
                    // Starts true so the first frame uses the narrower two-thirds width; onSuccess
                    // sets it to true only for a portrait image (width less than height), so a
                    // landscape cover widens to the full screen width after it loads.
                    var isCoverWide by remember { mutableStateOf(true) }
                    // Centring the Box keeps the narrower two-thirds-width cover in the middle of
                    // the column.
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally), contentAlignment = Alignment.Center) {
                        // Example: on a 360dp screen minWidth is 120, so a portrait cover is 240dp
                        // wide, a landscape cover 360dp wide, and either is at least 120dp tall.
                        val minWidth = screenWidth / 3
                        // The grey background and border come after the clip, so they take the
                        // rounded shape, and the grey fills the area behind the picture until it
                        // loads.
                        AsyncImage(
                            model = it.cover,
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .heightIn(min = minWidth.dp)
                                .width(if(isCoverWide) (minWidth * 2).dp else screenWidth.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple {
                                    // Sets the selected media before showing the state, so
                                    // whatever reacts to show already sees this entry as the
                                    // current media.
                                    model.currentMediaModel.value = it
                                    state.show = true
                                }
                                .background(colorResource(id = R.color.grey_v2))
                                .border(1.dp, colorResource(id = R.color.grey_v4), RoundedCornerShape(5.dp)),
                            onSuccess = {
                                isCoverWide = it.painter.intrinsicSize.width < it.painter.intrinsicSize.height
                            }
                        )
                        // Drawn after the image inside a centred Box, so the play icon sits on top
                        // of the cover's centre.
                        Icon(
                            painter = painterResource(id = R.drawable.play_button),
                            modifier = Modifier
                                .size(40.dp)
                                .alpha(0.8f)
                                .clip(CircleShape)
                                .border(1.dp, colorResource(id = R.color.transparency_white_80), CircleShape)
                                .clip(CircleShape)
                                .background(Color.White)
                        )
                    }
                }
                1 -> {
                    // Unlike type 0, this reads videoImageURL rather than cover, and it fills the
                    // width regardless of the image's shape.
                    val url = it.videoImageURL

                    // The nong drawable shows while the picture loads, so the entry holds its
                    // place before the real height is known.
                    AsyncImage(
                        model = url,
                        contentScale = ContentScale.FillWidth,
                        placeholder = painterResource(id = R.drawable.nong),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 10.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(5.dp))
                            .clickableNoRipple {
                                // Same order as the cover case: set the selected media first, then
                                // show.
                                model.currentMediaModel.value = it
                                state.show = true
                            }
                    )
                }
                2 -> {//text
                    // Wrapping the text in SelectionContainer lets the user select and copy each
                    // text entry separately.
                    SelectionContainer {
                        // A null text shows as an empty line rather than being skipped.
                        Text(text = it.text ?: "")
                    }
                }
                3 -> {

                }
                4 -> {

                }
                5 -> {//product
                    // The fixed 90dp height bounds the backdrop image, the white veil and the row,
                    // which all fill this box.
                    Box(
                        Modifier
                            .padding(vertical = 10.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth()
                            .background(colorResource(R.color.grey).copy(alpha = 0.5f))
                            .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(10.dp))
                            .height(90.dp)
                    ) {
                        // Background layer: the product picture is faded to 0.3 alpha and then
                        // covered by the 0.8-alpha white box below, so it only tints the card.
                        AsyncImage(
                            model = it.productPictureURL,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            alpha = 0.3f
                        )
                        Box(
                            Modifier
                                .alpha(0.8f)
                                .background(Color.White)
                                .fillMaxSize()
                        )
                        // Only this row opens the product details; the "了解详情" label below is drawn
                        // over the card but has no click handler of its own.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickableNoRipple {
                                // it is the forEach entry, whose key, picture, price and title
                                // build the details intent.
                                startCommodityDetails(context, it)
                            }
                        ) {
                            // aspectRatio(1f) with the row's height makes the thumbnail square.
                            AsyncImage(
                                model = it.productPictureURL,
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(Color.White)
                                    .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(10.dp))
                                    .aspectRatio(1f),
                                contentScale = ContentScale.Crop
                            )
                            // weight(1f) gives the title and price all width left between the
                            // thumbnail and the buy chip, so a long title ellipsizes after two
                            // lines instead of pushing the chip off screen.
                            Column(Modifier.weight(1f)) {
                                // A null title shows as an empty line, and the price line below
                                // still renders.
                                Text(
                                    text = it.productTitle ?: "",
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                                // Formats with two decimals, for example 12.5 shows as "¥12.50起".
                                // String.format uses the default locale, so the decimal mark can
                                // differ by device.
                                Text(
                                    text = "¥${String.format("%.2f", it.commodityPrice)}起",
                                    color = Color.Red,
                                    fontFamily = FontFamily(Font(R.font.rubik))
                                )
                            }
                            // The chip consumes its own click, so tapping it adds to the cart
                            // without also opening the product details.
                            Chip(
                                onClick = {
                                    scope.launch {
                                        // Runs in the composition's coroutine scope, so the call
                                        // is cancelled if this item leaves the composition.
                                        fetchGoodsAndShowSpecification(model, it, context)
                                    }
                                },
                                modifier = Modifier.padding(end = 10.dp),
                                colors = ChipDefaults.chipColors(backgroundColor = colorResource(R.color.carbon_green_100))
                            ) {
                                // The 购买 (buy) label. The chip's onClick takes no parameter, so
                                // its it still refers to the product entry.
                                Text(text = "购买")
                            }
                        }
                        // Aligned to the bottom end of the card box, overlapping the row rather
                        // than taking a line of its own.
                        Row(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .align(Alignment.BottomEnd)
                                .padding(horizontal = 10.dp, vertical = 3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is sized to 10dp to match the 10sp label beside it.
                            Icon(
                                painter = painterResource(R.drawable.ic_outline_input_24),
                                modifier = Modifier.size(10.dp),
                                tint = colorResource(R.color.carbon_grey_700)
                            )
                            // The leading space separates the label from the icon, because the Row
                            // has no spacing of its own.
                            Text(
                                text = " 了解详情",
                                color = colorResource(R.color.carbon_grey_700),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
