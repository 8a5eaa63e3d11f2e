/*
 * Adds one lazy-list item for choosing a tenant package. It is an extension on LazyListScope that
 * calls item, so it belongs in a lazy list's content builder rather than in a composable body.
 * Focus on the read-only field opens ShowPackagesSheet through sheetState, and the sheet's dismiss
 * callback closes it and clears focus. The chosen package arrives through tenantPackage, which
 * outranks the stored packageName for display. Above the field, a title with an info button for
 * existing tenants opens SimpleDialog. Below it, a summary shows either the chosen package's
 * level, price and days or the current tenant's license period.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

// 套餐选择项：输入框获得焦点时弹出套餐列表，下方显示所选套餐或当前租户的有效期
@OptIn(ExperimentalMaterial3Api::class)
internal fun LazyListScope.TenantsEditPackageItem(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    context: Context,
    tenantPackage: State<Tenant_package?>,
    currentTenant: State<Tenant?>,
    packageName: MutableState<String?>,
    model: TenantsEditViewModel,
) {
    // A single item with no key, so this entry holds its remembered states for as long as the item
    // stays composed.
    item {
        // Shared by the field and the arrow button, so both open the sheet through the same focus
        // change.
        val requester = remember { FocusRequester() }
        // Set true by the field's focus handler and false by the sheet's dismiss callback; it also
        // drives the arrow rotation.
        val sheetState = rememberCommonShowState()
        // The arrow turns to -180 degrees while the sheet is open and animates back to 0 when it
        // closes.
        val arrowRotation by animateFloatAsState(if (sheetState.show) -180f else 0f)
        val pendingSelection = remember { mutableStateOf<Any?>(null) }
        // The sheet is composed only while the show state is true, so closing it removes it from
        // composition.
        if (sheetState.show) {
            // The lambda is the sheet's way to close itself, and it is the only place in this item
            // that sets the show state back to false.
            ShowPackagesSheet({
                sheetState.show = false
                // Focus must be dropped when the sheet closes. Otherwise the field stays focused,
                // no new focus change fires, and tapping it again would not reopen the sheet.
                manager.clearFocus(true)
            })
        }
        Column(modifier = Modifier.padding(top = 10.dp)) {
            Box {
                // A separate show state for the explanation dialog; the info button fills its
                // title and content before setting show.
                val tipState = rememberCommonShowState()
                // Back press and outside taps are both allowed to dismiss the dialog.
                SimpleDialog(tipState, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true))
                val titleOffset = remember { mutableStateOf(Offset.Zero) }
                // The title's measured width positions the info button just past the text. Before
                // the first measurement it is 0, so the button sits at 10dp.
                var titleSize by remember { mutableStateOf(IntSize(0, 0)) }
                // supportingContent is an empty lambda, so the headline is the only visible text
                // in this row.
                ListItem(
                    headlineContent = {
                        Text(
                            text = buildAnnotatedString {
                                // The title text is always shown; only the asterisk after it
                                // depends on the package state.
                                append("套餐选择")
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                ) {
                                    // The red asterisk appears only once a package has been
                                    // chosen.
                                    if (tenantPackage.value != null) {
                                        append(" *")
                                    }
                                }
                            },
                            modifier = Modifier.onSizeChanged { titleSize = it }.padding(bottom = 5.dp),
                            fontSize = 16.sp,
                        )
                    },
                    supportingContent = {},
                )
                // The switching explanation only applies when editing an existing tenant, so new
                // tenants get no info button.
                if (currentTenant.value != null) {
                    // 说明按钮紧跟在标题文字右侧
                    IconButton(
                        onClick = {
                            tipState.title = "切换套餐说明"
                            tipState.content = "因套餐内容时有变动，故来回切换套餐不保证权限与原套餐一致，以保存时套餐内容为准。\n\n切换套餐时，过期时间会使用新套餐重置。"
                            tipState.show = true
                        },
                        modifier = Modifier.offset(x = titleSize.width.pxToDp() + 10.dp, y = 1.5.dp),
                    ) {
                        // Uses the outlined info icon with no content description.
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
            // Null falls back to "" because the TextField needs a non-null value. A package picked
            // in the sheet takes precedence over the stored name.
            val name = tenantPackage.value?.info?.name ?: packageName.value ?: ""
            // Unlike name, an empty packageName counts as nothing selected here. With packageName
            // "" the field shows its placeholder and no check icon.
            val selectedName = tenantPackage.value?.info?.name ?: packageName.value?.takeIf { it.isNotEmpty() }
            // Shows name, while the check icon and placeholder follow selectedName, so the two can
            // differ when packageName is "".
            TextField(
                value = name,
                onValueChange = {},
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .focusRequester(requester)
                    .onFocusChanged {
                        // Opening the sheet on focus rather than on click lets both a tap on the
                        // field and the arrow button's requestFocus open it through one path.
                        if (it.hasFocus) {
                            // hasFocus also covers focus on a child, so focus anywhere in the
                            // field opens the sheet.
                            sheetState.show = true
                        }
                        // The field is read-only, so any keyboard raised while it had focus is
                        // hidden as soon as it loses focus.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    },
                readOnly = true,
                placeholder = { Text("请选择套餐") },
                leadingIcon = if (selectedName != null) {
                    { Icon(Icons.Default.Check, contentDescription = null) }
                } else null,
                trailingIcon = {
                    IconButton(onClick = { requester.requestFocus() }) {
                        // Rotated by the animated angle, so it points up while the sheet is open.
                        Icon(
                            Icons.Default.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.rotate(arrowRotation)
                        )
                    }
                },
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(R.color.grey_v2)),
            )
            // Only a package picked through tenantPackage gives a level and price summary; a
            // stored packageName alone never does.
            val packageInfo = tenantPackage.value?.info
            // 优先显示所选套餐信息，否则显示当前租户的有效期
            val summary: AnnotatedString? = if (packageInfo != null) {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(R.color.grey_v4))) {
                        append("等级 ")
                    }
                    // The ideographic space U+3000 separates the level part from the price part.
                    append(packageInfo.levelString() + "套餐\u3000")
                    withStyle(SpanStyle(color = colorResource(R.color.grey_v4))) {
                        append("价格 ")
                    }
                    // For example, price 99 and days 365 render as "99元/365天".
                    append("${packageInfo.price}元/${packageInfo.days}天")
                }
            } else if (!currentTenant.value?.info?.licenseModifyOn.isNullOrEmpty()
                || !currentTenant.value?.info?.licenseCreatedOn.isNullOrEmpty()
                || !currentTenant.value?.info?.licenseExpireIn.isNullOrEmpty()
            ) {
                // Reached when at least one of the three license fields is non-empty. With only
                // licenseCreatedOn set to X, this prints "有效期 X~--".
                buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(R.color.grey_v4))) {
                        append("有效期 ")
                    }
                    // The fallback applies only to null. An empty licenseModifyOn is printed as
                    // blank rather than falling through to licenseCreatedOn.
                    append(
                        currentTenant.value?.info?.licenseModifyOn
                            ?: currentTenant.value?.info?.licenseCreatedOn
                            ?: "--"
                    )
                    withStyle(SpanStyle(color = colorResource(R.color.grey_v4))) {
                        append("~")
                    }
                    // Only null becomes "--"; an empty licenseExpireIn is printed as nothing after
                    // the tilde.
                    append(currentTenant.value?.info?.licenseExpireIn ?: "--")
                }
            } else {
                // With neither a package nor any license date, no summary text is rendered.
                null
            }
            // The summary uses the same 20dp side inset as the field so the two line up, and it is
            // drawn in orange in the theme's bodyMedium style.
            summary?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(R.color.orange),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
