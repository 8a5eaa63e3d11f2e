/*
 * Runs a two-step report flow for an article, built with Compose. The user first picks a report
 * category from a list, and a detail form then slides in over it, where they write a description
 * of up to 200 characters and attach up to three screenshots, each uploaded on its own. Every
 * composable gets its `ArticleReportViewModel` from `viewModel()`, so they all share one instance
 * from the same owner. A non-null `currentClasses` in that view model both opens the form and
 * enables submitting, and a back press clears it again. Report types load once when the screen
 * enters composition. A successful submit opens a confirmation dialog whose button finishes the
 * host activity.
 */
package com.lornera.app.v3.wemedia.report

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
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.wemedia.article.ArticleDetailsViewModel
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState
import java.io.File
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * Screen root that owns the page state, the loading and confirmation dialogs, the submit logic,
 * and the layering of the category list under the sliding detail form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleReportScreen(
    modifier: Modifier = Modifier,
    viewModel: ArticleReportViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel()
) {


    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // The view model outlives the composition, so if a category is already chosen the first frame
    // shows content. Otherwise the screen shows loading until `reportTypes` returns.
    val pageStateData = remember {
        mutableStateOf(
            when (viewModel.currentClasses.value) {
                null -> PageState.LOADING.obtain()
                else -> PageState.CONTENT.obtain()
            }
        )
    }

    // A delegate over the same state object, so the assignments inside `LaunchedEffect` below
    // trigger recomposition.
    var pageState by pageStateData

    val currentClasses by viewModel.currentClasses.observeAsState()

    // This one flag drives the back handler, the submit action and the visibility of the sliding
    // detail form.
    val isClassEnable = currentClasses != null

    //选择了举报类型时，返回键回到类型列表
    BackHandler(isClassEnable) {
        // Text and images are cleared along with the category, so picking another category starts
        // with an empty form.
        viewModel.currentClasses.value = null
        viewModel.images.value = emptyList()
        viewModel.text.value = ""
    }

    // A zero delay makes the loading dialog appear as soon as `show` is set to true during submit.
    val loadingState = rememberLoadingState(delayShow = 0.seconds)



    DefaultLoadingDialog(loadingState)




    // Despite its name, this holds the confirmation message from a successful report. Any
    // non-empty value opens the dialog below.
    val errorTextVisible = remember {
        mutableStateOf<String?>(null)
    }

    if (!errorTextVisible.value.isNullOrEmpty()) {

        // Back presses, outside taps and `onDismissRequest` are all disabled or empty, so the
        // confirm button is the only way out.
        BasicAlertDialog(onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
                Surface(modifier = Modifier.wrapContentWidth().wrapContentHeight(), shape = MaterialTheme.shapes.large, tonalElevation = AlertDialogDefaults.TonalElevation) {
                    Column(modifier = Modifier.padding(vertical = 10.dp)) {
                        Text(text = "您的举报已提交", modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                        Text(text = errorTextVisible.value.orEmpty(), modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), style = MaterialTheme.typography.bodyLarge)
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                            // Clears the message and finishes the activity resolved from the
                            // context. If no activity is found, only the dialog closes.
                            TextButton(onClick = {
                                errorTextVisible.value = null
                                context.getActivity()?.finish()
                            }) {
                                Text(text = "确定")
                            }
                        }
                    }
                }

            }


    }




    // Checks run in order: an empty description gives a toast; otherwise, if any image still has a
    // null upload URL, submit is blocked with an "uploading" toast. For example, with two images
    // and only one URL set, nothing is sent. Only when every image has a URL does the request run.
    val onSubmit = {
        if (!viewModel.text.value.isNullOrEmpty()) {
            if (viewModel.images.value?.any { it.uploadViewModel.url == null } == true) {
                ToastUtil.showToast("图片上传中...")
            } else {
                // Runs in the composition's scope. The loading dialog stays up for the whole
                // request.
                coroutineScope.launch {
                    loadingState.show = true
                    // Uploaded URLs are joined with commas. URLs "a" and "b" become "a,b", and an
                    // empty image list sends "".
                    viewModel.report(
                        // the activity hands the article over, not its key
                        articleViewModel.article.value?.detaisKeyID ?: articleViewModel.detailsKeyID,
                        viewModel.text.value ?: "",
                        viewModel.images.value.orEmpty().joinToString(",") { it.uploadViewModel.url ?: "" }
                    )
                        .onSuccess {
                            // On success the returned string is stored here and opens the
                            // "submitted" dialog. A null or empty value falls back to the default
                            // confirmation text, so the dialog always opens.
                            errorTextVisible.value = it.orEmpty().ifEmpty { "我们很重视您的举报信息，并将尽快处理！" }
                        }.onFailure {
                            // On failure, only the error message is shown as a toast. The form
                            // keeps its text and images, so the user can submit again.
                            ToastUtil.showToast(it.message)
                        }
                    // Runs after whichever branch handled the result, so the loading dialog is
                    // hidden on both success and failure.
                    loadingState.show = false
                }
            }
        } else {
            ToastUtil.showToast("举报描述不能为空")
        }
    }


    // The navigation button goes through the back dispatcher, so while a category is chosen the
    // `BackHandler` above catches it and returns to the list instead of leaving the screen.
    val onBack = LocalOnBackPressedDispatcherOwner.current

    // The top bar's title slot and the navigation icon's content are empty, so only the submit
    // action shows text.
    Scaffold(modifier = modifier, topBar = {TopAppBar(title = {

    }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
        IconButton(onClick = { onBack?.onBackPressedDispatcher?.onBackPressed() }) {

        }
    }, actions = {
        if (isClassEnable) {
            // The submit action exists only while a category is chosen.
            TextButton(onClick = {
                onSubmit()
            }) {
                Text(text = "提交")
            }
        }

    }, windowInsets = WindowInsets.statusBars)}) { innerPadding ->

        DefaultStateLayout(modifier, pageState) {
            // The category list is always composed. The detail form below is placed in the same
            // content area and covers it when visible.
            ReportClassList(modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize())
        }




        // The form slides in from a full-width offset on the right when a category is set, and
        // slides back out when it is cleared.
        AnimatedVisibility(visible = isClassEnable, modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(), enter = slideInHorizontally{it}, exit = slideOutHorizontally{it}) {
            ReportInfo(modifier = Modifier
                .fillMaxSize())
        }


    }


    // Keyed on `Unit`, so it runs once per entry into composition. Exactly one branch runs:
    // failure gives a toast plus an error page, and success stores the classes and switches to
    // content.
    LaunchedEffect(key1 = Unit) {
        viewModel.reportTypes()
            .onFailure { e ->
                ToastUtil.showToast(e.message)
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(e.message))

            }.onSuccess {
                // Replaces the LOADING state chosen at creation, so the list appears once the
                // categories are known.
                pageState = PageState.CONTENT.obtain()
                viewModel.classes.value = it
            }
    }
}

