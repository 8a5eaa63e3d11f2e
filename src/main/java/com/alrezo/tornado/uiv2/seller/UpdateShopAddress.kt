/*
 * Saves a picked map Site as the shop's address. It shows a loading dialog, then sends the joined
 * address and six-decimal coordinates through viewModel.modifyShopInfo. On success it copies the
 * region names, codes, address and coordinates into merchantViewModel.current, marks it locally
 * modified and calls refresh. On failure it only shows the error message.
 */
package com.alrezo.tornado.uiv2.seller

import com.lornera.myktx.refresh
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun ShopInfoManagerActivity.updateShopAddress(site: Site) {
    loadingDialog.showDialog()
    val address = "${site.formatAddress} ${site.name}"
    // The "%.6f" format rounds to six decimals, so 116.4073963 becomes "116.407396".
    val longitude = "%.6f".format(site.location.lng)
    val latitude = "%.6f".format(site.location.lat)
    viewModel.modifyShopInfo(
        address = address, longitude = longitude, latitude = latitude
    ).also {
        loadingDialog.closeDialog()
    }.onFailure {
        ToastUtil.showToast(it.message)
    }.onSuccess {
        ToastUtil.showToast("修改成功")
        // Each assignment is skipped when current holds null, and a null baiduAdCode writes null
        // to that field.
        merchantViewModel.current.value?.provinceName = site.baiduAdCode?.provinceName
        merchantViewModel.current.value?.cityName = site.baiduAdCode?.cityName
        merchantViewModel.current.value?.areaName = site.baiduAdCode?.districtName
        merchantViewModel.current.value?.province = site.baiduAdCode?.province?.toString()
        merchantViewModel.current.value?.city = site.baiduAdCode?.city?.toString()
        merchantViewModel.current.value?.area = site.baiduAdCode?.district?.toString()
        merchantViewModel.current.value?.address = "${site.formatAddress} ${site.name}"
        // The unrounded doubles are stored here, not the six-decimal strings that were sent.
        merchantViewModel.current.value?.longitude = site.location.lng
        merchantViewModel.current.value?.latitude = site.location.lat
        merchantViewModel.current.value?.localModify = true
        merchantViewModel.current.refresh()
    }
}
