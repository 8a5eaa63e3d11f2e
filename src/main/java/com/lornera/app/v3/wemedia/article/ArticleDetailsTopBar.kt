/*
 * Holds the top app bar of the article details screen and the click handlers for its report,
 * comment, collect, like and share actions. Each action handler turns on the shared LoadingState
 * and then launches a suspend function in the given scope. That function does the work and is left
 * to turn the indicator off. One ShareBottomState is shared by the bar's share button, shareClick
 * and the report item: show opens the sheet, and showMenus and showPlatforms choose which rows it
 * shows. The bar title and the divider under it both follow one visibility State.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Share menu item, the comment, collect, like and share click handlers,
// and the top app bar content of the article details screen.

// Reads the page state held in the given state.
private fun pageStateOf(state: MutableState<PageStateData>): PageStateData = state.value

/**
 * Builds a single 举报 (report) row for the share sheet. Tapping anywhere on the row starts
 * reportClick with the current bean State.
 */
@Composable
internal fun shareMenuItem(
    context: Context,
    beanState: State<EinsteinContentListModel.ContentBean?>,
    shareState: ShareBottomState
) {
    ListItem(
        headlineContent = { Text(text = "举报", color = colorResource(id = R.color.black)) },
        modifier = Modifier
            .clickable { reportClick(context, shareState, beanState) }
            .background(colorResource(id = R.color.white)),
        leadingContent = {
            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = "more")
        }
    )
}

private fun reportClick(
    context: Context,
    shareState: ShareBottomState,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    // Throws if no article bean is loaded yet; the report entry is only reached from the share
    // sheet, whose button shows only when the bean's valid count is above zero.
    ArticleReportActivity.newIntent(
        context,
        beanState.value!!
    ).also { intent -> context.startActivity(intent) }
    // Closes the share sheet after starting the report screen, so it is not still open when the
    // user comes back.
    shareState.show = false
}

/**
 * Returns right after launching. The indicator is switched on before the launch, so it shows in
 * the same frame as the tap.
 */
internal fun commentClick(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    commentState: CommentBottomState
) {
    // The loading indicator is turned on here, and submitArticleComment is left to turn it off.
    loadingState.show = true
    scope.launch { submitArticleComment(model, commentState, loadingState) }
}

/**
 * Follows the same pattern as commentClick. The bean State itself is passed rather than its value,
 * so collectArticle reads the bean when it runs, not when it was tapped.
 */
internal fun collectClick(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    loadingState.show = true
    scope.launch { collectArticle(model, loadingState, beanState) }
}

/**
 * Same shape as collectClick: loading on, then likeArticle reads the bean State inside the
 * coroutine.
 */
internal fun likeClick(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    loadingState.show = true
    scope.launch { likeArticle(model, loadingState, beanState) }
}

internal fun shareClick(
    model: ShareViewModel,
    loadingState: LoadingState,
    shareState: ShareBottomState,
    scope: CoroutineScope,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    // A cached share parameter lets the platform list open at once, with no loading step;
    // otherwise generateAndShowShare has to fetch it first.
    if (model.shareParam != null) {
        // The cached path turns the indicator off so that a spinner left on from an earlier call
        // does not stay over the opened sheet.
        loadingState.show = false
        // Shows only the platform row and hides the menu row, the reverse of the top bar share
        // button, which opens the menu first.
        shareState.showPlatforms = true
        shareState.showMenus = false
        shareState.show = true
    } else {
        // The loading flag is set before the coroutine starts, so the spinner shows at once; the
        // suspend call is expected to clear it when it finishes.
        loadingState.show = true
        // The "加载中..." (loading) toast is shown alongside the spinner on the path that has to
        // fetch share data first.
        ToastUtil.showToast("加载中...")
        scope.launch { generateAndShowShare(beanState, loadingState, model, shareState) }
    }
}

/**
 * Stacks the app bar and an optional divider in a Column, so the divider sits directly under the
 * bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArticleDetailsTopBar(
    model: ArticleDetailsViewModel,
    visibleState: State<Boolean>,
    shareState: ShareBottomState,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    // This local can be null when no back-press dispatcher owner is in the composition. In that
    // case the back button does nothing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopAppBar(
            title = { TopBarTitle(visibleState) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { backPressedDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
                }
            },
            actions = { TopBarActions(model, shareState, beanState) },
            windowInsets = WindowInsets.statusBars,
        )
        // The divider is drawn only while visibleState is true. It appears and disappears at once,
        // while the title animates.
        if (visibleState.value) {
            Divider(color = colorResource(id = R.color.line_bg))
        }
    }
}

/**
 * Example: with a 40px-tall title, the slide starts 40px below its resting place and leaves by
 * moving 40px down.
 */
@Composable
private fun ColumnScope.TopBarTitle(visibleState: State<Boolean>) {
    // The title slides in from below the bar and out downward, tied to the same visibility flag as
    // the divider, so both show together.
    AnimatedVisibility(
        visible = visibleState.value,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        Text(text = "文章详情")
    }
}

@Composable
private fun RowScope.TopBarActions(
    model: ArticleDetailsViewModel,
    shareState: ShareBottomState,
    beanState: State<EinsteinContentListModel.ContentBean?>
) {
    // The share button appears only when the bean is loaded with a valid value above zero and the
    // screen is not view-only; a null bean counts as zero.
    if ((beanState.value?.valid ?: 0) > 0 && !model.onlyView) {
        // The bar's share button opens the sheet with the menu row first and the platform row
        // hidden, which is the opposite of shareClick's cached path.
        IconButton(
            onClick = {
                shareState.showPlatforms = false
                shareState.showMenus = true
                shareState.show = true
            }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_black),
                contentDescription = "分享",
                modifier = Modifier.height(20.dp)
            )
        }
    }
}
