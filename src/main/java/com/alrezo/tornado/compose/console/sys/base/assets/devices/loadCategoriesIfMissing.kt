/*
 * Fetches device categories through categoryData only while the categories state is still null. A
 * list that is already loaded, even an empty one, is not requested again.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.DeviceCategory

suspend fun loadCategoriesIfMissing(
    categories: State<List<DeviceCategory>?>,
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    notAvailableState: CommonShowState,
    categoryOneState: State<DeviceCategory?>,
) {
    if (categories.value == null)
        categoryData(loadingState, viewModel, notAvailableState, categoryOneState)
}