/**
 * Detail form for the chosen category: what is being reported, the quoted comment or reply if any,
 * the description field and the screenshot grid.
 */
@Composable
fun ReportInfo(
    modifier: Modifier,
    viewModel: ArticleReportViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel()
) {


    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()


    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp

    // One third of the screen width in dp. It is used as the grid height, so a 360 dp screen gives
    // a 120 dp single row of three square tiles.
    val columnWidth = screenWidth / 3



    val text by viewModel.text.observeAsState(initial = "")

    val images by viewModel.images.observeAsState(initial = emptyList())





    // Key of the reported comment, if any. It is used to look up the comment in the article's
    // locally held comments.
    val commentsKeyID by viewModel.commentsKeyID.observeAsState()

    // Key of the reported reply. It is only looked up inside the matching comment's replies.
    val commentReplyKeyID by viewModel.commentReplyKeyID.observeAsState()



    var localComment by remember {
        mutableStateOf<DetailsCommentContent?>(null)
    }


    var localReplay by remember {
        mutableStateOf<DetailsCommentContentCommentReplies?>(null)
    }


    // Reruns whenever either key changes. `localComment` is only updated when `commentsKeyID` is
    // non-null, so a null key keeps the previous value. The reply is searched only within the
    // found comment, so if comment 5 is missing, reply 9 resolves to null even when a reply key is
    // set.
    LaunchedEffect(key1 = commentsKeyID, key2 = commentReplyKeyID) {
        val findLocalComment = commentsKeyID?.let {
            articleViewModel.article.value?.localComment?.find { comment -> comment.commentsKeyID == it }
        }
        if (commentsKeyID != null) {
            localComment = findLocalComment
        }
        if (commentReplyKeyID != null){
            val findLocalReplay = findLocalComment?.commentReplies?.find { comment -> comment.commentReplyKeyID == commentReplyKeyID }
            localReplay = findLocalReplay
        }
    }

    val colorGrey = colorResource(id = R.color.grey_v2)

    //输入框焦点，点击空白处时释放
    val focusRequester = remember { FocusRequester() }

    //键盘控制器
    val keyboardController = LocalSoftwareKeyboardController.current

    // Tapping an empty part of the list calls `freeFocus` on the description field's requester and
    // hides the soft keyboard.
    LazyColumn(modifier = modifier
        .background(colorGrey)
        .clickableNoRipple {
            focusRequester.freeFocus()
            keyboardController?.hide()
        }){

        item {
            // Section label above the reported content.
            Text(text = "举报内容", modifier = Modifier.padding(10.dp), color = colorResource(id = R.color.grey_v3), fontSize = 12.sp)
        }

        // Article row. The headline is the first address model's text. Tapping it opens
        // `ArticleDetailsActivity` for this article with the flag `true`. The row expects
        // `article.value` to be loaded.
        item {
            ListItem(headlineContent = {
                Text(text = articleViewModel.article.value?.xcAddressModels?.firstOrNull()?.text ?: "")
            }, modifier = Modifier.clickable {
                context.startActivity(ArticleDetailsActivity.newIntent(context, articleViewModel.article.value!!.detaisKeyID, true))
            }, trailingContent = {
                val addressModel = articleViewModel.article.value!!.xcAddressModels.find { it.type == 0 || it.type == 1 }
                AsyncImage(addressModel?.cover ?: addressModel?.videoImageURL, modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(id = R.color.grey_v2))
                    .width(100.dp)
                    .aspectRatio(16f / 9f))
            })
        }

        // The quoted block appears when either a comment or a reply was found. Inside it, each
        // half is shown only for the part that is non-null.
        if (localComment != null || localReplay != null) {
            item {
                ListItem(headlineContent = {
                    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                        if (localComment != null) {
                            Text(text = "${localComment?.userName} 发表的评论")
                            Text(text = localComment?.commentsValue.toString(), modifier = Modifier.padding(vertical = 2.dp), color = colorResource(id = R.color.carbon_grey_600))
                        }
                        if (localReplay != null) {
                            Text(text = "中 ${localReplay?.userName} 对其（及相关回复）的回复")
                            Text(text = localReplay?.comValue.toString(), modifier = Modifier.padding(vertical = 2.dp), color = colorResource(id = R.color.carbon_grey_600))
                        }
                    }
                })
            }
        }

        // White form section holding the description field, its counter, and the screenshot grid
        // with its counter.
        item {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(top = 10.dp)) {
                // The label includes the chosen category's `reportName` in parentheses after the
                // description title.
                Text(text = "举报描述${"（${viewModel.currentClasses.value?.reportName}）"}（必填）", modifier = Modifier.padding(10.dp), color = colorResource(id = R.color.grey_v3), fontSize = 12.sp)
                // An edit that would exceed 200 characters is dropped whole rather than cut.
                // Pasting text that makes 201 characters leaves the old text unchanged.
                OutlinedTextField(value = text, onValueChange = {
                    if (it.length <= 200)
                        viewModel.text.value = it
                },modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp), placeholder = {
                    Text(text = "请详细描述举报理由")
                }, minLines = 3)
                // Live length counter. For example, 57 characters shows "57/200".
                Text(text = "${text.length}/200", modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .align(Alignment.End), color = colorResource(id = R.color.grey_v3), fontSize = 12.sp)
                Text(text = "证据截图（点击上方举报内容，截图你认为有问题的部分）（可选）", modifier = Modifier.padding(10.dp), color = colorResource(id = R.color.grey_v3), fontSize = 12.sp)

                // A fixed grid of three columns whose height matches one tile row (`columnWidth`),
                // with 5 dp between tiles.
                LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(columnWidth.dp), verticalArrangement = Arrangement.Center, horizontalArrangement = Arrangement.spacedBy(5.dp)){
                    items(images!!){
                        SingleUploadImageItem(mediaWrapper = it)
                    }


                    // The add tile appears only below three images. With two images the grid shows
                    // two thumbnails plus the tile; with three it shows none.
                    if (images!!.size < 3) item {
                        UploadButton()
                    }
                }

                // Image counter shown under the grid, such as "2/3".
                Text(text = "${images!!.size}/3",modifier = Modifier
                    .padding(bottom = 10.dp)
                    .padding(horizontal = 10.dp)
                    .align(Alignment.End), color = colorResource(id = R.color.grey_v3), fontSize = 12.sp)

            }
        }




    }
}

