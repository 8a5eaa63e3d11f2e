/*
 * Holds the agency order list screen state as mutable state flows: a list of per-type child view
 * models, a search-visible flag and the search keyword.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class AgencyOrderListViewModel(
    val list: MutableStateFlow<List<AgencyOrderListByTypeViewModel>> = MutableStateFlow(
        listOf(
            AgencyOrderListByTypeViewModel(agencyValid = null),
            AgencyOrderListByTypeViewModel(agencyValid = 1),
            AgencyOrderListByTypeViewModel(agencyValid = 0)
        )
    ),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow<String>("")
) :
    ViewModel() {

}
