/*
 * Composable that builds the share bottom sheet. It keeps one ShareViewModel and a sheet state
 * across recompositions, adapts the two-argument platform callback to the one-argument form, wraps
 * the optional Android Views for Compose, and passes everything to DefaultShareMenuBottom.
 */
package com.lornera.app.v3.helper

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.utils.Platform

/**
 * 模态框弹出shareSheetModal
 */
@Composable
fun ShareSheetContent(
    title: String = "分享到...",
    platforms: ArrayList<Platform>? = null,
    menus: List<IndustryModel>? = null,
    homeVisible: Boolean? = null,//首页可见时,才展示"首页"按钮
    containerBackground: Color? = null,
    topExtContent: View? = null,
    moreContent: View? = null,
    onDismissRequest: () -> Unit = {},
    onSharePoster: ((PosterUrl: String) -> Unit)? = null,
    onImFriendShare: (() -> Unit)? = null,
    onPlatformClick: ((platform: Platform, shareViewModel: ShareViewModel) -> Unit)? = null,
    onMenuClick: ((menu: IndustryModel) -> Unit)? = null,
) {
    // Remembered, so every platform click receives this same ShareViewModel instance.
    val shareViewModel = remember { ShareViewModel() }
    val sheetState =
        rememberShareBottomState(title, true)
    // Rebuilt only when the view model or callback changes; with a null onPlatformClick, clicks do
    // nothing.
    val onPlatformClick2 = remember(shareViewModel, onPlatformClick) {
        { platform: Platform ->
            onPlatformClick?.invoke(platform, shareViewModel)
                ?: Unit
        }
    }
    // A null view gives an empty slot; a non-null view is hosted as-is through AndroidView.
    DefaultShareMenuBottom(
        title,
        sheetState,
        onDismissRequest,
        shareViewModel,
        platforms,
        onSharePoster,
        onImFriendShare,
        homeVisible,
        { topExtContent?.let { view -> AndroidView({ view }) } },
        containerBackground,
        onPlatformClick2,
        menus,
        onMenuClick,
        moreContent = { moreContent?.let { view -> AndroidView({ view }) } }
    )
}
