/*
 * Passes every argument unchanged, in the same order, to refreshData and returns its result. The
 * screen's name, level, price, days and note fields and its page state are handed on as mutable
 * state, so refreshData may write them.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.v3.helper.CommonShowState
import com.zj.statelayout.PageStateData

suspend fun refreshPackageEdit(
    viewModel: PackageEditModel,
    notAvailableState: CommonShowState,
    owner: LifecycleOwner,
    rViewModel: PackagesViewModel,
    dest: PackageEditScreenDest,
    name: MutableState<String>,
    level: MutableState<String>,
    price: MutableState<String>,
    days: MutableState<String>,
    note: MutableState<String>,
    pageState: MutableState<PageStateData>,
) = refreshData(
    viewModel,
    notAvailableState, owner, rViewModel, dest, name, level, price, days, note, pageState,
)
