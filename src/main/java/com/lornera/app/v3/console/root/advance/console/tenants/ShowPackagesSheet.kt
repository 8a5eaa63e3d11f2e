/*
 * Opens the bottom sheet for picking a package while editing a tenant. It reads availablePackages
 * and pickPackages from TenantsEditViewModel and seeds a filtered copy and a page state from
 * whatever list is already cached. When nothing is cached it triggers one load. It then hands all
 * of this to showPackagesSheetLambda11, which draws and filters the list. The small top-level
 * helpers only read or write the State objects passed to them.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal fun pageStateOf(state: MutableState<PageStateData>): PageStateData = state.value

private fun availableFilterOf(state: MutableState<List<Tenant_package>?>): List<Tenant_package>? = state.value

private fun availablePackagesOf(state: State<List<Tenant_package>?>): List<Tenant_package>? = state.value

private fun filterTextOf(state: MutableState<String>): String = state.value

private fun setFilterText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun toggleFilterChar(c: Char, state: MutableState<String>) {
    // Toggles c in the filter text. Going through a set keeps each character at most once, and the
    // insertion-ordered set keeps existing characters in place. For example, "ab" with 'c' gives
    // "abc", and "abc" with 'b' gives "ac".
    setFilterText(state, if (filterTextOf(state).contains(c)) filterTextOf(state).toSet().toMutableSet().apply { remove(c) }.joinToString("") else filterTextOf(state).toSet().toMutableSet().apply { add(c) }.joinToString(""))
}

/**
 * onDismissRequest goes both to the dialog and to the content, so the content can close the sheet
 * as well as the dialog itself. The view model comes from viewModel() unless one is passed in.
 */
@Composable
internal fun ShowPackagesSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, model: TenantsEditViewModel = viewModel()) {
    // Passed down to the content as its LifecycleOwner argument and from there to each package
    // row.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Used by the content to relaunch the load when retry is pressed in the error view.
    val scope = rememberCoroutineScope()
    val availablePackages = model.availablePackages.collectAsState()
    // Seeded once. remember has no key, so later emissions do not reset it.
    val availableFilter = remember {
        mutableStateOf(availablePackagesOf(availablePackages))
    }
    // Passed to the content as its state parameter and from there to each row.
    val pickedPackages = model.pickPackages.collectAsState()
    // Null means the packages are not loaded yet, so it shows LOADING. A non-empty list shows
    // CONTENT and an empty one shows EMPTY. Computed once per composition.
    val pageState = remember { mutableStateOf(availablePackagesOf(availablePackages).let {
        if (it == null) PageState.LOADING.obtain()
        else if (it.isNotEmpty()) PageState.CONTENT.obtain()
        else PageState.EMPTY.obtain()
    }) }
    // Runs once when the sheet enters composition, and only fetches while no package list has
    // arrived yet.
    LaunchedEffect(Unit) {
        if (availablePackagesOf(availablePackages) == null) {
            // The load fills the cache, the page state and the visible copy together. It also
            // repeats the null check itself, so a retry after a successful load does nothing.
            model.showPackagesSheetRefreshData(availablePackages, pageState, availableFilter)
        }
    }
    val context = LocalContext.current
    minOf(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))
    // The sheet is drawn edge to edge with dark navigation bar icons, and its whole body is the
    // content composable below.
    BottomSheetDialog(onDismissRequest = onDismissRequest, properties = BottomSheetDialogProperties(enableEdgeToEdge = true, navigationBarProperties = NavigationBarProperties(darkIcons = true))) {
        showPackagesSheetLambda11(availablePackages, scope, model, availableFilter, pageState, onDismissRequest, lifecycleOwner, pickedPackages)
    }

}
