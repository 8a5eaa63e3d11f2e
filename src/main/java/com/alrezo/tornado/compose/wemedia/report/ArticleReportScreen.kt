/*
 * Runs a two-step complaint flow for an article: a list of report categories loaded on first
 * composition, then a form that slides in over it once a category is chosen. The form holds an
 * article preview, a description of up to 200 characters and up to three evidence images. Every
 * composable here gets ArticleReportViewModel from viewModel() by default, so all of them share
 * currentClasses, classes, text and images. Setting currentClasses to a non-null value swaps the
 * list for the form, and clearing it swaps back. Picked images start uploading at once, and
 * submission waits until each has a url; a successful submit ends in a dialog that finishes the
 * activity.
 */
package com.alrezo.tornado.compose.wemedia.report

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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.compose.wemedia.article.ArticleDetailsViewModel
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Hosts both steps in one Scaffold. The category list is always laid out underneath, and the form
 * is animated on top of it while currentClasses is non-null. articleViewModel supplies the article
 * that is passed to xcReport on submit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleReportScreen(
    modifier: Modifier = Modifier,
    viewModel: ArticleReportViewModel = viewModel(), articleViewModel: ArticleDetailsViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts in LOADING unless currentClasses already holds a value in this ViewModel, in which
    // case the content is shown at once. The LaunchedEffect at the end later moves the state to
    // CONTENT or ERROR.
    val pageState =
        remember { mutableStateOf(if (viewModel.currentClasses.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }
    val classState = viewModel.currentClasses.observeAsState()
    // The same non-null test also gates the submit action in the top bar and the form animation.
    val hasReport = classState.value != null
    // While the form is open, back returns to the category list instead of leaving the screen. It
    // also resets text and images, so picking another category starts from an empty form.
    BackHandler(enabled = hasReport) {
        viewModel.currentClasses.value = null
        viewModel.images.value = listOf()
        viewModel.text.value = ""
    }
    val loadingState = rememberLoadingState(delay = 0.seconds)
    DefaultLoadingDialog(loadingState = loadingState)

    // Holds the confirmation text after a successful report; null keeps the dialog hidden.
    val dialogMessage = remember { mutableStateOf<String?>(null) }

    // The dialog opens only for a non-empty message; a successful report with a null or empty
    // string stores the default confirmation text instead.
    dialogMessage.value?.takeIf { it.isNotEmpty() }?.let {
        // Back press and outside taps are disabled and onDismissRequest does nothing, so the
        // confirm button is the only way out.
        BasicAlertDialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
        ) {
            Surface(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.large,
                tonalElevation = AlertDialogDefaults.TonalElevation,
            ) {
                Column(Modifier.padding(vertical = 10.dp)) {
                    Text(
                        text = "您的投诉已提交",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // Confirming closes the dialog and finishes the hosting activity, which
                        // ends the whole flow. If getActivity() returns null, only the dialog
                        // closes.
                        TextButton(onClick = {
                            dialogMessage.value = null
                            //finish
                            context.getActivity()?.finish()
                        }) {
                            Text("确认")
                        }
                    }
                }
            }
        }
    }

    // Checks run in order. An empty or null description is rejected first. Next, any image whose
    // upload has not yet produced a url blocks submission with a toast. With no images at all, the
    // any() check is false and the report is sent.
    val doReport: () -> Unit = {
        if (viewModel.text.value.isNullOrEmpty()) {
            ToastUtil.showToast("投诉描述不能为空")
        } else {
            if (viewModel.images.value.orEmpty().any { it.uploadViewModel.url == null })
                ToastUtil.showToast("图片上传中...")
            else {
                // The loading dialog is dismissed before the result is inspected, so it closes on
                // both success and failure.
                scope.launch {
                    loadingState.show()
                    val result = viewModel.xcReport(articleViewModel.article.value)
                    loadingState.dismiss()
                    // For example, a success value of null or "" becomes the default confirmation
                    // text, so the dialog still opens when the result carries no message.
                    result.onSuccess { dialogMessage.value = it.orEmpty().ifEmpty { "我们很重视您的投诉信息，并将尽快处理！" } }
                    result.onFailure { ToastUtil.showToast(it.message) }
                }
            }
        }
    }

    // The close icon goes through the back dispatcher rather than finishing the activity directly.
    // While the form is open, it therefore reaches the BackHandler above and returns to the
    // category list instead.
    Scaffold(
        modifier = modifier,
        topBar = {
            val backOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {},
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { backOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_close_24),
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (classState.value != null) TextButton(onClick = { doReport() }) {
                        Text(text = "提交")
                    }
                },
                windowInsets = WindowInsets.statusBars
            )
        },
    ) {
        // DefaultStateLayout shows loading or error content until pageState becomes CONTENT; only
        // then is ReportClassList composed.
        DefaultStateLayout(
            modifier = modifier, pageState = pageState.value,
            content = { ReportClassList(Modifier.padding(it).fillMaxSize()) }
        )
        // Both lambdas return the full width they receive, so the form enters from the right edge
        // and leaves the same way. remember keeps the same lambda instances across recompositions.
        val enterOffset: (Int) -> Int = remember { { it } }
        val exitOffset: (Int) -> Int = remember { { it } }
        AnimatedVisibility(
            visible = classState.value != null,
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            enter = slideInHorizontally(initialOffsetX = enterOffset),
            exit = slideOutHorizontally(targetOffsetX = exitOffset),
        ) {
            ReportInfo(modifier = Modifier.fillMaxSize())
        }
    }
    // Keyed on Unit, so the categories are fetched once per entry into composition, not on every
    // recomposition. On failure the message appears both as a toast and on the error page; on
    // success the list is stored in classes for ReportClassList.
    LaunchedEffect(key1 = Unit, block = {
        val result = viewModel.xcReportClassification()
        result.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
        result.onSuccess {
            pageState.value = PageState.CONTENT.obtain()
            viewModel.classes.value = it
        }
    })
}

