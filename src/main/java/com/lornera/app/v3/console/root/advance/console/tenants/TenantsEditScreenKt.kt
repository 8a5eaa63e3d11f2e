/*
 * Builds the scrollable body of the tenant edit screen inside a state layout driven by the current
 * PageStateData. The list stacks a name field, a content item, the package item, a pinned
 * permission header and one row per top-level permission. Those rows come from the selected
 * package when it has permissions, otherwise from the role tree. The header's menu walks the same
 * source with collapseDeep, and offers toggleableDeep and package choice on the tree alone, only
 * while no package is set. A tap anywhere on the list clears focus, and both menu open flags are
 * remembered locally in the header.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.collapseDeep
import com.lornera.app.http.model.api.console.toggleableDeep
import com.lornera.app.v3.console.sys.base.account.role.RenderPermissionAndChild
import com.lornera.app.v3.helper.DefaultStateLayout
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

// Scaffold body of the tenants edit screen: the padded state layout with the lazy list of
// edit items, the sticky permission header with its options menu, and one row per permission.
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun tenantsEditScreenLambda26(
    pageState: MutableState<PageStateData>,
    manager: FocusManager,
    context: Context,
    controller: SoftwareKeyboardController?,
    infoState: State<UserBean.Content?>,
    dest: TenantsEditScreenDest,
    scope: CoroutineScope,
    model: TenantsEditViewModel,
    packageState: State<Tenant_package?>,
    tenantState: State<Tenant?>,
    treeState: State<RoleTree?>,
    requester: FocusRequester,
    itemState0: MutableState<String>,
    itemState1: MutableState<String?>,
    itemState2: MutableState<String?>,
    padding: PaddingValues,
) {
    // pageState.value is read here, so any change to the page state recomposes the layout, and the
    // list below is its content.
    DefaultStateLayout(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        pageStateData = pageState.value,
        onRetry = { }
    ) {
        // Tapping outside the inputs drops the focus
        val handler = remember(manager) {
            // remember keyed on manager keeps one handler across recompositions and makes a new
            // one only when a different FocusManager is passed in, so taps always clear focus on
            // the current manager.
            PointerInputEventHandler {
                detectTapGestures(onTap = { manager.clearFocus() })
            }
        }
        // pointerInput sits on the list itself, so a tap on any row's background reaches the tap
        // detector, and the 50dp bottom padding leaves space after the last permission row.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .pointerInput(Unit, handler),
            contentPadding = PaddingValues(bottom = 50.dp)
        ) {
            // Item order sets scroll order: name, content, package, then the pinned header and the
            // permission rows.
            item {
                TenantsEditNameItem(requester, controller, context, itemState0)
            }
            item {
                TenantsEditItemContent(dest, controller, manager, context, infoState, itemState1, scope, model)
            }
            // The package field adds its own item.
            TenantsEditPackageItem(manager, controller, context, packageState, tenantState, itemState2, model)
            // The header pins to the top once the items above it scroll away, and it stays over
            // the permission rows beneath it.
            stickyHeader {
                // The supporting text is chosen in order. A non-null dest.id with a non-empty
                // licenseExpireIn picks the first text. Failing that, a non-null package picks the
                // second, and otherwise the third is used. For example, dest.id null with a
                // package set gives the second text, even if licenseExpireIn is filled.
                ListItem(
                    headlineContent = {
                        TenantsEditTitle(context, packageState)
                    },
                    supportingContent = {
                        Text(
                            text = if (dest.id != null &&
                                !tenantState.value?.info?.licenseExpireIn.isNullOrEmpty()
                            ) {
                                "\u8c03\u6574\u6743\u9650\u4e0d\u5f71\u54cd\u539f\u5957\u9910\u6709\u6548\u671f"
                            } else if (packageState.value != null) {
                                "\u4fdd\u5b58\u6b64\u63a7\u5236\u53f0\u540e\uff0c\u624d\u53ef\u8c03\u6574\u6743\u9650\u5185\u5bb9"
                            } else {
                                "\u4ece\u60a8\u62e5\u6709\u7684\u6743\u9650\u4e2d\u5206\u914d"
                            },
                            color = colorResource(id = R.color.carbon_grey_500),
                            fontSize = 12.sp,
                        )
                    },
                    trailingContent = {
                        val menuState = remember { mutableStateOf(false) }
                        val subMenuState = remember { mutableStateOf(false) }
                        DropdownMenu(
                            expanded = menuState.value,
                            onDismissRequest = { menuState.value = false },
                            modifier = Modifier.widthIn(min = LocalWindowInfo.current.containerDpSize.width / 2),
                            shape = RoundedCornerShape(15.dp),
                            containerColor = colorResource(id = R.color.white),
                            border = BorderStroke(
                                1.dp,
                                colorResource(
                                    id = if (subMenuState.value) R.color.grey_v2 else R.color.orange
                                )
                            ),
                        ) {
                            // The menu is at least half the window container width, for example
                            // 200dp on a 400dp-wide window. Its border is grey_v2 while the
                            // submenu is open and orange otherwise. This item and the next pick
                            // permissions like the list does, package first and then tree, and do
                            // nothing when both are null.
                            DropdownMenuItem(
                                text = { Text("展开全部") },
                                onClick = {
                                    val permissions = packageState.value?.info?.permissions
                                        ?: treeState.value?.permissions
                                    permissions?.forEach {
                                        // collapseDeep(false) is called on each top-level
                                        // permission only, and any descent into children is left
                                        // to collapseDeep.
                                        it.collapseDeep(false)
                                    }
                                },
                                leadingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
                            )
                            DropdownMenuItem(
                                text = { Text("收起全部") },
                                onClick = {
                                    val permissions = packageState.value?.info?.permissions
                                        ?: treeState.value?.permissions
                                    permissions?.forEach {
                                        // Same walk as the item above, passing true.
                                        it.collapseDeep(true)
                                    }
                                },
                                leadingIcon = { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) },
                            )
                            // Bulk selection is only offered while no package is applied
                            if (packageState.value == null) {
                                // The bulk items change only the role tree's permissions, which
                                // are exactly the rows shown while packageState is null.
                                DropdownMenuItem(
                                    text = { Text("全选") },
                                    onClick = {
                                        treeState.value?.permissions?.forEach {
                                            // toggleableDeep(On) is applied to each root, and a
                                            // null tree or null permission list makes the click a
                                            // no-op.
                                            it.toggleableDeep(ToggleableState.On)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.Check, contentDescription = null) },
                                )
                                DropdownMenuItem(
                                    text = { Text("全不选") },
                                    onClick = {
                                        treeState.value?.permissions?.forEach {
                                            // Same walk as select-all, passing
                                            // ToggleableState.Off.
                                            it.toggleableDeep(ToggleableState.Off)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.Clear, contentDescription = null) },
                                )
                                // The Box anchors the submenu to this item, so the submenu's
                                // position and offset are taken from the item rather than from the
                                // whole menu.
                                Box {
                                    // The click only opens the submenu and leaves menuState
                                    // untouched, so the outer menu stays open behind it.
                                    DropdownMenuItem(
                                        text = { Text("选择套餐") },
                                        onClick = { subMenuState.value = true },
                                        leadingIcon = { Icon(Icons.Default.List, contentDescription = null) },
                                        trailingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) },
                                    )
                                    // The submenu is shifted 192dp down and always has an orange
                                    // border, while the outer menu's border stays grey_v2 for as
                                    // long as the submenu is open.
                                    DropdownMenu(
                                        expanded = subMenuState.value,
                                        onDismissRequest = { subMenuState.value = false },
                                        offset = DpOffset(0.dp, 192.dp),
                                        shape = RoundedCornerShape(10.dp),
                                        containerColor = colorResource(id = R.color.white),
                                        border = BorderStroke(1.dp, colorResource(id = R.color.orange)),
                                    ) {
                                        // dropdownMenuContent fills the submenu and receives the
                                        // model, the tree state and the submenu's own open flag.
                                        dropdownMenuContent(model, treeState, subMenuState)
                                    }
                                }
                            }
                        }
                        IconButton(onClick = { menuState.value = true }) {
                            // The button only sets menuState to true, and the menu is closed again
                            // through its onDismissRequest.
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                    },
                )
            }
            // The source is recomputed with the same precedence as the menu: package permissions,
            // then tree permissions, then an empty list. With no data, the header shows with no
            // rows under it.
            val permissions = packageState.value?.info?.permissions
                ?: treeState.value?.permissions
                ?: emptyList()
            // Each key joins id and localState?.curdState?.value, for example "7_null" for id 7
            // with no local state. When that value changes, the key changes and the row is
            // composed as a new item, dropping its remembered state. LazyColumn needs unique keys,
            // so no two top-level permissions may share both id and state value.
            items(
                permissions,
                key = { "${it.id}_${it.localState?.curdState?.value}" }
            ) { permission ->
                RenderPermissionAndChild(
                    Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                    permission
                )
            }
        }
    }
}
