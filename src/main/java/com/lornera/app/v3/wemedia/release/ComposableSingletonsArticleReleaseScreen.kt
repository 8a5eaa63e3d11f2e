/*
 * Holds the fixed texts and icons of the article release screen as top-level composable lambdas,
 * each typed to the slot it fills: RowScope receivers for button content, AnimatedVisibilityScope
 * receivers for animated content, and plain lambdas elsewhere. Because each is a val, the lambda
 * instance is created once and passed unchanged on every recomposition. None holds state or takes
 * parameters; colours and drawables are read from resources when composed.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * The RowScope receiver lets this be passed directly as a button content slot; it uses the
 * material Text, coloured from the black_v1 resource.
 */
internal val unsaveButtonText: @Composable RowScope.() -> Unit = { androidx.compose.material.Text("不保存", color = colorResource(id = R.color.black_v1)) }

internal val viewAgainButtonText: @Composable RowScope.() -> Unit = { androidx.compose.material.Text("我再看看") }

/**
 * This and confirmExitText use the material3 Text imported above, so their default style comes
 * from material3's LocalTextStyle rather than material's.
 */
internal val sortNotSavedText: @Composable () -> Unit = { Text("排序还未保存") }

internal val confirmExitText: @Composable () -> Unit = { Text("确认退出而不保存排序吗？") }

/**
 * Wrapping confirmExitText in SelectionContainer makes the confirmation message selectable, and
 * reuses that val instead of building a new lambda.
 */
internal val confirmExitDialogContent: @Composable () -> Unit = { SelectionContainer(content = confirmExitText) }

internal val helpIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_help_24),
        tint = colorResource(
            id = R.color.green_v5
        )
    )
}

internal val backIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)) }

/**
 * Line height equal to the 12sp font size keeps this small label from gaining extra vertical
 * space; the AnimatedVisibilityScope receiver fits it as AnimatedVisibility content.
 */
internal val draftSavedText: @Composable AnimatedVisibilityScope.() -> Unit = { androidx.compose.material.Text("草稿已保存", color = colorResource(id = R.color.grey_v3), fontSize = 12.sp, lineHeight = 12.sp) }

internal val cancelButtonText: @Composable RowScope.() -> Unit = { androidx.compose.material.Text("取消", color = colorResource(id = R.color.grey_v1)) }

internal val imageIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_image_24)) }

internal val musicIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_music_note_24)) }

/**
 * Only this icon sets an explicit size, fixing it at 24dp whatever the drawable's own dimensions.
 */
internal val shoppingCartIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.icon_v3_shopping_cart_un), modifier = Modifier.size(24.dp)) }

internal val keyboardHideIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_keyboard_hide_24)) }

internal val checkIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_check_24), tint = colorResource(id = R.color.white)) }

/**
 * Pads the label 10dp on each side, so whatever row holds it grows 20dp wider than the text.
 */
internal val buyChipText: @Composable RowScope.() -> Unit = { androidx.compose.material.Text("购买", modifier = Modifier.padding(horizontal = 10.dp), fontSize = 13.sp, color = colorResource(id = R.color.green_v2)) }

internal val sortMenuText: @Composable () -> Unit = { androidx.compose.material.Text("排序") }

internal val sortMenuIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_sort_24)) }

internal val deleteMenuText: @Composable () -> Unit = { androidx.compose.material.Text("删除", color = colorResource(id = R.color.red_error)) }

internal val deleteMenuIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24), tint = colorResource(id = R.color.red_error)) }

/**
 * headlineSmall comes from material3 typography even though this is the material Text, so the
 * hint's size follows the material3 theme.
 */
internal val titleHint: @Composable () -> Unit = { androidx.compose.material.Text("请输入标题（必填）", style = MaterialTheme.typography.headlineSmall) }

/**
 * The 10dp end padding leaves a gap after the label; changeCoverText uses the same spacing.
 */
internal val changeMusicText: @Composable () -> Unit = { androidx.compose.material.Text("更换背景音乐", modifier = Modifier.padding(end = 10.dp)) }

internal val autorenewMusicIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_autorenew_24)) }

internal val changeCoverText: @Composable () -> Unit = { androidx.compose.material.Text("修改封面", modifier = Modifier.padding(end = 10.dp)) }

internal val photoIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_photo_24)) }

/**
 * Same content as deleteMenuText and deleteDraftText, but a separate val, so restyling one delete
 * label leaves the others unchanged.
 */
internal val deletePhotoText: @Composable () -> Unit = { androidx.compose.material.Text("删除", color = colorResource(id = R.color.red_error)) }

internal val deletePhotoIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24), tint = colorResource(id = R.color.red_error)) }

internal val infoText: @Composable () -> Unit = { Text("信息") }

internal val okButtonText: @Composable RowScope.() -> Unit = { androidx.compose.material.Text("ok", color = colorResource(id = R.color.black_v1)) }

internal val sortDialogText: @Composable () -> Unit = { androidx.compose.material.Text("排序") }

internal val sortDialogIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_sort_24)) }

internal val autorenewIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_autorenew_24)) }

internal val retryUploadText: @Composable () -> Unit = { androidx.compose.material.Text("重试上传") }

internal val uploadIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_outline_upload_24)) }

internal val deleteDraftText: @Composable () -> Unit = { androidx.compose.material.Text("删除", color = colorResource(id = R.color.red_error)) }

internal val deleteDraftIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24), tint = colorResource(id = R.color.red_error)) }

/**
 * Modifier order matters: shadow clips to a circle, border and background then cover the full
 * area, and padding comes last so only the icon is inset; 3dp on each side makes the white circle
 * 6dp wider and taller than the icon.
 */
internal val checkBadge: @Composable AnimatedVisibilityScope.() -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_check_24), tint = colorResource(id = R.color.green_v5), modifier = Modifier.shadow(elevation = 2.dp, shape = CircleShape, clip = true).border(1.dp, colorResource(id = R.color.green_v5), CircleShape).background(colorResource(id =  R.color.white), CircleShape).padding(3.dp)) }
