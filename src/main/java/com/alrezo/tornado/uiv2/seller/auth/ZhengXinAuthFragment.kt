/*
 * Drives a credit-report verification screen with three groups of images (personal, enterprise,
 * other). Each group lives in a flow layout whose last child is the pick button. Picked files are
 * uploaded one by one through uploadMedia, which stores each finished address in the tile's cover
 * tag. checkInvalid and the submit button read those tags, join them with commas and send them
 * through MyViewModel. The activity's preAuthModel is the shared state: its observer runs
 * pendingAction to redraw the page by the model's state, and pendingSuccess and addSuccess write
 * the server's answer back into it, with non-zero fees going through pay first.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.beginDelayedTransition
import com.lornera.myktx.compatColor
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.neutralSecondaryButton
import com.lornera.myktx.parentBeginDelayedTransition
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.tipView
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthZhengxinBinding
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.model.bean.QiNiuAuthModel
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
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.web.WebViewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ZhengXinAuthFragment : BaseFragment(R.layout.fragment_auth_zhengxin){

    /**
     * Keeps the fee from the latest server model and wraps three service calls. Each call returns
     * a Result instead of throwing, so callers branch with exceptionOrNull and onSuccess and never
     * need try/catch.
     */
    class MyViewModel(
        val openShopMoney: MutableLiveData<Double?> = MutableLiveData(null),
    ) : ViewModel() {

        /**
         * Sends the three comma-joined address lists. A thrown transport error becomes an
         * ApiException carrying ResponseError.handle's message. A reply whose result is "fail"
         * becomes an ApiException with the server's error text. Otherwise content is the success
         * value. Every failure is printed before it is returned inside the Result.
         */
        suspend fun authZhengxin(
            userZhengXinImg: String,
            companyZhengXinImg: String,
            otherZhengJianImg: String,
        ): Result<AuthInfosContentModel> {
            // The list is empty, so every errCode on a "fail" reply counts as a failure. A code
            // added here would let such replies through as success with whatever content they
            // carry.
            val ignoreErrorCode = intArrayOf()
            return runCatching {
                // The inner runCatching only keeps transport errors apart from server "fail"
                // replies. Both still end as a failed outer Result, each with its own message.
                val response = runCatching {
                    fengAppService.authZhengxin(userZhengXinImg, companyZhengXinImg, otherZhengJianImg)
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (response.result == "fail" && response.errCode !in ignoreErrorCode) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Fetches the order number that pay needs, with the same error mapping as authZhengxin. A
         * failed Result means no payment dialog is opened.
         */
        suspend fun authZhengXinOrderNo(): Result<AuthInfosContentModel> {
            val ignoreErrorCode = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.authZhengXinOrderNo()
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (response.result == "fail" && response.errCode !in ignoreErrorCode) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Fetches the upload token for one file. uploadMedia passes the file's etag as title, the
         * same value it later uses as the storage key.
         */
        suspend fun getQiNiuAuth(
            title: String,
        ): Result<QiNiuAuthModel> {
            val ignoreErrorCode = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.getQiNiuAuth(title)
                }.getOrElse {
                    throw ApiException(ResponseError.handle(it))
                }
                if (response.result == "fail" && response.errCode !in ignoreErrorCode) {
                    throw ApiException(response.error)
                }
                response.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    internal val binding by binding<FragmentAuthZhengxinBinding>()
    internal val loadingDialog by initLoadingDialog()
    /**
     * Shared with the host activity. Its preAuthModel decides what this page shows and is written
     * by pendingSuccess and addSuccess.
     */
    internal val activityViewModel: ZhengXinAuthActivity.MyViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so a fragment swapped in for re-authorization starts with an empty
     * openShopMoney.
     */
    internal val viewModel by viewModels<MyViewModel>()
    /**
     * One upload manager is shared by every tile's upload in this fragment.
     */
    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }

    companion object {
        @JvmStatic
        fun newInstance(): ZhengXinAuthFragment =
            ZhengXinAuthFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Called by the preAuthModel observer for each new model. It first stores authMoney, which
     * both the note observer and the state-3 fee text read, then redraws by state. States not
     * listed, such as the -1 written before re-authorizing, change nothing and leave the blank
     * form. It is set to null just before this fragment is replaced, so it stops redrawing.
     */
    internal var pendingAction: ((AuthInfosContentModel) -> Unit)? = { model ->
        viewModel.openShopMoney.value = model.authMoney
        when (model.state) {
            //审核中
            0 -> {
                // A grey pending icon marks the state as under review.
                binding.imageViewSuccess.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_pending_actions).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.grey)
                        sizeDp = 56
                    }
                )
                binding.imageViewSuccess.visibility = View.VISIBLE
                binding.textViewTitle.text = "平台审核中"
                binding.textViewTip.text = "平台正在对此信息进行认证审核，请稍后。"
                binding.textViewOk.text = "联系平台"
                // This replaces the submit listener set in initView, so in this state the main
                // button opens the service chat and cannot resubmit.
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }
                // Hiding groupOther and both add buttons leaves the page read-only, apart from the
                // viewer links below.
                binding.groupOther.visibility = View.GONE
                binding.textViewTermOfValidity.text = "提交时间：${model.createtime}"
                binding.textViewAddPersonal.visibility = View.GONE
                binding.textViewAddEnterprise.visibility = View.GONE

                // A viewer link is shown only for a group with at least one address; a null or
                // empty string hides it.
                binding.textViewAddedPersonal.visibility =
                    if (model.userZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedEnterprise.visibility =
                    if (model.companyZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedOther.visibility =
                    if (model.otherZhengJianImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // The list is built on each click from this model. For example, "a.jpg,,b.jpg"
                // splits into three pieces, the empty one is dropped, and the sheet title reads
                // 共2张.
                binding.textViewAddedPersonal.setOnClickListener {
                    val list = ArrayList<String>()
                    model.userZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("个人征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedEnterprise.setOnClickListener {
                    val list = ArrayList<String>()
                    model.companyZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("企业征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val list = ArrayList<String>()
                    model.otherZhengJianImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("其他证件(共${list.size}张)", list)
                }
            }
            //已认证，11 为即将过期
            1, 11 -> {
                // State 11 uses the verified layout below and only adds this reminder dialog in
                // front of it.
                if (model.state == 11) {
                    MaterialDialog(requireContext())
                        .title(text = "温馨提示")
                        .message(text = "认证即将过期，请及时更新\n\n认证时间：${model.authDatetime}\n过期时间：${model.authFinishDatetime}")
                        .positiveButton(text = "重新认证") {
                            // The order matters. Clearing pendingAction keeps this fragment from
                            // redrawing. Setting state to -1 in place posts no new value, so the
                            // replacement's observer receives a model that matches no branch and
                            // shows the empty form.
                            pendingAction = null
                            activityViewModel.preAuthModel.value?.state = -1
                            (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(
                                newInstance()
                            )
                        }
                        .negativeSecondaryButton()
                        .show()
                }

                binding.imageViewSuccess.load(
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                        sizeDp = 56
                    }
                )
                binding.imageViewSuccess.visibility = View.VISIBLE
                binding.textViewTitle.text = "已认证成功"
                binding.textViewTip.text = "认证信息已在店铺公示，彰显实力获得信赖。"
                binding.textViewOk.text = "重新认证"
                // This is the same reset as the dialog's button, so the new fragment also opens on
                // the empty form.
                binding.textViewOk.setOnClickListener {
                    pendingAction = null
                    activityViewModel.preAuthModel.value?.state = -1
                    (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                }
                binding.groupOther.visibility = View.GONE
                binding.textViewTermOfValidity.text =
                    "认证时间：${model.authDatetime}\n过期时间：${model.authFinishDatetime}"
                binding.textViewAddPersonal.visibility = View.GONE
                binding.textViewAddEnterprise.visibility = View.GONE

                binding.textViewAddedPersonal.visibility =
                    if (model.userZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedEnterprise.visibility =
                    if (model.companyZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedOther.visibility =
                    if (model.otherZhengJianImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // These are the same viewer links as in state 0, bound to this model's three
                // lists.
                binding.textViewAddedPersonal.setOnClickListener {
                    val list = ArrayList<String>()
                    model.userZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("个人征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedEnterprise.setOnClickListener {
                    val list = ArrayList<String>()
                    model.companyZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("企业征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val list = ArrayList<String>()
                    model.otherZhengJianImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("其他证件(共${list.size}张)", list)
                }
            }
            //审核不通过或已过期，回填已提交的材料
            2, 4 -> {
                // Only state 2 carries a failure reason; state 4 just reports expiry. In both
                // cases textViewOk keeps initView's submit listener, so the refilled form can be
                // sent again.
                if (model.state == 2) {
                    binding.textViewOk.text = "重新提交"
                    // The on-page notice keeps the reason after a black prefix. The dialog below
                    // repeats it in red and also offers the service chat.
                    binding.textViewErrorTip.text =
                        Spanny(
                            "很抱歉，您的征信认证审核不通过，原因如下：\n",
                            ForegroundColorSpan(compatColor(R.color.black))
                        ).append(model.failMsg.toString())
                    binding.textViewErrorTip.visibility = View.VISIBLE
                    MaterialDialog(requireContext())
                        .title(text = "审核不通过")
                        .message(
                            text = Spanny("很抱歉，您的征信认证审核不通过，原因如下：\n\n").append(
                                model.failMsg.toString(),
                                ForegroundColorSpan(compatColor(R.color.red))
                            )
                        )
                        .positiveBoldButton()
                        .neutralSecondaryButton(text = "联系平台") {
                            fengViewModel.getServiceIM()
                        }
                        .show()
                } else {
                    MaterialDialog(requireContext())
                        .title(text = "认证过期")
                        .message(text = "认证已经过期，请重新提交认证申请。")
                        .positiveBoldButton()
                        .show()
                }

                binding.textViewTip.visibility = View.VISIBLE
                // Clicking the add button runs its initView listener, which reveals the personal
                // group before the refilled tiles are added.
                if (!model.userZhengXinImg.isNullOrEmpty()) {
                    binding.textViewAddPersonal.callOnClick()
                }
                // Each non-empty address becomes a finished tile. Its cover tag already holds the
                // address, so checkInvalid treats it as uploaded and submit sends it again unless
                // it is deleted.
                model.userZhengXinImg.split(",").onEach { url ->
                    if (url.isNotEmpty()) {
                        val bind = ItemPickFileBinding.inflate(layoutInflater)
                        // 最后一个子 View 是选择按钮，新图片插在它前面
                        binding.flowLayoutPersonal.addView(
                            bind.root,
                            binding.flowLayoutPersonal.childCount - 1
                        )
                        binding.pickLayoutPersonal.root.visibility =
                            if (binding.flowLayoutPersonal.childCount == 21) View.GONE else View.VISIBLE
                        bind.imageViewCover.visibility = View.VISIBLE
                        bind.imageViewCover.tag = url
                        bind.imageViewCover.load(url)
                        // The preview opens just this one address, starting at index 0.
                        bind.imageViewCover.setOnClickListener {
                            PictureSelector.create(this@ZhengXinAuthFragment)
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0,
                                    false,
                                    SelectorHelper.convert2LocalMedias(url)
                                )
                        }
                        bind.imageViewDelete.visibility = View.VISIBLE
                        bind.imageViewDelete.setOnClickListener {
                            // A refilled tile has no upload job, so there is nothing to cancel.
                            // The tile is removed inside a transition and the pick-button check
                            // runs again.
                            bind.imageViewDelete.tag = null
                            binding.flowLayoutPersonal.beginDelayedTransition {
                                binding.flowLayoutPersonal.removeView(bind.root)
                                binding.pickLayoutPersonal.root.visibility =
                                    if (binding.flowLayoutPersonal.childCount == 21) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
                // The enterprise group is opened and refilled the same way as the personal one.
                if (!model.companyZhengXinImg.isNullOrEmpty()) {
                    binding.textViewAddEnterprise.callOnClick()
                }
                model.companyZhengXinImg.split(",").onEach { url ->
                    if (url.isNotEmpty()) {
                        val bind = ItemPickFileBinding.inflate(layoutInflater)
                        binding.flowLayoutEnterprise.addView(
                            bind.root,
                            binding.flowLayoutEnterprise.childCount - 1
                        )
                        binding.pickLayoutEnterprise.root.visibility =
                            if (binding.flowLayoutEnterprise.childCount == 21) View.GONE else View.VISIBLE
                        bind.imageViewCover.visibility = View.VISIBLE
                        bind.imageViewCover.tag = url
                        bind.imageViewCover.load(url)
                        bind.imageViewCover.setOnClickListener {
                            PictureSelector.create(this@ZhengXinAuthFragment)
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0,
                                    false,
                                    SelectorHelper.convert2LocalMedias(url)
                                )
                        }
                        bind.imageViewDelete.visibility = View.VISIBLE
                        bind.imageViewDelete.setOnClickListener {
                            bind.imageViewDelete.tag = null
                            binding.flowLayoutEnterprise.beginDelayedTransition {
                                binding.flowLayoutEnterprise.removeView(bind.root)
                                binding.pickLayoutEnterprise.root.visibility =
                                    if (binding.flowLayoutEnterprise.childCount == 21) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
                // The other group has no add toggle, so its tiles go straight into
                // flowLayoutOther.
                model.otherZhengJianImg.split(",").onEach { url ->
                    if (url.isNotEmpty()) {
                        val bind = ItemPickFileBinding.inflate(layoutInflater)
                        binding.flowLayoutOther.addView(bind.root, binding.flowLayoutOther.childCount - 1)
                        // 21 children means 20 tiles plus the pick button, the same cap that the
                        // other group's picker uses.
                        binding.pickLayoutOther.root.visibility =
                            if (binding.flowLayoutOther.childCount == 21) View.GONE else View.VISIBLE
                        bind.imageViewCover.visibility = View.VISIBLE
                        bind.imageViewCover.tag = url
                        bind.imageViewCover.load(url)
                        bind.imageViewCover.setOnClickListener {
                            PictureSelector.create(this@ZhengXinAuthFragment)
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0,
                                    false,
                                    SelectorHelper.convert2LocalMedias(url)
                                )
                        }
                        bind.imageViewDelete.visibility = View.VISIBLE
                        bind.imageViewDelete.setOnClickListener {
                            bind.imageViewDelete.tag = null
                            binding.flowLayoutOther.beginDelayedTransition {
                                binding.flowLayoutOther.removeView(bind.root)
                                binding.pickLayoutOther.root.visibility =
                                    if (binding.flowLayoutOther.childCount == 21) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
            }
            //待支付
            3 -> {
                binding.textViewTitle.text = "支付认证费"
                // This reads the fee stored from model.authMoney at the top of pendingAction. %.2f
                // shows 150.0 as 150.00.
                binding.textViewTip.text =
                    "请支付征信认证费，人民币${String.format("%.2f", viewModel.openShopMoney.value)}元"
                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    fengViewModel.getServiceIM()
                }
                binding.groupOther.visibility = View.GONE
                binding.textViewTermOfValidity.text = "提交时间：${model.createtime}"
                binding.textViewPay.visibility = View.VISIBLE
                // pay suspends on the order request, so it runs in a coroutine. The submitted
                // model is handed on so addSuccess can publish it after payment.
                binding.textViewPay.setOnClickListener {
                    lifeLaunch {
                        pay(model)
                    }
                }
                binding.textViewAddPersonal.visibility = View.GONE
                binding.textViewAddEnterprise.visibility = View.GONE

                binding.textViewAddedPersonal.visibility =
                    if (model.userZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedEnterprise.visibility =
                    if (model.companyZhengXinImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedOther.visibility =
                    if (model.otherZhengJianImg.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.textViewAddedPersonal.setOnClickListener {
                    val list = ArrayList<String>()
                    model.userZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("个人征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedEnterprise.setOnClickListener {
                    val list = ArrayList<String>()
                    model.companyZhengXinImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("企业征信报告(共${list.size}张)", list)
                }
                binding.textViewAddedOther.setOnClickListener {
                    val list = ArrayList<String>()
                    model.otherZhengJianImg.split(",").onEach {
                        if (it.isNotEmpty()) {
                            list.add(it)
                        }
                    }
                    showBottomImageList("其他证件(共${list.size}张)", list)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the observers so that its submit listener exists first. The
        // preAuthModel observer may then overwrite that listener through pendingAction, depending
        // on the state.
        initView()
        viewModel.openShopMoney.observe(viewLifecycleOwner) {
            it?.let {
                // A fee of exactly 0.0 shows the free text; any other fee is shown with two
                // decimals, so 99.5 reads 99.50元/年. A null fee leaves the note as it was.
                binding.textViewNoteOne.text =
                    "1、${if (it == 0.0) "限时免费进行征信认证。" else "支付征信认证年费人民币${String.format("%.2f", it)}元/年。"}"
            }
        }
        activityViewModel.preAuthModel.observe(viewLifecycleOwner) {
            // The model is asserted non-null, so a null posted to preAuthModel throws here. A null
            // pendingAction skips the call.
            pendingAction?.invoke(it!!)
        }
    }

    /**
     * Sets up the static note texts, the show and clear toggles for the two report groups, the
     * three pickers and the submit button. Nothing here depends on the server model.
     */
    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener { navigateUp() }
        binding.textViewNoteReadme.text =
            Spanny("4、请仔细阅读").append("认证须知>", ForegroundColorSpan(compatColor(R.color.themecolor)))
        binding.textViewNoteReadme.setOnClickListener {
            // Opens the notice page. 28 and the title are passed as they stand to
            // WebViewActivity.newIntent.
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    28,
                    "征信认证须知"
                )
            )
        }

        binding.textViewPersonalTip.text =
            Spanny("个人征信报告", ForegroundColorSpan(compatColor(R.color.black)), AbsoluteSizeSpan(15, true))
                .append("\n至少1张，限10张")
        binding.textViewEnterpriseTip.text =
            Spanny("企业征信报告", ForegroundColorSpan(compatColor(R.color.black)), AbsoluteSizeSpan(15, true))
                .append("\n至少1张，限10张")

        // Reveals the personal group. The add button goes INVISIBLE rather than GONE, so the space
        // it takes in the layout is kept.
        binding.textViewAddPersonal.setOnClickListener {
            binding.textViewAddPersonal.parentBeginDelayedTransition {
                binding.textViewAddPersonal.visibility = View.INVISIBLE
                binding.groupPersonal.visibility = View.VISIBLE
            }
        }
        // Collapses the group and deletes its tiles. Children are copied to a list and walked in
        // reverse, so each removal does not shift the ones still to visit. Only children whose
        // delete icon is visible are removed, and the pick button is then shown again.
        binding.textViewAddPersonalDelete.setOnClickListener {
            binding.textViewAddPersonal.parentBeginDelayedTransition {
                binding.textViewAddPersonal.visibility = View.VISIBLE
                binding.groupPersonal.visibility = View.GONE
                binding.flowLayoutPersonal.children.toList().asReversed().onEach {
                    val bind = ItemPickFileBinding.bind(it)
                    if (bind.imageViewDelete.isVisible) {
                        binding.flowLayoutPersonal.removeView(it)
                    }
                }
                binding.pickLayoutPersonal.root.visibility = View.VISIBLE
            }
        }
        binding.textViewAddEnterprise.setOnClickListener {
            binding.textViewAddEnterprise.parentBeginDelayedTransition {
                binding.textViewAddEnterprise.visibility = View.INVISIBLE
                binding.groupEnterprise.visibility = View.VISIBLE
            }
        }
        binding.textViewAddEnterpriseDelete.setOnClickListener {
            binding.textViewAddEnterprise.parentBeginDelayedTransition {
                binding.textViewAddEnterprise.visibility = View.VISIBLE
                binding.groupEnterprise.visibility = View.GONE
                binding.flowLayoutEnterprise.children.toList().asReversed().onEach {
                    val bind = ItemPickFileBinding.bind(it)
                    if (bind.imageViewDelete.isVisible) {
                        binding.flowLayoutEnterprise.removeView(it)
                    }
                }
                binding.pickLayoutEnterprise.root.visibility = View.VISIBLE
            }
        }

        // Opens the gallery for multiple images, with cropping, and turns each result into an
        // uploading tile.
        binding.pickLayoutPersonal.imageView.setOnClickListener {
            PictureSelector.create(this@ZhengXinAuthFragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(11 - binding.flowLayoutPersonal.childCount)
                .isCameraRotateImage(true)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Each picked file gets its own tile inserted before the pick button. The
                        // button is hidden once 10 tiles bring the layout to 11 children.
                        result?.forEach { media ->
                            val bind = ItemPickFileBinding.inflate(layoutInflater)
                            binding.flowLayoutPersonal.addView(bind.root, binding.flowLayoutPersonal.childCount - 1)
                            binding.pickLayoutPersonal.root.visibility =
                                if (binding.flowLayoutPersonal.childCount == 11) View.GONE else View.VISIBLE
                            // The tag is read only when delete is clicked, so it sees the Job
                            // assigned just below. Cancelling that Job also trips the upload's
                            // cancellation signal.
                            bind.imageViewDelete.setOnClickListener {
                                (bind.imageViewDelete.tag as? Job)?.cancel()
                                binding.flowLayoutPersonal.beginDelayedTransition {
                                    binding.flowLayoutPersonal.removeView(bind.root)
                                    binding.pickLayoutPersonal.root.visibility = View.VISIBLE
                                }
                            }
                            // The Job returned by uploadMedia is kept in the delete icon's tag.
                            // The cropped file is sent when cropping produced one; otherwise the
                            // original path is used.
                            bind.imageViewDelete.tag =
                                uploadMedia(bind, File(if (media.isCut) media.cutPath else media.realPath))
                        }
                    }

                    override fun onCancel() {}
                })
        }
        // This is the same flow as the personal picker, capped at 10 enterprise tiles.
        binding.pickLayoutEnterprise.imageView.setOnClickListener {
            PictureSelector.create(this@ZhengXinAuthFragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(11 - binding.flowLayoutEnterprise.childCount)
                .isCameraRotateImage(true)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.forEach { media ->
                            val bind = ItemPickFileBinding.inflate(layoutInflater)
                            binding.flowLayoutEnterprise.addView(bind.root, binding.flowLayoutEnterprise.childCount - 1)
                            binding.pickLayoutEnterprise.root.visibility =
                                if (binding.flowLayoutEnterprise.childCount == 11) View.GONE else View.VISIBLE
                            bind.imageViewDelete.setOnClickListener {
                                (bind.imageViewDelete.tag as? Job)?.cancel()
                                binding.flowLayoutEnterprise.beginDelayedTransition {
                                    binding.flowLayoutEnterprise.removeView(bind.root)
                                    binding.pickLayoutEnterprise.root.visibility = View.VISIBLE
                                }
                            }
                            bind.imageViewDelete.tag =
                                uploadMedia(bind, File(if (media.isCut) media.cutPath else media.realPath))
                        }
                    }

                    override fun onCancel() {}
                })
        }
        // This is the same flow as the personal picker, but capped at 20 tiles: 21 minus
        // childCount, so 5 children leave room for 16 picks.
        binding.pickLayoutOther.imageView.setOnClickListener {
            PictureSelector.create(this@ZhengXinAuthFragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(21 - binding.flowLayoutOther.childCount)
                .isCameraRotateImage(true)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(
                    SelectorHelper.onPermissionDescriptionListener(6)
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.forEach { media ->
                            val bind = ItemPickFileBinding.inflate(layoutInflater)
                            binding.flowLayoutOther.addView(bind.root, binding.flowLayoutOther.childCount - 1)
                            binding.pickLayoutOther.root.visibility =
                                if (binding.flowLayoutOther.childCount == 21) View.GONE else View.VISIBLE
                            bind.imageViewDelete.setOnClickListener {
                                (bind.imageViewDelete.tag as? Job)?.cancel()
                                binding.flowLayoutOther.beginDelayedTransition {
                                    binding.flowLayoutOther.removeView(bind.root)
                                    binding.pickLayoutOther.root.visibility = View.VISIBLE
                                }
                            }
                            bind.imageViewDelete.tag =
                                uploadMedia(bind, File(if (media.isCut) media.cutPath else media.realPath))
                        }
                    }

                    override fun onCancel() {}
                })
        }
        // Nested scrolling is switched off for all three flow layouts.
        binding.flowLayoutPersonal.isNestedScrollingEnabled = false
        binding.flowLayoutEnterprise.isNestedScrollingEnabled = false
        binding.flowLayoutOther.isNestedScrollingEnabled = false

        binding.textViewOk.setOnClickListener {
            // checkInvalid returns true when the form may be sent. Otherwise it has already shown
            // a toast, and nothing is sent.
            if (checkInvalid().not()) return@setOnClickListener
            lifeLaunch {
                // Only children whose cover tag is a String count. This leaves out the pick button
                // and tiles still uploading, and keeps the layout's order.
                val userZhengXinImgs =
                    binding.flowLayoutPersonal.children.mapNotNull {
                        val bind = ItemPickFileBinding.bind(it)
                        bind.imageViewCover.tag as? String
                    }

                val companyZhengXinImgs =
                    binding.flowLayoutEnterprise.children.mapNotNull {
                        val bind = ItemPickFileBinding.bind(it)
                        bind.imageViewCover.tag as? String
                    }

                val otherZhengJianImgs =
                    binding.flowLayoutOther.children.mapNotNull {
                        val bind = ItemPickFileBinding.bind(it)
                        bind.imageViewCover.tag as? String
                    }

                // The loading dialog covers the whole request and is closed before the result is
                // read, on success and failure alike.
                loadingDialog.showDialog()
                val model =
                    viewModel.authZhengxin(userZhengXinImgs.joinToString(","), companyZhengXinImgs.joinToString(","), otherZhengJianImgs.joinToString(","))
                loadingDialog.closeDialog()

                model.exceptionOrNull()?.let {
                    ToastUtil.showToast(it.message)
                }
                model.onSuccess {
                    // A fee other than 0.0 leads to payment first and addSuccess after it; a free
                    // verification goes straight to pendingSuccess.
                    if (it.authMoney != 0.0) {
                        pay(it)
                    } else {
                        pendingSuccess(it)
                    }
                }
            }
        }
    }

    // 每组都要检查：有封面但还没拿到地址的图片视为仍在上传
    private fun checkInvalid(): Boolean {
        // A layout with fewer than 2 children holds only the pick button. This check fails only
        // when both report groups are empty, so either group alone is enough.
        if (binding.flowLayoutPersonal.childCount < 2 && binding.flowLayoutEnterprise.childCount < 2) {
            ToastUtil.showToast("请至少上传一张征信报告材料")
            return false
        }
        // The checks return at the first problem, so the user sees a single toast. The order is:
        // missing reports, personal uploads, enterprise uploads, missing other documents, other
        // uploads.
        binding.flowLayoutPersonal.children.firstOrNull {
            val bind = ItemPickFileBinding.bind(it)
            bind.imageViewCover.visibility == View.VISIBLE && bind.imageViewCover.tag == null
        }?.let {
            ToastUtil.showToast("文件正在上传")
            return false
        }
        binding.flowLayoutEnterprise.children.firstOrNull {
            val bind = ItemPickFileBinding.bind(it)
            bind.imageViewCover.visibility == View.VISIBLE && bind.imageViewCover.tag == null
        }?.let {
            ToastUtil.showToast("文件正在上传")
            return false
        }
        // The other group needs at least one tile of its own, whatever the report groups hold.
        if (binding.flowLayoutOther.childCount < 2) {
            ToastUtil.showToast("请至少上传一份其他证件材料")
            return false
        }
        binding.flowLayoutOther.children.firstOrNull {
            val bind = ItemPickFileBinding.bind(it)
            bind.imageViewCover.visibility == View.VISIBLE && bind.imageViewCover.tag == null
        }?.let {
            ToastUtil.showToast("文件正在上传")
            return false
        }
        return true
    }

    /**
     * Requests an order number and opens the payment dialog for it. The amount charged comes from
     * the order reply, not from the submitted model. A failed request only shows a toast and
     * leaves the page as it was.
     */
    internal suspend fun pay(model: AuthInfosContentModel) {
        loadingDialog.showDialog()
        val order = viewModel.authZhengXinOrderNo()
        loadingDialog.closeDialog()
        order.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
        }
        order.onSuccess {
            // 17, the empty string and false are passed as they stand to
            // PayDialogFragment.newInstance. The dialog is hosted by the child fragment manager.
            val dialogFragment = PayDialogFragment.newInstance(
                17,
                it.authMoney,
                "",
                it.orderNo,
                false,
            )
            dialogFragment.setCallbacks(object : PayDialogFragment.Callbacks {
                override fun onPaySuccess() {
                    lifeLaunch {
                        // After payment, the submitted model is passed on.
                        // addSuccess then writes it to preAuthModel, which triggers the
                        // observer again.
                        addSuccess(model)
                    }
                }

                // Closing the dialog without paying does nothing, so the page keeps its current
                // state.
                override fun onDialogDismiss() {}
            })
            dialogFragment.show(childFragmentManager, "PayDialogFragment")
        }
    }

    /**
     * Shows the submitted tip and, once it is visible, writes the model into preAuthModel, whose
     * observer redraws the page by that model's state. The close icon dismisses the tip and leaves
     * the screen.
     */
    internal fun pendingSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val tipBinding = DialogTipBinding.bind(tipDialog.getCustomView())
        tipBinding.imageView.load(
            IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                sizeDp = 56
            }
        )
        tipBinding.textView.text = "已提交，等待平台审核"
        tipBinding.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        // Because the model is published from the show listener, the page redraws behind the
        // dialog that is already open.
        dialog.setOnShowListener {
            lifeLaunch {
                activityViewModel.preAuthModel.value = model
            }
        }
        dialog.show()
    }

    /**
     * Works like pendingSuccess but with the verified text. pay calls it only after the payment
     * dialog reports success.
     */
    internal fun addSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val tipBinding = DialogTipBinding.bind(tipDialog.getCustomView())
        tipBinding.imageView.load(
            IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                sizeDp = 56
            }
        )
        tipBinding.textView.text = "征信认证通过"
        tipBinding.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        dialog.setOnShowListener {
            lifeLaunch {
                activityViewModel.preAuthModel.value = model
            }
        }
        dialog.show()
    }

    /**
     * Puts the tile into its uploading look and shows the local file. It then starts a coroutine
     * that hashes the file, fetches a token and uploads, and returns that coroutine's Job for
     * cancellation. On success the cover tag gets the remote address, which checkInvalid and the
     * submit button rely on. On failure a retry link calls this method again for the same file.
     */
    internal fun uploadMedia(bind: ItemPickFileBinding, file: File): Job {
        bind.imageViewDelete.visibility = View.VISIBLE
        bind.processBar.visibility = View.VISIBLE
        bind.textViewRetry.visibility = View.GONE
        bind.imageViewCover.visibility = View.VISIBLE
        // The cover shows the local file at once, while its tag stays null until the upload
        // succeeds.
        bind.imageViewCover.load(file)
        bind.imageViewCover.setOnClickListener {
            PictureSelector.create(this@ZhengXinAuthFragment)
                .openPreview()
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(file.absolutePath))
        }
        return lifeLaunch {
            // The etag is computed from the file's content on the IO dispatcher. It serves both as
            // the token request's title and as the storage key.
            val etag = withContext(Dispatchers.IO) {
                Etag.file(file)
            }
            val auth = viewModel.getQiNiuAuth(etag)
            auth.exceptionOrNull()?.let {
                // When the token request fails, the progress bar is hidden and retry is offered.
                // Retry restarts the whole process, hashing included.
                bind.textViewRetry.setOnClickListener {
                    uploadMedia(bind, file)
                    bind.textViewRetry.visibility = View.GONE
                }
                bind.processBar.visibility = View.GONE
                bind.textViewRetry.visibility = View.VISIBLE
                ToastUtil.showToast(it.message)
            }
            auth.onSuccess { qiNiuAuth ->
                bind.processBar.isIndeterminate = false
                bind.processBar.progress = 0
                // put uploads the file under the etag key with the token. The options pass no
                // extra params or MIME type and no CRC check. The progress handler scales the
                // SDK's 0 to 1 fraction to the bar, so 0.42 becomes 42.
                uploadManager.put(file, etag, qiNiuAuth.auth, { key, info, response ->
                    if (info.isOK) {
                        bind.processBar.progress = 100
                        bind.processBar.visibility = View.GONE
                        // The returned url comes from the response's content object. The fallback
                        // is built from the key when content has no url or is absent.
                        val url = response.optJSONObject("content")
                            ?.optString("url", "https://image2.example/$key")
                            ?: "https://image2.example/$key"
                        // Setting the tag marks the tile as uploaded; the cover then shows the
                        // remote copy.
                        bind.imageViewCover.tag = url
                        bind.imageViewCover.load(url)
                        return@put
                    }
                    // Cancellation comes from the signal in the options. It only shows a toast and
                    // offers no retry.
                    if (info.isCancelled) {
                        ToastUtil.showToast("已取消上传")
                        return@put
                    }
                    // Any other failure offers retry and shows the SDK's error and message
                    // together.
                    bind.textViewRetry.setOnClickListener {
                        uploadMedia(bind, file)
                        bind.textViewRetry.visibility = View.GONE
                    }
                    bind.processBar.visibility = View.GONE
                    bind.textViewRetry.visibility = View.VISIBLE
                    ToastUtil.showToast("${info.error}\n${info.message}")
                }, UploadOptions(
                    null,
                    null,
                    false,
                    { _, percent -> bind.processBar.progress = (percent * 100.0).toInt() },
                    {
                        // 任务被取消或进度条已隐藏时停止上传
                        (bind.imageViewDelete.tag as? Job)?.isCancelled == true || !bind.processBar.isVisible
                    }
                ))
            }
        }
    }
}
