/*
 * Observable per-device UI state: a checked flag, the tenant users who can see the device, and its
 * tenant, each kept in a MutableLiveData.
 */
package com.alrezo.tornado.model.api.agri.sys

import androidx.lifecycle.MutableLiveData

import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.Tenant

/**
 * checkedState starts as false, while the other two holders start with no value set.
 */
class DeviceState(
    var checkedState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false),
    var visibilityUsers: MutableLiveData<List<AllUserForTenant>> = MutableLiveData<List<AllUserForTenant>>(),
    var tenant: MutableLiveData<Tenant?> = MutableLiveData<Tenant?>(),
) {

}
