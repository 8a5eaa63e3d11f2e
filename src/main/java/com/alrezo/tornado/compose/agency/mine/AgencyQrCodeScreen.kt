/*
 * Shows a modal overlay with an invitation QR card that the user can save to the gallery or share
 * as an image. The composable reads the user profile from the LiveData on fengModel and renders
 * the card inside a ScreenshotBox. The share and save buttons first record an intent in savaTo and
 * then call capture. A LaunchedEffect keyed on the screenshot result reads that intent and either
 * hands the bitmap to saveBitmapToDisk or writes it to a cached PNG and shares it. While shown,
 * the system bars use a dark transparent style, and tapping the dim backdrop or Cancel triggers a
 * back press.
 */
package com.alrezo.tornado.compose.agency.mine

import android.graphics.Bitmap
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.myktx.getActivity
import com.smarttoolfactory.screenshot.ImageResult
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.rememberScreenshotState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingContent
import com.alrezo.tornado.compose.helper.Image
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.saveBitmapToDisk
import com.alrezo.tornado.utils.shareImageTo
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

val DialogMinWidth: Dp = 280.dp
val DialogMaxWidth: Dp = 560.dp

// 截图后的去向：保存到相册 / 分享
private const val SAVE_TO_SYSTEM = 1
private const val SAVE_TO_APP = 2

/**
 * 拉新二维码弹层，可截图分享或保存到相册
 */
