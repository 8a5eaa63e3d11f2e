/*
 * Runs the company verification screen for a merchant. The user picks a business license image,
 * which is hashed, uploaded to Qiniu storage with a token from the app server, and then sent for
 * OCR; the recognized company name and credit code fill the form. Further document images are
 * uploaded the same way into a flow layout. MyViewModel keeps the license URL, the OCR result and
 * the fee in LiveData, and observers redraw the form whenever these change. Submitting sends
 * everything to the server, and the returned record is posted to the activity's shared
 * preAuthModel, whose observer calls pendingAction to draw the status view for that record's state
 * code. Upload progress lives in view tags: the license image's tag tracks its upload stage, and
 * each document cover's tag holds its URL once the upload is done.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.beginDelayedTransition
import com.lornera.myktx.compatColor
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.dp2px
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.neutralSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.tipView
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthQiyeBinding
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.model.bean.BaiduBusinessLicense
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.utils.applicationViewModels
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.web.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Date
import androidx.fragment.app.Fragment

/**
 * Re-verification and the post-submit hand-off replace this fragment with a new instance. LiveData
 * gives the new observer the current preAuthModel value as soon as it observes, so the new
 * instance redraws from the shared record.
 */
class QiYeAuthFragment : BaseFragment(R.layout.fragment_auth_qiye) {

    internal val binding: FragmentAuthQiyeBinding by binding()
    /**
     * Modal loading dialog shown around the submit and order-number requests; each of those paths
     * closes it on both success and failure.
     */
    internal val loadingDialog by initLoadingDialog()
    /**
     * Scoped to the host activity, so its preAuthModel outlives fragment replacement and is the
     * channel through which a server record reaches pendingAction.
     */
    internal val activityViewModel: QiYeAuthActivity.MyViewModel by activityViewModels()
    /**
     * Scoped to this fragment instance, so a replacement instance starts with empty frontUrl,
     * frontModel and fee.
     */
    private val viewModel: MyViewModel by viewModels()
    /**
     * Supplies the current merchant. Submit, pay and the order request read merchantID from it
     * with a non-null assertion, so a merchant must be loaded before any of them runs.
     */
    private val merchantViewModel: MerchantViewModel by applicationViewModels()

