package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.lornera.myktx.GONE
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemGoodsGridV2Binding
import com.alrezo.tornado.databinding.ItemRoomAttentionBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.monitor.room2.MonitorAttentionListActivity
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.FormatPriceBuilder

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {
    interface Callbacks : FragmentCallbacks {
        fun onBack()
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean
    }

    // 关注房间
    private fun RecyclerView.setupTypeAttentionRoom() {
        setup {
            addType<RoomModel>(R.layout.item_room_attention)
            onBind {
                val binding = getBinding<ItemRoomAttentionBinding>()
                val model = getModel<RoomModel>()
                binding.imageView
                    .load(model.dingChuangImg)
                // Ask for a new layout pass once the image request is set, so the cell can resize.
                binding.imageView.requestLayout()
                binding.textView.text = model.dingChuangName.toString()
                binding.relativeLayout.setOnClickListener {
                    // Tapping the room already being watched closes this floor through the host
                    // callback instead of opening a second MonitorRoomActivity; with no callback
                    // attached, the room is opened as usual.
                    if (model.isLocalTargetMonitor && mFragmentCallbacks != null) {
                        mFragmentCallbacks?.onBack()
                    } else {
                        startActivity(
                            MonitorRoomActivity.newIntent(
                                requireContext(),
                                model.keyID
                            )
                        )
                    }
                }
            }
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The load-more gesture is used as a "see all" pull: loading ends at once with no
            // delay, and the full attention list opens in its own screen.
            it.finishLoadMore(0)
            startActivity(MonitorAttentionListActivity.newIntent(requireContext()))
        }

    }

    //历史商品
    private fun BindingAdapter.BindingViewHolder.setupTypeHistoryGoods(item: TwoFloorModel) {
        val binding = getBinding<ItemGoodsGridV2Binding>()
        // With no footprint the holder keeps whatever it last showed, since no view is reset
        // before this return.
        if (item.footprintModel == null) {
            return
        }
        val model = item.footprintModel
        binding.imageView.load(model?.moduleImg)
        val spannableBuilder = Spanny()
        // The event label goes in front as an image span anchored on a single space, so it sits
        // before the name in the same line of text.
        if (!model?.specialEventLabel.isNullOrEmpty()) {
            spannableBuilder.append(
                " ", FengUtils.getNetworkImageSpan(
                    requireContext(),
                    binding.textViewName,
                    model?.specialEventLabel
                )
            )
        }
        spannableBuilder.append(
            model?.moduleName,
            ForegroundColorSpan(requireContext().compatColor(R.color.black_v1))
        )
        binding.textViewName.text = spannableBuilder

        binding.textViewPrice.text = FormatPriceBuilder().setPrice(model?.goodsPrice)
            .setHasUp(false)
            .build()
        binding.imageViewSellOut.visibility = View.GONE
        // Each sale badge shows only when selectTypeList is non-empty and contains its code as a
        // substring: "1" now, "2" pre, "3" group, "4" activity. The isEmpty check runs first, so
        // the !! is never reached on null.
        binding.textViewSaleNow.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("1"))
        binding.textViewSalePre.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("2"))
        binding.textViewSaleGroup.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("3"))
        binding.textViewSaleActivity.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("4"))
        binding.textViewContainWholesale.visibility = VISIBLE(model?.isContainsWholesale == 1)
        binding.linearLayoutShopName.visibility = View.VISIBLE
        binding.linearLayoutShopNameContainer.visibility = View.GONE
        binding.linearLayoutHotSale.visibility = View.GONE
        // A null sales volume shows as "null人付款".
        binding.textViewPeopleNum.text = "${model?.salesVolume}人付款"
        // 店铺类型
        binding.imageViewShopType.visibility =
            GONE(TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(model?.shopType).shopTypeIcon))

        binding.effectiveContainer.setOnClickListener {
            startActivity(
                CommodityDetailsMergeActivity.newIntent(
                    requireContext(),
                    model?.moduleID,
                    model?.moduleImg,
                    "" + model?.goodsPrice,
                    model?.moduleName
                )
            )
        }
        binding.textViewShopName.text = model?.shopName

        binding.textViewShopName.requestLayout()
        val shopType = ShopTypeModel.getShopTypeModelWith(model?.shopType)
        binding.imageViewShopType.load(shopType.shopTypeIcon)

    }
}
