/*
 * Builds the Compose settings panels for a live-streaming room: a grid of option tiles, plus
 * panels for audio switches, beauty filters, video quality and preview display mode. Every panel
 * reads its values from LiveRoomViewModel state holders and writes each choice straight back to
 * them, so the panels stay in sync without passing values to each other. OptionMenuList shows
 * current settings as tile badges and subtitles. A tap on a tile either acts on the spot (camera
 * switch, viewer mirroring) or hands a number to switchTarget for the caller to handle. In
 * LiveVideoQualitySetting, quality mode and auto-resolution changes go through only while
 * liveState is 0, -1 or -2; otherwise a toast is shown.
 */
package com.lornera.app.v3.living

import androidx.collection.intSetOf
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alivc.live.pusher.AlivcPreviewDisplayMode
import com.alivc.live.pusher.AlivcQualityModeEnum
import com.alivc.live.pusher.AlivcResolutionEnum
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontPht2BoldSubset
import com.alrezo.tornado.utils.getFontPht2RegularSubset
import com.wajahatkarim.flippable.Flippable
import com.wajahatkarim.flippable.FlippableController
import kotlinx.coroutines.launch

/**
 * Lays out the option tiles. FlowRow needs the ExperimentalLayoutApi opt-in. A tile tap either
 * flips an icon and acts on the view model, or passes a number to switchTarget; what that number
 * opens is left entirely to the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionMenuList(
    viewModel: LiveRoomViewModel = viewModel(),
    switchTarget:(targetId: Int) -> Unit,
) {
    // Needed by getFontPht2BoldSubset to load the bold font used by the two text badges below.
    val context = LocalContext.current
    // This scope is tied to this composition, so a camera switch launched in it is cancelled if
    // the menu leaves the composition.
    val localScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The FlowRow wraps the 64dp tiles with 10dp gaps onto new lines. For example, inside a
        // 360dp-wide box the 10dp padding leaves 340dp: four tiles need 4*64+3*10 = 286dp, while
        // five would need 360dp, so each line holds four tiles.
        FlowRow(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // This is the shared base for every tile: 64dp wide with 15dp below, so the columns
            // line up. Each tile chains its own clickableNoRipple onto it.
            val itemModifier = Modifier
                .width(64.dp)
                .padding(bottom = 15.dp)
            // region 切换镜头
            val flipController = remember {
                FlippableController()
            }
            // Both painter and icon are passed here. LiveOptionItem draws icon whenever it is
            // non-null, so this painter is never drawn.
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // The tap only starts the flip animation. The camera switch itself happens in
                    // onFlippedListener below.
                    flipController.flip()
                },
                painter = painterResource(id = R.drawable.ic_baseline_cameraswitch_24),
                icon = {
                    Flippable(
                        frontSide = {
                            Icon(painterResource(id = R.drawable.ic_baseline_cameraswitch_24), Modifier.height(24.dp))
                        },
                        backSide = {
                            Icon(painterResource(id = R.drawable.ic_baseline_cameraswitch_24), Modifier.height(24.dp))
                        },
                        flipController = flipController,
                        onFlippedListener = {
                            localScope.launch {
                                // Both sides show the same icon, so the flip is purely visual.
                                // Each time onFlippedListener fires, whichever side ends up
                                // showing, switchCamera is called once.
                                viewModel.switchCamera()
                            }
                        }
                    )
                },
                title = buildAnnotatedString {
                    append("切换镜头")
                }
            )
            // endregion

            // region 观众端镜像
            val settingOfMirrorForViewer by viewModel.settingOfMirrorForViewer.collectAsState()
            // A separate controller, so the mirror tile flips independently of the camera tile.
            val mirrorForViewerFlipController = remember {
                FlippableController()
            }
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Toggling happens in onFlippedListener by negating the flow's current value.
                    // The subtitle reads the collected settingOfMirrorForViewer, so it changes on
                    // the next recomposition.
                    mirrorForViewerFlipController.flip()
                },
                icon = {
                    Flippable(
                        frontSide = {
                            Icon(painterResource(id = R.drawable.ic_baseline_people_24), Modifier.height(24.dp))
                        },
                        backSide = {
                            Icon(painterResource(id = R.drawable.ic_baseline_people_24), Modifier.height(24.dp))
                        },
                        flipController = mirrorForViewerFlipController,
                        onFlippedListener = {
                            viewModel.settingOfMirrorForViewer.value = !viewModel.settingOfMirrorForViewer.value
                        }
                    )
                },
                title = buildAnnotatedString {
                    // The trailing newline puts the status on a second line, drawn in grey at
                    // 11sp.
                    append("观众端镜像\n")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 11.sp)) {
                        // A true value shows "mirror on" and false shows "mirror off".
                        if (settingOfMirrorForViewer)
                            append("镜像已打开")
                        else
                            append("镜像已关闭")
                    }
                },
            )
            // endregion

            // region 显示模式、视频质量
            val settingOfQualityMode by viewModel.settingOfQualityMode.collectAsState()
            // When autoResolution is true, the quality badge shows "自动" instead of the chosen
            // resolution.
            val autoResolution by viewModel.settingOfAutoResolution.collectAsState()
            val settingOfResolution by viewModel.settingOfResolution.collectAsState()
            val settingOfPreviewMode by viewModel.settingOfPreviewMode.collectAsState()
            // 显示模式
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Passes 8 to switchTarget. The other tiles pass 4, 5, 6 and 7. OptionMenuList
                    // itself only reports the number.
                    switchTarget.invoke(8)
                },
                icon = {
                    Box(
                        modifier = Modifier.height(24.dp)
                    ) {
                        Text(
                            text = when (settingOfPreviewMode) {
                                // These labels (stretch, fit, crop) match the ones used by
                                // LiveVideoPreviewModeSetting, so the badge echoes that panel's
                                // selection.
                                AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL -> "拉伸"
                                AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT -> "适合"
                                AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL -> "剪切"
                            },
                            color = colorResource(id = R.color.white),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(id = R.color.black))
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(getFontPht2BoldSubset(context)),
                        )
                    }
                },
                title = buildAnnotatedString {
                    append("显示模式")
                },
            )

            // 视频质量
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Passes 4 to switchTarget.
                    switchTarget.invoke(4)
                },
                icon = {
                    Box(
                        modifier = Modifier.height(24.dp)
                    ) {
                        // The label is "自动" while auto resolution is on. Otherwise it is the enum
                        // name after its first underscore, lowercased: RESOLUTION_720P gives
                        // "720p". A name with no underscore would be shown whole.
                        Text(
                            text = if (autoResolution)
                                "自动"
                            else
                                settingOfResolution.name.substringAfter("_").lowercase(),
                            color = colorResource(id = R.color.white),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(id = R.color.black))
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(getFontPht2BoldSubset(context)),
                        )
                    }
                },
                title = buildAnnotatedString {
                    append("视频质量\n")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 11.sp)) {
                        // The subtitle follows the same autoResolution flag as the badge above it.
                        if(autoResolution)
                            append("自适应已开")
                        else
                            append("自适应已关")
                    }
                },
            )
            // endregion

            // 麦克风静音状态
            val clickKeySound by viewModel.settingOfToggleMute.collectAsState()

            // region 音频
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Passes 5 to switchTarget.
                    switchTarget.invoke(5)
                },
                painter = painterResource(id = R.drawable.ic_baseline_graphic_eq_24),
                title = buildAnnotatedString {
                    append("音频\n")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 11.sp)) {
                        // clickKeySound holds settingOfToggleMute, so true means muted and shows
                        // "microphone off"; false shows "microphone on".
                        if(clickKeySound)
                            append("麦克风已关")
                        else
                            append("麦克风已开")
                    }
                },
            )
            // endregion

            // region 邀友互动
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Passes 6 to switchTarget.
                    switchTarget.invoke(6)
                },
                painter = painterResource(id = R.drawable.ic_baseline_person_add_24),
                title = buildAnnotatedString {
                    append("邀友互动")
                },
            )
            // endregion

            // region 成员管理
            LiveOptionItem(
                modifier = itemModifier.clickableNoRipple {
                    // Passes 7 to switchTarget.
                    switchTarget.invoke(7)
                },
                painter = painterResource(id = R.drawable.ic_baseline_people_24),
                title = buildAnnotatedString {
                    append("成员管理")
                },
            )
            // endregion
        }
    }
}

/**
 * A tile with an icon above a title. The icon slot takes precedence over painter. When icon is
 * null, painter must be non-null, or the !! below throws a NullPointerException during
 * composition.
 */
