/*
 * Opens commodity screens for product entries that appear inside article content.
 * startCommodityDetails starts the details activity straight from the entry's key, picture, price
 * and title. launchArticleInfoAction runs fetchGoodsAndShowSpecification in a caller-supplied
 * scope. showSpecificationDialog turns loaded commodity content into a sale type and shows the
 * specification dialog on the fragment manager of the context's activity. showSpecificationDialog
 * needs the content to be fully loaded, because it reads the nested commodityDetailsModel
 * directly.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The price reaches the details screen as text through toString, so a price of 12.5 arrives as
 * "12.5" rather than in the two-decimal form the product card shows.
 */
internal fun startCommodityDetails(context: Context, bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean) {
    context.startActivity(
        CommodityDetailsMergeActivity.newIntent(
            context, bean.commodityKeyID,
            bean.productPictureURL, bean.commodityPrice.toString(), bean.productTitle
        )
    )
}

/**
 * Returns as soon as the coroutine is launched. The fetch then runs in scope, off the caller's
 * call stack.
 */
private fun launchArticleInfoAction(
    scope: CoroutineScope,
    model: ArticleDetailsViewModel,
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    context: Context,
) {
    // Cancelling scope also cancels the action.
    scope.launch {
        fetchGoodsAndShowSpecification(model, bean, context)
    }
}

internal fun showSpecificationDialog(context: Context, content: CommodityContentGroupModel) {
    // Sale type 1 wins whenever it is among the selectable types. Otherwise the first
    // goodsSaleTypeList entry is used, so an empty list throws here, outside the runCatching
    // below.
    val saleType = if (content.content.commodityDetailsModel.selectTypeList.contains("1")) {
        // Example: selectTypeList ["2", "1"] gives 1 even if goodsSaleTypeList starts with another
        // type. ["2"] alone falls through to goodsSaleTypeList[0].
        1
    } else {
        content.content.commodityDetailsModel.goodsSaleTypeList[0].saleType
    }
    // The dialog is built before the runCatching, so a failure inside newInstance still reaches
    // the caller.
    val selectSpecificationDialogFragment =
        SelectSpecificationDialogFragment.newInstance(content, saleType, content.content.commodityDetailsModel.isActivity,
            false, false, true, null)
    // Any failure while showing the dialog is swallowed, including a null activity from the !! or
    // a fragment manager that has already saved its state, so the caller never crashes and the
    // dialog simply does not appear.
    kotlin.runCatching {
        // The tag is fixed, so each call adds another fragment under the same tag rather than
        // replacing the one already shown.
        selectSpecificationDialogFragment?.show((context.getActivity() as FragmentActivity).supportFragmentManager, "SelectSpecificationAllDialogFragment")
    }
}
