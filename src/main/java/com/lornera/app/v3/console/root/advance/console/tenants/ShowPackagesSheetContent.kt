/*
 * Fills and draws the package-picking sheet. showPackagesSheetRefreshData fetches the package list
 * once into TenantsEditViewModel.availablePackages and copies it into the visible list and the
 * page state. showPackagesSheetLambda11 keeps a filter text and rebuilds the visible list from the
 * full list whenever that text changes. It renders a state layout with a sticky search header
 * above one row per visible package. Filtering only rewrites the visible copy, so clearing the
 * text brings back every loaded package.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the packages only once. It returns early whenever a list is already cached, even an empty
 * one. A failure sets the ERROR page state and leaves both lists as they were.
 */
suspend fun TenantsEditViewModel.showPackagesSheetRefreshData(
    packages: State<List<Tenant_package>?>,
    packagesPageStateData: MutableState<PageStateData>,
    temporaryPackages: MutableState<List<Tenant_package>?>
) {
    // 如果已经加载并缓存了数据，则无需再次加载
    if (packages.value != null) return
    // 加载套餐数据
    packageDistributions()
        .onFailure { packagesPageStateData.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message)) }
        .onSuccess {
            // The packages parameter is a read-only State, so the cache is written through the
            // view model's own availablePackages.
            availablePackages.value = it
            // A null or empty result shows the EMPTY page, and anything else shows CONTENT.
            packagesPageStateData.value =
                if (it.isNullOrEmpty().not()) obtain(PageState.CONTENT) else obtain(
                    PageState.EMPTY
                )
            // After a load the visible list is the full list, whatever text is in the search box.
            temporaryPackages.value = it
        }
}

// Content of the packages sheet: a searchable list of the available packages.
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun showPackagesSheetLambda11(
    packages: State<List<Tenant_package>?>,
    coroutineScope: CoroutineScope,
    viewModel: TenantsEditViewModel,
    temporaryPackages: MutableState<List<Tenant_package>?>,
    packagesPageStateData: MutableState<PageStateData>,
    ondismiss: () -> Unit,
    it: LifecycleOwner,
    state: State<Tenant_package?>
) {
    // Starts empty each time the content enters composition, whatever was typed the last time the
    // sheet was open.
    val filterString = remember { mutableStateOf("") }
    // Delegated so the effect below can be keyed on the text value itself.
    val filter by filterString
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared with the sticky header, which owns the search field.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the filter text, so this reruns on every edit. Empty text shows the whole list.
    // Otherwise only names containing the text are kept, case-sensitively, and packages with a
    // null name are dropped.
    LaunchedEffect(filter) {
        if (filterString.value.isEmpty()) {
            // This branch also runs on the first composition, copying the full list into the
            // visible one.
            temporaryPackages.value = packages.value
        } else if (filterString.value.isNotEmpty()) {
            // For example, with the text "Pro", the names "Pro A", "pro B" and "Basic" leave only
            // "Pro A". A null full list leaves the visible list null.
            temporaryPackages.value = packages.value?.filter { it.info.name.contains(filterString.value) }
        }
    }
    // Read on every composition, so a load or retry that changes the state switches the view at
    // once.
    val pageStateData = packagesPageStateData.value
    // Retry reruns the loader. It returns at once if a list is already cached, so it only helps
    // after a failed first load.
    DefaultStateLayout(
        pageStateData = pageStateData,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.transparency_10),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            )
            .background(colorResource(id = R.color.white)),
        onRetry = {
            coroutineScope.launch { viewModel.showPackagesSheetRefreshData(packages, packagesPageStateData, temporaryPackages) }
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clickableNoRipple { }
                .background(colorResource(id = R.color.grey_v2))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // The search header stays pinned while the package rows scroll under it.
            stickyHeader(content = showPackagesSheetHeader(focusManager, focusRequester, softwareKeyboardController, ondismiss, filterString))
            // Rows are built from the visible copy, so they follow the filter text.
            val list = temporaryPackages.value.orEmpty()
            // A null visible list renders no rows. A click picks the package and closes the sheet.
            val itemContent = PackageItemContent(list, it, viewModel, ondismiss, state)
            // Rows are keyed by package id, so ids must be unique within the visible list;
            // LazyColumn rejects duplicate keys.
            items(list.size, key = { index -> list[index].id }) { index ->
                itemContent(this, index)
            }
        }
    }
}