@Composable
fun LiveOptionItem(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: AnnotatedString,
) {
    // The caller's modifier supplies the tile's width, bottom padding and click handling. The
    // column itself only stacks and centres the icon and title, 5dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(icon != null) {
            // Invoked with ColumnScope as receiver, so a custom icon can use column-only
            // modifiers.
            icon()
        } else {
            Icon(
                painter = painter!!,
                modifier = Modifier
                    .height(24.dp)
            )
        }
        // Spans in the AnnotatedString keep their own styles. The 11sp grey subtitles override the
        // 12sp base size only for their own text.
        Text(
            text = title,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Binds three switches directly to view model flows. A change is written at once, with no
 * liveState check.
 */
@Composable
fun SoundEffectSetting(
    viewModel: LiveRoomViewModel = viewModel()
) {
    // 麦克风静音
    val toggleMute by viewModel.settingOfToggleMute.collectAsState()
    // 回声消除
    val aecSwitch by viewModel.settingOfToggleAec.collectAsState()
    // 噪声抑制
    val ansSwitch by viewModel.settingOfToggleAns.collectAsState()

    // The 50dp side padding keeps the label and switch rows close to the centre.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The label ends in a full-width space, so it is as wide as the four-character labels
            // below and the switches line up.
            Text(text = "麦克风　")

            // The switch shows "microphone on" while the flow stores "muted", so the value is
            // inverted both ways. Turning the switch on gives it=true and stores false; checked
            // then reads !false, which is true.
            Switch(
                checked = !toggleMute,
                onCheckedChange = {
                    viewModel.settingOfToggleMute.value = !it // 翻转！
                }
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Text(text = "回声消除")

            // Unlike the microphone switch, checked and the stored value mean the same thing here.
            Switch(
                checked = aecSwitch,
                onCheckedChange = {
                    viewModel.settingOfToggleAec.value = it
                }
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Text(text = "噪声抑制")

            // Same direct binding as the echo cancellation switch, for noise suppression.
            Switch(
                checked = ansSwitch,
                onCheckedChange = {
                    viewModel.settingOfToggleAns.value = it
                }
            )
        }
    }
}

/**
 * Shows the beauty items as a horizontal list. Taking state as a parameter lets a caller keep or
 * control the scroll position across uses.
 */
@Composable
fun VideoFilterSetting(
    state: LazyListState = rememberLazyListState(),
    viewModel: LiveRoomViewModel = viewModel(),
) {
    // Until the LiveData emits, this placeholder with an empty list is used, so the row renders no
    // items.
    val beautyData by viewModel.beautyData.observeAsState(BeautyData("", listOf()))
    // Kept as a State object rather than a delegate and passed down unchanged, so VideoFilterItem
    // reads the selected id itself. The initial value is 0 until the LiveData emits.
    val beautySelectId = viewModel.beautySelectId.observeAsState(0)

    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keys must be unique across the list, because LazyRow rejects duplicate keys. Keying by
        // id keeps each item's state attached to it when the list changes. Each item's position is
        // found with indexOf and passed with the whole list.
        items(
            beautyData.list,
            key = {
                it.id
            },
        ) { item ->
            VideoFilterItem(beautyData.list.indexOf(item), beautyData.list, viewModel, beautySelectId)
        }
    }
}

