/*
 * Shows a modal invitation card built from the QR image in dest.shareParam, the current user's
 * avatar and name, and their agency UUID. Only the part wrapped in ScreenshotBox can be rendered
 * to a bitmap. The share and save buttons first record the wanted action in saveTo and then call
 * capture(). The LaunchedEffect keyed on the screenshot image state reacts when the result
 * arrives, either saving the bitmap to the gallery or writing a temporary PNG and sharing it. The
 * scrim and the back button both dismiss through the OnBackPressedDispatcher, and the system bars
 * are dark and transparent only while the screen is composed.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingContent
import com.lornera.app.v3.helper.Image
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.myktx.getActivity
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.ImageResult
import com.smarttoolfactory.screenshot.rememberScreenshotState
import com.alrezo.tornado.uiv2.getFengViewModel
import androidx.appcompat.app.AppCompatActivity
import com.alrezo.tornado.utils.saveBitmapToDisk
import com.alrezo.tornado.utils.shareImageTo
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

val DialogMinWidth = 280.dp
val DialogMaxWidth = 560.dp

/**
 * The QR image comes from dest.shareParam?.file, while the name, avatar and UUID are read from the
 * userModel flow of getFengViewModel, so the card recomposes whenever that flow emits.
 */
@Composable
fun AgencyQrcodeScreen(
    dest: AgencyQrcodeDest,
    modifier: Modifier = Modifier,
    model: AgencyMineViewModel = viewModel<AgencyMineViewModel>(),
) {
    val ct = LocalContext.current
    val scope = rememberCoroutineScope()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    // screenWidthDp is an Int and the card width divides before multiplying, so a 362 dp screen
    // gives 362 / 5 = 72, then 72 * 4 = 288 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val state = getFengViewModel().userModel.collectAsState()
    val screenshotState = rememberScreenshotState()
    // Starts false so that AnimatedVisibility has a false-to-true change to animate; the delayed
    // effect below flips it.
    val andShowState = remember {
        mutableStateOf(false)
    }
    // Selects what a finished capture does: 0 does nothing, 1 saves to the gallery and 2 shares.
    // It must be set before capture() because the effect reads it only once the result arrives.
    val saveTo = remember { mutableIntStateOf(0) }

    val value = screenshotState.imageState.value
    // Keyed on the current image result, so it runs again for each new result object that capture
    // produces. A Success while saveTo is still 0 matches no branch and is ignored.
    LaunchedEffect(key1 = value) {
        if (value is ImageResult.Error) {
            ToastUtil.showToast("保存出现异常")
        }
        if (value is ImageResult.Success) {
            when (saveTo.intValue) {
                1 -> {
                    // When getActivity returns null nothing is saved and no toast appears. The
                    // activity is cast to AppCompatActivity before saveBitmapToDisk is called.
                    ct.getActivity()?.let {
                        (it as AppCompatActivity).saveBitmapToDisk(value.data) {
                            ToastUtil.showToast("已经保存到相册")
                        }
                    }
                }

                2 -> {
                    // 创建一个临时文件来存储位图
                    val file = File.createTempFile(UUID.randomUUID().toString(), ".png", ct.cacheDir)
                    // PNG is lossless, so Android ignores the quality value 80. The random UUID
                    // prefix in cacheDir keeps repeated shares from overwriting one another.
                    val fileOutputStream = FileOutputStream(file)
                    // use closes the stream after compress and flush, before the path reaches
                    // shareImageTo, so the file is complete when it is shared.
                    fileOutputStream.use {
                        value.data.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
                        fileOutputStream.flush()
                    }

                    ct.getActivity()?.let {
                        (it as FragmentActivity).shareImageTo(file.absolutePath)
                    }
                }
            }
        }
    }


    // The 50 ms delay lets the first frame compose with the card hidden, so setting the flag
    // afterwards plays the slide-in instead of showing the card at once.
    LaunchedEffect(key1 = Unit) {
        delay(50.milliseconds)
        andShowState.value = true
    }
    // Remembered per dispatcher so the scrim and the back button share one lambda. Going through
    // the dispatcher lets whatever back callbacks are registered, such as navigation, handle the
    // dismissal.
    val onBack: () -> Unit = remember(dispatcher) {
        {
            dispatcher?.onBackPressedDispatcher?.onBackPressed()
        }
    }
    // With the Unit key this runs once on entry. Dark styles give light system bar icons over the
    // dark scrim, and onDispose switches back when the screen leaves composition.
    DisposableEffect(key1 = Unit) {
        ct.getActivity()?.let {
            it.enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
            )
        }
        onDispose {
            ct.getActivity()?.let {
                // Only statusBarStyle is passed here, so the navigation bar falls back to the
                // default style of enableEdgeToEdge and does not return to the dark style set
                // above.
                it.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                )
            }
        }
    }
    // Tapping anywhere on the scrim dismisses the screen. The card below carries an empty
    // clickableNoRipple that consumes taps inside it, so they never reach this handler.
    Box(
        modifier = modifier
            .background(colorResource(id = com.alrezo.tornado.R.color.transparency_80))
            .clickableNoRipple(onClick = onBack),
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(
            visible = andShowState.value,
            enter = slideInVertically { 100 },
            exit = slideOutVertically {
                100
            }) {
            Column(
                modifier = Modifier
                    .width((screenWidth / 5 * 4).dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        colorResource(id = com.alrezo.tornado.R.color.grey_v2),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(20.dp)
                    .clickableNoRipple {
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "拉新二维码",
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(10.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
                // Only the content of this box ends up in the captured bitmap. The title, the UUID
                // text and the buttons are left out of saved and shared images.
                ScreenshotBox(
                    modifier = Modifier.fillMaxWidth(),
                    screenshotState = screenshotState
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = com.alrezo.tornado.R.color.white))
                            .padding(30.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A square box stacks its children in order: the loading indicator, then
                        // the QR image that covers it once loaded, and last the 45 dp avatar
                        // centred on top of the code.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .aspectRatio(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            DefaultLoadingContent()
                            AsyncImage(
                                model = dest.shareParam?.file,
                                modifier = Modifier.fillMaxSize(),
                            )
                            // When the user model is null an empty string is passed as the model,
                            // so no avatar loads.
                            AsyncImage(
                                model = state.value?.userImage ?: "",
                                modifier = Modifier
                                    .size(45.dp)
                                    .border(
                                        3.dp,
                                        colorResource(id = com.alrezo.tornado.R.color.white),
                                        RoundedCornerShape(5.dp)
                                    ),
                            )
                        }
                        // When userName is null, a fixed default name is put into the invitation
                        // sentence.
                        Text(
                            text = "${state.value?.userName ?: "农卷风用户"}邀请你来玩农卷风哦！",
                            modifier = Modifier.padding(bottom = 30.dp),
                            color = colorResource(id = com.alrezo.tornado.R.color.black_v1)
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = state.value?.userImage ?: "",
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .border(
                                        1.dp,
                                        colorResource(id = com.alrezo.tornado.R.color.carbon_grey_300),
                                        CircleShape
                                    ),
                            )
                            // weight(1f) gives the name whatever width is left after the avatar,
                            // divider and logo. Long names wrap to three lines and are then
                            // ellipsized.
                            Text(
                                text = state.value?.userName ?: "农卷风用户",
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            Spacer(
                                modifier = Modifier
                                    .background(colorResource(id = com.alrezo.tornado.R.color.carbon_grey_300))
                                    .width(1.dp)
                                    .height(30.dp)
                            )
                            Image(
                                painter = painterResource(id = com.alrezo.tornado.R.drawable.nongjuanfenglogolite),
                                modifier = Modifier.height(30.dp)
                            )
                        }
                    }
                }
                // SelectionContainer lets the user long-press to copy the UUID. The text is empty
                // while there is no user model.
                SelectionContainer {
                    Text(
                        text = state.value?.agencyUUID ?: "",
                        modifier = Modifier.padding(vertical = 20.dp),
                        color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                        fontSize = 13.sp
                    )
                }
                Row(
                    modifier = Modifier.align(Alignment.End),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Sets mode 2 before the capture starts, so the effect above shares the bitmap
                    // when the Success result arrives.
                    TextButton(onClick = {
                        saveTo.intValue = 2
                        screenshotState.capture()
                    }) {
                        Text(text = "分享")
                    }
                    // Mode 1 makes the same capture go to saveBitmapToDisk instead, which shows a
                    // toast once the save finishes.
                    TextButton(onClick = {
                        saveTo.intValue = 1
                        screenshotState.capture()
                    }) {
                        Text(text = "保存到本地")
                    }
                    TextButton(onClick = onBack) {
                        Text(text = "返回", maxLines = 1)
                    }
                }
            }
        }
    }
}
