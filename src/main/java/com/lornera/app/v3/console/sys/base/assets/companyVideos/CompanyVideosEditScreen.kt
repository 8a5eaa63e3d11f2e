/*
 * Builds the console screen for adding or editing one company video: a top bar with back, delete
 * and save actions, and a form with a name field, a cover picker and a video picker. On entry, the
 * screen looks up the edited item by id in the activity-scoped list and copies its name, cover and
 * URL into local state and the edit model's flows. VideoItem writes the picked or typed video URL
 * into the same `videoUrl` flow that the save button checks. The save button reads the upload
 * progress of the video and the cover, so a save cannot start while either upload is unfinished.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.MediaPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CoverItem
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import com.lornera.myktx.refresh

/**
 * Uses two view models. `viewModel` holds the form being edited and lives in the nearest
 * ViewModelStoreOwner. `rViewModel` is scoped to the activity and supplies the list, the
 * permission name, delete and refresh. Both VideoItem and this screen call `viewModel()` for
 * `CompanyVideosEditModel`, so they share one instance when they resolve the same owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyVideosEditScreen(
    dest: CompanyVideosEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosEditModel = viewModel(),
    rViewModel: CompanyVideosViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // A null value means no existing item is loaded. In that case the delete action is hidden and
    // `save` receives null.
    val modelForEdit by viewModel.modelForEdit.collectAsState()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    // Starts as CONTENT. The delete and save actions render only while the status is CONTENT.
    var pageState by remember {
        mutableStateOf(PageState.CONTENT.obtain())
    }
    // Local copy of the name. It is filled once from `modelForEdit` and passed to `save`, and it
    // is not written back to the model while typing.
    var name by remember {
        mutableStateOf("")
    }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val nameInputRequester = remember {
        FocusRequester()
    }
    // Runs once per entry into the composition. When `dest.id` is set, the item is found by id in
    // the shared list. If the list is null or has no matching id, `modelForEdit` becomes null, and
    // the screen then acts like an add screen except for its title.
    LaunchedEffect(Unit) {
        if (dest.id != null) {
            viewModel.modelForEdit.value =
                rViewModel.list.value?.firstOrNull { it.id == dest.id }
        }
    }
    // Runs again each time `modelForEdit` changes. Cover and URL are assigned only when non-null,
    // so a null field leaves whatever the edit model already holds.
    LaunchedEffect(modelForEdit) {
        modelForEdit?.let {
            name = it.info.name
            it.info.cover?.let { img ->
                viewModel.coverViewModel.cover.value = img
            }
            it.info.url?.let { url ->
                viewModel.videoUrl.value = url
            }
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        buildString {
                            // The title prefix depends only on whether `dest.id` is non-null, not
                            // on whether the lookup found an item. The permission name follows the
                            // prefix.
                            if (dest.id != null) append("编辑") else append("添加")

                            append(rViewModel.permission.name)
                        }
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() },
                    ) {
                        Text("返回")
                    }
                },
                actions = {
                    val resultState = rememberCommonShowState()
                    SimpleDialog(resultState, dispatcherOwner = dispatcher)
                    modelForEdit?.takeIf { pageState.status == PageState.CONTENT }?.let { video ->
                        val deleteState = rememberCommonShowState()
                        // This confirmation dialog is created only while an item is loaded. The
                        // trash icon below opens it by setting title, content and `show`.
                        SimpleDialog(
                            deleteState,
                            confirmButton = {
                                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                    // The red ripple applies only inside this provider, so the
                                    // cancel button keeps the default ripple.
                                    OutlinedButton(
                                        onClick = {
                                            coroutineScope.launch {
                                                // The loading dialog wraps the suspend `delete`
                                                // call, so the user cannot act twice while it runs.
                                                loadingState.show = true
                                                val success = rViewModel.delete(video)
                                                loadingState.show = false
                                                // The confirm dialog closes whatever the outcome.
                                                // Only a successful delete opens the result dialog,
                                                // and a failure adds nothing here.
                                                deleteState.show = false
                                                if (success) {
                                                    resultState.content = "删除成功"
                                                    resultState.show = true
                                                }
                                            }
                                        },
                                    ) {
                                        Text("删除")
                                    }
                                }
                            },
                            dismissButton = {
                                TextButton(
                                    onClick = { deleteState.show = false },
                                ) {
                                    Text("取消")
                                }
                            },
                        )
                        // The trash icon does not delete anything by itself. It only fills and
                        // shows `deleteState`, and the deletion happens in the dialog's confirm
                        // handler.
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            IconButton(
                                onClick = {
                                    deleteState.title = "请确认"
                                    deleteState.content = "确定删除吗？"
                                    deleteState.show = true
                                },
                                modifier = Modifier.padding(end = 10.dp),
                            ) {
                                androidx.compose.material3.Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                    if (pageState.status == PageState.CONTENT) {
                        // Checks run in order, and the first failure shows a toast and returns.
                        // The order is: empty name, pending video upload, pending cover upload,
                        // missing video URL. Focus is cleared first, which hides the keyboard
                        // through the fields' `onFocusChanged`. `isEmpty` is used, so a name of
                        // only spaces passes.
                        OutlinedButton(
                            onClick = {
                                focusManager.clearFocus(true)
                                if (name.isEmpty()) {
                                    // A name such as "" stops here, before any upload state is
                                    // read.
                                    ToastUtil.showToast("名称不能为空")
                                    return@OutlinedButton
                                }
                                if (viewModel.videoMedia.value != null &&
                                    viewModel.videoMedia.value?.uploadViewModel?.uploadProcess?.value != 1f
                                ) {
                                    // A picked video blocks saving unless its progress is exactly
                                    // 1f. That includes in-progress values, the -1f failed state
                                    // and a null progress. With no picked video (`videoMedia`
                                    // null) this check is skipped, so a typed URL can be saved.
                                    ToastUtil.showToast("视频上传中，请稍后")
                                    return@OutlinedButton
                                }
                                if (viewModel.coverViewModel.coverMedia.value != null &&
                                    viewModel.coverViewModel.coverMedia.value?.uploadViewModel?.uploadProcess?.value != 1f
                                ) {
                                    // The same rule applies to the cover, read from the cover view
                                    // model's picked media.
                                    ToastUtil.showToast("封面上传中，请稍后")
                                    return@OutlinedButton
                                }
                                if (viewModel.videoUrl.value.isNullOrEmpty()) {
                                    // Runs after the upload checks. A finished video upload only
                                    // reaches `videoUrl` through VideoItem's effect, so at this
                                    // point an empty or null URL means no video at all.
                                    ToastUtil.showToast("请上传视频")
                                    return@OutlinedButton
                                }
                                coroutineScope.launch {
                                    loadingState.show = true
                                    // Passes the loaded item, or null when none was loaded,
                                    // together with the current name. The cover and URL are read
                                    // by the model from its own flows.
                                    val success = viewModel.save(modelForEdit, name)
                                    loadingState.show = false
                                    if (success) {
                                        // The shared list is refreshed only after a successful
                                        // save, before the result dialog opens.
                                        rViewModel.refresh()
                                        resultState.content = "保存成功"
                                        resultState.show = true
                                    }
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp),
                        ) {
                            Text("保存")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
            )
        },
        content = {
            DefaultStateLayout(
                Modifier
                    .padding(it)
                    .fillMaxSize(),
                pageState,
                {},
            ) {
                // Tapping blank space in the list clears focus, which in turn hides the keyboard.
                // The 50.dp bottom padding keeps the last item clear of the screen edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        .pointerInput(Unit) {
                            // 点击空白处时清除输入焦点
                            detectTapGestures { focusManager.clearFocus() }
                        },
                    contentPadding = PaddingValues(
                        bottom = 50.dp,
                    )
                ) {
                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(
                                        buildAnnotatedString {
                                            append("名称")
                                            withStyle(
                                                SpanStyle(
                                                    color = colorResource(R.color.red),
                                                    fontFamily = FontFamily(getFontJinBuTi(context)),
                                                )
                                            ) {
                                                append(" *")
                                            }
                                        },
                                        fontSize = 16.sp,
                                    )
                                }
                            )
                            // Each keystroke writes straight into `name`. The field's focus
                            // callback hides the soft keyboard whenever it loses focus.
                            TextField(
                                value = name,
                                onValueChange = { value ->
                                    name = value
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(nameInputRequester)
                                    .onFocusChanged { state ->
                                        if (!state.isFocused) {
                                            softwareKeyboardController?.hide()
                                        }
                                    },
                                placeholder = {
                                    Text("请输入名称")
                                },
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(R.color.grey_v2)
                                ),
                            )
                        }
                    }

                    // The cover picker works on `viewModel.coverViewModel`, whose `cover` and
                    // `coverMedia` the save checks read.
                    item {
                        CoverItem(viewModel.coverViewModel)
                    }

                    item {
                        // VideoItem takes its own default `viewModel()`, so it reaches the same
                        // `videoUrl` and `videoMedia` only if it resolves the same owner as this
                        // screen.
                        VideoItem()
                    }
                }
            }
        }
    )
}

/**
 * Video section of the form. It offers a URL text field and a 16:9 tile. Tapping the tile previews
 * the current video, or, when there is none, opens the gallery, picks one video and starts its
 * upload. The tile overlays upload progress, a retry chip on failure, and a check mark that hides
 * three seconds after completion.
 */
