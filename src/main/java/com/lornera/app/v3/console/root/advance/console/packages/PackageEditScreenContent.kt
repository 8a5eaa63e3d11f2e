/*
 * Lays out the package edit page inside DefaultStateLayout, which is driven by pageState.value and
 * whose retry callback reloads the page through packageEditScreenRefreshData. The content is a
 * single LazyColumn holding form items bound to the five field states and a pinned header. The
 * header's overflow menu expands, collapses, checks or clears the whole permission tree, or opens
 * the one-click operation submenu. After the header come one item per top-level permission and a
 * bottom spacer. The composable owns none of the data: every holder comes from the caller. The
 * header actions, the submenu and the rows all work on the same RoleTree object that roleTreeState
 * holds, so a change made through one shows in the others.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.collapseDeep
import com.lornera.app.http.model.api.console.toggleableDeep
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.console.sys.base.account.role.RenderPermissionAndChild
import com.lornera.app.v3.helper.DefaultStateLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Page body: the edit fields, a sticky header with the permission menus, and the permission list.
@Composable
internal fun PackageEditScreenContent(
    scope: CoroutineScope,
    editModel: PackageEditModel,
    showState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    packagesViewModel: PackagesViewModel,
    dest: PackageEditScreenDest,
    pageState: MutableState<PageStateData>,
    firstFieldState: MutableState<String>,
    secondFieldState: MutableState<String>,
    thirdFieldState: MutableState<String>,
    fourthFieldState: MutableState<String>,
    fifthFieldState: MutableState<String>,
    focusManager: FocusManager,
    context: Context,
    keyboardController: SoftwareKeyboardController?,
    roleTreeState: State<RoleTree?>,
    focusRequester: FocusRequester,
    paddingValues: PaddingValues
) {
    // On retry, every field state and the page state are passed back in, so a reload can refill
    // the form and update the page status from one place.
    DefaultStateLayout(
        Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        pageState.value,
        { _ ->
            scope.launch {
                // The callback ignores its argument, so every retry reloads the same way. The
                // reload runs in scope rather than in the callback, so it may suspend. It is
                // handed the same holders the form items read, so refilled values appear in the
                // fields without further wiring.
                packageEditScreenRefreshData(
                    editModel,
                    showState,
                    lifecycleOwner,
                    packagesViewModel,
                    dest,
                    firstFieldState,
                    secondFieldState,
                    thirdFieldState,
                    fourthFieldState,
                    fifthFieldState,
                    pageState
                )
            }
        }
    ) {
        // pointerInput keyed on Unit installs the tap detector once and keeps it for the column's
        // lifetime.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.white)
                )
                .pointerInput(Unit) {
                    // Tapping outside the inputs drops the focus.
                    detectTapGestures { focusManager.clearFocus() }
                }
        ) {
            // Every form field except the note is wrapped in item here; the note uses the
            // LazyListScope extension, which adds its item itself.
            item {
                // The name field takes firstFieldState and the shared focusRequester.
                PackageEditNameItem(focusRequester, keyboardController, context, firstFieldState)
            }
            item {
                // This packageEditItem overload takes the focus manager and the item scope itself,
                // so it is a different function from the extension used for the note field further
                // down.
                packageEditItem(context, keyboardController, focusManager, secondFieldState, this)
            }
            item {
                // This item receives the second and fourth field states as well as its own, so it
                // reads or writes more than the third field.
                PackageEditItem(
                    context,
                    focusRequester,
                    keyboardController,
                    secondFieldState,
                    thirdFieldState,
                    fourthFieldState
                )
            }
            // The note field adds its own item.
            packageEditItem(focusRequester, keyboardController, context, fifthFieldState)
            // The header stays pinned while the permission rows scroll under it. It comes after
            // the four field items, so those fields scroll away and only the permission section
            // keeps the header visible.
            stickyHeader {
                // triggerExpanded and optionExpanded are remembered inside trailingContent, so
                // both start false and live as long as this header stays composed. The outer menu
                // is at least half the window's width, for example 180dp on a 360dp-wide window.
                // None of the four tree actions sets triggerExpanded to false, so the outer menu
                // stays open after each tap until it is dismissed.
                ListItem(
                    headlineContent = {
                        Text(
                            modifier = Modifier.padding(bottom = 5.dp),
                            text = buildAnnotatedString {
                                // The red " *" that follows marks this section as required, in the
                                // same style as the other labels.
                                append("套餐权限分配")
                                // Only the text appended inside withStyle gets the red colour and
                                // the font from getFontJinBuTi; the label before it keeps the
                                // default style.
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    ),
                                ) {
                                    // The leading space sits inside the styled span, so it takes
                                    // the red style too but draws nothing.
                                    append(" *")
                                }
                            },
                            fontSize = 16.sp
                        )
                    },
                    trailingContent = {
                        val triggerExpanded = remember { mutableStateOf(false) }
                        val optionExpanded = remember { mutableStateOf(false) }
                        DropdownMenu(
                            expanded = triggerExpanded.value,
                            onDismissRequest = {
                                triggerExpanded.value = false
                            },
                            modifier = Modifier
                                .widthIn(min = LocalWindowInfo.current.containerDpSize.width / 2),
                            shape = RoundedCornerShape(15.dp),
                            containerColor = colorResource(id = R.color.white),
                            border = BorderStroke(1.dp, colorResource(
                                id = if (optionExpanded.value) {
                                    // The outer menu's border turns grey while the option menu is
                                    // open and is orange otherwise, so the menu in front carries
                                    // the accent.
                                    R.color.grey_v2
                                } else {
                                    R.color.orange
                                }
                            )),
                            content = {
                                DropdownMenuItem(
                                    text = { Text("全部展开") },
                                    onClick = {
                                        roleTreeState.value?.permissions?.forEach {
                                            // The collapse and toggle actions act on every
                                            // top-level permission and do nothing while the tree
                                            // is null. Each item applies one fixed value, so
                                            // tapping it twice gives the same result.
                                            it.collapseDeep(false)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) }
                                )
                                DropdownMenuItem(
                                    text = { Text("全部折叠") },
                                    onClick = {
                                        roleTreeState.value?.permissions?.forEach {
                                            // Same loop as the item above, passing true instead of
                                            // false.
                                            it.collapseDeep(true)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) }
                                )
                                DropdownMenuItem(
                                    text = { Text("全部选中") },
                                    onClick = {
                                        roleTreeState.value?.permissions?.forEach {
                                            // Sets every top-level permission to On through
                                            // toggleableDeep.
                                            it.toggleableDeep(ToggleableState.On)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.Check, contentDescription = null) }
                                )
                                DropdownMenuItem(
                                    text = { Text("全部取消") },
                                    onClick = {
                                        roleTreeState.value?.permissions?.forEach {
                                            // Sets every top-level permission to Off. This is the
                                            // opposite of the item above.
                                            it.toggleableDeep(ToggleableState.Off)
                                        }
                                    },
                                    leadingIcon = { Icon(Icons.Default.Clear, contentDescription = null) }
                                )

                                Box {
                                    // The remember-wrapped lambdas here keep one instance across
                                    // recompositions. They capture only the remembered state
                                    // holders, so they never go stale.
                                    DropdownMenuItem(
                                        text = { Text("一键配置操作权限") },
                                        onClick = remember {
                                            {
                                                // This opens the option menu without closing the
                                                // outer menu, so both stay open until each one's own
                                                // dismiss resets its flag.
                                                optionExpanded.value = true
                                            }
                                        },
                                        leadingIcon = { Icon(Icons.Default.List, contentDescription = null) },
                                        trailingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) }
                                    )
                                    // This nested menu sits inside the Box so it anchors to the
                                    // item above rather than to the outer menu, and the offset
                                    // moves it 192dp down from that anchor.
                                    DropdownMenu(
                                        expanded = optionExpanded.value,
                                        onDismissRequest = remember {
                                            {
                                                // Dismissing the submenu clears only optionExpanded,
                                                // so the outer menu stays open and its border
                                                // returns to orange. OneClickPermissionMenu clears
                                                // this same flag on cancel and confirm, since it
                                                // receives optionExpanded as its showDropdownMenu.
                                                optionExpanded.value = false
                                            }
                                        },
                                        offset = DpOffset(
                                            0.dp,
                                            192.dp
                                        ),
                                        shape = RoundedCornerShape(10.dp),
                                        containerColor = colorResource(id = R.color.white),
                                        border = BorderStroke(1.dp, colorResource(id = R.color.orange)),
                                        content = {
                                            OneClickPermissionMenu(
                                                editModel,
                                                roleTreeState,
                                                optionExpanded
                                            )
                                        }
                                    )
                                }
                            }
                        )
                        IconButton(
                            onClick = remember {
                                {
                                    // The icon only opens the menu. Each menu's onDismissRequest
                                    // resets its own flag, so closing is handled by the menus.
                                    triggerExpanded.value = true
                                }
                            },
                            content = {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                        )
                    }
                )
            }
            // A null tree, meaning not loaded yet, shows no rows rather than failing. Rows are
            // keyed by id, so ids must be unique within this list, because LazyColumn throws on
            // duplicate keys. Stable keys keep each row's state with its permission when the list
            // changes.
            val permissions = roleTreeState.value?.permissions ?: emptyList()
            // Only top-level permissions are lazy items here; whatever RenderPermissionAndChild
            // draws for one permission stays inside that permission's single item.
            items(
                permissions,
                key = { it.id }
            ) { permission ->
                RenderPermissionAndChild(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    permission
                )
            }
            // The footer stays after the last permission row, and it still shows when the list is
            // empty.
            item {
                // Ends the list with 50dp of blank space below the last row.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
