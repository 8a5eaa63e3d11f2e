/*
 * Suspending wrapper that delegates beauty data loading to the view model.
 */
package com.alrezo.tornado.compose.living

import android.content.Context

suspend fun readJson(viewModel: LiveRoomViewModel, context: Context) {
    viewModel.loadBeautyData(context)
}
