/*
 * Drives a seller's on-site inspection certification screen. The activity-scoped view model's
 * preAuthModel feeds pendingAction, which branches on model.state to set the icon, texts, button
 * handlers and field editability, then fills the four form fields. A plain submit goes through the
 * handler set in initView: checkInvalid, then authShidikaocha, then pendingSuccess. The pay path
 * first fetches an order, opens PayDialogFragment, and on its success callback submits the same
 * form and shows addSuccess. The fragment-scoped MyViewModel holds the fee in openShopMoney, whose
 * observer rewrites the first note line.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.compatColor
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.neutralSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.tipView
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthShidiBinding
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.web.WebViewActivity
import kotlinx.coroutines.delay

// 实地考察认证
class ShiDiAuthFragment : BaseFragment(R.layout.fragment_auth_shidi) {

    internal val binding: FragmentAuthShidiBinding by binding()
    internal val loadingDialog by initLoadingDialog()
    /**
     * Scoped to the host activity, so preAuthModel is the same LiveData instance that a
     * replacement ShiDiAuthFragment observes; the re-certify handlers change its state in place
     * rather than posting a new value.
     */
    internal val activityViewModel by activityViewModels<ShiDiAuthActivity.MyViewModel>()
    // 声明 ViewModel
    internal val viewModel by viewModels<MyViewModel>()

    // 根据认证状态刷新页面，状态不在已知范围内时不处理
    internal var pendingAction: ((AuthInfosContentModel) -> Unit)? = action@{ model: AuthInfosContentModel ->
        viewModel.openShopMoney.value = model.authMoney

        // The fee is stored before the branch so the state 3 text can format it and the
        // openShopMoney observer can update the note. For any state not listed, else returns from
        // the lambda, so the form fields keep their current text, though the fee has already been
        // written.
        when (model.state) {
            0 -> {
                // State 0 shows a grey pending icon, repoints the OK button from submitting to
                // contacting the platform, and disables all four fields so the submitted data
                // stays read-only.
                binding.imageViewSuccess.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_pending_actions).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.grey)
                        sizeDp = 56
                    }
                )
                binding.imageViewSuccess.setVisibility(View.VISIBLE)
                binding.textViewTitle.text = "平台审核中"
                binding.textViewTip.text = "平台正在对此信息进行认证审核，请稍后。"

                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }

                binding.textViewTermOfValidity.setText("提交时间：" + model.createtime)
                binding.linearLayoutNote.setVisibility(View.GONE)

                binding.editTextName.setEnabled(false)
                binding.editTextPhone.setEnabled(false)
                binding.editTextCompanyName.setEnabled(false)
                binding.editTextAddress.setEnabled(false)
            }

            3 -> {
                binding.textViewTitle.setText("支付认证费")
                // Formats the fee stored at the top of this lambda with two decimals; for example
                // 300.0 is shown as 300.00.
                binding.textViewTip.setText("请支付实地考察认证费，人民币${String.format("%.2f", viewModel.openShopMoney.value)}元")

                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }

                binding.textViewTermOfValidity.setText("提交时间：" + model.createtime)
                binding.linearLayoutNote.setVisibility(View.GONE)

                binding.editTextName.setEnabled(false)
                binding.editTextPhone.setEnabled(false)
                binding.editTextCompanyName.setEnabled(false)
                binding.editTextAddress.setEnabled(false)

                // Only this branch reveals the pay button. It runs pay inside lifeLaunch because
                // pay is a suspend function that waits on the network.
                binding.textViewPay.setVisibility(View.VISIBLE)
                binding.textViewPay.setOnClickListener {
                    lifeLaunch { pay(model) }
                }
            }

            // State 2 keeps the submit handler from initView and does not disable the fields, so
            // the user can edit and resubmit. The failure reason is shown twice: inline after a
            // black prefix, and in a dialog in red.
            2 -> {
                binding.textViewOk.text = "重新提交"
                binding.textViewErrorTip.setText(
                    Spanny("很抱歉，您的实地考察认证审核不通过，原因如下：\n", ForegroundColorSpan(compatColor(R.color.black)))
                        .append("${model.failMsg}")
                )
                binding.textViewErrorTip.setVisibility(View.VISIBLE)

                MaterialDialog(requireContext()).show {
                    title(text = "审核不通过")
                    message(text = Spanny("很抱歉，您的实地考察认证审核不通过，原因如下：\n\n").append("${model.failMsg}", ForegroundColorSpan(compatColor(R.color.red))))
                    positiveBoldButton()
                    neutralSecondaryButton(text = "联系平台") {
                        fengViewModel.getServiceIM()
                    }
                }
            }

            // State 1 shows a yellow verified icon and turns the OK button into a re-certify
            // action.
            1 ->{
                binding.imageViewSuccess.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                        sizeDp = 56
                    }
                )
                binding.imageViewSuccess.setVisibility(View.VISIBLE)
                binding.textViewTitle.setText("已认证成功")
                binding.textViewTip.setText("认证信息已在店铺公示，彰显实力获得信赖。")

                //重新认证
                binding.textViewOk.text = "重新认证"
                // Clears pendingAction first so this fragment ignores later preAuthModel values.
                // It then sets the shared model's state to -1 and swaps in a new instance. That
                // instance receives the current value on start, hits the else branch for -1, and
                // keeps its editable form and initView submit handler.
                binding.textViewOk.setOnClickListener {
                    pendingAction = null
                    activityViewModel.preAuthModel.value?.let{ it.state = -1 }

                    (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                }

                //认证时间一个
                binding.textViewTermOfValidity.setText("认证时间：" + model.authDatetime + "\n过期时间：" + model.authFinishDatetime)
                // Hides the note block because it is only relevant before a certification exists.
                binding.linearLayoutNote.setVisibility(View.GONE)

                binding.editTextName.setEnabled(false)
                binding.editTextPhone.setEnabled(false)
                binding.editTextCompanyName.setEnabled(false)
                binding.editTextAddress.setEnabled(false)
            }

            // State 11 builds the same screen as state 1. It also opens a dialog whose re-certify
            // button runs the same three reset steps as the OK button.
            11 -> {
                MaterialDialog(requireContext()).show {
                    title(text = "温馨提示")
                    message(text = "认证即将过期，请及时更新\n\n" + "认证时间：" + model.authDatetime + "\n过期时间：" + model.authFinishDatetime)
                    positiveButton(text = "重新认证") {
                        pendingAction = null
                        activityViewModel.preAuthModel.value?.let{ it.state = -1 }

                        (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                    }
                    negativeSecondaryButton()
                }
                
                binding.imageViewSuccess.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                        sizeDp = 56
                    }
                )
                binding.imageViewSuccess.setVisibility(View.VISIBLE)
                binding.textViewTitle.setText("已认证成功")
                binding.textViewTip.setText("认证信息已在店铺公示，彰显实力获得信赖。")

                //重新认证
                binding.textViewOk.text = "重新认证"
                binding.textViewOk.setOnClickListener {
                    pendingAction = null
                    activityViewModel.preAuthModel.value?.let{ it.state = -1 }

                    (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                }

                //认证时间一个
                binding.textViewTermOfValidity.setText("认证时间：" + model.authDatetime + "\n过期时间：" + model.authFinishDatetime)
                binding.linearLayoutNote.setVisibility(View.GONE)

                binding.editTextName.setEnabled(false)
                binding.editTextPhone.setEnabled(false)
                binding.editTextCompanyName.setEnabled(false)
                binding.editTextAddress.setEnabled(false)
            }

            // State 4 only shows a dialog and changes no views in this branch; the fields are
            // still filled below.
            4->{
                MaterialDialog(requireContext()).show {
                    title(text = "认证过期")
                    message(text = "认证已经过期，请重新提交认证申请。")
                    positiveBoldButton()
                }
            }

            else -> return@action
        }

        // Reached by every listed state, including 4. The else branch returns before this point,
        // so for other states the fields are left as they are.
        binding.editTextName.setText(model.contacts)
        binding.editTextPhone.setText(model.phone)
        binding.editTextCompanyName.setText(model.companyName)
        binding.editTextAddress.setText(model.address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // A fee of exactly 0.0 selects the free-of-charge text and any other value the yearly-fee
        // text; for example 1200.0 is shown as 1200.00. The initial null leaves the note
        // unchanged.
        viewModel.openShopMoney.observe(viewLifecycleOwner) { authMoney ->
            authMoney?.let {
                binding.textViewNoteOne.setText(
                    if (it == 0.0)
                        "1、限时免费进行实地考察认证。"
                    else
                        "1、支付实地考察认证年费人民币${String.format("%.2f", it)}元/年。"
                )
            }
        }

        // Each value is passed to pendingAction while it is non-null; after a re-certify handler
        // nulls it, values are ignored. A null model throws at the !! operator.
        activityViewModel.preAuthModel.observe(viewLifecycleOwner) { model ->
            pendingAction?.invoke(model!!)
        }
    }

    internal suspend fun pay(model: AuthInfosContentModel){
        // The loading dialog covers only the order request; it is closed before either result
        // branch runs.
        loadingDialog.showDialog()
        val result = viewModel.authShiDiKaoChaOrderNo()
        loadingDialog.closeDialog()

        result.onFailure { ToastUtil.showToast(it.message) }
        result.onSuccess {
            // The fee and order number shown in the pay dialog come from the order response.
            val payContinuation =
                PayDialogFragment.newInstance(18, it.authMoney, "", it.orderNo, false)
            // When payment succeeds, a new coroutine submits the current field values through
            // authShidikaocha and shows addSuccess on success. Otherwise it toasts the error
            // message.
            payContinuation.setCallbacks(object: PayDialogFragment.Callbacks {
                override fun onPaySuccess() {
                    lifeLaunch {
                        loadingDialog.showDialog()
                        val authResult = viewModel.authShidikaocha(
                            binding.editTextName.text.toString(),
                            binding.editTextPhone.text.toString(),
                            binding.editTextCompanyName.text.toString(),
                            binding.editTextAddress.text.toString(),
                        )
                        loadingDialog.closeDialog()
                        authResult.onSuccess {
                            addSuccess(it)
                        }.onFailure { ToastUtil.showToast(it.message) }
                    }
                }

                override fun onDialogDismiss() {

                }
            })
            // Hosted on childFragmentManager, so the pay dialog belongs to this fragment.
            payContinuation.show(childFragmentManager, "PayDialogFragment")
        }
    }

    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener {
            navigateUp()
        }

        // Only the 认证须知> part is coloured with themecolor, but a tap anywhere on the line opens
        // the web page.
        binding.textViewNoteReadme.setText(Spanny("5、请仔细阅读").append("认证须知>", ForegroundColorSpan(compatColor(R.color.themecolor))))
        binding.textViewNoteReadme.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(requireContext(),
                    29, "实地考察认证须知")
            )
        }

        // Default submit handler. The state 0, 3, 1 and 11 branches replace it with their own
        // listeners, so it runs only while none of those branches has run.
        binding.textViewOk.setOnClickListener {
            // checkInvalid returns true only when all four fields are non-empty. On false it has
            // already toasted the hint of the missing field, so this just stops.
            if(!checkInvalid()) return@setOnClickListener

            lifeLaunch {
                loadingDialog.showDialog()
                val result = viewModel.authShidikaocha(
                    binding.editTextName.text.toString(),
                    binding.editTextPhone.text.toString(),
                    binding.editTextCompanyName.text.toString(),
                    binding.editTextAddress.text.toString(),
                )
                loadingDialog.closeDialog()
                result.onSuccess {
                    pendingSuccess(it)
                }.onFailure { ToastUtil.showToast(it.message) }
            }
        }
    }

    /**
     * Shows a tip dialog tied to the view lifecycle through life. The cancel icon dismisses it and
     * navigates up, and the show listener also dismisses it and navigates up one second after
     * display.
     */
    internal fun pendingSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        DialogTipBinding.bind(tipDialog.getCustomView()).apply {
            imageView.load(
                IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                    colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                    sizeDp = 56
                }
            )
            textView.setText("已提交，等待平台审核")
            imageViewCancel.setOnClickListener {
                tipDialog.dismiss()
                navigateUp()
            }
        }

        // The delay is started in the show listener, so the second is counted from when the dialog
        // appears, not from this call.
        dialog.setOnShowListener {
            lifeLaunch {
                delay(1000)
                dialog.dismiss()
                navigateUp()
            }
        }
        dialog.show()
    }

    /**
     * Uses the same dialog flow as pendingSuccess but reports the certification as passed. It is
     * reached only from the pay callback.
     */
    internal fun addSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        DialogTipBinding.bind(tipDialog.getCustomView()).apply {
            imageView.load(
                IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                    colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                    sizeDp = 56
                }
            )
            textView.setText("实地考察认证通过")
            imageViewCancel.setOnClickListener {
                tipDialog.dismiss()
                navigateUp()
            }
        }

        dialog.setOnShowListener {
            lifeLaunch {
                delay(1000)
                dialog.dismiss()
                navigateUp()
            }
        }
        dialog.show()
    }

    /**
     * Checks name, phone, company and address in that order and toasts the hint of the first empty
     * field, so each tap produces at most one message. Whitespace counts as content.
     */
    private fun checkInvalid(): Boolean {
        if (binding.editTextName.text.isEmpty()) {
            ToastUtil.showToast(binding.editTextName.hint)
            return false
        }

        if (binding.editTextPhone.text!!.isEmpty()) {
            ToastUtil.showToast(binding.editTextPhone.hint)
            return false
        }

        if (binding.editTextCompanyName.text!!.isEmpty()) {
            ToastUtil.showToast(binding.editTextCompanyName.hint)
            return false
        }

        if (binding.editTextAddress.text!!.isEmpty()) {
            ToastUtil.showToast(binding.editTextAddress.hint)
            return false
        }

        return true
    }


    /**
     * Holds the fee for the screen across configuration changes, and wraps the two service calls
     * in Result so the fragment can branch with onSuccess and onFailure.
     */
    class MyViewModel(
        val openShopMoney: MutableLiveData<Double?> = MutableLiveData(null),
    ) : ViewModel() {

        /**
         * The inner runCatching turns a transport error into ApiException via
         * ResponseError.handle. A response with result "fail" becomes ApiException carrying the
         * server's error text; because okCodes is empty, every fail code counts as an error. The
         * outer runCatching returns either error as Result.failure after printing its stack trace.
         */
        suspend fun authShiDiKaoChaOrderNo(): Result<AuthInfosContentModel>{
            val okCodes = intArrayOf()
            return kotlin.runCatching {
                val result = kotlin.runCatching {
                    fengAppService.authShiDiKaoChaOrderNo()
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (result.result == "fail" && !okCodes.contains(result.errCode)) {
                    throw ApiException(result.error)
                }
                result.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Uses the same error handling as authShiDiKaoChaOrderNo. The four form values are sent as
         * given, with no trimming.
         */
        suspend fun authShidikaocha(contacts: String, phone: String, companyName: String, address: String): Result<AuthInfosContentModel>{
            val okCodes = intArrayOf()
            return kotlin.runCatching {
                val result = kotlin.runCatching {
                    fengAppService.authShidikaocha(contacts, phone, companyName, address)
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (result.result == "fail" && !okCodes.contains(result.errCode)) {
                    throw ApiException(result.error)
                }
                result.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Creates the fragment with an empty argument bundle. The re-certify handlers use it to
     * replace the current fragment with a fresh copy.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ShiDiAuthFragment {
            val args = Bundle()
            val fragment = ShiDiAuthFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
