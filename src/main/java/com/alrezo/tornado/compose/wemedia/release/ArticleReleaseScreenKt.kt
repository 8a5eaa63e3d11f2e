/*
 * Supplies composable pieces and callback lambdas for an article release screen built on
 * ArticleReleaseViewModel. A single boolean state switches the title and action row between two
 * modes. When it is false, the row shows a word count, a saving indicator and a drafts button, and
 * the title shows a help icon. When it is true, the row shows cancel and finish buttons that edit
 * orderTag, addressList and pendingList on the model. The lambdas take their coroutine scope,
 * model and states as arguments, and start suspend work such as uploads, commits and audio checks
 * inside that scope.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mohamedrejeb.calf.picker.FilePickerLauncher
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helpers for the article release screen: reading the page state, adding a commodity to a
// list, starting the file picker, the title row, the action row with its word count and draft
// buttons, and the audio picker click.
private fun pageState(state: MutableState<PageStateData>): PageStateData = state.value

/**
 * Inserts a type 5 entry at the given index, shifting later entries down, so index must lie within
 * 0..list.size or MutableList.add throws.
 */
private val addCommodityAt: (MutableList<XcAddressModelsBean>, GroupListModel.ContentBean, Int) -> Unit =
    { list, commodity, index ->
        list.add(
            index,
            XcAddressModelsBean(
                type = 5,
                commodityKeyID = commodity.commodityDetailsKeyID,
                title = commodity.goodsName,
                price = with(commodity) {
                    // If selectTypeList contains "4", the entry takes the commodity's
                    // minActivityPrice; otherwise it falls back to minPrice.
                    if (selectTypeList.contains("4")) {
                        minActivityPrice
                    } else {
                        minPrice
                    }
                },
                image = commodity.goodsImg,
            )
        )
    }

/**
 * An empty pick result does nothing, so no coroutine starts when the picker returns no files.
 */
private val onFilesPicked: (CoroutineScope, Context, ArticleReleaseViewModel, List<Any>) -> Unit =
    { scope, context, model, files ->
        if (files.isNotEmpty()) {
            scope.launch {
                uploadFiles(files, context, model)
            }
        }
    }

@Composable
private fun ArticleReleaseTitle(context: Context, finishedState: State<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = "撰写文章")
        // The help icon appears only while the state is false, and tapping it opens
        // WebViewActivity on a fixed help page.
        if (!isFinished(finishedState)) {
            IconButton(onClick = {
                context.startActivity(
                    WebViewActivity.newIntent(
                        context,
                        "https://www.release-help.example/system_article_index.html?keyID=75"
                    )
                )
            }) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_help),
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
private fun RowScope.ArticleReleaseActions(
    model: ArticleReleaseViewModel,
    finishedState: State<Boolean>,
    scope: CoroutineScope,
    showState: CommonShowState,
    wordCountState: State<Int?>,
    showWordCountState: State<Boolean>,
    draftListState: State<List<XcDraft>?>,
) {
    // The width is fixed at 100dp, and animateContentSize smooths the height change when the
    // saving line appears or disappears.
    Column(
        modifier = Modifier
            .width(100.dp)
            .heightIn(min = 24.dp)
            .animateContentSize()
            .padding(end = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        if (!isFinished(finishedState)) {
            Text(
                text = "字数 ${wordCount(wordCountState) ?: 0}",
                color = colorResource(id = R.color.grey_v3),
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
        // initialOffsetX = { it } starts the text one full width to the right, so it slides in
        // from the column edge while fading.
        AnimatedVisibility(
            visible = !isFinished(finishedState) && showWordCount(showWordCountState),
            enter = fadeIn() + slideInHorizontally(initialOffsetX = { it }),
            exit = fadeOut() + slideOutHorizontally(targetOffsetX = { it })
        ) {
            Text(text = "保存中...")
        }
    }
    // Cancel copies pendingList back into addressList before clearing it; swapping those two lines
    // would put null into addressList.
    if (isFinished(finishedState)) {
        TextButton(onClick = {
            model.orderTag.value = false
            model.addressList.value = model.pendingList
            model.pendingList = null
        }) {
            Text(text = stringResource(id = R.string.cancel))
        }
    }
    TextButton(
        onClick = {
            if (isFinished(finishedState)) {
                // Both orderTag and pendingList are reset before the coroutine starts, so
                // commitPendingList runs after the mode has already switched back.
                model.orderTag.value = false
                model.pendingList = null
                scope.launch {
                    commitPendingList(model)
                }
            } else {
                // Outside finish mode, this button only sets showState.show and leaves every other
                // state unchanged.
                showState.show = true
            }
        }) {
        Text(
            text = if (isFinished(finishedState))
                "完成"
            else "草稿${draftList(draftListState)?.let { "(${it.size})" } ?: ""}"
        )
    }
}

private val onPickAudioClick: (CoroutineScope, FilePickerLauncher, State<List<XcAddressModelsBean>?>, ScaffoldState) -> Unit =
    { scope, pickAudioLauncher, addressListState, scaffold ->
        if (addressList(addressListState)?.any { it.type == 3 } == true) {
            scope.launch {
                checkAudioFile(scaffold)
            }
        } else {
            ToastUtil.showToast("请选择音频文件")
            pickAudioLauncher.launch()
        }
    }
