/*
 * Renders one goods card for a discover list and routes its taps to the goods detail, the shop
 * detail or a share flow. SingleGoodsItem builds the whole card from one
 * GroupListModel.ContentBean as a Row of image, text column, commission block and a strip of dots.
 * Sharing uses three lambdas that share loadingState and shareState. shareClick hands function and
 * the result launcher to runIfLoggedIn. function either opens the sheet at once or shows the
 * loading dialog and starts doShare. onResult calls function again when a started activity returns
 * success with the expected extra.
 */
package com.lornera.app.v3.agency

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the card at a fixed 120dp height. The image, the text column, the commission block and the
 * dot strip each use 120dp, so their edges line up.
 */
@Composable
fun SingleGoodsItem(
    modifier: Modifier = Modifier,
    bean: GroupListModel.ContentBean,
    model: AgencyDiscoverViewModel = viewModel()
) {
    val context = LocalContext.current
    // This scope belongs to the composition, so a doShare launched from it is cancelled when the
    // card leaves the composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    val shareState =
        rememberShareBottomState(title = "分享") // just a state to control the visibility of the bottom sheet
    val platforms = generatePlatform()
    // The sheet reads the same shareViewModel whose shareParam decides which branch function
    // takes.
    val shareViewModel = bean.shareViewModel
    // The sheet is composed on every pass. It appears only when shareState.show is true, and in
    // this composable only function sets that.
    DefaultShareMenuBottom(
        shareBottomState = shareState, // control the visibility of the bottom sheet
        shareViewModel = shareViewModel,
        platforms = platforms
    )

    val loadingState =
        rememberLoadingState()

    // The dialog follows loadingState.show, which function sets to true before starting doShare
    // and to false in the branch that already has share data.
    DefaultLoadingDialog(loadingState)

    // If shareParam is already set, the sheet opens at once. Otherwise the loading dialog shows
    // while the coroutine fetches the goods' share code and cover; it closes on either outcome,
    // and the sheet opens once the share parameters are set.
    val function: () -> Unit = remember(bean, loadingState, shareState, scope) {
        {
            // A non-null shareParam means share data is already on the bean, so no request is made
            // and the sheet opens straight away.
            if (bean.shareViewModel.shareParam != null) {
                // Loading is cleared explicitly so that this branch never leaves the dialog and
                // the sheet showing together.
                loadingState.show = false
                shareState.show = true
            } else {
                loadingState.show = true
                // doShare runs in the card's scope, so the tap returns at once while the share
                // data is fetched.
                scope.launch {
                    doShare(bean, loadingState, shareState)
                }
            }
        }
    }

    // Keyed on function, so the callback always calls the current function instance. Sharing
    // resumes only when the returned result is RESULT_OK and FengSettings reports a login at that
    // moment.
    val onResult = remember(function) {
        { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                // A null data intent gives a null intExtra, and a missing extra gives the default
                // 0. Neither equals 1. For example, RESULT_OK with extra 2 does nothing, and only
                // an explicit 1 reruns function.
                val intExtra = it.data?.getIntExtra("extra_type_int", 0)
                if (intExtra == 1) {
                    function()
                }
            }
        }
    }

    // This launcher is passed to runIfLoggedIn so the returning activity can resume sharing
    // through onResult.
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = onResult
        )

    // Keyed on context and bean, so a card that is recomposed with a different bean opens that
    // bean's goods.
    val goodsClick: () -> Unit = remember(context, bean) {
        {
            openCommodityDetail(context, bean)
        }
    }
    // clip comes before background, so the white fill and all children are cut to 10dp rounded
    // corners. A tap anywhere on the row opens the goods detail.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .clickableNoRipple(onClick = goodsClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = bean.goodsImg,
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .size(120.dp),
                contentScale = ContentScale.Crop
            )
            // The badge shows only when the flag is exactly 1. It sits at the image's bottom end
            // with a 5dp inset, is 30dp wide, and FillWidth sets its height from the image's
            // aspect ratio.
            if (bean.isHaveMonitoring == 1) {
                AsyncImage(
                    model = "https://image2.cdn.example/owl_big_head_tiny.png",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(0.dp, 0.dp, 5.dp, 5.dp)
                        .width(30.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .height(120.dp)
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            // minLines and maxLines are both 2, so a short name still takes two lines and the rows
            // below stay at the same height from card to card.
            Text(
                text = bean.goodsName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
            )

            // For example, "1,3" with isContainsWholesale 1 becomes
            // ["1","3","isContainsWholesale"], which gives three tags in that order. The first two
            // have round borders and the last has 3dp corners. An empty selectTypeList splits into
            // a single "", which is dropped, and repeated codes give repeated tags.
            val split = bean.selectTypeList.split(",").toMutableList()
            if (bean.isContainsWholesale == 1) {
                // The marker string is added after the parsed codes, so the wholesale tag always
                // comes last.
                split.add("isContainsWholesale")
            }
            // Each Triple holds the label, one colour used for both the text and the border, and
            // the border shape. Only exact matches count, so a code with spaces such as " 2" is
            // dropped.
            val typeList =
                split.mapNotNull { typeCode ->
                    when (typeCode) {
                        "1" -> {
                            Triple(
                                first = "现售",
                                second = colorResource(id = R.color.blue),
                                third = CircleShape
                            )
                        }

                        "2" -> {
                            Triple(
                                first = "预售",
                                second = colorResource(id = R.color.brown),
                                third = CircleShape
                            )
                        }

                        "3" -> {
                            Triple(
                                first = "团购",
                                second = colorResource(id = R.color.green_v2),
                                third = CircleShape
                            )
                        }

                        "4" -> {
                            Triple(
                                first = "活动",
                                second = colorResource(id = R.color.red),
                                third = CircleShape
                            )
                        }

                        "isContainsWholesale" -> Triple(
                            first = "含批发",
                            second = colorResource(id = R.color.themecolor),
                            third = RoundedCornerShape(3.dp)
                        )

                        else -> {
                            // Returning null here is what makes mapNotNull leave the unmatched
                            // code out of typeList.
                            null
                        }
                    }
                }

            Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                typeList.forEach {
                    val first = it.first
                    val second = it.second
                    val third = it.third
                    // border comes before padding, so the 4dp horizontal padding sits inside the
                    // outline. A lineHeight equal to fontSize keeps the tag only as tall as its
                    // text.
                    Text(
                        text = first,
                        modifier = Modifier.border(1.dp, second, third).padding(horizontal = 4.dp),
                        color = second,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedForPrice(bean.minPrice, prefixFontSize = 13.sp),
                    color = colorResource(id = R.color.red),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                )

                // The weighted Spacer takes all leftover width, pushing the sales count to the
                // row's right end whatever the price's width.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${bean.salesVolume}人付款",
                    color = colorResource(id = R.color.grey_v1),
                    fontSize = 12.sp
                )
            }

            // Keyed like goodsClick, so the shop link follows the current bean.
            val shopClick: () -> Unit = remember(context, bean) {
                {
                    openShopDetail(context, bean)
                }
            }
            Row(
                modifier = Modifier
                    .clickableNoRipple(onClick = shopClick)
            ) {
                // weight(1f, fill = false) lets a long shop name shrink and end in an ellipsis
                // rather than push the suffix out. A short name keeps its natural width, so the
                // suffix follows it directly.
                Text(
                    text = bean.shopName,
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = " 进店>",
                    color = colorResource(id = R.color.grey),
                    fontSize = 12.sp
                )
            }
        }

        // The login check is left to runIfLoggedIn, which receives both function and the launcher,
        // so sharing can go ahead at once or continue through onResult.
        val shareClick: () -> Unit = remember(launcher, context, function) {
            {
                runIfLoggedIn(launcher, context, function)
            }
        }
        // offset shifts the drawn block 10dp right without moving its 70dp layout slot. clickable
        // comes before background and padding, so the whole 70 by 120dp area, padding included,
        // takes the tap.
        Column(
            modifier = Modifier
                .offset(x = 10.dp)
                .height(120.dp)
                .width(70.dp)
                .clickable(onClick = shareClick)
                .background(colorResource(id = R.color.carbon_orange_50))
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "\ue655",
                color = colorResource(id = R.color.carbon_orange_400),
                fontSize = 16.sp,
                fontFamily = FontFamily(getFontIconfont(context))
            )
            Text(
                text = "预估佣金",
                color = colorResource(id = R.color.grey_v4),
                fontSize = 10.sp,
                lineHeight = 10.sp,
                maxLines = 1
            )
            // The minimum and maximum share amounts are shown as a range, with the connecting text
            // between them.
            Text(
                text = buildAnnotatedForPrice(bean.minShareAmount, prefixFontSize = 11.sp),
                color = colorResource(id = R.color.red),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.rubik_bold)),
                maxLines = 1
            )
            Text(
                text = "到",
                color = colorResource(id = R.color.grey_v4),
                fontSize = 10.sp,
                lineHeight = 10.sp
            )
            Text(
                text = buildAnnotatedForPrice(bean.maxShareAmount, prefixFontSize = 11.sp),
                color = colorResource(id = R.color.red),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.rubik_bold)),
                maxLines = 1
            )
        }

        // column of small dots drawn over the edge between the goods info and the commission block
        LazyColumn(
            modifier = Modifier
                .height(120.dp)
                .offset(x = (-63).dp)
        ) {
            // Each dot takes 4dp plus 2dp of padding above and below, so 8dp. Thirty dots make
            // 240dp, twice the 120dp list height, so about 15 show. The commission slot starts at
            // some x and is drawn at x+10. This strip's slot starts at x+70 and is drawn at x+7,
            // so the 4dp dots span x+7 to x+11 and straddle the block's drawn left edge.
            items(30) {
                Box(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.white))
                )
            }
        }
    }
}
