/*
 * Runs a supplier self-registration form: the user enters a brand name, picks and crops a cover
 * image, writes an introduction and a contact, and chooses a store address in a web-page picker.
 * The cover URL and the address live in view-model LiveData, and the observers set up in
 * onViewCreated redraw the cover, delete icon, address text and static map whenever either value
 * changes. A picked image is previewed at once, then uploaded with UploadManager after the view
 * model returns an auth for a key derived from the file, and the final URL is written back to
 * coverUrl. Submitting runs checkInvalid first, then sends every field through supplierApply.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil3.asImage
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.setSelectionEnd
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentRegisterSupplierBinding
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getBaiduStaticImageUrl
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.web.WebViewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Form state is kept in a viewModels instance, which outlives view recreation, so a cover URL or
 * address already chosen is redrawn by the observers on the new view.
 */
class SupplierStoreFragment :
    BaseFragment(R.layout.fragment_register_supplier) {

    private val binding by binding<FragmentRegisterSupplierBinding>()
    private val loadingDialog by initLoadingDialog()
    private val viewModel by viewModels<MyViewModel>()

    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A null or empty URL shows the pick icon and hides the delete icon. Using the current
        // drawable as the placeholder keeps the local preview on screen while the remote URL
        // loads, instead of flashing blank.
        viewModel.coverUrl.observe (viewLifecycleOwner){
            binding.imageViewCover.load(it) {
                placeholder(binding.imageViewCover.drawable.asImage())
            }
            binding.imageViewDelete.isVisible = !it.isNullOrEmpty()
            binding.imageViewPickCover.isVisible = it.isNullOrEmpty()
        }
        viewModel.address.observe (viewLifecycleOwner){
            if (it != null) {
                // Missing admin parts become empty strings but the separating spaces stay, so a
                // null subAdminArea gives two spaces between the other two parts.
                binding.textViewAddressTitle.text =
                    (it.address?.adminArea ?: "") + " " +
                            (it.address?.subAdminArea ?: "") + " " +
                            (it.address?.tertiaryAdminArea ?: "")
                binding.editTextAddress.setText(
                    it.formatAddress + " " +
                            it.name
                )
                // Puts the cursor after the filled text, so the user can append details such as a
                // room number.
                binding.editTextAddress.setSelectionEnd()
                binding.imageViewMap.isVisible = true
                binding.imageViewAddressEditTip.isVisible = true
                binding.textViewAddress.isVisible = false
                // The map preview only appears once an address exists; tapping it reopens the
                // picker.
                val url = getBaiduStaticImageUrl(it.location)
                binding.imageViewMap.load(url)
            }
        }
    }

    private fun initView(){
        val noteSpan =
            Spanny("3、请仔细阅读")
                .append(
                    "自荐入驻须知>",
                    ForegroundColorSpan(compatColor(R.color.themecolor))
                )
        binding.textViewNoteReadme.text = noteSpan
        binding.textViewNoteReadme.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    89,
                    "供应商自荐入驻须知"
                )
            )
        }

        binding.topAppbar.setNavigationOnClickListener {
            navigateUp()
        }
        binding.imageViewPickCover.setOnClickListener {
            // Opens the gallery in single-select mode with cropping; onResult receives the cropped
            // image.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                .forResult(object :OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only result[0] is read because the selection mode is single. The local
                        // file is shown, and the pick icon is swapped for the delete icon before
                        // uploading, so the image is visible while the upload runs.
                        val file = File(SelectorHelper.getFilePath(result[0]))
                        binding.imageViewCover.load(file)
                        binding.imageViewDelete.isVisible = true
                        binding.imageViewPickCover.isVisible = false
                        uploadCover(file)
                    }

                    override fun onCancel() {}
                })
        }
        binding.linearLayoutCover.setOnClickListener {
            // callOnClick invokes the pick listener directly, so tapping the cover area opens the
            // gallery even when the pick icon is hidden behind an existing cover.
            binding.imageViewPickCover.callOnClick()
        }
        binding.imageViewDelete.setOnClickListener {
            // Hiding the delete icon also makes the cancellation signal in uploadCover return
            // true, so an in-flight upload stops. Clearing coverUrl lets the observer bring back
            // the pick icon and makes checkInvalid reject a submit.
            binding.imageViewDelete.isVisible = false
            binding.processBar.isVisible = false
            viewModel.coverUrl.value = ""
            binding.imageViewPickCover.isVisible = true
        }
        binding.imageViewMap.setOnClickListener {
            binding.textViewAddress.callOnClick()
        }
        binding.textViewAddress.setOnClickListener {
            addressLauncher.launch(
                WebViewActivity.newIntentForPickAddress(requireContext())
            )
        }
        binding.textViewOk.setOnClickListener {
            // checkInvalid returns true only when every field is filled, and it shows its own
            // toast on failure, so a false result just stops here.
            if(!checkInvalid()){
                return@setOnClickListener
            }
            lifeLaunch {
                loadingDialog.showDialog()
                // The !! on coverUrl and address rely on checkInvalid having just confirmed both.
                // A null place name is sent as an empty string.
                val result = viewModel.supplierApply(
                    binding.editTextName.text.toString(),
                    viewModel.coverUrl.value!!,
                    binding.editTextIntroduce.text.toString(),
                    binding.editTextContact.text.toString(),
                    viewModel.address.value!!.name ?: "",
                    viewModel.address.value!!.location.lng,
                    viewModel.address.value!!.location.lat
                )
                // The dialog is closed before the result is examined on both paths, and a failure
                // shows its exception message as a toast.
                loadingDialog.closeDialog()
                result.exceptionOrNull()?.let {
                    ToastUtil.showToast(it.message)
                }
                if (result.isSuccess) {
                    // The dialog cannot be cancelled, so the only way out is its button, which
                    // dismisses it and navigates up.
                    MaterialDialog(requireContext()).show {
                        cancelable(false)
                        cancelOnTouchOutside(false)
                        title(text = "提交成功")
                        message(
                            text = "资料已经提交，请耐心等待客服审核。\n\n" +
                                    "在此期间，客服可能会通过您提交的联系方式与您联系，请保持通讯畅通。"
                        )
                        positiveButton {
                            dismiss()
                            navigateUp()
                        }
                    }
                }
            }
        }
    }

    // 选择店铺地址，返回选中的地点
    private val addressLauncher =  registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled picker returns no data, so the current address is kept.
        (it.data?.getSerializableExtra("getAddress") as? Site)?.let { site ->
            viewModel.address.value = site
        }
    }

    // 校验输入项，不通过就提示
    private fun checkInvalid():Boolean{
        // Checks run in form order and stop at the first failure, so one tap shows at most one
        // toast. isEmpty counts spaces as content, so a name of three spaces passes.
        if (binding.editTextName.text.isEmpty()) {
            ToastUtil.showToast("请输入品牌名称")
            return false
        }
        if (viewModel.coverUrl.value.isNullOrEmpty()) {
            ToastUtil.showToast("请上传品牌图标")
            return false
        }
        if (binding.editTextIntroduce.text.isEmpty()) {
            ToastUtil.showToast("请输入品牌介绍")
            return false
        }
        if (binding.editTextContact.text.isEmpty()) {
            ToastUtil.showToast("请输入联系方式")
            return false
        }
        if (viewModel.address.value == null) {
            ToastUtil.showToast("请选择店铺地址")
            return false
        }
        return true
    }

    // 开始上传品牌图标
    fun uploadCover(file: File) {
        // The bar is indeterminate while the key is computed and the auth is fetched, because no
        // byte progress exists yet.
        binding.processBar.isIndeterminate = true
        binding.processBar.isVisible = true
        lifeLaunch {
            // Etag.file reads the whole file, so it runs on the IO dispatcher. The same value is
            // used as the key both for the getQiNiuAuth request and for put.
            val qiNiuCloudFileKey = withContext(Dispatchers.IO) {
                Etag.file(file)
            }
            val result = viewModel.getQiNiuAuth(qiNiuCloudFileKey)
            // On an auth failure, retry restarts the whole of uploadCover, including the key
            // computation. The other button clears the cover; the observer then shows the pick
            // icon again.
            result.exceptionOrNull()?.let { throwable->
                MaterialDialog(requireContext()).show {
                    title(text = "上传失败")
                    message(text = throwable.message)
                    positiveButton(text = "重试") {
                        uploadCover(file)
                    }
                    negativeSecondaryButton {
                        binding.processBar.isVisible = false
                        binding.imageViewDelete.isVisible = false
                        viewModel.coverUrl.value = ""
                    }
                }
            }
            if (result.isSuccess) {
                val model = result.getOrThrow()
                // The bar switches to determinate progress from 0. The progress callback scales
                // percent by 100, so a percent of 0.425 sets 42, because toInt truncates.
                binding.processBar.isIndeterminate = false
                binding.processBar.progress = 0
                uploadManager.put(
                    file,
                    qiNiuCloudFileKey, model.auth,
                    { key, info, res ->
                        if (info.isOK) {
                            ToastUtil.showToast("上传成功")
                            // 响应中 content.url 为图片地址，缺省时按 key 拼接
                            val content = res.optJSONObject("content")
                            // The key-based fallback applies when "content" has no "url" or when
                            // there is no "content" object at all.
                            val realUrl =  content?.optString("url","https://image2.store.example/$key")
                                ?: "https://image2.store.example/$key"
                            // The URL is stored before the view check, so a finished upload still
                            // records its cover if the view was destroyed, and the observer
                            // redraws it on the next view.
                            viewModel.coverUrl.value = realUrl
                            if (view == null) return@put
                            binding.processBar.progress = 100
                            // The bar stays at 100 for 500 ms and is then hidden. The view is
                            // checked again because it may be destroyed during the delay.
                            binding.processBar.postDelayed({
                                if (view != null) binding.processBar.isVisible = false
                            }, 500)
                        } else {
                            // Cancellation comes from the signal below, either after a delete tap
                            // or after the view is gone, and it only gets a toast. Other failures
                            // show a retry dialog, but only while the view exists.
                            if (info.isCancelled) {
                                ToastUtil.showToast("已取消上传")
                            } else if (view != null) {
                                MaterialDialog(requireContext()).show {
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
                                }
                            }
                        }
                    },
                    UploadOptions(
                        null,
                        null,
                        false,
                        { key, percent ->
                            if (view != null) binding.processBar.progress = (100 * percent).toInt()
                        }, UpCancellationSignal {
                            // The upload checks this signal and cancels once it returns true. That
                            // happens when the view is destroyed or when the delete icon has been
                            // hidden by the delete button or by a failure dialog's clear action.
                            view != null && !binding.imageViewDelete.isVisible
                        }
                    )
                )
            }
        }
    }
}
