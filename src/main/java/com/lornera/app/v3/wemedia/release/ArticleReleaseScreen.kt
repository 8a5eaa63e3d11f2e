/*
 * Compose screen for building an article as an ordered list of items kept in
 * ArticleReleaseViewModel's LiveData, with ArticleDraftViewModel supplying the saved drafts. The
 * draft and goods sheets write straight into viewModel.addressList, and the audio and image/video
 * pickers hand their work to the view model; the LazyColumn then recomposes from the observed
 * value. The stored list is shown reversed in a reverse-layout column, so drag indices must be
 * mapped back to stored order. orderTag switches to a preview that hides the top actions, bottom
 * bar and send button and turns off dragging. When the screen first composes, two effects may load
 * a draft from the database or open the video picker.
 */
package com.lornera.app.v3.wemedia.release

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.config.SelectMimeType
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.HapticFeedbackType
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberHapticFeedback
import com.lornera.app.v3.helper.rememberImeVisible
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.sqldelight.database
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleReleaseScreen(
    modifier: Modifier = Modifier,
    viewModel: ArticleReleaseViewModel = viewModel(),
    draftViewModel: ArticleDraftViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    viewModel.wantTo.observeAsState()
    val addressList by viewModel.addressList.observeAsState()
    val popupOpen by viewModel.popupOpen.observeAsState()
    val textCount by viewModel.textCount.observeAsState()
    val pendingSaveDraft by viewModel.pendingSaveDraft.observeAsState(false)
    // The State object is kept as well as its value so ReorderableItemContent can be given the
    // State itself and read orderTag on its own.
    val orderTagState = viewModel.orderTag.observeAsState(false)
    val orderTag by orderTagState
    val drafts by draftViewModel.drafts.observeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The loading dialog gets a zero show delay, so it appears as soon as the loading state turns
    // on.
    DefaultLoadingDialog(rememberLoadingState(delayShow = 0.seconds))
    val imeVisible by rememberImeVisible()
    val backConfirmState = rememberCommonShowState()
    if (backConfirmState.show) {
        // Both dismissOnBackPress and dismissOnClickOutside are false, so only the two buttons
        // close the dialog; exit finishes the host activity if getActivity finds one, and cancel
        // just hides the dialog again.
        AlertDialog(
            onDismissRequest = { backConfirmState.show = false },
            confirmButton = {
                OutlinedButton(onClick = { context.getActivity()?.finish() }, shape = CircleShape) {
                    Text(text = "退出")
                }
                OutlinedButton(onClick = { backConfirmState.show = false }, shape = CircleShape) {
                    Text(text = "取消")
                }
            },
            modifier = Modifier
                .background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
            title = { Text(text = "提示") },
            text = { Text(text = "确定放弃编辑吗？") },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }
    // Back is intercepted while editing and in the preview (orderTag) alike, so leaving always
    // asks first.
    BackHandler(onBack = { backConfirmState.show = true })

    val draftSheetState = rememberCommonShowState()
    // The first callback loads a chosen draft and the second runs for a draft removed from the
    // sheet.
    ArticleDraftBottomSheet(
        draftSheetState,
        { draft ->
            viewModel.draftID.value = draft.id
            // The draft's item list replaces the whole current list, and draftID is set first so
            // the screen now refers to that draft.
            viewModel.addressList.value = draft.draft_json
            draftSheetState.show = false
            // Only text items (type 2) count towards the character total
            viewModel.textCount.value = viewModel.addressList.value
                ?.filter { it.type == 2 }
                ?.sumOf { it.text?.length ?: 0 }
            // musicCover is reset so nothing from the previous content carries over into the
            // loaded draft.
            viewModel.musicCover.value = null
        },
        { draft ->
            if (viewModel.draftID.value == draft.id) {
                // Only the draft currently loaded clears draftID; removing any other draft leaves
                // the open one as it is.
                viewModel.draftID.value = null
            }
        },
        viewModel = draftViewModel,
        releaseViewModel = viewModel,
    )

    val goodsSheetState = rememberCommonShowState()
    // A picked goods item is converted to a list item and inserted where calculateAndInsertMedia
    // chooses, and the draft is then saved.
    ArticlePickGoodsBottomSheet(goodsSheetState) { bean ->
        goodsSheetState.show = false
        // The list is copied into a new mutable list and the copy is assigned, so LiveData sees a
        // new value; if addressList is null the chain yields null and nothing is inserted. The
        // assignment happens synchronously in the click, so it is in place before the launched
        // saveDraft runs.
        viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.also { list ->
            calculateAndInsertMedia(list, viewModel) { position ->
                list.add(position, bean.toXcAddressModel())
            }
        }
        scope.launch {
            viewModel.saveDraft()
        }
    }

    val hapticFeedback = rememberHapticFeedback()
    val lazyListState = rememberLazyListState()
    // The list is shown reversed; its last shown item keeps its place
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        if (to.index != addressList!!.size - 1) {
            // from and to are display indices, so the list is reversed, the item moved, then
            // reversed back. Example: stored [T, A, B] shows as [B, A, T]; dragging from 0 to 1
            // gives [A, B, T], stored as [T, B, A]. A drop on index 2, the size minus one, is
            // refused, so T stays first in stored order.
            viewModel.addressList.value = viewModel.addressList.value
                ?.reversed()
                ?.toMutableList()
                ?.apply { add(to.index, removeAt(from.index)) }
                ?.reversed()
        }
        // The haptic pulse fires on every move callback, including a refused drop onto the last
        // shown slot.
        hapticFeedback.performHapticFeedback(HapticFeedbackType.MOVE)
    }
    // Only one audio file can be picked; the result goes to insertAudio in a coroutine because
    // that call suspends.
    val audioPicker = rememberFilePickerLauncher(
        type = FilePickerFileType.Audio,
        selectionMode = FilePickerSelectionMode.Single,
    ) { files ->
        scope.launch {
            viewModel.insertAudio(context, files)
        }
    }

    val confirmSheetState = rememberCommonShowState()
    ArticleReleaseConfirmBottomSheet(confirmSheetState)

    val scaffoldState = rememberScaffoldState()

    // Content insets are limited to the vertical safe area, while the top bar takes the status bar
    // insets itself.
    Scaffold(
        contentWindowInsets = WindowInsets.safeContent.only(WindowInsetsSides.Vertical),
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            Column {
                // The close icon dispatches a back press rather than finishing directly, so it
                // reaches the BackHandler and shows the same confirmation dialog.
                TopAppBar(
                    title = {
                        Text(text = if (orderTag) "预览" else "发布文章")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "关闭",
                                tint = colorResource(id = R.color.text_black)
                            )
                        }
                    },
                    actions = {
                        if (!orderTag) {
                            // The label shows the draft count in brackets only when at least one
                            // draft exists.
                            TextButton(onClick = { draftSheetState.show = true }) {
                                Text(text = if (drafts.isNullOrEmpty()) "草稿箱" else "草稿箱(${drafts.orEmpty().size})")
                            }
                            // Saving needs no save in progress and a text count above zero.
                            // Example: a list with only pictures has textCount 0, so the button
                            // stays disabled even though there is content.
                            TextButton(
                                enabled = !pendingSaveDraft && (textCount ?: 0) > 0,
                                onClick = { scope.launch { viewModel.saveDraft() } },
                            ) {
                                Text(text = "保存草稿")
                            }
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                )
                Divider(
                    color = colorResource(id = R.color.line_bg),
                    thickness = 0.5.dp
                )
            }
        },
        bottomBar = {
            if (popupOpen == null && !orderTag) {
                // The bottom bar and send button exist only while popupOpen is null and the screen
                // is not in preview.
                Column {
                    BottomAppBar(
                        backgroundColor = Color.White,
                        cutoutShape = CircleShape,
                    ) {
                        IconButton(onClick = {
                            pickImageVideo(context, viewModel)
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_add_img),
                                modifier = Modifier.size(25.dp),
                                contentDescription = "添加图片视频",
                                tint = Color.Unspecified
                            )
                        }
                        // Audio and goods both need at least one item in the list first; otherwise
                        // a snackbar asks for content.
                        IconButton(onClick = {
                            if (addressList.isNullOrEmpty()) {
                                scope.launch { scaffoldState.snackbarHostState.showSnackbar("请先添加内容") }
                            } else {
                                audioPicker.launch()
                            }
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_music),
                                modifier = Modifier.size(25.dp),
                                contentDescription = "音频",
                                tint = Color.Unspecified
                            )
                        }
                        IconButton(onClick = {
                            if (viewModel.addressList.value.isNullOrEmpty()) {
                                scope.launch { scaffoldState.snackbarHostState.showSnackbar("请先添加内容") }
                            } else {
                                goodsSheetState.show = true
                            }
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_dianshang),
                                modifier = Modifier.size(25.dp),
                                contentDescription = "电商",
                                tint = Color.Unspecified
                            )
                        }
                        // The keyboard-hide button fades in only while the IME is visible; hiding
                        // the keyboard and clearing focus together make sure no text field keeps
                        // the cursor.
                        AnimatedVisibility(
                            visible = imeVisible,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            IconButton(onClick = {
                                if (imeVisible) {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_keyboard_close),
                                    contentDescription = "隐藏键盘",
                                    tint = colorResource(id = R.color.grey_A6A6A6),
                                )
                            }
                        }
                    }
                    // The white spacer takes IME and navigation bar padding, so the bar sits above
                    // the keyboard or the system navigation bar.
                    Box(modifier = Modifier.background(colorResource(id = R.color.white))) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .imePadding()
                                .navigationBarsPadding()
                        )
                    }
                }
            }
        },
        floatingActionButton = {
            if (popupOpen == null && !orderTag) {
                // Only the first type 4 item is checked for the title. Example: [title "Hi", text
                // "  "] fails the body check, because blank text does not count, and shows the
                // body snackbar; [title "Hi", picture] opens the confirm sheet.
                FloatingActionButton(onClick = {
                    // A title and some body (text, a picture or a video) are required.
                    val list = addressList.orEmpty()
                    if (list.firstOrNull { it.type == 4 }?.text.isNullOrBlank()) {
                        scope.launch { showTitleRequiredSnackbar(scaffoldState) }
                    } else if (list.none { it.type == 0 || it.type == 1 || (it.type == 2 && !it.text.isNullOrBlank()) }) {
                        scope.launch { showBodyRequiredSnackbar(scaffoldState) }
                    } else {
                        confirmSheetState.show = true
                    }
                }) {
                    Icon(
                        imageVector = Icons.Default.Send,
                        contentDescription = "发布",
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        isFloatingActionButtonDocked = true,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pointerInput(Unit) {
                    // Tapping anywhere in the list hides the keyboard and clears focus.
                    detectTapGestures {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                },
            state = lazyListState,
            reverseLayout = true,
        ) {
            // With reverseLayout, display index 0 sits at the bottom and holds the last stored
            // item, so the stored order reads top to bottom. Keys come from object identity, so a
            // moved item keeps its key and ReorderableItem must use the same key; the index passed
            // on is the display index.
            itemsIndexed(addressList.orEmpty().reversed(), key = { _, it -> System.identityHashCode(it) }) { index, bean ->
                ReorderableItem(
                    reorderableLazyListState,
                    key = System.identityHashCode(bean),
                    enabled = !orderTag && popupOpen == null,
                ) { isDragging ->
                    ReorderableItemContent(bean, index, orderTagState)(this, isDragging)
                }
            }
        }
    }

    // Both effects are keyed on Unit, so they run once when the screen enters composition, not on
    // recomposition. This one reloads the items for a draftID that is already set, and recounts
    // text the same way the draft sheet does; if no row matches, nothing changes.
    LaunchedEffect(Unit) {
        viewModel.draftID.value?.let { id ->
            database.xcDraftQueries
                .selectOne(id)
                .executeAsOneOrNull()
                ?.let { xcDraft ->
                    viewModel.addressList.value = xcDraft.draft_json
                    viewModel.textCount.value = viewModel.addressList.value
                        ?.filter { it.type == 2 }
                        ?.sumOf { it.text?.length ?: 0 }
                }
        }
    }

    LaunchedEffect(Unit) {
        // When wantTo is 1, the picker opens at once, limited to a single video.
        if (viewModel.wantTo.value == 1) {
            pickImageVideo(context, viewModel, mimeType = SelectMimeType.ofVideo(), maxCount = 1)
        }
    }
}