/**
 * The video quality panel. Quality mode and auto-resolution are gated on liveState; resolution is
 * not.
 */
@Composable
fun LiveVideoQualitySetting(
    viewModel: LiveRoomViewModel = viewModel()
) {
    val context = LocalContext.current
    // An integer state, checked against the set {0, -1, -2} before the gated changes are allowed.
    val liveState by viewModel.liveState.collectAsState()
    val qualityMode by viewModel.settingOfQualityMode.collectAsState()
    val resolution by viewModel.settingOfResolution.collectAsState()
    // 弱网时自适应分辨率
    val autoResolution by viewModel.settingOfAutoResolution.collectAsState()

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 视频质量
            Text(text = "视频质量")

            // Clipping the row to the same 4dp shape as the border keeps the coloured button
            // backgrounds inside the rounded outline.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.green_v5),
                        shape = RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Because clickable and background come before padding, the 15dp by 6dp padding is
                // both tappable and coloured.
                Text(
                    text = "清晰优先",
                    modifier = Modifier
                        .clickable {
                            // 仅未开播时可调整
                            if (!intSetOf(0, -1, -2).contains(liveState)) {
                                // Any liveState outside {0, -1, -2} blocks the change. For
                                // example, liveState 1 shows this toast and leaves
                                // settingOfQualityMode as it was.
                                ToastUtil.showToast("直播中不可调整")
                            } else {
                                // The highlight of both buttons follows the collected qualityMode,
                                // so the selection moves on the next recomposition.
                                viewModel.settingOfQualityMode.value = AlivcQualityModeEnum.QM_RESOLUTION_FIRST
                            }
                        }
                        .background(
                            if (qualityMode == AlivcQualityModeEnum.QM_RESOLUTION_FIRST)
                                colorResource(id = R.color.green_v5)
                            else
                                colorResource(id = R.color.grey_v2)
                        )
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = if (qualityMode == AlivcQualityModeEnum.QM_RESOLUTION_FIRST)
                        colorResource(id = R.color.white)
                    else
                        colorResource(id = R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
                Text(
                    text = "流畅优先",
                    modifier = Modifier
                        .clickable {
                            // Same gate as the resolution-first button.
                            if (!intSetOf(0, -1, -2).contains(liveState)) {
                                ToastUtil.showToast("直播中不可调整")
                            } else {
                                // Writes the fluency-first mode. The button colours then swap
                                // through qualityMode.
                                viewModel.settingOfQualityMode.value = AlivcQualityModeEnum.QM_FLUENCY_FIRST
                            }
                        }
                        .background(
                            if (qualityMode == AlivcQualityModeEnum.QM_FLUENCY_FIRST)
                                colorResource(id = R.color.green_v5)
                            else
                                colorResource(id = R.color.grey_v2)
                        )
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = if (qualityMode == AlivcQualityModeEnum.QM_FLUENCY_FIRST)
                        colorResource(id = R.color.white)
                    else
                        colorResource(id = R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
            }

            Text(
                text = "推流分辨率",
            )
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.green_v5),
                        shape = RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Five fixed choices, listed from highest to lowest. The one equal to resolution
                // gets a green background and white text.
                listOf(
                    AlivcResolutionEnum.RESOLUTION_1080P,
                    AlivcResolutionEnum.RESOLUTION_720P,
                    AlivcResolutionEnum.RESOLUTION_540P,
                    AlivcResolutionEnum.RESOLUTION_480P,
                    AlivcResolutionEnum.RESOLUTION_360P,
                ).forEach {
                    // The label is the enum name after its first underscore, lowercased:
                    // RESOLUTION_1080P gives "1080p".
                    Text(
                        text = it.name.substringAfter("_").lowercase(),
                        modifier = Modifier
                            .clickable {
                                // There is no liveState check here, so the resolution is written
                                // whatever the live state.
                                viewModel.settingOfResolution.value = it
                            }
                            .background(
                                if (resolution == it)
                                    colorResource(id = R.color.green_v5)
                                else
                                    colorResource(id = R.color.grey_v2)
                            )
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = if (resolution == it)
                            colorResource(id = R.color.white)
                        else
                            colorResource(id = R.color.black),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                    )
                }
            }
            Text(
                text = "设置推流分辨率，分辨率越高越清晰，产生的流量也越大。",
                modifier = Modifier.padding(bottom = 10.dp),
                color = colorResource(id = R.color.grey_v3),
                fontSize = 11.sp
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                Text(text = "弱网时自适应分辨率")
                // The switch shows the flow's value, not its own toggle state.
                Switch(
                    checked = autoResolution,
                    onCheckedChange = {
                        if (!intSetOf(0, -1, -2).contains(liveState)) {
                            // When blocked, the switch stays where it was, because checked still
                            // reads the unchanged flow.
                            ToastUtil.showToast("直播中不可调整")
                        } else {
                            // Only reached while liveState is 0, -1 or -2.
                            viewModel.settingOfAutoResolution.value = it
                        }
                    }
                )
            }
            Text(
                text = "网络良好时使用设置的画质，弱网时自动降低画质。",
                color = colorResource(id = R.color.grey_v3),
                fontSize = 11.sp
            )

        }
    }
}