/**
 * The form step. It reads the article from articleViewModel for the header row and writes the
 * description and images straight into the shared ArticleReportViewModel, where doReport later
 * reads them.
 */
@Composable
fun ReportInfo(
    modifier: Modifier,
    viewModel: ArticleReportViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // A third of the screen width in dp, used as the grid height so that one row of three square
    // cells fits. For example, a 360dp-wide screen gives a 120dp grid.
    val screenWidth = configuration.screenWidthDp / 3
    val text = viewModel.text.observeAsState("")
    val images = viewModel.images.observeAsState(listOf())
    val requester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    LazyColumn(
        modifier = modifier
            .background(colorResource(id = R.color.grey_v2))
            .clickableNoRipple {
                // Tapping empty space in the form clears focus from the description field and
                // hides the keyboard.
                requester.freeFocus()
                keyboard?.hide()
            }) {
        item {
            // An aspect ratio of 0.61 makes the height about 1.64 times the width. On a 360dp-wide
            // column that is roughly 590dp of blank space above the article row.
            Spacer(modifier = Modifier.aspectRatio(0.61f))
        }
        // The title is the text of the first xcAddressModels entry, or empty when there is none.
        // The thumbnail comes from the first entry whose type is 0 or 1, using cover and falling
        // back to videoImageURL.
        item {
            //文章信息
            ListItem(
                headlineContent = {
                    Text(text = articleViewModel.article.value?.xcAddressModels?.firstOrNull()?.text.orEmpty())
                },
                modifier = Modifier.clickable {
                    // The !! requires the article to be loaded by the time the row is tapped. The
                    // details screen is opened with the article's detaisKeyID and isME = true.
                    val article = articleViewModel.article.value!!
                    context.startActivity(
                        ArticleDetailsActivity.newIntent(
                            context,
                            article.detaisKeyID,
                            isME = true,
                        )
                    )
                },
                trailingContent = {
                    val bean =
                        articleViewModel.article.value!!.xcAddressModels.firstOrNull { it.type == 0 || it.type == 1 }
                    AsyncImage(
                        model = bean?.cover ?: bean?.videoImageURL,
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .background(colorResource(id = R.color.grey_v2))
                            .width(100.dp)
                            .aspectRatio(16f / 9f)
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = colorResource(
                        id = R.color.grey_v2
                    )
                )
            )
        }
        item {
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.white),
                        RoundedCornerShape(10.dp)
                    )
            ) {
                // The label interpolates the reportName of the category picked on the list step.
                Text(
                    text = "投诉描述（${viewModel.currentClasses.value?.reportName}）（必填）",
                    modifier = Modifier.padding(10.dp),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )
                // An edit that would exceed 200 characters is dropped rather than cut down.
                // Pasting 250 characters into an empty field leaves it empty, and the counter
                // below stays at 0/200.
                OutlinedTextField(
                    value = text.value,
                    onValueChange = {
                        if (it.length <= 200) viewModel.text.value = it
                    },
                    modifier = Modifier
                        .focusRequester(requester)
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    placeholder = {
                        Text(text = "请输入投诉描述")
                    },
                    minLines = 3,
                )
                Text(
                    text = "${text.value.length}/200",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .align(Alignment.End),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )

                Text(
                    text = "证据截图（点击上方投诉内容，截图你认为有问题的部分）（可选）",
                    modifier = Modifier.padding(10.dp),
                    color = colorResource(id = R.color.grey_v3),
                    fontSize = 12.sp
                )
                // Three fixed columns hold the picked images first and then, while there is room,
                // one add button.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3), modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .height(screenWidth.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    items(images.value) {
                        SingleUploadImageItem(it)
                    }
                    // The add button is present only below three images. At exactly three the grid
                    // holds just the images, matching the picker cap in UploadButton.
                    if (images.value.size < 3)
                        item {
                            UploadButton()
                        }
                }
                Text(
                    text = "${images.value.size}/3",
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
 * Lists the top-level categories. A category with no children is selected directly, after a login
 * check. One with children opens ChildReportClassesActivity, and the choice made there comes back
 * through the launcher.
 */
@Composable
private fun ReportClassList(modifier: Modifier, model: ArticleReportViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val classes = model.classes.observeAsState()
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode != Activity.RESULT_OK || !FengSettings.isLogin()) {
                return@rememberLauncherForActivityResult
            }
            val data = it.data
            val id = data?.getIntExtra("extra_type_int", 0)
            val cls = model.classes.value!!.find { it.xc_reportKeyID == id }
            model.currentClasses.value = cls
        }
    )
    LazyColumn(modifier = modifier) {
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The !! relies on the state layout composing this list only after classes has been
        // assigned.
        items(classes.value!!) { reportClass ->
            Box(Modifier.background(MaterialTheme.colorScheme.surface)) {
                ListItem(
                    headlineContent = { Text(reportClass.reportName) },
                    supportingContent = {
                        Text(reportClass.reportRules.orEmpty())
                    },
                    modifier = Modifier.clickable {
                        // Leaf categories need a login before selection; without one, a toast is
                        // shown and nothing changes.
                        if (reportClass.childreList.orEmpty().isEmpty()) {
                            if (!FengSettings.isLogin()) {
                                ToastUtil.showToast("您尚未登录或者登录信息已过期，请您重新登录")
                                return@clickable
                            }
                            model.currentClasses.value = reportClass
                        } else {
                            launcher.launch(
                                ChildReportClassesActivity.newIntent(
                                    context, reportClass.xc_reportKeyID,
                                    reportClass.reportName,
                                    reportClass.childreList
                                )
                            )
                        }
                    },
                    overlineContent = {
                        AnimatedVisibility(visible = !reportClass.childreList.orEmpty().isEmpty()) {
                            Text(text = "请选择具体情况")
                        }
                    }
                )
            }
        }
    }
}