/**
 * One screenshot tile. Its overlay follows the `uploadProcess` flow: -1 shows a retry chip, a
 * value from 0 up to but not including 1 shows a progress ring with a percentage, exactly 1 shows
 * a check mark, and null shows no overlay.
 */
@Composable
private fun SingleUploadImageItem(mediaWrapper: LocalMediaWrapper, modifier: Modifier = Modifier, viewModel: ArticleReportViewModel = viewModel()) {
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    val uploadProcess = mediaWrapper.uploadViewModel.uploadProcess.collectAsState()
    Box(
        modifier = modifier.clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {


        AsyncImage(
            mediaWrapper.file,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
                .background(colorResource(id = R.color.grey_v2)),
            contentScale = ContentScale.Fit
        )
        // Deleting marks the item's upload as `canceled`, then publishes a new list without it.
        // Copying with `toMutableList` gives the LiveData a new list instance.
        IconButton(
            onClick = {
                viewModel.images.value = viewModel.images.value?.toMutableList()?.apply {
                    mediaWrapper.uploadViewModel.canceled = true
                    remove(mediaWrapper)
                }
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 7.dp, y = (-7).dp)
        ) {

        }


        // A value of -1 marks a failed upload. Tapping the chip calls `uploadFile` again with the
        // same upload view model, which drives this tile's state.
        if (uploadProcess.value == -1f) {



            Text(text = "重试", modifier = Modifier
                .shadow(2.dp, shape = CircleShape)
                .clip(CircleShape)
                .clickable {
                    mediaWrapper.file.uploadFile(mediaWrapper.uploadViewModel)
                }
                .border(
                    1.dp,
                    colorResource(id = R.color.red_error),
                    CircleShape
                )
                .background(
                    colorResource(id = R.color.white),
                    CircleShape
                )
                .padding(horizontal = 15.dp, vertical = 5.dp), color = colorResource(id = R.color.red_error))
        }

        // Covers values from 0 up to 1, excluding 1, so the percentage never reads 100 and is
        // replaced by the check mark at 1.
        if (uploadProcess.value != null && uploadProcess.value!! >=0f && uploadProcess.value != 1f) {
            CircularProgressIndicator(
                progress = uploadProcess.value!!,
                modifier = Modifier
                    .shadow(2.dp, shape = CircleShape)
                    .background(
                        colorResource(id = R.color.white),
                        CircleShape
                    )
            )
            // The percentage is truncated: a progress of 0.456 shows "45%".
            Text(text = "${(uploadProcess.value!!*100).toInt()}%", fontSize = 12.sp)
        }



        // Exactly 1 means the upload finished, which is the same condition under which submit no
        // longer waits on this image.
        if (uploadProcess.value == 1f) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_24),
                modifier = Modifier
                    .shadow(2.dp, shape = CircleShape)
                    .border(
                        1.dp,
                        colorResource(id = R.color.green_v5),
                        CircleShape
                    )
                    .background(
                        colorResource(id = R.color.white),
                        CircleShape
                    )
                    .padding(3.dp), tint = colorResource(id = R.color.green_v5))

        }
    }
}

