package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top bar actions of the package edit screen: delete (saved packages only, after a confirmation)
 * and save. Both report through one result dialog whose confirm goes back to the list.
 */
@Composable
internal fun RowScope.packageEditScreenLambda24Actions(
    owner: OnBackPressedDispatcherOwner?,
    manager: FocusManager,
    inputState: State<RoleTree?>,
    scope: CoroutineScope,
    showState: LoadingState,
    model: PackageEditModel,
    modelForEdit: State<Tenant_package?>,
    model2: PackagesViewModel,
    pageState: MutableState<PageStateData>,
    nameState: MutableState<String>,
    levelState: MutableState<String>,
    priceState: MutableState<String>,
    daysState: MutableState<String>,
    noteState: MutableState<String>,
) {
    // One result dialog serves both delete and save, so it is created outside the delete branch
    // and exists for a new package too.
    val actionState = rememberCommonShowState()
    SimpleDialog(state = actionState, dispatcherOwner = owner)
    val tenantPackage = modelForEdit.value
    // Delete is offered only for a package being edited and only once the page shows content. A
    // new package has nothing to delete.
    if (tenantPackage != null && pageState.value.status == PageState.CONTENT) {
        val deleteConfirmState = rememberCommonShowState()
        SimpleDialog(
            state = deleteConfirmState,
            confirmButton = {
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    OutlinedButton(onClick = {
                        scope.launch {
                            // The delete runs in the passed scope, so it is cancelled if that
                            // scope is cancelled. Both dialog states go along so the outcome can
                            // be shown in the shared result dialog.
                            deletePackage(showState, model2, tenantPackage, deleteConfirmState, actionState)
                        }
                    }) {
                        Text(text = "确认删除", color = colorResource(id = R.color.red))
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteConfirmState.show = false }) {
                    Text(text = "取消", color = colorResource(id = R.color.black_v1))
                }
            }
        )
        // The red ripple marks the icon as destructive, matching the confirm button's ripple.
        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
            IconButton(
                onClick = {
                    deleteConfirmState.title = "请确认"
                    deleteConfirmState.content = "确定删除吗？"
                    deleteConfirmState.show = true
                },
                modifier = Modifier.padding(end = 10.dp)
            ) {
                Icon(Icons.Outlined.Delete, contentDescription = null, tint = colorResource(id = R.color.red))
            }
        }
    }
    // Save is offered only once the page shows content.
    if (pageState.value.status == PageState.CONTENT) {
        // Focus is forced off first so the keyboard closes. The checks then run in order, and only
        // the first failing one is toasted.
        OutlinedButton(
            onClick = {
                manager.clearFocus(true)
                if (nameState.value.isEmpty()) {
                    ToastUtil.showToast("名称不能为空")
                    return@OutlinedButton
                }
                if (levelState.value.isEmpty()) {
                    ToastUtil.showToast("等级不能为空")
                    return@OutlinedButton
                }
                // The first level's price is fixed at 0, so its field needs no input.
                if (levelState.value != allPackageLevel[1] && priceState.value.toIntOrNull() == null) {
                    // toIntOrNull treats "", "9.9" and anything past Int.MAX_VALUE alike, so each
                    // of them gives this message.
                    ToastUtil.showToast("价格不能为空")
                    return@OutlinedButton
                }
                if (daysState.value.toIntOrNull() == null) {
                    // The same integer rule applies here: "30" passes, while "30.5" or "" does
                    // not.
                    ToastUtil.showToast("有效时长不能为空")
                    return@OutlinedButton
                }
                // Only fully checked nodes are sent, with their chosen operations.
                val permissions = flatPermissions(inputState.value?.permissions).orEmpty()
                    .filter { it.localState?.toggleableState?.value == ToggleableState.On }
                    .map { Permission(it.id, it.localState?.curdState?.value) }
                if (permissions.isEmpty()) {
                    // This shows when no node is fully On; partly checked (Indeterminate) parents
                    // are not counted.
                    ToastUtil.showToast("至少分配一个权限")
                    return@OutlinedButton
                }
                scope.launch {
                    savePackage(
                        showState, model, permissions, modelForEdit, nameState, levelState,
                        priceState, daysState, noteState, model2, actionState
                    )
                }
            },
            modifier = Modifier.padding(end = 10.dp)
        ) {
            // One line keeps the label from wrapping in the narrow top-bar slot.
            Text(text = "保存", maxLines = 1)
        }
    }
}

/** The required package name field; the keyboard hides when it loses focus. */
@Composable
internal fun LazyItemScope.PackageEditNameItem(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    name: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ListItem(headlineContent = {
            Text(
                text = buildAnnotatedString {
                    // The red " *" in its own font marks the name as required, matching the
                    // empty-name check on save.
                    append("套餐名称")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.red),
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    ) {
                        append(" *")
                    }
                },
                fontSize = 16.sp
            )
        })
        // Bottom padding sits outside the width fill and horizontal padding inside it, so the
        // field spans the row less 20dp on each side, with 10dp below.
        TextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Losing focus in any way hides the keyboard, including the forced clear when
                    // Save is tapped.
                    if (!it.isFocused) {
                        keyboardController?.hide()
                    }
                },
            placeholder = { Text(text = "请输入名称") },
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
            )
        )
    }
}
