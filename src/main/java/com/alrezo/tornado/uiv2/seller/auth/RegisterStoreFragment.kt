/*
 * Drives the seller registration chooser screen. Two image buttons open the ordinary-store and
 * supplier application flows, and one link opens the seller manager activity. Another link queries
 * the user's submitted supplier applications and lists them in a bottom sheet. The
 * MerchantViewModel supplies both that query and the observed list that decides whether the "my
 * shop" link is visible.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita
import com.dylanc.viewbinding.binding
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentRegisterStoreBinding
import com.alrezo.tornado.databinding.ItemSupplierInfoBinding
import com.alrezo.tornado.databinding.ListRecyclerViewBinding
import com.alrezo.tornado.model.bean.merchantInfos.SupplierModel
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.seller.SellerManagerActivity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp

class RegisterStoreFragment : BaseFragment(R.layout.fragment_register_store) {

    private val binding by binding<FragmentRegisterStoreBinding>()

    private val loadingDialog by initLoadingDialog()

    // 商家信息model（应用级共享）
    private val merchantViewModel: MerchantViewModel by lazy {
        vita.with(VitaOwner.None).getViewModel<MerchantViewModel>()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 返回
        binding.topAppbar.setNavigationOnClickListener {
            navigateUp()
        }

        // 成为个体经营/普通商家
        binding.imageViewNormal.setOnClickListener {
            // Both store types are reached through generated navigation directions, so each target
            // must be declared as an action from this destination in the nav graph.
            findNavController().navigate(RegisterStoreFragmentDirections.toPuTongStoreFragment())
        }


        // 成为供应商
        binding.imageViewSupplier.setOnClickListener {
            findNavController().navigate(RegisterStoreFragmentDirections.toSupplierStoreFragment())
        }


        // 查看我开店的信息
        binding.textViewMineShop.setOnClickListener {
            startActivity(SellerManagerActivity.newIntent(requireContext()))
        }

        // 查看我申请的供应商信息
        binding.textViewMineSupplier.setOnClickListener {
            // selSupplierApply is a suspend call, so the whole query and the dialog handling run
            // inside lifeLaunch.
            lifeLaunch {
                loadingDialog.showDialog("查询中...")

                val result = merchantViewModel.selSupplierApply()
                // The loading dialog is closed before the result is inspected, so it is dismissed
                // on both success and failure.
                loadingDialog.closeDialog()

                // A failed result only shows its message as a toast, because isSuccess is false
                // and the branch below is skipped.
                result.exceptionOrNull()?.let { error ->
                    ToastUtil.showToast(error.message)
                }
                if (result.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked just above.
                    val data = result.getOrThrow()
                    // An empty list is reported as "never submitted" rather than opening an empty
                    // sheet.
                    if (data.isEmpty()) {
                        ToastUtil.showToast("您未提交过供应商信息")
                    } else {
                        val listPopup = ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                            .setTitle("我提交的供应商信息")

                        val rv = ListRecyclerViewBinding.inflate(layoutInflater).apply {
                            // The view is inflated without a parent and so has no layout params,
                            // which is why match-parent params are set before it is added to the
                            // sheet.
                            root.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                        }
                        // The chain sets a linear layout, adds dividers and registers the row
                        // type, then assigns data as the adapter's models.
                        rv.root.linear().divider {
                            // The divider is 8 dp, and includeVisible also draws it at the list
                            // edges.
                            setDivider(8, true)
                            includeVisible = true
                        }.setup {
                            addType<SupplierModel>(R.layout.item_supplier_info)
                            onBind {
                                val model = getModel<SupplierModel>()
                                val binding = getBinding<ItemSupplierInfoBinding>()
                                val logoView: android.widget.ImageView = binding.imageViewLogo
                                // Each bind enqueues a new request on Coil's shared loader, which
                                // loads the logo asynchronously straight into the row's ImageView.
                                SingletonImageLoader.get(logoView.context).enqueue(
                                    ImageRequest.Builder(logoView.context)
                                        .data(model.logoUrl)
                                        .target(logoView)
                                        .build()
                                )
                                binding.textViewName.text = model.brandName
                                binding.textViewTime.text = model.createtime
                            }
                        }.models = data

                        // showNow adds the sheet synchronously under childFragmentManager, so its
                        // lifetime is tied to this fragment.
                        listPopup.addExtView(rv.root).build().showNow(childFragmentManager, "BottomMenuSheetDialog")

                    }
                }

            }
        }

        // Because the observer uses viewLifecycleOwner, updates stop once the view is destroyed; a
        // null or empty list hides the "my shop" link.
        merchantViewModel.list.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.textViewMineShop.visibility = View.GONE
            } else {
                binding.textViewMineShop.visibility = View.VISIBLE
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            RegisterStoreFragment().apply {
                // The arguments bundle is empty, and this fragment reads no arguments.
                arguments = Bundle()
            }
    }
}
