/*
 * Builds the screen that edits an existing company video record or creates a new one from a name,
 * a cover and a video URL. On entry, a non-null dest.id is matched against the list already held
 * by the activity-scoped CompanyVideosViewModel, and the match goes into the screen model's
 * modelForEdit. A second effect then copies the record's name, cover and URL into local and
 * view-model state. The save action in the top bar checks the input and upload progress, then
 * collects an update or create flow from rViewModel.network. Progress and errors go to the shared
 * loading dialog, and on success the list reloads. VideoItem resolves the same
 * CompanyVideosEditModel through viewModel(). It uploads a picked video and writes the resulting
 * URL back into videoUrl, which save requires.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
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
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.CoverItem
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.onEachState
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.toFile
import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.model.api.agri.sys.VideoDesc
import com.alrezo.tornado.model.api.agri.sys.VideoInfo
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Edit mode for the title comes from dest.id, but the save branch is chosen by modelForEdit's id.
 * If dest.id has no match in the loaded list, the title says edit while saving goes down the
 * create path. rViewModel is activity-scoped, so its list, permission, packToken and network are
 * shared with the list screen that getList() refreshes.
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
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current

    // Observed record being edited. It keys the fill effect below, and it decides whether the
    // delete button is composed at all.
    val modelForEdit = viewModel.modelForEdit.observeAsState()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current


    //loading 状态
    val loadingState = rememberLoadingState()
    // The dialog only renders loadingState. The delete and save coroutines below set loaderShow,
    // loaderMessage, loaderDesc and isError on that same object to drive it.
    DefaultLoadingDialog(loadingState)

    // Starts as CONTENT and is never reassigned in this function, so the delete and save buttons
    // gated on CONTENT stay visible. DefaultStateLayout always shows its content.
    val pageStateState = remember { mutableStateOf(PageState.CONTENT.obtain()) }

    // Name text. It is filled from the loaded record, edited by the name field, and read when
    // building the update or create payload.
    val nameState = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val nameFocusRequester = remember { FocusRequester() }


    // Keyed on Unit, so it runs once when the screen enters composition. find returns null when
    // the list is null or no entry has the id, leaving modelForEdit null.
    LaunchedEffect(Unit) {
        if (dest.id != null) {
            viewModel.modelForEdit.value = rViewModel.list.value?.find { it.id == dest.id }
        }
    }

    //获取数据
    LaunchedEffect(modelForEdit.value) {
        // Reruns whenever modelForEdit changes. The name is always overwritten, but cover and URL
        // are only copied when non-null, so a record without them keeps whatever the view model
        // already held.
        modelForEdit.value?.also {
            nameState.value = it.info.name

            it.info.cover?.let { cover -> viewModel.coverViewModel.cover.value = cover }
            it.info.url?.let { url -> viewModel.videoUrl.value = url }
        }
    }


    // The top bar carries back, delete and save. The body is a lazy column of name, cover and
    // video inputs.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = { Text((if (dest.id != null) "编辑" else "添加") + rViewModel.permission.name) },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                navigationIcon = {
                    IconButton(onClick = {
                        backDispatcher?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24))
                    }
                },
                actions = {

                    val showState = rememberCommonShowState()
                    SimpleDialog(showState, backDispatcher = backDispatcher)

                    modelForEdit.value?.takeIf { pageStateState.value.status == PageState.CONTENT }
                        ?.also {
                            // Composed only when a record is loaded and the page is CONTENT, so
                            // creating a new record never shows delete. This dialog asks for
                            // confirmation. The showState dialog declared above is the one opened
                            // after a successful save or delete.
                            val deleteDialogShowState = rememberCommonShowState()
                            SimpleDialog(
                                deleteDialogShowState,
                                confirmButton = {
                                    CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                                        // The coroutine runs in the screen's composition scope, so
                                        // leaving the screen cancels a pending delete. The flow is
                                        // cold and does nothing until collect() is called at the
                                        // end. Inside onError, it is the error text and not the
                                        // record; a null message falls back to "未知". Both outcomes
                                        // close the confirmation dialog, and only success opens
                                        // showState and reloads the list.
                                        OutlinedButton(onClick = {
                                            scope.launch {
                                                loadingState.loaderShow = true
                                                // The request descriptor comes from the record plus
                                                // the user's packToken, and the record id is passed
                                                // separately.
                                                rViewModel.network.execDelete(
                                                    it.toDesc(
                                                        rViewModel.packToken
                                                    ),
                                                    it.id
                                                )
                                                    .onEachState(
                                                        onLoading = {

                                                        },
                                                        onError = {
                                                            loadingState.loaderShow = false
                                                            loadingState.loaderMessage = "删除失败"
                                                            loadingState.loaderDesc = it ?: "未知"
                                                            loadingState.isError = true

                                                            deleteDialogShowState.isShow = false
                                                        },
                                                        onComplete = {
                                                            loadingState.loaderShow = false
                                                            loadingState.loaderMessage = "删除成功"
                                                            loadingState.loaderDesc = "数据即将刷新"
                                                            loadingState.isError = false

                                                            deleteDialogShowState.isShow = false
                                                            showState.isShow = true
                                                            rViewModel.getList()
                                                        }
                                                    ).collect()

                                            }
                                        }) {
                                            Text("确认")
                                        }
                                    }
                                },
                                dismissButton = {
                                    TextButton(
                                        onClick = { deleteDialogShowState.isShow = false }) {
                                        Text("取消")
                                    }
                                },
                            )

                            CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                                // Tapping only fills in the dialog's title and text and opens it.
                                // Nothing is deleted until the confirm button is pressed.
                                IconButton(
                                    onClick = {
                                        deleteDialogShowState.title = "请确认"
                                        deleteDialogShowState.content = "确定删除吗？"
                                        deleteDialogShowState.isShow = true
                                    },
                                    Modifier.padding(end = 10.dp),
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_baseline_delete_24),
                                        tint = colorResource(id = R.color.red)
                                    )
                                }
                            }
                        }
                    if (pageStateState.value.status == PageState.CONTENT)
                        OutlinedButton(onClick = {
                            focusManager.clearFocus(true)
                            if (nameState.value.isEmpty()) {
                                // Checks run in this order and stop at the first failure: empty
                                // name, unfinished video upload, unfinished cover upload, then a
                                // missing video URL. Focus is cleared first, so the keyboard
                                // closes even when a check fails.
                                ToastUtil.showToast("名称不能为空")
                                return@OutlinedButton
                            }
                            if (viewModel.videoMedia.value != null && viewModel.videoMedia.value?.uploadViewModel?.uploadProcess?.value != 1f) {
                                // An upload counts as finished only at exactly 1f. A picked video
                                // whose progress is null, between 0 and 1, or -1f (VideoItem's
                                // failure value) blocks saving. When nothing was picked,
                                // videoMedia is null and this check is skipped.
                                ToastUtil.showToast("视频上传中，请稍后")
                                return@OutlinedButton
                            }
                            if (viewModel.coverViewModel.coverMedia.value != null && viewModel.coverViewModel.coverMedia.value?.uploadViewModel?.uploadProcess?.value != 1f) {
                                // Same rule for a cover picked through CoverItem's coverMedia. A
                                // cover loaded from the record alone has no coverMedia and passes.
                                ToastUtil.showToast("封面上传中，请稍后")
                                return@OutlinedButton
                            }
                            if (viewModel.videoUrl.value.isNullOrEmpty()) {
                                // The URL can come from the loaded record, from typing in the
                                // video field, or from VideoItem copying it after an upload
                                // reaches 1f. Blank input is stored as null by that field.
                                ToastUtil.showToast("请上传视频")
                                return@OutlinedButton
                            }
                            scope.launch {
                                // isError is reset before showing the loader, so a failed earlier
                                // attempt does not style this new save as an error.
                                loadingState.isError = false
                                loadingState.loaderShow = true
                                loadingState.loaderMessage = "保存中..."
                                // A loaded record means update; anything else goes to create.
                                if (modelForEdit.value?.id != null) {
                                    // The existing descriptor is rebuilt with the packToken, and
                                    // toInfo replaces the name, cover and URL with the current
                                    // field values. As with delete, only onComplete opens the
                                    // showState dialog and reloads the list.
                                    rViewModel.network.execUpdate(
                                        modelForEdit.value!!.toDesc(rViewModel.packToken),
                                        modelForEdit.value!!.toInfo(
                                            name = nameState.value,
                                            cover = viewModel.coverViewModel.cover.value,
                                            url = viewModel.videoUrl.value
                                        )
                                    ).onEachState(
                                        onLoading = {

                                        },
                                        onComplete = {
                                            loadingState.loaderMessage = "更新成功"
                                            loadingState.loaderDesc = "数据即将刷新"
                                            loadingState.loaderShow = false
                                            showState.isShow = true
                                            rViewModel.getList()

                                        },
                                        onError = {
                                            loadingState.loaderShow = false
                                            loadingState.loaderMessage = "更新失败"
                                            loadingState.loaderDesc = it ?: "未知"
                                            loadingState.isError = true
                                        }
                                    ).collect()


                                } else { //新建流程
                                    // A new descriptor carries only the current user's id from
                                    // packToken. The cover is passed as-is from coverViewModel, so
                                    // it is whatever CoverItem last set.
                                    rViewModel.network.execCreate(
                                        VideoDesc().apply {
                                            user_id = rViewModel.packToken.usr.id
                                        },
                                        VideoInfo(
                                            name = nameState.value,
                                            cover = viewModel.coverViewModel.cover.value,
                                            url = viewModel.videoUrl.value
                                        )
                                    ).onEachState(
                                        onLoading = {

                                        },
                                        onComplete = {
                                            loadingState.loaderMessage = "创建成功"
                                            loadingState.loaderDesc = "数据即将刷新"
                                            loadingState.loaderShow = false
                                            showState.isShow = true
                                            rViewModel.getList()
                                        },
                                        onError = {
                                            loadingState.loaderShow = false
                                            loadingState.loaderMessage = "创建失败"
                                            loadingState.loaderDesc = it ?: "未知"
                                            loadingState.isError = true
                                        }
                                    ).collect()
                                }
                            }
                        }, Modifier.padding(end = 10.dp)) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                tint = colorResource(id = R.color.green)
                            )
                        }
                },
            )
        },
    ) { paddingValues ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            data = pageStateState.value,
            onRetry = {}
        ) {
            // pointerInput keyed on Unit installs the tap detector once. Taps that reach the list
            // clear focus, which makes the name field's onFocusChanged hide the keyboard.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                focusManager.clearFocus(true)
                            }
                        )
                    },
                contentPadding = PaddingValues(bottom = 50.dp)
            ) {
                // The required-field marker is a red " *" span in the font from getFontJinBuTi.
                // The video label in VideoItem repeats the same pattern.
                item {
                    Column {
                        ListItem(headlineContent = {
                            Text(buildAnnotatedString {
                                append("名称")
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                ) {
                                    append(" *")
                                }
                            }, fontSize = 16.sp
                            )
                        })

                        // Horizontal padding is applied twice, giving a 20dp inset on each side.
                        // That matches the 20dp inset of the video tile in VideoItem.
                        TextField(
                            value = nameState.value,
                            onValueChange = { value -> nameState.value = value },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(nameFocusRequester)
                                .onFocusChanged {
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                },
                            placeholder = { Text("请输入名称") },
                            colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = R.color.grey_v2))
                        )
                    }
                }
                // Shares coverViewModel with the save action, which reads cover.value for the
                // payload and coverMedia's upload progress for validation.
                item {
                    CoverItem(viewModel.coverViewModel)
                }
                item {
                    // Called without arguments, so it takes its default viewModel(). With the same
                    // ViewModel store owner, that resolves to the CompanyVideosEditModel the
                    // screen uses.
                    VideoItem()
                }
            }
        }
    }
}

/**
 * Renders the video URL field and a 16:9 tile. Without a URL the tile opens a single-video picker,
 * and with a URL it opens a player preview. An overlay shows upload progress, retry or completion
 * for a freshly picked video.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LazyItemScope.VideoItem(
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosEditModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // A null videoUrl means there is no video. That state switches the tile to picker mode, shows
    // the add icon and draws the dashed border.
    val videoUrl = viewModel.videoUrl.observeAsState()
    val videoMedia = viewModel.videoMedia.observeAsState()

    Column {
        ListItem(headlineContent = {
            Text(buildAnnotatedString {
                append("视频")
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.red),
                        fontFamily = FontFamily(getFontJinBuTi(context))
                    )
                ) {
                    append(" *")
                }
            }, fontSize = 16.sp
            )
        })

        // Empty text is stored as null rather than "", so clearing the field returns the tile to
        // picker mode and save sees the URL as missing.
        TextField(
            value = videoUrl.value ?: "",
            onValueChange = { value -> viewModel.videoUrl.value = value.ifEmpty { null } },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .onFocusChanged {
                    if (!it.isFocused) {
                        keyboardController?.hide()
                    }
                },
            placeholder = { Text("请输入视频地址") },
            colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = R.color.grey_v2))
        )

        // 未选择视频时绘制虚线边框
        val dashColor = colorResource(id = R.color.green_v5)
        // Stroke width and corner radius are converted with dpToPx because drawDashedBorder passes
        // them straight to DrawScope, which uses pixel units.
        val strokeWidth = 1.dp.dpToPx()
        val cornerRadius = 5.dp.dpToPx()

        // A fixed 100dp height with a 16:9 ratio gives a tile about 177.8dp wide (100 × 16 / 9)
        // when the width constraint allows it.
        Box(
            Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 20.dp)
                .height(100.dp)
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center
        ) {
            // This Spacer is the clickable surface. With no URL its solid border has alpha 0 and
            // the dashed border is drawn behind it instead. With a URL the solid grey border shows
            // and no dashes are drawn. The clip comes first so background and click ripple follow
            // the rounded shape.
            Spacer(
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .aspectRatio(16f / 9f)
                    .border(
                        1.dp,
                        colorResource(id = R.color.grey_v2).copy(alpha = if (videoUrl.value == null) 0f else 1f),
                        RoundedCornerShape(10.dp)
                    )
                    .background(color = colorResource(id = R.color.grey_v2))
                    .then(
                        if (videoUrl.value != null) Modifier
                        else Modifier.drawBehind { drawDashedBorder(dashColor, strokeWidth, cornerRadius) }
                    )
                    .clickable {
                        // The branch is picked from videoUrl at click time: pick a new video when
                        // empty, otherwise preview the current URL.
                        if (videoUrl.value == null) {
                            //选择
                            PictureSelector.create(context.getActivity())
                                .openGallery(SelectMimeType.ofVideo())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setMaxSelectNum(1)
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    // Selection is single with a maximum of one, so only the first
                                    // result is used. The wrapper is stored before the upload
                                    // starts, so the overlay below observes its progress from the
                                    // beginning.
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        val media = result.first()
                                        val wrapper = LocalMediaWrapper(media.toFile())
                                        viewModel.videoMedia.value = wrapper
                                        // Progress and the resulting URL are reported through
                                        // wrapper.uploadViewModel, which the overlay and the save
                                        // checks both read.
                                        wrapper.file.uploadFile(wrapper.uploadViewModel)
                                    }

                                    // Cancelling the picker leaves videoUrl and videoMedia
                                    // unchanged.
                                    override fun onCancel() {

                                    }

                                })
                        } else {
                            //预览
                            PictureSelector.create(context.getActivity())
                                .openPreview()
                                .setImageEngine(CoilEngine)
                                .setVideoPlayerEngine(MediaPlayerEngine())
                                .isAutoVideoPlay(true)
                                .isLoopAutoVideoPlay(true)
                                .isVideoPauseResumePlay(true)
                                .startActivityPreview(0, false, arrayListOf<LocalMedia>().apply {
                                    // The URL is wrapped in a one-item LocalMedia list with a
                                    // video MIME type, so the previewer plays it as video starting
                                    // at index 0 with looping autoplay.
                                    add(LocalMedia().apply {
                                        path = videoUrl.value
                                        mimeType = "video/mp4"
                                    })
                                })
                        }
                    }
            )

            // The add icon is only shown in picker mode.
            if (videoUrl.value == null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_add_24),
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.grey_v4)
                )
            }

            // Loads the URL through AsyncImage as a thumbnail. isError is remembered inside this
            // branch, so it is dropped when the URL becomes null and starts as false again for the
            // next URL. A change from one non-null URL to another keeps the old flag until the new
            // load reports success or error.
            videoUrl.value?.let { url ->
                val isError = remember { mutableStateOf(false) }
                AsyncImage(
                    model = url,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    placeholder = painterResource(id = R.drawable.nong_long_16v9),
                    onSuccess = { isError.value = false },
                    onError = { isError.value = true },
                    contentScale = ContentScale.Fit
                )

                //提示异常
                if (isError.value) {
                    Text(
                        text = "视频异常",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.red)
                    )
                }

                // Offsetting 24dp right and 24dp up puts the button on the tile's top-right
                // corner. Clearing only nulls videoUrl and leaves videoMedia set, so after a
                // finished upload, save passes the upload check and then stops on the missing URL.
                CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                    IconButton(
                        onClick = { viewModel.videoUrl.value = null },
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 24.dp, y = (-24).dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_cancel_24),
                            tint = colorResource(id = R.color.red)
                        )
                    }
                }

                // A 40dp round play badge over a translucent background, centred over the
                // thumbnail.
                AsyncImage(
                    R.drawable.play_start,
                    Modifier
                        .clip(CircleShape)
                        .background(color = colorResource(id = R.color.transparency_80))
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }

            // The overlay exists only while a picked video's wrapper is held. A URL that was
            // loaded or typed has no upload state.
            videoMedia.value?.let { wrapper ->
                val uploadProcess = wrapper.uploadViewModel.uploadProcess.observeAsState()
                // Controls the completion tick, which is shown for three seconds after the upload
                // finishes.
                val show = remember { mutableStateOf(true) }

                //上传完成后回填地址，3 秒后隐藏完成标记
                LaunchedEffect(uploadProcess.value) {
                    // Keyed on the progress value, so this runs each time progress changes. At 1f
                    // it writes the uploaded URL into videoUrl, replacing any typed URL, which
                    // switches the tile to preview and satisfies save. The tick hides after the
                    // delay; a progress change during the delay cancels the effect before it
                    // hides.
                    if (uploadProcess.value == 1f) {
                        viewModel.videoUrl.value = wrapper.uploadViewModel.url
                        delay(3.seconds)
                        show.value = false
                    }
                }

                //重试
                if (uploadProcess.value == -1f) {
                    // -1f is treated as a failed upload. Retry starts uploadFile again on the same
                    // file with the same uploadViewModel, so the effect and indicators pick up the
                    // new progress.
                    androidx.compose.material.Text(
                        text = "重试",
                        Modifier
                            .shadow(2.dp, CircleShape, true)
                            .clip(CircleShape)
                            .clickable {
                                wrapper.file.uploadFile(wrapper.uploadViewModel)
                            }
                            .border(
                                1.dp,
                                colorResource(id = R.color.red_error),
                                CircleShape
                            )
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        color = colorResource(id = R.color.red_error)
                    )
                }
                //进度
                if (uploadProcess.value != null && uploadProcess.value!! >= 0f && uploadProcess.value != 1f) {
                    // Covers progress from 0 up to but not including 1, and skips null and -1f.
                    // The label truncates: 0.456 × 100 = 45.6, which toInt() turns into "45%".
                    CircularProgressIndicator(
                        progress = uploadProcess.value!!,
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .background(colorResource(id = R.color.white), CircleShape)
                    )
                    androidx.compose.material.Text(text = "${(uploadProcess.value!! * 100).toInt()}%", fontSize = 12.sp)
                }
                // Shows only when progress is exactly 1f and the three-second delay has not yet
                // flipped show to false.
                if (uploadProcess.value == 1f && show.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_check_24),
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .border(1.dp, colorResource(id = R.color.green_v5), CircleShape)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(3.dp),
                        tint = colorResource(id = R.color.green_v5)
                    )
                }
            }
        }
    }
}

/**
 * Strokes a rounded rectangle over the full draw area with a dash pattern of 10 pixels drawn and
 * 10 pixels skipped, starting with a drawn dash at phase 0. The same radius is used on both axes,
 * so the corners are circular arcs.
 */
private fun DrawScope.drawDashedBorder(
    color: Color,
    strokeWidth: Float,
    cornerRadius: Float
) {
    drawRoundRect(
        color = color,
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(10f, 10f),
                phase = 0f
            )
        ),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
    )
}