@Composable
fun LazyItemScope.VideoItem(
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosEditModel = viewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val videoUrl by viewModel.videoUrl.collectAsState()
    val videoMedia by viewModel.videoMedia.collectAsState()
    Column {
        // 已有视频时预览，否则从相册选择视频并上传
        fun pickMedia() {
            // With a URL present, tapping previews that URL as a single "video/mp4" item at index
            // 0 with autoplay and looping. The early return keeps the gallery from opening, so a
            // new video can be picked only after the close button clears the URL.
            if (videoUrl != null) {
                PictureSelector.create(context.getActivity())
                    .openPreview()
                    .setImageEngine(CoilEngine)
                    .setVideoPlayerEngine(MediaPlayerEngine())
                    .isAutoVideoPlay(true)
                    .isLoopAutoVideoPlay(true)
                    .isVideoPauseResumePlay(true)
                    .startActivityPreview(
                        0, false,
                        arrayListOf(
                            LocalMedia().apply {
                                // The preview item carries only a path and a mime type. The same
                                // code path handles a remote upload URL and a typed URL.
                                path = videoUrl
                                mimeType = "video/mp4"
                            }
                        )
                    )
                return
            }
            // The gallery shows videos only and allows exactly one selection. The listener
            // argument 6 is passed to the helper as given.
            PictureSelector
                .create(context.getActivity())
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(medias: ArrayList<LocalMedia>) {
                        // 结果回调
                        val single = medias.first()
                        // The picked media is wrapped as a file with its own upload view model.
                        // The wrapper is stored before the upload starts, so the save check sees a
                        // pending upload right away.
                        val wrapper = LocalMediaWrapper(single.toFile())
                        viewModel.videoMedia.value = wrapper
                        // The URL is not set here. It is set later by the effect below when
                        // progress reaches 1f.
                        wrapper.file.uploadFile(wrapper.uploadViewModel)
                    }

                    // Cancelling leaves `videoMedia` and `videoUrl` unchanged.
                    override fun onCancel() {
                        // 取消回调
                    }
                })
        }

        ListItem(
            headlineContent = {
                Text(
                    buildAnnotatedString {
                        append("视频")
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.red),
                                fontFamily = FontFamily(getFontJinBuTi(context)),
                            )
                        ) {
                            append(" *")
                        }
                    },
                    fontSize = 16.sp,
                )
            }
        )
        // An empty text maps to null. Clearing the field therefore restores the dashed empty tile
        // and makes save fail with the missing-video toast.
        TextField(
            value = videoUrl ?: "",
            onValueChange = { value ->
                viewModel.videoUrl.value = value.takeIf { it.isNotEmpty() }
            },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .onFocusChanged {
                    // Hides the keyboard on blur, matching the name field.
                    if (!it.isFocused) {
                        softwareKeyboardController?.hide()
                    }
                },
            placeholder = {
                Text("请输入视频地址")
            },
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = colorResource(R.color.grey_v2)
            ),
        )
        // The stroke width and the corner size are converted to pixels because `drawRoundRect` in
        // `drawBehind` works in pixels, not dp.
        val borderColor = colorResource(R.color.green_v5)
        // At a density of 2, this gives 2px for the stroke and 10px for the corner radius from
        // `gap`.
        val borderWidth = 1.dp.dpToPx()
        val gap = 5.dp.dpToPx()
        // The tile is 100.dp high, and the 16:9 ratio makes it about 177.8.dp wide (100 × 16 / 9).
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 20.dp)
                .height(100.dp)
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center,
        ) {
            // With no video, the solid border is fully transparent (alpha 0) and the dashed
            // outline is drawn instead. With a video, the solid grey border shows and no dashes
            // are drawn.
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .aspectRatio(16f / 9f)
                    .border(
                        1.dp,
                        colorResource(R.color.grey_v2).copy(alpha = if (videoUrl == null) 0f else 1f),
                        RoundedCornerShape(10.dp)
                    )
                    .background(colorResource(R.color.grey_v2))
                    .then(
                        if (videoUrl != null) {
                            // The identity `Modifier` adds nothing, so no dashed outline is drawn
                            // once a URL exists.
                            Modifier
                        } else {
                            // 未上传视频时绘制虚线边框
                            Modifier.drawBehind {
                                // Dashes alternate 10px drawn and 10px blank, starting at phase 0,
                                // with the corner radius from `gap`.
                                drawRoundRect(
                                    color = borderColor,
                                    cornerRadius = CornerRadius(gap, gap),
                                    style = Stroke(
                                        width = borderWidth,
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(10f, 10f),
                                            0f
                                        )
                                    )
                                )
                            }
                        }
                    )
                    .clickable {
                        // Clicks on the whole tile go to `pickMedia`, which chooses between
                        // preview and gallery by `videoUrl`.
                        pickMedia()
                    },
            )
            // The add icon shows only for the empty state and sits above the tile's background.
            if (videoUrl == null) {
                Icon(
                    painterResource(R.drawable.ic_baseline_add_24),
                    Modifier.align(Alignment.Center),
                    colorResource(R.color.grey_v4),
                )
            }
            // Everything in this block needs a URL. That covers the thumbnail, the error label,
            // the close button and the play badge.
            videoUrl?.let { url ->
                var isError by remember { mutableStateOf(false) }
                // Loads the URL as an image. On failure it shows the fallback drawable and sets
                // `isError`, which only the next success or error callback resets.
                AsyncImage(
                    model = url,
                    error = painterResource(R.drawable.nong_long_16v9),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    onSuccess = {
                        isError = false
                    },
                    onError = {
                        isError = true
                    },
                )
                // The red error label is drawn on top of the fallback image while the last load
                // failed.
                if (isError) {
                    Text(
                        "视频异常",
                        color = colorResource(R.color.red),
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                // Close clears only `videoUrl`, not `videoMedia`. A finished upload's wrapper
                // therefore stays and still counts as complete for the save check.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    IconButton(
                        onClick = {
                            viewModel.videoUrl.value = null
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(24.dp, -24.dp),
                    ) {
                        androidx.compose.material3.Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                // A round, semi-transparent play badge is centred over the thumbnail. It is drawn
                // only while a URL exists.
                AsyncImage(
                    R.drawable.play_start,
                    Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.transparency_50))
                        .size(40.dp)
                        .align(Alignment.Center),
                )
            }
            // Upload overlays show only after a gallery pick. A typed URL never creates a wrapper,
            // so it shows none of them.
            videoMedia?.let { wrapper ->
                val process by wrapper.uploadViewModel.uploadProcess.collectAsState()
                // Controls the check mark, which is shown first and hidden after the delay below.
                var show by remember { mutableStateOf(true) }
                // Restarts whenever progress changes. On reaching 1f, the uploaded URL is copied
                // into `videoUrl`, which unlocks save and switches the tile to the preview state;
                // the check mark is then hidden three seconds later.
                LaunchedEffect(process) {
                    if (process == 1f) {
                        // This is the only place where a gallery-picked video becomes the saved
                        // URL.
                        viewModel.videoUrl.value = wrapper.uploadViewModel.url
                        delay(3.seconds)
                        show = false
                    }
                }
                // A progress of -1f is the failed state. Tapping retry reuploads the same file
                // through the same upload view model.
                if (process == -1f) {
                    androidx.compose.material.Text(
                        "重试",
                        color = colorResource(R.color.red_error),
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .clip(CircleShape)
                            .clickable {
                                wrapper.file.uploadFile(wrapper.uploadViewModel)
                            }
                            .border(1.dp, colorResource(R.color.red_error), CircleShape)
                            .background(colorResource(R.color.white), CircleShape)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                    )
                }
                // Progress shows for values from 0 up to, but not including, 1, and is hidden for
                // null, -1f and 1f.
                if (process != null && process!! >= 0f && process != 1f) {
                    CircularProgressIndicator(
                        process!!,
                        Modifier
                            .shadow(2.dp, CircleShape, true)
                            .background(colorResource(R.color.white), CircleShape),
                    )
                    // The percentage is truncated, not rounded: 0.42 shows "42%", and 0.999 shows
                    // "99%".
                    androidx.compose.material.Text(
                        "${(process!! * 100).toInt()}%",
                        fontSize = 12.sp,
                    )
                }
                // Shown only while progress is exactly 1f and the three-second delay has not yet
                // passed.
                if (process == 1f && show) {
                    Icon(
                        painterResource(R.drawable.ic_baseline_check_24),
                        Modifier
                            .shadow(2.dp, CircleShape, true)
                            .border(1.dp, colorResource(R.color.green_v5), CircleShape)
                            .background(colorResource(R.color.white), CircleShape)
                            .padding(3.dp),
                        colorResource(R.color.green_v5),
                    )
                }
            }
        }
    }
}
