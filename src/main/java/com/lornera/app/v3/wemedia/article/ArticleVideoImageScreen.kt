/*
 * Shows one pager page of an article's media, either a network video or an image, in a looping
 * VideoPlayer whose playback follows the pager, the lifecycle and taps. The ExoPlayer is captured
 * from the VideoPlayer setup block, and the effects keyed on it then poll remaining time and
 * register a lifecycle observer. Each place that acts compares this page's addressKeyID with the
 * item at pagerState.currentPage, so only the visible page plays or changes the app bar. Vertical
 * drags write viewModel.dragOffset, which moves the player and hides the overlays, while
 * viewModel.visibleAppBar is recomputed from play state, buffering, drag offset and a three-second
 * countdown.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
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
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.dpToPx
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

// One video or image of an article, played in a loop; dragging it vertically past
// a threshold closes the details screen, otherwise it springs back.
@Composable
fun ArticleVideoScreen(
    modifier: Modifier = Modifier,
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(false),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel(),
) {
    // The double-bang throws if the article is not loaded yet, so the article must be set before
    // this page composes.
    val articleEntity = articleViewModel.article.value!!
    // Only types 0 and 1 are kept, and pagerState.currentPage indexes this filtered list
    // throughout, so it needs more entries than the current page index or every lookup throws.
    val addressModels =
        articleEntity.xcAddressModels.filter { it.type == 0 || it.type == 1 }

    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Width of the bottom progress line: a 400 dp screen gives a 360 dp line.
    val parentWidth = configuration.screenWidthDp - 40
    // Pixel threshold compared in onDragEnd against the absolute vertical drag offset, which is
    // also in pixels.
    val canExitDragOffset = 150.dp.dpToPx()
    val videoImageURL = addressModel.videoImageURL.orEmpty()
    // Type 0 is played as MP4 video; any other type, here only 1, is handed over as a JPEG image.
    val mimeType = if (addressModel.type == 0) {
        MimeTypes.VIDEO_MP4
    } else {
        MimeTypes.IMAGE_JPEG
    }
    val metadata = MediaMetadata.Builder()
        .setTitle("something")
        .build()

    val mediaVideo = VideoPlayerMediaItem.NetworkMediaItem(
        url = videoImageURL, mediaMetadata = metadata, mimeType = mimeType
    )

    val mediaItems = listOf(
        mediaVideo,
    )
    // Stays null until the VideoPlayer setup block runs, so every use goes through a safe call;
    // assigning it restarts the effects keyed on player.
    var player by remember { mutableStateOf<ExoPlayer?>(null) }
    // Starts true so the scale and app bar rules treat the page as playing before the first
    // listener callback.
    val isPlaying = remember { mutableStateOf(true) }
    val showController = remember { mutableStateOf(false) }
    val playState = remember { mutableIntStateOf(Player.STATE_IDLE) }
    // Minus one marks the time fields as not yet set; duration holds remaining milliseconds, not
    // total length.
    val lastUpdateTime = remember { mutableLongStateOf(-1L) }
    val startTime = remember { mutableLongStateOf(-1L) }
    val duration = remember { mutableLongStateOf(-1L) }
    val isDragging = remember { mutableStateOf(false) }
    // Used both as the countdown length in seconds and as a flag: while non-zero the app bar is
    // forced visible by the listener and drag handlers.
    val isGoneStatusBar = remember { mutableIntStateOf(3) }
    val dragOffset by viewModel.dragOffset.observeAsState(Offset.Zero)

    // Runs once when the page enters composition: after three seconds it clears the flag and, for
    // the current page, shows the app bar only when paused, not buffering and not dragged.
    LaunchedEffect(key1 = Unit) {
        delay(isGoneStatusBar.intValue.seconds)
        isGoneStatusBar.intValue = 0
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
            viewModel.visibleAppBar.value =
                !isPlaying.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.y == 0f
        }
    }

    // Works only for videos and not during a drag: it stamps the first and latest update times and
    // stores duration minus position, so 30000 ms at 12000 ms stores 18000.
    val updateDuration: () -> Unit = {
        player?.let {
            if (addressModel.type == 0 && !isDragging.value) {
                val now = System.currentTimeMillis()
                if (startTime.longValue == -1L) {
                    startTime.longValue = now
                }
                lastUpdateTime.longValue = now
                duration.longValue = it.duration - it.currentPosition
            }
        }
    }

    // Restarts when the player is assigned; the first update comes after one second and then one
    // each second, until the coroutine is cancelled at a delay.
    LaunchedEffect(player) {
        delay(1000.milliseconds)
        while (true) {
            // ExoPlayer is read on the main thread, where it is normally accessed.
            withContext(Dispatchers.Main) {
                updateDuration()
            }
            delay(1000.milliseconds)
        }
    }

    // On each page change, only the page that became current starts playing; an idle player must
    // be prepared first or play has nothing to render.
    LaunchedEffect(pagerState.currentPage) {
        if (
            addressModels[pagerState.currentPage].addressKeyID ==
            addressModel.addressKeyID
        ) {
            if (player?.playbackState == Player.STATE_IDLE) {
                player?.prepare()
            }
            player?.play()
        }
    }
    // Animates to 0.3 once the countdown is over and media is playing or buffering, not dragged;
    // it is used as the progress line's alpha, so the line dims during playback.
    val scale by animateFloatAsState(
        targetValue = if (
            !isDragging.value &&
            isGoneStatusBar.intValue == 0 &&
            (isPlaying.value || playState.intValue == Player.STATE_BUFFERING)
        ) 0.3f else 1.0f,
        label = "duration"
    )
    // A tap anywhere toggles play and pause, flips the controller flag and refreshes remaining
    // time at once instead of waiting for the next poll.
    Box(
        modifier.fillMaxSize().clickableNoRipple {
            player?.let {
                if (it.isPlaying) it.pause() else it.play()
            }
            showController.value = !showController.value
            updateDuration()
        },
        contentAlignment = Alignment.Center
    ) {
        // The offset moves the player with the drag, so the media follows the finger before
        // closing or springing back.
        VideoPlayer(
            modifier = Modifier
                .align(Alignment.Center)
                .offset { IntOffset(dragOffset.x.toInt(), dragOffset.y.toInt()) },
            mediaItems = mediaItems,
            false,
            false,
            false,
            repeatMode = RepeatMode.ONE,
        ) {
            // The setup block's receiver is the ExoPlayer, stored here for all other handlers.
            player = this
            addListener(object : Player.Listener {
                // The app bar shows during the first three seconds, or afterwards when paused, not
                // buffering and not dragged.
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                    if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
                        viewModel.visibleAppBar.value = isGoneStatusBar.intValue != 0 ||
                                !playing && playState.intValue != Player.STATE_BUFFERING && dragOffset.y == 0f
                    }
                }

                // Seeds remaining time as soon as the media is ready instead of waiting up to a
                // second for the poll.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    playState.intValue = playbackState
                    if (playbackState == Player.STATE_READY) {
                        duration.longValue = this@VideoPlayer.duration - this@VideoPlayer.currentPosition
                    }
                }
            })
        }

        // Insets by the system bars plus 50 dp top and bottom, so drags near the screen edges are
        // not caught by this overlay.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(vertical = 50.dp)
                .pointerInput(Unit) {
                    // Past the threshold the details screen is hidden; otherwise the offset goes
                    // back to zero and the app bar rule is applied again.
                    detectVerticalDragGestures(
                        onDragEnd = {
                            if (abs(dragOffset.y) > canExitDragOffset) {
                                articleDetailsState.show = false
                            } else {
                                viewModel.dragOffset.value = Offset.Zero
                                viewModel.visibleAppBar.value = isGoneStatusBar.intValue != 0 ||
                                        !isPlaying.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.y == 0f
                            }
                        }
                    ) { change, offset ->
                        if (!change.isConsumed) {
                            change.consume()
                            viewModel.dragOffset.value = dragOffset + Offset(0f, offset)
                            viewModel.visibleAppBar.value = isGoneStatusBar.intValue != 0 ||
                                    !isPlaying.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.y == 0f
                        }
                    }
                }
        )
        // Buffering overlay, shown only while the page sits at rest.
        AnimatedVisibility(
            visible = playState.intValue == Player.STATE_BUFFERING && dragOffset.y == 0f,
            enter = fadeIn(), exit = fadeOut()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            )
        }
        // Paused indicator: springs in from 1.5x with damping 0.5 and shrinks out in 100 ms;
        // hidden while buffering or dragged.
        AnimatedVisibility(
            visible = !isPlaying.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.y == 0f,
            modifier = Modifier.align(Alignment.Center),
            enter = scaleIn(
                spring(dampingRatio = 0.5f),
                initialScale = 1.5f
            ),
            exit = scaleOut(
                tween(100)
            )
        ) {
            Box(
                modifier = Modifier
            )
        }
        // Progress line at the bottom, hidden as soon as a drag moves the page.
        AnimatedVisibility(
            visible = dragOffset.y == 0f,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(), exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .width(parentWidth.dp)
                    .height(2.dp)
                    .alpha(scale)
                    .background(Color.White.copy(alpha = 0.3f))
            )
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-registered when the player is assigned; on pause the current page stops, and on resume it
    // plays only if the controller is hidden and details are still shown; removal on dispose keeps
    // old observers from acting on a gone page.
    DisposableEffect(player) {
        val observer = LifecycleEventObserver { _, event ->
            if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> player?.pause()
                    Lifecycle.Event.ON_RESUME -> if (!showController.value && articleDetailsState.show) player?.play()
                    else -> {}
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
