/*
 * Shows one merchant's header (logo, name, shop count) and a two-page pager holding shop
 * management and message conversations. The header is driven by the global MerchantViewModel's
 * `list` and `current` LiveData, observed with the view lifecycle. Two custom tab rows switch
 * pages and restyle their own icons and text colours. Tapping the logo, name or enter button opens
 * shop details for the current merchant. The menu button asks the hosting activity to open its
 * drawer through an activity-scoped view model.
 */
package com.alrezo.tornado.uiv2.seller

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.load
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita
import com.dylanc.viewbinding.binding
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentSingleShopBinding
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.message.MessageConversationFragment
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.view.MyLoadingDialog

class SingleSellerFragment : BaseFragment(R.layout.fragment_single_shop) {
    private val binding: FragmentSingleShopBinding by binding()
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()
    /**
     * Scoped to the hosting SellerManagerActivity, so writes here reach the activity and any
     * sibling fragments.
     */
    private val activityViewModel by activityViewModels<SellerManagerActivity.MyViewModel>()

    // Application-wide instance shared through Vita's global provider
    private val merchantViewModel by lazy {
        vita.with(VitaOwner.None).getViewModel<MerchantViewModel>()
    }

    companion object {

        @JvmStatic
        fun newInstance() = SingleSellerFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The shop count is the size of the merchant list, for example 3 merchants shows "3".
        merchantViewModel.list.observe(viewLifecycleOwner) { merchantInfoList ->
            binding.textViewShopCount.text = merchantInfoList.size.toString()
        }
        // A null current merchant is ignored, so the header keeps whatever it last showed.
        merchantViewModel.current.observe(viewLifecycleOwner) { merchantContentModel: MerchantContentModel? ->
            if (merchantContentModel != null) {
                binding.imageViewLogo.load(merchantContentModel.logoUrl)
                binding.textViewShopName.text = merchantContentModel.shopName.toString()
                binding.textViewShopName.requestLayout()
                // Any state other than 1 shows the overlay, which then catches taps on the area it
                // covers.
                binding.imageViewAttBg.visibility =
                    if (merchantContentModel.state != 1) View.VISIBLE else View.GONE
                // Switching merchant always returns the pager to the management page.
                binding.viewPager.setCurrentItem(0)
            }
        }
    }

    private fun initView() {
        binding.imageViewExit.setOnClickListener {
            navigateUp()
        }
        binding.imageViewMenu.setOnClickListener {
            // Only the assignment is made here; the activity observes this value to open the
            // drawer.
            activityViewModel.requestOpenDrawer.value = 1
        }
        binding.linearLayoutIconManager.setOnClickListener {
            // Returns early if this page is already selected, which skips the page change and
            // restyling.
            if (binding.viewPager.currentItem == 0) {
                return@setOnClickListener
            }
            // false jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(0, false)
            binding.imageViewIconManager.load(R.drawable.icon_v3_mine)
            binding.textViewIconManager.setTextColor(compatColor(R.color.green_v5))
            binding.imageViewIconMessage.load(R.drawable.icon_v3_message_un)
            binding.textViewIconMessage.setTextColor(compatColor(R.color.grey_v1))
        }
        binding.linearLayoutIconMessage.setOnClickListener {
            if (binding.viewPager.currentItem == 1) {
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(1, false)
            binding.imageViewIconManager.load(R.drawable.icon_v3_mine_un)
            binding.textViewIconManager.setTextColor(compatColor(R.color.grey_v1))
            binding.imageViewIconMessage.load(R.drawable.icon_v3_message)
            binding.textViewIconMessage.setTextColor(compatColor(R.color.green_v5))
        }
        binding.textViewEnterShop.setOnClickListener {
            // Does nothing when no merchant is selected.
            merchantViewModel.current.value?.let {
                startActivity(
                    ShopDetailsMergeActivity.newIntent(
                        requireContext(),
                        it.merchantID
                    )
                )
            }
        }
        binding.textViewShopName.setOnClickListener {
            // The name and the logo reuse the enter-shop click, so all three share the same null
            // check and intent.
            binding.textViewEnterShop.callOnClick()
        }
        binding.imageViewLogo.setOnClickListener {
            binding.textViewEnterShop.callOnClick()
        }
        // Both pages are built once here, and the adapter hands back these same instances.
        val list: List<BaseFragment> = listOf(
            ShopManageFragment.newInstance(),
            MessageConversationFragment.newInstance(false)
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): BaseFragment {
                return list[position]
            }
        }
        // With a limit of 2, both pages stay loaded while the other one is shown.
        binding.viewPager.offscreenPageLimit = list.size
        // Swiping is off, so only the tab rows change pages and the tab styling stays in step with
        // the pager.
        binding.viewPager.isUserInputEnabled = false
        // Shows a fixed toast while the overlay is visible.
        binding.imageViewAttBg.setOnClickListener {
            ToastUtil.showToast("店铺状态异常，不可操作")
        }
    }

    class MyViewModel : ViewModel() {
    }

}
