package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.toggleableDeep
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * linkedMapOf keeps insertion order, so the chips always come out as 读取, 新增, 修改, 删除, whatever
 * order the letters have in the permission's curd string.
 */
private val curdNames = linkedMapOf('r' to "读取", 'c' to "新增", 'u' to "修改", 'd' to "删除")

/**
 * One row of a permission tree and, while it is expanded, the rows of its children indented one
 * step deeper. The check box pushes its state to the whole subtree (parents follow through the
 * collectors set up by inflateState); a checked permission offers the c/r/u/d operations it
 * allows as chips that toggle its chosen operations. A permission without localState (tree not
 * inflated) shows unchecked.
 */
@Composable
fun RenderPermissionAndChild(
    modifier: Modifier = Modifier,
    permission: Permission,
    deep: Int = 1,
) {
    val state = permission.localState
    // Without localState these fallbacks are new flows made on every recomposition and nothing
    // writes to them. The row stays unchecked, collapsed and without chosen operations, and the
    // state?. writes below are skipped.
    val toggleable = (state?.toggleableState ?: MutableStateFlow(ToggleableState.Off)).collectAsState()
    val collapse = (state?.collapseState ?: MutableStateFlow(true)).collectAsState()
    val curd = (state?.curdState ?: MutableStateFlow("")).collectAsState()
    val children = permission.permissions.orEmpty()
    Column(modifier = modifier) {
        // Only rows with children react to taps. clickable comes before padding, so the indent is
        // part of the tap area. The indent is 16dp per level below the root: deep 1 gives 0dp,
        // deep 3 gives 32dp.
        Row(
            modifier = Modifier
                .clickable(enabled = children.isNotEmpty()) { state?.collapseState?.value = !collapse.value }
                .padding(start = (16 * (deep - 1)).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Off and Indeterminate both turn the whole subtree On. Only a fully checked row
            // clears it.
            TriStateCheckbox(state = toggleable.value, onClick = {
                permission.toggleableDeep(if (toggleable.value == ToggleableState.On) ToggleableState.Off else ToggleableState.On)
            })
            Text(text = permission.name ?: permission.id, modifier = Modifier.weight(1f))
            if (children.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                    contentDescription = null,
                    modifier = Modifier.rotate(if (collapse.value) 0f else -180f),
                )
            }
        }
        val allowed = permission.curd.orEmpty()
        // Chips show for On and Indeterminate rows, and only when the permission declares at least
        // one operation letter.
        if (toggleable.value != ToggleableState.Off && allowed.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(start = (16 * (deep - 1) + 48).dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Adding appends, so the string follows tap order: "r" and then a tap on 删除 gives
                // "rd". Removing uses replace, which drops every copy of that letter.
                curdNames.filterKeys { allowed.contains(it) }.forEach { (c, name) ->
                    FilterChip(
                        selected = curd.value.contains(c),
                        onClick = {
                            state?.curdState?.value = if (curd.value.contains(c)) curd.value.replace(c.toString(), "")
                            else curd.value + c
                        },
                        label = { Text(name) },
                    )
                }
            }
        }
        // Children are composed only while expanded. The default is collapsed, so a fresh tree
        // shows only the roots.
        if (!collapse.value) {
            children.forEach { RenderPermissionAndChild(Modifier, it, deep + 1) }
        }
    }
}
