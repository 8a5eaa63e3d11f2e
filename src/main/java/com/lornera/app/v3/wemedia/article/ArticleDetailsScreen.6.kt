/*
 * Shows an article's comments as a pull-to-refresh, load-more list with a sort toggle, and draws
 * each comment row with its like count, reply sheet, report link and nested replies. CommentList
 * owns a snapshot list and publishes it through the top-level commentList variable.
 * commentListRefresh fetches a page from ArticleDetailsViewModel and writes into that variable, so
 * results only land while CommentList is composed. The page number lives in
 * model.commentPageCount: callers set it first, and the fetch then reads it to decide between
 * replacing and appending. Load progress goes to the swipe state when one is passed, and otherwise
 * to the StateLayout page state.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.stickyHeader
import com.alrezo.tornado.uiv2.login.LoginActivity
import com.zj.statelayout.PageState
import com.zj.statelayout.StateLayout

/**
 * Fetches one page of comments for model.currentArticle, which must be non-null, and reports the
 * outcome. With a refreshState, only the swipe indicators change and the page state is left alone.
 * Without one, the page state moves from COMMENT_LOADING to CONTENT, EMPTY or COMMENT_ERROR.
 * commentsLoadSuccess stays false for the whole request and turns true only on a successful
 * emission.
 */
private suspend fun commentListRefresh(
    model: ArticleDetailsViewModel,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState? = null
) {
    delay(200)
    // The start time lets each emission's delay be worked out from how long the request has taken
    // so far, through starButtonClickedDelay.
    val startTime = System.currentTimeMillis()
    model.commentsLoadSuccess = false
    if (refreshState != null) {
        // Only when no refresh or load-more is already in progress, so a running pull or load-more
        // is not restarted or turned into a refresh.
        if (!refreshState.isRefresh && !refreshState.isLoading) {
            refreshState.isRefreshing = true
            refreshState.isLoading = false
        }
    } else {
        // Only the first-load path shows the full-page loading state; swipe-driven loads keep the
        // current list visible.
        pageState.updateState(PageState.COMMENT_LOADING)
    }
    // collectLatest cancels the handling of an emission, including its delay, if a newer emission
    // arrives.
    model.getWeMediaArticleComments(model.currentArticle!!.contentID, false)
        .collectLatest { latestData ->
            delay(starButtonClickedDelay(System.currentTimeMillis() - startTime))
            if (latestData.isSuccess) {
                model.commentsLoadSuccess = true
                val comments = latestData.getOrNull()
                // The page is only appended when the request returned items; an empty or null
                // result takes the empty branch.
                if (!comments.isNullOrEmpty()) {
                    // Page one replaces the list and any later page is appended. For example,
                    // after two load-mores commentPageCount is 3, and the new items go after the
                    // existing ones. The ?. calls do nothing once CommentList has been disposed
                    // and has set commentList to null.
                    if (model.commentPageCount == 1) {
                        commentList?.clear()
                    }
                    commentList?.addAll(comments)
                    if (refreshState != null) {
                        // A load-more finishes by clearing isLoading and enabling further loads
                        // again; a refresh just stops the spinner.
                        if (refreshState.isLoading) {
                            refreshState.isLoading = false
                            refreshState.setNoMoreData(false)
                        } else if (refreshState.isRefreshing) {
                            refreshState.isRefreshing = false
                        }
                    } else {
                        pageState.updateState(PageState.CONTENT)
                    }
                } else {
                    if (refreshState != null) {
                        if (refreshState.isLoading) {
                            // An empty page during load-more marks the end of data, so the footer
                            // stops asking for more. An empty refresh only stops the spinner.
                            refreshState.setNoMoreData(true)
                        } else if (refreshState.isRefreshing) {
                            refreshState.isRefreshing = false
                        }
                    } else {
                        pageState.updateState(PageState.EMPTY)
                    }
                }
            } else {
                if (refreshState != null) {
                    if (refreshState.isLoading) {
                        // A failed load-more leaves more data enabled, so another load-more can be
                        // tried.
                        refreshState.setNoMoreData(false)
                    } else if (refreshState.isRefreshing) {
                        refreshState.isRefreshing = false
                    }
                } else pageState.updateState(PageState.COMMENT_ERROR)
            }
        }
}

