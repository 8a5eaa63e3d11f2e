/*
 * Shows a share sheet in a bottom-sheet dialog, built with Compose, while the state object's show
 * flag is true. rememberShareBottomState creates that state once, and DefaultShareMenuBottom reads
 * its show, showPlatforms and showMenus flags to decide what to draw. The sheet has a header with
 * an optional home button, a title and a close button, then a scrollable body: extra top content,
 * a grid of share platforms, a menu list or custom menu content, and trailing content. Tapping a
 * platform calls platformAction. By default it reads shareViewModel.shareParam and picks image
 * sharing, an in-app callback or link sharing. Closing calls onDismissRequest, which by default
 * clears the show flag.
 */
package com.lornera.app.v3.helper

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.myktx.activity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.sharePic
import com.alrezo.tornado.utils.shareLink
import java.util.ArrayList
import kotlin.math.min

/**
 * remember is called without keys, so the arguments only count on the first composition at this
 * call site. Passing a different title or flag later keeps the first ShareBottomState; change its
 * fields instead.
 */
@Composable
fun rememberShareBottomState(
    title: String = "",
    show: Boolean = false,
    showPlatforms: Boolean = true,
    showMenus: Boolean = true,
) = remember {
    // The returned object is the one DefaultShareMenuBottom reads show, showPlatforms and
    // showMenus from on every recomposition.
    ShareBottomState(title, show, showPlatforms, showMenus)
}

