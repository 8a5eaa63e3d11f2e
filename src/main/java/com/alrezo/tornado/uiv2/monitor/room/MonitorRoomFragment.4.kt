package com.alrezo.tornado.uiv2.monitor.room

import android.annotation.SuppressLint
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.RelativeLayout
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.OneScreenMonitorBRVAHAdapter
import com.alrezo.tornado.databinding.ListVideoHeaderBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.span.ShadowSpan
import java.text.DecimalFormat
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            val fragment = MonitorRoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private var mOneScreenMonitorBRVAHAdapter: OneScreenMonitorBRVAHAdapter? = null
    private var mHeaderBinding: ListVideoHeaderBinding? = null

    internal val playerFragments = mutableListOf<MonitorPlayerFragment>()

    private var mCircleNavigator: CircleNavigator? = null

    private var mTwoFloorFragment: TwoFloorFragment? = null

    private val mRunnableOnPageChange = Runnable {
        binding.magicIndicator.onPageSelected(binding.viewPagerVideo.currentItem)
    }

    @SuppressLint("SetTextI18n")
    private fun inflateData() {

        binding.processBarInit.visibility = View.GONE

        binding.textViewRoomName.text =
            Spanny(
                viewModel.contentModel.value!!.dingChuangName,
                ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
            )
        binding.textViewRoomName2.text =
            viewModel.contentModel.value!!.dingChuangName
        binding.textViewRoomId.text =
            "房间ID：${viewModel.contentModel.value!!.keyID}"

        // The fragment list is rebuilt on every call, so it is cleared first; with a null
        // monitorList it stays empty and the no-video branch below runs.
        playerFragments.clear()
        playerFragments.addAll(
            viewModel.contentModel.value!!.monitorList?.map { monitorListModel ->
                MonitorPlayerFragment.newInstance(
                    monitorListModel.monitoringURL,
                    monitorListModel.monitoringManageKeyID
                ).setCallbacks(object : MonitorPlayerFragment.Callbacks {
                    override fun onClickMask() {
                        // Tapping the video mask only toggles decoration in landscape, switching
                        // between the big-video state and the same state with decoration hidden;
                        // in portrait the tap does nothing here.
                        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                            if (binding.constraintLayout.currentState != R.id.constraint_landscape_video_big_hide_decoration) {
                                binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big_hide_decoration)
                            } else {
                                binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big)
                            }
                        }
                    }
                })

            } ?: emptyList()
        )

        // An adapter already attached to the pager must be told the fragment list changed,
        // otherwise it keeps showing the old players.
        if (binding.viewPagerVideo.adapter != null) {
            binding.viewPagerVideo.adapter?.notifyDataSetChanged()
        }

        if (playerFragments.isNotEmpty()) {
            binding.textViewMonitorName.text =
                Spanny(
                    viewModel.contentModel.value!!.monitorList[0].monitoringName,
                    ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
                )
            handler.removeCallbacks(mRunnableOnPageChange)
            // Re-syncs the circle indicator with the pager's current page once layout has settled;
            // removing the pending callback first keeps repeated calls from stacking several runs.
            handler.postDelayed(mRunnableOnPageChange, 600L)
        }

        // The first monitor starts selected, so the first list row matches page 0 of the pager.
        if (playerFragments.isNotEmpty()) {
            viewModel.contentModel.value!!.monitorList[0].localChoose =
                true
            mOneScreenMonitorBRVAHAdapter = OneScreenMonitorBRVAHAdapter(
                viewModel.contentModel.value!!.monitorList
            )
            mOneScreenMonitorBRVAHAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                // 更新数据集
                val model = (adapter.data[position] as MonitorListModel)
                // A tapped child toggles its own row's selection; only that row is redrawn.
                model.localChoose = !model.localChoose
                adapter.notifyItemChanged(position)
            }
            mOneScreenMonitorBRVAHAdapter!!.setCallbacks { position ->
                binding.viewPagerVideo.currentItem = position
            }
            // header
            mOneScreenMonitorBRVAHAdapter!!.removeAllHeaderView()
            mHeaderBinding =
                ListVideoHeaderBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            mOneScreenMonitorBRVAHAdapter!!.addHeaderView(mHeaderBinding!!.root, 0, 0)
            mOneScreenMonitorBRVAHAdapter!!.bindToRecyclerView(binding.recyclerViewVideo)
            // This decoration is added on each call to inflateData, so calling it more than once
            // adds another decoration each time.
            binding.recyclerViewVideo.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val adapter = parent.adapter
                    // Adapter positions include the header, so the header count is subtracted to
                    // index into data; the header itself yields -1.
                    val position = parent.getChildAdapterPosition(view) - mOneScreenMonitorBRVAHAdapter!!.headerLayoutCount
                    // 1365: the empty view type
                    if (adapter!!.getItemViewType(position) != 1365 &&
                        binding.recyclerViewVideo.layoutManager is LinearLayoutManager
                    ) {
                        val allWSpace = ScreenUtils.dp2px(8f).toInt()
                        val allHSpace = ScreenUtils.dp2px(2f).toInt()
                        outRect.set(
                            allWSpace,
                            allHSpace,
                            if (position == mOneScreenMonitorBRVAHAdapter!!.data.size - 1) allWSpace else 0,
                            allHSpace
                        )
                    }
                }
            })
        } else {
            // With no monitors, the video area and its controls are hidden and offsets reset, and
            // the chat list moves up to a 24dp top margin.
            binding.magicIndicator.translationY = 0f

            binding.textViewMonitorName.translationY = 0f

            binding.relativeLayoutVideoContainer.visibility = View.GONE
            binding.relativeLayoutHandle.visibility = View.GONE

            binding.recyclerViewChat.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(0, ScreenUtils.dp2px(24f).toInt(), 0, 0)
            }
            binding.textViewSomeoneEnter.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(0, ScreenUtils.dp2px(8f).toInt(), 0, 0)
            }
        }

        binding.textViewInviteStartLive.text =
            if (viewModel.contentModel.value!!.merchantInfo.merchantID == FengViewModel.userBean.merchantID) "开始可视对话" else "可视对话"

        val merchantInfoModel =
            viewModel.contentModel.value!!.merchantInfo
        Glide.with(requireContext())
            .load(merchantInfoModel.userImg)
            .apply(
                RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)
            )
            .into(binding.imageViewUserImage)
        binding.textViewUserName.text = merchantInfoModel.userName

        // Counts above 10000 are shown in units of 10000 with one decimal: 12345 becomes "1.2W".
        // Exactly 10000 or less is shown in full.
        binding.textViewViewNumber.text =
            "${if (viewModel.contentModel.value!!.viewNum > 10000) {
                DecimalFormat("#0.0").format((viewModel.contentModel.value!!.viewNum / 10000.0)) + "W"
            } else "" + viewModel.contentModel.value!!.viewNum}人次观看"
        binding.textViewViewNumber2.text =
            "${viewModel.contentModel.value!!.viewNum}"

        if (viewModel.contentModel.value!!.dingChuangInfo.isNullOrEmpty().not()) {
            binding.textViewRoomInfo.text =
                "${viewModel.contentModel.value!!.dingChuangInfo}"
        }

        Glide.with(requireContext())
            .load(viewModel.contentModel.value!!.dingChuangImg)
            .apply(
                RequestOptions().error(R.drawable.background_login)
            )
            .into(binding.imageViewBgStatic)

        // Sets the indicator dot count to the number of players; mCircleNavigator must already be
        // set before this runs.
        mCircleNavigator!!.setCircleCount(playerFragments.size)
        mCircleNavigator!!.notifyDataSetChanged()

        // Posted so it runs after layout, when the window insets are available. The gradient
        // covers the status bar inset plus 44dp; without insets it falls back to
        // mDefaultCompatWindowInsetHeight.
        binding.viewTopGradient.post {
            binding.viewTopGradient.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height =
                    (this@MonitorRoomFragment.view?.rootWindowInsets?.stableInsetTop
                        ?: mDefaultCompatWindowInsetHeight) + ScreenUtils.dp2px(44f).toInt()
            }
        }
        // Fixes the toolbar height to its measured value, then pulls it up by the status bar
        // height: the stable inset on API 28 and later, ScreenUtils.statusBarHeight before that.
        binding.linearLayoutInToolbar.post {
            binding.linearLayoutInToolbar.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                height = binding.linearLayoutInToolbar.height
                topMargin =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) -binding.linearLayoutInToolbar.rootWindowInsets.stableInsetTop else -ScreenUtils.statusBarHeight
            }
        }

        // 添加二楼
        mTwoFloorFragment =
            (childFragmentManager.findFragmentById(R.id.frame_layout_two_floor) as? TwoFloorFragment ?:
            TwoFloorFragment
                .newInstance4Room(
                    viewModel.contentModel.value!!.keyID,
                    viewModel.contentModel.value!!.merchantID
                )
                .also { f ->
                    childFragmentManager.beginTransaction()
                        .add(R.id.frame_layout_two_floor, f, f.javaClass.simpleName)
                        .commitAllowingStateLoss()
            })


        if (viewModel.contentModel.value!!.address.isNullOrEmpty()
                .not()
        ) {
            binding.textViewFarmAddress.text =
                "${viewModel.contentModel.value!!.address}"
        }

        Glide.with(this)
            .load(merchantInfoModel.logoUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)
            )
            .into(binding.imageViewShopIcon)
        binding.textViewShopNameGoods.text = merchantInfoModel.shopName
        if (merchantInfoModel.cityName.isNullOrEmpty().not()) {
            binding.textViewAddress.text = "${merchantInfoModel.cityName}"
        }
        // cityName is the first choice; only when it is empty does the merchant address serve as a
        // fallback. The address is split on spaces and the second part is used, but only when
        // there are more than two parts.
        if (merchantInfoModel.cityName.isNullOrEmpty() && merchantInfoModel.address.isNullOrEmpty()
                .not()
        ) {
            val merchantAddress = merchantInfoModel.address.split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (merchantAddress.size > 2) {
                binding.textViewAddress.text = merchantAddress[1]
            }
        }

        // The shop type icon is shown only when its URL is not empty; it is loaded through a
        // target that sets the drawable directly.
        binding.imageViewShopType.visibility =
            if (ShopTypeModel.getShopTypeModelWith(merchantInfoModel.shopType).shopTypeIcon.isNullOrEmpty()
                    .not()
            ) View.VISIBLE else View.GONE
        Glide.with(binding.imageViewShopType)
            .load(
                ShopTypeModel.getShopTypeModelWith(merchantInfoModel.shopType).shopTypeIcon
            )
            .into(object : ImageViewTarget<Drawable>(binding.imageViewShopType) {
                override fun setResource(resource: Drawable?) {
                    view.setImageDrawable(resource)
                }
            })

        // authList is checked by substring, so each digit turns on one badge. The old badge layout
        // is removed before a fresh one is inflated.
        if (merchantInfoModel.authList.length > 0) {

            binding.linearLayoutStarGrade.removeAllViews()
            binding.linearLayoutStarGrade.visibility = View.VISIBLE

            val authLayout =
                LayoutInflater.from(requireContext()).inflate(R.layout.auth_layout, null)
            binding.linearLayoutStarGrade.addView(authLayout)

            if (merchantInfoModel.authList.contains("1")) {
                authLayout.findViewById<View>(R.id.shi_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("2")) {
                authLayout.findViewById<View>(R.id.qi_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("3")) {
                authLayout.findViewById<View>(R.id.zheng_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("4")) {
                authLayout.findViewById<View>(R.id.di_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("5")) {
                authLayout.findViewById<View>(R.id.bao_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("6")) {
                authLayout.findViewById<View>(R.id.ding_auth).visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("7")) {
                authLayout.findViewById<View>(R.id.teacher_auth).visibility = View.VISIBLE
            }
            // Code "8" turns on every badge from 1 to 6 at once, but not the teacher badge from 7.
            if (merchantInfoModel.authList.contains("8")) {
                authLayout.findViewById<View>(R.id.shi_auth).visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.qi_auth).visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.zheng_auth).visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.di_auth).visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.bao_auth).visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.ding_auth).visibility = View.VISIBLE
            }

        }

    }

}
