/*
 * Shows a bottom sheet for picking a role and keeps its page state in step with the roles held by
 * the model. The sheet takes its first page state from the cached allRole list and fetches roles
 * only when that list is null. It then hands the state, the scope and both collected flows to
 * ShowRolesSheetContent. refreshRoles is shared with that content's retry action: it asks the
 * model for the roles, then on success stores them and updates the page state, and on failure
 * shows an error state.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlin.math.min

// Adds the character to the text when it is missing, removes it otherwise.
private fun toggleChar(c: Char, state: MutableState<String>) {
    // toSet() drops repeated characters and keeps first-seen order, so toggling also deduplicates:
    // toggling 'c' on "aab" gives "abc", and toggling 'a' gives "b".
    state.value = if (state.value.contains(c)) {
        state.value.toSet().toMutableSet().apply { remove(c) }.joinToString("")
    } else {
        state.value.toSet().toMutableSet().apply { add(c) }.joinToString("")
    }
}

@Composable
internal fun ShowRolesSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: UserEditModel = viewModel(),
) {

    // This scope is passed to the content so its retry can launch refreshRoles. Coroutines started
    // in it are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    val pickRole = model.pickRole.collectAsState()
    val allRole = model.allRole.collectAsState()

    // A null list means roles were never loaded, and an empty list means they loaded with none.
    // remember has no keys, so this is set only once per showing of the sheet.
    val pageState = remember {
        mutableStateOf(
            if (allRole.value == null) PageState.LOADING.obtain() else {
                // This branch runs only when allRole.value is not null, so the check here only
                // tests whether the list is empty.
                if (allRole.value.isNullOrEmpty())
                    PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
            }
        )
    }

    // Because it is keyed on Unit, the effect runs once each time the sheet enters composition.
    LaunchedEffect(Unit) {
        // Fetch only when nothing is cached, so reopening the sheet reuses the roles already
        // loaded.
        if (allRole.value == null)
            refreshRoles(model, pageState)
    }

    val context = LocalContext.current
    min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))

    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
        ),
    ) {
        ShowRolesSheetContent(scope, model, pageState, onDismissRequest, allRole, pickRole)
    }
}

internal suspend fun refreshRoles(model: UserEditModel, pageState: MutableState<PageStateData>) {
    // consoleRoleTress returns a Result, so exactly one of the two blocks below runs.
    val roles = model.consoleRoleTress()
    // On failure allRole is left as it was, so a null list makes the next opening retry.
    roles.exceptionOrNull()?.let {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
    roles.onSuccess { data ->
        model.allRole.value = data
        // A null success and an empty success both end in the empty state. A null success also
        // leaves allRole null, so the next opening fetches again.
        pageState.value = if (data.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
    }
}
