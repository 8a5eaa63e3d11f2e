/*
 * Looks up permissions in a role tree by id, flattens nested permission lists, pushes collapse and
 * check state down a permission subtree, and draws a status glyph. Lookup turns the tree into JSON
 * and queries that text, so it finds matches at any depth.
 */
package com.alrezo.tornado.model.api.console

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jayway.jsonpath.JsonPath
import com.alrezo.tornado.compose.console.nav2Feature
import com.alrezo.tornado.moshi.fromJson
import com.alrezo.tornado.moshi.toJson
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import org.json.JSONArray

val allPackageLevel=listOf("全部","一级","二级","三级","四级","五级","六级","七级","八级","九级","十级","高级")

/**
 * Shows the tip as a toast when the receiver is null or no permission has this id; otherwise it
 * navigates with the first match.
 */
fun RoleTree?.nav2Feature(context: Context, id: String, tip: String = "您暂无权限查看") {
    this?.findPermission(id)?.let { context.nav2Feature(it) } ?: ToastUtil.showToast(tip)
}

fun RoleTree.findPermission(id: String): Permission? {
    return this.findPermissions(id)?.firstOrNull()
}

fun RoleTree.findPermissions(id: String): List<Permission>? {
    // The filter matches every object at any depth whose id equals id, so duplicate ids give
    // several results.
    val json = toJson()
    return JsonPath.read<JSONArray>(json, "$..[?(@.id=='$id')]").toString()
        .fromJson<List<Permission>>()
}

fun List<Permission>?.flatPermissions(): List<Permission>? {
    // Keeps only the nodes exactly three levels below each list item and drops the levels between:
    // for A > B > C > D the result is [D]. A null list gives null.
    return this?.flatMap {
        it.permissions?.flatMap {
            it.permissions?.flatMap {
                it.permissions.orEmpty()
            }.orEmpty()
        }.orEmpty()
    }
}

fun List<Permission>.flatPermissionsWithParent(): List<Permission> {
    // Lists each item and then its descendants down to three levels, depth first: A > B > C > D
    // gives [A, B, C, D], and anything deeper is left out.
    return this.flatMap {
        listOf(it) + (it.permissions?.flatMap {
            listOf(it) + (it.permissions?.flatMap {
                listOf(it) + it.permissions.orEmpty()
            }.orEmpty())
        }.orEmpty())
    }
}

fun Permission.collapseDeep(collapsed: Boolean) {
    // A node with no local state is skipped, but its children are still visited.
    this.localState?.collapseState?.value = collapsed
    this.permissions?.forEach {
        it.collapseDeep(collapsed)
    }
}

fun Permission.toggleableDeep(state: ToggleableState) {
    this.localState?.toggleableState?.value = state
    this.permissions?.forEach {
        it.toggleableDeep(state)
    }
}

@Composable
fun BuildTaskValidIcon(
    valid: ValidModel,
    modifier: Modifier = Modifier
        .width(24.dp)
        .aspectRatio(1f),
    fontSize: TextUnit = 24.sp
) {
    Text(
        text = when (valid.id) {
            1 -> "\uE821"
            2 -> "\uE81A"
            3 -> "\uE81E"
            4 -> "\uE820"
            5 -> "\uE819"
            6 -> "\uE8AF"
            else -> ""
        },
        modifier = modifier,
        color = (valid.any as? Int)?.let { colorResource(it) } ?: Color.Unspecified,
        fontSize = fontSize,
        fontFamily = FontFamily(LocalContext.current.getFontIconfont()),
        textAlign = TextAlign.Center
    )
}
