/*
 * Builds a two-layer report screen in Jetpack Compose: a list of report reasons loaded through
 * ReportViewModel and, once a reason is chosen, a panel that slides in for a description and up to
 * MAX_IMAGE_COUNT evidence images. Every composable here gets its view model through viewModel(),
 * so under one ViewModelStoreOwner they all share one ReportViewModel and communicate through its
 * flows. currentType decides which layer shows, description and images hold the form, and
 * reportTypeList feeds the list. Picked images begin uploading at once, and each one reports
 * progress through its own uploadViewModel. Submitting waits until every image has a url, and on
 * success a dialog that only its button can close shows the server's message and then calls
 * onBack.
 */
package com.lornera.app.v3.report

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingStatus
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.activity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ListItem
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.http.model.api.report.ReportType
import com.lornera.app.v3.helper.toFile
import com.alrezo.tornado.uiv2.login.LoginV2Activity

/**
 * Caps the evidence images: it hides the add button in the grid, sets the picker's selection limit
 * and is the denominator of the counter under the grid.
 */
private const val MAX_IMAGE_COUNT = 9

/**
 * Entry point of the screen. reportScenario chooses the label shown in the target header and is
 * passed, together with reportScenarioKey, to the view model, which submits the report.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(
    reportScenario: Int,
    reportScenarioKey: String? = null,
    targetName: String = "",
    targetAvatar: String? = null,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel = viewModel()
) {
    // Submission runs in this scope, so it is cancelled if the screen leaves composition while the
    // request is still in flight.
    val scope = rememberCoroutineScope()
    // Called during composition, so the shared view model holds the current scenario before the
    // user can submit anything.
    viewModel.setScenario(reportScenario, reportScenarioKey)

    // The initial value is computed only once. If a reason is already set, for example when the
    // view model outlives a recomposition of this screen, the list starts as content; otherwise it
    // shows loading until the LaunchedEffect below has fetched the reasons.
    val pageState = remember {
        mutableStateOf(
            if (viewModel.currentType.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()
        )
    }
    val currentType by viewModel.currentType.collectAsStateWithLifecycle()

    // 1. 拦截物理返回键
    BackHandler(enabled = currentType != null) {
        // Going back from the detail panel clears the reason, the images and the description in
        // that order, so the next reason picked starts with an empty form. While no reason is
        // selected this handler is disabled and back passes on to the host.
        viewModel.currentType.value = null
        viewModel.images.value = emptyList()
        viewModel.description.value = ""
    }

    // 全局提交 Loading 状态
    val loadingState = rememberLoadingState(false, 0.seconds)
    // One loading dialog for the whole screen, driven by doReport through loadingState.
    DefaultLoadingDialog(loadingState)

    // Despite its name, this holds the text of the success dialog; null or empty keeps the dialog
    // closed.
    val errorMessage = remember {
        mutableStateOf<String?>(null)
    }

    // 提交结果反馈弹窗
    if (errorMessage.value?.isNotEmpty() == true) {
        val title = "您的举报已提交"
        val msg = errorMessage.value

        // Back press and outside taps are both disabled and onDismissRequest does nothing, so the
        // only way out is the confirm button, which clears the message and leaves the screen
        // through onBack.
        BasicAlertDialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Surface(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.large,
                tonalElevation = AlertDialogDefaults.TonalElevation
            ) {
                Column(modifier = Modifier.padding(vertical = 10.dp)) {
                    Text(
                        title,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        msg.toString(), modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextButton(onClick = {
                            errorMessage.value = null
                            onBack()
                        }) {
                            Text("确定")
                        }
                    }
                }
            }
        }
    }

    // 提交举报：先校验举报原因、描述长度和图片上传状态
    val doReport: () -> Unit = doReport@{
        // Checks run in a fixed order and stop at the first failure: a chosen reason, then a
        // description of at least 15 characters, then all uploads finished. Only one toast shows
        // per tap.
        if (viewModel.currentType.value == null) {
            ToastUtil.showToast("请选择举报原因")
            return@doReport
        }
        if (viewModel.description.value.length < 15) {
            ToastUtil.showToast("举报描述不能少于15个字符")
            return@doReport
        }
        // Any image without an uploaded url blocks submission, so every picture must finish
        // uploading or be removed first.
        if (viewModel.images.value.any { it.uploadViewModel.url == null }) {
            ToastUtil.showToast("图片上传中...")
            return@doReport
        }
        scope.launch {
            // The loading dialog opens before the request and is closed by finish() or error(),
            // depending on the result.
            loadingState.status = LoadingStatus.LOADING
            // Uploaded urls are joined in image order, for example "a" and "b" become "a||b"; with
            // no images the string is empty.
            val remoteUrl = viewModel.images.value.mapNotNull { it.uploadViewModel.url }
                .joinToString(separator = "||")
            val reportResult = viewModel.reportSubmit(remoteUrl)
            if (reportResult.isSuccess) {
                loadingState.finish()
                // The result dialog opens with the success value as its message. A null or empty
                // value falls back to the default confirmation text, so the dialog always opens.
                errorMessage.value = reportResult.getOrNull()?.toString()?.takeIf { it.isNotEmpty() }
                    ?: "我们很重视您的举报信息，并将尽快处理！"
            } else {
                // On failure the message goes to the loading state instead of the dialog, so the
                // user stays on the form and can submit again.
                loadingState.error(reportResult.exceptionOrNull()?.message)
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val dispatcher = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = { ScreenTitleText("举报") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        // Fully qualified because the helper Icon imported from the helper package
                        // shadows the Material3 name in this file.
                        androidx.compose.material3.Icon(
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                },
                actions = {
                    if (currentType != null) {
                        // The submit action appears only while a reason is selected, that is,
                        // while the detail panel is showing.
                        TextButton(onClick = { doReport() }) {
                            Text("提交")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars
            )
        }
    ) { paddingValues ->
        // 图层 1：分类列表
        DefaultStateLayout(
            modifier = modifier,
            pageStateData = pageState.value,
        ) {
            // The reason list stays composed underneath, and the detail panel draws over it
            // instead of replacing it.
            ReportClassList(Modifier.padding(paddingValues).fillMaxSize())
        }

        val isShow = currentType != null
        // An offset equal to the panel's own width makes it slide in from the right edge and leave
        // the same way whenever currentType toggles between null and a value.
        AnimatedVisibility(
            visible = isShow,
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            enter = slideInHorizontally(initialOffsetX = { it }),
            exit = slideOutHorizontally(targetOffsetX = { it })
        ) {
            // The header label comes from the scenario code, not from the chosen reason; the
            // reason's name appears above the description field.
            ReportInfo(
                Modifier.fillMaxSize(),
                targetName = targetName,
                targetAvatar = targetAvatar,
                type = getReportTypeLabel(reportScenario)
            )
        }
    }

    // 加载数据
    LaunchedEffect(Unit) {
        // Runs once, each time the screen enters composition. On failure it shows a toast and
        // switches the page to its error state.
        val reportTypesResult = viewModel.reportTypes()
        reportTypesResult.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
        if (reportTypesResult.isSuccess) {
            pageState.value = PageState.CONTENT.obtain()
            // On success the page becomes content, and a null result list is stored as empty so
            // the list renders no rows.
            viewModel.reportTypeList.value = reportTypesResult.getOrNull().orEmpty()
        }
    }
}

/**
 * The form panel: a header for the target, the description field with a character counter, and the
 * image grid with its own counter, all read from the shared view model.
 */
