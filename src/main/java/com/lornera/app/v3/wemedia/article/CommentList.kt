/*
 * Draws the comment header and the comment list of an article from ArticleDetailsViewModel. The
 * header holds a refresh button and a sort toggle, and both call the same handleRefresh, which
 * launches refreshComments with the page state and the swipe-refresh state. pageState drives
 * DefaultStateLayout for loading and retry, and the comments observed from the view model's
 * LiveData are drawn below it once loading ends. The sort order lives in model.sort and is
 * mirrored into a local state that the sort icon reads.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.launch

@Composable
internal fun CommentList(
    modifier: Modifier = Modifier,
    state: UltraSwipeRefreshState,
    model: ArticleDetailsViewModel = viewModel()
) {
    val context = LocalContext.current
    // Coroutines launched here are cancelled when CommentList leaves composition, so an unfinished
    // refresh stops with the screen.
    val scope = rememberCoroutineScope()
    // Holds a copy of model.sort so the sort icon recomposes when onFilterClick changes it.
    val sort = remember {
        mutableStateOf(model.sort)
    }
    // This is null until the LiveData has a value, and both the button state and the list treat
    // null like an empty list.
    val comments by model.comments.observeAsState()
    val pageState = remember {
        // Starts as LOADING only when nothing is cached, so a recomposition after the view model
        // already has comments shows content without a spinner.
        mutableStateOf(if (model.comments.value.isNullOrEmpty()) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }

    // The refresh button, the sort toggle, the retry action and the first-load effect all use
    // this, so every reload goes through the same page-state handling.
    val handleRefresh: () -> Unit = {
        scope.launch { refreshComments(model, pageState, state) }
    }
    // Both buttons are disabled and fully transparent while the list is null or empty, but they
    // keep their space so the header layout does not shift.
    val enabledIcon = !comments.isNullOrEmpty()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "全部评论",
            modifier = Modifier.padding(horizontal = 10.dp),
            fontWeight = FontWeight.Bold
        )
        //刷新
        IconButton(
            onClick = { handleRefresh() },
            modifier = Modifier.alpha(if (enabledIcon) 1f else 0f),
            enabled = enabledIcon,
        ) {
            Icon(Icons.Default.Refresh, contentDescription = null)
        }
        // Takes the free width and pushes the sort button to the end of the row.
        Spacer(Modifier.weight(1f))
        //排序
        IconButton(
            onClick = {
                onFilterClick(model = model, onSortClick = handleRefresh, sort = sort)
            },
            modifier = Modifier.alpha(if (enabledIcon) 1f else 0f),
            enabled = enabledIcon,
        ) {
            sortIcon(context, state = sort)
        }
    }
    val stateData = pageState.value
    // Its content slot is empty, so the layout shows only the status views, and the comments are
    // drawn as siblings after it.
    DefaultStateLayout(
        Modifier.wrapContentHeight(),
        pageStateData = stateData,
        onRetry = { handleRefresh() },
        content = {},
    )
    // The list is hidden while loading, so a refresh never shows stale comments under the loading
    // layout.
    if (stateData.status != PageState.LOADING) {
        // key ties each item's remembered state to commentsKeyID, so reordering after a sort
        // change does not hand one comment's state to another.
        comments?.forEach { content ->
            key(content.commentsKeyID) {
                SingleCommentItem(content)
            }
            Divider(
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.grey_v2)
            )
        }
    }
    // Runs once per composition entry; it loads only when the view model holds no comments yet, so
    // returning to the screen keeps the loaded list instead of refetching it.
    LaunchedEffect(Unit) {
        if (model.comments.value.isNullOrEmpty()) handleRefresh()
    }
}

// Flips the comment order between newest first ("desc") and oldest first ("asc"), then reloads.
private fun onFilterClick(model: ArticleDetailsViewModel, onSortClick: () -> Unit, sort: MutableState<String>) {
    // Example: "desc" becomes "asc", while "asc" or any other value becomes "desc".
    model.sort = if (sort.value == "desc") "asc" else "desc"
    sort.value = model.sort
    // Runs only after both writes, so the reload starts with model.sort already holding the new
    // order.
    onSortClick()
}

// Icon-font glyph of the current comment order.
@Composable
private fun sortIcon(context: Context, state: MutableState<String>) {
    // Any value other than "desc" shows the second glyph, which matches onFilterClick's rule.
    Text(
        text = if (state.value == "desc") "\ue70c" else "\ue709",
        color = colorResource(id = R.color.green_v5),
        fontSize = 22.sp,
        fontFamily = FontFamily(getFontIconfont(context))
    )
}
