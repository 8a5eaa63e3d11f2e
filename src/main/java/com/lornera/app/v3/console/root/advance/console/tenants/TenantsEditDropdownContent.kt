/*
 * Renders the user search box inside the tenants edit dropdown and, under it, either the one
 * matching user or a status text. Every edit and the clear button go through onQueryChanged. It
 * stores the text, cancels the previous search job and clears the shown user. For non-empty text
 * it then launches lookupUser on the caller's scope, handing it the result and error states. The
 * composable reads those states back to choose between the user row, the red error text and the
 * grey hint. The query state belongs to the caller, while the job, result and error states are
 * remembered here and last only as long as this content stays composed. Picking the row writes
 * model.pickUser, clears focus through the passed manager and closes the dropdown through the
 * shared show state.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.model.bean.UserBean
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.TimesCircle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Dropdown content shown under the user search field of the tenants edit screen,
// plus the small state readers and callbacks that it uses.

@Composable
internal fun ColumnScope.TenantsEditDropdownContent(
    controller: SoftwareKeyboardController?,
    scope: CoroutineScope,
    model: TenantsEditViewModel,
    state: MutableState<String>,
    manager: FocusManager,
    state1: CommonShowState,
) {
    // This manager only serves the keyboard's search action; picking a user clears focus through
    // the passed-in manager.
    val focusManager6 = LocalFocusManager.current
    // Attached to the search field and used by the LaunchedEffect below to put focus there when
    // the dropdown content first appears.
    val requester = remember { FocusRequester() }
    // Error text for the current search, where null shows nothing. This file never writes it
    // itself; it is only handed to lookupUser and read for display.
    val state3 = remember { mutableStateOf<String?>(null) }
    // Holds the Job of the latest launched search, so the next edit can cancel it before starting
    // another.
    val state4 = remember { mutableStateOf<Job?>(null) }
    // The single user found for the current query. It is null before any result and again after
    // every edit, and null selects the hint or error box below.
    val state5 = remember { mutableStateOf<UserBean.Content?>(null) }
    // Read through the helper during composition, which still subscribes this composable, so each
    // setQuery write recomposes the field with the new text.
    val query = readQuery(state)
    TextFieldCopy(
        value = query,
        onValueChange = { onQueryChanged(scope, state, state4, state5, model, state3, it) },
        placeholder = { Text(text = "输入用户名") },
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(requester)
            .onFocusChanged {
                // Losing focus hides the keyboard and resets the query to an empty string.
                if (!it.isFocused) {
                    // Hiding goes through a nullable controller, so a null controller only skips
                    // the keyboard step.
                    controller?.hide()
                    // This writes the state directly instead of going through onQueryChanged. A
                    // running search job and an already shown user are therefore not touched here.
                    setQuery(state, "")
                }
            },
        shape = CircleShape,
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_200),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(horizontal = 16.0.dp, vertical = 4.0.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { focusManager6.clearFocus(true) },
        ),
        trailingIcon = {
            if (readQuery(state).isNotEmpty()) {
                // The clear button routes "" through onQueryChanged rather than setQuery, so the
                // running job is cancelled and the shown user is cleared as well. The empty text
                // then starts no new search.
                IconButton(onClick = { onQueryChanged(scope, state, state4, state5, model, state3, "") }) {
                    Icon(imageVector = FontAwesomeIcons.Solid.TimesCircle, contentDescription = null)
                }
            }
        },
    )
    // At most one user is shown. Without one, the box shows the error text for a non-empty query
    // or the hint for an empty one.
    val content = readContent(state5)
    // A non-null result wins over any error text; the box with the hint or error is composed only
    // when no user is held.
    if (content != null) {
        // Clicking stores the user in the view model before clearing focus and hiding the
        // dropdown, so the pick is saved before the field loses focus.
        DropdownMenuItem(
            text = {
                Text(
                    text = content.userName ?: "--",
                )
            },
            onClick = {
                model.pickUser.value = content
                manager.clearFocus(true)
                state1.show = false
            },
            modifier = Modifier.padding(vertical = 10.dp),
            leadingIcon = {
                AsyncImage(
                    model = content.userImage,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(40.dp),
                )
            },
        )
        // Leaves 50dp of blank space under the user row inside the dropdown column.
        Spacer(modifier = Modifier.height(50.dp))
    } else {
        // The fixed 100dp height keeps the dropdown the same size whether it shows the hint, the
        // error or nothing.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(100.dp)
        ) {
            // Read again inside the box so this branch follows the current query even when the
            // outer value was read earlier in the same pass.
            val query2 = readQuery(state)
            // With a non-empty query and no error text, the column is empty and the box is a blank
            // 100 dp area.
            if (query2.isNotEmpty()) {
                // The column is centred in the box, and spacedBy leaves 10dp between children if
                // more are added.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Null here means no error, so the column stays empty.
                    val errorText = readErrorText(state3)
                    if (errorText != null) {
                        Text(
                            text = errorText,
                            color = colorResource(id = com.alrezo.tornado.R.color.red),
                        )
                    }
                }
            } else {
                // Shown only while the query is empty, which covers both the first opening and the
                // moment after the clear button or a lost focus resets the text.
                Text(
                    text = "输入账号、手机号搜索用户",
                    color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
    // Keyed on Unit, this runs once when the content enters composition, not on each
    // recomposition, and moves focus to the search field.
    LaunchedEffect(Unit) {
        // Runs in the effect's coroutine, after the first composition has attached the requester
        // to the field.
        requestFocusOnce(requester)
    }
}

/**
 * Plain getter. Snapshot reads are tracked however they are reached, so calling it during
 * composition subscribes the caller.
 */