/**
 * Add tile that opens the image picker and appends the chosen images to the shared list.
 */
@Composable
private fun UploadButton(modifier: Modifier = Modifier, viewModel: ArticleReportViewModel = viewModel()) {
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    val images by viewModel.images.observeAsState(initial = emptyList())
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp))
            .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
            .background(colorResource(id = R.color.grey_v2))
            .clickable {
                // Multi-select is capped at the remaining slots, `3 - images.size`, so with one
                // image already attached the picker allows two more.
                PictureSelector.create(context.getActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(3 - images.size)
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Each result is wrapped with a `File` from its `realPath` and
                            // appended to the `images` value read at the last recomposition.
                            viewModel.images.value = images + result!!.map {
                                LocalMediaWrapper(File(it.realPath), it)
                            }
                        }

                        // Cancelling the picker leaves the list unchanged.
                        override fun onCancel() {

                        }

                    })
            },
        contentAlignment = Alignment.Center
    ) {


        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24),
            tint = colorResource(id = R.color.green_v5)
        )

    }
}

/**
 * Category picker. Tapping a row sets `currentClasses`, which opens the detail form and enables
 * submit on the screen above.
 */
@Composable
private fun ReportClassList(
    modifier: Modifier,
    viewModel: ArticleReportViewModel = viewModel(),
    ) {
    val context = LocalContext.current


    val coroutineScope = rememberCoroutineScope()

    val classes by viewModel.classes.observeAsState()




    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK){
            if (FengSettings.isLogin()) {


                val reportId = result.data?.getIntExtra("extra_type_int", 0)

                viewModel.currentClasses.value = viewModel.classes.value!!.find { reportId != null && it.id == reportId }

            }
        }
    }

    LazyColumn(modifier = modifier) {
        item {
            // Fixed header row above the categories.
            ListItem(headlineContent = { Text(text = "我的举报")}, )

        }
        // Expects `classes` to have been filled by the `reportTypes` call before this list is
        // shown.
        items(classes!!){
            ListItem(headlineContent = { Text(text = it.reportName ?: "") }, modifier = Modifier.clickable {
                // Stores the whole category object. Its `reportName` then shows in the form label,
                // and it drives the visibility of the form.
                viewModel.currentClasses.value = it
            })
        }

    }
}
