/*
 * Saves a new first- and second-level shop type behind a loading dialog, then toasts the error or
 * patches the cached merchant.
 */
package com.alrezo.tornado.uiv2.seller

import com.lornera.myktx.refresh
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun ShopInfoManagerActivity.modifyShopType(first: GoodsSystemModel.ContentBean, second: GoodsSystemModel.ContentBean) {
    loadingDialog.showDialog()
    val result = viewModel.modifyShopInfo(
        typeID = first.typeID.toString(),
        typeID2 = second.typeID.toString()
    )
    loadingDialog.closeDialog()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        // The value is mutated in place, hence the refresh; a null value skips the patch but not
        // the refresh or the toast.
        merchantViewModel.current.value?.apply {
            typeID = first.typeID
            typeID2 = second.typeID
            typeName = first.name
            type2Name = second.name
            localModify = true
        }
        merchantViewModel.current.refresh()
        ToastUtil.showToast("修改成功")
    }
}
