/*
 * Groups three order-list models, one for each validity filter, together with the state of a
 * search bar and its keyword.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Index 0 has no validity filter, index 1 shows only valid orders and index 2 only invalid ones;
 * each tracks its own page.
 */
class AgencyOrderListViewModel(
    val list: MutableLiveData<List<AgencyOrderListByTypeViewModel>> = MutableLiveData(
        listOf(
            AgencyOrderListByTypeViewModel(),
            AgencyOrderListByTypeViewModel(agencyValid = 1),
            AgencyOrderListByTypeViewModel(agencyValid = 0),
        )
    ),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(),
    val keyword: MutableLiveData<String> = MutableLiveData(),

    ) : ViewModel() {
}