@Composable
fun AgencyQrcodeScreen(dest: AgencyQrcodeDest, modifier: Modifier = Modifier, model: AgencyMineViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val current = LocalOnBackPressedDispatcherOwner.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fengModel = getFengViewModel()
    val userDetailInfo1 = fengModel.userModel.observeAsState()
    val screenshotState = rememberScreenshotState()
    val show = remember { mutableStateOf(false) }

    // Holds where the next capture result goes; 0 means nowhere, so a result arriving with 0
    // matches no branch and is dropped. Buttons must set it before calling capture, because the
    // effect below reads it only once the bitmap arrives.
    val savaTo = remember { mutableIntStateOf(0) }
    val imageBitmap = screenshotState.imageState.value
    // Keyed on the result object, so the block reruns each time imageState takes a new value. An
    // Error only shows a toast, and a Success is routed by savaTo.
    LaunchedEffect(imageBitmap) {
        if (imageBitmap is ImageResult.Error) {
            //发生异常类型
            ToastUtil.showToast("保存出现异常")
        }

        if (imageBitmap is ImageResult.Success) when (savaTo.intValue) {
            SAVE_TO_SYSTEM -> {
                // When no activity can be found from the context, nothing is saved and no toast
                // appears.
                context.getActivity()?.let {
                    saveBitmapToDisk(it, imageBitmap.data) {
                        ToastUtil.showToast("已经保存到相册")
                    }
                }
            }

            SAVE_TO_APP -> {
                //保存图片到一个本地路径，然后分享出去
                val file = File.createTempFile(
                    UUID.randomUUID().toString(), ".png", context.cacheDir,
                )
                // use closes the stream even if compress throws, and the file is written before
                // its path goes to shareImageTo.
                FileOutputStream(file).use {
                    imageBitmap.data.compress(Bitmap.CompressFormat.PNG, 80, it)
                    it.flush()
                }
                context.getActivity()?.let { shareImageTo(it, file.absolutePath) }
            }
        }
    }

    /**
     * 关闭
     */
    val closeComposable: () -> Unit = remember(current) {
        {
            current?.onBackPressedDispatcher?.onBackPressed() ?: Unit
        }
    }

    // show starts false and is flipped after 50 ms, so AnimatedVisibility sees a change from
    // hidden to visible and plays the slide-in instead of appearing at once.
    LaunchedEffect(Unit, block = {
        delay(50.milliseconds)
        show.value = true
    })
    //状态栏透明处理
    DisposableEffect(key1 = context) {
        // Keyed on context: the dark transparent style applies while this screen is composed.
        // onDispose switches both bars to the light style, not to whatever style was set before.
        context.getActivity()?.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        onDispose {
            context.getActivity()?.enableEdgeToEdge(
                SystemBarStyle.light(Color.Transparent.toArgb(), Color.Transparent.toArgb())
            )
        }
    }
    // Taps on the dim backdrop close the overlay.
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.transparency_90))
            .clickableNoRipple { closeComposable() },
        contentAlignment = Alignment.Center
    ) {
        // The lambdas return a fixed 100-pixel offset, so the card slides the same distance
        // whatever its height.
        AnimatedVisibility(visible = show.value, enter = slideInVertically { 100 }, exit = slideOutVertically { 100 }) {
            // Width is four fifths of the screen in dp, using integer division; for example, 411
            // dp gives 411/5 = 82, times 4 = 328 dp. The empty click handler consumes taps on the
            // card so they do not reach the backdrop and close it.
            Column(
                modifier = Modifier
                    .width((screenWidth.div(5) * 4).dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.grey_v2), RoundedCornerShape(10.dp))
                    .padding(20.dp)
                    .clickableNoRipple {

                    }, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "拉新二维码", modifier = Modifier
                    .align(Alignment.Start)
                    .padding(10.dp), style = MaterialTheme.typography.headlineSmall)

                // Only this box's content ends up in the captured bitmap: the QR image, avatar,
                // invitation line and logo. The agency id and the buttons below sit outside it and
                // are not part of the saved or shared image.
                ScreenshotBox(modifier = Modifier.fillMaxWidth(), screenshotState = screenshotState) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.white))
                            .padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A square area where the loading indicator sits underneath, the QR image
                        // is drawn over it at full size, and the 45 dp avatar is centered on top
                        // with a white rounded border.
                        Box(modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .aspectRatio(1f), contentAlignment = Alignment.Center) {
                            DefaultLoadingContent()
                            AsyncImage(data = dest.shareParam?.file, Modifier.fillMaxSize())
                            //边框白色背景
                            AsyncImage(data = userDetailInfo1.value?.userImage ?: "", Modifier
                                .size(45.dp)
                                .border(3.dp, colorResource(id = R.color.white), RoundedCornerShape(5.dp)))
                        }
                        val invitation = userDetailInfo1.value?.userName ?: "农卷风用户"
                        Text(text = "$invitation" + "邀请你来玩农卷风哦！", modifier = Modifier.padding(bottom = 30.dp), color = colorResource(id = R.color.black_v1))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            AsyncImage(data = userDetailInfo1.value?.userImage ?: "",
                                Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape))
                            // weight(1f) gives the name whatever width remains after the avatar,
                            // divider and logo. Longer names are cut with an ellipsis after three
                            // lines.
                            Text(text = userDetailInfo1.value?.userName ?: "农卷风用户",
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                modifier = Modifier.weight(1f))
                            Spacer(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.carbon_grey_300))
                                    .width(1.dp)
                                    .height(30.dp)
                            )
                            Image(
                                painterResource(id = R.drawable.nongjuanfenglogolite),
                                Modifier.height(30.dp)
                            )
                        }
                    }
                }
                // Lets the user select and copy the agency id; it shows as empty text while the
                // profile or the id is null.
                SelectionContainer {
                    Text(
                        text = userDetailInfo1.value?.agencyUUID ?: "",
                        modifier = Modifier.padding(vertical = 20.dp),
                        color = colorResource(id = R.color.grey_v4),
                        fontSize = 13.sp
                    )
                }

                Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.Top) {
                    // Share and Save differ only in the value written to savaTo before capture.
                    TextButton(onClick = {
                        savaTo.intValue = SAVE_TO_APP
                        screenshotState.capture()
                    }, content = {
                        Text("分享")
                    })
                    TextButton(onClick = {
                        savaTo.intValue = SAVE_TO_SYSTEM
                        screenshotState.capture()
                    }, content = {
                        Text("保存")
                    })
                    TextButton(onClick = {
                        closeComposable()
                    }, content = {
                        Text("取消")
                    })
                }
            }
        }
    }
}