private fun readErrorText(state: MutableState<String?>): String? {
    return state.value
}

/**
 * Used only by onQueryChanged to find the job to cancel.
 */
private fun readJob(state: MutableState<Job?>): Job? {
    return state.value
}

/**
 * Read during composition to decide between the user row and the status box.
 */
private fun readContent(state: MutableState<UserBean.Content?>): UserBean.Content? {
    return state.value
}

/**
 * Handles every text change and the clear button. Typing "ab" then "abc" stores "abc", cancels the
 * "ab" job, clears the user and launches a new search with "abc". Deleting back to "" cancels and
 * clears the same way but launches nothing. The text passed to lookupUser is the same value just
 * stored.
 */
private fun onQueryChanged(
    scope: CoroutineScope,
    state: MutableState<String>,
    state1: MutableState<Job?>,
    state2: MutableState<UserBean.Content?>,
    model: TenantsEditViewModel,
    state3: MutableState<String?>,
    it: String,
) {
    // The new text is stored first, so the length check below sees this keystroke and not the
    // previous one.
    setQuery(state, it)
    // Any search still running for an older query is cancelled before a new one starts, so only
    // the latest text can deliver a result or error.
    val job = readJob(state1)
    if (job != null) {
        // Cancellation in kotlinx.coroutines is cooperative, so the old search stops at its next
        // suspension point rather than at once.
        job.cancel()
    }
    // Reset before the length check, so an empty query leaves no stale job behind to cancel later.
    setJob(state1, null)
    // The shown user is cleared on every edit; a result never stays on screen for text it was not
    // searched for.
    setPickedContent(state2, null)
    // An empty query starts no search, and the job state stays null.
    if (readQuery(state).length > 0) {
        // The scope comes from the caller, so the search's lifetime follows that scope rather than
        // this composable. The stored Job lets the next edit cancel it.
        setJob(state1, scope.launch { lookupUser(model, it, state2, state3) })
    }
}

private fun readIntSize(state: MutableState<IntSize>): IntSize {
    return state.value
}

/**
 * Used for the field value, the clear-button check, the box branch and the length check in
 * onQueryChanged.
 */
private fun readQuery(state: MutableState<String>): String {
    return state.value
}

/**
 * Writing the state invalidates every composable that read it, which is how the field and the box
 * follow each keystroke.
 */
private fun setQuery(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Stores or clears the handle that onQueryChanged cancels on the next edit.
 */
private fun setJob(state: MutableState<Job?>, job: Job?) {
    state.value = job
}

/**
 * Called with null on each edit; a found user reaches this state only through the coroutine that
 * receives it.
 */
private fun setPickedContent(state: MutableState<UserBean.Content?>, content: UserBean.Content?) {
    state.value = content
}
