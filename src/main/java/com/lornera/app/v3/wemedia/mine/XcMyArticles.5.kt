/*
 * Renders one article card for a list of the user's articles. The card shows a date and place
 * column, the title, a one-line excerpt, a horizontal strip of images, status lines and a row of
 * action buttons. Tapping the card opens ArticleDetail with the article's ID, and every edit
 * button goes through one shared confirm dialog that does the same. Which status lines and buttons
 * appear depends on dest?.type and, when that is not 1, on article.valid. Each dialog has its own
 * rememberCommonShowState and is drawn only while its show flag is true. Its buttons flip that
 * flag and launch calls on XcMyArticlesViewModel, some followed by a status or list refresh.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.wemedia.release.ConfirmToppingBottomSheet
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.launch

/*
 * One article card: date and address, title, text excerpt, images,
 * status lines and the action buttons with their dialogs.
 */
@Composable
fun BuildSingleArticle(
    modifier: Modifier = Modifier,
    year: XcUserHomeContents?,
    day: XcUserHomeContents?,
    article: EinsteinContentListModel.ContentBean,
    showDate: Boolean,
    dest: XcMyArticlesDest? = null,
    viewModel: XcMyArticlesViewModel = viewModel(),
    statusViewModel: XcMyArticlesStatusViewModel = viewModel(),
    refreshList: (() -> Unit)? = null
) {
    // Used only to start ArticleDetail, both from the card click and from the edit confirm dialog.
    val context = LocalContext.current
    // The scope belongs to this card's composition. Work launched from the dialogs is cancelled if
    // the card leaves composition before the call returns.
    val coroutineScope = rememberCoroutineScope()

    // The pin sheet gets no article parameter. The pin button below writes the article into
    // pinStop.other and then sets show, so the sheet reads what to pin from this shared state.
    // refreshList is passed through so the sheet can reload the list.
    val pinStop = rememberCommonShowState()
    ConfirmToppingBottomSheet(pinStop, refreshList = refreshList)

    // Shared by every edit button in all branches and by the go-edit button of the cause dialog.
    // Whichever opens it, confirming closes the dialog first and then starts ArticleDetail.
    val showImportantDialog = rememberCommonShowState()
    if (showImportantDialog.show) {
        AlertDialog(
            onDismissRequest = {
                showImportantDialog.show = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showImportantDialog.show = false
                        context.startActivity(Intent(context, ArticleDetail::class.java).also {
                            // The same extra key and string form of articleID are used by the card
                            // click below. The two launch paths must stay in step if either
                            // changes.
                            it.putExtra("articleID", article.articleID.toString())
                        })
                    }
                ) {
                    // Only the confirm button is given. Back press or a tap outside is the only
                    // way to dismiss without editing.
                    Text(text = "确定")
                }
            },
            title = { Text(text = "提示") },
            text = { Text(text = "确定编辑？") },
            shape = RoundedCornerShape(size = 10.dp),
            containerColor = Color.Transparent,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(10.dp),
                )
        )
    }

    // The whole card opens ArticleDetail directly, without the confirm step the edit buttons use.
    // The TextButtons inside handle their own clicks, so pressing one does not also open the
    // detail screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .clickableNoRipple {
                context.startActivity(Intent(context, ArticleDetail::class.java).also {
                    it.putExtra("articleID", article.articleID.toString())
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When the year header's title contains "置顶" and showDate is false, nothing is drawn
            // here, so the title column starts at the left edge. With showDate true the 70dp
            // column is still drawn, even in that section.
            if (year?.title?.contains("置顶") == true && !showDate) {
            } else {
                // 日期 地址
                Column(
                    modifier = Modifier
                        .width(70.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With showDate false the column keeps its 70dp width and shows only the
                    // address. This keeps cards under the same day aligned.
                    if (showDate) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
                                    // The day header's title wins. article.creatime is used only
                                    // when day or its title is null. From a "yyyy-MM-dd HH:mm:ss"
                                    // creatime, the text after the last dash is "dd HH:mm:ss", and
                                    // cutting at the space leaves "dd". A title with no dash is
                                    // shown whole, because substringAfterLast returns the full
                                    // string.
                                    val md = kotlin.runCatching {
                                        day?.title?.substringAfterLast("-")
                                            ?: article.creatime?.substringAfterLast("-")?.substringBefore(" ")
                                    }.getOrNull()
                                    append(md ?: "")
                                }
                                // The month comes from the segment between the last two dashes of
                                // the day title, or between the first two dashes of creatime. A
                                // segment "05" becomes 5 and is shown as "5月". A non-numeric
                                // segment makes toInt throw, runCatching turns that into null, and
                                // nothing is appended.
                                val m = kotlin.runCatching {
                                    day?.title?.substringBeforeLast("-")?.substringAfterLast("-")?.toInt()
                                        ?: article.creatime?.substringAfter("-")?.substringBefore("-")?.toInt()
                                }.getOrNull()
                                append(m?.let { "${it}月" } ?: "")
                            },
                            fontSize = 12.sp,
                            modifier = Modifier
                                .padding(
                                    start = 10.dp,
                                ),
                        )
                    }
                    // The first non-null of addressName, addressValue and address is shown. If all
                    // three are null, an empty line keeps the column's shape.
                    Text(
                        text = article.addressName ?: article.addressValue ?: article.address ?: "",
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        color = colorResource(id = R.color.grey_v4),
                        modifier = Modifier
                            .padding(
                                horizontal = 5.dp,
                            )
                    )
                }
            }

            // This column takes the rest of the row: the title, then the optional excerpt, then
            // the optional image strip.
            Column {
                // Start padding is 10dp whenever the year title contains "置顶", whether or not the
                // date column is drawn. Otherwise the title sits right against the date column.
                Text(
                    text = article.title ?: "",
                    modifier = Modifier
                        .padding(
                            start = if (year?.title?.contains("置顶") == true) 10.dp else 0.dp,
                            end = 10.dp,
                        ),
                )

                // The excerpt is built from at most the first three entries of type 2. Newlines
                // are stripped from each, each is trimmed, nulls are dropped, and the pieces are
                // joined with no separator. Two entries "a\nb " and " c" give "abc". If the result
                // is empty, no Text is emitted, so the card leaves no blank line.
                article.xcAddressModels.filter { it.type == 2 }.take(3)
                    .mapNotNull {
                        it.text?.replace("\n", "")?.trim()
                    }.joinToString("")
                    .takeIf { it.isNotEmpty() }
                    ?.let { content ->
                        Text(
                            text = content,
                            color = colorResource(id = R.color.carbon_grey_700),
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    end = 10.dp,
                                    bottom = 5.dp,
                                ),
                        )
                    }

                // Entries of type 0 or 1 are the image candidates, capped at nine. An empty filter
                // result skips the whole LazyRow, so a card without images takes no strip height.
                article.xcAddressModels.filter { it.type == 0 || it.type == 1 }
                    .takeIf { it.isNotEmpty() }
                    ?.take(9)
                    ?.let { image7List ->
                        val screenWidth = LocalConfiguration.current.screenWidthDp
                        // The strip height is 28.2% of the screen width. On a 360dp-wide screen
                        // that is 360 × 0.282 = 101.52dp, and every item must fit that height.
                        val size = (screenWidth * 0.282).dp
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp)
                                .height(size),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            contentPadding = PaddingValues(
                                start = if (year?.title?.contains("置顶") == true) 10.dp else 0.dp,
                            ),
                        ) {
                            // No key is given, so items are keyed by position. Each entry goes to
                            // buildSingleArticleItem, which decides what, if anything, it draws.
                            items(image7List) { image ->
                                buildSingleArticleItem(image)
                            }
                        }
                    }
            }
        }

        // One cause dialog serves both the -3 and -6 status lines below. Its title and the
        // presence of the go-edit button switch on dest?.type.
        val showCause = rememberCommonShowState()
        if (showCause.show) {
            AlertDialog(
                onDismissRequest = {
                    showCause.show = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showCause.show = false
                        }
                    ) {
                        Text(text = "取消")
                    }
                    if (dest?.type != -6) {
                        // Shown for every dest except -6. Go-edit closes this dialog and opens the
                        // shared edit confirm dialog, so editing still needs a second
                        // confirmation.
                        TextButton(
                            onClick = {
                                showCause.show = false
                                showImportantDialog.show = true
                            }
                        ) {
                            Text(text = "去编辑")
                        }
                    }
                },
                title = {
                    Text(text = if (dest?.type == -3) "下架原因" else "审核意见")
                },
                text = {
                    Text(text = article.cause ?: "无")
                },
                shape = RoundedCornerShape(size = 10.dp),
                containerColor = Color.Transparent,
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RoundedCornerShape(10.dp),
                    )
            )
        }

        // In the -3 list the cause is shown in black between a grey label and a trailing " >". It
        // is cut to three lines with an ellipsis, and tapping it opens the full cause in the
        // dialog above. A null cause shows "无".
        if (dest?.type == -3) {
            Text(
                text = buildAnnotatedString {
                    append("下架原因 ")
                    withStyle(SpanStyle(color = colorResource(id = R.color.black))) {
                        append(article.cause ?: "无")
                    }
                    append(" >")
                },
                color = colorResource(id = R.color.grey_v4),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier
                    .clickableNoRipple {
                        showCause.show = true
                    }
                    .padding(
                        horizontal = 10.dp,
                        vertical = 5.dp,
                    ),
            )
        }

        // In the -6 list the cause line has no line limit and no trailing arrow. A null cause
        // appends an empty string rather than "无", although the dialog it opens still shows "无".
        if (dest?.type == -6) {
            Text(
                text = buildAnnotatedString {
                    append("审核意见 ")
                    withStyle(SpanStyle(color = colorResource(id = R.color.black))) {
                        append(article.cause ?: "")
                    }
                },
                color = colorResource(id = R.color.grey_v4),
                fontSize = 14.sp,
                modifier = Modifier
                    .clickableNoRipple {
                        showCause.show = true
                    }
                    .padding(
                        horizontal = 10.dp,
                        vertical = 5.dp,
                    ),
            )
        }

        // Status lines below appear only when the article's userID equals the signed-in user from
        // FengViewModel.userBean. A null dest also passes the inner check, since null != 1.
        if (article.userID == FengViewModel.userBean.userID) {
            if (dest?.type != 1) {
                Text(
                    text = buildAnnotatedString {
                        append("操作时间 ")
                        withStyle(SpanStyle(color = colorResource(id = R.color.black))) {
                            // The -4 list shows creatime. Every other list except 1 shows time.
                            append(if (dest?.type == -4) article.creatime.toString() else article.time.toString())
                        }
                    },
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(
                            horizontal = 10.dp,
                            vertical = 5.dp,
                        ),
                )
            }
        }

        if (article.userID == FengViewModel.userBean.userID) {
            // An asTopLevel below 999 is read as pinned, and a null value counts as 0, so it also
            // passes. This test is the exact inverse of the pin-button test in the dest type 1
            // row.
            if ((article.asTopLevel ?: 0) < 999) {
                Text(
                    text = buildAnnotatedString {
                        append("置顶信息 ")
                        withStyle(SpanStyle(color = colorResource(id = R.color.green_v5))) {
                            // asTopLevel 2 with selectDay 7 renders "置顶位2 x 7天".
                            append("置顶位${article.asTopLevel} x ${article.selectDay}天")
                        }
                    },
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(
                            horizontal = 10.dp,
                            vertical = 5.dp,
                        ),
                )
            }
        }

        // One delete dialog serves the delete buttons of the -6/-4, 3 and -3 branches. It is
        // declared before the button rows so any of them can open it.
        val itemCause = rememberCommonShowState()
        if (itemCause.show) {
            AlertDialog(
                onDismissRequest = {
                    itemCause.show = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            itemCause.show = false
                        }
                    ) {
                        Text(text = "取消")
                    }
                    TextButton(
                        onClick = {
                            coroutineScope.launch {
                                // The dialog stays open until viewModel.delete returns. It then
                                // closes and statusViewModel.refresh(dest) runs, so the refresh
                                // happens after the delete call and not alongside it.
                                viewModel.delete(article)
                                itemCause.show = false
                                statusViewModel.refresh(dest)
                            }
                        }
                    ) {
                        Text(text = "确定")
                    }
                },
                title = { Text(text = "提示") },
                text = { Text(text = "确定删除？") },
                shape = RoundedCornerShape(size = 10.dp),
                containerColor = Color.Transparent,
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RoundedCornerShape(10.dp),
                    )
            )
        }

        // The dest type 1 row offers pin (only while not pinned), edit and take-down. In this list
        // article.valid is not consulted.
        if (dest?.type == 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The pin button appears only for asTopLevel of 999 or more, matching the case
                // where the pin-info line above is hidden.
                if ((article.asTopLevel ?: 0) >= 999) {
                    TextButton(
                        onClick = {
                            pinStop.other = article
                            pinStop.show = true
                        },
                        shape = CircleShape,
                    ) {
                        Text(text = "置顶")
                    }
                }
                TextButton(
                    onClick = {
                        showImportantDialog.show = true
                    },
                    shape = CircleShape,
                ) {
                    Text(text = "编辑")
                }
                // This state is remembered inside the dest type 1 row. It exists only while that
                // branch is composed and starts closed whenever the branch is entered again.
                val offShelf = rememberCommonShowState()
                if (offShelf.show) {
                    AlertDialog(
                        onDismissRequest = {
                            offShelf.show = false
                        },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    offShelf.show = false
                                }
                            ) {
                                Text(text = "取消")
                            }
                            TextButton(
                                onClick = {
                                    coroutineScope.launch {
                                        // Unlike delete, no status refresh or refreshList call
                                        // follows the take-down here.
                                        viewModel.offShelf(article)
                                        offShelf.show = false
                                    }
                                }
                            ) {
                                Text(text = "确定")
                            }
                        },
                        title = { Text(text = "提示") },
                        text = { Text(text = "确定下架？") },
                        shape = RoundedCornerShape(size = 10.dp),
                        containerColor = Color.Transparent,
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.white),
                                shape = RoundedCornerShape(10.dp),
                            )
                    )
                }
                TextButton(
                    onClick = {
                        offShelf.show = true
                    },
                    shape = CircleShape,
                ) {
                    Text(text = "下架")
                }
            }
        } else {
            // Any dest other than 1, including null, picks buttons by article.valid. Values with
            // no branch get no button row.
            when (article.valid) {
                -6, -4 -> {
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextButton(
                            onClick = {
                                showImportantDialog.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "编辑")
                        }
                        TextButton(
                            onClick = {
                                itemCause.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "删除")
                        }
                    }
                }

                // A valid value of 3 gets publish, edit and delete. Publish has its own confirm
                // dialog, remembered inside this row.
                3 -> {
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        val publish = rememberCommonShowState()
                        if (publish.show) {
                            AlertDialog(
                                onDismissRequest = {
                                    publish.show = false
                                },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            publish.show = false
                                        }
                                    ) {
                                        Text(text = "取消")
                                    }
                                    TextButton(
                                        onClick = {
                                            coroutineScope.launch {
                                                // The dialog closes only after viewModel.publish
                                                // returns. No list or status refresh is triggered
                                                // here.
                                                viewModel.publish(article)
                                                publish.show = false
                                            }
                                        }
                                    ) {
                                        Text(text = "确定")
                                    }
                                },
                                title = { Text(text = "提示") },
                                text = { Text(text = "确定发布？") },
                                shape = RoundedCornerShape(size = 10.dp),
                                containerColor = Color.Transparent,
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.white),
                                        shape = RoundedCornerShape(10.dp),
                                    )
                            )
                        }
                        TextButton(
                            onClick = {
                                publish.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "发布")
                        }
                        TextButton(
                            onClick = {
                                showImportantDialog.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "编辑")
                        }
                        TextButton(
                            onClick = {
                                itemCause.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "删除")
                        }
                    }
                }

                -3 -> {
                    // A valid value of -3 gets appeal, edit and delete. The appeal button opens
                    // either the input dialog or the still-appealing notice.
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A notice with a single confirm button that only closes it. It is shown
                        // when an appeal is already under way.
                        val appealing = rememberCommonShowState()
                        if (appealing.show) {
                            AlertDialog(
                                onDismissRequest = {
                                    appealing.show = false
                                },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            appealing.show = false
                                        }
                                    ) {
                                        Text(text = "确定")
                                    }
                                },
                                title = { Text(text = "提示") },
                                text = { Text(text = "申诉中") },
                                shape = RoundedCornerShape(size = 10.dp),
                                containerColor = Color.Transparent,
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.white),
                                        shape = RoundedCornerShape(10.dp),
                                    )
                            )
                        }
                        // The appeal input dialog. Back press and outside taps are turned off, so
                        // only submit or cancel closes it.
                        val appeal = rememberCommonShowState()
                        if (appeal.show) {
                            // reason and focusRequester are remembered inside the show branch.
                            // Closing the dialog drops them, so each opening starts with an empty
                            // field.
                            val reason = remember { mutableStateOf("") }
                            val focusRequester = remember { FocusRequester() }
                            // Keyed on Unit, this runs once each time the dialog enters
                            // composition. It moves focus into the TextField, which must already
                            // carry the focusRequester modifier.
                            LaunchedEffect(Unit) {
                                focusRequester.requestFocus()
                            }
                            AlertDialog(
                                onDismissRequest = {
                                    appeal.show = false
                                },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            appeal.show = false
                                            coroutineScope.launch {
                                                // The dialog is closed before the call starts. The
                                                // current reason text, empty or not, is sent, and
                                                // refreshList runs only after viewModel.appeal
                                                // returns and only if it was supplied.
                                                viewModel.appeal(article, reason.value)
                                                refreshList?.invoke()
                                            }
                                        }
                                    ) {
                                        Text(text = "提交")
                                    }
                                },
                                dismissButton = {
                                    TextButton(
                                        onClick = {
                                            appeal.show = false
                                        }
                                    ) {
                                        Text(text = "取消")
                                    }
                                },
                                text = {
                                    TextField(
                                        value = reason.value,
                                        onValueChange = {
                                            reason.value = it
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .focusRequester(focusRequester),
                                    )
                                },
                                properties = DialogProperties(
                                    dismissOnBackPress = false,
                                    dismissOnClickOutside = false,
                                ),
                                shape = RoundedCornerShape(size = 10.dp),
                                containerColor = Color.Transparent,
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.white),
                                        shape = RoundedCornerShape(10.dp),
                                    )
                            )
                        }
                        // 未申诉或申诉被驳回时可再次申诉
                        TextButton(
                            onClick = {
                                if (article.verify == -1 || article.verify == -6) {
                                    // verify of -1 or -6 allows a new appeal.
                                    appeal.show = true
                                } else {
                                    // Any other verify value, null included, only shows the
                                    // notice.
                                    appealing.show = true
                                }
                            },
                            shape = CircleShape,
                        ) {
                            // The label uses the same verify test as the click handler, so the
                            // button text always matches which dialog it opens.
                            Text(
                                text = if (article.verify == -1 || article.verify == -6) "申诉" else "申诉中",
                                color = colorResource(id = R.color.green_v5),
                            )
                        }
                        TextButton(
                            onClick = {
                                showImportantDialog.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "编辑")
                        }
                        TextButton(
                            onClick = {
                                itemCause.show = true
                            },
                            shape = CircleShape,
                        ) {
                            Text(text = "删除")
                        }
                    }
                }

                else -> {}
            }
        }
        // Drawn at the bottom of every card with 10dp side insets, separating it from the next
        // card in the list.
        Divider(
            modifier = Modifier.padding(horizontal = 10.dp),
            thickness = 1.dp,
        )
    }
}

/**
 * Draws one image-strip entry inside the LazyRow. Coil loads xcAddress.address, center-cropped.
 * The ratio is 0.75 and the strip's height is fixed, so the width follows from the height: a
 * 101.52dp strip gives about 76.1dp.
 */
@Composable
private fun LazyItemScope.buildSingleArticleItem(xcAddress: EinsteinContentListModel.ContentBean.XcAddressModelsBean) {
    // Only entries of type 0 draw an Image. For any other type the when has no matching branch and
    // the item emits no content.
    when {
        xcAddress.type == 0 -> {
            Image(
                painter = rememberAsyncImagePainter(model = xcAddress.address),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(ratio = 0.75f)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
            )
        }
    }
}
