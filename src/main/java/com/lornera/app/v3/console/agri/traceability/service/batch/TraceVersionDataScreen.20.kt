/*
 * Draws one square report-picture tile and drives its upload display from the item's upload view
 * model. When that model has a server URL, the tile shows the remote image with tap-to-preview, an
 * error label and a delete button. If the version holds more than one report image, it also shows
 * a button that pages through all of them in the preview. Otherwise it shows the local file and
 * overlays the upload state read from the progress flow: a retry button on failure, a progress
 * ring with a percentage while running, and a check mark that hides three seconds after finishing.
 * The shared TraceDataViewModel's version flow is only read, to decide on and fill the multi-image
 * preview.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.luck.picture.lib.basic.PictureSelector
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.lornera.myktx.activity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * One report picture: the uploaded image or the local file, with its upload progress,
 * the retry button and the done mark.
 */
@Composable
fun ReportItem(model: LocalMediaWrapper, viewModel: TraceDataViewModel, onDeleteItem: () -> Unit, modifier: Modifier = Modifier){
    val context = LocalContext.current
    // Collected as state so the tile recomposes when the report image list changes; a null version
    // counts as zero images.
    val version by viewModel.version.collectAsState()
    Box(modifier = modifier
        .padding(10.dp)
        .aspectRatio(1f)
        .fillMaxWidth(),
        contentAlignment = Alignment.Center){
        // The url decides the branch. The let body ends in CompositionLocalProvider, which returns
        // Unit, so the elvis below falls through to the local file only when url is null.
        model.uploadViewModel.url?.let { url ->
            //显示的是服务端的地址
            val error = remember {
                // Remembered per tile and set only by the AsyncImage callbacks, so a later
                // successful load clears the label again.
                mutableStateOf(false)
            }
            AsyncImage(url, contentDescription = null, modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(10.dp))
                .clickableNoRipple {
                    // A tap previews only this one image, so the preview starts at index 0.
                    PictureSelector.create(context.activity)
                        .openPreview()
                        .setSelectorUIStyle(SelectorHelper.uiStyle)
                        .setImageEngine(CoilEngine)
                        .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(url))
                }, alignment = Alignment.Center, contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.nong),
                onSuccess = {
                    error.value = false
                },
                onError = {
                    error.value = true
                })
            if (error.value){
                Text(text = "图片异常", modifier = Modifier.align(Alignment.Center), color = colorResource(id = R.color.red))
            }
            // Scopes rippleRedM3 to both icon buttons inside, and to nothing else in the tile.
            CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                // Delete is offered only for images that already have a server URL; the removal
                // itself is left to the caller's onDeleteItem.
                IconButton(onClick = {
                                     onDeleteItem.invoke()
                }, modifier = Modifier
                    .padding(5.dp, 5.dp)
                    .size(20.dp, 20.dp)
                    .align(Alignment.TopEnd)
                    .background(color = colorResource(id = R.color.red_error), shape = CircleShape)) {
                    Icon(imageVector = Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(16.dp), tint = colorResource(id =R.color.white)) 
                }

                // The elvis binds tighter than the comparison, so this reads (size ?: 0) > 1; a
                // null version, a null list or a single image shows no button. If this url is
                // missing from the list, indexOf returns -1 and coerceAtLeast makes the preview
                // start at 0.
                if (version?.reportImageList?.size ?:0 > 1) {
                    //一用要二个
                    // Opens the version's report images in the preview at this one, to page on
                    // to the next.
                    IconButton(onClick = {
                        val images = version?.reportImageList.orEmpty()
                        PictureSelector.create(context.activity)
                            .openPreview()
                            .setSelectorUIStyle(SelectorHelper.uiStyle)
                            .setImageEngine(CoilEngine)
                            .startActivityPreview(images.indexOf(url).coerceAtLeast(0), false, SelectorHelper.convert2LocalMedias(images))
                    }, modifier = Modifier
                        .padding(5.dp, 5.dp)
                        .size(20.dp, 20.dp)
                        .align(Alignment.CenterEnd)
                        .background(color = colorResource(id = R.color.red_error), shape = CircleShape)) {
                        Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(16.dp), tint = colorResource(id =R.color.white))
                    }

                }
            }
        }?: model.file.let { file ->
            AsyncImage(file, contentDescription = null, modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(10.dp)), alignment = Alignment.Center, contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.nong_long_16v9))
        }
        // Runs only when url is null, and is drawn after the image, so the upload state sits on
        // top of the local file in the Box.
        model.uploadViewModel.url?:run {
            //url为空时，可以直接上传
            val process = model.uploadViewModel.uploadProcess.collectAsState()
            //显示进度

            val visible = remember {
                mutableStateOf(true)
            }
            // Used as the effect key, so the effect restarts on every progress change and a
            // pending delay is cancelled if the value leaves 1f.
            val progress = process.value
            LaunchedEffect(progress) {
                if (process.value == 1f){
                    // After three seconds at 1f the check mark hides. Nothing in this tile sets
                    // visible back to true, so a later 1f shows no check mark while the tile stays
                    // composed.
                    delay(3.seconds)
                    visible.value = false
                }
            }
            // In this code, -1f marks a failed upload and is the only value that shows the retry
            // button.
            if (process.value == -1f){
                //上传失败
                Text(text = "重试", modifier = Modifier
                    .shadow(2.dp, CircleShape, clip = true)
                    .clip(CircleShape)
                    .clickable {
                        // Re-sends the same file through the same upload view model, whose
                        // progress flow this tile already collects, so the ring follows the new
                        // attempt.
                        uploadFile(model.file, model.uploadViewModel)
                    }
                    .border(1.dp, colorResource(id = R.color.red_error), CircleShape)
                    .background(colorResource(id = R.color.white), CircleShape)
                    .padding(horizontal = 15.dp, vertical = 5.dp), color = colorResource(id = R.color.red_error))
            }
            // A null progress draws neither the ring nor the percentage.
            process.value?.let {
                // Drawn for 0f and above, except exactly 1f, so -1f and the finished state are
                // excluded. For example, 0.427 shows 42%, because toInt truncates 42.7.
                if (it >= 0f && it != 1f){
                    CircularProgressIndicator(it, modifier = Modifier
                        .shadow(2.dp, CircleShape, clip = true)
                        .background(colorResource(id = R.color.white), CircleShape))
                    Text(text = "${(it * 100).toInt() }%", fontSize = 12.sp)
                }
            }
            // Needs both the finished value and the visible flag, so the mark appears at 1f and
            // disappears once the delayed effect clears visible.
            if (process.value == 1f && visible.value){
                Icon(painter = painterResource(id = R.drawable.ic_baseline_check_24), contentDescription =null , modifier = Modifier
                    .shadow(2.dp, CircleShape, clip = true)
                    .border(1.dp, colorResource(id = R.color.green_v5), CircleShape)
                    .background(colorResource(id = R.color.white), CircleShape)
                    .padding(3.dp), tint = colorResource(id = R.color.green_v5))
            }
        }
    }
}
