/*
 * Renders one image or video entry of the article being edited as a reorderable row, with its
 * cover, upload progress or failure, and a dropdown of item actions. Progress comes from the
 * bean's own upload view model. The view model's popupOpen and orderTag live data are shared by
 * every row: popupOpen picks which rows dim, and orderTag switches all rows into the fixed-height
 * drag layout. Focus is the one switch for the menu. A tap requests focus, onFocusChanged raises
 * the menu flag and publishes the bean, and clearing focus undoes both. When progress reaches 1,
 * the draft is saved once per bean and a check mark fades in.
 */
package com.lornera.app.v3.wemedia.release

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.decode.Decoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.video.VideoFrameDecoder
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.HapticFeedbackType
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberHapticFeedback
import com.lornera.app.v3.helper.rememberShareBottomState
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.utils.ScreenUtils
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Must run inside a reorderable list item, because the drag handles at the bottom come from
 * ReorderableCollectionItemScope. State that has to outlive recomposition is written onto the bean
 * itself (saved, localSize, videoImageURL), by this function and by the menu.
 */
@Composable
internal fun ReorderableCollectionItemScope.EditImageVideoItem(
    bean: XcAddressModelsBean,
    modifier: Modifier = Modifier,
    viewModel: ArticleReleaseViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The scope is handed to the menu, whose delete action launches the draft save in it.
    val cor = rememberCoroutineScope()
    // The screen width is an Int in dp, so the sizes below use integer division. For example, 360
    // gives a third of 120 and two thirds of 240, because 360 / 3 * 2 evaluates left to right.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // The State object is kept alongside its value because the menu reads the current progress
    // through it. The values used here are -1 and -2 for failure, [0, 1) while uploading and 1
    // when done. Null draws neither the ring nor the check.
    val processState = bean.uploadViewModel.uploadProcess.collectAsState()
    val process by processState
    var imageHeight by remember { mutableFloatStateOf(0f) }
    // This holds the bean whose menu is open, or null. Each row compares it with its own localUUID
    // to choose which dim layer to draw.
    val popup by viewModel.popupOpen.observeAsState()
    // The menu's sort action sets this true. Until the live data has a value, the row behaves as
    // not sorting.
    val sortable by viewModel.orderTag.observeAsState(false)

    // This is true when the loaded image is taller than it is wide. For videos it chooses a
    // two-thirds-width cover over full width. It starts true, so a video cover is laid out narrow
    // until its frame loads.
    var portrait by remember { mutableStateOf(true) }

    // This gate is raised only by this item's own save below. A row composed after its bean was
    // already saved therefore shows no check mark, even at progress 1.
    var showOk by remember { mutableStateOf(false) }


    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This is kept as a MutableState, and not only delegated, so the menu can close itself by
    // writing false into the same object.
    val showFunctionMenuState = remember {
        mutableStateOf(false)
    }
    var showFunctionMenu by showFunctionMenuState
    // The handler is enabled only while the menu is open, so otherwise back presses go on to the
    // screen's other handlers.
    BackHandler(showFunctionMenu) {
        // Clearing focus fires `onFocusChanged`, which also resets `popupOpen`. Setting the flag
        // alone would leave the other items dimmed.
        focusManager.clearFocus()
        showFunctionMenu = false
    }
    LaunchedEffect(process) {
        // Save the draft only once per bean. The upload reaching 1 and `bean.saved` still being
        // false are both required. `bean.saved` lives on the bean rather than in composition, so a
        // recomposed or re-created item does not save it a second time. `showOk` is only raised on
        // this path.
        if (process == 1f && !bean.saved) {
            // join waits for the save to complete, so the saved flag and the check mark only
            // follow a finished save.
            viewModel.saveDraft().join()
            bean.saved = true
            showOk = true
        }
    }


    // This state drives the error dialog. The info icon in the failure banner writes the message
    // into title and sets show.
    val shareBottomState = rememberShareBottomState()

    // The dialog's heading is fixed, and the error message goes into its body from
    // shareBottomState.title.
    if (shareBottomState.show) {
        val scrollState = rememberScrollState()
        AlertDialog(
            onDismissRequest = {
                shareBottomState.show = false
            },
            confirmButton = {
                OutlinedButton(
                    onClick = {
                        shareBottomState.show = false
                    },
                    shape = CircleShape,
                ) {
                    Text("确定", modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .width(60.dp))
                }
            },
            modifier = Modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            title = {
                Text("标题", fontWeight = FontWeight.Bold)
            },
            text = {
                SelectionContainer {
                    // The body is capped at two thirds of the screen width in height, for example
                    // 240dp on a 360dp screen, and scrolls beyond that. SelectionContainer lets
                    // the user select and copy the message.
                    androidx.compose.material3.Text(
                        text = shareBottomState.title,
                        modifier = Modifier
                            .heightIn(max = (screenWidth / 3 * 2).dp)
                            .verticalScroll(scrollState),
                    )
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }

    // This is shared by both drag handles to give feedback when a drag starts and when it ends.
    val feedback = rememberHapticFeedback()

    // In sort mode every row has a fixed height of 100dp, which keeps the dragged rows uniform.
    Box(modifier = when (sortable) {
        true -> modifier.height(100.dp)
        else -> modifier
    }, contentAlignment = Alignment.Center) {
        // This dim layer is drawn before the content, so for the focused item it shows only as a
        // backdrop behind the media.
        if (popup != null && popup?.localUUID == bean.localUUID) {
            Spacer(modifier = Modifier
                .matchParentSize()
                .background(colorResource(R.color.transparency_90)))
        }
        // The DropdownMenu below is a child of this box, so the menu is placed relative to it and
        // shifted 10dp to the right.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(6.dp)) {
            // The green border marks the row whose menu is open. At all other times the border is
            // drawn transparent.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        2.dp,
                        colorResource(id = if (showFunctionMenu) R.color.green_v5 else R.color.transparent),
                        RoundedCornerShape(5.dp)
                    ), contentAlignment = Alignment.Center
            ) {
                // This is seeded from `bean.localSize`, so an item that is recomposed keeps its
                // aspect ratio before the image loads again. `onSuccess` writes the measured size
                // back to the bean for the same reason.
                var screenSize by remember { mutableStateOf(bean.localSize) }

                // type 为 0 时是视频，取首帧作为封面
                val imageModel: Any? = if (bean.type == 0) {
                    // For a video, the request decodes a single frame of the media to use as its
                    // cover. The remote URL is preferred, and the local file path is the fallback.
                    ImageRequest.Builder(context)
                        .data(bean.videoImageURL ?: bean.localMediaWrapper?.file?.let {
                            // If reading the path throws, a fixed placeholder URL is loaded
                            // instead. When there is no file at all, the model stays null.
                            runCatching { it.path }.getOrNull() ?: "https://images.example/default.png"
                        })
                        .crossfade(true)
                        .decoderFactory(remember {
                            // The factory is remembered so that recomposition does not build a new
                            // one. `VideoFrameDecoder` decodes a single frame of the video to use
                            // as the cover.
                            Decoder.Factory { result, options, _ -> VideoFrameDecoder(result.source, options) }
                        })
                        .build()
                } else {
                    // Images pass the URL or path straight to AsyncImage, with no custom decoder.
                    bean.videoImageURL ?: bean.localMediaWrapper?.file?.let {
                        runCatching { it.path }.getOrNull() ?: "https://images.example/default.png"
                    }
                }

                // Both modifier branches attach the same focus chain and differ only in size and
                // decoration. When loading succeeds, the intrinsic size is saved to the bean and
                // to screenSize, and portrait is set when width < height. For example, a 1080 by
                // 1920 frame gives an aspect ratio of 0.5625 and portrait true.
                AsyncImage(
                    model = imageModel,
                    modifier = if (bean.type == 0) {
                        // A video cover is at least a third of the screen high. It is two thirds
                        // of the screen wide for portrait frames and full width otherwise. On a
                        // 360dp screen, a 1080 by 1920 frame is 240dp wide and, at ratio 0.5625,
                        // about 427dp high.
                        Modifier
                            .heightIn(min = (screenWidth / 3).dp)
                            .width((if (portrait) screenWidth / 3 * 2 else screenWidth).dp)
                            .aspectRatio(screenSize.width / screenSize.height)
                            .clip(RoundedCornerShape(5.dp))
                            .focusRequester(focusRequester)
                            .onFocusChanged { state ->
                                showFunctionMenu = state.isFocused
                                // `popupOpen` holds the focused bean so that every other item can
                                // dim itself. Losing focus resets it to null, which is why the
                                // menu is closed through `clearFocus` rather than by only clearing
                                // the flag.
                                viewModel.popupOpen.value = if (state.isFocused) bean else null
                            }
                            .focusable()
                            .clickableNoRipple {
                                // Clicking only requests focus; the menu and the dimming follow
                                // from `onFocusChanged`.
                                focusRequester.requestFocus()
                            }
                            .background(colorResource(R.color.grey_v2))
                            .border(1.dp, colorResource(R.color.grey_v4), RoundedCornerShape(5.dp))
                    } else {
                        // Images fill the row width and take their height from the stored aspect
                        // ratio, so a 2:1 image on a 360dp screen is 180dp high.
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(screenSize.width / screenSize.height)
                            .focusRequester(focusRequester)
                            .onFocusChanged { state ->
                                showFunctionMenu = state.isFocused
                                viewModel.popupOpen.value = if (state.isFocused) bean else null
                            }
                            .focusable()
                            .clickableNoRipple {
                                focusRequester.requestFocus()
                            }
                    },
                    placeholder = ColorPainter(colorResource(R.color.grey_v2)),
                    onSuccess = {
                        bean.localSize = it.painter.intrinsicSize
                        screenSize = bean.localSize
                        imageHeight = ScreenUtils.pxToDp(it.painter.intrinsicSize.height)
                        portrait = it.painter.intrinsicSize.width < it.painter.intrinsicSize.height
                    },
                    contentScale = if (bean.type == 0) ContentScale.FillWidth else ContentScale.FillBounds,
                )

                //视频播放按钮
                if (bean.type == 0) {
                    // The play badge is drawn centred over every video cover, after the image, so
                    // it sits on top of it.
                    Icon(
                        painterResource(id = R.drawable.play_button),
                        Modifier
                            .size(40.dp)
                            .alpha(0.8f)
                            .clip(CircleShape)
                            .border(1.dp, colorResource(R.color.transparency_white_90), CircleShape)
                            .clip(CircleShape)
                            .background(Color.White),
                    )
                }
                //上传失败（-1 或 -2）
                if (process == -1f || process == -2f) {
                    // A red wash covers the failed media. It becomes fully transparent while the
                    // menu is open, so the focused item shows its media without the tint.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                colorResource(R.color.red).copy(alpha = if (showFunctionMenu) 0f else 0.3f),
                                RoundedCornerShape(5.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.white).copy(alpha = 0.6f),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("上传失败，请重试", color = colorResource(R.color.red))
                            // The info icon appears only when the upload carries an error message.
                            // Tapping it shows the full text in the dialog.
                            bean.uploadViewModel.error?.let { error ->
                                Icon(
                                    painterResource(id = R.drawable.ic_info_black_24dp),
                                    Modifier.clickableNoRipple {
                                        // The message is stored before show is set, so the dialog
                                        // opens with the current error.
                                        shareBottomState.title = error
                                        shareBottomState.show = true
                                    },
                                    colorResource(R.color.red),
                                )
                            }
                        }
                    }
                }
            }

            // The menu is open exactly while the media holds focus. A tap outside clears focus,
            // which also resets popupOpen through onFocusChanged.
            DropdownMenu(
                expanded = showFunctionMenu,
                onDismissRequest = {
                    focusManager.clearFocus()
                    showFunctionMenu = false
                },
                offset = DpOffset(10.dp, 0.dp),
            ) {
                // The menu receives the same flag state and the same progress state. Its actions
                // can then close the menu, and its retry entry can check the current progress.
                EditImageVideoMenu(bean, showFunctionMenuState, focusManager, viewModel, context, cor, processState)
            }
        }

        // This dim layer is drawn after the content, so it sits on top of every item except the
        // focused one. The focused item instead gets the layer drawn beneath its content, above.
        // Together they make only the focused item stand out.
        if (popup != null && popup?.localUUID != bean.localUUID) {
            Spacer(modifier = Modifier
                .matchParentSize()
                .background(colorResource(R.color.transparency_90)))
        }

        // Progress is drawn only for values in [0, 1). Negative values mean failure and are
        // handled above, and 1 switches to the check mark.
        if (process != null && process!! >= 0f && process != 1f) {
            // The ring and the percentage are both centred by the outer box's alignment, so the
            // text sits inside the ring.
            CircularProgressIndicator(
                progress = process!!,
                modifier = Modifier
                    .shadow(2.dp, CircleShape, true)
                    .background(colorResource(R.color.white), CircleShape),
                strokeCap = StrokeCap.Round,
            )
            // The percentage truncates rather than rounds: 0.456 shows as "45%".
            Text("${(process!! * 100).toInt()}%", fontSize = 12.sp)
        }

        // The check fades in after the save has finished. It fades out again if progress later
        // leaves 1.
        AnimatedVisibility(
            process == 1f && showOk,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text("✓", fontSize = 24.sp, color = colorResource(R.color.green_v5))
        }

        // This overlay swallows clicks, so while sorting, a tap cannot focus the media or open the
        // menu.
        if (sortable) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickableNoRipple { }
                    .background(colorResource(R.color.transparency_white_aa))
            ) {
                // fillMaxHeight spreads the drag areas over the row's full height, which is 100dp
                // in sort mode.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The wide area on the left starts a drag on long press. The handle icon
                    // starts one on a plain press.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .longPressDraggableHandle(
                                onDragStarted = {
                                    feedback.performHapticFeedback(HapticFeedbackType.START)
                                },
                                onDragStopped = {
                                    feedback.performHapticFeedback(HapticFeedbackType.END)
                                },
                            )
                    )
                    Icon(
                        painterResource(id = R.drawable.ic_outline_drag_handle_24),
                        Modifier
                            .padding(20.dp)
                            .draggableHandle(
                                onDragStarted = {
                                    feedback.performHapticFeedback(HapticFeedbackType.START)
                                },
                                onDragStopped = {
                                    feedback.performHapticFeedback(HapticFeedbackType.END)
                                },
                            ),
                    )
                }
            }
        }
    }

}
