/*
 * Shows a form that either creates a user from a searched account or edits an existing one, with
 * the mode chosen by whether model.userId is blank. In create mode a dropdown holds a search
 * field, and each edit cancels the running search and starts model.searchUser in the screen's
 * coroutine scope. The single result can be picked into model.pickUser, or an 11-character query
 * can be kept in model.pendingPhone instead. Both modes then share a role picker reached by
 * navigation, a reset-password switch bound to model.resetPassword, and a submit button whose
 * enabled state is derived from the model's fields.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun UserEditScreen(
    model: UserEditModel,
    onBack: () -> Unit,
) {
    // Searches are launched in this scope, so closing the menu does not cancel them; only a new
    // keystroke, the clear button or the screen leaving composition does.
    val scope = rememberCoroutineScope()
    // Outer focus manager, used by the two pick actions to drop focus after a choice; the menu
    // content reads its own instance further down.
    val focusManager = LocalFocusManager.current

    // A blank userId means create mode; the same test picks the sections below and the submit
    // button's label.
    val title = if (model.userId.isBlank()) "加用户" else "编辑用户"

    // Holds whether the account dropdown is open; the label below opens it, and a dismiss or
    // either pick action closes it.
    val showPickDropdown = remember { CommonShowState() }
    // Last measured pixel size of the form column, kept so the dropdown can be made as wide as the
    // form.
    var pickerSize by remember { mutableStateOf(IntSize.Zero) }

    CMain(
        centerTitle = title,
        leftBackShow = true,
        leftBackCallback = { CNav.navigateUp() },
        floatingActionButton = null,
        cBottomBar = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    // Updated after each layout pass; for example, a 1080 px wide column at
                    // density 3 gives the menu a width of 360.dp.
                    pickerSize = it.size
                }
        ) {
            // account search & select (only for new user)
            if (model.userId.isBlank()) {
                // Create mode only, and tapping this label is the only place that opens the
                // dropdown.
                Text(
                    text = "选择账号",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.clickable { showPickDropdown.show = true }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Remembered outside the menu content rather than inside it, but it is still
                // emptied whenever the search field loses focus.
                var searchText by remember { mutableStateOf("") }
                val keyboardController = LocalSoftwareKeyboardController.current
                DropdownMenu(
                    expanded = showPickDropdown.show,
                    onDismissRequest = { showPickDropdown.show = false },
                    modifier = Modifier.width(with(LocalDensity.current) { pickerSize.width.toDp() }),
                ) {
                    val dropdownFocusManager = LocalFocusManager.current
                    val focusRequester = remember { FocusRequester() }
                    // Per-search state: the last error message, the running search coroutine and
                    // the single matched account. searchError is only written when a search
                    // finishes.
                    var searchError by remember { mutableStateOf<String?>(null) }
                    var searchJob by remember { mutableStateOf<Job?>(null) }
                    var searchResult by remember { mutableStateOf<UserBean.Content?>(null) }

                    TextFieldCopy(
                        value = searchText,
                        onValueChange = { text ->
                            searchText = text
                            searchJob?.cancel()
                            searchJob = null
                            searchResult = null
                            if (searchText.isNotEmpty()) {
                                // Every change first cancels the previous job and clears the old
                                // result, so typing "ab" then "abc" stops the "ab" search before
                                // it can write. Only the latest non-empty query can fill
                                // searchResult, and an empty query starts nothing. Success stores
                                // the account with a null error; failure stores the message with a
                                // null result.
                                searchJob = scope.launch {
                                    val result = model.searchUser(text)
                                    searchResult = result.getOrNull()
                                    searchError = result.exceptionOrNull()?.message
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Losing focus, including through the keyboard's search action,
                                // hides the keyboard and empties the query. A result already shown
                                // stays, since searchResult is not cleared here.
                                if (!it.isFocused) {
                                    keyboardController?.hide()
                                    searchText = ""
                                }
                            },
                        placeholder = {
                            Text(text = "搜索")
                        },
                        trailingIcon = {
                            if (searchText.isNotEmpty()) {
                                // Clearing by hand resets the query, the job and the result
                                // together, matching the start of onValueChange.
                                IconButton(onClick = { searchText = ""; searchJob?.cancel(); searchJob = null; searchResult = null }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { dropdownFocusManager.clearFocus(true) }),
                        singleLine = true,
                        shape = CircleShape,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = R.color.carbon_grey_200),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    )

                    // Shows either the one matched account or, when there is none, a fixed-height
                    // box with the error, the phone option or the hint. Picking the account clears
                    // pendingPhone, just as the phone button clears pickUser.
                    searchResult?.let { content ->
                        DropdownMenuItem(
                            text = { Text(text = content.userString ?: "--") },
                            onClick = {
                                model.pickUser.value = content
                                model.pendingPhone.value = null
                                focusManager.clearFocus(true)
                                showPickDropdown.show = false
                            },
                            modifier = Modifier.padding(vertical = 10.dp),
                            leadingIcon = {
                                AsyncImage(
                                    content.userImage,
                                    Modifier
                                        .clip(CircleShape)
                                        .size(40.dp)
                                )
                            }
                        )
                        Spacer(modifier = Modifier.height(50.dp))
                    } ?: Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(100.dp)
                    ) {
                        // With a non-empty query and no result, shows the last error if there is
                        // one; an empty query falls through to the grey hint text.
                        searchText.takeIf { it.isNotEmpty() }?.let { text ->
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                searchError?.let {
                                    Text(text = it, color = colorResource(id = R.color.red))
                                }
                                // an 11-character input can be taken over as a phone number
                                if (text.length == 11) {
                                    // Only a query of exactly 11 characters offers this button. It
                                    // stores the raw text as pendingPhone, clears pickUser and
                                    // closes the menu.
                                    OutlinedButton(
                                        onClick = {
                                            model.pendingPhone.value = searchText
                                            model.pickUser.value = null
                                            focusManager.clearFocus(true)
                                            showPickDropdown.show = false
                                        }
                                    ) {
                                        Text(text = "使用此手机号")
                                    }
                                }
                            }
                        } ?: Text(
                            text = "输入账号、手机号搜索用户",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.grey_v4),
                        )
                    }

                    // Runs once when the menu content enters composition and puts the cursor in
                    // the search field, so typing can start at once.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Shows the picked account's userString, or "-" if it is null.
                if (model.pickUser.value != null) {
                    Text(text = "手机号：${model.pickUser.value?.userString ?: "-"}", style = MaterialTheme.typography.bodySmall)
                }
            } else {
                // Edit mode shows the id and model.phone read-only, with "-" for a blank phone;
                // nothing in this branch changes the model.
                Text(text = "用户ID：${model.userId}", style = MaterialTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "真实姓名不可编辑（以账号实名为准）",
                    style = MaterialTheme.typography.bodySmall,
                    color = colorResource(id = R.color.grey_v4)
                )
                Text(
                    text = "手机号：${model.phone.ifBlank { "-" }}",
                    style = MaterialTheme.typography.bodySmall,
                    color = colorResource(id = R.color.grey_v4)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Weight 1f lets this row take the column's leftover height, which pushes the password
            // switch and submit button to the bottom. Its selected look follows whether any role
            // id is chosen.
            ProductSpaceFilling(
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = 1,
                isSelected = model.selectedRoleIds.isNotEmpty(),
                text = "选择角色",
                secondaryText = "未选择角色"
            ) {
                // Passes the current selection as comma-joined ids: ids 3 and 7 give "=3,7", and
                // an empty selection gives "=-", so the query value is never empty.
                CNav.push(
                    Nav.Console,
                    SysConsoleCenter.routeProductRolePick + "?" + SysConsoleCenter.userRoleSelectedRoleIdsQueryKey + "=" + model.selectedRoleIds.joinToString(",").ifBlank { "-" }
                )
            }

            Text(text = "重置密码：${if (model.resetPassword) "是" else "否"}")
            // Writes straight to model.resetPassword; the label above reads the same field.
            Switch(
                checked = model.resetPassword,
                onCheckedChange = { model.resetPassword = it }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // In create mode this is enabled only with a non-blank userRealName and phone and a
            // picked account that has a userId, so a pending phone alone leaves it disabled. In
            // edit mode it is enabled only when model.real has no non-blank userRealName. Both
            // modes also need at least one selected role.
            PrimaryButton(
                modifier = Modifier
                    .deBouncedThrottleFirst {
                        // Clicks pass through deBouncedThrottleFirst before userEditSubmit runs,
                        // and the completion callback given here is empty.
                        userEditSubmit(model) {
                        }
                    },
                text = if (model.userId.isBlank()) "加用户" else "编辑用户",
                isEnabled = ((model.userRealName.isNotBlank()
                        && model.pickUser.value?.userId != null
                        && model.userId.isBlank()
                        && model.phone.isNotBlank())
                        || (model.userId.isNotBlank() && model.real?.userRealName.isNullOrBlank()))
                        && model.selectedRoleIds.isNotEmpty()
            )
        }
    }
}
