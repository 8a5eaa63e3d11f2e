/*
 * Passes every argument, unchanged and in the same order, to refreshData. The edit model, view
 * model, optional destination, text field states and page state are all handed straight through.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.compose.helper.CommonShowState
import com.zj.statelayout.PageStateData

internal suspend fun refreshPackageEditScreen(
    editModel: PackageEditModel,
    notAvailableState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    packagesViewModel: PackagesViewModel,
    dest: PackageEditScreenDest?,
    name: MutableState<String>,
    level: MutableState<String>,
    price: MutableState<String>,
    days: MutableState<String>,
    note: MutableState<String>,
    pageState: MutableState<PageStateData>,
) {
    // The order must match refreshData's parameters, because the five MutableState<String> fields
    // share one type and a swap would still compile.
    refreshData(
        editModel,
        notAvailableState,
        lifecycleOwner,
        packagesViewModel,
        dest,
        name,
        level,
        price,
        days,
        note,
        pageState
    )
}
