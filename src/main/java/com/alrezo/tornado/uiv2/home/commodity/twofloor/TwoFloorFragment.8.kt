package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.github.florent37.viewanimator.ViewAnimator
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleXcBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    interface Callbacks : FragmentCallbacks {
        fun onBack()
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean
    }

    private var mUpAnimator: ViewAnimator? = null
    private var mDownAnimator: ViewAnimator? = null

    var mCommodityDetailsKeyID: Int = 0
    var mMonitorKeyID: Int = 0

    private fun BindingAdapter.setupTypeXc(){
        addType<TwoFloorModel>(R.layout.layout_two_floor_title_xc)
        onBind {
            val model = getModel<TwoFloorModel>()
            val itemBinding = getBinding<LayoutTwoFloorTitleXcBinding>()

            // restore the previously selected position once the list is laid out
            itemBinding.recyclerView.post {
                // Scrolling is skipped for index 0 because the list already starts there.
                // runCatching keeps a failing scroll from crashing the bind.
                if (model.einsteinList.isNotEmpty() && model.localSelectIndex > 0){
                    runCatching {
                        itemBinding.recyclerView.scrollToPosition(model.localSelectIndex)
                    }
                }
            }

            // load the next page of the list
            itemBinding.refreshLayout.setOnLoadMoreListener {
                // The page index is advanced before the request is made.
                ++model.currentPageIndex
                lifeLaunch {
                    viewModel.getDingChuangList(0, model.currentPageIndex).onSuccess { result ->
                        itemBinding.recyclerView.addModels(result)
                    }
                    // This runs after the request whatever its result, so the visibility always
                    // follows the models currently in the list.
                    showXcList(itemBinding)
                }
            }
        }
    }

    /**
     * Shows the list, dot and enter image when there are items, and the empty layout otherwise.
     * This assumes models has already been set, because of the !! calls.
     */
    fun showXcList(bind: LayoutTwoFloorTitleXcBinding) {

        val iv = bind.imageViewDot
        val layoutView = bind.includeEmptyLayout.root
        val listView = bind.linearLayoutList
        val recyclerView = bind.recyclerView
        val bigImgView = bind.relativeLayoutEnter

        listView.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
        layoutView.visibility = VISIBLE(recyclerView.models!!.isEmpty())
        iv.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
        bigImgView.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
    }

    private fun getData(){

        // When a commodity key ID is set, footprints are loaded instead of this list.
        if(mCommodityDetailsKeyID > 0){
            getZuJi()
            return
        }

        lifeLaunch {

            viewModel.getDingChuangList(1, binding.refreshLayout.index).onFailure {
                // The fragment's view may be gone by the time the request returns, and binding
                // must not be touched then.
                if (view != null)
                    // A message containing this text gets a fixed login prompt instead of the raw
                    // error message.
                    if(it.message?.contains("无权访问") == true){
                        binding.refreshLayout.showContent(true, "登录以查看历史足迹")
                    }else{
                        binding.refreshLayout.showContent(true, it.message)
                    }
            }.onSuccess { result ->
                if (view != null){

                    // On the first page, earlier items of itemType 6 are removed and all other
                    // items are kept, so a refresh does not duplicate them.
                    if(binding.refreshLayout.index == 1){
                        binding.recyclerView.models = binding.recyclerView.models
                            ?.map { it as TwoFloorModel }
                            ?.filter {it.itemType != 6}
                            ?: emptyList()
                    }

                    // The entry matching mMonitorKeyID is left out of the list.
                    val list = result.filter {
                        it.keyID != mMonitorKeyID
                    }.map {
                        TwoFloorModel(it)
                    }

                    // An empty page switches the layout to its empty state, and nothing is added.
                    binding.refreshLayout.showContent(list.isNotEmpty())
                    if (list.isNotEmpty())
                        binding.recyclerView.addModels(list)

                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidth = ScreenUtils.getRealWidth(requireContext())
        val screenHeight = ScreenUtils.getRealHeight(requireContext())
        // This is half of the shorter screen side. For example, 1080x2340 gives 540.
        val minDimen = Math.min(screenWidth, screenHeight)/2
        when(newConfig.orientation){
            Configuration.ORIENTATION_LANDSCAPE ->{
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).run {
                    spanCount
                    val realWidth = ScreenUtils.getRealWidth(requireContext())
                    Math.round(realWidth * 1f / minDimen)
                }
                binding.viewStatusBarMask.visibility = View.GONE
            }
            else -> {
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).run {
                    // Portrait always uses two columns.
                    spanCount = 2
                }
                binding.viewStatusBarMask.visibility = View.VISIBLE
            }
        }
        // Only the first type-0 item gets status-bar top padding. The return stops the loop after
        // that item.
        binding.recyclerView.models?.let {list ->
            val firstFull = list.map { it as TwoFloorModel }
            firstFull.forEachIndexed { index, twoFloorModel ->
                if (twoFloorModel.type == 0){
                    twoFloorModel.paddingTop = ScreenUtils.getStatusBarHeight(requireContext())
                    binding.recyclerView.bindingAdapter.notifyItemChanged(index)

                    return
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters in onDestroyView rather than onDestroy.
        EventBus.getDefault().unregister(this)

        // Running animators are cancelled and dropped so they do not keep a destroyed view alive.
        mUpAnimator?.let {
            it.cancel()
            mUpAnimator = null
        }
        mDownAnimator?.also {
            it.cancel()
            mDownAnimator = null
        }
    }

}
