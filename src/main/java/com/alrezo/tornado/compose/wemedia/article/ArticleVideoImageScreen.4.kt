/*
 * Shows a full-screen horizontal pager over an article's video and image entries, with fading top
 * and bottom bars for follow, like, reward, share, collect and creating a post. The article,
 * current media and collection status come from ArticleDetailsViewModel, while bar visibility and
 * the drag offset that dims the black backdrop come from ArticleVideoImageViewModel. Each action
 * runs directly when logged in, or else opens LoginActivity with an "extra_type_int" code that the
 * result callback uses to replay the same action. The actions share one loading state: it is shown
 * before a suspend call in the composition's scope and hidden after it returns. While on screen
 * the activity uses transparent dark edge-to-edge bars, and it resets to default edge-to-edge
 * styles on dispose.
 */
package com.alrezo.tornado.compose.wemedia.article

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
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultShareMenuBottom
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.rememberShareBottomState
import com.alrezo.tornado.compose.ui.theme.rippleRedM2
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.login.LoginActivity
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds

/**
 * articleViewModel.article and currentMediaModel are read with !! during the first composition, so
 * both must be set before this screen is composed or it throws.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleVideoImageScreen(
    modifier: Modifier = Modifier,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current

    // Half the screen height in pixels is the vertical drag at which the backdrop alpha would
    // reach zero before flooring; on an 800dp-tall screen a 200dp drag gives 1 - 200/400 = 0.5.
    val halfScreenHeightPx = (configuration.screenHeightDp / 2).dp.dpToPx()
    val dragDistanceThreshold = 150.dp.dpToPx() // 自定义阈值

    // Only type 0 and type 1 entries are paged, so pager indices refer to this filtered list and
    // not to xcAddressModels; other types never appear.
    val models = articleViewModel.article.value!!.xcAddressModels.filter { it.type == 0 || it.type == 1 }
    // indexOfFirst yields -1 when the current media's addressKeyID is not among the filtered
    // entries, and that value is passed to the pager as its initial page.
    val initialPageIndex = models.indexOfFirst {
        it.addressKeyID == articleViewModel.currentMediaModel.value!!.addressKeyID
    }
    // The page count lambda reads models.size, and models is rebuilt from the article on each
    // recomposition.
    val pagerState = rememberPagerState(initialPageIndex) { models.size }
    val collectionStatus by articleViewModel.collectionStatus.observeAsState()
    // Defaults to true before the LiveData emits, so the bars start visible regardless of the
    // three-second timer.
    val visibleAppBar by viewModel.visibleAppBar.observeAsState(true)
    val article by articleViewModel.article.observeAsState()

    // Seeded once from the article, with null treated as 0, and afterwards changed only by follow
    // results; remember has no key, so later article emissions do not reset it. 0 shows "关注", any
    // other value "已关注".
    var fansStats by remember { mutableIntStateOf(article!!.fansStats ?: 0) }
    // 进入后先显示几秒操作栏
    var goneTime by remember { mutableIntStateOf(3) }

    val dragOffset by viewModel.dragOffset.observeAsState(Offset.Zero)

    // Runs once per composition of the screen; after three seconds goneTime becomes 0 and bar
    // visibility then depends only on visibleAppBar.
    LaunchedEffect(Unit) {
        delay(goneTime.seconds)
        goneTime = 0
    }

    // Always enabled, so system back does not leave the activity from here; it only clears
    // articleDetailsState.show, which makes this screen's backdrop fully transparent. The top
    // bar's back arrow dispatches onBackPressed and reaches this handler too.
    BackHandler(true) {
        articleDetailsState.show = false
    }

    DisposableEffect(Unit) {
        // Scrim colour 0 on both the status and navigation bars lets media draw behind them;
        // onDispose applies the default styles rather than whatever was set before. Nothing
        // happens when no activity is found.
        context.getActivity()?.enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        onDispose {
            context.getActivity()?.enableEdgeToEdge()
        }
    }
    // Shared by every action below: each sets show to true before launching its coroutine and sets
    // it back to false after the suspend call returns.
    val loadingState = rememberLoadingState(delay = 2.seconds)
    DefaultLoadingDialog(loadingState)
    val shareBottomState = rememberShareBottomState()

    // toggleCollection updates collectionStatus, which switches the "更多" menu entry between "收藏"
    // and "取消收藏".
    val doCollect: () -> Unit = {
        loadingState.show = true
        scope.launch {
            articleViewModel.toggleCollection(article!!)
            loadingState.show = false
        }
    }
    val doFollow: () -> Unit = {
        loadingState.show = true
        scope.launch {
            // follow receives the current fansStats and returns the new value, which replaces the
            // local state and so flips the follow label.
            fansStats = articleViewModel.follow(article!!.userID, fansStats)
            loadingState.show = false
        }
    }
    val doLike: () -> Unit = {
        loadingState.show = true
        scope.launch {
            articleViewModel.like(article!!)
            loadingState.show = false
        }
    }
    // A share param already held by shareViewModel opens the sheet at once; otherwise one is
    // loaded for the current media model and the sheet opens only if the load produced a param, so
    // later taps skip the load.
    val doShare: () -> Unit = {
        if (shareViewModel.shareParam != null) {
            loadingState.show = false
            // Platform mode: platform row shown, menu hidden, with the title "分享".
            shareBottomState.title = "分享"
            shareBottomState.showPlatforms = true
            shareBottomState.showMenus = false
            shareBottomState.show = true
        } else {
            // Captured before launching, so the param is loaded for the media that was current at
            // tap time.
            val mediaModel = articleViewModel.currentMediaModel.value!!
            loadingState.show = true
            ToastUtil.showToast("加载中...")
            scope.launch {
                articleViewModel.loadShareParam(mediaModel, shareViewModel)
                loadingState.show = false
                if (shareViewModel.shareParam != null) {
                    shareBottomState.title = "分享"
                    shareBottomState.showPlatforms = true
                    shareBottomState.showMenus = false
                    shareBottomState.show = true
                }
            }
        }
    }
    // Receives an amount already checked to be a positive number by the reward dialog.
    val doReward: (Double) -> Unit = { amount ->
        loadingState.show = true
        scope.launch {
            articleViewModel.reward(context, amount)
            loadingState.show = false
        }
    }
    // Recomputed on each reward tap and after login, because the logged-in user can change while
    // this screen stays composed.
    var isSelf by remember {
        mutableStateOf(
            FengViewModel.userBean.userID == article!!.userID
        )
    }
    var showRewardDialog by remember { mutableStateOf(false) }
    // Outside taps do not dismiss the dialog; only back, "取消" or a valid "确定" closes it.
    if (showRewardDialog) {
        Dialog(
            onDismissRequest = { showRewardDialog = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            // Remembered inside the dialog content, so the field starts empty each time the dialog
            // is opened.
            var rewardAmount by remember {
                mutableStateOf(TextFieldValue(""))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .border(1.dp, colorResource(R.color.red).copy(alpha = 0.3f), RoundedCornerShape(10.dp))
                    .background(
                        colorResource(R.color.white),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp, bottom = 20.dp)
            ) {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides rippleRedM2
                ) {
                    Text(
                        "赞赏",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 10.dp)
                    )
                    // Decimal keyboard only suggests numeric input; the text is still parsed and
                    // checked on confirm.
                    OutlinedTextField(
                        value = rewardAmount,
                        onValueChange = { rewardAmount = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = { showRewardDialog = false }) {
                            Text("取消")
                        }
                        // Empty text, "abc", "0" or "-2" show the toast and keep the dialog open;
                        // "5.5" closes the dialog and calls doReward(5.5).
                        TextButton(onClick = {
                            val amount = rewardAmount.text.toDoubleOrNull()
                            if (amount == null || amount <= 0) {
                                ToastUtil.showToast("请输入正确的金额")
                            } else {
                                showRewardDialog = false
                                doReward(amount)
                            }
                        }) {
                            Text("确定")
                        }
                    }
                }
            }
        }
    }
    // 登录返回后继续执行登录前的操作
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Replays an action only when login returned RESULT_OK and the user is now logged in. A
        // null result intent matches no branch, and a result intent without the extra falls back
        // to 0, so it runs follow.
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // The codes are 0 for follow, 1 for collect, 2 for like, 3 for share and 4 for reward.
            when (it.data?.getIntExtra("extra_type_int", 0)) {
                0 -> {
                    doFollow()
                }

                1 -> {
                    doCollect()
                }

                2 -> {
                    doLike()
                }

                3 -> {
                    doShare()
                }

                4 -> {
                    // The let always runs in this branch; isSelf is checked again because the user
                    // may have logged in as the article's author.
                    it.data?.getIntExtra("extra_type_int", 0)?.let {
                        isSelf = FengViewModel.userBean.userID == article!!.userID
                        if (isSelf) {
                            ToastUtil.showToast("您不能赞赏自己")
                        } else {
                            showRewardDialog = true
                        }
                    }
                }
            }
        }
    }
    // Platform list passed to the shared bottom sheet, which serves both share and the "更多" menu.
    val platforms = generatePlatform(isShowAddItem = true)
    // One sheet in two modes: "更多" shows only the collect menu and "分享" shows only platforms;
    // callers set title, showPlatforms and showMenus before setting show.
    DefaultShareMenuBottom(
        "更多",
        shareBottomState,
        shareViewModel = shareViewModel,
        platforms = platforms,
        menuContent = {
            Text(
                text = if (collectionStatus == true) "取消收藏" else "收藏",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The sheet is closed before collecting or opening login, so it is not
                        // left open behind the loading dialog or the login screen.
                        shareBottomState.show = false
                        if (FengSettings.isLogin()) {
                            doCollect()
                        } else {
                            launcher.launch(LoginActivity.newIntent(context).putExtra("extra_type_int", 1))
                        }
                    }
                    .padding(15.dp)
            )
        },
    )

    // Backdrop alpha is 0 when articleDetailsState.show is false; otherwise max(0.3, 1 -
    // |dragOffset.y| / halfScreenHeightPx). No drag gives 1, and a drag of half the screen or more
    // is floored at 0.3.
    Box(
        modifier = modifier.fillMaxSize()
            .background(colorResource(R.color.black).copy(
                alpha = if (!articleDetailsState.show) 0f else maxOf(
                    0.3f,
                    1 - abs(dragOffset.y) / halfScreenHeightPx
                )
            )),
        contentAlignment = Alignment.TopStart
    ) {
        // Each page picks its renderer by entry type; both renderers get the pager state and the
        // shared details state.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) {
            val bean1 = models[it]

            when {
                // Type 0 goes to ArticleVideoScreen; every other remaining entry, which after
                // filtering can only be type 1, goes to ArticleImageScreen.
                models[it].type == 0 -> {
                    ArticleVideoScreen(
                        bean = bean1,
                        pagerState = pagerState,
                        state = articleDetailsState
                    )
                }
                else -> {
                    ArticleImageScreen(
                        bean = bean1,
                        pagerState = pagerState,
                        state = articleDetailsState
                    )
                }
            }
        }
        // Visible while the initial three seconds are running or while visibleAppBar is true.
        AnimatedVisibility(
            visible = goneTime != 0 || visibleAppBar,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each bottom action runs directly when logged in; otherwise it opens login with
                // its code (0 follow, 2 like, 4 reward, 3 share) so the launcher callback can
                // replay it.
                Text(
                    text = if (fansStats == 0) "关注" else "已关注",
                    color = Color.White,
                    modifier = Modifier.clickable {
                        if (FengSettings.isLogin()) {
                            doFollow()
                        } else {
                            launcher.launch(LoginActivity.newIntent(context).putExtra("extra_type_int", 0))
                        }
                    }
                )
                Text(
                    text = "点赞",
                    color = Color.White,
                    modifier = Modifier.clickable {
                        if (FengSettings.isLogin()) {
                            doLike()
                        } else {
                            launcher.launch(LoginActivity.newIntent(context).putExtra("extra_type_int", 2))
                        }
                    }
                )
                // Rewarding one's own article is refused with a toast before the dialog opens.
                Text(
                    text = "赞赏",
                    color = Color.White,
                    modifier = Modifier.clickable {
                        if (FengSettings.isLogin()) {
                            isSelf = FengViewModel.userBean.userID == article!!.userID
                            if (isSelf) {
                                ToastUtil.showToast("您不能赞赏自己")
                            } else {
                                showRewardDialog = true
                            }
                        } else {
                            launcher.launch(LoginActivity.newIntent(context).putExtra("extra_type_int", 4))
                        }
                    }
                )
                // Share also requires login here, even though doShare itself does not check it.
                Text(
                    text = "分享",
                    color = Color.White,
                    modifier = Modifier.clickable {
                        if (FengSettings.isLogin()) {
                            doShare()
                        } else {
                            launcher.launch(LoginActivity.newIntent(context).putExtra("extra_type_int", 3))
                        }
                    }
                )
            }
        }
        // Uses the same visibility rule as the bottom bar, so both bars fade together.
        AnimatedVisibility(
            visible = goneTime != 0 || visibleAppBar,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            // Title shows the one-based page over the total, for example "2/5" on the second of
            // five pages.
            CenterAlignedTopAppBar(
                title = { Text("${pagerState.currentPage + 1}/${pagerState.pageCount}", color = Color.White) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = {
                        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        androidx.compose.material.Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                },
                actions = {
                    if (!articleViewModel.onlyView) {
                        // The creation entry and "更多" button appear only when
                        // articleViewModel.onlyView is false; tapping this entry opens
                        // ArticleReleaseActivity.
                        Row (
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable { context.startActivity(ArticleReleaseActivity.newIntent(context)) }
                                .padding(horizontal = 15.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_color_lens_24),
                                Modifier.size(15.dp),
                            )
                            Text("创作", color = Color.White)
                        }
                        // Switches the shared sheet to menu mode, which holds the collect entry,
                        // hiding the platform row.
                        IconButton(onClick = {
                            shareBottomState.title = "更多"
                            shareBottomState.showPlatforms = false
                            shareBottomState.showMenus = true
                            shareBottomState.show = true
                        }) {
                            androidx.compose.material.Icon(
                                Icons.Filled.MoreVert,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }

                } ,
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                )
            )
        }
    }

    // The view model can outlive this composition, so the drag offset is reset on entry; otherwise
    // an offset left from earlier use would dim the backdrop from the start.
    LaunchedEffect(Unit) {
        viewModel.dragOffset.value = Offset.Zero
    }
}
