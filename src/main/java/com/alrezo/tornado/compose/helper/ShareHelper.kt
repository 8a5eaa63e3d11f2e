/*
 * Builds a Compose share bottom sheet whose visibility, title and section switches come from a
 * ShareBottomState, which rememberShareBottomState creates and keeps. DefaultShareMenuBottom
 * composes a BottomSheetDialog only while that state's show flag is true, and dismissing calls
 * onDismissRequest, which by default clears the flag. Inside, a header holds an optional shortcut
 * to MainActivity, the title and a close button. Below it, one scrollable column holds platform
 * buttons, then a menu list or custom menu content, then extra content and a bottom spacer. Taps
 * on platforms and menu entries go to platformAction and menuAction; the default platformAction
 * shares through shareLink using the ShareViewModel's shareParam.
 */
package com.alrezo.tornado.compose.helper

import android.content.Context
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.shareLink
import java.util.ArrayList

/**
 * remember has no keys here, so the arguments are read only on the first composition and later
 * changes to title or the flags are ignored. Callers change the sheet through the state's own
 * fields, as the default onDismissRequest does with show.
 */
@Composable
fun rememberShareBottomState(title: String = "", show: Boolean = false, showPlatforms: Boolean = true, showMenus: Boolean = true) =
    remember { ShareBottomState(title , show, showPlatforms = showPlatforms, showMenus = showMenus) }

/**
 * Default parameters build on each other: shareBottomState uses title, onDismissRequest hides that
 * state, and platformAction reads shareParam from shareViewModel. Inside the default
 * platformAction, this.title is the share parameter's title, not the sheet title. When shareParam
 * is null, a toast is shown instead of sharing. Passing null for platformAction or menuAction
 * makes those taps do nothing.
 */
