/*
 * Suspends while handing the loading state, view model and both result states unchanged to
 * applyForMyPackage, and does nothing else.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState

internal suspend fun applyReuseForMyPackageLambda(
  loading: LoadingState,
  viewModel: Home2025ViewModel,
  applyFailState: CommonShowState,
  applySuccessState: CommonShowState,
) {
  applyForMyPackage(
    loading,
    viewModel,
    applyFailState,
    applySuccessState,
  )
}
