/*
 * Saves a new logo URL for the shop behind a loading dialog, then either reverts the cover view or
 * patches the cached merchant and refreshes it.
 */
package com.alrezo.tornado.uiv2.seller

import coil3.load
import com.lornera.myktx.refresh
import com.alrezo.tornado.utils.ToastUtil

private suspend fun ShopInfoManagerActivity.updateCoverLogo(url: String, key: String) {
    loadingDialog.showDialog()
    viewModel.modifyShopInfo("logoUrl", url).onFailure {
        loadingDialog.closeDialog()
        ToastUtil.showToast(it.message)
        val item = merchantViewModel.current.value
        // Reload the cached logo URL into the cover view after the failed save.
        binding.imageViewCover.load(item?.logoUrl)
    }.onSuccess {
        loadingDialog.closeDialog()
        ToastUtil.showToast("修改成功")
        //立即更新内存里缓存的对象
        merchantViewModel.current.value?.let { item ->
            item.logoUrl = "https://images.shop.example/${key}"
            item.localModify = true
        }
        merchantViewModel.current.refresh()//触发界面更新
    }
}
