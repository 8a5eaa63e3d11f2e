/*
 * Loads device categories only when the categories state holds null, so a loaded list is not
 * fetched again, even if it is empty.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState

internal suspend fun loadCategoriesIfMissing(
    categoriesDelegate: State<List<DeviceCategory>?>,
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    notAvailableState: CommonShowState,
) {
    categoriesDelegate.value ?: loadDeviceUpholdCategories(loadingState, viewModel, notAvailableState)
}
