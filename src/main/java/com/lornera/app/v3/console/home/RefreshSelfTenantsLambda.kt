/*
 * Suspends until FengViewModel.refreshSelfTenants returns and adds nothing else.
 */
package com.lornera.app.v3.console.home

import com.alrezo.tornado.uiv2.FengViewModel

internal suspend fun refreshSelfTenantsLambda() {
  FengViewModel.refreshSelfTenants()
}
