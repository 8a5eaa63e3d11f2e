package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.BindingAdapter
import com.leochuan.CarouselLayoutManager
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleXcBinding
import com.alrezo.tornado.databinding.LayoutTwoFloorXcItemBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.span.ShadowSpan
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    interface Callbacks : FragmentCallbacks {
        /**
         * 后退操作
         */
        fun onBack()

        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?
    }

    companion object {

        /**
         * 商品内容
         */
        @JvmStatic
        fun newInstance4Commodity(commodityDetailsKeyID: Int) =
            TwoFloorFragment().apply {
                // newInstance4Commodity writes only the commodity key, and newInstance4Room writes
                // only the room key and merchant id; code that reads the arguments must allow for
                // the other keys being absent.
                arguments = Bundle().apply {
                    putInt("args_commodity_key_id", commodityDetailsKeyID)
                }
            }

        /**
         * 直播间
         */
        @JvmStatic
        fun newInstance4Room(keyID: Int, merchantId: Int) =
            TwoFloorFragment().apply {
                arguments = Bundle().apply {
                    putInt("args_key_id", keyID)
                    putInt("args_merchant_id", merchantId)
                }
            }
    }

    private fun setupTypeXc(
        fragment: TwoFloorFragment,
        ref: Ref.ObjectRef<CarouselLayoutManager>,
        binding1: LayoutTwoFloorTitleXcBinding,
        setup: BindingAdapter,
        it: RecyclerView
    ) {
        setup.addType<EinsteinContentListModel.ContentBean>(R.layout.layout_two_floor_xc_item)
        setup.addType<MiniLiveRoomModel>(R.layout.layout_two_floor_xc_item)
        setup.onBind {
            val model = getModel<XcModel>()
            val binding = getBinding<LayoutTwoFloorXcItemBinding>()
            if (model is EinsteinContentListModel.ContentBean) {


                // The cover prefers the first type 0 entry, then type 1, and falls back to a
                // placeholder built with -1 so that later reads never see null.
                val coverBean =
                    model.xcAddressModels.firstOrNull { it.type == 0 } ?: model.xcAddressModels
                        .firstOrNull { it.type == 1 }
                    ?: EinsteinContentListModel.ContentBean.XcAddressModelsBean(-1)


                binding.imageView.apply {
                    val cover =
                        if (TextUtils.isEmpty(coverBean.cover)) coverBean.videoImageURL else coverBean.cover
                    load(cover)
                }

                val context: Context = fragment.requireContext()
                val color: Int = context.compatColor(R.color.black)
                val span = ShadowSpan(2f, 1f, 1f, color)

                // With no type 4 entry the title becomes an empty bean, so the bound text is empty
                // rather than left over from a recycled view.
                val finalTitle = model.xcAddressModels.firstOrNull { it.type == 4 }
                    ?: EinsteinContentListModel.ContentBean.XcAddressModelsBean(text = "")

                val finalSubtitle = model.xcAddressModels.firstOrNull { it.type == 2 }
                    ?: EinsteinContentListModel.ContentBean.XcAddressModelsBean(text = "")

                // Line breaks are removed after trimming so the title stays on one line in the
                // card.
                val title1 = Spanny(
                    finalTitle.text?.trim()?.replace("\n".toRegex(), ""),
                    StyleSpan(Typeface.BOLD),
                    span
                )


                val title2 = Spanny(
                    finalSubtitle.text?.trim()?.replace("\n".toRegex(), ""),
                    span
                )

                // Each field's visibility is set again on every bind because the two item types
                // share one layout and recycled holders carry the other type's state.
                binding.imageViewUser.visibility = View.GONE
                binding.linearLayoutLiveStatus.visibility = View.GONE
                binding.textViewTime.visibility = View.VISIBLE
                binding.textViewTitle.visibility = View.VISIBLE
                // The play icon shows only when a type 0 entry exists, matching the cover choice
                // above.
                binding.playView.visibility = VISIBLE(model.xcAddressModels.firstOrNull { it.type == 0 } != null)
                binding.textViewSubtitle.visibility =
                    VISIBLE(model.xcAddressModels.firstOrNull { it.type == 2 } != null)
                binding.apply {
                    textViewTitle.text = title1
                    textViewSubtitle.text = title2

                    //用户昵称
                    textViewName.text = Spanny("" + model.userName, span)

                    //浏览热度
                    textViewHot.text = Spanny("热度" + model.pageview, span)

                    //创建日期
                    textViewTime.text = Spanny(
                        "" + model.creatime?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()?.first(),
                        span
                    )
                }
            } else if (model is MiniLiveRoomModel) {

                // Rooms with status 107 return before any view is touched, so the recycled holder
                // keeps whatever image, text and visibility the previous item left in it.
                if (107 == model.live_status)
                    return@onBind

                // Status groups drive the icon, label and background below: 101, 105 and 106 show
                // as live, 102 as starting soon, and 103, 104 and 9999 as replay.
                val liveStatus100 = listOf(101, 105, 106)
                val liveStatus200 = listOf(103, 104, 9999)
                //用户头像
                binding.imageViewUser.apply {
                    load(model.userImage)
                }

                //封面
                binding.imageView.apply {
                    load(model.cover_img)
                }

                //直播状态指示图
                val isStartSoon = 102 == model.live_status

                // A status in no group loads no new indicator image, so the holder keeps the
                // previous item's image while the label reads "状态异常".
                when {
                    liveStatus100.contains(model.live_status) -> {
                        binding.imageViewLiveStatus.apply {
                            load("https://images.example/zhibozhong.gif")
                        }
                    }

                    isStartSoon -> {
                        binding.imageViewLiveStatus.apply {
                            load("https://images.example/1110yushou.gif")
                        }
                    }

                    liveStatus200.contains(model.live_status) -> {
                        binding.imageViewLiveStatus.apply {
                            load(R.drawable.backward)
                        }
                    }
                }

                //********** Gone or Visible. **********
                binding.apply {
                    imageViewUser.visibility = View.VISIBLE
                    linearLayoutLiveStatus.visibility = View.VISIBLE
                    playView.visibility = View.VISIBLE
                    textViewHot.visibility = View.GONE
                    textViewTime.visibility = View.GONE
                    textViewSubtitle.visibility = View.GONE

                    //用户昵称
                    textViewName.text = model.anchor_name
                    //直播间标题
                    textViewTitle.text = model.name
                    //直播状态
                    textViewLiveStatus.text =
                        when {
                            liveStatus100.contains(model.live_status) -> "直播中"
                            // start_time is in seconds and is multiplied by 1000L for
                            // milliseconds; the Long keeps a value like 1700000000 from
                            // overflowing Int.
                            isStartSoon -> "${DateUtils.timeT((model.start_time * 1000L).toString(), "yyyy-MM-dd HH:mm")} 开播"
                            liveStatus200.contains(model.live_status) -> "直播回放"
                            else -> "状态异常"
                        }
                    // This repeats the assignment just above with the same result, so the second
                    // one is the value shown.
                    textViewLiveStatus.text =
                        when {
                            liveStatus100.contains(model.live_status) -> "直播中"
                            isStartSoon -> "${DateUtils.timeT((model.start_time * 1000L).toString(), "yyyy-MM-dd HH:mm")} 开播"
                            liveStatus200.contains(model.live_status) -> "直播回放"
                            else -> "状态异常"
                        }

                    //直播状态背景
                    linearLayoutLiveStatus.setBackgroundColor(
                        when {
                            // Replay and unknown statuses share the same green background.
                            liveStatus100.contains(model.live_status) -> Color.parseColor("#F75042")
                            isStartSoon -> Color.parseColor("#6ab2ff")
                            liveStatus200.contains(model.live_status) -> Color.parseColor("#88D138")
                            else -> Color.parseColor("#88D138")
                        }
                    )
                }
            }
        }

        setup.onClick(R.id.constraintLayout) {
            // 点击的不是当前居中项时，先滚动到该项
            if (ref.element.currentPosition != position) {
                binding1.recyclerView.smoothScrollToPosition(position)
                return@onClick
            }
            val model = getModel<XcModel>()
            if (model is EinsteinContentListModel.ContentBean) {
                fragment.startActivity(
                    ArticleDetailsActivity.newIntent(
                        fragment.requireContext(),
                        model.detaisKeyID,
                        false,
                        false
                    )
                )
            }

            if (model is MiniLiveRoomModel) {
                // The mini program can only launch through the WeChat app, so the tap stops with a
                // toast when it is missing.
                if (!WXApi().isWXAppInstalled) {
                    ToastUtil.showToast("请安装微信客户端")
                    return@onClick
                }

                val req = WXLaunchMiniProgram.Req()
                // 填微信小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 直播的小程序
                // 传递直播的roomId
                req.path =
                    fragment.requireContext().resources.getString(R.string.mini_program_live_room, model.roomid)
                // 测试版可切换小程序类型
                if ("3.6.6".contains("beta")) {
                    val typeAlert = "[${SettingActivity.miniProgramType[FengSettings.shareMiniType]}]小程序"
                    ToastUtil.showToastDebug(typeAlert)
                    req.miniprogramType = FengSettings.shareMiniType
                }
                //拉起小程序页面
                WXApi().sendReq(req)
            }
        }

        setup.onClick(R.id.play_view) {
            // 点击的不是当前居中项时，先滚动到该项
            if (ref.element.currentPosition != position) {
                binding1.recyclerView.smoothScrollToPosition(position)
                return@onClick
            }
            val model = getModel<XcModel>()
            if (model is EinsteinContentListModel.ContentBean) {
                // When shareWhere is 1 the play button opens the short-video feed instead of this
                // article's details.
                val shareWhere = FengSettings.shareModel?.shareWhere
                if (shareWhere == 1)
                    fragment.startActivity(XcTikActivity.newIntent(fragment.requireContext()))
                else
                    fragment.startActivity(
                        ArticleDetailsActivity.newIntent(
                            fragment.requireContext(),
                            model.detaisKeyID,
                            false,
                            false
                        )
                    )
            }
        }
    }
}
