/*
 * Collects a store registration form: shop name, a cover image uploaded through the Qiniu SDK, a
 * two-level category, a contact, an address picked in a web page, and an agreement checkbox. Form
 * state lives in the fragment's view model as LiveData, and observers redraw the views whenever it
 * changes. The fee lives in the activity's shared view model. Submitting runs checkInvalid, then
 * addMerchant. A state of 1 shows the success dialog, and a state of 6 fetches an order and opens
 * PayDialogFragment. Both paths end by sending RegisterStoreEvent, opening the seller manager and
 * finishing the activity.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import coil3.asImage
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.binaryfork.spanny.Spanny
import com.drake.channel.sendEvent
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.compatColor
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.setSelectionEnd
import com.lornera.myktx.tipView
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentRegisterPutongBinding
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.uiv2.seller.SellerManagerActivity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getBaiduStaticImageUrl
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.utils.view.PickCategoryDialog
import com.alrezo.tornado.web.WebViewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PuTongStoreFragment : BaseFragment(R.layout.fragment_register_putong) {
    private val binding by binding<FragmentRegisterPutongBinding>()

    /**
     * Shown and closed around each network call in the submit flow, so the user cannot tap again
     * while a request is pending.
     */
    private val loadingDialog by initLoadingDialog()
    /**
     * Scoped to this fragment, so coverUrl, the categories and the address survive configuration
     * changes. It also makes the addMerchant, shopExpirationOrderNo and getQiNiuAuth calls, each
     * returning a Result.
     */
    private val viewModel: MyViewModel by viewModels()
    /**
     * Shared with RegisterStoreActivity. Its openShopMoney fills the first note and is the
     * fallback payment amount when the order carries none.
     */
    private val activityViewModel: RegisterStoreActivity.MyViewModel by activityViewModels()

    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it is active only while the fragment
        // is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // An empty or null coverUrl means there is no cover: the pick button shows and the delete
        // button hides. The current drawable is the placeholder, so the local preview stays on
        // screen until the remote image loads.
        viewModel.coverUrl.observe(viewLifecycleOwner) {
            binding.imageViewCover.load(it) {
                placeholder(binding.imageViewCover.drawable.asImage())
            }
            binding.imageViewDelete.isGone = it.isNullOrEmpty()
            binding.imageViewPickCover.isGone = !it.isNullOrEmpty()
        }

        activityViewModel.openShopMoney.observe(viewLifecycleOwner) {
            it?.let {
                // A fee of exactly 0.0 shows the free-certification text. Any other fee is
                // formatted to two decimals, so 365.0 shows as "365.00".
                binding.textViewNoteOne.text = if (it == 0.0) {
                    "1、限时免费进行店铺认证。"
                } else {
                    "1、支付店铺认证年费人民币${String.format("%.2f", it)}元/年。"
                }
            }
        }

        // Rebuilt only when the second category changes. The dialog callback sets the first
        // category before the second, so the first name is already current when this runs.
        viewModel.categorySecond.observe(viewLifecycleOwner) {
            binding.textViewPickClass.text =
                viewModel.categoryFirst.value?.name + " \ue6f2 " + (it?.name ?: "")
        }
        // A null Site changes nothing. Each missing admin-area level becomes an empty string in
        // the title.
        viewModel.address.observe(viewLifecycleOwner) { site ->
            site?.let {
                binding.textViewAddressTitle.text =
                    (site.address?.adminArea ?: "") + " " + (site.address?.subAdminArea ?: "") + " " + (site.address?.tertiaryAdminArea
                        ?: "")
                // The field shows the formatted address plus the place name, but submission reads
                // only the Site's name, so editing this text does not change what is sent.
                binding.editTextAddress.setText(site.formatAddress + " " + site.name)
                binding.editTextAddress.setSelectionEnd()

                // Once an address exists, the map preview replaces the text prompt. Tapping the
                // map re-runs the picker through textViewAddress.
                binding.imageViewMap.isVisible = true
                binding.imageViewAddressEditTip.isVisible = true
                binding.textViewAddress.isVisible = false
                binding.imageViewMap.load(getBaiduStaticImageUrl(site.location))
            }
        }
    }

    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener { navigateUp() }

        binding.imageViewPickCover.setOnClickListener {
            // Opens the gallery in single-selection mode with cropping, so the result list holds
            // the one chosen image.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val media = result[0]
                        val path = File(SelectorHelper.getFilePath(media))

                        // The cropped file is previewed locally right away. coverUrl stays unset
                        // until the upload finishes.
                        binding.imageViewCover.load(path)
                        binding.imageViewDelete.isVisible = true
                        binding.imageViewPickCover.isVisible = false

                        // The upload starts immediately, and the submit button stays blocked by
                        // checkInvalid until it succeeds.
                        uploadCover(path)
                    }

                    override fun onCancel() {}
                })
        }
        binding.linearLayoutCover.setOnClickListener {
            binding.imageViewPickCover.callOnClick()
        }
        // Hiding the delete button is also what the UpCancellationSignal in uploadCover watches,
        // so deleting during an upload cancels it. Setting coverUrl to "" brings back the pick
        // button through the observer.
        binding.imageViewDelete.setOnClickListener {
            binding.imageViewDelete.isVisible = false
            binding.processBar.isVisible = false
            viewModel.coverUrl.value = ""
            binding.imageViewPickCover.isVisible = true
        }
        binding.textViewPickClass.setOnClickListener {
            // Seeded with the current type IDs so the dialog can open on the existing selection.
            PickCategoryDialog(
                viewModel.categoryFirst.value?.typeID,
                viewModel.categorySecond.value?.typeID
            ).apply {
                setCallbacks { firstCategory, secondCategory ->
                    viewModel.categoryFirst.value = firstCategory
                    viewModel.categorySecond.value = secondCategory
                }
            }.showNow(childFragmentManager, "selectCategory")
        }

        binding.imageViewMap.setOnClickListener {
            binding.textViewAddress.callOnClick()
        }
        binding.textViewAddress.setOnClickListener {
            // Launches the address-picking web page. The result is handled by addressLauncher.
            addressLauncher.launch(WebViewActivity.newIntentForPickAddress(requireContext()))
        }


        // The trailing part is drawn in the theme color to show that the text opens a page.
        binding.textViewNoteReadme.text =
            Spanny("4、请仔细阅读").append(
                "认证须知>",
                ForegroundColorSpan(compatColor(R.color.themecolor))
            )
        binding.textViewNoteReadme.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    91,
                    "认证须知"
                )
            )
        }

        binding.textViewAgreement.text =
            Spanny("同意并遵守")
                .append(
                    "《商家入驻承诺书》",
                    ForegroundColorSpan(compatColor(R.color.themecolor))
                )
        binding.textViewAgreement.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    12,
                    "商家入驻承诺书"
                )
            )
        }

        // checkInvalid runs first and returns false when any field is missing, so the non-null
        // assertions below hold once it passes.
        binding.textViewOk.setOnClickListener {
            if (!checkInvalid()) return@setOnClickListener
            lifeLaunch {
                loadingDialog.showDialog()
                val result = viewModel.addMerchant(
                    typeID = viewModel.categoryFirst.value!!.typeID,
                    typeID2 = viewModel.categorySecond.value!!.typeID,
                    shopName = binding.editTextName.text.toString(),
                    logoUrl = viewModel.coverUrl.value!!,
                    address = viewModel.address.value!!.name ?: "",
                    latitude = viewModel.address.value!!.location.lat,
                    longitude = viewModel.address.value!!.location.lng,
                    phone = binding.editTextContact.text.toString()
                )
                loadingDialog.closeDialog()
                // The error message is compared with an exact server text. A duplicate shop name
                // gets a dialog telling the user to continue an unfinished store from the My Store
                // section. Any other error is shown as a toast.
                result.exceptionOrNull()?.let {
                    if (it.message.equals("该店铺名已经存在")) {
                        MaterialDialog(requireContext()).apply {
                            title(text = it.message)
                            message(
                                text = Spanny("此店铺名可能已经被您或其他用户注册。\n\n若你有提交未完成认证的店铺，请通过")
                                    .append("【我的】-【我的店铺】", StyleSpan(Typeface.BOLD))
                                    .append("继续认证。")
                            )
                            positiveButton()
                        }.show()
                    } else ToastUtil.showToast(it.message)
                }
                if (result.isSuccess) {
                    val model = result.getOrThrow()
                    // State 1 means the store is already approved. State 6 means a fee must be
                    // paid. Any other state does nothing further here.
                    when (model.state) {
                        1 -> addSuccess(model)
                        6 -> {
                            //需要交费，拉起支付弹窗
                            ToastUtil.showToast("已提交")
                            //获取订单信息
                            loadingDialog.showDialog()
                            // The order number is fetched for the merchant just created. If this
                            // fails, the error is shown and no payment dialog opens.
                            val orderResult = viewModel.shopExpirationOrderNo(model.merchantID)
                            loadingDialog.closeDialog()
                            orderResult.exceptionOrNull()?.let { exception ->
                                ToastUtil.showToast(exception.message)
                            }
                            if (orderResult.isSuccess) {
                                val order = orderResult.getOrThrow()
                                // The order's own amount wins. If it is null, the activity's fee
                                // is used instead.
                                PayDialogFragment.newInstance(
                                    15,
                                    order.orderNoMoney ?: activityViewModel.openShopMoney.value!!,
                                    "",
                                    order.orderNo, false
                                ).apply {
                                    // Added to the arguments bundle that newInstance created, so
                                    // the payment dialog knows which merchant it is paying for.
                                    arguments?.putInt(
                                        PayDialogFragment.MERCHANT_ID,
                                        model.merchantID
                                    )
                                    setCallbacks(object : PayDialogFragment.Callbacks {
                                        override fun onPaySuccess() {
                                            // The local model is marked approved before showing
                                            // the same success dialog used for state 1.
                                            model.state = 1
                                            addSuccess(model)
                                        }

                                        // Closing the payment dialog also ends registration: the
                                        // event is sent, the seller manager opens and this
                                        // activity finishes.
                                        override fun onDialogDismiss() {
                                            sendEvent(RegisterStoreEvent(model.merchantID))
                                            startActivity(SellerManagerActivity.newIntent(requireContext()))
                                            requireActivity().finish()
                                        }
                                    })
                                }.show(childFragmentManager, "PayDialogFragment")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a tip dialog bound to the view lifecycle. The close icon dismisses it and navigates
     * up. Otherwise, two seconds after the dialog appears, the event is sent, the seller manager
     * opens, and the dialog and activity close.
     */
    private fun addSuccess(model: MerchantContentModel) {
        MaterialDialog(requireContext()).apply {
            life(viewLifecycleOwner)
            DialogTipBinding.bind(tipView().getCustomView()).apply {
                imageView.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                        sizeDp = 56
                    }
                )
                textView.text =
                    "店铺认证通过"
                imageViewCancel.setOnClickListener {
                    dismiss()
                    navigateUp()
                }
            }
            setOnShowListener {
                // lifeLaunch ties the delayed work to this fragment's lifecycle.
                lifeLaunch {
                    withContext(Dispatchers.IO) {
                        delay(2000)
                    }
                    sendEvent(RegisterStoreEvent(model.merchantID))
                    startActivity(SellerManagerActivity.newIntent(requireContext()))
                    dismiss()
                    requireActivity().finish()
                }
            }

        }.show()
    }

    /**
     * Checks run in form order, and only the first failure is shown as a toast. A name of spaces
     * passes, since only emptiness is checked. Returning true guarantees that coverUrl, both
     * categories and the address are non-null for the submit code.
     */
    private fun checkInvalid(): Boolean {
        when {
            binding.editTextName.text.isEmpty() -> {
                ToastUtil.showToast("请输入店铺名")
                return false
            }

            viewModel.coverUrl.value.isNullOrEmpty() -> {
                ToastUtil.showToast("请上传店铺图标")
                return false
            }

            viewModel.categoryFirst.value == null || viewModel.categorySecond.value == null -> {
                ToastUtil.showToast("请选择行业分类")
                return false
            }

            binding.editTextContact.text.isEmpty() -> {
                ToastUtil.showToast("请填写联系方式")
                return false
            }

            viewModel.address.value == null -> {
                ToastUtil.showToast("请选择店铺地址")
                return false
            }

            !binding.checkBox.isChecked -> {
                ToastUtil.showToast("请阅读并勾选《商家入驻承诺书》")
                return false
            }

            else -> return true
        }
    }

    /**
     * Computes the file's Etag, asks the server for an upload token for that key, then uploads
     * with progress. The bar is indeterminate until the token arrives.
     */
    private fun uploadCover(file: File) {
        binding.processBar.isIndeterminate = true
        binding.processBar.isVisible = true
        lifeLaunch {
            // Etag reads the whole file, so it runs on the IO dispatcher. The same value serves as
            // the upload key and the token request argument.
            val tag = withContext(Dispatchers.IO) {
                Etag.file(file)
            }
            val result = viewModel.getQiNiuAuth(tag)
            result.exceptionOrNull()?.let { exception ->
                MaterialDialog(requireContext()).apply {
                    title(text = "上传失败")
                    message(text = exception.message)
                    // Retry restarts the whole chain, including a new Etag and token.
                    positiveButton(text = "重试") {
                        uploadCover(file)
                    }
                    // Giving up resets the cover to empty so the pick button returns.
                    negativeSecondaryButton {
                        binding.processBar.isVisible = false
                        binding.imageViewDelete.isVisible = false
                        viewModel.coverUrl.value = ""
                    }
                    show()
                }
            }

            if (result.isSuccess) {
                val model = result.getOrThrow()
                // Switches to a determinate bar that starts at 0 before put begins reporting
                // progress.
                binding.processBar.isIndeterminate = false
                binding.processBar.progress = 0
                uploadManager.put(file,
                    tag,
                    model.auth,
                    { key, info, response ->
                        if (info.isOK) {
                            ToastUtil.showToast("上传成功")
                            // coverUrl is only set here, after a successful upload, so
                            // checkInvalid blocks submission until then. If "content" has no
                            // "url" or is absent, the key is appended to the fixed base.
                            viewModel.coverUrl.value =
                                response.optJSONObject("content")
                                    ?.optString("url", "https://images.example/$key")
                                    ?: "https://images.example/$key"
                            // The completion can arrive after the view is destroyed. coverUrl is
                            // still set, since the view model outlives the view, but no views are
                            // touched.
                            if (view == null) return@put
                            binding.processBar.progress = 100
                            // The full bar stays visible for 500 ms, then hides only if the view
                            // still exists.
                            binding.processBar.postDelayed({ if (view != null) binding.processBar.isVisible = false },
                                500)
                        } else if (info.isCancelled) {
                            ToastUtil.showToast("已取消上传")
                        } else if (view != null) {
                            MaterialDialog(requireContext()).apply {
                                title(text = "上传失败？")
                                message(text = info.error + "\n" + info.message)
                                positiveButton(text = "重试") {
                                    uploadCover(file)
                                }
                                negativeSecondaryButton {
                                    binding.processBar.isVisible = false
                                    binding.imageViewDelete.isVisible = false
                                    viewModel.coverUrl.value = ""
                                }
                                show()
                            }
                        }
                    },
                    UploadOptions(
                        null,
                        null,
                        false,
                        { _, percent ->
                            if (view != null) binding.processBar.progress = (percent * 100).toInt()
                        },
                        UpCancellationSignal { view != null && !binding.imageViewDelete.isVisible }
                    ))
            }
        }
    }

    /**
     * The launcher is created as a property so it is registered before the fragment starts, as the
     * Activity Result API requires. A result without a Site keeps the current address.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (result.data?.getSerializableExtra("getAddress") as? Site)?.let { viewModel.address.value = it }
        }


    /**
     * Sent through the event channel with the new merchant's ID when registration ends.
     */
    data class RegisterStoreEvent(val addMerchantID: Int = 0)

}