/**
 * The preview display mode panel. Choices are written with no liveState check.
 */
@Composable
fun LiveVideoPreviewModeSetting(
    viewModel: LiveRoomViewModel = viewModel()
) {
    val context = LocalContext.current
    val liveState by viewModel.liveState.collectAsState()
    val previewMode by viewModel.settingOfPreviewMode.collectAsState()
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 预览显示模式
            Text(text = "预览显示模式")

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.green_v5),
                        shape = RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The same three modes, and the same labels, as the display-mode badge in
                // OptionMenuList.
                listOf(
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL,
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT,
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL,
                ).forEach {
                    Text(
                        text = when(it) {
                            AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL -> {
                                "拉伸"
                            }
                            AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT -> {
                                "适合"
                            }
                            AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL -> {
                                "剪切"
                            }
                        },
                        modifier = Modifier
                            .clickable {
                                // Written directly. The selected button and the description text
                                // below both follow previewMode.
                                viewModel.settingOfPreviewMode.value = it
                            }
                            .background(
                                if (previewMode == it)
                                    colorResource(id = R.color.green_v5)
                                else
                                    colorResource(id = R.color.grey_v2)
                            )
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = if (previewMode == it)
                            colorResource(id = R.color.white)
                        else
                            colorResource(id = R.color.black),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                    )
                }
            }
            // The description switches with the selected mode. Like the badge, this when covers
            // all three entries without an else.
            Text(
                text = when (previewMode) {
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL -> "拉伸：铺满窗口。当视频比例和窗口比例不一致时，预览会有变形。"
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT -> "适合：保持视频比例。当视频比例与窗口比例不一致时，预览会有黑边。"
                    AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL -> "剪切：剪切视频以适配窗口比例。当视频比例和窗口比例不一致时，预览会裁剪视频。"
                },
                color = colorResource(id = R.color.grey_v3),
                fontSize = 13.sp
            )
            // A fixed note shown under every mode.
            Text(
                text = "预览显示模式不影响推流",
                color = colorResource(id = R.color.grey_v3),
                fontSize = 11.sp
            )
        }
    }
}