@Composable
fun DefaultShareMenuBottom(
    title: String = "分享到...",
    shareBottomState: ShareBottomState = rememberShareBottomState(title),
    onDismissRequest: () -> Unit = { shareBottomState.show = false },
    shareViewModel: ShareViewModel = viewModel(),
    platforms: ArrayList<Platform>? = null,
    platformAction: ((platform: Platform) -> Unit)? = { shareViewModel.shareParam?.apply { shareLink(it, miniPath, this.title, text, url, file) } ?: ToastUtil.showToast("分享参数为空") },
    menus: List<IndustryModel>? = null,
    menuAction: ((model: IndustryModel) -> Unit)? = null,
    menusContent: @Composable (ColumnScope.() -> Unit)? = null,
    moreContent: @Composable ColumnScope.() -> Unit = {},
) {
    val context = LocalContext.current
    // The scroll state is remembered outside the dialog, so the scroll position survives
    // recompositions of the sheet content.
    val rvScrollState = rememberScrollState()

    val screenWidth = ScreenUtils.getWidth(context)
    val screenHeight = ScreenUtils.getHeight(context)
    // The smaller screen side times 1.3 sets the sheet's maximum width and its fixed peek height.
    // For example, a 1080 by 2400 screen gives 1404.0, which toInt turns into 1404.
    val expectTopPadding = screenHeight.coerceAtMost(screenWidth) * 1.3

    // Nothing is composed while show is false, so the dialog goes away as soon as the flag clears.
    if (shareBottomState.show) {
        // isHideable false keeps the sheet from being dragged fully away, so it closes through
        // onDismissRequest. Peek height is Auto only when width is less than height; a 2400 by
        // 1080 screen peeks at 1404, and a square screen also takes that fixed branch.
        BottomSheetDialog(
            onDismissRequest = onDismissRequest,
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true),
                behaviorProperties = BottomSheetBehaviorProperties(
                    maxWidth = BottomSheetBehaviorProperties.Size(expectTopPadding.toInt()),
                    isHideable = false,
                    peekHeight = if (screenWidth < screenHeight) BottomSheetBehaviorProperties.PeekHeight.Auto else BottomSheetBehaviorProperties.PeekHeight(
                        expectTopPadding.toInt()
                    ),
                )
            )
        ) {
            // The clip and the border use the same top-rounded shape so the 1dp outline follows
            // the 20dp corners, and the grey background is drawn inside the clip.
            Column(
                Modifier
                    // consume taps on the sheet body
                    .clickableNoRipple {}
                    .clip(shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .border(
                        1.dp,
                        color = colorResource(R.color.transparency_20),
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .background(colorResource(R.color.grey_v2)),
            ) {
                // The home shortcut, title and close button are each placed with align at start,
                // center and end, so they overlap rather than flow. The title's horizontal padding
                // keeps it clear of the side items.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                ) {
                    // Home
                    if (shareBottomState.showMenus && (menusContent != null || menus != null)) {
                        // The shortcut shows only when menus are enabled and either menusContent
                        // or menus is given. The title uses the same test to choose 96dp instead
                        // of 48dp padding.
                        Row(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // Starts MainActivity, then finishes the current activity if
                                    // getActivity resolves one from the context. If it returns
                                    // null, the current screen stays open beneath.
                                    context.startActivity(MainActivity.newIntent(context))
                                    context.getActivity()?.finish()
                                }
                                .background(colorResource(R.color.white))
                                .padding(horizontal = 14.dp, vertical = 8.dp)
                                .align(Alignment.CenterStart),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.home_un_icon),
                                modifier = Modifier.size(16.dp),
                                tint = colorResource(R.color.grey_v1)
                            )
                            Text(text = "首页", modifier = Modifier.padding(start = 5.dp), color = colorResource(R.color.grey_v1))
                        }
                    }

                    // Title
                    Text(
                        text = shareBottomState.title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = if (shareBottomState.showMenus && (menusContent != null || menus != null)) 96.dp else 48.dp,
                                vertical = 0.dp
                            ),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // Close
                    IconButton(onClick = { onDismissRequest() }, modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                    ) {

                    }
                }


                // Everything under the header scrolls together in this one column, so long menus
                // stay reachable within the sheet's height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rvScrollState)
                        .align(Alignment.CenterHorizontally),
                ) {
                    // Platforms show only when the state allows them and a list is passed. An
                    // empty list still yields a FlowRow with its 10dp padding.
                    if (shareBottomState.showPlatforms && platforms != null) {
                        //share platforms
                        FlowRow(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(10.dp)
                                .align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // Each platform becomes a 60dp white circle with its icon, and its
                            // name sits underneath. FlowRow wraps these onto new lines with 10dp
                            // gaps.
                            platforms.forEach {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // clip comes before clickable and background, so the ripple
                                    // and the white fill are both drawn inside the circle.
                                    Box(
                                        modifier = Modifier
                                            .size(60.dp)
                                            .clip(CircleShape)
                                            .clickable { platformAction?.invoke(it) }
                                            .background(colorResource(R.color.white)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // A tint is applied only when the platform has a colorId;
                                        // otherwise the drawable keeps its own colors.
                                        Image(
                                            painter = painterResource(it.resourceId),
                                            modifier = Modifier.size(32.dp),
                                            colorFilter = it.colorId?.let { colorId -> ColorFilter.tint(color = colorResource(colorId)) }

                                        )
                                    }
                                    Text(
                                        text = it.name,
                                        modifier = Modifier.padding(top = 10.dp),
                                        color = colorResource(R.color.grey_v1),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }

                    // menusContent takes precedence over menus: when both are passed, the list is
                    // ignored and only the custom content is composed.
                    if (shareBottomState.showMenus) {
                        if (menusContent != null) {
                            Column(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // The custom content runs in this Column's scope, so its children
                                // get the same padding, rounded clip and 1dp spacing as the
                                // built-in list.
                                menusContent.invoke(this)
                            }
                        } else if (menus != null) {
                            // The column has no background of its own, so the 1dp gaps between
                            // white rows let the sheet's grey show through as thin separators.
                            Column(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // Each model becomes a white ListItem whose tap is passed to
                                // menuAction.
                                menus.forEach {
                                    ListItem(modifier = Modifier
                                        .clickable { menuAction?.invoke(it) }
                                        .background(colorResource(R.color.white)),
                                        leadingContent = {
                                            val icon = remember(it) {
                                                // The icon source is picked in a fixed order:
                                                // resourceUnicode, then imageVector, then
                                                // resourceId. A model with both a glyph and a
                                                // resource id shows only the glyph. The choice is
                                                // remembered per model, and when all three are null
                                                // the leading slot stays empty.
                                                when {
                                                    it.resourceUnicode != null -> it.resourceUnicode
                                                    it.imageVector != null -> it.imageVector
                                                    it.resourceId != null -> it.resourceId
                                                    else -> null
                                                }
                                            }

                                            val iconColor = it.colorId?.let { colorId -> ColorFilter.tint(color = colorResource(colorId)) }
                                            val iconPadding = remember(it.paddingDp) { it.paddingDp.coerceAtLeast(0).dp }

                                            when (icon) {
                                                is String -> {
                                                    // A String icon is drawn as a glyph in the font from
                                                    // getFontIconfont, colored by colorId or black when
                                                    // colorId is null. A paddingDp below zero is
                                                    // clamped, so -4 gives 0.dp. widthIn keeps at least
                                                    // 32dp so glyph and image icons line up.
                                                    Text(
                                                        text = icon,
                                                        modifier = Modifier
                                                            .widthIn(min = 32.dp)
                                                            .padding(iconPadding),
                                                        color = colorResource(it.colorId ?: R.color.black),
                                                        fontSize = 20.sp,
                                                        fontFamily = FontFamily(getFontIconfont(context = context)),
                                                        textAlign = TextAlign.Center
                                                    )

                                                }

                                                is ImageVector -> {
                                                    // Vector and resource icons are tinted only when
                                                    // colorId is set, unlike the glyph, which always
                                                    // gets a color.
                                                    Image(
                                                        imageVector = icon,
                                                        modifier = Modifier
                                                            .widthIn(min = 32.dp)
                                                            .padding(iconPadding),
                                                        colorFilter = iconColor
                                                    )
                                                }

                                                is Int -> {
                                                    // ContentScale.Fit scales the drawable to fit the
                                                    // padded box while keeping its aspect ratio.
                                                    Image(
                                                        painter = painterResource(icon),
                                                        modifier = Modifier
                                                            .widthIn(min = 32.dp)
                                                            .padding(iconPadding),
                                                        contentScale = ContentScale.Fit,
                                                        colorFilter = iconColor,
                                                    )
                                                }
                                            }
                                        },
                                        headlineContent = { Text(text = it.name ?: "") },
                                    )
                                }
                            }
                        }
                    }

                    // moreContent runs after the menus in the same scroll column and scope, so
                    // callers can append rows below them.
                    moreContent(this)

                    // The spacer adds 10dp plus the navigation bar inset. With edge-to-edge
                    // enabled, this keeps the last item above the system navigation bar.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp)
                            .navigationBarsPadding()
                    )
                }

            }

        }
    }
}
