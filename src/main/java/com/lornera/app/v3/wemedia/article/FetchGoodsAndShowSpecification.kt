/*
 * Loads commodity details for the address entry's commodityKeyID, wraps them in a fresh
 * CommodityContentGroupModel and opens the specification dialog with it. On failure it only shows
 * the error message as a toast.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.utils.ToastUtil

/**
 * 获取商品详情并显示规格选择框
 */
internal suspend fun fetchGoodsAndShowSpecification(
    viewModel: ArticleDetailsViewModel,
    address: XcAddressModelsBean,
    context: Context
) {
    viewModel.getNewGoodsDetails(address.commodityKeyID)
        .onFailure {
            ToastUtil.showToast(it.message)
        }
        .onSuccess {
            CommodityContentGroupModel().let { model ->
                model.content = it
                showSpecificationDialog(context, model)
            }
        }

}