/**
 * Hosts a StateLayout driven by pageState, which wraps a swipe container and a lazy column with a
 * sticky sort header, plus a floating button that scrolls back to the first comment. Before each
 * load it writes the view model's page counter and, from the header, its sort order.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CommentList(model: ArticleDetailsViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val article by model.article.observeAsState()
    /**
     * 评论排序方式
     */
    val sort = remember { mutableStateOf("desc") }
    // Starts in COMMENT_LOADING, so the first composition shows the loading view until a load
    // finishes.
    val pageState = remember { mutableStateOf(PageState.COMMENT_LOADING) }
    val dataList = remember { mutableStateListOf<DetailsCommentContent>() }
    // This is assigned on every recomposition. dataList is remembered, so it is the same list
    // object each time, and commentListRefresh writes straight into what itemsIndexed reads.
    commentList = dataList
    DisposableEffect(Unit) {
        onDispose {
            // Clearing the reference on dispose means later results from a running fetch are
            // dropped rather than added to a list that is no longer shown.
            commentList = null
        }
    }
    val state = rememberUltraSwipeRefreshState()
    // Used by the sort button; it reloads from the first page through the swipe state.
    val refresh: () -> Unit = {
        model.commentPageCount = 1
        scope.launch { commentListRefresh(model, pageState, state) }
    }
    // Runs on first composition and again each time refreshCommentListFlag changes value. It
    // passes no swipe state, so progress shows through pageState, and the page number is whatever
    // the model holds.
    LaunchedEffect(key1 = model.refreshCommentListFlag) {
        commentListRefresh(model, pageState)
    }
    // Also runs on first composition and on each change of commentsLoadFlag, but only fetches once
    // the article has been observed as non-null.
    LaunchedEffect(key1 = model.commentsLoadFlag) {
        if (article != null) scope.launch {
            commentListRefresh(model, pageState)
        }
    }
    Box {
        StateLayout(state = pageState) {
            // Pull-to-refresh restarts at page one. onLoadMore raises the page number before
            // fetching, so the fetch appends the next page instead of replacing the list. Both
            // report progress through the swipe state.
            SwipeConfig(
                swipeRefreshState = state, onRefresh = {
                    state.reset()
                    model.commentPageCount = 1
                    scope.launch {
                        commentListRefresh(model, pageState, state)
                    }
                }, onLoadMore = {
                    model.commentPageCount = model.commentPageCount + 1
                    scope.launch {
                        commentListRefresh(model, pageState, state)
                    }
                }
            ) {
                // Passes the current article's title, ID and group ID to linkMoveStat with the
                // action ContentComments; all three are null if currentArticle is unset.
                LazyColumnWithScrollbar(
                    modifier = Modifier.linkMoveStat(
                        categoryName = stringResource(id = R.string.app_einstein_article),
                        action = "ContentComments",
                        label = model.currentArticle?.contentTitle,
                        pos = model.currentArticle?.contentID,
                        groupID = model.currentArticle?.contentGroupID
                    )
                ) {
                    stickyHeader {
                        // The header height is Height.current converted to dp with the current
                        // density, minus adjustedAPPBarHeightDp(). The Column is fixed to that
                        // height.
                        val heightDp: Dp =
                            LocalDensity.current.run { Height.current.toDp() } - adjustedAPPBarHeightDp()
                        Column(
                            modifier = Modifier.height(heightDp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Spacer(modifier = Modifier.height(3.dp))
                            Surface(
                                modifier = Modifier
                                    .horizontalScroll(rememberScrollState())
                                    .height(30.dp)
                                    .padding(vertical = 0.dp, horizontal = 5.dp),
                                shape = RoundedCornerShape(15.dp)
                            ) {
                                // A tap flips the sort between "desc" and "asc", stores the choice
                                // in model.sort, and reloads from page one through refresh. The
                                // label follows the current sort value.
                                SimpleButton(
                                    buttonText = if (sort.value == "desc") "只看最新" else "最新在后",
                                    onClick = {
                                        sort.value = if (sort.value == "desc") "asc" else "desc"
                                        model.sort = sort.value
                                        refresh()
                                    },
                                ) {
                                    // An iconfont glyph drawn with the app's icon font family; it
                                    // switches along with the sort value.
                                    Text(
                                        text = if (sort.value == "desc") "\ue70c" else "\ue709",
                                        color = colorResource(id = R.color.green_v5),
                                        fontSize = 22.sp,
                                        fontFamily = FontFamily(getFontIconfont(context))
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    // Rows are placed by position only. SingleCommentItem re-seeds its remembered
                    // state when the content object at a position changes.
                    itemsIndexed(dataList) { _, item ->
                        SingleCommentItem(item)
                    }
                }
            }
        }
        // Item 0 of this column is the sticky header, so index 1 is the first comment row. The
        // scroll goes through the top-level lazyListState.
        LargeFAB(alignment = Alignment.BottomEnd) {
            scope.launch {
                lazyListState.animateScrollToItem(1)
            }
        }
    }
}

/**
 * Renders one comment: avatar, name with an author tag, like glyph and count, time, report link,
 * text, review notice and replies. Local state copies of the comment, its good status and its
 * count let a successful like update the row at once without reloading the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SingleCommentItem(content: DetailsCommentContent, model: ArticleDetailsViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val article by model.article.observeAsState()
    // The remembered state is seeded again whenever content changes, so a refilled row shows its
    // new comment.
    val contentState = remember(content) { mutableStateOf(content) }
    // Seeded from the comment. It is set to 1 after a successful like and tested with > 0 to pick
    // the highlighted glyph.
    val goodStatus = remember(content) { mutableIntStateOf(contentState.value.goodStatus) }
    val commentsNumber = remember(content) { mutableIntStateOf(contentState.value.commentsNumber) }
    //评论回复
    val commentBottomState = rememberCommentBottomState()
    ArticleCommentBottom(
        commentBottomState = commentBottomState,
        onSend = {
            scope.launch {
                // The reply targets this comment's author and key ID, and a null picture URL is
                // sent as an empty string. On success the sheet closes and the model is asked to
                // refresh the comment list.
                model.setWeMediaArticleCommentReply(
                    replyUserID = contentState.value.userID,
                    replyUserName = contentState.value.userName,
                    replyComments = commentBottomState.myComment,
                    replyPicUrl = contentState.value.commentsPicUrl ?: "",
                    replyToID = contentState.value.commentKeyID,
                ).collectLatest { data ->
                    if (data.isSuccess) {
                        commentBottomState.hide()
                        model.refreshCommentList()
                    }
                }
            }
        },
        hint = "回复 ${contentState.value.userName} 的评论："
    )
    val loadingDialogState = rememberLoadingState()
    DefaultLoadingDialog(loadingDialogState)
    // Takes a type code, and only values above 0 do anything, so a 0 from a missing intent extra
    // is ignored. It opens the loading dialog, calls getWeMediaArticleCommentGoodStatus with the
    // comment key and 1, and closes the dialog after the flow completes.
    val reply = { it: Int ->
        scope.launch {
            if (it > 0) {
                loadingDialogState.open()
                model.getWeMediaArticleCommentGoodStatus(contentState.value.commentKeyID, 1).collectLatest { data ->
                    if (data.isSuccess) {
                        goodStatus.intValue = 1
                        // The copy is made from the counter before it is incremented, so both end
                        // with the same value: a count of 4 becomes 5 in contentState and in
                        // commentsNumber.
                        contentState.value = contentState.value.copy(
                            commentsNumber = commentsNumber.intValue + 1,
                        )
                        commentsNumber.intValue += 1
                        // Success and failure are logged under different ids, and a failure with
                        // no message is labelled "Unknown Exception".
                        analyticsAction(id = "CommentsReply", name = "回复评论") {
                            it.label = contentState.value.userName + " " + contentState.value.commentsTime
                        }
                    } else {
                        analyticsAction(id = "AppCommentsBrowse", name = "回复评论失败") {
                            it.label = data.exceptionOrNull()?.message ?: "Unknown Exception"
                        }
                    }
                }
                loadingDialogState.close()
            }
        }
    }
    /**
     * 登录回调
     */
    val loginAndReply = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        // Proceeds only if the login screen returned RESULT_OK and the settings report a logged-in
        // user. The returned "extra_type_int" extra, default 0, is then passed to reply.
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            it.data?.getIntExtra("extra_type_int", 0)?.let { replyType -> reply(replyType) }
        }
    }
    // Only marks the reply sheet to show. It is handed to the row's click handler below.
    val showCommentBottom = { commentBottomState.show = true }
    val loginLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            it.data?.getIntExtra("extra_type_int", 0)
        }
    }
    // Tapping anywhere on the row goes through loginLauncher with LoginActivity and
    // showCommentBottom as the callback.
    Row(
        modifier = Modifier
            .clickable { loginLauncher(LoginActivity::class.java, context, showCommentBottom) }
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters here. The padding sits outside the circle, the clip makes both
        // the tap area and the image round, and the border is drawn on the 40 dp circle.
        AsyncImage(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clip(CircleShape)
                .clickable { launchUserCardDetails(context, contentState.value.userID) }
                .size(40.dp)
                .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape),
            model = contentState.value.userImage
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Requires article to be loaded. The "(作者)" tag is appended when the commenter's
                // user ID equals the article author's.
                Text(
                    text = "${contentState.value.userName}${
                        if (contentState.value.userID == article!!.userID) {
                            "(作者)"
                        } else {
                            ""
                        }
                    }",
                    modifier = Modifier.clickableNoRipple { launchUserCardDetails(context, contentState.value.userID) },
                    color = colorResource(id = R.color.black_v1),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.weight(1f))
                // After a like, one glyph is shown in green; otherwise a different glyph is shown.
                // The count is appended only when above zero, so a comment with 0 shows just the
                // glyph. Tapping goes through loginAndReply and then calls reply(1).
                Text(
                    text = buildAnnotatedString {
                        if (goodStatus.intValue > 0) {
                            withStyle(SpanStyle(color = colorResource(R.color.green_v5))) {
                                append("\uE645 ")
                            }
                        } else {
                            append("\uE64B ")
                        }
                        if (commentsNumber.intValue > 0) {
                            append(commentsNumber.intValue.toString())
                        }
                    }, modifier = Modifier.clickableNoRipple {
                        loginAndReply(LoginActivity::class.java, context) {
                            reply(1)
                        }
                    }, color = colorResource(id = R.color.grey), fontFamily = FontFamily(getFontIconfont(context)),
                    maxLines = 1
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        // substringBeforeLast drops the text after the last colon, so "12:30:45"
                        // is shown as "12:30". A time with no colon is shown whole.
                        append(contentState.value.commentsTime.substringBeforeLast(":"))
                        withStyle(
                            SpanStyle(
                                color = colorResource(id = R.color.black_v1)
                            )
                        ) {
                            append(" · 回复")
                        }
                    },
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 11.sp
                )
                Text(
                    text = "举报",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .clickableNoRipple {
                            // Builds the report text line by line from the commenter's ID, name,
                            // trimmed time and comment text, then adds a dashed separator. Each
                            // occurrence of GlobalVariables.cutoffChars in the text is replaced by
                            // "(<>)". The comment key and user are also passed as separate fields,
                            // with complaint type 2.
                            launchArticleComplaintPage(context,
                                complaintType = 2,
                                complaintString = buildString {
                                    append("ID:")
                                    append(contentState.value.userID)
                                    append("\n")
                                    append("用户:")
                                    append(contentState.value.userName)
                                    append("\n")
                                    append("时间:")
                                    append(contentState.value.commentsTime.substringBeforeLast(":"))
                                    append("\n")
                                    append("内容:")
                                    append(contentState.value.commentsValue.replace(
                                        oldValue = GlobalVariables.cutoffChars, newValue = "(<>)"
                                    ))
                                    append("\n")
                                    append("--------------------\n")
                                },
                                complaintContentID = contentState.value.commentKeyID,
                                complaintUserID = contentState.value.userID,
                                complaintUserName = contentState.value.userName,
                            )
                        }
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = colorResource(id = R.color.black_v1),
                    fontSize = 11.sp,
                )
            }
            // Lets the user select and copy the comment text.
            SelectionContainer(modifier = Modifier.padding(top = 5.dp)) {
                Text(contentState.value.commentsValue)
            }

            // A valid value of 3 adds the orange review-pending notice below the text.
            if (contentState.value.valid == 3) {
                Text(
                    text = "内容审核中，请稍后查看",
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.carbon_orange_50),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    color = colorResource(id = R.color.carbon_orange_400),
                    fontSize = 10.sp
                )
            }
            //回复列表
            if (!contentState.value.commentReplies.isNullOrEmpty()) {
                // A grey rounded box holds the replies, and each reply draws its own translucent
                // white background on top.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .background(
                            color = colorResource(id = R.color.carbon_grey_200),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(start = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    contentState.value.commentReplies?.let { list ->
                        val lastIndex = contentState.value.commentReplies!!.size - 1
                        // key ties each reply's composition to its commentReplyKeyID rather than
                        // to its position. Only the first reply rounds its top corners and only
                        // the last its bottom ones, so stacked replies form one rounded block. A
                        // single reply is both first and last, so all four of its corners are
                        // rounded.
                        list.forEachIndexed { index, commentReply ->
                            key(commentReply.commentReplyKeyID) {
                                val isTopReply = index == 0
                                val lastReply = index == lastIndex
                                val topRadius = if (isTopReply) 5.dp else 0.dp
                                val bottomRadius = if (lastReply) 5.dp else 0.dp
                                SingleRepliesItem(replies = commentReply, modifier = Modifier.background(
                                    color = colorResource(id = R.color.transparency_white_80),
                                    shape = RoundedCornerShape(
                                        topStart = topRadius,
                                        topEnd = topRadius,
                                        bottomEnd = bottomRadius,
                                        bottomStart = bottomRadius
                                    )
                                ))
                            }
                        }
                    }
                }
            }
        }
    }
}

