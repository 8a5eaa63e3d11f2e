package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.lornera.myktx.VISIBLE
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutTwoFloorSpaceBinding
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleAndListBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ScreenUtils
import kotlin.math.max
import kotlin.math.min

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    var mCommodityDetailsKeyID = 0
    var mMonitorKeyID = 0

    private var mUpAnimator: ViewAnimator? = null
    private var mDownAnimator: ViewAnimator? = null

    // Callbacks ----------------------------------------------------
    interface Callbacks: FragmentCallbacks {
        fun onBack()
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?
    }

    private fun initView() {
        binding.buttonBack.setOnClickListener { mFragmentCallbacks!!.onBack() }

        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.viewStatusBarMask.layoutParams.height = statusBarHeight

        binding.viewStatusBarMask.alpha = 0f

        binding.floatActionButtonBackTop.setOnClickListener {
            // Jumps instantly to the first type-3 row, then smooth-scrolls from there, so the
            // animation covers only a short distance. If no type-3 row exists, indexOfFirst gives
            // -1.
            val historyGoodsIndex = if (binding.recyclerView.models != null) binding.recyclerView.models!!.indexOfFirst { (it as TwoFloorModel).type == 3 } else 0
            binding.recyclerView.scrollToPosition(historyGoodsIndex)
            // Posted so the smooth scroll starts after the jump has been laid out; started at
            // once, it would run from the old position.
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollYDistance: Int = binding.recyclerView.computeVerticalScrollOffset()
                // The larger screen side, so the back-to-top button appears only after scrolling
                // past one full screen in either orientation.
                val scrollAlphaRect = max(ScreenUtils.getHeight(requireContext()), ScreenUtils.getWidth(requireContext()))

                // Integer division: the mask stays transparent until the scroll offset reaches one
                // status bar height, then jumps straight to fully opaque. max(1, …) keeps a zero
                // status bar height from dividing by zero.
                binding.viewStatusBarMask.alpha = min(1, scrollYDistance / max(1, statusBarHeight)).toFloat()

                if (scrollYDistance > scrollAlphaRect) {
                    //显示，动画还没开始才会启动显示动画
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator!!.cancel()
                            mDownAnimator = null
                        }

                        // The start values come from the button's current translation and alpha,
                        // so a cancelled half-finished hide reverses smoothly from where it
                        // stopped.
                        if (binding.floatActionButtonBackTop.translationY > 0) {
                            mUpAnimator = ViewAnimator.animate(binding.floatActionButtonBackTop)
                                .translationY(binding.floatActionButtonBackTop.translationY, 0f)
                                .alpha(binding.floatActionButtonBackTop.alpha, 1f)
                                .duration(500)
                                .accelerate()
                                .onStop {
                                    // Elevation comes back only once the button is fully shown;
                                    // hiding drops it at the start so no shadow is drawn while the
                                    // button fades.
                                    binding.floatActionButtonBackTop.elevation = 6f
                                    mUpAnimator = null
                                }
                            mUpAnimator?.start()
                        }
                    }
                } else {
                    //隐藏，动画还没开始才会启动隐藏动画
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator!!.cancel()
                            mUpAnimator = null
                        }

                        // 120dp is the hidden offset, so a button already pushed fully down gets
                        // no new animation.
                        if (binding.floatActionButtonBackTop.translationY < ScreenUtils.dp2px(120F)) {
                            mDownAnimator = ViewAnimator.animate(binding.floatActionButtonBackTop)
                                .translationY(binding.floatActionButtonBackTop.translationY, ScreenUtils.dp2px(120F))
                                .alpha(binding.floatActionButtonBackTop.alpha, 0f)
                                .duration(500)
                                .decelerate()
                                .onStart {
                                    binding.floatActionButtonBackTop.elevation = 0f
                                }
                                .onStop {
                                    mDownAnimator = null
                                }
                            mDownAnimator?.start()
                        }
                    }
                }
            }
        })

        // A zero change duration stops changed rows, such as the type-3 empty state, from
        // cross-fading when they are rebound.
        if (binding.recyclerView.itemAnimator != null) binding.recyclerView.itemAnimator!!.changeDuration = 0

        // The first row is a spacer as tall as the status bar, so the content starts below the
        // translucent bar.
        val twoFloorModels = mutableListOf(
            TwoFloorModel(statusBarHeight.toFloat()),//0 占位的
            TwoFloorModel(1)//1 逛才上头部
        )

        // With a commodity ID, the list shows collection plus history; without one, it shows room
        // plus history. Type 3 is always the last header, so the goods rows follow it.
        if (mCommodityDetailsKeyID > 0) {
            twoFloorModels.add(TwoFloorModel(2))//2 收藏
            twoFloorModels.add(TwoFloorModel(3))//3 历史足迹
        } else {
            twoFloorModels.add(TwoFloorModel(5))//5 房间
            twoFloorModels.add(TwoFloorModel(3))//3 历史足迹
        }

        setupRecyclerView(twoFloorModels)


        binding.refreshLayout.onRefresh {
            getData()
        }.onLoadMore {
            // A load-more request moves to the next page before the fetch; a refresh leaves the
            // index to the refresh layout.
            binding.refreshLayout.index += 1
            binding.refreshLayout.index

            getData()
        }.setEnableLoadMoreWhenContentNotFull(true)

        binding.refreshLayout.showLoading()
    }

    private fun setupRecyclerView(twoFloorModels: MutableList<TwoFloorModel>) {
        binding.recyclerView.staggered(2).divider {
            setDivider(8, true)
            includeVisible = true
            // Dividers apply only to types 4 and 6, the grid rows. The header rows stay flush.
            onEnabled {
                val model = getModel<TwoFloorModel>()
                (model.type == 4 || model.type == 6)
            }
        }.setup {
            addType<TwoFloorModel> {
                when(type) {
                    0 -> R.layout.layout_two_floor_space
                    1 -> R.layout.layout_two_floor_title_xc
                    2 -> R.layout.layout_two_floor_title_and_list
                    3 -> R.layout.layout_two_floor_title_and_list
                    4 -> R.layout.item_goods_grid_v2
                    5 -> R.layout.layout_two_floor_title_and_list
                    6 -> R.layout.adapter_monitor_item
                    else -> R.layout.layout_two_floor_space
                }
            }
            onBind {
                val item = getModel<TwoFloorModel>()

                if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
                        // Everything except types 4 and 6 spans both columns of the two-column
                        // staggered grid.
                        isFullSpan = (item.type != 4 && item.type != 6)
                    }
                }

                when(item.type) {
                    0 -> {
                       //占位条
                        val itemBinding = getBinding<LayoutTwoFloorSpaceBinding>()
                        itemBinding.space.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
                            height = item.paddingTop.toInt()
                        }

                    }
                    1 -> setupTypeXc(this, item)//逛才
                    2 -> setupTypeCollection(this, item)//收藏
                    4 -> setupTypeHistoryGoods(this, item)//历史足迹
                    5 -> setupTypeAttentionRoom(this, item)//关注房间
                    6 -> setupTypeHistoryRoom(this, item)//足迹房间
                    else -> {

                    }
                }

                // Type 3 has no branch in the switch above; its header is restyled here, with its
                // own list, background, corners, padding and margins removed.
                if (item.type == 3) {
                    val itemBinding = getBinding<LayoutTwoFloorTitleAndListBinding>()
                    itemBinding.textViewTitle.text = "历史足迹"
                    itemBinding.recyclerView.visibility = View.GONE
                    itemBinding.imageViewBg.visibility = View.GONE
                    itemBinding.relativeLayoutContainer.background = null
                    itemBinding.relativeLayoutContainer.setCornerRadius(0f)
                    itemBinding.relativeLayoutContainer.setPadding(0, 0, 0,0)
                    (itemBinding.relativeLayoutContainer.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)

                    val emptyLayoutIs = itemBinding.includeEmptyLayout.root
                    // With no monitor ID set, goods rows are type 4; otherwise they are type 6.
                    // The empty layout shows when no row of the matching type is in the list, and
                    // a null model list counts as empty.
                    val hasGoods = binding.recyclerView.models?.any {
                        if (it is TwoFloorModel && mMonitorKeyID == 0) it.type == 4
                        else if (it is TwoFloorModel && mMonitorKeyID != 0) it.type == 6
                        else false
                    } ?: false

                    emptyLayoutIs.visibility = VISIBLE(!hasGoods)
                }

            }
        }.models = twoFloorModels
    }

}
