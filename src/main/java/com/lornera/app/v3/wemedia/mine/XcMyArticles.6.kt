/*
 * Draws one article as a white rounded card and wires the card's overflow menu to three popups and
 * two screens. BuildSingleArticle keeps three CommonShowState objects, one each for a centered
 * delete dialog, an appeal sheet with a reason field, and a delete sheet. Each popup is shown from
 * its own state's show flag. Menu entries either start ArticleReleaseActivity or
 * ArticleDetailsActivity directly, open the delete sheet, or launch a coroutine on the remembered
 * scope that calls a view model method and hands it the matching state object. The lower part of
 * the card lays out counts, a region label and a pin icon, with the bottom row chosen by dest.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import kotlinx.coroutines.launch

/**
 * bean is the article to draw. activate picks which list in viewModel.listMaps the card is
 * compared against, used only for the top gap. refreshing is passed through to the appeal
 * submission.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuildSingleArticle(
    modifier: Modifier = Modifier,
    itemWarp: XcUserHomeContents,
    currentUser: XcUserHomeContents,
    bean: EinsteinContentListModel.ContentBean,
    activate: Boolean,
    dest: XcMyArticlesDest,
    viewModel: XcMyArticlesViewModel,
    statusViewModel: XcMyArticlesStatusViewModel,
    refreshing: () -> Unit,
) {
    val context = LocalContext.current
    // Every coroutine below runs on this scope, so view model calls still pending are cancelled
    // when the card leaves composition.
    val scope = rememberCoroutineScope()
    // This state drives the appeal sheet; every action that closes it sets show to false on this
    // same object. The centered delete dialog has its own state.
    val bottomSheetState = remember { CommonShowState() }
    val deleteDialogState = remember { CommonShowState() }
    // The edit action for the menu first hides the appeal sheet, then starts the release screen
    // with the whole bean. It is keyed on bean, so a reused card rebuilds the lambda for the new
    // article instead of editing the old one.
    val cancelAction = remember(bean) {
        {
            bottomSheetState.show = false
            context.startActivity(
                ArticleReleaseActivity.newIntent(
                    context,
                    bean
                )
            )
        }
    }
    // Only bean.detaisKeyID is passed to the detail screen, unlike the edit action, which passes
    // the whole bean.
    val openDetail = remember(bean) {
        {
            context.startActivity(
                ArticleDetailsActivity.newIntent(
                    context,
                    bean.detaisKeyID
                )
            )
        }
    }

    // The report entry does not set the appeal sheet's flag itself. It hands that sheet's state,
    // dest and statusViewModel to viewModel.reportArticle.
    val reportArticle: () -> Unit = remember(bean) {
        {
            scope.launch {
                viewModel.reportArticle(bean, bottomSheetState, dest, statusViewModel)
            }
        }
    }


    // Shown while deleteDialogState.show is true. Cancel only clears that flag, while confirm
    // passes the same state to viewModel.deleteArticle.
    CommonCenterDialog(
        text = "确定删除该文章吗？",
        cancelText = "暂不",
        confirmText = "确认删除",
        state = deleteDialogState,
        cancelAction = { deleteDialogState.show = false },
        confirmAction = {
            scope.launch {
                viewModel.deleteArticle(
                    bean,
                    deleteDialogState
                )
            }
        }
    )

    // Attached to the reason field below, so focus can be requested on it.
    val focus = remember { FocusRequester() }
    // 申诉理由输入内容
    var report_content by remember { mutableStateOf("") }
    // BottomSheet 主体
    CommonBottomSheet(
        state = bottomSheetState,
        confirmText = "提交",
        cancelAction = { bottomSheetState.show = false },
        confirmAction = {
            scope.launch {
                // report_content is read when the button is tapped, so the text sent is what the
                // field holds at that moment. The button is enabled and drawn black only while
                // that text is non-empty, and a reason of just spaces still counts, e.g. " "
                // enables it.
                viewModel.submitArticle(bean, report_content, bottomSheetState, refreshing)
            }
        },
        confirmTextColor = colorResource(id = if (report_content.isNotEmpty()) R.color.black_v1 else R.color.grey_v4),
        isconfirmButtonEnabled = report_content.isNotEmpty(),
        cancelcontent = {
            Text(text = "取消")
        }
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
            // report_content is remembered with no key, so typed text stays while this card stays
            // in composition, including after the sheet is closed.
            OutlinedTextField(
                value = report_content,
                onValueChange = { report_content = it },
                modifier = Modifier.focusRequester(focus),
                label = { Text(text = "申诉理由") },
            )
            Text(text = "请填写你的申诉理由，平台会对该内容重新审核。")
        }
    }

    // A separate state for the delete sheet, so opening it from the menu does not also open the
    // centered dialog or the appeal sheet.
    val bottomSheets = remember { CommonShowState() }
    // Keyed on both bean and scope. The delete sheet's own state goes to viewModel.dismissArticle,
    // so the view model gets the flag that controls this sheet.
    val dismissArticle: () -> Unit = remember(bean, scope) {
        {
            scope.launch {
                viewModel.dismissArticle(bean, bottomSheets)
            }
        }
    }
        // confirmAction is null and the delete button comes from confirmcontent instead, so the
        // delete call runs only through dismissArticle.
        CommonBottomSheet(
            state = bottomSheets,
            cancelAction = { bottomSheets.show = false },
            confirmAction = null,
            icon = R.drawable.square_card_ic_delete_item,
            showDivider = false,
            confirmcontent = {
                // 自定义删除按钮
                TextButton(
                    onClick = dismissArticle,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.error
                    )


                ) {
                    Text("删除", fontWeight = FontWeight.Bold)
                }
            },
        ) {
            // 自定义提示文本
            Text(
                text = "确认删除该动态？将无法恢复！",
                style = TextStyle(
                    fontSize = 15.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFA7A7A7),
                    textAlign = TextAlign.Center
                )
            )
        }

// The menu's delete tap only raises the sheet's flag. The actual delete call waits for the sheet's
// own delete button.
val deleteArticle = remember(bean) {
    {
        bottomSheets.show = true
    }
}
    // 主卡片
    Box(
        modifier = modifier
            .padding(top = if (bean != viewModel.listMaps[activate]?.first()) 10.dp else 0.dp)
            .background(Color.Transparent)
            .clip(RoundedCornerShape(10.dp))
            .background(color = Color.White),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The outer modifier gives each card a 10.dp top gap except the one equal to the first
        // item of viewModel.listMaps[activate]. If the map has no entry for activate, the
        // comparison is against null and the gap stays 10.dp. The white background is applied
        // after the clip, so the card keeps rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(bottom = 10.dp),
            contentAlignment = Alignment.Center,
        ) {


            // The article body and the menu box are stacked in this Box, so the menu is drawn over
            // the article content with a 20.dp inset.
            BuildArticleItem(model = bean, viewModel, scope)
            Box(modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp)) {
                MyArticleDropDownMenu(
                    modifier = Modifier,
                    article = bean,
                    currentUser = currentUser,
                    viewModel = viewModel,
                    dest = dest,
                    emitEditArticle = cancelAction,
                    emitDeleteArticle = deleteArticle,
                    emitOpenDetails = openDetail,
                    emitReportArticle = reportArticle,
                )
            }

            // bottomItemHeight is used both as the bottom rows' height and as the divider column's
            // bottom padding, so the dividers end where those rows begin. Changing one use without
            // the other makes them overlap.
            val bottomItemHeight = 60.dp
            val dividerPadding = 20.dp
            val dividerColor = Color.LightGray

            Column(modifier = Modifier.padding(top = 8.dp, bottom = bottomItemHeight)) {
                CommonDivider(color = dividerColor, padding = dividerPadding)
                CommonDivider(color = dividerColor, padding = dividerPadding)
            }
            Row(
                modifier = Modifier
                    .height(bottomItemHeight)
                    .padding(vertical = 8.dp, horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both count rows take weight 1F, so each gets half the width. The second one also
                // passes itemWarp and the user's head image, with expand = true.
                Row(
                    modifier = Modifier.weight(1F), verticalAlignment = Alignment.CenterVertically
                ) {
                    TopSquareArticleCounts(
                        dest = dest,
                        model = bean,
                        statusModel = statusViewModel
                    )
                }
                Row(
                    modifier = Modifier.weight(1F), verticalAlignment = Alignment.CenterVertically
                ) {
                    TopSquareArticleCounts(
                        dest = dest,
                        model = bean,
                        bean = itemWarp.user.userHeadImg,
                        itemWarp = itemWarp,
                        statusModel = statusViewModel,
                        expand = true
                    )
                }
            }
            // Aligned to BottomCenter of the inner Box with the same height as the weighted row
            // above, so the two are drawn in the same bottom band.
            Row(modifier = Modifier
                .height(bottomItemHeight)
                .padding(8.dp)
                .align(Alignment.BottomCenter),
                content = {
                    if (dest != XcMyArticlesDest.Received) {
                        // For any dest other than Received, the counts get the status view model.
                        // Received gets counts without it, followed by a transfer icon.
                        TopSquareArticleCounts(
                            dest = dest, currentUser = currentUser, model = bean, viewModel = statusViewModel
                        )
                    } else {
                        TopSquareArticleCounts(
                            dest = dest, currentUser = currentUser, model = bean
                        )
                        // The label is the transfer count when non-zero, e.g. 3 shows "3", and the
                        // transfer string resource when it is 0.
                        CommonIcon(
                            text = if (bean.transmit_count != 0) bean.transmit_count.toString() else stringResource(
                                id = R.string.transfer
                            ), iconId = R.drawable.cp_ic_transfer
                        ) {
                        }
                    }

                    Text(
                        text = bean.viewCount, color = Color.Gray, fontSize = 10.sp
                    )

                    Text(
                        text = "来自${bean.regions}",
                        modifier = Modifier.background(
                            color = colorResource(id = R.color.colorPrimary), shape = CircleShape
                        ),
                        color = colorResource(id = R.color.white_v1),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {

                        // isNotBlank rejects both an empty topImg and one of only spaces, so the
                        // pin icon appears only when topImg has visible characters.
                        if (bean.topImg.isNotBlank()) {
                            Icon(
                                painter = painterResource(id = R.drawable.top_trues),
                                contentDescription = "top",
                                tint = colorResource(id = R.color.colorPrimary),
                                modifier = Modifier.size(20.dp)
                            )
                        }

                    }
                }

            )
        }
    }
}
