/*
 * Holds fixed pieces of UI as top-level composable lambdas: Chinese labels, tinted icons, a remote
 * image and two search rows. Each value is built once when the file loads and only draws when a
 * caller invokes it inside composition, because painterResource and colorResource read resources
 * from the current composition. Labels typed RowScope.() -> Unit fit Material3 button content
 * slots, while plain () -> Unit values fit ordinary slot parameters. No state is shared between
 * them.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon

/**
 * Calling this lambda outside a composable context fails, because painterResource needs the
 * composition's resources.
 */
val arrowBackIcon = @Composable {
    Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}

/**
 * The label reads "confirm delete" and uses the red color resource. The RowScope receiver lets it
 * be passed straight to a button's content parameter.
 */
val confirmDeleteText: @Composable RowScope.() -> Unit = {
    Text(text = "确认删除", color = colorResource(id = R.color.red))
}

/**
 * The label reads "cancel" in black_v1. cancelTextButtonLabel below shows the same word with no
 * color, so it takes the surrounding content color.
 */
val cancelText: @Composable RowScope.() -> Unit = {
    Text(text = "取消", color = colorResource(id = R.color.black_v1))
}

/**
 * The red tint matches the confirm-delete label above.
 */
val deleteIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
        tint = colorResource(id = R.color.red)
    )
}

/**
 * Without an explicit color, Material3 Text uses the ambient content color. saveOutlinedLabel
 * renders identically.
 */
val saveText: @Composable RowScope.() -> Unit = {
    Text(text = "保存")
}

val enterPlaceholderText = @Composable {
    Text(text = "请输入")
}

val addUserHintText = @Composable {
    Text(text = "请添加用户")
}

/**
 * The label reads "search users". fontSize and lineHeight are both 14.sp so the text line is no
 * taller than its glyphs and centres level with the 18.dp icon.
 */
val searchUserRow = @Composable {
    Row(
        Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painterResource(id = R.drawable.ic_outline_search_24),
            Modifier.size(18.dp), tint = colorResource(id = R.color.grey)
        )
        Text(
            "搜索用户", fontSize = 14.sp, color = colorResource(id = R.color.grey),
            textAlign = TextAlign.Center, lineHeight = 14.sp
        )
        // The weight modifier exists only because the Row body is RowScope. The Spacer takes
        // whatever width the icon and text leave over.
        Spacer(modifier = Modifier.weight(1f))
    }
}

val closeIcon = @Composable {
    Icon(
        painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey)
    )
}

/**
 * Says a tenant uses either a package or manually assigned permissions, one of the two, in small
 * 12.sp grey.
 */
val packageOrPermissionHint = @Composable {
    Text(text = "使用套餐或手动分配权限二选一", fontSize = 12.sp, color = colorResource(id = R.color.carbon_grey_500))
}

val infoIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_info_24)
    )
}

/**
 * Loads a fixed remote image through the helper AsyncImage, sized to a 24.dp square.
 */
val tenantPackageImage = @Composable {
    AsyncImage(
        model = "https://images.example/cdn/icon/tenant-package.png",
        modifier = Modifier.size(24.dp)
    )
}

val optionalText = @Composable {
    Text(text = "可选择")
}

/**
 * Same drawable and grey tint as closeIcon and closeIconGreyLast, so all three draw the same
 * thing.
 */
val closeIconSecondary = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey)
    )
}

val expandAllText = @Composable {
    Text(text = "全部展开")
}

val expandAllIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_expand_all_24)
    )
}

val collapseAllText = @Composable {
    Text(text = "全部折叠")
}

val collapseAllIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_collapse_all_24)
    )
}

/**
 * The select-all and deselect-all text and icon pairs are separate values, so callers place each
 * piece in its own slot.
 */
val selectAllText = @Composable {
    Text(text = "全部选中")
}

val selectAllIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_done_all_24)
    )
}

val deselectAllText = @Composable {
    Text(text = "全部取消")
}

val deselectAllIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_remove_done_24)
    )
}

val oneClickPermissionText = @Composable {
    Text(text = "一键配置操作权限")
}

val permissionChecklistIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_checklist_rtl_24)
    )
}

val arrowRightIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_arrow_right_24),
        tint = colorResource(id = R.color.grey_v3)
    )
}

/**
 * These two labels carry no color, unlike cancelText.
 */
val cancelTextButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "取消") }

val saveOutlinedLabel: @Composable RowScope.() -> Unit = { Text(text = "保存") }

val moreIcon = @Composable {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24))
}

val infoIconSmall = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_info_24)
    )
}

/**
 * Unlike the other close icons, no tint is given here.
 */
val closeIconPlain = @Composable {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24))
}

/**
 * Same layout as searchUserRow with the shorter label "search", written with named arguments.
 */
val searchRow = @Composable {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24),
            tint = colorResource(id = R.color.grey),
            modifier = Modifier.size(18.dp)
        )
        Text(
            text = "搜索",
            fontSize = 14.sp,
            color = colorResource(id = R.color.grey),
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

val closeIconGreyLast = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey)
    )
}
