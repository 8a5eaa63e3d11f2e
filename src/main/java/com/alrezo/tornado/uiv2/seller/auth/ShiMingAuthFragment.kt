/*
 * Runs a real-name identity check screen where the user picks an ID card front, an ID card back
 * and a face photo. Each picked image is hashed, uploaded with a server-issued token, then checked
 * by a remote OCR or face-match call, and only a passing result is stored in MyViewModel. The
 * LiveData observers set up in onViewCreated turn every URL or result change into view state, so
 * the upload and check methods only set values. The activity-scoped preAuthModel drives the first
 * render through pendingAction, and a successful submit publishes the server's reply back to it.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.compatColor
import com.lornera.myktx.dp2px
import com.lornera.myktx.ifNotEmptyRun
import com.lornera.myktx.isNotEmptyOrElse
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.vibrateShot
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthShimingBinding
import com.alrezo.tornado.model.bean.BaiduFaceMatch
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.animateVisibility
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fragment that owns the upload, recognition and submit flow for one verification attempt; a
 * re-verification swaps in a fresh instance rather than resetting this one.
 */
class ShiMingAuthFragment : BaseFragment(R.layout.fragment_auth_shiming) {

    companion object {
        /**
         * Argument key for the text passed to newInstance; it is only read when re-verifying, to
         * hand the same text to the replacement fragment.
         */
        const val successText = "success_text"

        /**
         * Builds an instance whose arguments always contain the key, with a null value when no
         * text is given.
         */
        @JvmStatic
        fun newInstance(resultText: String? = null) = ShiMingAuthFragment().apply { arguments = bundleOf(successText to resultText) }
    }

