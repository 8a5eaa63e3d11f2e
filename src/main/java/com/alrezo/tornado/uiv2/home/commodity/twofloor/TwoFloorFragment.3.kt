package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.text.TextUtils
import androidx.core.view.updateLayoutParams
import carbon.widget.RelativeLayout
import coil3.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lornera.myktx.GONE
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.AdapterMonitorItemBinding
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleAndListBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.monitor.room2.MonitorAttentionListActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import java.text.DecimalFormat

/**
 * Builds rows from TwoFloorModel items: a single history room card, and a titled block listing
 * followed rooms.
 */
class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    private var mMonitorKeyID: Int = 0

    interface Callbacks : FragmentCallbacks {
        fun onBack()

        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean
    }

    /**
     * Binds one footprint entry to AdapterMonitorItemBinding, including the score signal, the view
     * count and the click into MonitorRoomActivity.
     */
    private fun BindingAdapter.BindingViewHolder.setupTypeHistoryRoom(item: TwoFloorModel) {
        val footprint = item.footprint
        val binding = getBinding<AdapterMonitorItemBinding>()

        binding.run {
            imageViewLive.load("https://image2.cdn.example/20210810zhnyzhibo.gif")
            imageView.load(footprint.dingChuangImg)
            imageViewLogo.load(footprint.shopLogo)
            footprint.score?.let {
                val score = it.toDouble()
                imageViewTrafficSignal.load(
                    when {
                        // -1 gets its own icon and is checked before the general negative case.
                        // Above 100/3*2 (about 66.67) is green, above 100/3 (about 33.33) is
                        // yellow, and anything else is red. For example, 50 shows yellow and 70
                        // shows green.
                        score == -1.0 -> {
                            R.drawable.owl_20210812
                        }
                        score < 0 -> {
                            R.drawable.suyuan_20210812_a
                        }
                        score > 100f / 3f * 2f -> {
                            R.drawable.green_light_20210812
                        }
                        score > 100f / 3f -> {
                            R.drawable.yellow_light_20210812
                        }
                        else -> {
                            R.drawable.red_light_20210812
                        }
                    }
                )
            } ?: run {
                imageViewTrafficSignal.load(
                    R.drawable.owl_20210812
                )
            }
            textViewLocation.text = footprint.cityName
            textViewName.text = footprint.dingChuangName
            footprint.run {
                textViewName.setTextColor(
                    requireContext().compatColor(
                        if (isLocalClick) R.color.grey_v1
                        else R.color.black
                    )
                )
            }
            textViewJifen.text = "积分 ${footprint.jiFen}"
            footprint.viewNum.let {
                // Counts above 10000 are shown in units of 10000 with one decimal. For example,
                // 12345 shows as "1.2W 观看", while exactly 10000 shows as "10000 观看".
                textViewView.text = "${
                    if (it > 10000) "${
                        DecimalFormat("#0.0").format(
                            it.toDouble() / 10000.0
                        )
                    }W"
                    else it
                } 观看"
            }
            // Hidden whenever score is null, even though the null branch above still loads an
            // image into it.
            imageViewTrafficSignal.visibility = VISIBLE(footprint.score != null)
            imageViewLive.visibility = VISIBLE(footprint.liveStatus == 1)

            relativeLayout.setOnClickListener {
                // The click is recorded on the model and the row is rebound, so the name turns
                // grey before the room opens.
                footprint.isLocalClick = true
                bindingAdapter?.notifyItemChanged(adapterPosition)
                startActivity(MonitorRoomActivity.newIntent(requireContext(), footprint.keyID))
            }
        }
    }

    /**
     * Binds the attention block. On the first bind it loads the followed rooms, and the empty
     * layout shows a login prompt or an error message.
     */
    private fun BindingAdapter.BindingViewHolder.setupTypeAttentionRoom(item: TwoFloorModel) {
        val binding = getBinding<LayoutTwoFloorTitleAndListBinding>()
        binding.run {
            // The list area is given a fixed height of 128dp, converted to pixels for the current
            // screen.
            linearLayoutList.updateLayoutParams<RelativeLayout.LayoutParams> {
                height = ScreenUtils.dp2px(128f).toInt()
            }
            linearLayoutList.visibility = VISIBLE(item.attentionList.isNotEmpty())
            includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())

            includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())
            includeEmptyLayout.textViewEmptyTip.text =
                if (TextUtils.isEmpty(item.errorMessage)) {
                    if (FengSettings.isLogin()) "没有更多关注啦" else "登录以查看关注"
                } else {
                    item.errorMessage
                }
            includeEmptyLayout.buttonEmpty.text = "登录"
            // The login button appears only while logged out.
            includeEmptyLayout.buttonEmpty.visibility = GONE(FengSettings.isLogin())

            textViewTitle.text = "我的关注"
            // The "view all" entry appears only while logged in. Its click still goes through
            // waitLogin.
            linearLayoutEnter.visibility = VISIBLE(FengSettings.isLogin())
            textViewEnter.text = "查看全部"
            linearLayoutEnter.setOnClickListener {
                waitLogin {
                    startActivity(MonitorAttentionListActivity.newIntent(requireContext()))
                }
            }
            includeEmptyLayout.buttonEmpty.setOnClickListener {
                waitLogin {
                }
            }

            recyclerView.apply {
                // Views are recycled, so the divider is added only on the first bind. Without this
                // check, every rebind would stack another decoration.
                if (itemDecorationCount == 0) {
                    divider {
                        setDivider(8, true)
                        setIncludeVisible(true)
                    }
                }
            }.setup {
                dingchuangItem(false)
            }.models = item.attentionList

            refreshLayout.setOnLoadMoreListener {
                it.finishLoadMore()
            }
            // load the attention list once, on first bind
            if (item.currentPageIndex == 0) {
                // Bumped before the coroutine starts, so a rebind while the request is still
                // running sees a non-zero index and does not fetch again.
                item.currentPageIndex++
                lifeLaunch {

                    val list = viewModel.getDingChuangList(2).getOrElse {
                        item.errorMessage =
                            if (it.message?.contains("无权访问") == true) "登录以查看关注的智慧窗" else it.message
                        null
                    }
                    list?.let {
                        // Rooms whose keyID equals mMonitorKeyID are flagged as the local target.
                        // The list keeps every entry, flagged or not.
                        list.filter {
                            it.keyID == mMonitorKeyID
                        }.map {
                            it.isLocalTargetMonitor = true
                        }
                        // A successful load clears any earlier error, so the empty tip falls back
                        // to the plain "no more" text.
                        item.errorMessage = null
                        item.attentionList = list
                        recyclerView.models = list
                        linearLayoutList.visibility = VISIBLE(item.attentionList.isNotEmpty())
                        includeEmptyLayout.textViewEmptyTip.text = "没有更多关注啦"
                        includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())
                        includeEmptyLayout.textViewEmptyTip.requestLayout()
                    }
                }
            }
        }
    }
}
