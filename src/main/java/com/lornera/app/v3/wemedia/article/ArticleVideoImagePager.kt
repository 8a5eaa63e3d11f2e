/*
 * Shows an article's videos and images full screen in a horizontal pager, with a fading top bar
 * and a side action column, and runs the follow, collect, like, share and reward actions started
 * from them. ArticleDetailsViewModel supplies the article, the current media and the collection
 * status. ArticleVideoImageViewModel supplies bar visibility and the drag offset that fades the
 * backdrop, and ShareViewModel holds the share parameter. Each action is a lambda that shows the
 * shared loading dialog and launches a suspend helper in the composition's coroutine scope.
 * Actions that need login go through resultLauncher, whose callback replays them by type code, so
 * those lambdas are declared before the launcher.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * articleViewModel must already hold both article and currentMediaModel when this composes, since
 * both are asserted non-null. The default view models come from viewModel(), so they are shared
 * with other composables under the same store owner. The default ShareViewModel is only
 * remembered, so it is dropped when the screen leaves composition.
 */
@Composable
fun ArticleVideoImageScreen(
    modifier: Modifier = Modifier,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() }
) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so an
    // action still running then does not finish its work.
    val coroutineScope = rememberCoroutineScope()
    // Half the screen height in pixels; dragging the media this far vertically takes the backdrop
    // to its minimum alpha.
    val halfScreenHeightPx = dpToPx((LocalConfiguration.current.screenHeightDp / 2).dp)
    val bottomBarHeightPx = dpToPx(150.dp)
    // The article must already be loaded before this screen is composed; the non-null assertion
    // throws otherwise.
    val article = (articleViewModel.article.value)!!
    // Only types 0 and 1 are paged; type 0 renders as video, anything else in this list as an
    // image.
    val mediaList = article.xcAddressModels.filter { it.type == 0 || it.type == 1 }
    // Opens the pager on the media the user tapped. If that media is not among the filtered list,
    // indexOfFirst yields -1.
    val initialPage = mediaList.indexOfFirst { it.addressKeyID == articleViewModel.currentMediaModel.value!!.addressKeyID }
    // The pageCount lambda reads the mediaList captured in this composition, so the page count
    // matches the filtered list, not all address models.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { mediaList.size })
    val collectionStatus = articleViewModel.collectionStatus.observeAsState()
    // The initial value of true keeps the bars visible until the LiveData reports otherwise.
    val visibleAppBar = viewModel.visibleAppBar.observeAsState(initial = true)
    // An observed State of the same article that was read once above. It is handed to the helpers
    // and to the action column so that they see updates after follow, like or collect.
    val article2 = articleViewModel.article.observeAsState()
    // Seeded once from the article; afterwards it is updated through followAuthor rather than
    // re-read from the article, and a missing count starts at 0.
    val fansNumber = remember { mutableIntStateOf(article2.value!!.fansStats ?: 0) }
    // Seconds until the top and bottom bars hide
    val changeTime = remember { mutableIntStateOf(3) }
    // Only the y component is used, to fade the backdrop during a vertical drag.
    val offset = viewModel.dragOffset.observeAsState(Offset.Zero)
    // Keeps the bars shown for the first changeTime seconds (3 by default) after entering, then
    // drops the countdown to 0 so only visibleAppBar controls them.
    LaunchedEffect(Unit) {
        // changeTime starts at 3, so this waits three seconds before clearing the countdown.
        delay(changeTime.value.toDuration(DurationUnit.SECONDS))
        // Once this is 0, both AnimatedVisibility blocks depend only on visibleAppBar.
        changeTime.intValue = 0
    }
    // Back closes the media viewer by hiding the details state instead of leaving the activity.
    BackHandler(true) {
        // Enabled for as long as the screen is composed, so every back press while it is shown
        // only hides the viewer.
        articleDetailsState.show = false
    }
    // Forces dark, fully transparent system bars while this screen is shown, and restores the
    // default edge-to-edge styling when it leaves composition.
    DisposableEffect(Unit) {
        // When getActivity returns null, the call is skipped and the system bars keep their
        // current style.
        context.getActivity()?.enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        onDispose {
            context.getActivity()?.enableEdgeToEdge()
        }
    }
    // Starts hidden. Each action lambda sets show to true before launching its helper, and the
    // helpers receive the state so they can change it.
    val loadingState = rememberLoadingState(initialShow = false, 2.seconds)
    DefaultLoadingDialog(loadingState)
    val sheetState = rememberShareBottomState()
    // Collect has no button on this screen; it is reached from the more sheet's menu items and
    // from a replayed login with type 1.
    val doCollect: () -> Unit = {
        loadingState.show = true
        coroutineScope.launch { collectArticle(articleViewModel, loadingState, article2) }
    }
    val doFollow: () -> Unit = {
        loadingState.show = true
        coroutineScope.launch {
            // The follow request suspends here. fansNumber is updated only after it returns, from
            // whatever fansStats the observed article then holds, with 0 for null.
            articleViewModel.attentionUser(article2, loadingState)
            fansNumber.intValue = article2.value?.fansStats ?: 0
        }
    }
    val doLike: () -> Unit = {
        loadingState.show = true
        coroutineScope.launch { likeArticle(articleViewModel, loadingState, article2) }
    }
    // A share parameter already loaded opens the platform sheet directly; otherwise it is fetched
    // for the current media first, with the loading dialog and a toast shown meanwhile.
    val doShare: () -> Unit = {
        if (shareViewModel.shareParam != null) {
            // No fetch is needed, so any loading dialog left open is closed before the sheet
            // appears with platforms only.
            loadingState.show = false
            sheetState.title = "分享"
            sheetState.showPlatforms = true
            sheetState.showMenus = false
            sheetState.show = true
        } else {
            // The media is captured before launching, so the share parameter is fetched for the
            // page that was current at tap time even if the user swipes meanwhile.
            val media = articleViewModel.currentMediaModel.value!!
            loadingState.show = true
            ToastUtil.showToast("加载中...")
            coroutineScope.launch {
                shareArticle(media, loadingState, articleViewModel, shareViewModel, sheetState)
            }
        }
    }
    // The amount arrives already converted to Double by the dialog callback below. The same scope
    // is passed on, so rewardArticle can launch follow-up work.
    val doReward: (Double) -> Unit = { amount ->
        loadingState.show = true
        coroutineScope.launch { rewardArticle(articleViewModel, amount, loadingState, context, coroutineScope) }
    }
    // Captured once; it is re-evaluated in the result callback before a reward so a login change
    // is taken into account.
    val isOwner =
        remember { mutableStateOf(FengViewModel.userBean.userID == article2.value!!.userID) }
    // Opened by the reward button for non-owners and by a replayed reward login; cleared by the
    // dialog's dismiss request.
    val showCrowdfundingDialog = remember { mutableStateOf(false) }

    if (showCrowdfundingDialog.value) {
        // Clicking outside does not dismiss the reward dialog, so an amount is not dropped by an
        // accidental tap.
        Dialog(
            onDismissRequest = { showCrowdfundingDialog.value = false },
            properties = DialogProperties(
                dismissOnClickOutside = false
            )
        ) {
            rewardHeSheIt(context, { doReward((it as Number).toDouble()) }, showCrowdfundingDialog)
        }
    }
    // Results arrive from a flow that may log the user in; the requested action is replayed only
    // on RESULT_OK and when logged in. The type extra selects it: 0 follow, 1 collect, 2 like,
    // 3 share, 4 reward. A missing extra falls back to 0 and so triggers follow.
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // getIntExtra runs only when the result carries an Intent. Without one, type is null,
            // no branch matches and nothing is replayed.
            val type = result.data?.getIntExtra("extra_type_int", 0)
            when (type) {
                0 -> doFollow()
                1 -> doCollect()
                2 -> doLike()
                3 -> doShare()
                // Reward is not replayed through doReward. Ownership is recomputed from the
                // current user and the latest article, because the login may have switched users.
                // Then either the amount dialog opens or a toast appears, and, unlike the tap path
                // in onRewardClick, an owner is not sent to share.
                4 -> {
                    result.data?.run {
                        getIntExtra("extra_type_int", 0)
                        // Owners cannot reward their own article, so the reward dialog opens only
                        // for other users.
                        isOwner.value = FengViewModel.userBean.userID == article2.value!!.userID
                        if (!isOwner.value) {
                            showCrowdfundingDialog.value = true
                        } else {
                            ToastUtil.showToast("您不能赞赏自己")
                        }
                    }
                }
            }
        }
    }
    // Composed on every pass; whether it is visible, and which of its sections appear, depends
    // only on the flags in sheetState. The menu items receive resultLauncher, doCollect and
    // collectionStatus so they can gate collect behind login and show its current state.
    DefaultShareMenuBottom(
        title = "更多",
        shareBottomState = sheetState,
        shareViewModel = shareViewModel,
        platforms = generatePlatform(),
        menusContent = {
            shareMenuItems(resultLauncher, context, doCollect, article2, sheetState, collectionStatus)
        },
    )
    // Backdrop alpha is 1 minus the vertical drag share of half the screen, floored at 0.3. For
    // example, with 1000px as half the screen, a 400px drag gives 0.6, and a 900px drag gives 0.1,
    // which is raised to 0.3. When the details state is hidden, the backdrop is fully transparent.
    Box(modifier = modifier
        .fillMaxSize()
        .background(
            colorResource(R.color.black).copy(
                alpha = if (articleDetailsState.show) maxOf(0.3f, 1 - abs(offset.value.y) / halfScreenHeightPx) else 0f
            )
        )) {
        // Pages of type 0 get the video screen and every other page the image screen. Both receive
        // the pager and details state so they can react to paging and closing.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            if (mediaList[page].type == 0) {
                ArticleVideoScreen(
                    addressModel = mediaList[page],
                    pagerState = pagerState,
                    articleDetailsState = articleDetailsState
                )
            } else {
                ArticleImageScreen(
                    addressModel = mediaList[page],
                    pagerState = pagerState,
                    articleDetailsState = articleDetailsState
                )
            }
        }
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = changeTime.intValue != 0 || visibleAppBar.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Arguments are positional: the reward tips slots receive isOwner and
            // showCrowdfundingDialog, which onRewardClick reads as the owner flag and the
            // reward-dialog flag.
            ArticleVideoImageActions(
                resultLauncher,
                context,
                doShare,
                article2,
                doFollow,
                fansNumber,
                doLike,
                isOwner,
                showCrowdfundingDialog
            )
        }
        // Uses the same visibility expression as the action column, so the top bar and side
        // buttons always fade in and out together.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = changeTime.intValue != 0 || visibleAppBar.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            // The title shows the 1-based position; for example, page index 2 of 5 reads 3/5.
            CenterAlignedTopAppBar(
                title = { Text(text = "${pagerState.currentPage + 1}/${pagerState.pageCount}", color = Color.White) },
                modifier = Modifier.fillMaxWidth(),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White,
                    actionIconContentColor = Color.White
                ),
                windowInsets = WindowInsets.statusBars,
                navigationIcon = {
                    IconButton(onClick = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        // The arrow calls onBackPressed on the same dispatcher the BackHandler
                        // above registers with, so it takes the same path as the system back
                        // gesture.
                        androidx.compose.material3.Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                },
                actions = {
                    if (!articleViewModel.onlyView) {
                        // The create entry and the more button appear only when the view model is
                        // not in view-only mode.
                        Row(
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Started with startActivity, not the result launcher, so
                                    // nothing is replayed when the user returns from it.
                                    context.startActivity(ArticleReleaseActivity.newIntent(context))
                                }
                                .padding(horizontal = 15.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            androidx.compose.material3.Icon(
                                painterResource(id = R.drawable.ic_baseline_color_lens_24),
                                contentDescription = null,
                                Modifier.size(15.dp)
                            )
                            Text(text = "创作", color = Color.White)
                        }
                        // The same sheet serves both share and more; these flags switch it to the
                        // menu-only form.
                        IconButton(onClick = {
                            sheetState.title = "更多"
                            sheetState.showPlatforms = false
                            sheetState.showMenus = true
                            sheetState.show = true
                        }) {
                            androidx.compose.material3.Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
                        }
                    }
                }
            )
        }
    }
    // Clears any drag offset left from a previous visit so the backdrop starts fully opaque.
    LaunchedEffect(Unit) {
        // As an effect, this runs after the first composition, and resetting the observed offset
        // then recomposes the backdrop at full alpha.
        viewModel.dragOffset.value = Offset.Zero
    }
}