/**
 * The add tile. It opens the gallery picker and appends the picked images to the shared images
 * list.
 */
@Composable
private fun UploadButton(modifier: Modifier = Modifier, model: ArticleReportViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val images = model.images.observeAsState(listOf())
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp))
            .border(
                1.dp,
                colorResource(id = R.color.grey_v2),
                RoundedCornerShape(5.dp)
            )
            .background(colorResource(id = R.color.grey_v2))
            .clickable {
                // Multiple selection is capped at the slots left. With one image already held,
                // setMaxSelectNum receives 2, so the total never passes three.
                PictureSelector.create(context.getActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(3 - images.value.size)
                    .setSelectorUIStyle(SelectorHelper.getUiStyle())
                    .setImageEngine(CoilEngine)
                    .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Each picked item is wrapped, and its upload starts before the list
                            // is updated. doReport later checks each wrapper's uploadViewModel.url
                            // to tell whether its upload finished.
                            val wrappers = result.orEmpty().map { LocalMediaWrapper(it) }
                            wrappers.forEach { it.file.uploadFile(it.uploadViewModel) }
                            // Appends to the current list, so earlier picks are kept; a null
                            // result appends nothing.
                            model.images.value = images.value + wrappers
                        }

                        override fun onCancel() {
                        }
                    })
            }, contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24),
            tint = colorResource(id = R.color.green_v5)
        )
    }
}

/**
 * Shows one picked image with its upload state read from uploadProcess. A value of -1 shows a
 * retry chip, values from 0 up to but not including 1 show a progress ring, and exactly 1 shows a
 * check mark. Null shows only the image and the remove button.
 */
@Composable
private fun SingleUploadImageItem(
    wrapper: LocalMediaWrapper,
    modifier: Modifier = Modifier, model: ArticleReportViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uploadProgress = wrapper.uploadViewModel.uploadProcess.observeAsState()
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = wrapper.file,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
                .background(colorResource(id = R.color.grey_v2))
        )
        IconButton(
            onClick = {
                model.images.value = model.images.value?.toMutableList()?.also {
                    wrapper.uploadViewModel.setCanceled(true)
                    it.remove(wrapper)
                }
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(7.dp, (-7).dp),
        ) {
            Icon(painterResource(id = R.drawable.ic_baseline_cancel_24), tint = Color.Gray)
        }
        if (uploadProgress.value == -1f)
            Text(
                text = "重试", modifier = Modifier
                    .shadow(2.dp, CircleShape, true)
                    .clip(CircleShape)
                    .clickable {
                        // Retry restarts the upload on the same uploadViewModel, so new progress
                        // values flow back into this cell's observed state.
                        wrapper.file.uploadFile(wrapper.uploadViewModel)
                    }
                    .border(1.dp, colorResource(id = R.color.red_error), CircleShape)
                    .background(colorResource(id = R.color.white), CircleShape)
                    .padding(horizontal = 15.dp, vertical = 5.dp),
                color = colorResource(id = R.color.red_error)
            )
        val progress = uploadProgress.value
        // For example, 0.42 draws the ring at 42% with the text "42%". The 1f case is excluded
        // here because the check icon below handles it, and -1 is excluded by the lower bound.
        if (progress != null && progress >= 0f && progress != 1f) {
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .shadow(2.dp, CircleShape, true)
                    .background(colorResource(id = R.color.white), CircleShape),
            )
            Text(text = "${(progress * 100).toInt()}%", fontSize = 12.sp)
        }
        if (uploadProgress.value == 1f) {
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
