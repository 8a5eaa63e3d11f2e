package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    /**
     * Required interface for hosting activities.
     */
    interface Callbacks : FragmentCallbacks {
        fun onBack()

        /**
         * Called synchronously and must return non-null, so the host needs the commodity details
         * ready before this fragment asks.
         */
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean

    }

    /**
     * Each method is suspend, so callers need a coroutine scope; nothing here keeps state between
     * calls.
     */
    class MyViewModel : ViewModel() {
        suspend fun getCollect(
            type: Int,
            page: Int,
        ): Result<List<GoodsContentModel>> {
            return jsonRunCatching({
                return@jsonRunCatching getFengAppService().getCollect(type, page)
            })
        }

        /**
         * Page defaults to 1, so callers that omit it always fetch the first page.
         */
        suspend fun getDingChuangList(
            isSecondFloor: Int,
            page: Int = 1,
        ): Result<List<RoomModel>> {
            // Failures come back inside the Result rather than being thrown, so callers must check
            // it before using the room list.
            return jsonRunCatching({
                return@jsonRunCatching getFengAppService().getDingchuangList(
                    isSecondFloor = isSecondFloor,
                    currentPage = page,
                )
            })
        }

        suspend fun nostalgiaArticles(
            keyID: Int,
            merchantID: Int,
            page: Int = 1,
        ): Result<SuyuanSecondFloorModel> {
            return jsonRunCatching {
                getFengAppService().nostalgiaArticles(
                    sourceKeyID = keyID,
                    merchantId = merchantID,
                    currentPage = page,
                )
            }
        }

    }

    companion object {

        /**
         * Hosting activities must implement [Callbacks].
         */
        @JvmStatic
        fun newInstance4Commodity(
            commodityDetailsKeyID: Int,
        ) = TwoFloorFragment().apply {
            arguments = Bundle().apply {
                // The two factories write disjoint argument keys, so which key is present tells
                // the fragment which mode it was built for.
                putInt("args_commodity_key_id", commodityDetailsKeyID)
            }
        }

        /**
         * Hosting activities must implement [Callbacks].
         */
        @JvmStatic
        fun newInstance4Room(
            keyID: Int,
            merchantId: Int,
        ) = TwoFloorFragment().apply {
            // Only key ID and merchant ID are stored here; the commodity key is absent, so a
            // fragment built this way gets the room-mode arguments alone.
            arguments = Bundle().apply {
                putInt("args_key_id", keyID)
                putInt("args_merchant_id", merchantId)
            }
        }

    }

}
