/*
 * Suspends while passing the loading state, view model and both result states on to
 * applyForMyPackageReuse.
 */
package com.lornera.app.v3.console.home

import com.lornera.android.nongapi.definition.V_0_0_4
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState

internal suspend fun applyReuseForMyPackageReuseLambda(
  it: V_0_0_4.PayloadCompleteVerify,
  loading: LoadingState,
  viewModel: Home2025ViewModel,
  applyFailState: CommonShowState,
  applySuccessState: CommonShowState,
) {
  // Only the verify payload's data field is forwarded, as the last argument.
  applyForMyPackageReuse(
    loading, viewModel, applyFailState, applySuccessState, it.data
  )
}
