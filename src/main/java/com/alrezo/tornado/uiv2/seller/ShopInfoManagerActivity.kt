/*
 * Shows a merchant's shop profile and lets the owner edit its name, contact, notice, category,
 * address, online hours and cover image. The shared `merchantViewModel.current` value drives the
 * screen: its observer fills every view through `setViewData`, and `onCreate` refreshes it from
 * the server. Each edit goes through a `MyViewModel` call that wraps a service request into a
 * `Result`; a success updates the matching label directly, and a failure only shows a toast.
 * Online hours and address come back from other screens through the two result launchers. A cover
 * goes through several steps: it is picked and cropped, its Etag is computed, an upload token is
 * fetched, the file is uploaded with `UploadManager`, and the returned URL is saved as the logo.
 */
package com.alrezo.tornado.uiv2.seller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.refresh
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityShopManagerBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.CouponsActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.OnlineTimeActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.StatictisActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.seller.auth.message
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.applicationViewModels
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.utils.view.PickCategoryDialog
import com.alrezo.tornado.web.WebViewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 商家后台 - 店铺信息管理
 */
class ShopInfoManagerActivity : BaseDartBarActivity() {
    /**
     * The content view is set on the first access to `binding`, which is `initView` during
     * `onCreate`; every view access depends on this lazy inflation having run.
     */
    internal val binding by lazy {
        ActivityShopManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Scoped to this activity and holds no state; it only forwards requests to the app service.
     */
    internal val viewModel: MyViewModel by viewModels()
    /**
     * Holds the current merchant and the merchant list; this screen both reads and replaces
     * `current`, so its observer is the single place where views are refilled.
     */
    internal val merchantViewModel: MerchantViewModel by applicationViewModels()
    /**
     * Handles the result from the online-time screen; non-OK results, such as a back press, change
     * nothing.
     */
    private val timeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val tip = it.data?.getStringExtra("extra_online_string")
                val diyTip = it.data?.getStringExtra("extra_online_diy_string")
                // A custom text takes precedence over the preset one. A preset like
                // "9:00-18:00(weekdays)" is shown as "9:00-18:00" on one line and "(weekdays)" on
                // the next.
                if (!TextUtils.isEmpty(diyTip)) {
                    binding.textViewOnlineTimeTip.text = diyTip.toString()
                } else {
                    binding.textViewOnlineTimeTip.text = tip!!.replace("(", "\n(")
                }
                // Both strings are sent whichever one was displayed; the label is already updated,
                // so a failed save leaves it showing unsaved text plus a toast.
                lifeLaunch { saveOnlineTime(this@ShopInfoManagerActivity, tip, diyTip) }
            }
        }

    /**
     * The result code is not checked: any returned intent holding a `Site` under "getAddress" is
     * saved, and a missing or differently typed extra is ignored.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val site = result.data?.getSerializableExtra("getAddress") as? Site
            if (site != null) {
                lifeLaunch { saveAddress(this@ShopInfoManagerActivity, site) }
            }
        }

    internal val loadingDialog by initLoadingDialog()
    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }


    /**
     * Window features must be requested before content is added, so this comes before
     * `super.onCreate` and before `binding` is first touched.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // LiveData delivers this only once the activity is started, so `initView` has already run
        // and `binding` is inflated when `setViewData` is called.
        merchantViewModel.current.observe(this) {
            if (it == null) return@observe
            // A model flagged as locally modified is written back into the shared list so that
            // other screens see the edit.
            if (it.localModify == true) {
                // The flag is cleared first because reassigning `current` below dispatches to this
                // observer again; with the flag false, that second pass only refills the views.
                it.localModify = false
                val position =
                    merchantViewModel.list.value?.indexOfFirst { item -> item.merchantID == it.merchantID }
                        ?: -1
                if (position > -1) {
                    merchantViewModel.list.value?.set(position, it)
                    // Replacing an element in place does not notify observers, so the list is
                    // re-posted explicitly.
                    merchantViewModel.list.refresh()
                }
                if (merchantViewModel.current.value?.merchantID == it.merchantID) {
                    merchantViewModel.current.value = it
                }
            }
            setViewData(it)
        }
        // Click listeners are set up before the fetch so the screen is usable with the cached
        // model while the request runs.
        initView()
        lifeLaunch {
            // The screen requires `current` to be set before it opens. A successful fetch replaces
            // `current`, which triggers the observer and redraws every field.
            viewModel.getMerchantInfos(
                merchantViewModel.current.value!!.merchantID
            ).onFailure {
                ToastUtil.showToast(it.message)
            }.onSuccess { content ->
                merchantViewModel.current.value = content
            }
        }

    }

    /**
     * Only failures are reported; the label was already set by the launcher callback.
     */
    private suspend fun saveOnlineTime(
        activity: ShopInfoManagerActivity, onlineString: String?, onlineDiyString: String?
    ) {
        activity.viewModel.editShopOnlineTime(onlineString, onlineDiyString).onFailure {
            ToastUtil.showToast(it.message)
        }
    }

    /**
     * Sends the address with coordinates under the "Address" key; without a location, both
     * coordinates go as null.
     */
    private suspend fun saveAddress(activity: ShopInfoManagerActivity, site: Site) {
        activity.viewModel.modifyShopInfo(
            key = "Address",
            address = site.formatAddress,
            longitude = site.location?.lng?.toString(),
            latitude = site.location?.lat?.toString(),
        ).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // Only the label changes on success; the shared merchant model is not updated here.
            activity.binding.addressDetails.text = site.formatAddress ?: ""
        }
    }

    //	#region //选择封面
    fun selectSingle() {
        // Single image selection with a crop step using the avatar crop options; the chosen file
        // is shown locally at once, before any upload starts.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE).setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
            .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means the result holds one item, so the first entry is
                    // the picked image.
                    val media = result[0]
                    val filePath = SelectorHelper.getFilePath(media)
                    val file = File(filePath)
                    binding.imageViewCover.load(file)
                    uploadCover(file)
                }

                override fun onCancel() {}
            })
    }

    // 从服务器上获取七牛上传的凭证(认证) 传递给七牛
    private fun uploadCover(file: File) {
        // The bar stays indeterminate while the file is hashed and the token is fetched, because
        // no byte progress exists yet.
        binding.processBar.isIndeterminate = true
        binding.processBar.visibility = View.VISIBLE
        lifeLaunch {
            // The Etag reads the whole file, so it runs on the IO dispatcher. The same value is
            // sent as the token request's title and used as the upload key.
            val etag = withContext(Dispatchers.IO) { Etag.file(file) }
            viewModel.getQiNiuAuth(etag).onFailure {
                MaterialDialog(this@ShopInfoManagerActivity).show {
                    title(text = "上传失败")
                    message(text = it.message)
                    // Retry restarts the whole chain, including hashing and a new token request.
                    positiveButton(text = "重试") {
                        uploadCover(file)
                    }
                    negativeSecondaryButton { binding.processBar.visibility = View.GONE }
                }
            }.onSuccess { authModel ->
                binding.processBar.isIndeterminate = false
                binding.processBar.progress = 0
                // The completion callback gets the key, the response info and the response JSON.
                uploadManager.put(file, etag, authModel.auth, { key, result, json ->
                    if (result.isOK) {
                        binding.processBar.progress = 100
                        binding.processBar.postDelayed({ binding.processBar.visibility = View.GONE }, 500L)
                        // The URL is taken from `content.url`, with a default built from the key
                        // when that field is missing. If there is no "content" object, `url` is
                        // null and `saveCover` falls back to the key.
                        val url = json.optJSONObject("content")
                            ?.optString("url", "https://image2.cdn.example/$key")
                        // The completion callback is not a coroutine, so saving needs a new
                        // launch.
                        lifeLaunch { saveCover(this@ShopInfoManagerActivity, url, key) }
                    } else if (result.isCancelled) {
                        ToastUtil.showToast("已取消上传")
                    } else {
                        MaterialDialog(this@ShopInfoManagerActivity).show {
                            title(text = "上传失败？")
                            message(text = "${result.error}\n${result.message}")
                            positiveButton(text = "重试") {
                                uploadCover(file)
                            }
                            negativeSecondaryButton { binding.processBar.visibility = View.GONE }
                        }
                    }
                }, UploadOptions(null, null, false, { key, percent ->
                    binding.processBar.progress = (percent / 1.0 * 100).toInt()
                }, { false }))
            }
        }

    }

    /**
     * Stores the logo as the returned URL, or as the bare upload key when no URL was found.
     */
    private suspend fun saveCover(activity: ShopInfoManagerActivity, url: String?, uploadKey: String?) {
        activity.viewModel.modifyShopInfo(key = "LogoUrl", value = url ?: uploadKey).onFailure {
            ToastUtil.showToast(it.message)
        }
    }

    //	#endregion //选择封面
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.include.titleCenter.text = resources.getString(R.string.shop_manager)
        binding.include.titleRight.visibility = View.GONE
        binding.llayoutChangePhone.setOnClickListener {
            val activity = this@ShopInfoManagerActivity
            MaterialDialog(activity).show {
                title(text = "修改联系方式")
                // Shows the existing phone as the hint when there is one, and a prompt otherwise.
                val hintText = if (TextUtils.isEmpty(merchantViewModel.current.value?.phone)) {
                    "请输入联系方式"
                } else {
                    merchantViewModel.current.value?.phone
                }
                input(
                    hint = hintText, prefill = merchantViewModel.current.value?.phone,
                    inputType = InputType.TYPE_CLASS_PHONE,
                ).getInputField().setSingleLine(true)
                // The button's dialog and `this@show` are the same dialog. `changeContact`
                // dismisses it only on success, so a failed save keeps the input open for another
                // try.
                positiveBoldButton {
                    lifeLaunch { changeContact(it, activity, this@show) }
                }
                negativeSecondaryButton()
            }
        }
        binding.instructionLayout.setOnClickListener {
            val activity = this@ShopInfoManagerActivity
            MaterialDialog(activity).show {
                title(text = "请输入店铺公告")
                input(
                    hint = "请输入店铺公告", prefill = merchantViewModel.current.value?.notice
                ).getInputField().setSingleLine(false)
                positiveBoldButton { lifeLaunch { changeNotice(it, activity, this@show) } }
                negativeSecondaryButton()
            }
        }
        binding.include.titleBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.llayoutAddress.setOnClickListener {
            // The address is picked in a web page; its result arrives in `addressLauncher`.
            addressLauncher.launch(WebViewActivity.newIntentForPickAddress(this))
        }

        binding.linearLayoutShopName.setOnClickListener {
            val activity = this@ShopInfoManagerActivity
            MaterialDialog(activity).show {
                title(text = "修改店铺名")
                input(
                    hint = "请输入店铺名", prefill = merchantViewModel.current.value?.shopName
                ).getInputField().setSingleLine(false)
                positiveBoldButton { lifeLaunch { changeShopName(it, activity, this@show) } }
                negativeSecondaryButton()
            }
        }

        binding.textViewCategory.setOnClickListener {
            val activity = this@ShopInfoManagerActivity
            // Opens with the current top-level and second-level category preselected; the chosen
            // pair is saved through `saveCategory`.
            val dialog = PickCategoryDialog(
                merchantViewModel.current.value?.typeID,
                merchantViewModel.current.value?.typeID2
            )
            dialog.setCallbacks { supID, subID ->
                lifeLaunch { saveCategory(activity, supID, subID) }
            }
            // `showNow` commits the fragment transaction synchronously.
            dialog.showNow(supportFragmentManager, "selectCategory")
        }

        binding.imageViewQr.setOnClickListener {
            val act = this@ShopInfoManagerActivity
            // The share model is built with type 3 and tagged with the current merchant's ID
            // before the QR code is requested.
            val model = ShareModel(3)
            model.merchantID = merchantViewModel.current.value?.merchantID
            act.lifeLaunch { act.showShopQrCode(model) }
        }

        binding.showShopLayout.setOnClickListener {
            val context = this@ShopInfoManagerActivity
            // Requires a current merchant, because the ID is force-unwrapped.
            ShopDetailsMergeActivity.intentThere(
                context, merchantViewModel.current.value!!.merchantID
            )
        }

        binding.relativeLayoutOnlineTime.setOnClickListener {
            // Passes the saved strings so the time screen opens with the current setting.
            val intent = OnlineTimeActivity.newIntent(
                this@ShopInfoManagerActivity,
                merchantViewModel.current.value?.onlineString,
                merchantViewModel.current.value?.onlineDiyString,
            )
            timeLauncher.launch(intent)
        }
        binding.linearLayoutCover.setOnClickListener {
            // With no logo, a tap goes straight to picking; with a logo, it opens a preview of the
            // existing image.
            if (merchantViewModel.current.value?.logoUrl.isNullOrEmpty()) {
                selectSingle()
            } else {
                val activity = this@ShopInfoManagerActivity
                PictureSelector.create(activity).openPreview()
                    .setSelectorUIStyle(SelectorHelper.uiStyle).setImageEngine(CoilEngine)
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {}

                        // 长按预览图时重新选择封面
                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            // Returning true marks the long press as handled, so re-picking the
                            // cover replaces the long-press action.
                            activity.selectSingle()
                            return true
                        }
                    })
                    .startActivityPreview(
                        0,
                        true,
                        SelectorHelper.convert2LocalMedias(merchantViewModel.current.value?.logoUrl!!),
                    )
            }
        }
        binding.tongji.setOnClickListener {
            startActivity(Intent(this, StatictisActivity::class.java))
        }
        binding.coupon.setOnClickListener {
            startActivity(Intent(this, CouponsActivity::class.java))
        }
    }

    /**
     * Saves the entered phone under "ContactWay"; on success it closes the dialog and updates only
     * the label.
     */
    private suspend fun changeContact(
        dialog: MaterialDialog, activity: ShopInfoManagerActivity, inputDialog: MaterialDialog
    ) {
        val phone = inputDialog.getInputField().text.toString()
        activity.viewModel.modifyShopInfo(key = "ContactWay", value = phone).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            dialog.dismiss()
            activity.binding.txtPhone.text = phone
        }
    }

    /**
     * Uses the dedicated notice endpoint rather than `modifyShopInfo`; on success it closes the
     * dialog and updates the label.
     */
    private suspend fun changeNotice(
        dialog: MaterialDialog, activity: ShopInfoManagerActivity, inputDialog: MaterialDialog
    ) {
        val notice = inputDialog.getInputField().text.toString()
        activity.viewModel.editNotice(notice).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            dialog.dismiss()
            activity.binding.notice.text = notice
        }
    }

    /**
     * Saves the entered name under "ShopName"; the dialog stays open if the request fails.
     */
    private suspend fun changeShopName(
        dialog: MaterialDialog, activity: ShopInfoManagerActivity, inputDialog: MaterialDialog
    ) {
        val shopName = inputDialog.getInputField().text.toString()
        activity.viewModel.modifyShopInfo(key = "ShopName", value = shopName).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            dialog.dismiss()
            activity.binding.shopName.text = shopName
        }
    }

    /**
     * The picker's IDs arrive untyped and are sent as strings with no key. No label is updated on
     * success; the category text changes only when the model is refilled.
     */
    private suspend fun saveCategory(activity: ShopInfoManagerActivity, supID: Any, subID: Any) {
        activity.viewModel.modifyShopInfo(
            typeID = supID.toString(), typeID2 = subID.toString()
        ).onFailure {
            ToastUtil.showToast(it.message)
        }
    }


    @Suppress("SetTextI18n")
    private fun setViewData(it: MerchantContentModel) {
        binding.merchantID.text = it.merchantID.toString()
        binding.shopName.text = it.shopName.toString()
        binding.imageViewCover.load(it.logoUrl)
        binding.textViewGrade.text = "Lv.${it.jiFenLevel}"
        binding.textViewJiFen.text = "积分" + it.jiFen.toString()
        binding.shopStar.text = it.mLevel.toString() + "星"
        binding.notice.text = it.notice ?: ""
        // The two category names are joined by a fixed separator glyph.
        binding.textViewCategory.text = it.typeName + "\ue6f2" + it.type2Name
        binding.addressDetails.text = it.address ?: ""
        binding.txtPhone.text = it.phone ?: ""
        // Each badge is shown only when its code ("2" to "5") is in the model's auth list.
        binding.imageViewAuthQiYe.visibility =
            if (it.authList.contains("2")) View.VISIBLE else View.GONE
        binding.imageViewAuthZhengXing.visibility =
            if (it.authList.contains("3")) View.VISIBLE else View.GONE
        binding.imageViewAuthShiDi.visibility =
            if (it.authList.contains("4")) View.VISIBLE else View.GONE
        binding.imageViewAuthBaoXiang.visibility =
            if (it.authList.contains("5")) View.VISIBLE else View.GONE

        val textViewOnlineTimeTip = binding.textViewOnlineTimeTip
        val onlineString = it.onlineString
        val onlineDiyString = it.onlineDiyString
        // Same precedence as `timeLauncher`: a custom text first, then the preset with a line
        // break before "(", then a prompt when both are empty.
        if (!TextUtils.isEmpty(onlineDiyString)) {
            textViewOnlineTimeTip.text = onlineDiyString.toString()
        } else if (!TextUtils.isEmpty(onlineString)) {
            textViewOnlineTimeTip.text = onlineString!!.replace("(", "\n(")
        } else {
            textViewOnlineTimeTip.text = "请设置工作时间"
        }
    }

    /**
     * Each method wraps one service call in `request`, so callers get a `Result` with server
     * failures already turned into exceptions.
     */
    class MyViewModel : ViewModel() {
        /** 修改商铺资料 */
        suspend fun modifyShopInfo(
            key: String? = null,
            value: String? = null,
            address: String? = null,
            longitude: String? = null,
            latitude: String? = null,
            typeID: String? = null,
            typeID2: String? = null,
        ): Result<String> {
            // All fields are optional. Callers send either a key with a value, the address fields,
            // or the two type IDs.
            return request {
                getFengAppService().modifyShopInfo(
                    key, value, address, longitude, latitude, typeID, typeID2
                )
            }
        }

        suspend fun editShopOnlineTime(
            onlineString: String?, onlineDiyString: String?
        ): Result<String> {
            return request { getFengAppService().editShopOnlineTime(onlineString, onlineDiyString) }
        }

        suspend fun getMerchantInfos(merchantID: Int): Result<MerchantContentModel> {
            return request { getFengAppService().getMerchantInfos(merchantID) }
        }

        /**
         * The title passed here is the file's Etag from `uploadCover`.
         */
        suspend fun getQiNiuAuth(title: String?): Result<QiNiuAuthModel> {
            return request { getFengAppService().getQiNiuAuth(title) }
        }

        suspend fun editNotice(title: String?): Result<String> {
            return request { getFengAppService().editNotice(title) }
        }

        // 请求异常或返回 fail 时转为 ApiException，失败时打印异常
        @Suppress("UNCHECKED_CAST")
        private inline fun <T> request(
            vararg ignoreErrCodes: Int, block: () -> AbsBaseModel<T>
        ): Result<T> {
            return runCatching {
                // The inner catch separates transport and parsing errors, which are mapped through
                // `ResponseError.handle`, from server-reported failures. The outer `runCatching`
                // turns both into a failed `Result`.
                val response = runCatching(block)
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && !ignoreErrCodes.contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                // Content is cast to `T` unchecked, so a mismatch only shows up where the caller
                // uses the value.
                model.content as T
            }.onFailure { it.printStackTrace() }
        }
    }
}