/**
 * Kotlin evaluates default arguments in order, and later defaults may read earlier parameters. The
 * default state takes its title from title, the default dismiss clears that state's show flag, and
 * the default platformAction uses shareViewModel, onSharePoster and onImFriendShareListener.
 * Passing a custom shareBottomState therefore also makes the default dismiss close that one.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DefaultShareMenuBottom(
    title: String = "分享到...",
    shareBottomState: ShareBottomState = rememberShareBottomState(
        title = title
    ),
    onDismissRequest: () -> Unit = {
        shareBottomState.show = false
    },
    shareViewModel: ShareViewModel = viewModel(),
    platforms: ArrayList<Platform>? = null,
    onSharePoster: ((shareUrl: String) -> Unit)? = null,
    onImFriendShareListener: (() -> Unit)? = null,
    homeVisible: Boolean? = null,//null自动，由showMenus决定左上角首页是否显示
    topExtContent: (@Composable ColumnScope.() -> Unit)? = null,//顶部额外扩展
    containerBackground: Color? = null,//容器背景颜色
    platformAction: ((Platform) -> Unit)? = { p ->
        shareViewModel.shareParam?.let { param ->
            if (param.onlyImage) {
                // With onlyImage set, only param.file is handed to sharePic and the platform type
                // is not checked, so types 100 and 200 also share the image.
                sharePic(p, param.file)
            } else {
                // Type codes 100 and 200 are not sent to an outside platform. They go to the
                // caller's callbacks, and if the matching callback is null the tap does nothing.
                // When shareParam itself is null, a toast is shown instead.
                when (p.type) {
                    // toString turns whatever qrCode holds into the String the poster callback
                    // takes.
                    100 -> onSharePoster?.invoke(param.qrCode.toString())
                    200 -> onImFriendShareListener?.invoke()
                    else -> {
                        // Every other type shares a link built from the mini-program path, title,
                        // text, url and file of the same shareParam.
                        shareLink(
                            p,
                            param.miniPath,
                            param.title,
                            param.text,
                            param.url,
                            param.file
                        )
                    }
                }
            }
        } ?: ToastUtil.showToast("分享参数为空")
    },//点击平台后执行
    menus: List<IndustryModel>? = null,
    menuAction: ((IndustryModel) -> Unit)? = null,
    menusContent: (@Composable ColumnScope.() -> Unit)? = null,//自定义菜单内容
    moreContent: @Composable ColumnScope.() -> Unit = {}
) {
    // context is used for the screen size, the icon font and starting MainActivity.
    val context = LocalContext.current
    // Remembered outside the show check, so the scroll position stays in composition while the
    // sheet is hidden and shown again.
    val scrollState = rememberScrollState()
    // The dialog is only composed while show is true. Nothing else in this function closes it, so
    // any custom onDismissRequest has to clear that flag itself, as the default does.
    if (shareBottomState.show) {
        // maxWidth is the shorter screen side, so a rotated screen does not stretch the sheet
        // across its long side: 1080×2400 and 2400×1080 both give 1080. isHideable is false, so
        // dragging cannot hide the sheet; it closes through onDismissRequest.
        BottomSheetDialog(
            onDismissRequest = onDismissRequest,
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                behaviorProperties = BottomSheetBehaviorProperties(
                    maxWidth = BottomSheetBehaviorProperties.Size(
                        min(
                            ScreenUtils.getWidth(context),
                            ScreenUtils.getHeight(context)
                        )
                    ),
                    isHideable = false,
                    peekHeight = if (ScreenUtils.getWidth(context) < ScreenUtils.getHeight(context)) {
                        // In portrait (width smaller than height) the library chooses the peek
                        // height.
                        BottomSheetBehaviorProperties.PeekHeight.Auto
                    } else {
                        // In landscape the peek height is the shorter side, the same value as
                        // maxWidth: 2400×1080 gives 1080.
                        BottomSheetBehaviorProperties.PeekHeight(
                            min(
                                ScreenUtils.getWidth(context),
                                ScreenUtils.getHeight(context)
                            )
                        )
                    }
                ),
                navigationBarProperties = NavigationBarProperties(darkIcons = true)
            )
        ) {
            // Only the top corners are rounded, because the sheet sits on the bottom edge.
            val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            // clip comes before border and background, so both follow the rounded top corners.
            // clickableNoRipple is given an empty handler.
            Column(
                modifier = Modifier
                    .clickableNoRipple {  }
                    .clip(shape)
                    .border(1.dp, colorResource(R.color.transparency_10), shape)
                    .background(containerBackground ?: colorResource(id = R.color.grey_v2))
            ) {
                // The header has three children aligned to start, center and end, which overlap
                // unless the title padding keeps them apart.
                Box(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                    // An explicit homeVisible wins. When it is null, the button appears only if
                    // showMenus is true and a menu source is passed. An empty menus list still
                    // counts, because only null is checked.
                    val showBackHome = homeVisible ?: (shareBottomState.showMenus && (menusContent != null || menus != null))
                    if(showBackHome) {
                        // Keyed on context, so the same function is reused until the context
                        // changes. It starts MainActivity first and then finishes the activity
                        // that context.activity returns, if there is one.
                        val backAction = remember(context) {
                            fun() {
                                context.startActivity(MainActivity.newIntent(context))
                                context.activity?.finish()
                            }
                        }
                        Row(Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .clickable(onClick = backAction)
                            .background(colorResource(id = R.color.white))
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                modifier = Modifier.size(16.dp),
                                painter = painterResource(R.drawable.home_un_icon),
                                tint = colorResource(id = R.color.grey_v1)
                            )
                            Text(
                                modifier = Modifier.padding(start = 5.dp),
                                text = "首页",
                                color = colorResource(id = R.color.grey_v1),
                            )
                        }
                    }
                    // The horizontal padding is the same on both sides, so the title stays
                    // centered. It is 96dp when the home button takes room at the start and 48dp
                    // when only the close button is there. Long titles wrap to two lines and then
                    // end with an ellipsis.
                    Text(text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = if (showBackHome) 96.dp else 48.dp),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    //end
                    val closeAction = remember(onDismissRequest) {
                        // Rebuilt only when a different onDismissRequest lambda is passed, so the
                        // close button gets the same onClick across recompositions.
                        fun() {
                            onDismissRequest()
                        }
                    }
                    // The close button sits at the end edge, inside the 48dp or 96dp that the
                    // title leaves free. Its icon has an empty contentDescription.
                    IconButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 5.dp),
                        onClick = closeAction,
                        content = {
                            Icon(modifier = Modifier.size(26.dp), imageVector = Icons.Default.Close, contentDescription = "")
                        }
                    )
                }
                // Everything below the header scrolls as one column, using the scroll state
                // remembered above.
                Column(Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .align(
                        Alignment.CenterHorizontally
                    )
                ) {
                    // Extra top content comes first, with 10dp horizontal and 4dp vertical
                    // padding.
                    if(topExtContent != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            content = topExtContent
                        )
                    }
                    // The grid needs both showPlatforms and a non-null platforms list. An empty
                    // list draws an empty FlowRow with its padding.
                    if(shareBottomState.showPlatforms) {
                        platforms?.let {
                            FlowRow(
                                Modifier
                                    .wrapContentHeight()
                                    .padding(10.dp)
                                    .align(Alignment.CenterHorizontally),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                // The cells wrap onto new rows with 10dp gaps both ways, in list
                                // order.
                                it.forEach { p ->
                                    val action = remember(platformAction, p) {
                                        fun() {
                                            // Keyed on platformAction and p, so each cell's
                                            // handler changes only when the action or the platform
                                            // changes.
                                            platformAction?.invoke(p)
                                        }
                                    }
                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // clip comes before clickable, so the touch ripple stays
                                        // inside the 60dp white circle.
                                        Box(
                                            Modifier
                                                .size(60.dp)
                                                .clip(CircleShape)
                                                .clickable(onClick = action)
                                                .background(color = colorResource(id = R.color.white)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // The icon is tinted only when the platform has a
                                            // colorId. Otherwise the drawable keeps its own
                                            // colors.
                                            Image(
                                                modifier = Modifier.size(32.dp),
                                                painter = painterResource(id = p.resourceId),
                                                colorFilter = p.colorId?.let {
                                                    ColorFilter.tint(
                                                        colorResource(
                                                            id = it
                                                        )
                                                    )
                                                }
                                            )
                                        }
                                        // The platform name is placed 10dp under the circle in
                                        // 12sp grey text.
                                        Text(
                                            text = p.name,
                                            modifier = Modifier.padding(top = 10.dp),
                                            color = colorResource(id = R.color.grey_v1),
                                            fontSize = 12.sp)
                                    }

                                }
                            }
                        }
                    }
                    // menusContent wins over menus when both are given. If both are null, no menu
                    // block is drawn, and showBackHome falls back to false.
                    if(shareBottomState.showMenus) {
                        if(menusContent != null) {
                            // The 1dp gaps between rows let the column background show through as
                            // dividers, inside 10dp rounded corners.
                            Column(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                                content = menusContent
                            )
                        } else {
                            menus?.let {
                                Column(
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .clip(RoundedCornerShape(10.dp)),
                                    verticalArrangement = Arrangement.spacedBy(1.dp),
                                ) {
                                    // One ListItem per model, in list order, each with a white
                                    // background and a click handler.
                                    it.forEach { item ->
                                        val action = remember(menuAction, item) {
                                            fun() {
                                                // With no menuAction, tapping an item does nothing.
                                                if(menuAction != null) {
                                                    menuAction(item)
                                                }
                                            }
                                        }
                                        ListItem(
                                            headlineContent = {
                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                    Text(item.name ?: "")
                                                    // Items flagged isHasNew get an 8dp red dot after
                                                    // their name.
                                                    if(item.isHasNew) {
                                                        Box(modifier = Modifier
                                                            .padding(start = 6.dp)
                                                            .size(8.dp)
                                                            .clip(CircleShape)
                                                            .background(colorResource(id = R.color.red)))
                                                    }
                                            }
                                            },
                                            leadingContent = {
                                                val iconColor = item.color?.let {
                                                    // A raw color on the item takes precedence over
                                                    // colorId. If both are null, iconColor is null and
                                                    // each icon branch below picks its own fallback.
                                                    Color(it)
                                                } ?: item.colorId?.let {
                                                    colorResource(id = it)
                                                }
                                                val padding =
                                                    (item.paddingDp?.takeIf { it > 0 }?.dp
                                                        ?: item.padding?.takeIf { it > 0 }?.let {
                                                            // paddingDp is used as dp when it is positive.
                                                            // Otherwise a positive padding is treated as pixels
                                                            // and converted with the screen density: 6 at
                                                            // density 3 gives 2dp. If neither is positive, 0dp
                                                            // is used.
                                                            with(LocalDensity.current) {
                                                                it.toDp()
                                                            }
                                                        } ?: 0.dp)
                                                if (item.resourceUnicode != null) {
                                                    // The icon source is chosen in this order: an
                                                    // iconfont glyph from resourceUnicode, then
                                                    // imageVector, then resourceId. An item with none of
                                                    // them gets an empty leading slot.
                                                    val family =
                                                        FontFamily(
                                                            getFontIconfont(context)
                                                        )
                                                    // The 32dp minimum width lines glyph icons up with
                                                    // the 32dp image icons. Glyphs without a color fall
                                                    // back to black.
                                                    Text(
                                                        modifier = Modifier
                                                            .widthIn(min = 32.dp)
                                                            .padding(padding),
                                                        text = item.resourceUnicode!!,
                                                        color = iconColor
                                                            ?: colorResource(id = R.color.black),
                                                        fontSize = 20.sp,
                                                        fontFamily = family,
                                                        textAlign = TextAlign.Center
                                                    )
                                                } else if (item.imageVector != null) {
                                                    // size comes before padding, so padding shrinks the
                                                    // drawn image inside the fixed 32dp box: 4dp of
                                                    // padding leaves 24dp.
                                                    Image(
                                                        modifier = Modifier
                                                            .size(32.dp)
                                                            .padding(padding),
                                                        imageVector = item.imageVector!!,
                                                        colorFilter = iconColor?.let {
                                                            ColorFilter.tint(
                                                                iconColor
                                                            )
                                                        }
                                                    )
                                                } else {
                                                    // The drawable is scaled with Fit inside the same
                                                    // 32dp box and tinted only when iconColor is not
                                                    // null.
                                                    if (item.resourceId != null) {
                                                        Image(
                                                            modifier = Modifier
                                                                .size(32.dp)
                                                                .padding(padding),
                                                            painter = painterResource(item.resourceId!!),
                                                            contentScale = ContentScale.Fit,
                                                            colorFilter = iconColor?.let {
                                                                ColorFilter.tint(
                                                                    iconColor
                                                                )
                                                            }
                                                        )
                                                    }
                                                }
                                            },
                                            modifier = Modifier
                                                .clickable(onClick = action)
                                                .background(colorResource(id = R.color.white))
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Caller content is drawn after the menus and before the bottom spacer.
                    moreContent()
                    // The sheet is edge-to-edge, so navigationBarsPadding plus the 10dp bottom
                    // padding keeps the last content above the navigation bar.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .navigationBarsPadding())
                }
            }
        }
    }
 }
