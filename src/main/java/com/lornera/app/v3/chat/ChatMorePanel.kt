/*
 * Shows a row of attachment entries under a chat input. Tapping the image entry opens the system
 * content picker, copies the chosen item into the app cache through uriToFilePath, and passes the
 * resulting absolute path to onSendImage. The goods, order and after-sale entries pass taps
 * straight to the caller's callbacks. The order and after-sale entries appear only when
 * showCardEntries is true, and isSellerView switches their labels. MorePanelItem draws each
 * icon-and-label entry, and no state is kept beyond the remembered picker launcher.
 */
package com.lornera.app.v3.chat

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import java.io.File
import java.io.FileOutputStream

/**
 * 聊天输入区的更多面板：
 * - "图片"入口选择图片，复制到缓存目录后通过 [onSendImage] 回传文件路径
 * - "商品"入口点击触发 [onPickGoods]
 * - [showCardEntries] 为 true 时额外出现"订单""售后单"入口，
 *   点击后触发 [onPickOrder]/[onPickAfterSale]；[isSellerView] 为 true 时
 *   标签显示为"买家订单""买家售后单"
 */
@Composable
fun ChatMorePanel(
    onSendImage: (String) -> Unit,
    onPickGoods: () -> Unit = {},
    showCardEntries: Boolean = false,
    isSellerView: Boolean = false,
    onPickOrder: () -> Unit = {},
    onPickAfterSale: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The launcher is remembered across recompositions. Its result lambda runs when the picker
    // returns, and a cancelled pick delivers a null uri, so nothing is sent.
    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            val path = uriToFilePath(context, it)
            // A failed copy yields null, so onSendImage only ever receives the path of a file that
            // was written.
            if (path != null) {
                onSendImage(path)
            }
        }
    }
    Column(
        modifier = modifier
            .background(color = colorResource(R.color.grey_v2))
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row (
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            MorePanelItem(R.drawable.ic_baseline_photo_24, "图片") {
                imagePicker.launch("image/*")
            }
            Spacer(Modifier.width(24.dp))
            MorePanelItem(R.drawable.ic_baseline_photo_camera_24, "拍照") { }
            Spacer(Modifier.width(24.dp))
            MorePanelItem(R.drawable.icon_v3_shopping_cart, "商品", onPickGoods)
            // Each 24dp spacer sits inside the branch, so when showCardEntries is false the row
            // ends at the goods entry with no trailing gap.
            if (showCardEntries) {
                Spacer(Modifier.width(24.dp))
                MorePanelItem(
                    R.drawable.ic_baseline_article_24,
                    if (isSellerView) "买家订单" else "订单",
                    onPickOrder
                )
                Spacer(Modifier.width(24.dp))
                MorePanelItem(
                    R.drawable.ic_baseline_autorenew_24,
                    if (isSellerView) "买家售后单" else "售后单",
                    onPickAfterSale
                )
            }
        }
    }
}

/**
 * 更多面板条目：白色圆形背景的图标 + 文字标签
 */
@Composable
private fun MorePanelItem(
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    // The whole column is the tap target, so the icon and the label both respond, and neither
    // shows a ripple.
    Column(
        modifier = Modifier
            .clickableNoRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Modifier order matters here. Size and circular clip come before the white background, so
        // the background fills only the 48dp circle. The 12dp padding comes last and leaves a 48 −
        // 2×12 = 24dp area for the icon.
        Icon(
            painter = painterResource(icon),
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.white))
                .padding(12.dp),
            tint = colorResource(R.color.black_v1)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            color = colorResource(R.color.grey_v3),
            fontSize = 12.sp
        )
    }
}

/**
 * 将选中的内容复制到缓存目录，返回文件路径；失败时返回 null
 */
private fun uriToFilePath(context: Context, uri: Uri): String? {
    return try {
        // When the resolver returns no stream, the function returns null before any cache file is
        // created.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        // The millisecond timestamp gives each pick its own file in cacheDir. The .jpg suffix is
        // fixed whatever type was picked.
        val file = File(
            context.cacheDir,
            "chat_image_${System.currentTimeMillis()}.jpg"
        )
        // The use block closes the output stream even if copyTo throws. copyTo streams bytes until
        // the input is exhausted.
        FileOutputStream(file).use { inputStream.copyTo(it) }
        inputStream.close()
        file.absolutePath
    } catch (e: Exception) {
        // Any exception from opening, creating or copying is printed and turned into null, which
        // the picker callback treats as nothing to send.
        e.printStackTrace()
        null
    }
}