@Composable
private fun ReportInfo(
    modifier: Modifier,
    targetName: String,
    targetAvatar: String?,
    type: String,
    viewModel: ReportViewModel = viewModel()
) {
    // One third of the screen width in dp, used as the grid height; on a 360dp-wide screen this
    // gives 120dp, about one row of three square cells.
    val screenWidth = LocalConfiguration.current.screenWidthDp / 3
    val description = viewModel.description.collectAsState()
    val images = viewModel.images.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    LazyColumn(modifier = modifier
        .background(colorResource(R.color.grey_v2))
        .clickableNoRipple {
            // Tapping the panel background clears focus from the description field and hides the
            // keyboard.
            focusRequester.freeFocus()
            keyboardController?.hide()
        }) {
        item {
            TargetInfoSection(name = targetName, avatar = targetAvatar, type = type)
        }

        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reads currentType directly to name the chosen reason in the field's label.
                Text(
                    "举报描述（${viewModel.currentType.value?.reportName}）（必填）",
                    modifier = Modifier.padding(10.dp),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )
                // Every edit goes through updateDescription; the text shown is whatever the view
                // model keeps in description.
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { viewModel.updateDescription(it) },
                    modifier = Modifier
                        .focusRequester(focusRequester = focusRequester)
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    placeholder = { Text(text = "请简洁填写举报事实信息") },
                    minLines = 3
                )
                // Shows the current length against 200, for example "16/200".
                Text(
                    "${description.value.length}/200",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .align(Alignment.End),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )

                Text(
                    "证据截图（点击上方举报内容，截图你认为有问题的部分）（可选）",
                    modifier = Modifier.padding(10.dp),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )

                // A lazy grid inside a LazyColumn needs a bounded height in the same scroll
                // direction, so its height is fixed and the grid scrolls inside it once there are
                // more than three cells.
                LazyVerticalGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .height(screenWidth.dp),
                    columns = GridCells.Fixed(3),
                    verticalArrangement = Arrangement.Center,
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    items(images.value.size, itemContent = uploadImageItemContent(images))
                    // The add button takes the last cell only while fewer than MAX_IMAGE_COUNT
                    // images are listed, so with nine images it is gone.
                    if (images.value.size < MAX_IMAGE_COUNT)
                        item {
                            UploadButton()
                        }
                }

                Text(
                    "${images.value.size}/${MAX_IMAGE_COUNT}",
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .padding(horizontal = 10.dp)
                        .align(Alignment.End),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * 顶部目标信息展示区域
 */
@Composable
private fun TargetInfoSection(
    name: String,
    avatar: String?,
    type: String,
    modifier: Modifier = Modifier
) {
    // Avatar, name and report type label in one white row at the top of the form.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null avatar the bundled drawable is loaded, and the same drawable serves as the
        // placeholder while a url loads.
        AsyncImage(
            model = avatar ?: R.drawable.nong,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.grey_v2), CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(id = R.drawable.nong)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(
                text = name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "举报类型：$type",
                color = colorResource(R.color.grey_v3),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The reason list. Rows come from reportTypeList, and the launcher here finishes a pick that first
 * needed the user to log in.
 */
@Composable
private fun ReportClassList(modifier: Modifier, viewModel: ReportViewModel = viewModel()) {
    val context = LocalContext.current
    val typeList = viewModel.reportTypeList.collectAsState()
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result while now logged in selects anything. The id defaults to 0 when
            // absent, and an id missing from the list leaves currentType null, so the panel stays
            // closed.
            if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                val intExtra = it.data?.getIntExtra("extra_type_int", 0)
                viewModel.currentType.value = typeList.value.find { type -> type.id == intExtra }
            }
        }

    LazyColumn(modifier = modifier) {
        item { ListSeparator() }
        // Row content is built by reportClassItemContent, which indexes into the same state on
        // each call.
        items(typeList.value.size, itemContent = reportClassItemContent(typeList, launcher, context, viewModel))
    }
}

/**
 * 单张图片预览实体，包含上传逻辑和进度展示
 */
@Composable
fun SingleUploadImageItem(
    mediaWrapper: LocalMediaWrapper,
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel = viewModel()
) {
    // uploadProcess uses -1f for a failed upload, 1f for a finished one, and values in between for
    // progress; null shows no indicator.
    val uploadProcess by mediaWrapper.uploadViewModel.uploadProcess.collectAsState()

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = mediaWrapper.file,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(5.dp))
                .background(colorResource(R.color.grey_v2)),
            contentScale = ContentScale.Fit,
        )

        // Removing goes through the view model, so the grid, the counter and the picker's
        // remaining limit all update from the same list.
        IconButton(
            onClick = { viewModel.removeImage(mediaWrapper) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 7.dp, y = (-7).dp)
        ) {
            androidx.compose.material3.Icon(Icons.Default.Close, contentDescription = "删除")
        }

        // 状态展示：失败、进度、成功
        when (uploadProcess) {
            -1f -> {
                // Retry restarts the upload of the same file with the same uploadViewModel, so
                // progress and url land back on this item.
                Text(
                    "重试",
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, clip = true)
                        .clip(CircleShape)
                        .clickable { mediaWrapper.file.uploadFile(mediaWrapper.uploadViewModel) }
                        .border(
                            1.dp,
                            colorResource(R.color.red_error),
                            shape = CircleShape
                        )
                        .background(color = colorResource(R.color.white), shape = CircleShape)
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    color = colorResource(R.color.red_error)
                )
            }

            1f -> {
                // The upload is finished; this image now has a url that doReport will include.
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, clip = true)
                        .border(
                            1.dp,
                            colorResource(R.color.green_v5),
                            shape = CircleShape
                        )
                        .background(color = colorResource(R.color.white), shape = CircleShape)
                        .padding(3.dp),
                    tint = colorResource(R.color.green_v5)
                )
            }

            else -> {
                // Shows a ring and a truncated percentage, for example 0.456 shows "45%".
                uploadProcess?.let { process ->
                    if (process >= 0.0f && process != 1f) {
                        CircularProgressIndicator(
                            progress = process,
                            modifier = Modifier
                                .shadow(2.dp, CircleShape, clip = true)
                                .background(color = colorResource(R.color.white), shape = CircleShape)
                        )
                        Text("${(process * 100).toInt()}%", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

/**
 * 图片选择上传入口按钮
 */
@Composable
fun UploadButton(
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel = viewModel()
) {
    // Needs the hosting activity for PictureSelector and reads images to work out how many more
    // can be picked.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val images = viewModel.images.collectAsState()

    Box(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp))
            .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
            .background(colorResource(R.color.grey_v2))
            .clickable {
                // The limit is what is left under the cap; with four images at most five more can
                // be picked, and because the button is hidden at nine the limit is at least one.
                PictureSelector
                    .create(context.activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(MAX_IMAGE_COUNT - images.value.size)
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .setPermissionDescriptionListener(
                        SelectorHelper.onPermissionDescriptionListener(6)
                    )
                    .forResult(uploadResultCallback(viewModel, images))
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painterResource(id = R.drawable.ic_baseline_add_24),
            tint = colorResource(R.color.green_v5)
        )
    }
}

/**
 * Maps the scenario code to a bracketed label for the header; any code not listed here, such as 3,
 * gives the unknown label.
 */
private fun getReportTypeLabel(reportScenario: Int): String {
    return when (reportScenario) {
        1 -> "《商品》"
        2 -> "《商品评价》"
        4 -> "《乡愁》"
        5 -> "《乡愁评论》"
        6 -> "《乡愁回复》"
        10 -> "《安全监控》"
        11 -> "《店铺》"
        12 -> "《个人》"
        13 -> "《群》"
        else -> "《未知》"
    }
}

@Composable
private fun ScreenTitleText(text: String) {
    // Plain title text for the top bar.
    Text(text = text)
}

/** Header of the reason list. */
@Composable
private fun ListSeparator() {
    // The first item of the reason list, a grey hint above the reason rows.
    Text(
        modifier = Modifier.padding(10.dp),
        text = "请选择举报原因",
        color = colorResource(id = R.color.grey_v3),
        fontSize = 12.sp
    )
}

/**
 * One row per report reason. A logged-in user picks the reason at once; otherwise login opens
 * through [launcher], whose result picks the reason by the id carried in "extra_type_int".
 */
private fun reportClassItemContent(
    typeList: State<List<ReportType>>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: ReportViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = typeList.value[index]
    ListItem(
        headlineContent = { Text(type.reportName.orEmpty()) },
        trailingContent = {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_arrow_forward_ios_24),
                tint = colorResource(id = R.color.grey_v3)
            )
        },
        modifier = Modifier.clickable {
            // Picking checks login at tap time; when logged in, the reason goes through
            // selectType, which opens the panel.
            if (FengSettings.isLogin()) {
                viewModel.selectType(type)
            } else {
                ToastUtil.showToast("请先登录")
                // The reason's id rides on the login intent so the launcher's result handler can
                // pick the same reason after login.
                launcher.launch(LoginV2Activity.newIntent(context, true, 3).putExtra("extra_type_int", type.id))
            }
        }
    )
}

/**
 * Each cell looks up its image by index in the current list, so removals shift later images into
 * earlier cells.
 */
private fun uploadImageItemContent(images: State<List<LocalMediaWrapper>>): @Composable LazyGridItemScope.(Int) -> Unit =
    { index -> SingleUploadImageItem(images.value[index]) }

/** Adds the picked images to the report and starts uploading each of them. */
private fun uploadResultCallback(
    viewModel: ReportViewModel,
    images: State<List<LocalMediaWrapper>>,
) = object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result is treated as empty. Each picked item is wrapped with its file so it can
        // be shown and uploaded.
        val picked = result.orEmpty().map { LocalMediaWrapper(it.toFile(), it) }
        // Appends to the list as it is when the picker returns, keeping images already chosen
        // ahead of the new ones.
        viewModel.images.value = images.value + picked
        // Uploads start only after the list is updated, so every item already has a cell in the
        // grid to show its progress.
        picked.forEach { it.file.uploadFile(it.uploadViewModel) }
    }

    // Cancelling the picker leaves the images unchanged.
    override fun onCancel() = Unit
}
