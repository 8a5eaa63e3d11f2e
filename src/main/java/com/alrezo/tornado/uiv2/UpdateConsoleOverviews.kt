/*
 * Copies a farm overview's overviews list into the shared view model.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.agri.UserFarmOverview

inline fun updateConsoleOverviews(overviewBean: UserFarmOverview) {
    fengViewModel.consoleOverviews.value = overviewBean.overviews
}
