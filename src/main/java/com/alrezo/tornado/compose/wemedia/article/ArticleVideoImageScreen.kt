/*
 * Shows one article media entry, either a video or an image, in a full-screen pager page through a
 * VideoPlayer backed by ExoPlayer. It adds its own controls: tap to pause, a progress slider, a
 * buffering spinner and a play icon. Listener callbacks and a one-second polling loop copy the
 * player's state into Compose state, which drives what is drawn. Auto-play, app bar visibility and
 * lifecycle resume act only while the pager's current page maps to this entry's addressKeyID. The
 * vertical drag offset and app bar visibility live in the shared ArticleVideoImageViewModel, so
 * other pages and the host see them too.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.uri.VideoPlayerMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun ArticleVideoScreen(
    modifier: Modifier = Modifier,
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Pages are matched by indexing this list with pagerState.currentPage, so it must hold exactly
    // the type 0 and type 1 entries in pager order. The !! throws if the article has no value yet.
    val addressModels = articleViewModel.article.value!!.xcAddressModels.filter { it.type == 0 || it.type == 1 }
    // The slider box is 40 dp narrower than the screen width.
    val width = LocalConfiguration.current.screenWidthDp - 40
    // This is in pixels because it is compared with dragOffset.y, which holds raw drag pixels.
    val canExitDragOffsetPx = 150.dp.dpToPx()
    val imgUrl = addressModel.videoImageURL ?: ""
    val preview = MediaMetadata.Builder().setTitle("something").build()
    // The playlist has a single item, and type 0 is treated as MP4 video while any other type is
    // treated as a JPEG image.
    val playList = listOf(
        VideoPlayerMediaItem.NetworkMediaItem(
            imgUrl,
            preview,
            if (addressModel.type == 0) MimeTypes.VIDEO_MP4 else MimeTypes.IMAGE_JPEG
        )
    )
    // This stays null until VideoPlayer hands over its instance in playerInstance, so every use
    // goes through ?.
    var player by remember { mutableStateOf<ExoPlayer?>(null) }
    var playing by remember { mutableStateOf(true) }
    // This separates a tap pause from a lifecycle pause, so ON_RESUME does not restart a video the
    // user stopped.
    var userPaused by remember { mutableStateOf(false) }
    var playState by remember { mutableIntStateOf(Player.STATE_IDLE) }
    // A value of -1 means not read yet. The slider shows 0 until the duration is above zero.
    var videoDuration by remember { mutableLongStateOf(-1L) }
    var videoCurrentTime by remember { mutableLongStateOf(-1L) }
    var bufferedPosition by remember { mutableLongStateOf(-1L) }
    // This is true while the slider thumb is being dragged, so polling does not overwrite the
    // position the user is choosing.
    var onSwipe by remember { mutableStateOf(false) }
    // This is a three-second grace period. While it is non-zero, the app bar stays visible and the
    // controls stay fully opaque.
    var goneTime by remember { mutableIntStateOf(3) }
    val dragOffset by viewModel.dragOffset.observeAsState(Offset.Zero)

    // Handling Auto Hide toolbar and status bar
    LaunchedEffect(Unit) {
        delay(goneTime.seconds)
        goneTime = 0
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID)
            // When the grace period ends, the app bar hides if the media is playing, buffering or
            // dragged, and shows otherwise. This happens only when this page is current.
            viewModel.visibleAppBar.value = !(playing || playState == Player.STATE_BUFFERING || dragOffset.y != 0f)
    }

    // Reads the playback progress from the player
    val updateDuration: () -> Unit = remember(addressModel) {
        {
            // The state delegates are read inside the lambda, so it sees the current player even
            // though it is remembered per addressModel.
            player?.let {
                videoDuration = it.duration
                if (!onSwipe) videoCurrentTime = it.currentPosition
                bufferedPosition = it.bufferedPosition
            }
        }
    }

    // Poll the playback progress every second
    LaunchedEffect(player) {
        // The loop runs until the composable leaves, and it is cancelled and restarted whenever
        // the player instance changes.
        while (true) {
            delay(1000.milliseconds)
            // The player is read on the main thread.
            withContext(Dispatchers.Main) {
                updateDuration()
            }
        }
    }

    // Handling screen swipe event
    LaunchedEffect(pagerState.currentPage) {
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
            // A player that is still idle, for example on first show, must be prepared before
            // play() can start it.
            if (player?.playbackState == Player.STATE_IDLE)
                player?.prepare()
            player?.play()
        }
    }

    // GUI
    val disappear = !onSwipe && goneTime == 0 && (playing || playState == Player.STATE_BUFFERING)
    val percentage = if (disappear) 0.3f else 1f
    val blurAppbar by animateFloatAsState(targetValue = percentage, label = "duration")

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableNoRipple {
                // A tap anywhere toggles playback and records whether the pause came from the
                // user.
                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                        userPaused = true
                    } else {
                        it.play()
                        userPaused = false
                    }
                }
                // The progress is refreshed at once instead of waiting up to a second for the next
                // poll.
                updateDuration()
            },
        contentAlignment = Alignment.Center
    ) {
        // autoPlay and handleLifecycle are off because the page-change effect starts playback and
        // the DisposableEffect below handles pause and resume.
        VideoPlayer(
            modifier = Modifier
                .align(Alignment.Center)
                .offset { IntOffset(dragOffset.x.toInt(), dragOffset.y.toInt()) },
            mediaItems = playList,
            handleLifecycle = false,
            autoPlay = false,
            usePlayerController = false,
            repeatMode = RepeatMode.ONE,
            playerInstance = {
                player = this
                addListener(object : Player.Listener {
                    // Every visibility update uses the same rule: show the app bar during the
                    // grace period, or when paused, not buffering and not dragged.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        playing = isPlaying
                        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
                            viewModel.visibleAppBar.value = goneTime != 0 ||
                                !playing && playState != Player.STATE_BUFFERING && dragOffset.y == 0f
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // This mirrors ExoPlayer's state constants. The spinner and the play icon
                        // depend on STATE_BUFFERING.
                        playState = playbackState
                    }
                })
            }
        )

        // Vertical drag moves the video; dragging far enough closes the viewer
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(vertical = 50.dp)
                .pointerInput(Unit) {
                    // The detector sits on a Spacer inset by the system bars plus 50 dp top and
                    // bottom, so touches in those bands do not start a drag.
                    detectVerticalDragGestures(
                        onDragEnd = {
                            if (abs(dragOffset.y) > canExitDragOffsetPx) {
                                // Releasing beyond the threshold in either direction closes the
                                // viewer. At density 3, 150 dp is 450 px, so a release at y = -500
                                // closes the viewer, while a release at y = 300 snaps back.
                                articleDetailsState.show = false
                            } else {
                                // Below the threshold, the media returns to centre and the app bar
                                // visibility is recomputed.
                                viewModel.dragOffset.value = Offset.Zero
                                viewModel.visibleAppBar.value = goneTime != 0 ||
                                    !playing && playState != Player.STATE_BUFFERING && dragOffset.y == 0f
                            }
                        },
                        onVerticalDrag = { change, dragAmount ->
                            if (!change.isConsumed) {
                                // The change is consumed so no other handler processes the same
                                // movement.
                                change.consume()
                                // Only the y axis accumulates, so x stays at whatever the shared
                                // offset already holds.
                                viewModel.dragOffset.value = dragOffset + Offset(0f, dragAmount)
                                viewModel.visibleAppBar.value = goneTime != 0 ||
                                    !playing && playState != Player.STATE_BUFFERING && dragOffset.y == 0f
                            }
                        }
                    )
                }
        )

        // The spinner is hidden while dragging so it does not sit over a moved video.
        AnimatedVisibility(
            visible = playState == Player.STATE_BUFFERING && dragOffset.y == 0f,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator(color = Color.White)
        }

        // The play icon appears while paused and not buffering, and it bounces in from 1.5x scale.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = !playing && playState != Player.STATE_BUFFERING && dragOffset.y == 0f,
            enter = scaleIn(spring(dampingRatio = 0.5f), initialScale = 1.5f),
            exit = scaleOut(tween(100))
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(64.dp)
            )
        }

        // The slider is hidden during a drag.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = dragOffset.y == 0f,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .width(width.dp)
                    .alpha(blurAppbar)
            ) {
                // The slider works in fractions of the duration. At 30000 ms of 120000 ms the
                // value is 0.25, and dragging to 0.5 shows 60000 ms. The seek happens only when
                // the drag finishes.
                Slider(
                    value = if (videoDuration > 0) videoCurrentTime.toFloat() / videoDuration else 0f,
                    onValueChange = {
                        onSwipe = true
                        videoCurrentTime = (it * videoDuration).toLong()
                    },
                    onValueChangeFinished = {
                        onSwipe = false
                        player?.seekTo(videoCurrentTime)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // This is keyed on player, so the observer is re-registered with each new instance and removed
    // when the composable is disposed.
    DisposableEffect(player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_RESUME -> {
                    // Playback resumes only if the viewer is shown, the user had not paused, and
                    // this page is current.
                    if (articleDetailsState.show && !userPaused &&
                        addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID
                    ) {
                        player?.play()
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