    internal val binding by binding<FragmentAuthShimingBinding>()
    internal val loadingDialog by initLoadingDialog()
    /**
     * Shared with the host activity, so preAuthModel outlives this fragment and is seen by a
     * replacement instance.
     */
    internal val activityViewModel by activityViewModels<ShiMingAuthActivity.MyViewModel>()
    /**
     * Fragment-scoped state holding the three uploaded URLs and the three accepted check results.
     */
    internal val viewModel by viewModels<MyViewModel>()

    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }
    /**
     * Parses the stored JSON results when refilling a pending attempt, and serializes the accepted
     * results when submitting.
     */
    private val gson = Gson()

    /**
     * Renders an existing record by its state: -1 shows the empty form; 1 and 11 show a completed
     * certification, with 11 also warning that it is about to expire; 3 shows an expired notice;
     * any other state refills the form for editing. Setting this to null stops the preAuthModel
     * observer from rendering again.
     */
    var pendingAction: ((AuthInfosContentModel) -> Unit)? = {
        when (it.state) {
            -1 -> Unit
            1, 11 -> {
                if (it.state == 11) {
                    MaterialDialog(requireContext()).show {
                        title(text = "温馨提示")
                        message(text = "认证即将过期，请及时更新\n\n认证时间：${it.authDatetime}\n过期时间：${it.authFinishDatetime}")
                        positiveButton(text = "重新认证") {
                            // Cleared before the swap so this instance no longer reacts to
                            // preAuthModel.
                            pendingAction = null
                            // Changes the shared model in place, which does not notify observers;
                            // the new fragment then reads state -1 when it starts observing and
                            // shows an empty form.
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
                binding.imageViewSuccess.isVisible = true
                binding.textViewTitle.text = "已认证成功"
                binding.textViewTip.text = "已解锁开店、直播、申请合伙人等功能"
                // The tag switches the main button from submit to re-verify; initView checks it on
                // every click.
                binding.textViewOk.text = "重新认证"
                binding.textViewOk.tag = "RECERTIFICATION"
                binding.imageViewCardFront.isGone = true
                binding.imageViewFrontMask.isGone = true
                binding.imageViewCardBack.isGone = true

                // Hides every picker so a completed certification cannot be edited; only the
                // read-only name and ID fields stay visible.
                binding.groupAddFront.isGone = true
                binding.imageViewFaceCheck.isGone = true
                binding.groupAddBack.isGone = true
                binding.textViewInfoTip.isInvisible = true
                binding.groupName.isVisible = true

                binding.editTextName.setText(it.xingMing_CompanyName)
                binding.editTextCardId.setText(it.zhengJianNo)
                binding.editTextName.isEnabled = false
                binding.editTextCardId.isEnabled = false

                it.backModel.ifNotEmptyRun { viewModel.backModel.value = gson.fromJson(this, BaiduOcrIdCard::class.java) }

                binding.textViewTermOfValidity.text = "认证时间：${it.authDatetime}\n过期时间：${it.authFinishDatetime}"
            }
            3 -> {
                binding.textViewErrorTip.text = "认证已过期，请重新提交认证。"
                binding.textViewErrorTip.isVisible = true
            }
            else -> {
                // Stops the frontModel observer from overwriting the name and ID that are refilled
                // below.
                inflateData = false
                it.zhengJianImg.ifNotEmptyRun {
                    // Splits the stored image string in the same order submit builds it: index 0
                    // front, 1 back, 2 face.
                    val faceUrls = split(",")
                    viewModel.frontUrl.value = faceUrls[0]
                    viewModel.backUrl.value = faceUrls[1]
                    viewModel.faceUrl.value = faceUrls[2]
                }
                it.frontModel.ifNotEmptyRun { viewModel.frontModel.value = gson.fromJson(this, BaiduOcrIdCard::class.java) }
                it.backModel.ifNotEmptyRun { viewModel.backModel.value = gson.fromJson(this, BaiduOcrIdCard::class.java) }
                // Posted to the face view's queue so the faceModel observer, which sizes its slide
                // animation from view widths and heights, runs after layout rather than while the
                // views may still measure zero.
                it.faceModel.ifNotEmptyRun { binding.imageViewFace.post { viewModel.faceModel.value = gson.fromJson(this, BaiduFaceMatch::class.java) } }

                binding.editTextName.setText(it.xingMing_CompanyName)
                binding.editTextCardId.setText(it.zhengJianNo)

                // State 2 shows the rejection reason from failMsg; every other non-negative state
                // left in this branch shows an under-review notice; negative states other than -1
                // show no tip.
                if (it.state == 2) {
                    binding.textViewErrorTip.text = Spanny("很抱歉，您的实名认证审核不通过，原因如下：\n", ForegroundColorSpan(compatColor(R.color.black))).append(it.failMsg.orEmpty())
                    binding.textViewErrorTip.isVisible = true
                } else if (it.state > -1) {
                    binding.textViewErrorTip.text = "审核中，若信息有误，您可修改信息重新提交。"
                    binding.textViewErrorTip.isVisible = true
                }
                // 回填完成后恢复识别结果自动填充
                binding.root.postDelayed(1000L) { inflateData = true }
            }
        }
    }

    /**
     * Gates auto-filling of the name and ID fields from the front OCR result; true except during
     * the one-second refill window.
     */
    internal var inflateData = true

    /**
     * Wires the click handlers first, then registers one observer per LiveData; none of them
     * deliver until the view lifecycle is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A null or empty URL means "no front yet" and shows the placeholder and add prompt; a
        // real URL shows a border and edit tip. Both branches hide the name group, so picking a
        // new front hides the fields until a new front OCR result shows them again.
        viewModel.frontUrl.observe(viewLifecycleOwner) { s ->
            binding.imageViewCardFront.load(s.isNotEmptyOrElse { "http://image2.app-cdn.example/id_card_front.png" })
            if (!s.isNullOrEmpty()) {
                binding.imageViewCardFront.setStroke(compatColor(R.color.carbon_grey_200))
                binding.imageViewCardFront.strokeWidth = 2.dp2px.toFloat()
                binding.imageViewFrontMask.alpha = 1f
                binding.groupAddFront.isGone = true
                binding.imageViewCardFrontEditTip.isVisible = true
                binding.textViewInfoTip.isGone = true
                binding.groupName.isGone = true
            } else {
                binding.imageViewCardFront.setStroke(null)
                binding.imageViewCardFront.strokeWidth = 0f
                binding.imageViewFrontMask.alpha = 0f
                binding.groupAddFront.isVisible = true
                binding.imageViewCardFrontEditTip.isGone = true
                binding.textViewInfoTip.isGone = true
                binding.groupName.isGone = true
            }
        }
        // Same empty-versus-set switch for the back image, without touching the name fields.
        viewModel.backUrl.observe(viewLifecycleOwner) { s ->
            binding.imageViewCardBack.load(s.isNotEmptyOrElse { "http://image2.app-cdn.example/id_card_back.png" })
            if (!s.isNullOrEmpty()) {
                binding.imageViewCardBack.setStroke(compatColor(R.color.carbon_grey_200))
                binding.imageViewCardBack.strokeWidth = 2.dp2px.toFloat()
                binding.imageViewBackMask.alpha = 1f
                binding.groupAddBack.isGone = true
                binding.imageViewCardBackEditTip.isVisible = true
            } else {
                binding.imageViewCardBack.setStroke(null)
                binding.imageViewCardBack.strokeWidth = 0f
                binding.imageViewBackMask.alpha = 0f
                binding.groupAddBack.isVisible = true
                binding.imageViewCardBackEditTip.isGone = true
            }
        }
        // An empty URL brings back the add-face prompt; no placeholder is loaded for the face.
        viewModel.faceUrl.observe(viewLifecycleOwner) { s ->
            binding.imageViewFace.load(s)
            if (!s.isNullOrEmpty()) {
                binding.textViewAddFace.isGone = true
                binding.textViewAddFaceIcon.isGone = true
            } else {
                binding.textViewAddFace.isVisible = true
                binding.textViewAddFaceIcon.isVisible = true
            }
        }
        // A null value is ignored, so clearing the result leaves the fields and face prompt as
        // they were.
        viewModel.frontModel.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (inflateData) {
                binding.editTextName.setText(it.wordsResult?.fullName?.words)
                binding.editTextCardId.setText(it.wordsResult?.idNo?.words)
            }
            // An accepted front unlocks the face step: the name fields appear, the front stays
            // masked, and the face picker fades in.
            binding.textViewInfoTip.isVisible = true
            binding.groupName.isVisible = true
            binding.imageViewFrontMask.alpha = 1f
            binding.imageViewFace.animateVisibility(View.VISIBLE)
            binding.textViewAddFaceIcon.animateVisibility(View.VISIBLE)
            binding.textViewAddFace.animateVisibility(View.VISIBLE)
        }
        // Builds the validity text from the issue and expiry fields; a missing field is written as
        // "null" by the string concatenation.
        viewModel.backModel.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.textViewTermOfValidity.text = "有效期限：" + it.wordsResult?.dateOfIssue?.words + " - " + it.wordsResult?.expiryDate?.words
                binding.imageViewBackMask.alpha = 0f
            } else {
                binding.textViewTermOfValidity.text = ""
            }
        }
        // Fires on every new face result, including a refilled one, and plays the two-step success
        // animation.
        viewModel.faceModel.observe(viewLifecycleOwner) {
            binding.textViewAddFaceIcon.isGone = true
            binding.textViewAddFace.isGone = true
            val margin = 16.dp2px
            // The slide offsets are half the card size, minus half the face size, minus a 16dp
            // margin. For example, with a 300px-wide card, a 100px-wide face and a 48px margin,
            // the offset is 150 - 50 - 48 = 52px.
            val faceTransitionX = binding.imageViewCardFront.width / 2f - binding.imageViewFace.width / 2f - margin
            val faceTransitionY = binding.imageViewCardFront.height / 2f - binding.imageViewFace.height / 2f - margin
            // First an 800 ms accelerating pulse of the face, while the check mark grows and fades
            // in. Then a 500 ms decelerating step fades out the front mask and slides both views
            // by the offsets together.
            ViewAnimator.animate(binding.imageViewFace).scale(1f, 1.5f, 1f).andAnimate(binding.imageViewFaceCheck).scale(1f, 1.5f, 1f).alpha(0f, 1f).duration(800).interpolator(AccelerateInterpolator()).thenAnimate(binding.imageViewFrontMask).alpha(1f, 0f).andAnimate(binding.imageViewFace).translationX(0f, faceTransitionX).translationY(0f, faceTransitionY).andAnimate(binding.imageViewFaceCheck).translationX(0f, faceTransitionX).translationY(0f, faceTransitionY).duration(500).interpolator(DecelerateInterpolator()).start()
        }
        // Receives the current record as soon as observing starts and again on every later change;
        // it does nothing once pendingAction is null.
        activityViewModel.preAuthModel.observe(viewLifecycleOwner) { pendingAction?.invoke(it!!) }
    }

    /**
     * Sets up the back navigation, the submit or re-verify button, and the three image pickers;
     * each picker opens a single-image gallery with cropping.
     */
    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener { navigateUp() }
        binding.textViewOk.setOnClickListener {
            // Re-verify keeps this instance's success text and starts over with an empty form, as
            // described for the expiry dialog above.
            if (binding.textViewOk.tag == "RECERTIFICATION") {
                pendingAction = null
                activityViewModel.preAuthModel.value?.state = -1
                (requireActivity() as BaseImmersionFragmentActivity<*>).replaceFragment(newInstance(requireArguments().getString(successText)))
                return@setOnClickListener
            }
            // Submits only when check() passes; the loading dialog is closed on both the failure
            // and the success path.
            if (check()) lifeLaunch {
                loadingDialog.showDialog()
                // The image string is the three URLs joined with commas in front, back, face
                // order, the same order the refill branch splits. Each stored result is sent as
                // JSON, and the record id is null when no earlier record exists.
                viewModel.shiMingRenZheng(activityViewModel.preAuthModel.value?.id, viewModel.backModel.value?.let { gson.toJson(it) }, viewModel.frontModel.value?.let { gson.toJson(it) }, viewModel.faceModel.value?.let { gson.toJson(it) }, "${viewModel.frontUrl.value},${viewModel.backUrl.value},${viewModel.faceUrl.value}", binding.editTextName.text.toString(), binding.editTextCardId.text.toString()).onFailure {
                    loadingDialog.closeDialog()
                    ToastUtil.showToast(it.message)
                }.onSuccess {
                    loadingDialog.closeDialog()
                    ToastUtil.showToast("提交成功")
                    navigateUp()
                    // Publishing the returned record lets every preAuthModel observer render the
                    // new state.
                    activityViewModel.preAuthModel.value = it
                }
            }
        }
        binding.imageViewCardFront.load("http://image2.app-cdn.example/id_card_front.png")
        binding.imageViewCardFront.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setSelectorUIStyle(SelectorHelper.uiStyle).isCameraRotateImage(true).setImageEngine(CoilEngine).setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions)).setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6)).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 重置确保切换图片监听有效
                    viewModel.frontUrl.value = ""
                    binding.processBarFront.visibility = View.VISIBLE
                    // Only the first selected item is used, and nothing is uploaded if the result
                    // is null or empty.
                    result?.firstOrNull()?.let { uploadFront(File(it.realPath)) }
                }

                override fun onCancel() {
                    ToastUtil.showToast("已取消")
                }
            })
        }
        binding.imageViewCardBack.load("http://image2.app-cdn.example/id_card_back.png")
        binding.imageViewCardBack.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setSelectorUIStyle(SelectorHelper.uiStyle).isCameraRotateImage(true).setImageEngine(CoilEngine).setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions)).setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6)).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 重置确保切换图片监听有效
                    viewModel.backUrl.value = ""
                    binding.processBarBack.visibility = View.VISIBLE
                    result?.firstOrNull()?.let { uploadBack(File(it.realPath)) }
                }

                override fun onCancel() {
                    ToastUtil.showToast("已取消")
                }
            })
        }
        binding.imageViewFace.setOnClickListener {
            // A positive horizontal offset is left on the face view only by the success slide, so
            // an already matched face can't be replaced without changing the card front.
            if (binding.imageViewFace.translationX > 0f) {
                ToastUtil.showToast("修改身份证人像面可重新验证")
                return@setOnClickListener
            }
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setSelectorUIStyle(SelectorHelper.uiStyle).isCameraRotateImage(true).setImageEngine(CoilEngine).setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions)).setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6)).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 重置确保切换图片监听有效
                    viewModel.faceUrl.value = ""
                    binding.processBarFace.visibility = View.VISIBLE
                    result?.firstOrNull()?.let { uploadFace(File(it.realPath)) }
                }

                override fun onCancel() {
                    ToastUtil.showToast("已取消")
                }
            })
        }
    }

    /**
     * Checks, in this order: the three URLs, then the three accepted results, then the two text
     * fields. The first failure shows its toast and returns false, so only one problem is reported
     * per tap.
     */
    private fun check(): Boolean {
        when {
            viewModel.frontUrl.value.isNullOrEmpty() -> {
                ToastUtil.showToast("请上传身份证人像面")
                return false
            }
            viewModel.backUrl.value.isNullOrEmpty() -> {
                ToastUtil.showToast("请上传身份证国徽面")
                return false
            }
            viewModel.faceUrl.value.isNullOrEmpty() -> {
                ToastUtil.showToast("请拍摄并上传人脸图片")
                requireContext().vibrateShot(200)
                // A missing face photo also vibrates for 200 ms and shakes the face view and its
                // prompts with shrinking offsets over 600 ms.
                ViewAnimator.animate(binding.imageViewFace).translationX(0f, 40f, -40f, 20f, -20f, 10f, -10f, 0f).interpolator(DecelerateInterpolator()).andAnimate(binding.textViewAddFaceIcon).translationX(0f, 15f, -15f, 10f, -10f, 4f, -4f, 0f).interpolator(DecelerateInterpolator()).andAnimate(binding.textViewAddFace).translationX(0f, 15f, -15f, 10f, -10f, 4f, -4f, 0f).interpolator(DecelerateInterpolator()).duration(600).start()
                return false
            }
            // A URL can be set while its result is still null, either when the check failed or is
            // still running, so these results are checked on their own.
            viewModel.frontModel.value == null -> {
                ToastUtil.showToast("请检查身份证人像面")
                return false
            }
            viewModel.backModel.value == null -> {
                ToastUtil.showToast("请检查身份证国徽面")
                return false
            }
            viewModel.faceModel.value == null -> {
                ToastUtil.showToast("请检查人脸图片")
                return false
            }
            binding.editTextName.length() == 0 -> {
                ToastUtil.showToast("姓名不能为空")
                return false
            }
            binding.editTextCardId.length() == 0 -> {
                ToastUtil.showToast("身份证号码不能为空")
                return false
            }
        }
        return true
    }


    /**
     * Hashes the file off the main thread, gets an upload token for that hash, then uploads with
     * the hash as the key. Bar progress goes from indeterminate to 0–100.
     */
    fun uploadFront(file: File) {
        binding.processBarFront.isIndeterminate = true
        binding.processBarFront.visibility = View.VISIBLE
        lifeLaunch {
            val hash = withContext(Dispatchers.IO) { Etag.file(file) }
            // A token failure and an upload error both go through the same retry dialog.
            viewModel.getQiNiuAuth(hash).onFailure {
                uploadFrontFailure(it.message ?: "上传图片失败", file)
            }.onSuccess {
                val token = it.auth
                binding.processBarFront.isIndeterminate = false
                binding.processBarFront.progress = 0
                // Uses the URL from the response's "content" object when present, otherwise builds
                // one from the key. Progress is percent times 100, so 0.375 shows 37. The last
                // argument cancels the upload as soon as the progress bar is hidden.
                uploadManager.put(file, hash, token, { key, info, response ->
                    if (info.isOK) {
                        viewModel.frontUrl.value = response.optJSONObject("content")?.optString("url", "https://image2.app-cdn.example/$key")
                            ?: "https://image2.app-cdn.example/$key"
                        binding.processBarFront.progress = 100
                        // Waits 500 ms so the bar can be seen at 100, then starts OCR unless the
                        // bar was hidden in the meantime.
                        binding.processBarFront.postDelayed(500L) {
                            if (!binding.processBarFront.isVisible) return@postDelayed
                            ocrFront()
                        }
                    } else if (info.isCancelled) {
                        ToastUtil.showToast("已取消上传")
                    } else {
                        uploadFrontFailure(info.error + "\n" + info.message, file)
                    }
                }, UploadOptions(null, null, false, { _, percent ->
                    binding.processBarFront.progress = (percent * 100).toInt()
                }) { !binding.processBarFront.isVisible })
            }
        }
    }

    /**
     * Retry repeats the whole hash, token and upload for the same file. Dismissing hides the bar,
     * which also cancels any running upload, and clears the front URL.
     */
    private fun uploadFrontFailure(error: String, file: File) {
        MaterialDialog(requireContext()).show {
            title(text = "上传图片失败")
            message(text = error)
            positiveButton(text = "重试") { uploadFront(file) }
            negativeSecondaryButton {
                binding.processBarFront.visibility = View.GONE
                viewModel.frontUrl.value = ""
            }
        }
    }

    /**
     * Sends the uploaded front URL with a resize suffix to the ID card OCR. A failed call leaves a
     * retry button that repeats only this step.
     */
    fun ocrFront() {
        binding.processBarFront.visibility = View.VISIBLE
        binding.processBarFront.isIndeterminate = true
        lifeLaunch {
            viewModel.idCard(url = "${viewModel.frontUrl.value}?imageView2/0/w/2048/format/jpg", id_card_side = "front", detect_risk = "true", detect_quality = "false", detect_photo = "false", detect_card = "false").onFailure {
                ToastUtil.showToast(it.message)
                binding.processBarFront.visibility = View.GONE
                binding.textViewFrontRetry.visibility = View.VISIBLE
                binding.textViewFrontRetry.setOnClickListener { ocrFront() }
            }.onSuccess {
                binding.processBarFront.visibility = View.GONE
                // Passes when riskType isn't "unknown" and both the ID number and the full name
                // were read. Any other riskType passes here; the "normal" check below only shapes
                // the failure message.
                if (it.riskType != "unknown" && !it.wordsResult?.idNo?.words.isNullOrEmpty() && !it.wordsResult?.fullName?.words.isNullOrEmpty()) {
                    // 验证通过
                    ToastUtil.showToast("身份证信息识别成功")
                    viewModel.frontModel.value = it
                } else {
                    // 验证失败
                    var msg = ""
                    // The message collects every problem found: risk, edit detection and one
                    // image-status line. An unlisted status adds nothing, so the message can be
                    // empty.
                    if (it.riskType != "normal") msg += "无效身份证件\n"
                    if (!it.editTool.isNullOrEmpty()) msg += "检测到身份证被编辑过；\n"
                    msg += when (it.imageStatus) {
                        "reversed_side" -> "身份证正反面颠倒，请重试；\n"
                        "over_dark" -> "身份证欠曝（亮度过低），请重试；\n"
                        "unknown" -> "识别身份证失败，请重试；\n"
                        "blurred" -> "身份证模糊，请重试；\n"
                        "over_exposure" -> "身份证关键字段反光或过曝，请重试；\n"
                        "non_idcard" -> "上传的图片中不包含身份证，请重试；\n"
                        "other_type_card" -> "其他类型证照，请重试；\n"
                        else -> ""
                    }
                    MaterialDialog(requireContext()).show {
                        title(text = "身份证人像面检测异常")
                        message(text = msg)
                        // Clearing the URL sends the front view back to its add prompt.
                        positiveButton { viewModel.frontUrl.value = "" }
                    }
                }
            }
        }
    }


    /**
     * Same hash, token, upload and delayed-check pipeline as uploadFront, driving the back URL,
     * the back progress bar and ocrBack.
     */
    fun uploadBack(file: File) {
        binding.processBarBack.isIndeterminate = true
        binding.processBarBack.visibility = View.VISIBLE
        lifeLaunch {
            val hash = withContext(Dispatchers.IO) { Etag.file(file) }
            viewModel.getQiNiuAuth(hash).onFailure {
                uploadBackFailure(it.message ?: "上传图片失败", file)
            }.onSuccess {
                val token = it.auth
                binding.processBarBack.isIndeterminate = false
                binding.processBarBack.progress = 0
                uploadManager.put(file, hash, token, { key, info, response ->
                    if (info.isOK) {
                        viewModel.backUrl.value = response.optJSONObject("content")?.optString("url", "https://image2.app-cdn.example/$key")
                            ?: "https://image2.app-cdn.example/$key"
                        binding.processBarBack.progress = 100
                        binding.processBarBack.postDelayed(500L) {
                            if (!binding.processBarBack.isVisible) return@postDelayed
                            ocrBack()
                        }
                    } else if (info.isCancelled) {
                        ToastUtil.showToast("已取消上传")
                    } else {
                        uploadBackFailure(info.error + "\n" + info.message, file)
                    }
                }, UploadOptions(null, null, false, { _, percent ->
                    binding.processBarBack.progress = (percent * 100).toInt()
                }) { !binding.processBarBack.isVisible })
            }
        }
    }

    /**
     * Same retry or dismiss choice as uploadFrontFailure, for the back image.
     */
    private fun uploadBackFailure(error: String, file: File) {
        MaterialDialog(requireContext()).show {
            title(text = "上传图片失败")
            message(text = error)
            positiveButton(text = "重试") { uploadBack(file) }
            negativeSecondaryButton {
                binding.processBarBack.visibility = View.GONE
                viewModel.backUrl.value = ""
            }
        }
    }

    /**
     * OCR for the back side; on success, only the issue and expiry dates are used.
     */
    fun ocrBack() {
        binding.processBarBack.visibility = View.VISIBLE
        binding.processBarBack.isIndeterminate = true
        lifeLaunch {
            viewModel.idCard(url = "${viewModel.backUrl.value}?imageView2/0/w/2048/format/jpg", id_card_side = "back", detect_risk = "true", detect_quality = "false", detect_photo = "false", detect_card = "false").onFailure {
                ToastUtil.showToast(it.message)
                binding.processBarBack.visibility = View.GONE
                binding.textViewBackRetry.visibility = View.VISIBLE
                binding.textViewBackRetry.setOnClickListener { ocrBack() }
            }.onSuccess {
                binding.processBarBack.visibility = View.GONE
                // Passes when the expiry text is the long-term marker or is greater than today's
                // yyyyMMdd. Two eight-digit strings compare digit by digit from the left, which
                // orders them by year, then month, then day, so an expiry equal to today fails.
                if (it.riskType != "unknown" && !it.wordsResult?.expiryDate?.words.isNullOrEmpty() && (it.wordsResult?.expiryDate?.words == "长期" || it.wordsResult?.expiryDate?.words!! > DateUtils.getTime(Date(), "yyyyMMdd"))) {
                    // 验证通过
                    ToastUtil.showToast("证件有效期识别成功")
                    viewModel.backModel.value = it
                    binding.imageViewBackMask.alpha = 0f
                } else {
                    // 验证失败
                    var msg = ""
                    if (it.riskType != "normal") msg += "无效身份证件\n"
                    if (!it.editTool.isNullOrEmpty()) msg += "检测到身份证被编辑过；\n"
                    msg += when (it.imageStatus) {
                        "reversed_side" -> "身份证正反面颠倒，请重试；\n"
                        "over_dark" -> "身份证欠曝（亮度过低），请重试；\n"
                        "unknown" -> "识别身份证失败，请重试；\n"
                        "blurred" -> "身份证模糊，请重试；\n"
                        "over_exposure" -> "身份证关键字段反光或过曝，请重试；\n"
                        "non_idcard" -> "上传的图片中不包含身份证，请重试；\n"
                        "other_type_card" -> "其他类型证照，请重试；\n"
                        else -> ""
                    }
                    // Adds the expired line only for an expiry on or before today; the long-term
                    // marker never matches this.
                    if (!it.wordsResult?.expiryDate?.words.isNullOrEmpty() && it.wordsResult?.expiryDate?.words!! <= DateUtils.getTime(Date(), "yyyyMMdd")) {
                        msg += "证件已经过期；\n"
                    }
                    MaterialDialog(requireContext()).show {
                        title(text = "身份证国徽面检测异常")
                        message(text = msg)
                        // Clearing the URL sends the back view to its add prompt, while the last
                        // accepted backModel stays set.
                        positiveButton { viewModel.backUrl.value = "" }
                    }
                }
            }
        }
    }


    /**
     * Same hash, token, upload and delayed-check pipeline, driving the face URL, the face progress
     * bar and faceMatch.
     */
    fun uploadFace(file: File) {
        binding.processBarFace.isIndeterminate = true
        binding.processBarFace.visibility = View.VISIBLE
        lifeLaunch {
            val hash = withContext(Dispatchers.IO) { Etag.file(file) }
            viewModel.getQiNiuAuth(hash).onFailure {
                uploadFaceFailure(it.message ?: "上传图片失败", file)
            }.onSuccess {
                val token = it.auth
                binding.processBarFace.isIndeterminate = false
                binding.processBarFace.progress = 0
                uploadManager.put(file, hash, token, { key, info, response ->
                    if (info.isOK) {
                        viewModel.faceUrl.value = response.optJSONObject("content")?.optString("url", "https://image2.app-cdn.example/$key")
                            ?: "https://image2.app-cdn.example/$key"
                        binding.processBarFace.progress = 100
                        binding.processBarFace.postDelayed(500L) {
                            if (!binding.processBarFace.isVisible) return@postDelayed
                            faceMatch()
                        }
                    } else if (info.isCancelled) {
                        ToastUtil.showToast("已取消上传")
                    } else {
                        uploadFaceFailure(info.error + "\n" + info.message, file)
                    }
                }, UploadOptions(null, null, false, { _, percent ->
                    binding.processBarFace.progress = (percent * 100).toInt()
                }) { !binding.processBarFace.isVisible })
            }
        }
    }

    /**
     * Same retry or dismiss choice, for the face photo.
     */
    private fun uploadFaceFailure(error: String, file: File) {
        MaterialDialog(requireContext()).show {
            title(text = "上传图片失败")
            message(text = error)
            positiveButton(text = "重试") { uploadFace(file) }
            negativeSecondaryButton {
                binding.processBarFace.visibility = View.GONE
                viewModel.faceUrl.value = ""
            }
        }
    }

    /**
     * Compares the card front as a certificate photo with the uploaded face as a live photo,
     * sending both URLs with a resize suffix.
     */
    fun faceMatch() {
        binding.processBarFace.visibility = View.VISIBLE
        binding.processBarFace.isIndeterminate = true
        lifeLaunch {
            // Closes the loading dialog whatever the outcome, before either branch below runs.
            viewModel.faceMatch("${viewModel.frontUrl.value}?imageView2/0/w/1080/format/jpg", "URL", "CERT", "${viewModel.faceUrl.value}?imageView2/0/w/1080/format/jpg", "URL", "LIVE").also {
                loadingDialog.closeDialog()
            }.onFailure {
                ToastUtil.showToast(it.message)
                binding.processBarFace.visibility = View.GONE
                binding.textViewFrontRetry.visibility = View.VISIBLE
                binding.textViewFrontRetry.setOnClickListener { faceMatch() }
            }.onSuccess {
                binding.processBarFace.visibility = View.GONE
                // A null score is treated as 0.0, so it fails; a score of exactly 80 passes.
                if (it.result?.score ?: 0.0 >= 80) {
                    // 验证通过
                    ToastUtil.showToast("人脸检测成功")
                    viewModel.faceModel.value = it
                } else {
                    // 验证失败
                    val msg = (if (it.result?.score != null) "相似度 ${it.result?.score}%\n" else "") + faceMatchError(it.errorCode ?: 0)
                    MaterialDialog(requireContext()).show {
                        title(text = "人脸检测异常")
                        message(text = msg + "\n\n温馨提示：系统将检测活体信息，如翻拍相片等将检测失败。\n请保持光线充足，拍摄清晰面部。")
                        positiveButton { viewModel.faceUrl.value = "" }
                    }
                }
            }
        }
    }


    /**
     * All six values start null; the URLs use an empty string for "cleared" and the results use
     * null, and the fragment observers and check() rely on that difference.
     */
    class MyViewModel(
        val frontUrl: MutableLiveData<String?> = MutableLiveData(null),
        val backUrl: MutableLiveData<String?> = MutableLiveData(null),
        val faceUrl: MutableLiveData<String?> = MutableLiveData(null),
        val frontModel: MutableLiveData<BaiduOcrIdCard?> = MutableLiveData(null),
        val backModel: MutableLiveData<BaiduOcrIdCard?> = MutableLiveData(null),
        val faceModel: MutableLiveData<BaiduFaceMatch?> = MutableLiveData(null),
    ) : ViewModel() {
        /**
         * Returns a Result holding the token content. A transport error is rethrown as
         * ApiException with ResponseError's handling. A reply with result "fail" throws its error
         * text, and because errCodes is empty, no error code is ever exempted.
         */
        suspend fun getQiNiuAuth(title: String) = kotlin.runCatching {
            val errCodes = intArrayOf()
            kotlin.runCatching { fengAppService.getQiNiuAuth(title) }.let { result ->
                result.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it))
                }
                val getQiNiuAuthModel = result.getOrThrow()
                if (getQiNiuAuthModel.result == "fail" && !errCodes.contains(getQiNiuAuthModel.errCode)) throw ApiException(getQiNiuAuthModel.error)
                getQiNiuAuthModel.content
            }
        }.onFailure { it.printStackTrace() }

        /**
         * Same wrapping as getQiNiuAuth for the submit call, returning the server's updated record
         * as the success value.
         */
        suspend fun shiMingRenZheng(authID: Int?, backModel: String?, frontModel: String?, faceModel: String?, zhengJianImg: String?, xingMing_CompanyName: String?, zhengJianNo: String?) = kotlin.runCatching {
            val errCodes = intArrayOf()
            kotlin.runCatching {
                fengAppService.shiMingRenZheng(authID, backModel, frontModel, faceModel, zhengJianImg, xingMing_CompanyName, zhengJianNo)
            }.let { result ->
                result.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it))
                }
                val shiMingRenZhengModel = result.getOrThrow()
                if (shiMingRenZhengModel.result == "fail" && !errCodes.contains(shiMingRenZhengModel.errCode)) throw ApiException(shiMingRenZhengModel.error)
                shiMingRenZhengModel.content
            }
        }.onFailure { it.printStackTrace() }

        /**
         * Wraps the OCR call without checking a result field, so only thrown exceptions become
         * failures; the fragment inspects the returned fields itself.
         */
        suspend fun idCard(
            image: String? = null,
            url: String? = null,
            id_card_side: String? = null,
            detect_risk: String? = null,
            detect_quality: String? = null,
            detect_photo: String? = null,
            detect_card: String? = null,
        ) = kotlin.runCatching {
            fengAppService.idCard(image, url, id_card_side, detect_risk, detect_quality, detect_photo, detect_card)
        }

        /**
         * Wraps the face-match call the same way, so a low score or an error code still arrives as
         * a success for the fragment to judge.
         */
        suspend fun faceMatch(
            image: String? = null,
            imageType: String? = null,
            faceType: String? = null,
            registerImage: String? = null,
            registerImageType: String? = null,
            registerFaceType: String? = null,
        ) = kotlin.runCatching {
            fengAppService.faceMatch(image, imageType, faceType, registerImage, registerImageType, registerFaceType)
        }
    }

}
