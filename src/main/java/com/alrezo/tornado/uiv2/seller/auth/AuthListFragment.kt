/*
 * Shows a seller's status for seven kinds of certification, each in its own card, and opens the
 * matching application screen when a card is tapped. Each time the fragment starts, onStart runs
 * eight concurrent requests through MyViewModel. Seven of them fill one card's LiveData each, and
 * the observers registered in onViewCreated redraw that card from its state code. The eighth fills
 * authResultModel, which is not drawn and is only read when the Dingchuang or YaoYue card is
 * tapped. A separate MerchantViewModel supplies the current shop name for the toolbar subtitle and
 * the footer tip.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.applicationViewModels
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dylanc.viewbinding.binding
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentAuthListBinding
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel
import com.alrezo.tornado.model.bean.authresult.AuthResultModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.mine.seller.auth.AuthDingchuangActivity
import com.alrezo.tornado.ui.main.mine.seller.auth.AuthenOfferActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.navigateUp
import kotlinx.coroutines.async

class AuthListFragment : BaseFragment(R.layout.fragment_auth_list) {

    companion object {
        @JvmStatic
        fun newInstance() = AuthListFragment().apply {
            arguments = Bundle()
        }
    }

    internal val binding by binding<FragmentAuthListBinding>()

    /**
     * viewModel is internal and holds every LiveData that onStart fills and the observers below
     * read; merchantViewModel is only used for the current shop.
     */
    internal val viewModel by applicationViewModels<MyViewModel>()
    private val merchantViewModel by applicationViewModels<MerchantViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        merchantViewModel.current.observe(viewLifecycleOwner) {
            // A null shop is skipped, so the subtitle and tip keep whatever they showed before.
            it ?: return@observe

            binding.topAppbar.subtitle = it.shopName
            // The footer tip embeds the shop name, so it changes whenever the current shop does.
            binding.textViewTip.text = "以上认证信息（除实名认证外）属于店铺【${it.shopName}】，不同店铺需各自认证。"
        }

        viewModel.shiMingModel.observe(viewLifecycleOwner) {
            // Each observer runs only after a successful load, so its card's spinner is hidden
            // here; a failed request posts nothing and that card's spinner stays visible.
            binding.processBarShiMing.visibility = View.GONE

            // Every card is first reset to its uncertified look: status row hidden, text empty and
            // hint "未认证". A TextView shows its hint only while its text is empty, so any branch
            // that leaves the text empty lets the hint become the visible line.
            binding.linearLayoutShiMingStatus.visibility = View.GONE
            binding.textViewShiMingTime.text = ""
            binding.textViewShiMingTime.hint = "未认证"

            binding.textViewShiMingTip.text =
                "\ued1d 解锁开店、直播、申请合伙人等功能\n\ue6cf 准备好身份证件、手机扫脸识别"

            // Example: state 1 with authDatetime T leaves the text empty, so the hint "认证时间：T" is
            // what shows. State 11 sets the text to two lines with T and authFinishDatetime, which
            // hides that hint. Code -1 and any unlisted code keep the "未认证" hint.
            when (it.state) {
                -1 -> {
                    // The reset already emptied the text, so -1 renders exactly like the default.
                    binding.textViewShiMingTime.text = ""
                }
                0 -> {
                    binding.textViewShiMingTime.text = "平台审核中"
                }
                // Codes 11 and 1 share the certified layout; 11 only adds the expiry line on top
                // of it.
                11, 1 -> {
                    binding.linearLayoutShiMingStatus.visibility = View.VISIBLE
                    binding.textViewRealName.text = it.xingMing_CompanyName ?: ""
                    binding.textViewShiMingTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewShiMingTip.text = "\ued1d 解锁开店、直播、申请合伙人等功能"

                    if (it.state == 11) {
                        binding.textViewShiMingTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewShiMingTime.text = "审核不通过：${it.failMsg}"
                }
                // For this card, code 3 means expired. The other cards use 3 for an unpaid fee and
                // 4 for expiry, so keep each card's table separate when editing.
                3 -> {
                    binding.textViewShiMingTime.text = "认证过期"
                }
            }
        }

        viewModel.qiYeModel.observe(viewLifecycleOwner) {
            binding.processBarQiYe.visibility = View.GONE

            binding.groupQiYe.visibility = View.INVISIBLE
            // The company name defaults to "已认证", but its group is INVISIBLE, which keeps its
            // space in the layout. It is only seen once a certified branch shows the group and
            // writes companyName over it.
            binding.textViewQiYeName.text = "已认证"
            binding.textViewQiYeTime.text = ""
            binding.textViewQiYeTime.hint = "未认证"

            binding.textViewQiYeTip.text = "\ued1d 彰显实力获得信赖\n\ue6cf 准备好企业执照、认证授权书"

            when (it.state) {
                -1 -> {
                    binding.textViewQiYeTime.text = ""
                }
                0 -> {
                    binding.textViewQiYeTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.groupQiYe.visibility = View.VISIBLE
                    binding.textViewQiYeName.text = it.companyName ?: ""
                    binding.textViewQiYeTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewQiYeTip.text = "\ued1d 彰显实力获得信赖"

                    if (it.state == 11) {
                        binding.textViewQiYeTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewQiYeTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewQiYeTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewQiYeTime.text = "认证过期"
                }
                // Code 5 repeats the certified layout of 1 and 11. The document-expired notice
                // goes into the text, so it hides the certification-time hint.
                5 -> {
                    binding.textViewQiYeTime.text = "证件过期，请更新"
                    binding.groupQiYe.visibility = View.VISIBLE
                    binding.textViewQiYeName.text = it.companyName ?: ""
                    binding.textViewQiYeTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewQiYeTip.text = "\ued1d 彰显实力获得信赖"
                }
            }
        }

        // The remaining cards follow the same reset-then-switch pattern with codes -1, 0, 1/11, 2,
        // 3 and 4. Only their tip texts differ, and a code such as 5 falls through to the default
        // look.
        viewModel.zhengXinModel.observe(viewLifecycleOwner) {
            binding.processBarZhengXin.visibility = View.GONE

            binding.linearLayoutZhengXinStatus.visibility = View.GONE
            binding.textViewZhengXinTime.text = ""
            binding.textViewZhengXinTime.hint = "未认证"

            binding.textViewZhengXinTip.text =
                "\ued1d 彰显实力获得信赖\n\ue6cf 个人、企业均可认证\n\ue6cf 准备好征信报告，企业需要授权书"

            when (it.state) {
                -1 -> {
                    binding.textViewZhengXinTime.text = ""
                }
                0 -> {
                    binding.textViewZhengXinTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.linearLayoutZhengXinStatus.visibility = View.VISIBLE
                    binding.textViewZhengXinTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewZhengXinTip.text = "\ued1d 彰显实力获得信赖"

                    if (it.state == 11) {
                        binding.textViewZhengXinTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewZhengXinTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewZhengXinTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewZhengXinTime.text = "认证过期"
                }
            }
        }

        viewModel.shiDiModel.observe(viewLifecycleOwner) {
            binding.processBarShiDi.visibility = View.GONE

            binding.linearLayoutShiDiStatus.visibility = View.GONE
            binding.textViewShiDiTime.text = ""
            binding.textViewShiDiTime.hint = "未认证"

            binding.textViewShiDiTip.text =
                "\ued1d 禾谷园或权威机构实地考察，安全可靠\n\ued1d 彰显实力获得信赖\n\ue6cf 个人、企业均可认证\n\ue6cf 提交申请仅需填写联系信息"

            when (it.state) {
                -1 -> {
                    binding.textViewShiDiTime.text = ""
                }
                0 -> {
                    binding.textViewShiDiTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.linearLayoutShiDiStatus.visibility = View.VISIBLE
                    binding.textViewShiDiTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewShiDiTip.text = "\ued1d 禾谷园或权威机构实地考察，安全可靠\n\ued1d 彰显实力获得信赖"

                    if (it.state == 11) {
                        binding.textViewShiDiTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewShiDiTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewShiDiTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewShiDiTime.text = "认证过期"
                }
            }
        }

        viewModel.baoXianModel.observe(viewLifecycleOwner) {
            binding.processBarBaoXian.visibility = View.GONE

            binding.linearLayoutBaoXianStatus.visibility = View.GONE
            binding.textViewBaoXianTime.text = ""
            binding.textViewBaoXianTime.hint = "未认证"

            binding.textViewBaoXianTip.text =
                "\ued1d 彰显实力获得信赖\n\ue6cf 个人、企业均可认证\n\ue6cf 准备保单信息及照片"

            when (it.state) {
                -1 -> {
                    binding.textViewBaoXianTime.text = ""
                }
                0 -> {
                    binding.textViewBaoXianTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.linearLayoutBaoXianStatus.visibility = View.VISIBLE
                    binding.textViewBaoXianTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewBaoXianTip.text = "\ued1d 彰显实力获得信赖"

                    if (it.state == 11) {
                        binding.textViewBaoXianTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewBaoXianTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewBaoXianTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewBaoXianTime.text = "认证过期"
                }
            }
        }

        // This card's state only drives what it displays. Tapping it depends on authResultModel
        // instead, as set up in initView.
        viewModel.dingchuangModel.observe(viewLifecycleOwner) {
            binding.processBarDingchuang.visibility = View.GONE

            binding.linearLayoutDingchuangStatus.visibility = View.GONE
            binding.textViewDingchuangTime.text = ""
            binding.textViewDingchuangTime.hint = "未认证"

            binding.textViewDingchuangTip.text = "\ued1d 农场安装摄像头，实现可视互动营销\n" +
                    "\ued1d 可视农场，让卖家活的预售订单\n" +
                    "\ue6cf 企业可认证"

            when (it.state) {
                -1 -> {
                    binding.textViewDingchuangTime.text = ""
                }
                0 -> {
                    binding.textViewDingchuangTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.linearLayoutDingchuangStatus.visibility = View.VISIBLE
                    binding.textViewDingchuangTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewDingchuangTip.text =
                        "\ued1d 农场安装摄像头，实现可视互动营销\n" + "\ued1d 可视农场，让卖家活的预售订单"

                    if (it.state == 11) {
                        binding.textViewDingchuangTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewDingchuangTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewDingchuangTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewDingchuangTime.text = "认证过期"
                }
            }
        }

        viewModel.yaoyueModel.observe(viewLifecycleOwner) {
            binding.processBarYaoYue.visibility = View.GONE

            binding.linearLayoutYaoYueStatus.visibility = View.GONE
            binding.textViewYaoYueTime.text = ""
            binding.textViewYaoYueTime.hint = "未认证"

            binding.textViewYaoYueTip.text = "\ued1d 认证即得满6星\n" +
                    "\ued1d 直接获得盯窗资格\n" +
                    "\ued1d货真价实，与禾谷园平台已达成特邀合作\n" +
                    "\ue6cf 企业可认证"

            when (it.state) {
                -1 -> {
                    binding.textViewYaoYueTime.text = ""
                }
                0 -> {
                    binding.textViewYaoYueTime.text = "平台审核中"
                }
                11, 1 -> {
                    binding.linearLayoutYaoYueStatus.visibility = View.VISIBLE
                    binding.textViewYaoYueTime.hint = "认证时间：${it.authDatetime}"
                    binding.textViewYaoYueTip.text =
                        "\ued1d 认证即得满6星\n" + "\ued1d 直接获得盯窗资格\n" + "\ued1d货真价实，与禾谷园平台已达成特邀合作"

                    if (it.state == 11) {
                        binding.textViewYaoYueTime.text =
                            "认证时间：${it.authDatetime}\n即将过期：${it.authFinishDatetime}"
                    }
                }
                2 -> {
                    binding.textViewYaoYueTime.text = "审核不通过：${it.failMsg}"
                }
                3 -> {
                    binding.textViewYaoYueTime.text = "未支付认证费"
                }
                4 -> {
                    binding.textViewYaoYueTime.text = "认证过期"
                }
            }
        }
    }

    private fun initView() {
        binding.topAppbar.setNavigationOnClickListener {
            navigateUp()
        }

        // Each tap starts a new activity. Returning from it triggers onStart again, so the card
        // refreshes after the user applies.
        binding.constraintLayoutShiMing.setOnClickListener {
            startActivity(ShiMingAuthActivity.newIntent(requireContext()))
        }

        binding.constraintLayoutQiYe.setOnClickListener {
            startActivity(QiYeAuthActivity.newIntent(requireContext()))
        }

        binding.constraintLayoutZhengXin.setOnClickListener {
            startActivity(ZhengXinAuthActivity.newIntent(requireContext()))
        }

        binding.constraintLayoutShiDi.setOnClickListener {
            startActivity(ShiDiAuthActivity.newIntent(requireContext()))
        }

        binding.constraintLayoutBaoXian.setOnClickListener {
            startActivity(BaoXianAuthActivity.newIntent(requireContext()))
        }

        binding.constraintLayoutDingchuang.setOnClickListener {
            // These two cards pass the aggregate auth result to their screens. Until getAuthResult
            // has succeeded the value is null and the tap does nothing.
            viewModel.authResultModel.value?.let {
                AuthDingchuangActivity.intentThere(requireContext(), it)
            }
        }

        binding.constraintLayoutYaoYue.setOnClickListener {
            viewModel.authResultModel.value?.let {
                AuthenOfferActivity.intentThere(requireContext(), it)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Load every auth state in parallel
        lifeLaunch {
            // Type codes 1 to 7 map to the seven card LiveData fields in this order, so changing a
            // code shows one certification's data on another card. getAuthInfos already turns
            // failures into a Result, so one failed request neither throws nor cancels the other
            // children.
            async { viewModel.getAuthInfos(1).onSuccess { viewModel.shiMingModel.value = it } }
            async { viewModel.getAuthInfos(2).onSuccess { viewModel.qiYeModel.value = it } }
            async { viewModel.getAuthInfos(3).onSuccess { viewModel.zhengXinModel.value = it } }
            async { viewModel.getAuthInfos(4).onSuccess { viewModel.shiDiModel.value = it } }
            async { viewModel.getAuthInfos(5).onSuccess { viewModel.baoXianModel.value = it } }
            async { viewModel.getAuthInfos(6).onSuccess { viewModel.dingchuangModel.value = it } }
            async { viewModel.getAuthInfos(7).onSuccess { viewModel.yaoyueModel.value = it } }
            async {
                viewModel.getAuthResult().onSuccess {
                    // The list of result items is wrapped in a new AuthResultModel as its content,
                    // which is the form both intentThere calls take.
                    viewModel.authResultModel.value = AuthResultModel().apply { content = it }
                }
            }
        }
    }

    /**
     * All eight LiveData fields start with no value. Observers stay silent and spinners keep
     * showing until the first successful load.
     */
    class MyViewModel(
        val shiMingModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val qiYeModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val zhengXinModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val shiDiModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val baoXianModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val dingchuangModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val yaoyueModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData(),
        val authResultModel: MutableLiveData<AuthResultModel> = MutableLiveData(),
    ) : ViewModel() {

        // Network errors and "fail" responses both end up as ApiException failures
        suspend fun getAuthInfos(authType: Int): Result<AuthInfosContentModel> = kotlin.runCatching {
            // The inner runCatching catches only transport errors and rethrows them as an
            // ApiException built by ResponseError.handle. The outer runCatching catches that
            // exception, and also the one thrown for a "fail" result, and returns both as
            // Result.failure.
            val model = kotlin.runCatching { fengAppService.getAuthInfos(authType) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            // A response that arrives but reports result "fail" carries its message in error,
            // which becomes the ApiException message.
            if (model.result == "fail") {
                throw ApiException(model.error)
            }
            // On success the content object is the Result value that onStart posts into the
            // matching card's LiveData.
            model.content
        }.onFailure {
            // Failures are only printed. The fragment ignores them, so the affected card keeps its
            // spinner and its previous content.
            it.printStackTrace()
        }

        /**
         * Handles errors the same way as getAuthInfos, but takes no type code and returns the list
         * of result items rather than one certification's state.
         */
        suspend fun getAuthResult(): Result<List<AuthResultContentModel>> = kotlin.runCatching {
            val model = kotlin.runCatching { fengAppService.getAuthResult() }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail") {
                throw ApiException(model.error)
            }
            // This list is what onStart wraps into an AuthResultModel for the two result-driven
            // cards.
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
