/*
 * Lays out one agency order card from a single ContentBean, and every value shown comes from the
 * bean's fields. Tapping the header opens the order through startCommodityDetails. Tapping the
 * sub-agency row passes the bean and the gotoAgencyInfo callback to notifySubAgencyUser. The
 * middle row has three columns: the paid amount with an optional upper-agency fee, the order
 * commission computed back from revenue and ratio, and the commission actually due. Whether
 * subAgencyUserID is null sets the fee label and its sign, and also decides whether the sub-agency
 * row appears.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.model.bean.AgencyOrderModel

/**
 * Renders one agency order card with a header, amount columns, buyer and sub-agency rows, order
 * number and timestamps.
 */
@Composable
internal fun BuildOrderItem(
    bean: AgencyOrderModel.ContentBean,
    modifier: Modifier = Modifier,
    gotoAgencyInfo: (id: Int) -> Unit
) {
    // The context is captured during composition because the clickable lambda is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // The first bottom padding sits outside the white background and leaves a 10dp gap below each
    // card. The second sits inside it and adds 10dp of white space at the card's bottom.
    Column(
        modifier = modifier
            .padding(bottom = 10.dp)
            .background(colorResource(id = R.color.white))
            .padding(bottom = 10.dp)
    ) {
        // Tapping the header opens the order detail for this bean.
        ListItem(
            headlineContent = { Text(text = bean.goodsName) },
            modifier = Modifier.clickable { startCommodityDetails(context, bean) },
            supportingContent = {
                Text(text = "店铺：${bean.shopName}")
            },
            leadingContent = {
                AsyncImage(model = bean.specificationImg, modifier = Modifier.size(40.dp))
            },
            trailingContent = {
                Text(
                    bean.getStateString(),
                    modifier = Modifier
                        .background(bean.getStateColor(), shape = CircleShape)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = colorResource(id = R.color.white)
                )
            }
        )

        // SpaceAround spreads the three columns evenly. Top alignment keeps their headings level
        // when the first column grows taller because of the fee block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top

        ) {
            // The paid amount and the optional fee are stacked 10dp apart in this first column.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // Each label and figure pair uses 3dp spacing, the same in all three columns.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    Text(text = "付款金额", color = colorResource(id = R.color.grey), fontSize = 12.sp)
                    // The amount goes through buildAnnotatedForPrice at 13sp, and the Rubik font
                    // is used for every figure on the card.
                    Text(
                        text = buildAnnotatedForPrice(bean.payPrice, 13.sp),
                        fontFamily = FontFamily(Font(R.font.rubik))
                    )
                }

                // The comparison with 0.0 is exact, so any non-zero ratio, however small, shows
                // the fee column.
                if (bean.upAgencyDrawRatio == 0.0) {

                } else {
                    // The fee column appears only when upAgencyDrawRatio is non-zero.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        // The label and the percentage sit side by side, and the percentage is in
                        // a smaller 10sp font.
                        Row {
                            // The 上级 prefix is added only when subAgencyUserID is null. This
                            // matches the negated amount shown below.
                            Text(
                                text = (if (bean.subAgencyUserID == null) "上级" else "") + "服务费",
                                color = colorResource(id = R.color.grey),
                                fontSize = 12.sp
                            )
                            // The ratio is a fraction shown as a whole percent, truncated by
                            // toInt: 0.155 shows as "15%".
                            Text(
                                "${(bean.upAgencyDrawRatio * 100).toInt()}%",
                                color = colorResource(id = R.color.black_v1),
                                fontSize = 10.sp
                            )
                        }
                        // Without a sub-agency the amount is shown negated, as a fee taken by the
                        // upper agency. With a sub-agency it is shown as a positive fee.
                        Text(
                            text = buildAnnotatedForPrice(
                                if (bean.subAgencyUserID == null) -bean.upAgencyDrawAmount else bean.upAgencyDrawAmount,
                                13.sp
                            ),
                            fontFamily = FontFamily(Font(R.font.rubik)),
                            color = colorResource(id = R.color.orange)
                        )
                    }
                }
            }
            // The middle column shows the commission for the whole order, not the agency's share
            // of it.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(text = "订单佣金", color = colorResource(id = R.color.grey), fontSize = 12.sp)
                // Revenue is divided by the numeric ratio and scaled back to 100%. For example,
                // revenue 15 with ratio "30%" gives 15 / 30 × 100 = 50. The ratio must parse as a
                // number once every % is removed, or toFloat throws. A "0%" ratio divides by zero
                // in floating point and gives Infinity or NaN rather than throwing.
                Text(
                    text = buildAnnotatedForPrice(
                        bean.estimatedRevenueAmount / bean.ratio.replace("%","").toFloat() * 100f, 13.sp
                    ),
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }
            // The third column shows the revenue credited for this order, before or after the
            // upper-agency draw as its label indicates.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Row {
                    // The label depends on whether an upper-agency draw applies. The ratio shown
                    // next to it is the raw string from the bean.
                    Text(text = if (bean.upAgencyDrawRatio == 0.0) "实得佣金" else "应分佣金", color = colorResource(id = R.color.grey), fontSize = 12.sp)
                    Text(
                        bean.ratio,
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 10.sp
                    )
                }
                // This is the same estimatedRevenueAmount that the middle column divides, so the
                // middle figure is always this figure scaled to 100%.
                Text(
                    text = buildAnnotatedForPrice(
                        bean.estimatedRevenueAmount, 13.sp
                    ),
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }
        }
        // The 20dp horizontal padding matches the order number and time lines below, so they all
        // start at the same inset.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)) {
            // weight(1f) makes the buyer and sub-agency rows share the width equally. Without a
            // sub-agency, the buyer row takes the full width.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's trailing spaces belong to the text and set the gap before the
                // avatar.
                Text(text = "买家　 ", color = colorResource(id = R.color.grey), fontSize = 12.sp)
                // The 5dp end padding comes first, so the clip, border and 20dp size apply to the
                // avatar alone. The result is a 20dp circle with a 1dp grey outline.
                AsyncImage(
                    model = bean.userImage, modifier = Modifier
                        .padding(end = 5.dp)
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            colorResource(id = R.color.carbon_grey_300),
                            CircleShape
                        )
                        .size(20.dp)
                )
                // Long buyer names stay on one line and end in an ellipsis rather than growing
                // past the row's share of the width.
                Text(
                    text = bean.userName,
                    fontSize = 12.sp,

                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

            }
            // The sub-agency row appears only when subAgencyUserID is set. Tapping it goes to that
            // agency's info, with no ripple.
            if (bean.subAgencyUserID != null) {
                // clickableNoRipple comes before the padding, so the tap area includes the 5dp
                // vertical padding.
                Row(
                    modifier = Modifier
                        .clickableNoRipple(onClick = { notifySubAgencyUser(gotoAgencyInfo, bean) })
                        .weight(1f)
                        .padding(vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "二级代理 ", color = colorResource(id = R.color.grey), fontSize = 12.sp)
                    // Unlike the buyer's avatar, this one has no border.
                    AsyncImage(
                        model = bean.subAgencyUserImage, modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .clip(CircleShape)
                            .size(20.dp)
                    )
                    // Like the buyer name, the sub-agency name is cut with an ellipsis instead of
                    // wrapping.
                    Text(
                        text = bean.subAgencyUserName,
                        fontSize = 12.sp,

                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )

                }
            }
        }
        // The order number is selectable so it can be copied.
        SelectionContainer {
            // Only the order number line is selectable. The creation and settlement times are
            // plain Text.
            Text(
                text = "订单号 ${bean.orderNo}",
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                color = colorResource(id = R.color.grey),
                fontSize = 12.sp
            )
        }
        // createTime is inserted as it arrives from the bean; no formatting is done here.
        Text(
            text = "创建于 ${bean.createTime}",
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 5.dp),
            color = colorResource(id = R.color.grey),
            fontSize = 12.sp
        )
        // The settlement time shows only when agencyValid is non-zero and agencyState is 3. All
        // other states show nothing here.
        if (bean.agencyValid != 0) {
            // when is used as a statement, so states other than 3 need no else branch.
            when (bean.agencyState) {
                3 -> {
                    // The settlement line shows bean.time, not createTime.
                    Text(
                        text = "结算于 ${bean.time}",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 5.dp),
                        color = colorResource(id = R.color.grey),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
