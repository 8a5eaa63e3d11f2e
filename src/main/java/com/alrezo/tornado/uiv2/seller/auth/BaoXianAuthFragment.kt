/*
 * Lets a seller file agricultural insurance policies for certification and shows the result once
 * the platform answers. The activity-scoped view model's preAuthModel feeds pendingAction, which
 * switches the screen by the state code: a read-only summary for states 0, 1, 11 and 3, or the
 * editable form again for 2 and 4. Each form row holds a policy number, filled by typing or
 * scanning, and up to three images. Each image is uploaded with the Qiniu SDK under a token the
 * server hands out for the file's hash, and its final url is kept in the cover view's tag. On
 * submit those tags and the numbers are turned into JSON and sent. The success dialogs then pass
 * the server's answer back through preAuthModelDelay.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import carbon.widget.EditText
import carbon.widget.LinearLayout

import coil3.load

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.lornera.myktx.dp2px
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.life
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.neutralSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.tipView
import com.lornera.myktx.databinding.DialogTipBinding
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.Etag
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthBaoxianBinding
import com.alrezo.tornado.databinding.ItemBaodan2Binding
import com.alrezo.tornado.databinding.ItemBaodanBinding
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.navigateUp
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.web.WebViewActivity

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BaoXianAuthFragment : BaseFragment(R.layout.fragment_auth_baoxian) {

    internal val binding by binding<FragmentAuthBaoxianBinding>()
    internal val loadingDialog by initLoadingDialog()

    internal val activityViewModel by activityViewModels<BaoXianAuthActivity.MyViewModel>()
    internal val viewModel by viewModels<MyViewModel>()
    // made on the first upload: the SDK looks up its upload hosts as soon as it is made
    private val uploadManager by lazy { UploadManager() }

    /** 扫描二维码结果回填目标 EditText */
    private var scanPendingEditView: EditText? = null

    /**
     * Takes the scanner's "scan_result" text, writes it into the row that started the scan and
     * puts the cursor after the last character. A missing or empty result changes nothing, and the
     * pending target is kept.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.getStringExtra("scan_result")
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                scanPendingEditView?.setText(text)
                scanPendingEditView?.setSelection(text.length)
                scanPendingEditView = null
            }
    }


    /**
     * Runs on every preAuthModel value and sets up the screen for its state. Setting it to null
     * stops this fragment from reacting, which the re-certify paths do before they swap in a new
     * fragment. An unlisted state, such as -1, falls through to the empty else branch and leaves
     * the blank form from initView in place.
     */
    internal var pendingAction: ((AuthInfosContentModel) -> Unit)? = { v ->
        viewModel.openShopMoney.value = v.authMoney
        when (v.state) {
            // State 0 shows the under-review screen: the edit list, counter, add button and notes
            // are hidden, and each submitted policy is listed read-only.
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
                    getFengViewModel().getServiceIM()
                }
                binding.textViewTermOfValidity.text = "提交时间：${v.createtime}"
                binding.linearLayoutList.visibility = View.GONE
                binding.textViewCount.visibility = View.GONE
                binding.textViewAdd.visibility = View.GONE
                binding.linearLayoutNote.visibility = View.GONE
                // baoDanJson holds the same list of {baoDanNo, baoXianImg} maps that the submit
                // handler builds.
                if (!v.baoDanJson.isNullOrEmpty()) {
                    val list =
                        Gson().fromJson<List<Map<String, String>>>(v.baoDanJson, object : TypeToken<List<Map<String, String>>>() {}.type)
                    list.forEachIndexed { index, map ->
                        val itemViewBinding = ItemBaodan2Binding.inflate(layoutInflater)
                        binding.linearLayoutListComplete.addView(itemViewBinding.root)
                        itemViewBinding.textView.setMarginTop(24.dp2px.toInt())
                        // Turns a zero-based index into a Chinese numeral, so index 2 gives "保单三".
                        // From index 10 on the suffix is empty, which the 10-row cap on the form
                        // keeps from happening for lists built here.
                        val baodan = "保单" + when (index) {
                            0 -> "一"
                            1 -> "二"
                            2 -> "三"
                            3 -> "四"
                            4 -> "五"
                            5 -> "六"
                            6 -> "七"
                            7 -> "八"
                            8 -> "九"
                            9 -> "十"
                            else -> ""
                        }
                        // The first line keeps the default style, and the policy number goes on a
                        // second line at 80% size in grey.
                        itemViewBinding.textView.text = Spanny("\ued1d\u3000${baodan}已提交").append(
                            "\n保单号：${map["baoDanNo"]}",
                            RelativeSizeSpan(0.8f),
                            ForegroundColorSpan(compatColor(R.color.grey))
                        )
                        // The images are one comma-separated string of urls. Empty pieces are
                        // dropped, so "a,,b," gives two images and a missing key gives none.
                        val pics = map["baoXianImg"]?.split(",")?.filter { it.isNotEmpty() } ?: listOf()
                        itemViewBinding.textView.setOnClickListener {
                            showBottomImageList("${baodan}：${map["baoDanNo"]}", pics)
                        }
                    }
                }
            }
            // State 11 shows the same certified screen as state 1, plus a dialog that warns the
            // certification is about to expire.
            1, 11 -> {
                if (v.state == 11) {
                    MaterialDialog(requireContext()).show {
                        title(text = "温馨提示")
                        message(text = "认证即将过期，请及时更新\n\n认证时间：${v.authDatetime}\n过期时间：${v.authFinishDatetime}")
                        positiveButton(text = "重新认证") {
                            // The value is changed in place, so the new fragment's observer gets
                            // the same object with state -1 and keeps its empty form instead of
                            // showing this summary again.
                            pendingAction = null
                            activityViewModel.preAuthModel.value?.state = -1
                            (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                        }
                        negativeSecondaryButton()
                    }
                }

                // Certified screen: shows the certification and expiry times and lists the
                // policies read-only, as state 0 does.
                binding.imageViewSuccess.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                    colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                    sizeDp = 56
                })
                binding.imageViewSuccess.visibility = View.VISIBLE
                binding.textViewTitle.text = "已认证成功"
                binding.textViewTip.text = "认证信息已在店铺公示，彰显实力获得信赖。"
                binding.textViewOk.text = "重新认证"
                binding.textViewOk.setOnClickListener {
                    pendingAction = null
                    activityViewModel.preAuthModel.value?.state = -1
                    (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(newInstance())
                }
                binding.textViewTermOfValidity.text = "认证时间：${v.authDatetime}\n过期时间：${v.authFinishDatetime}"
                binding.linearLayoutList.visibility = View.GONE
                binding.textViewCount.visibility = View.GONE
                binding.textViewAdd.visibility = View.GONE
                binding.linearLayoutNote.visibility = View.GONE
                if (!v.baoDanJson.isNullOrEmpty()) {
                    val list =
                        Gson().fromJson<List<Map<String, String>>>(v.baoDanJson, object : TypeToken<List<Map<String, String>>>() {}.type)
                    list.forEachIndexed { index, map ->
                        val itemViewBinding = ItemBaodan2Binding.inflate(layoutInflater)
                        binding.linearLayoutListComplete.addView(itemViewBinding.root)
                        itemViewBinding.textView.setMarginTop(24.dp2px.toInt())
                        val baodan = "保单" + when (index) {
                            0 -> "一"
                            1 -> "二"
                            2 -> "三"
                            3 -> "四"
                            4 -> "五"
                            5 -> "六"
                            6 -> "七"
                            7 -> "八"
                            8 -> "九"
                            9 -> "十"
                            else -> ""
                        }
                        itemViewBinding.textView.text = Spanny("\ued1d\u3000${baodan}已提交").append(
                            "\n保单号：${map["baoDanNo"]}",
                            RelativeSizeSpan(0.8f),
                            ForegroundColorSpan(compatColor(R.color.grey))
                        )
                        val pics = map["baoXianImg"]?.split(",")?.filter { it.isNotEmpty() } ?: listOf()
                        itemViewBinding.textView.setOnClickListener {
                            showBottomImageList("${baodan}：${map["baoDanNo"]}", pics)
                        }
                    }
                }
            }
            // Rejected (2) or expired (4): the form stays editable and is filled with what was
            // submitted before. A rejection also shows the reason inline and in a dialog.
            2, 4 -> {
                if (v.state == 2) {
                    binding.textViewOk.text = "重新提交"
                    binding.textViewErrorTip.text = Spanny(
                        "很抱歉，您的农业保险认证审核不通过，原因如下：\n", ForegroundColorSpan(
                            compatColor(R.color.black)
                        )
                    ).append(v.failMsg ?: "")
                    binding.textViewErrorTip.visibility = View.VISIBLE
                    MaterialDialog(requireContext()).show {
                        title(text = "审核不通过")
                        message(
                            text = Spanny("很抱歉，您的农业保险认证审核不通过，原因如下：\n\n").append(
                                v.failMsg ?: "", ForegroundColorSpan(compatColor(R.color.red))
                            )
                        )
                        positiveBoldButton()
                        neutralSecondaryButton(text = "联系平台") {
                            getFengViewModel().getServiceIM()
                        }
                    }
                } else {
                    MaterialDialog(requireContext()).show {
                        title(text = "认证过期")
                        message(text = "认证已经过期，请重新提交认证申请。")
                        positiveBoldButton()
                    }
                }
                // The row that initView added is cleared first so that the rows are only the
                // rebuilt ones. An empty baoDanJson leaves the list with no rows at all.
                binding.linearLayoutList.removeAllViews()
                if (!v.baoDanJson.isNullOrEmpty()) {
                    val list =
                        Gson().fromJson<List<Map<String, String>>>(v.baoDanJson, object : TypeToken<List<Map<String, String>>>() {}.type)
                    list.forEach { addItem(it) }
                }
            }
            // State 3 waits for the fee. openShopMoney was set from v.authMoney at the top of this
            // lambda, so the amount shown is this model's, for example 200.0 shows as "200.00".
            3 -> {
                binding.textViewTitle.text = "支付认证费"
                binding.textViewTip.text = "请支付农业保险认证费，人民币${"%.2f".format(viewModel.openShopMoney.value)}元"
                binding.textViewOk.text = "联系平台"
                binding.textViewOk.setOnClickListener {
                    getFengViewModel().getServiceIM()
                }
                binding.textViewTermOfValidity.text = "提交时间：${v.createtime}"
                binding.textViewPay.visibility = View.VISIBLE
                binding.textViewPay.setOnClickListener {
                    // pay suspends, so it runs in a coroutine that lifeLaunch provides.
                    lifeLaunch {
                        pay(v)
                    }
                }
                binding.linearLayoutList.visibility = View.GONE
                binding.textViewCount.visibility = View.GONE
                binding.textViewAdd.visibility = View.GONE
                binding.linearLayoutNote.visibility = View.GONE
                if (!v.baoDanJson.isNullOrEmpty()) {
                    val list =
                        Gson().fromJson<List<Map<String, String>>>(v.baoDanJson, object : TypeToken<List<Map<String, String>>>() {}.type)
                    list.forEachIndexed { index, map ->
                        val itemViewBinding = ItemBaodan2Binding.inflate(layoutInflater)
                        binding.linearLayoutListComplete.addView(itemViewBinding.root)
                        itemViewBinding.textView.setMarginTop(24.dp2px.toInt())
                        val baodan = "保单" + when (index) {
                            0 -> "一"
                            1 -> "二"
                            2 -> "三"
                            3 -> "四"
                            4 -> "五"
                            5 -> "六"
                            6 -> "七"
                            7 -> "八"
                            8 -> "九"
                            9 -> "十"
                            else -> ""
                        }
                        itemViewBinding.textView.text = Spanny("\ued1d\u3000${baodan}已提交").append(
                            "\n保单号：${map["baoDanNo"]}",
                            RelativeSizeSpan(0.8f),
                            ForegroundColorSpan(compatColor(R.color.grey))
                        )
                        val pics = map["baoXianImg"]?.split(",")?.filter { it.isNotEmpty() } ?: listOf()
                        itemViewBinding.textView.setOnClickListener {
                            showBottomImageList("${baodan}：${map["baoDanNo"]}", pics)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Fills the first note line. An amount of exactly 0.0 shows the free text, and any other
        // amount is formatted to two decimals, for example 99.5 as "99.50". A null amount leaves
        // the text unchanged.
        viewModel.openShopMoney.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.textViewNoteOne.text = "1、${if (it == 0.0) "限时免费进行农业保险认证。" else "支付农业保险认证年费人民币${"%.2f".format(it)}元/年。"}"
            }
        }
        // LiveData delivers its current value when the observer is added, so a fragment that is
        // created again at once shows the state already held by the activity.
        activityViewModel.preAuthModel.observe(viewLifecycleOwner) {
            pendingAction?.invoke(it)
        }
    }

    /**
     * Asks for an order number behind a loading dialog. The dialog is closed before the result is
     * handled, so a failure shows only a toast and a success opens the payment sheet.
     */
    internal suspend fun pay(item: AuthInfosContentModel) {
        loadingDialog.showDialog()
        val result = viewModel.authNongYeBaoXianOrderNo()
        loadingDialog.closeDialog()
        result.onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // The amount and order number come from the order response, not from the model passed
            // in, so item is not read here.
            PayDialogFragment.newInstance(19, it.authMoney, "", it.orderNo, false).apply {
                callbacks = object : PayDialogFragment.Callbacks {
                    override fun onPaySuccess() {
                        // onPaySuccess suspends, so it is started in a new coroutine.
                        lifeLaunch { onPaySuccess(this@BaoXianAuthFragment) }
                    }

                    override fun onDialogDismiss() {
                    }
                }
            }.show(childFragmentManager, "PayDialogFragment")
        }
    }

    /**
     * Wires the static parts of the form and starts it with a single blank row. pendingAction may
     * later replace these rows or hide the whole list.
     */
    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener { navigateUp() }
            binding.textViewNoteReadme.text = Spanny("4、请仔细阅读").append("认证须知>", ForegroundColorSpan(compatColor(R.color.themecolor)))
            binding.textViewNoteReadme.setOnClickListener {
                startActivity(WebViewActivity.newIntent(requireContext(), 30, "农业保险认证须知"))
            }
        binding.linearLayoutList.removeAllViews()
        addItem()
        binding.textViewAdd.setOnClickListener {
            // The form is capped at 10 rows, which matches reIndex hiding the add button at the
            // same count.
            if (binding.linearLayoutList.childCount == 10) {
                ToastUtil.showToast("最多添加10份保单")
                return@setOnClickListener
            }
            binding.linearLayoutList.children.forEachIndexed { index, view ->
                val itemView = ItemBaodanBinding.bind(view)
                // A flow layout whose only child is the picker tile has no images. A row needs at
                // least one image and a number before another row can be added.
                if (itemView.flowLayout.childCount == 1 || itemView.editTextNo.text.isEmpty()) {
                    ToastUtil.showToast("请先完成第${index + 1}份保单填写")
                    return@setOnClickListener
                }
            }
            addItem()
        }
        // Builds the request body from the rows in their order on screen, one map per row with its
        // number and comma-joined image urls.
        binding.textViewOk.setOnClickListener {
            if (!checkInvalid()) return@setOnClickListener
            lifeLaunch {
                loadingDialog.show()
                viewModel.authNongYeBaoXian(Gson().toJson(binding.linearLayoutList.children.map {
                    val itemView = ItemBaodanBinding.bind(it)
                    mapOf(
                        "baoDanNo" to itemView.editTextNo.text.toString(),
                        "baoXianImg" to itemView.flowLayout.children.mapNotNull { f ->
                            f as LinearLayout
                            val view = ItemPickFileBinding.bind(f)
                            // Only tiles with a visible cover add their tag. After checkInvalid
                            // has passed, every such tag is a url, so two uploaded images give
                            // "url1,url2".
                            if (view.imageViewCover.visibility == View.VISIBLE) view.imageViewCover.tag as? String
                            else null
                        }.joinToString(",")
                    )
                }.toList())).onFailure {
                    loadingDialog.closeDialog()
                    ToastUtil.showToast(it.message)
                    return@lifeLaunch
                }.onSuccess {
                    // The server's baoDan3Year and baoIndex decide which dialog follows. Both
                    // paths pass the model on through preAuthModelDelay.
                    if (it.baoDan3Year < it.baoIndex) {
                        addSuccess(it)
                    } else {
                        pendingSuccess(it)
                    }
                    loadingDialog.closeDialog()
                }
            }
        }
    }

    /**
     * Shows the submitted-for-review tip. The dialog is bound to the view lifecycle, and closing
     * it with the cancel icon leaves the screen.
     */
    internal fun pendingSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val itemBinding = DialogTipBinding.bind(tipDialog.getCustomView())
        itemBinding.imageView.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
            colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
            sizeDp = 56
        })
        itemBinding.textView.text = "已提交，等待平台审核"
        itemBinding.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        // The model is emitted only after the dialog is on screen, so the view model gets it while
        // the tip is showing.
        dialog.setOnShowListener {
            lifeLaunch {
                activityViewModel.preAuthModelDelay.emit(model)
            }
        }
        dialog.show()
    }

    /**
     * Same as pendingSuccess but with the approved text, and the model is emitted after a 100 ms
     * delay.
     */
    internal fun addSuccess(model: AuthInfosContentModel) {
        val dialog = MaterialDialog(requireContext())
        dialog.life(viewLifecycleOwner)
        val tipDialog = dialog.tipView()
        val itemBinding = DialogTipBinding.bind(tipDialog.getCustomView())
        itemBinding.imageView.load(IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
            colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
            sizeDp = 56
        })
        itemBinding.textView.text = "农业保险认证通过"
        itemBinding.imageViewCancel.setOnClickListener {
            tipDialog.dismiss()
            navigateUp()
        }
        dialog.setOnShowListener {
            lifeLaunch {
                delay(100)
                activityViewModel.preAuthModelDelay.emit(model)
            }
        }
        dialog.show()
    }

    /**
     * Returns false at the first row that has no image or no number, or that has an image still
     * uploading. An upload is recognised by a visible cover whose tag is still null, because the
     * tag is set only from a prefilled url or a finished upload.
     */
    private fun checkInvalid(): Boolean {
        binding.linearLayoutList.children.forEachIndexed { index, view ->
            val itemView = ItemBaodanBinding.bind(view)
            if (itemView.flowLayout.childCount == 1 || itemView.editTextNo.text.isEmpty()) {
                ToastUtil.showToast("第${index + 1}份保单未填写完整")
                return false
            } else {
                val launch = itemView.flowLayout.children.firstOrNull {
                    val layout = ItemPickFileBinding.bind(it)
                    layout.imageViewCover.visibility == View.VISIBLE && layout.imageViewCover.tag == null
                }
                if (launch != null) {
                    ToastUtil.showToast("文件正在上传")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Adds one policy row and wires its scan, delete, image-picker and upload handlers. With a map
     * it also prefills the number and the already-uploaded images.
     */
    private fun addItem(map: Map<String, String>? = null) {
        val itemView = ItemBaodanBinding.inflate(layoutInflater)
        binding.linearLayoutList.beginDelayedTransition {
            binding.linearLayoutList.addView(itemView.root)
        }

        // childCount already includes the new row here, so this label is off by one. reIndex below
        // replaces it with the right 1-based position.
        val index = binding.linearLayoutList.childCount
        itemView.textViewIndex.text = "${index + 1}"

        // Remembers which row's number field the scan result should fill. Only one scan can be
        // pending at a time.
        itemView.imageViewScan.setOnClickListener {
            scanPendingEditView = itemView.editTextNo
            scanLauncher.launch(
                ScannerCodeActivity.newIntent(context, 1, "scan_result")
            )
        }
        // After a row is removed, reIndex renumbers the rest and shows the add button again.
        itemView.imageViewDelete.setOnClickListener {
            binding.linearLayoutList.beginDelayedTransition {
                binding.linearLayoutList.removeView(itemView.root)
                reIndex()
            }
        }

        // The flow layout always ends with this picker tile. Images are inserted before it, so
        // four children mean three images and the picker is hidden.
        val pickFileViewBinding = itemView.pickLayout
        // Deleting an image cancels its upload if one is running (a prefilled image has no Job on
        // the tag) and removes it from the row.
        fun bindDelete(image: ItemPickFileBinding) {
            image.imageViewDelete.setOnClickListener {
                (image.imageViewDelete.tag as? Job)?.cancel()
                image.processBar.visibility = View.GONE
                image.imageViewDelete.tag = null
                itemView.flowLayout.beginDelayedTransition {
                    itemView.flowLayout.removeView(image.root)
                    // The picker is shown again as soon as a delete drops the count below four.
                    pickFileViewBinding.root.visibility = if (itemView.flowLayout.childCount == 4) View.GONE else View.VISIBLE
                }
            }
        }
        // The selection limit is 4 minus childCount, so with only the picker, 1 child, three
        // images can be picked, and with one image already there, two more can be.
        pickFileViewBinding.imageView.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(4 - itemView.flowLayout.childCount)
                .isCameraRotateImage(true)
                .setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // A compressed path is preferred, then a cropped one, then the original
                        // when isOriginal is set. Any other item is skipped.
                        val mediaObjs = result.mapNotNull { media ->
                            if (media.isCompressed || media.isCut) {
                                File(if (media.isCompressed) media.compressPath else media.cutPath)
                            } else {
                                if (media.isOriginal) {
                                    File(if (media.isOriginal) media.originalPath else media.realPath)
                                } else {
                                    null
                                }
                            }
                        }
                        // If nothing usable was picked, no tile is added and no upload starts.
                        if (mediaObjs.isEmpty()) {
                            return
                        }
                        itemView.flowLayout.beginDelayedTransition {
                            mediaObjs.forEach {
                                val bind = ItemPickFileBinding.inflate(layoutInflater)
                                // Inserting at childCount - 1 keeps the picker tile last.
                                itemView.flowLayout.addView(bind.root, itemView.flowLayout.childCount - 1)
                                pickFileViewBinding.root.visibility = if (itemView.flowLayout.childCount == 4) View.GONE else View.VISIBLE
                                // The upload Job is stored on the delete button so that
                                // bindDelete, and the cancel check in uploadMedia, can find it.
                                val task = uploadMedia(bind, it)
                                bind.imageViewDelete.tag = task
                                bindDelete(bind)
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
        // Stops the flow layout from taking part in nested scrolling inside the page's scrolling
        // parent.
        itemView.flowLayout.isNestedScrollingEnabled = false

        reIndex()
        itemView.editTextNo.setText(map?.get("baoDanNo") ?: "")
        // Prefilled images are urls that were already uploaded, so each gets its url as the cover
        // tag at once and needs no upload. That makes it count as finished for checkInvalid and
        // for the submit body.
        map?.get("baoXianImg")?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.forEach { url ->
                val item = ItemPickFileBinding.inflate(layoutInflater)
                itemView.flowLayout.beginDelayedTransition {
                    itemView.flowLayout.addView(item.root, itemView.flowLayout.childCount - 1)
                }
                pickFileViewBinding.root.visibility = if (itemView.flowLayout.childCount == 4) View.GONE else View.VISIBLE
                item.imageViewCover.visibility = View.VISIBLE
                item.imageViewCover.tag = url
                item.imageViewCover.load(url)
                item.imageViewCover.setOnClickListener {
                    PictureSelector.create(this).openPreview().setSelectorUIStyle(SelectorHelper.uiStyle)
                        .setImageEngine(CoilEngine)
                        .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(url))
                }
                item.imageViewDelete.visibility = View.VISIBLE
                bindDelete(item)
            }
    }

    /**
     * Shows the local file at once and starts the upload in a coroutine that it returns. The
     * file's Etag hash is computed off the main thread and used both to ask the server for a token
     * and as the storage key.
     */
    private fun uploadMedia(bind: ItemPickFileBinding, file: File): Job {
        bind.imageViewDelete.visibility = View.VISIBLE
        bind.processBar.visibility = View.VISIBLE
        bind.textViewRetry.visibility = View.GONE
        bind.imageViewCover.visibility = View.VISIBLE
        bind.imageViewCover.load(file)
        bind.imageViewCover.setOnClickListener {
            PictureSelector.create(this).openPreview().setSelectorUIStyle(SelectorHelper.uiStyle)
                .setImageEngine(CoilEngine)
                .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(file.absolutePath))
        }
        return lifeLaunch {
            withContext(Dispatchers.IO) { Etag.file(file) }.let {
                // If the token cannot be fetched, the progress bar is hidden and a retry button
                // appears. Retry calls this method again with the same tile and file.
                viewModel.getQiNiuAuth(it).onFailure {
                    bind.textViewRetry.setOnClickListener {
                        uploadMedia(bind, file)
                        bind.textViewRetry.visibility = View.GONE
                    }
                    bind.processBar.visibility = View.GONE
                    bind.textViewRetry.visibility = View.VISIBLE
                    ToastUtil.showToast(it.message)
                }.onSuccess { qiNiuAuthModel ->
                    bind.processBar.isIndeterminate = false
                    bind.processBar.progress = 0
                    // The SDK calls back with the outcome. Progress fractions map to 0–100, so
                    // 0.42 shows as 42. The last UploadOptions argument is the cancel check: it is
                    // true when the stored Job is cancelled, and otherwise true when the progress
                    // bar is hidden. That is why bindDelete hides the bar.
                    uploadManager.put(file,
                        it,
                        qiNiuAuthModel.auth,
                        { key, info, res ->
                            if (info.isOK) {
                                bind.processBar.progress = 100
                                bind.processBar.visibility = View.GONE
                                // When the response carries no content object, the url is built
                                // from the key.
                                val url = res.optJSONObject("content")?.optString("url", "https://image2.cdn.example/$key")
                                    ?: "https://image2.cdn.example/$key"
                                // Setting the tag is what marks the tile as uploaded for
                                // checkInvalid and gives the url to the submit body.
                                bind.imageViewCover.tag = url
                                bind.imageViewCover.load(url)
                            } else {
                                // A cancelled upload only shows a toast. Any other error shows a
                                // retry button and the SDK's error and message.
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
                            { key, percent -> bind.processBar.progress = (percent * 100).toInt() }) { (bind.imageViewDelete.tag as? Job)?.isCancelled?.takeIf { it } ?: (bind.processBar.visibility != View.VISIBLE) })
                }
            }
        }
    }

    /**
     * Renumbers the rows from 1, hides the add button at 10 rows and shows the delete buttons only
     * while there is more than one row, so the last row cannot be removed.
     */
    private fun reIndex() {
        binding.textViewAdd.visibility = if (binding.linearLayoutList.childCount == 10) View.GONE else View.VISIBLE
        binding.linearLayoutList.children.forEachIndexed { index, view ->
            val itemView = ItemBaodanBinding.bind(view)
            itemView.textViewIndex.text = "${index + 1}"
            itemView.imageViewDelete.visibility = if (binding.linearLayoutList.childCount > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Keeps the fee for this screen, null until a model arrives, and holds the three server calls.
     * The calls share one pattern and each returns a Result rather than throwing.
     */
    class MyViewModel(val openShopMoney: MutableLiveData<Double> = MutableLiveData<Double>(null)) : ViewModel() {

        /**
         * 获取七牛云 token
         */
        suspend fun getQiNiuAuth(title: String): Result<QiNiuAuthModel> {
            // Empty, so every "fail" response is turned into an error.
            val ignoreErrCodes = intArrayOf()
            return runCatching {
                // A transport or parse failure is turned by ResponseError.handle into an
                // ApiException message. The outer runCatching then catches that and returns it as
                // a failed Result.
                val response = runCatching { getFengAppService().getQiNiuAuth(title) }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                // A response that arrives but says "fail" also becomes a failed Result that
                // carries the server's error text.
                if (model.result == "fail" && model.errCode !in ignoreErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


        /**
         * Sends the JSON list of policies and returns the updated certification model.
         */
        suspend fun authNongYeBaoXian(
            baoDanJson: String
        ): Result<AuthInfosContentModel> {
            val ignoreErrCodes = intArrayOf()
            return runCatching {
                val response = runCatching { getFengAppService().authNongYeBaoXian(baoDanJson) }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoreErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        /**
         * Requests an order for the certification fee. The returned model carries the orderNo and
         * authMoney that pay uses.
         */
        suspend fun authNongYeBaoXianOrderNo(
        ): Result<AuthInfosContentModel> {
            val ignoreErrCodes = intArrayOf()
            return runCatching {
                val response = runCatching { getFengAppService().authNongYeBaoXianOrderNo() }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoreErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


    }

    /**
     * newInstance gives the fragment an empty arguments bundle, and the re-certify paths use it
     * for the replacement fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance() = BaoXianAuthFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