    /**
     * frontUrl is the uploaded license URL, frontModel is the OCR result for that image, and
     * openShopMoney is the verification fee. A new license upload sets frontModel back to null, so
     * OCR data from an earlier image is dropped.
     */
    class MyViewModel(
        val frontUrl: MutableLiveData<String?> = MutableLiveData(),
        val frontModel: MutableLiveData<BaiduBusinessLicense?> = MutableLiveData(),
        val openShopMoney: MutableLiveData<Double?> = MutableLiveData(),
    ) : ViewModel() {

        // Requests an upload token, using the file's Etag as the title. Every failure is printed
        // and returned as Result.failure rather than thrown, so callers branch with onSuccess and
        // onFailure.
        suspend fun getQiNiuAuth(title: String): Result<QiNiuAuthModel> {
            // error codes that are not treated as failures
            val ignoreErrCodes = intArrayOf()
            return kotlin.runCatching {
                // Only the network call is wrapped here, so only transport or parsing errors go
                // through ResponseError.handle. The fail check below throws straight to the outer
                // runCatching.
                val response = kotlin.runCatching {
                    fengAppService.getQiNiuAuth(title)
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                // Because ignoreErrCodes is empty, a "fail" result with any errCode becomes a
                // failure carrying the server's message; otherwise the content is returned.
                if (response.result == "fail" && response.errCode !in ignoreErrCodes) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        // This call has no result/fail check: the OCR response is returned as it is, and only
        // thrown exceptions become failures. ocrFront judges validity from the recognized words.
        suspend fun businessLicense(url: String): Result<BaiduBusinessLicense> = kotlin.runCatching {
            fengAppService.businessLicense(url = url)
        }

        // Submits the verification. authID comes from the activity's record and is null when there
        // is none. frontModel is the OCR result serialized to JSON, and otherZhengJianImg is a
        // comma-joined list of document URLs. Errors are handled as in getQiNiuAuth.
        suspend fun qiYeRenZheng(
            authID: Int?,
            merchantID: Int,
            yingYeZhiZhaoImg: String?,
            frontModel: String?,
            companyName: String?,
            zhengJianNo: String?,
            otherZhengJianImg: String?,
        ): Result<AuthInfosContentModel> {
            val ignoreErrCodes = intArrayOf()
            return kotlin.runCatching {
                val response = kotlin.runCatching {
                    fengAppService.qiYeRenZheng(
                        authID,
                        merchantID,
                        yingYeZhiZhaoImg,
                        frontModel,
                        companyName,
                        zhengJianNo,
                        otherZhengJianImg
                    )
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (response.result == "fail" && response.errCode !in ignoreErrCodes) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        // Asks the server for a payment order for the merchant's verification fee; pay reads
        // orderNo and authMoney from the returned content. Errors are mapped as in getQiNiuAuth.
        suspend fun qiYeRenZhengOrderNo(merchantID: Int): Result<AuthInfosContentModel> {
            val ignoreErrCodes = intArrayOf()
            return kotlin.runCatching {
                val response = kotlin.runCatching {
                    fengAppService.qiYeRenZhengOrderNo(merchantID)
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (response.result == "fail" && response.errCode !in ignoreErrCodes) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }

    /**
     * Local file of the license image picked most recently. pictureSelectorResult sets it, the
     * previews read it, and initUploadView does not clear it.
     */
    private var file: File? = null

    /**
     * While this is true, each new OCR result overwrites the name and credit-code fields. Nothing
     * in this class sets it to false.
     */
    private var inflateData = true

    companion object {
        /**
         * The only request code onActivityResult acts on; a matching RESULT_OK result is treated
         * as a new license pick.
         */
        private const val REQUEST_CODE_REPICTURE = 1024

        /**
         * Builds the fragment with an empty argument bundle; the re-verification paths use it to
         * replace the current instance.
         */
        @JvmStatic
        fun newInstance(): QiYeAuthFragment {
            val args = Bundle()

            val fragment = QiYeAuthFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        merchantViewModel.current.observe(viewLifecycleOwner) { merchant ->

        }
        // A null OCR result is ignored, so clearing frontModel leaves whatever the user typed in
        // place. A real result fills the name and credit code and reveals the name group.
        viewModel.frontModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (inflateData) {
                binding.editTextName.setText(it.wordsResult?.companyName?.words)
                binding.editTextCardId.setText(it.wordsResult?.socialCreditCode?.words)
            }
            binding.textViewInfoTip.visibility = View.VISIBLE
            binding.groupName.visibility = View.VISIBLE
        }
        // A null value, as set after a reset, falls back to the default license image, so a reset
        // only has to clear frontUrl.
        viewModel.frontUrl.observe(viewLifecycleOwner) {
            binding.imageViewCardFront.load(
                it ?: "https://images.shop.example/corp-paperwork.e2b73a31b92697d62a89.png"
            )
        }

        // Exactly 0.0 shows the free note; any other amount is formatted with two decimals, so
        // 300.0 shows as 300.00 per year.
        viewModel.openShopMoney.observe(viewLifecycleOwner) {
            it ?: return@observe
            val isFree = it == 0.0
            binding.textViewNoteOne.text = if (isFree) {
                "1、限时免费进行企业认证。"
            } else {
                "1、支付企业认证年费人民币%.2f元/年。".format(it)
            }
        }
        // Every record posted to preAuthModel is drawn by pendingAction, and once pendingAction is
        // null this instance stops reacting. The value is asserted non-null, so null must never be
        // posted here.
        activityViewModel.preAuthModel.observe(viewLifecycleOwner) {
            pendingAction?.invoke(it!!)
        }
    }

    /**
     * Wires the listeners once. For states 0, 3, 1 and 11, pendingAction later replaces the OK
     * button's submit listener.
     */
    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener {
            navigateUp()
        }
        binding.imageViewCardFront.load("https://images.shop.example/corp-paperwork.e2b73a31b92697d62a89.png")
        // Any state not matched below, such as tag 0 or no tag, falls through to the single-image
        // gallery with cropping, and its result goes to pictureSelectorResult.
        binding.imageViewCardFront.setOnClickListener {
            // tag 1: picked and uploading, tag 2: uploaded
            if (binding.imageViewCardFront.tag == 1 && file != null) {
                // Still uploading: only a read-only preview of the local file is offered.
                PictureSelector.create(this)
                    .openPreview()
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .startActivityPreview(
                        0,
                        false,
                        SelectorHelper.convert2LocalMedias(file?.absolutePath!!)
                    )
                return@setOnClickListener
            }
            if (binding.imageViewCardFront.tag == 2) {
                // Uploaded: the preview allows deletion, and deleting resets the slot through
                // initUploadView. The preview shows the local file if there is one, otherwise the
                // stored frontUrl.
                PictureSelector.create(this)
                    .openPreview()
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .setExternalPreviewEventListener(object :
                        OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            initUploadView()
                        }

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(
                        0,
                        true,
                        SelectorHelper.convert2LocalMedias(file?.absolutePath ?: viewModel.frontUrl.value!!)
                    )
                return@setOnClickListener
            }
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .isCameraRotateImage(true)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        pictureSelectorResult(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
        binding.flowLayout.isNestedScrollingEnabled = false
        // The picker is the last child of flowLayout, so with N children at most 21 - N more
        // images may be chosen. For example, 3 children (two documents plus the picker) allow 18
        // more, bringing the total to 21.
        binding.pickLayout.imageView.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(21 - binding.flowLayout.childCount)
                .isCameraRotateImage(true)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.forEach { media ->
                            val bind = ItemPickFileBinding.inflate(layoutInflater)
                            // Each item goes in just before the picker so the picker stays last;
                            // at 21 children the picker is hidden.
                            binding.flowLayout.addView(bind.root, binding.flowLayout.childCount - 1)
                            binding.pickLayout.root.visibility =
                                if (binding.flowLayout.childCount == 21) View.GONE else View.VISIBLE
                            // Each new item starts its own upload at once, so several uploads can
                            // run in parallel.
                            uploadMedia(bind, File(SelectorHelper.getFilePath(media)))
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
        // Note 4, with the link text in the theme color; tapping it opens the notice page in
        // WebViewActivity.
        binding.textViewNoteReadme.text = Spanny("4、请仔细阅读")
            .append(
                "认证须知>",
                ForegroundColorSpan(compatColor(R.color.themecolor))
            )
        binding.textViewNoteReadme.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    27,
                    "企业认证须知"
                )
            )
        }
        // Validates first and sends the form only if every check in checkInvalid passes.
        binding.textViewOk.setOnClickListener {
            if (!checkInvalid()) {
                return@setOnClickListener
            }
            lifeLaunch {
                loadingDialog.showDialog()
                // Document URLs are read from the cover tags. Children whose tag is not a String
                // are skipped by mapNotNull, and checkInvalid has already blocked the submit while
                // any item is still uploading.
                viewModel.qiYeRenZheng(
                    activityViewModel.preAuthModel.value?.authID,
                    merchantViewModel.current.value!!.merchantID,
                    viewModel.frontUrl.value,
                    Gson().toJson(viewModel.frontModel.value),
                    binding.editTextName.text.toString(),
                    binding.editTextCardId.text.toString(),
                    binding.flowLayout.children
                        .mapNotNull { child -> ItemPickFileBinding.bind(child).imageViewCover.tag as? String }
                        .joinToString(","),
                ).onSuccess {
                    loadingDialog.closeDialog()
                    // pendingSuccess posts the returned record, so the screen redraws for whatever
                    // state the server assigned.
                    pendingSuccess(it)
                }.onFailure {
                    loadingDialog.closeDialog()
                    ToastUtil.showToast(it.message)
                }
            }
        }
    }

    /**
     * Uses only the first selected item, so the list must not be empty. It shows the local image
     * with a border, hides the add prompt and the OCR fields (which belonged to the previous
     * image), then starts the upload.
     */
    internal fun pictureSelectorResult(medias: List<LocalMedia>) {
        val result = medias[0]
        file = File(SelectorHelper.getFilePath(result))
        binding.imageViewCardFront.load(file)
        binding.imageViewCardFront.setStroke(compatColor(R.color.carbon_grey_200))
        binding.imageViewCardFront.setStrokeWidth(2.dp2px)
        binding.groupAddFront.visibility = View.GONE
        binding.textViewTip.visibility = View.GONE
        binding.imageViewCardFrontEditTip.visibility = View.VISIBLE
        binding.textViewInfoTip.visibility = View.GONE
        binding.groupName.visibility = View.GONE
        uploadFront(file!!)
    }

    /**
     * Acts only on RESULT_OK with REQUEST_CODE_REPICTURE, and asserts that the selector result
     * list is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_REPICTURE) {
                pictureSelectorResult(PictureSelector.obtainSelectorList(data)!!)
            }
        }
    }

    /**
     * Uploads one document image into its item view. The item moves from uploading (bar visible,
     * no cover tag) to either failed (retry shown) or done (the cover tag holds the URL), and
     * checkInvalid and the submit read only that tag. A retry calls this again, which resets the
     * views and starts a new job.
     */
    internal fun uploadMedia(bind: ItemPickFileBinding, file: File) {
        bind.imageViewDelete.visibility = View.VISIBLE
        bind.processBar.visibility = View.VISIBLE
        bind.textViewRetry.visibility = View.GONE
        bind.imageViewCover.visibility = View.VISIBLE
        bind.imageViewCover.load(file)
        bind.imageViewCover.setOnClickListener {
            PictureSelector.create(this)
                .openPreview()
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .startActivityPreview(
                    0,
                    false,
                    SelectorHelper.convert2LocalMedias(file.absolutePath)
                )
        }
        // The job is kept so the delete button can cancel it while hashing or the token request is
        // still running.
        val job = lifeLaunch {
            // The Qiniu Etag is computed on the IO dispatcher. It serves both as the token request
            // title and as the storage key, so files with identical content get the same key.
            val etag = withContext(Dispatchers.IO) { Etag.file(file) }
            viewModel.getQiNiuAuth(etag)
                .onFailure {
                    // On a token failure the bar is hidden and retry is shown; retry calls
                    // uploadMedia again with the same item and file.
                    bind.textViewRetry.setOnClickListener {
                        uploadMedia(bind, file)
                        bind.textViewRetry.visibility = View.GONE
                    }
                    bind.processBar.visibility = View.GONE
                    bind.textViewRetry.visibility = View.VISIBLE
                    ToastUtil.showToast(it.message)
                }
                .onSuccess { qiNiuAuthModel ->
                    bind.processBar.isIndeterminate = false
                    // Switches the bar from indeterminate to a 0–100 scale driven by the progress
                    // callback below; for example, a percent of 0.42 shows as 42.
                    bind.processBar.progress = 0
                    // put hands the file, key and token to the SDK. The completion handler below
                    // is what marks the item as uploaded or failed.
                    uploadManager.put(
                        file,
                        etag,
                        qiNiuAuthModel.auth,
                        { key, info, response ->
                            if (info.isOK) {
                                bind.processBar.progress = 100
                                bind.processBar.visibility = View.GONE
                                // If "content" has no "url" or is missing, the base URL plus key
                                // is used.
                                val url = response.optJSONObject("content")
                                    ?.optString("url", "https://images.shop.example/${key}")
                                    ?: "https://images.shop.example/${key}"
                                // A String tag marks the item as uploaded, and the submit collects
                                // it.
                                bind.imageViewCover.tag = url
                                bind.imageViewCover.load(url)
                            } else {
                                // A cancelled upload only shows a toast, because delete has
                                // already removed the item.
                                if (info.isCancelled) {
                                    ToastUtil.showToast("已取消上传")
                                } else {
                                    bind.textViewRetry.setOnClickListener {
                                        uploadMedia(bind, file)
                                        bind.textViewRetry.visibility = View.GONE
                                    }
                                    bind.processBar.visibility = View.GONE
                                    bind.textViewRetry.visibility = View.VISIBLE
                                    ToastUtil.showToast(info.error + "\n" + info.message)
                                }
                            }
                        },
                        UploadOptions(
                            null,
                            null,
                            false,
                            { key, percent: Double ->
                                bind.processBar.progress = (percent * 100.0).toInt()
                            },
                            {
                                // stop once the item was removed or its job cancelled
                                (bind.imageViewDelete.tag as? Job)?.isCancelled == true ||
                                        bind.processBar.visibility != View.VISIBLE
                            }
                        )
                    )
                }
        }
        // Stored on the delete button so the cancellation signal can see the job; delete clears
        // the tag again.
        bind.imageViewDelete.tag = job
        // Delete hides the bar first. Because the tag is cleared right after, the hidden bar is
        // what makes the cancellation signal return true for an upload the SDK is already running,
        // while job.cancel stops a hash or token step still in progress.
        bind.imageViewDelete.setOnClickListener {
            bind.processBar.visibility = View.GONE
            bind.imageViewDelete.tag = null
            job.cancel("取消上传")
            // Removes the item with a transition and shows the picker again, since the child count
            // is now below 21.
            binding.flowLayout.beginDelayedTransition {
                binding.flowLayout.removeView(bind.root)
                binding.pickLayout.root.visibility =
                    if (binding.flowLayout.childCount == 21) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Uploads the license image and then runs OCR. The tag is 1 while uploading and 2 once the
     * image is stored; on success frontUrl is set, frontModel is cleared, and ocrFront runs 500 ms
     * later.
     */
    private fun uploadFront(file: File) {
        binding.processBarFront.isIndeterminate = true
        binding.processBarFront.visibility = View.VISIBLE
        binding.imageViewCardFront.tag = 1
        lifeLaunch {
            val etag = withContext(Dispatchers.IO) { Etag.file(file) }
            viewModel.getQiNiuAuth(etag)
                .onFailure {
                    // A token failure opens the retry/cancel dialog, using a default message when
                    // the error has none.
                    uploadFrontFailure(it.message ?: "上传图片失败", file)
                }
                .onSuccess { qiNiuAuthModel ->
                    binding.processBarFront.isIndeterminate = false
                    binding.processBarFront.progress = 0
                    uploadManager.put(
                        file,
                        etag,
                        qiNiuAuthModel.auth,
                        { key, info, response ->
                            if (info.isOK) {
                                val url: String? = response.optJSONObject("content")
                                    ?.optString("url", "https://images.shop.example/${key}")
                                    ?: "https://images.shop.example/${key}"
                                // The new URL invalidates any earlier OCR result, so checkInvalid
                                // blocks the submit until ocrFront stores a fresh one.
                                viewModel.frontUrl.value = url
                                viewModel.frontModel.value = null
                                binding.imageViewCardFront.tag = 2
                                binding.processBarFront.progress = 100
                                // OCR starts half a second after the bar reaches 100, reusing the
                                // same bar in indeterminate mode.
                                binding.processBarFront.postDelayed(500L) {
                                    ocrFront()
                                }
                            } else {
                                // On cancel the slot is reset so a new license can be picked.
                                if (info.isCancelled) {
                                    ToastUtil.showToast("已取消上传")
                                    initUploadView()
                                } else {
                                    uploadFrontFailure(info.error + "\n" + info.message, file)
                                }
                            }
                        },
                        UploadOptions(
                            null,
                            null,
                            false,
                            { key, percent: Double ->
                                binding.processBarFront.progress = (percent * 100.0).toInt()
                            },
                            {
                                // Cancels once the bar is hidden, which is what the failure
                                // dialog's cancel button does.
                                binding.processBarFront.visibility != View.VISIBLE
                            }
                        )
                    )
                }
        }
    }

    /**
     * Returns the license slot to its empty state: tag 0, default image, no border, add prompt
     * shown. It neither hides processBarFront nor clears file, so callers hide the bar themselves.
     */
    fun initUploadView() {
        viewModel.frontUrl.value = null
        viewModel.frontModel.value = null
        binding.imageViewCardFront.tag = 0 // 初始化
        binding.imageViewCardFront.load("https://images.shop.example/corp-paperwork.e2b73a31b92697d62a89.png")
        binding.imageViewCardFront.setStroke(compatColor(R.color.translant))
        binding.imageViewCardFront.setStrokeWidth(0.0f)
        binding.groupAddFront.visibility = View.VISIBLE
        binding.textViewTip.visibility = View.VISIBLE
        binding.imageViewCardFrontEditTip.visibility = View.GONE
    }

    /**
     * Runs OCR on the uploaded license and, if the result passes the name and expiry checks,
     * stores it in frontModel, whose observer fills the form. The bar stays indeterminate until
     * the response arrives.
     */
    fun ocrFront() {
        binding.processBarFront.visibility = View.VISIBLE
        binding.processBarFront.isIndeterminate = true
        lifeLaunch {
            // Qiniu imageView2 parameters: mode 0 limits the long edge to 2048 pixels, and the
            // image is delivered as JPEG.
            val url = "${viewModel.frontUrl.value}?imageView2/0/w/2048/format/jpg"
            viewModel.businessLicense(url)
                .onFailure {
                    // A failure keeps frontUrl and shows a retry that runs OCR again on the same
                    // URL without uploading again.
                    ToastUtil.showToast(it.message)
                    binding.processBarFront.visibility = View.GONE
                    binding.textViewFrontRetry.visibility = View.VISIBLE
                    binding.textViewFrontRetry.setOnClickListener {
                        ocrFront()
                    }
                }
                .onSuccess {
                    binding.processBarFront.visibility = View.GONE
                    if (
                        it.wordsResult?.companyName?.words.isNullOrEmpty()
                        || it.wordsResult?.companyName?.words == "无"
                    ) {
                        // A missing company name, or the literal 无, means the image is not a
                        // usable license. Both buttons reset the slot; the positive button then
                        // clicks the image, which with tag 0 opens the gallery.
                        MaterialDialog(requireContext()).show {
                            title(text = "温馨提示")
                            message(text = "您提供的证件信息有误，无法识别企业信息，请上传正确有效的营业执照。")
                            positiveBoldButton(text = "重新选择") {
                                initUploadView()
                                binding.processBarFront.visibility = View.GONE
                                viewModel.frontUrl.value = null
                                viewModel.frontModel.value = null
                                binding.imageViewCardFront.callOnClick()
                            }
                            negativeButton {
                                initUploadView()
                            }
                        }
                        return@onSuccess
                    }
                    // an empty or "长期" term of validity never expires
                    if (
                        !it.wordsResult?.termOfValidity?.words.isNullOrEmpty() &&
                        it.wordsResult?.termOfValidity?.words!! != "长期" &&
                        (
                                it.wordsResult?.termOfValidity?.words!!.replace("[年月日]".toRegex(), "") <=
                                        DateUtils.getTime(Date(), "yyyyMMdd")
                                        || it.wordsResult?.termOfValidity?.words!!.replace(
                                    "[年月日]".toRegex(),
                                    ""
                                ) <=
                                        DateUtils.getTime(
                                            Calendar.getInstance()
                                                .apply {
                                                    // The term, with 年, 月 and 日 removed, is compared as
                                                    // text with today and with the date one month ahead,
                                                    // both in yyyyMMdd, so any term on or before one
                                                    // month ahead is rejected. Text comparison follows
                                                    // date order only when the stripped term is exactly
                                                    // eight zero-padded digits.
                                                    add(Calendar.MONTH, 1)
                                                }
                                                .time,
                                            "yyyyMMdd"
                                        )
                                )
                    ) {
                        // Offers the same reset choices as the unreadable-license dialog and shows
                        // the recognized term.
                        MaterialDialog(requireContext()).show {
                            title(text = "温馨提示")
                            message(text = "过期时间：${it.wordsResult?.termOfValidity?.words}\n执照即将过期或已过期，请重新选择。")
                            positiveBoldButton(text = "重新选择") {
                                initUploadView()
                                binding.processBarFront.visibility = View.GONE
                                viewModel.frontUrl.value = null
                                viewModel.frontModel.value = null
                                binding.imageViewCardFront.callOnClick()
                            }
                            negativeButton {
                                initUploadView()
                            }
                        }
                        return@onSuccess
                    }
                    ToastUtil.showToast("执照识别成功")
                    // Only a license that passed both checks reaches frontModel, and checkInvalid
                    // requires frontModel before it allows a submit.
                    viewModel.frontModel.value = it
                }
        }
    }

    /**
     * Returns true when the form may be submitted; otherwise it shows a toast for the first check
     * that fails. The checks are the license URL, the OCR result, the name, the credit code, at
     * least one document (the picker alone counts as one child), and no document still uploading.
     */
    private fun checkInvalid(): Boolean {
        if (viewModel.frontUrl.value.isNullOrEmpty()) {
            ToastUtil.showToast("请上传企业执照")
            return false
        }
        if (viewModel.frontModel.value == null) {
            ToastUtil.showToast("企业执照信息异常")
            return false
        }
        if (binding.editTextName.text.isEmpty()) {
            ToastUtil.showToast("企业名称不能为空")
            return false
        }
        if (binding.editTextCardId.text.isEmpty()) {
            ToastUtil.showToast("社会信用代码不能为空")
            return false
        }
        if (binding.flowLayout.childCount < 2) {
            ToastUtil.showToast("请至少上传一份其他证件材料")
            return false
        }
        // An item whose cover is visible but has no URL tag is either still uploading or failed.
        if (binding.flowLayout.children.any {
                val viewBinding = ItemPickFileBinding.bind(it)
                viewBinding.imageViewCover.visibility == View.VISIBLE && viewBinding.imageViewCover.tag == null
            }) {
            ToastUtil.showToast("文件正在上传")
            return false
        }
        return true
    }

    /**
     * Retry uploads the same file again. Cancel hides the bar and resets the slot, clearing both
     * front values, so a new license can be picked.
     */
    private fun uploadFrontFailure(message: String, file: File) {
        MaterialDialog(requireContext()).show {
            title(text = "上传图片失败")
            message(text = message)
            // Retry hashes the file again and requests a new token from scratch.
            positiveButton(text = "重试") {
                uploadFront(file)
            }
            negativeSecondaryButton {
                binding.processBarFront.visibility = View.GONE
                initUploadView()
            }
        }
    }

    /**
     * Draws the record from preAuthModel according to its state code: 0 under review, 3 fee
     * unpaid, 1 and 11 verified (11 also warns of expiry), 2 rejected, 4 and 5 expired. Every
     * state first copies the fee into openShopMoney, which is all that happens for codes not
     * listed. For 2, 4 and 5 the form stays editable and is refilled.
     */
    var pendingAction: ((AuthInfosContentModel) -> Unit)? = { model ->
        viewModel.openShopMoney.value = model.authMoney
        when (model.state) {
            // Read-only view: the upload slots are hidden, the fields are filled from the record
            // and disabled, and the OK button contacts the platform instead of submitting.
            0 -> {
                binding.imageViewSuccess.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_pending_actions).apply {
                    colorInt = ContextCompat.getColor(requireContext(), R.color.grey)
                    sizeDp = 56
                })
                binding.imageViewSuccess.visibility = View.VISIBLE
                binding.textViewTitle.text = "平台审核中"
                binding.textViewTip.text = "平台正在对此信息进行认证审核，请稍后。"
                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }
                binding.imageViewCardFront.visibility = View.GONE
                binding.imageViewFrontMask.visibility = View.GONE
                binding.groupAddFront.visibility = View.GONE
                binding.textViewInfoTip.visibility = View.INVISIBLE
                binding.groupName.visibility = View.VISIBLE
                binding.editTextName.setText(model.companyName)
                binding.editTextCardId.setText(model.zhengJianNo)
                binding.editTextName.isEnabled = false
                binding.editTextCardId.isEnabled = false
                binding.groupOther.visibility = View.GONE
                binding.pickLayout.root.visibility = View.GONE
                binding.textViewTermOfValidity.text = "提交时间：${model.createtime}"
                // The view buttons appear only when the record has image URLs. Their lists split
                // the comma-joined field and drop empty parts, so "a,b," gives two images.
                binding.textViewAdded.visibility = if (model.yingYeZhiZhaoImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAddedOther.visibility = if (model.otherZhengJianImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAdded.setOnClickListener {
                    val imageUrls = model.yingYeZhiZhaoImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("企业执照(共${imageUrls.size}张)", imageUrls)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val imageUrls = model.otherZhengJianImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("其他证件(共${imageUrls.size}张)", imageUrls)
                }
            }
            // The same read-only view as state 0, plus a pay button. The tip formats
            // openShopMoney, set at the top of this lambda, with two decimals.
            3 -> {
                binding.textViewTitle.text = "支付认证费"
                binding.textViewTip.text = "请支付企业认证费，人民币${"%.2f".format(viewModel.openShopMoney.value)}元"
                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }
                binding.imageViewCardFront.visibility = View.GONE
                binding.imageViewFrontMask.visibility = View.GONE
                binding.groupAddFront.visibility = View.GONE
                binding.textViewInfoTip.visibility = View.INVISIBLE
                binding.groupName.visibility = View.VISIBLE
                binding.editTextName.setText(model.companyName)
                binding.editTextCardId.setText(model.zhengJianNo)
                binding.editTextName.isEnabled = false
                binding.editTextCardId.isEnabled = false
                binding.groupOther.visibility = View.GONE
                binding.pickLayout.root.visibility = View.GONE
                binding.textViewTermOfValidity.text = "提交时间：${model.createtime}"
                binding.textViewPay.visibility = View.VISIBLE
                // pay is a suspend function, so it runs in a lifecycle coroutine.
                binding.textViewPay.setOnClickListener {
                    lifeLaunch {
                        pay(model)
                    }
                }
                binding.textViewAdded.visibility = if (model.yingYeZhiZhaoImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAddedOther.visibility = if (model.otherZhengJianImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAdded.setOnClickListener {
                    val imageUrls = model.yingYeZhiZhaoImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("企业执照(共${imageUrls.size}张)", imageUrls)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val imageUrls = model.otherZhengJianImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("其他证件(共${imageUrls.size}张)", imageUrls)
                }
            }
            1, 11 -> {
                // State 11 adds a warning dialog whose re-verify button does the same as the OK
                // button below.
                if (model.state == 11) {
                    MaterialDialog(requireContext()).show {
                        title(text = "温馨提示")
                        message(text = "认证即将过期，请及时更新\n\n认证时间：${model.authDatetime}\n过期时间：${model.authFinishDatetime}")
                        positiveButton(text = "重新认证") {
                            // Clearing pendingAction stops this instance from reacting. Setting
                            // the shared record's state to -1 in place, without posting it, means
                            // the new instance's observer receives a record that matches no branch
                            // here, so it copies only the fee and the form starts editable.
                            pendingAction = null
                            activityViewModel.preAuthModel.value?.state = -1
                            (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                        }
                        negativeSecondaryButton()
                    }
                }
                binding.imageViewSuccess.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                    colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                    sizeDp = 56
                })
                binding.imageViewSuccess.visibility = View.VISIBLE
                binding.textViewTitle.text = "已认证成功"
                binding.textViewTip.text = "认证信息已在店铺公示，彰显实力获得信赖。"
                binding.textViewOk.text = "重新认证"
                // Performs the same re-verification hand-off as the dialog above.
                binding.textViewOk.setOnClickListener {
                    pendingAction = null
                    activityViewModel.preAuthModel.value?.state = -1
                    (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                }
                binding.imageViewCardFront.visibility = View.GONE
                binding.imageViewFrontMask.visibility = View.GONE
                binding.groupAddFront.visibility = View.GONE
                binding.textViewInfoTip.visibility = View.INVISIBLE
                binding.groupName.visibility = View.VISIBLE
                binding.editTextName.setText(model.companyName)
                binding.editTextCardId.setText(model.zhengJianNo)
                binding.editTextName.isEnabled = false
                binding.editTextCardId.isEnabled = false
                binding.groupOther.visibility = View.GONE
                binding.textViewTermOfValidity.text = "认证时间：${model.authDatetime}\n过期时间：${model.authFinishDatetime}"
                binding.textViewAdded.visibility = if (model.yingYeZhiZhaoImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAddedOther.visibility = if (model.otherZhengJianImg.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textViewAdded.setOnClickListener {
                    val imageUrls = model.yingYeZhiZhaoImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("企业执照(共${imageUrls.size}张)", imageUrls)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val imageUrls = model.otherZhengJianImg!!.split(",").filter { url -> url.isNotEmpty() }
                    showBottomImageList("其他证件(共${imageUrls.size}张)", imageUrls)
                }
            }
            // Rejected: the reason appears inline and in a dialog, and the refill below makes the
            // form ready to resubmit.
            2 -> {
                binding.textViewOk.text = "重新提交"
                binding.textViewErrorTip.text = Spanny(
                    "很抱歉，您的企业认证审核不通过，原因如下：\n",
                    ForegroundColorSpan(compatColor(R.color.black))
                ).append(model.failMsg.toString())
                binding.textViewErrorTip.visibility = View.VISIBLE

                MaterialDialog(requireContext()).show {
                    title(text = "审核不通过")
                    message(
                        text = Spanny("很抱歉，您的企业认证审核不通过，原因如下：\n\n")
                            .append(
                                model.failMsg.toString(),
                                ForegroundColorSpan(compatColor(R.color.red))
                            )
                    )
                    positiveBoldButton()
                    neutralSecondaryButton(text = "联系平台") {
                        fengViewModel.getServiceIM()
                    }
                }
            }
            // States 4 and 5 only show a dialog here; the refill below prepares the form.
            4 -> {
                MaterialDialog(requireContext()).show {
                    title(text = "认证过期")
                    message(text = "认证已经过期，请重新提交认证申请。")
                    positiveBoldButton()
                }
            }
            5 -> {
                MaterialDialog(requireContext()).show {
                    title(text = "证件过期")
                    message(text = "执照已过有效期，请您上传最新证件。\n\n认证有效期那无需在此支付认证费。")
                    positiveBoldButton()
                }
            }
        }
        // rejected or expired: refill the form with the previous submission
        if (model.state == 2 || model.state == 4 || model.state == 5) {
            // Refill for states 2, 4 and 5. frontUrl becomes the earlier license URL, and
            // frontModel is parsed back from the record's JSON, so the license checks in
            // checkInvalid can pass without new OCR. The license tag is not set, so tapping the
            // image opens the gallery.
            viewModel.frontUrl.value = model.yingYeZhiZhaoImg
            viewModel.frontModel.value =
                Gson().fromJson(model.frontModel, BaiduBusinessLicense::class.java)
            binding.editTextName.setText(model.companyName)
            binding.editTextCardId.setText(model.zhengJianNo)
            binding.groupAddFront.visibility = View.GONE
            binding.textViewTip.visibility = View.VISIBLE
            binding.imageViewCardFrontEditTip.visibility = View.VISIBLE
            // otherZhengJianImg is asserted non-null for these states. Each non-empty URL becomes
            // an item already in the done state: cover tag set, no progress bar, no job.
            model.otherZhengJianImg!!.split(",").forEach { string ->
                if (string.isNotEmpty()) {
                    val bind = ItemPickFileBinding.inflate(layoutInflater)
                    binding.flowLayout.addView(bind.root, binding.flowLayout.childCount - 1)
                    binding.pickLayout.root.visibility =
                        if (binding.flowLayout.childCount == 21) View.GONE else View.VISIBLE
                    bind.imageViewCover.visibility = View.VISIBLE
                    bind.imageViewCover.tag = string
                    bind.imageViewCover.load(string)
                    bind.imageViewCover.setOnClickListener {
                        PictureSelector.create(this)
                            .openPreview()
                            .setSelectorUIStyle(SelectorHelper.uiStyle)
                            .setImageEngine(CoilEngine)
                            .startActivityPreview(
                                0,
                                false,
                                SelectorHelper.convert2LocalMedias(string)
                            )
                    }
                    bind.imageViewDelete.visibility = View.VISIBLE
                    // These items have no upload job, so delete only removes the view.
                    bind.imageViewDelete.setOnClickListener {
                        bind.imageViewDelete.tag = null
                        binding.flowLayout.beginDelayedTransition {
                            binding.flowLayout.removeView(bind.root)
                            binding.pickLayout.root.visibility =
                                if (binding.flowLayout.childCount == 21) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches a payment order and opens PayDialogFragment with the amount and order number from
     * the server's response.
     */
    suspend fun pay(model: AuthInfosContentModel) {
        loadingDialog.showDialog()
        viewModel.qiYeRenZhengOrderNo(merchantViewModel.current.value!!.merchantID).onSuccess {
            loadingDialog.closeDialog()
            PayDialogFragment.newInstance(
                16,
                it.authMoney,
                "",
                it.orderNo,
                false
            ).apply {
                // The merchant ID is added to the dialog's arguments after newInstance has built
                // them.
                arguments?.putInt(
                    PayDialogFragment.MERCHANT_ID,
                    this@QiYeAuthFragment.merchantViewModel.current.value!!.merchantID
                )
            }.apply {
                setCallbacks(object : PayDialogFragment.Callbacks {
                    override fun onDialogDismiss() {

                    }

                    // After payment, addSuccess re-posts the activity's current record, if there
                    // is one.
                    override fun onPaySuccess() {
                        this@QiYeAuthFragment.lifeLaunch {
                            this@QiYeAuthFragment.activityViewModel.preAuthModel.value?.let { preAuthModel ->
                                addSuccess(preAuthModel)
                            }
                        }
                    }

                })
            }.show(childFragmentManager, "PayDialogFragment")
        }.onFailure {
            loadingDialog.closeDialog()
            ToastUtil.showToast(it.message)
        }
    }

    /**
     * Shows the submitted-for-review tip. Once the dialog is shown it posts the record, so
     * pendingAction redraws the screen behind it, and the dialog closes 2 seconds later. The close
     * icon also leaves the screen through navigateUp.
     */
    fun pendingSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val bind = DialogTipBinding.bind(tipDialog.getCustomView())
        bind.imageView.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
            colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
            sizeDp = 56
        })
        bind.textView.text = "已提交，等待平台审核"
        bind.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        dialog.setOnShowListener {
            lifeLaunch {
                activityViewModel.preAuthModel.value = model
                delay(2000)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Works like pendingSuccess, with the approval text instead; the redraw uses whatever record
     * the caller passes in.
     */
    fun addSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val bind = DialogTipBinding.bind(tipDialog.getCustomView())
        bind.imageView.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
            colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
            sizeDp = 56
        })
        bind.textView.text = "企业认证通过"
        bind.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        dialog.setOnShowListener {
            lifeLaunch {
                activityViewModel.preAuthModel.value = model
                delay(2000)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Wraps a progress toast and ocrFront in a Runnable that can be posted to a view or handler.
     */
    private fun postOcrFrontRunnable(): Runnable = Runnable {
        ToastUtil.showToast("正在识别...")
        ocrFront()
    }

    /**
     * Waits 2 seconds with the loading dialog still showing, then hands off to a new instance.
     * pendingAction is cleared so this instance ignores the record, the record is posted, and the
     * new fragment's observer draws it when it attaches. The dialog passed in is dismissed last.
     */
    private suspend fun pendingSuccessFinish(model: AuthInfosContentModel, loadingDialog: MaterialDialog) {
        // 稍等片刻再跳转，期间加载框保持显示
        withContext(Dispatchers.IO) {
            delay(2000L)
        }
        pendingAction = null
        activityViewModel.preAuthModel.value = model

        (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(QiYeAuthFragment.newInstance())
        loadingDialog.dismiss()
    }
}
