/*
 * Fetches goods details for the commodity of an article address and shows them in a specification
 * dialog. A failure only shows a toast.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun showArticleAddressSpecification(
    viewModel: ArticleDetailsViewModel,
    address: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    context: Context
) {
    viewModel.getNewGoodsDetails(address.commodityKeyID).onSuccess {
        // The result is wrapped in a new CommodityContentGroupModel, because
        // showSpecificationDialog takes that type.
        val model = CommodityContentGroupModel()
        model.content = it
        context.showSpecificationDialog(model)
    }.onFailure {
        ToastUtil.showToast(it.message)
    }
}
