/*
 * Helpers for a permission tree: they look up permissions by id in a RoleTree, open the match or
 * show a toast, flatten nested Permission lists, and push collapse or checkbox state down a
 * subtree. There is also a composable that draws a validity icon as an icon-font glyph. The id
 * lookup turns the tree into JSON, runs a JSON path query, and parses the hits back into new
 * Permission objects.
 */
package com.lornera.app.http.model.api.console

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
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.console.nav2Feature
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import org.json.JSONArray

/**
 * If the receiver is null or no permission has this id, tip is shown as a toast instead.
 */
fun RoleTree?.nav2Feature(context: Context, id: String, tip: String = "您暂无权限查看") {
    this?.findPermission(id)?.let { context.nav2Feature(it) } ?: ToastUtil.showToast(tip)
}

/**
 * Null is returned when the search gives null or an empty list.
 */
fun RoleTree.findPermission(id: String): Permission? = findPermissions(id)?.firstOrNull()

fun RoleTree.findPermissions(id: String): List<Permission>? {
    val json = this.toJson<RoleTree>()
    // Deep scan matching an object at any depth whose id equals the argument, e.g. id "12" gives
    // $..[?(@.id=='12')].
    val jsonPath = "$..[?(@.id=='$id')]"
    val jsonArray: JSONArray = JsonPath.read(json, jsonPath)
    // Each match, whatever kind of node it was in the tree, is parsed as a Permission, so
    // localState and parentPerm come back null.
    return jsonArray.toString().fromJson<List<Permission>>()
}

/**
 * Ids outside 1 to 6 render empty text.
 */
@Composable
fun BuildTaskValidIcon(
    valid: ValidModel,
    modifier: Modifier = Modifier
        .width(24.dp)
        .aspectRatio(1f),
    fontSize: TextUnit = 24.sp
) {
    val context = LocalContext.current
    // valid.any is used as a color resource id only when it is an Int; any other value leaves the
    // color unspecified.
    Text(
        // iconfont 字形，按状态 id 选取
        text = when (valid.id) {
            1 -> "\ue821"
            2 -> "\ue81a"
            3 -> "\ue81e"
            4 -> "\ue820"
            5 -> "\ue819"
            6 -> "\ue8af"
            else -> ""
        },
        modifier = modifier,
        color = (valid.any as? Int)?.let { colorResource(it) } ?: Color.Unspecified,
        fontSize = fontSize,
        fontFamily = FontFamily(getFontIconfont(context)),
        textAlign = TextAlign.Center
    )
}

/**
 * Only nodes exactly three levels below each element are kept, and the elements and the two levels
 * between are dropped, e.g. A→B→C→D gives [D]. A null child list counts as empty, and a null
 * receiver gives null.
 */
fun List<Permission>?.flatPermissions(): List<Permission>? {
    return this?.let {
        it.fold(initial = mutableListOf()) { acc, permission ->
            acc.addAll(permission.permissions.orEmpty().fold(initial = mutableListOf()) { acc2, permission2 ->
                acc2.addAll(permission2.permissions.orEmpty().fold(initial = mutableListOf()) { acc3, permission3 ->
                    acc3.addAll(permission3.permissions.orEmpty())
                    acc3
                })
                acc2
            })
            acc
        }
    }
}


/**按层级展开权限树（至多四层），父节点排在其子节点之前*/
fun List<Permission>.flatPermissionsWithParent(): List<Permission> {
    // Nodes below the fourth level are left out and siblings keep their order, e.g. A{B{C}, E}
    // gives [A, B, C, E].
    return this.fold(initial = mutableListOf()) { acc, permission ->
        acc.addAll(
            listOf(permission) +
                    (permission.permissions?.fold(initial = mutableListOf()) { acc2, permission2 ->
                        acc2.addAll(
                            listOf(permission2) +
                                    (permission2.permissions?.fold(initial = mutableListOf()) { acc3, permission3 ->
                                        acc3.addAll(
                                            listOf(permission3) + permission3.permissions.orEmpty()
                                        );acc3
                                    } ?: listOf())
                        );acc2
                    } ?: listOf())
        );acc
    }
}

/**
 * The recursion has no depth limit; a node with null localState or null collapseState is skipped,
 * but its children are still visited.
 */
fun Permission.collapseDeep(collapse: Boolean) {
    this.localState?.collapseState?.value = collapse
    this.permissions?.forEach { it.collapseDeep(collapse) }
}

/**
 * Same walk as collapseDeep: the node and every descendant get the same state, and parents are
 * never updated.
 */
fun Permission.toggleableDeep(state: ToggleableState) {
    this.localState?.toggleableState?.value = state
    this.permissions?.forEach { it.toggleableDeep(state) }
}

/**
 * Fixed list of twelve labels kept in the order written.
 */
val allPackageLevel = listOf("全部", "一级", "二级", "三级", "四级", "五级", "六级", "七级", "八级", "九级", "十级", "高级")
