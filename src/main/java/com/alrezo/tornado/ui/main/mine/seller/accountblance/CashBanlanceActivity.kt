/*
 * Runs a withdrawal screen whose behaviour depends on an integer mode taken from the launching
 * Intent. Mode 0 checks the amount against the merchant balance in an application-scoped view
 * model, mode 1 uses a balance or model passed in the Intent, mode 2 loads a reward balance, and
 * mode 3 loads branch details from the server. onCreate reads the extras, wires the views through
 * initView, then fills in the balance for the chosen mode. onResume re-runs the real-name check,
 * which supplies the name and ID shown in the confirmation dialog. The confirm button checks the
 * amount, asks for confirmation and calls the matching MyViewModel request, which returns a
 * Result.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.lornera.app.moshi.fromJson
import com.lornera.myktx.applicationViewModels
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.neutralPrimaryButton
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityCashBanlanceBinding
import com.alrezo.tornado.databinding.ConfirmCashDialogBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AgencyInfoModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.XcBalanceList
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.seller.auth.ShiMingAuthActivity
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog

/**
 * The mode and the balance sources are mutable fields set in onCreate or by network callbacks, and
 * the button handler reads them at click time. So if the user clicks in mode 2 or 3 before the
 * load finishes, the amount is checked against the fallback cashWithdrawalBalance, which is still
 * 0.0 there, and any positive amount is rejected.
 */
class CashBanlanceActivity : BaseDartBarActivity() {

    companion object {

        const val REFRESHTHECASH = "REFRESHTHECASH"
        const val REFRESH_XC_CASH = "REFRESH_XC_CASH"
        private const val EXTRA_WHO = "extra_who"
        private const val EXTRA_MODEL = "extra_model"
        private const val CASH_WITHDRAWAL_BALANCE = "cash_withdrawal_balance"

        /**
         * Builds a mode Intent that carries only a number. When who is 1 and no model extra is
         * set, onCreate's cast yields null, so the balance shown and checked falls back to this
         * value.
         */
        @JvmStatic
        fun newIntent(context: Context?, who: Int, cashWithdrawalBalance: Double): Intent {
            val intent = Intent(context, CashBanlanceActivity::class.java)
            intent.putExtra(EXTRA_WHO, who)
            intent.putExtra(CASH_WITHDRAWAL_BALANCE, cashWithdrawalBalance)
            return intent
        }

        @Deprecated("use newIntent2(context: Context?, who: Int, agencyInfoModel: AbsBaseModel<AuthInfoDetails>?)")
        @JvmStatic
        fun newIntent(context: Context?, who: Int, agencyInfoModel: AgencyInfoModel?): Intent {
            val intent = Intent(context, CashBanlanceActivity::class.java)
            intent.putExtra(EXTRA_WHO, who)
            intent.putExtra(EXTRA_MODEL, agencyInfoModel)
            return intent
        }

        /**
         * Stores the AbsBaseModel form, which onCreate tries to read first.
         */
        @JvmStatic
        fun newIntent2(
            context: Context?,
            who: Int,
            agencyInfoModel: AbsBaseModel<AuthInfoDetails>?
        ): Intent {
            val intent = Intent(context, CashBanlanceActivity::class.java)
            intent.putExtra(EXTRA_WHO, who)
            intent.putExtra(EXTRA_MODEL, agencyInfoModel)
            return intent
        }

    }


    /**
     * Inflation and setContentView happen on first access, and the first access in onCreate is
     * inside initView.
     */
    internal val binding by lazy {
        ActivityCashBanlanceBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Screen mode, 0 to 3, taken from EXTRA_WHO and 0 when the extra is absent. Any other value
     * matches no branch, so no balance is shown, no amount limit is applied, and confirming sends
     * no request.
     */
    private var mWho = 0
    private var mAgencyInfoModel: AbsBaseModel<AuthInfoDetails>? = null
    /**
     * Read from the Intent only when mWho is 1, but every mode uses it as the fallback balance, so
     * outside mode 1 the fallback is 0.0.
     */
    private var cashWithdrawalBalance = 0.0
    internal val viewModel: MyViewModel by viewModels()
    /**
     * Mode 0 reads current.value?.balance both when showing the balance and when checking the
     * amount, so it uses whatever value is held at that moment.
     */
    private val merchantViewModel: MerchantViewModel by applicationViewModels()
    internal val loadingDialog by initLoadingDialog()
    /**
     * Stays null until initView or an account row picks WeChat or Alipay; requests send it as an
     * empty string through orEmpty().
     */
    var payType: String? = null
    /**
     * Filled only when the real-name check reports state 1. Until then the confirmation dialog
     * shows "--".
     */
    private var realName: String? = null
    private var realNameID: String? = null
    /**
     * Set only after the mode 2 load succeeds, and used as that mode's limit in the amount check.
     */
    private var mRewardBalanceListModel: XcBalanceList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWho = intent.getIntExtra(EXTRA_WHO, 0)
        if (mWho == 1) {
            // Because of type erasure, this cast only checks the raw AbsBaseModel class. A stored
            // object of another class throws ClassCastException, which leads to onFailure. A
            // missing extra just yields null.
            runCatching {
                mAgencyInfoModel =
                    intent.getSerializableExtra(EXTRA_MODEL) as AbsBaseModel<AuthInfoDetails>?
            }.onFailure {
                // Older callers pass an AgencyInfoModel; convert it via JSON
                runCatching {
                    // The safe cast gives null for any other type. The outer runCatching swallows
                    // any conversion error, so mAgencyInfoModel may stay null and the screen then
                    // uses cashWithdrawalBalance.
                    val agencyInfoModel =
                        intent.getSerializableExtra(EXTRA_MODEL) as? AgencyInfoModel
                    mAgencyInfoModel = agencyInfoModel?.toJson()
                        ?.fromJson<AbsBaseModel<AuthInfoDetails>>()

                }
            }
            cashWithdrawalBalance = intent.getDoubleExtra(CASH_WITHDRAWAL_BALANCE, 0.0)
        }

        // Runs before the mode branches so the payment account is chosen, or the no-account dialog
        // is shown, before any balance is displayed.
        initView()
        when (mWho) {
            1 -> {
                // For example, a null model content and cashWithdrawalBalance 12.5 show "12.50" in
                // the text. String.format uses the device's default locale, so the decimal
                // separator can differ.
                binding.txtAccountBalance.text =
                    "(账户余额 ${String.format("%.2f", mAgencyInfoModel?.content?.cashWithdrawalBalance ?: cashWithdrawalBalance)}元)"
                binding.etxtInputBalance.setText(
                    String.format(
                        "%.2f",
                        mAgencyInfoModel?.content?.cashWithdrawalBalance
                            ?: cashWithdrawalBalance
                    )
                )
                // In mode 1 the field is filled with the full balance and locked, so the amount
                // checked and displayed is always the whole balance.
                binding.etxtInputBalance.isEnabled = false
            }
            // Mode 0 leaves the amount field editable and empty. A null merchant balance is shown
            // as 0.00.
            0 -> {
                binding.txtAccountBalance.text =
                    "(账户余额 ${String.format("%.2f", merchantViewModel.current.value?.balance ?: 0.0)}元)"
            }
            2 -> {
                // The load runs in a coroutine, so the screen stays interactive and the balance
                // text appears only when the call returns.
                lifeLaunch {
                    loadingDialog.showDialog()
                    val rewardBalanceList = viewModel.rewardBalanceList()
                    // The ViewModel methods return Result instead of throwing, so the loading
                    // dialog is closed on both success and failure.
                    loadingDialog.closeDialog()
                    rewardBalanceList.onFailure {
                        ToastUtil.showToast(it.message)
                    }.onSuccess {
                        mRewardBalanceListModel = it
                        // The tip label is made visible only in mode 2 and only after a successful
                        // load.
                        binding.txtAgencyAccountBalanceTip.visibility = View.VISIBLE
                        binding.txtAgencyAccountBalanceTip.text = "打赏余额提现"
                        binding.txtAccountBalance.text =
                            "(打赏余额 ${String.format("%.2f", it.countRewardBalance.rewardBalance)}元)"
                    }
                }
            }
            3 -> {
                lifeLaunch {
                    loadingDialog.showDialog()
                    val agencyInfo = viewModel.getAgencyInfo()
                    loadingDialog.closeDialog()
                    agencyInfo.onFailure {
                        ToastUtil.showToast(it.message)
                    }.onSuccess {
                        // Wrapping the fetched details keeps mode 3 in the same field as mode 1.
                        // Mode 3 reads the balance from branchIntent, not from content directly.
                        val agencyContentModel = AbsBaseModel<AuthInfoDetails>()
                        agencyContentModel.content = it
                        mAgencyInfoModel = agencyContentModel
                        binding.txtAccountBalance.text =
                            "(账户余额 ${String.format("%.2f", mAgencyInfoModel?.content?.branchIntent?.cashWithdrawalBalance ?: cashWithdrawalBalance)}元)"
                        binding.etxtInputBalance.setText(
                            String.format(
                                "%.2f",
                                mAgencyInfoModel?.content?.branchIntent?.cashWithdrawalBalance
                                    ?: cashWithdrawalBalance
                            )
                        )
                        // The field is locked only after a successful load. If the load fails, it
                        // stays editable and empty.
                        binding.etxtInputBalance.isEnabled = false
                    }
                }
            }
        }
    }


    private fun initView() {
        // WeChat is preferred when both accounts are bound; Alipay is the default only when WeChat
        // is not bound.
        if (FengViewModel.userBean.isBindingWX) {
            binding.etxtAccountLinked.setText(FengViewModel.userBean.userWeiXin)
            payType = Constants.PAY_TYPE_WX
            binding.wechatImg.setBackgroundResource(R.drawable.selecte)
            binding.zfbtImg.setBackgroundResource(R.drawable.selecte_un)
        } else if (FengViewModel.userBean.isBindingZFB) {
            binding.etxtAccountLinked.setText(FengViewModel.userBean.userAliPayName)
            payType = Constants.PAY_TYPE_ZFB
            binding.wechatImg.setBackgroundResource(R.drawable.selecte_un)
            binding.zfbtImg.setBackgroundResource(R.drawable.selecte)
        } else {
            // With neither account bound, payType stays null. The dialog cannot be cancelled and
            // its only button closes the screen, but the listeners below are still attached.
            MaterialDialog(this).apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                title(text = "本账号没有绑定资金转出账号")
                message(
                    text = """请在“账户管理”中至少绑定一个资金转出账号（微信或支付宝）

温馨提示：资金转出账号实名信息需于禾田汇实名信息一致。
""".trimIndent()
                )
                positivePrimaryButton {
                    finish()
                }
            }.show()
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // An account can be switched to only if it is bound; otherwise a toast appears and the
        // current selection is kept.
        binding.rlayoutWx.setOnClickListener {
            if (!FengViewModel.userBean.isBindingWX) {
                ToastUtil.showToast("未绑定微信")
                return@setOnClickListener
            }
            binding.textViewAccountTip.text = "微信收款账户"
            binding.etxtAccountLinked.setText(FengViewModel.userBean.userWeiXin)
            payType = Constants.PAY_TYPE_WX
            binding.wechatImg.setBackgroundResource(R.drawable.selecte)
            binding.zfbtImg.setBackgroundResource(R.drawable.selecte_un)
        }

        binding.rlayZfb.setOnClickListener {
            if (!FengViewModel.userBean.isBindingZFB) {
                ToastUtil.showToast("未绑定支付宝")
                return@setOnClickListener
            }
            binding.textViewAccountTip.text = "支付宝收款账户"
            binding.etxtAccountLinked.setText(FengViewModel.userBean.userAliPayName)
            payType = Constants.PAY_TYPE_ZFB
            binding.wechatImg.setBackgroundResource(R.drawable.selecte_un)
            binding.zfbtImg.setBackgroundResource(R.drawable.selecte)
        }


        binding.btnSure.setOnClickListener {

            val inputText = binding.etxtInputBalance.text.toString()
            if (inputText == "") {
                ToastUtil.showToast("请输入转出金额！")
                return@setOnClickListener
            }

            runCatching {
                if (inputText.toDouble() == 0.0) {
                    ToastUtil.showToast("转出金额不能为零！")
                    return@setOnClickListener
                }
            }

            runCatching {

                // Each mode compares the amount with its own balance source and uses
                // cashWithdrawalBalance as the fallback. As in the zero check, a parse exception
                // is absorbed and the confirmation dialog still opens.
                when (mWho) {
                    0
                    -> {
                        // For example, with a merchant balance of 50.0, "60" gives 60.0 > 50.0, so
                        // a toast appears and the handler returns. "50.00" passes, because only a
                        // larger amount is rejected.
                        if (inputText.toDouble() > (merchantViewModel.current.value?.balance
                                ?: cashWithdrawalBalance)
                        ) {
                            ToastUtil.showToast("转出金额不能大于余额")
                            return@setOnClickListener
                        }
                    }
                    1
                    -> {
                        if (inputText.toDouble() > (mAgencyInfoModel?.content?.cashWithdrawalBalance
                                ?: cashWithdrawalBalance)
                        ) {
                            ToastUtil.showToast("转出金额不能大于余额")
                            return@setOnClickListener
                        }
                    }
                    2//打赏提现
                    -> {
                        if (inputText.toDouble() > (mRewardBalanceListModel?.countRewardBalance?.rewardBalance
                                ?: cashWithdrawalBalance)
                        ) {
                            ToastUtil.showToast("转出金额不能大于余额")
                            return@setOnClickListener
                        }
                    }
                    3
                    -> {
                        if (inputText.toDouble() > (mAgencyInfoModel?.content?.branchIntent?.cashWithdrawalBalance
                                ?: cashWithdrawalBalance)
                        ) {
                            ToastUtil.showToast("转出金额不能大于余额")
                            return@setOnClickListener
                        }
                    }
                }
            }


            // The confirmation dialog cannot be dismissed by an outside tap or back press. The
            // user has to pick one of its two buttons.
            MaterialDialog(this).apply {
                cancelOnTouchOutside(false)
                cancelable(false)
                val dialogBinding = ConfirmCashDialogBinding.inflate(layoutInflater)
                // Only the exact value "WX" selects the WeChat label and account. Any other
                // payType, null included, shows the Alipay ones.
                dialogBinding.textViewTo.text = if (payType == "WX") "微信" else "支付宝"
                dialogBinding.textViewToAccount.text =
                    if (payType == "WX") FengViewModel.userBean.userWeiXin else FengViewModel.userBean.userAliPayName
                // Shows "--" until checkRealNameAuth has succeeded with state 1.
                dialogBinding.textViewToName.text = realName ?: "--"
                dialogBinding.textViewToNameID.text = realNameID ?: "--"
                customView(view = dialogBinding.root)
                positiveButton(text = "确认提现") {
                    // The amount is read again from the field when the user confirms, not taken
                    // from the value checked earlier.
                    dismiss()
                    when (mWho) {
                        0 -> {
                            lifeLaunch {
                                loadingDialog.showDialog()
                                // Modes 0 and 2 send the amount as the field's raw text, and the
                                // payment password as an empty string.
                                val result = viewModel.cashWithdrawal(
                                    "",
                                    binding.etxtInputBalance.text.toString(),
                                    payType.orEmpty()
                                )
                                loadingDialog.closeDialog()
                                result.onFailure {
                                    ToastUtil.showToast(it.message)
                                }.onSuccess {
                                    ToastUtil.showToast(it)
                                    finish()
                                }
                            }
                        }
                        1 -> {
                            lifeLaunch {
                                loadingDialog.showDialog()
                                // Mode 1 sends only the pay type and an empty password, with no
                                // amount.
                                val result = viewModel.agentWithdrawal("", payType.orEmpty())
                                loadingDialog.closeDialog()
                                result.onFailure {
                                    ToastUtil.showToast(it.message)
                                }.onSuccess {
                                    ToastUtil.showToast(it)
                                    finish()
                                }
                            }
                        }
                        2 -> {
                            lifeLaunch {
                                loadingDialog.showDialog()
                                val result = viewModel.addTiXian(
                                    "",
                                    binding.etxtInputBalance.text.toString(),
                                    payType.orEmpty()
                                )
                                loadingDialog.closeDialog()
                                result.onFailure {
                                    ToastUtil.showToast(it.message)
                                }.onSuccess {
                                    ToastUtil.showToast(it)
                                    finish()
                                }
                            }
                        }
                        3 -> {
                            lifeLaunch {
                                loadingDialog.showDialog()
                                // Mode 3 parses the amount to Double here; modes 0 and 2 send it
                                // as text.
                                val result = viewModel.branchWithdrawal(
                                    amount = binding.etxtInputBalance.text.toString().toDouble(),
                                    payType = payType.orEmpty()
                                )
                                loadingDialog.closeDialog()
                                result.onFailure {
                                    ToastUtil.showToast(it.message)
                                }.onSuccess {
                                    ToastUtil.showToast(it)
                                    finish()
                                }
                            }
                        }
                    }
                }
                negativeSecondaryButton(text = "返回修改") {
                    dismiss()
                }
            }.show()
        }

    }

    /**
     * Runs on every resume, including after returning from ShiMingAuthActivity, so the auth state
     * and the name fields are fetched again.
     */
    override fun onResume() {
        super.onResume()
        checkRealNameAuth()
    }

    /**
     * Holds whether the server reports that a payment password exists. It is written after each
     * real-name check.
     */
    private var checkPaypwdExistInstance = false

    /**
     * Runs both requests one after the other in one coroutine. The payment-password query starts
     * only after the auth result has been handled and any dialog shown.
     */
    private fun checkRealNameAuth() {
        lifeLaunch {
            viewModel.getAuthInfos().onSuccess {
                when (it.state) {
                    1//通过
                    -> {
                        realName = it.xingMing_CompanyName
                        realNameID = it.zhengJianNo
                    }
                    else -> {
                        MaterialDialog(this@CashBanlanceActivity).apply {
                            cancelable(false)
                            cancelOnTouchOutside(false)
                            // With noAutoDismiss, a button press does not close the dialog. The
                            // positive button closes it itself, and the other two buttons close
                            // the screen instead.
                            noAutoDismiss()
                            title(text = "实名信息异常")
                            // The state is copied out because inside the button callbacks `it` is
                            // the dialog, not the auth model.
                            val state = it.state
                            message(
                                text = "实名认证${when (state) {
                                    0 -> "未审核"
                                    2 -> "审核不通过"
                                    3 -> "过期"
                                    -1 -> "未认证"
                                    else -> "存在其他异常"
                                }}，暂不可提现。"
                            )
                            // Opens the auth screen and closes this dialog; when the user comes
                            // back, onResume checks the auth state again.
                            positiveButton(text = "检查认证") {
                                this@CashBanlanceActivity.startActivity(
                                    ShiMingAuthActivity.newIntent(
                                        this@CashBanlanceActivity,
                                        "返回继续提现"
                                    )
                                )
                                it.dismiss()
                            }
                            negativeSecondaryButton {
                                this@CashBanlanceActivity.finish()
                            }
                            neutralPrimaryButton(text = "联系平台") {
                                // Passes a callback that finishes this screen, and the dialog
                                // stays open until something calls it.
                                fengViewModel.getServiceIM {
                                    this@CashBanlanceActivity.finish()
                                }
                            }
                        }.show()


                    }
                }
            }.onFailure {
                // Shown when the auth query itself fails, as opposed to returning a state other
                // than 1. Both of its buttons lead to closing the screen.
                MaterialDialog(this@CashBanlanceActivity).apply {
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    noAutoDismiss()
                    title(text = "实名信息异常")
                    message(text = "实名信息异常，暂不可提现。\n\n有问题请联系平台。")
                    positiveButton() {
                        this@CashBanlanceActivity.finish()
                    }
                    neutralPrimaryButton(text = "联系平台") {
                        fengViewModel.getServiceIM {
                            this@CashBanlanceActivity.finish()
                        }
                    }
                }.show()

            }
            // Only a success is recorded; on failure the flag keeps its previous value.
            viewModel.checkUserIsExistPaypwd().onSuccess {
                checkPaypwdExistInstance = it
            }
        }
    }

    /**
     * Each method runs in two stages. The first runCatching catches exceptions from the service
     * call. The second turns a transport failure, or a "fail" result, into ApiException and
     * otherwise returns content, so callers receive a Result and never an exception.
     */
    class MyViewModel : ViewModel() {
        suspend fun checkUserIsExistPaypwd(): Result<Boolean> {
            // This array is empty, so every "fail" response becomes an error; an error code listed
            // here would let its content through.
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching { fengAppService.checkUserIsExistPaypwd() }
            return runCatching {
                // A transport failure is passed to ResponseError.handle to build the message of
                // the ApiException.
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(resultBaseModel.exceptionOrNull())
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                // For example, a reply with result "fail" and any errCode throws
                // ApiException(error). The activity shows that exception's message in a toast.
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                // onFailure only prints the stack trace and returns the same Result, so the
                // failure still reaches the caller.
                it.printStackTrace()
            }
        }

        /**
         * Asks for the auth info with argument 1. The state field of the content decides whether
         * checkRealNameAuth allows withdrawal.
         */
        suspend fun getAuthInfos(): Result<AuthInfosContentModel> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching { fengAppService.getAuthInfos(1) }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(resultBaseModel.exceptionOrNull())
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Returns the content details that mode 3 wraps in an AbsBaseModel and reads branchIntent
         * from.
         */
        suspend fun getAgencyInfo(): Result<AuthInfoDetails> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching { fengAppService.getAgencyInfo() }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(resultBaseModel.exceptionOrNull())
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }


        /**
         * Gives mode 2 both the reward balance shown on screen and the limit used in the amount
         * check.
         */
        suspend fun rewardBalanceList(): Result<XcBalanceList> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching { fengAppService.xcBalanceList() }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(resultBaseModel.exceptionOrNull())
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Mode 0 request. On success, its content string is shown in a toast and the screen
         * finishes.
         */
        suspend fun cashWithdrawal(payPwd: String, amount: String, payType: String): Result<String> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching {
                fengAppService.cashWithdrawal(payPwd = payPwd, amount = amount, payType = payType)
            }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(resultBaseModel.exceptionOrNull())
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Mode 3 request. payPwd defaults to null, and the only caller leaves it so.
         */
        suspend fun branchWithdrawal(
            payPwd: String? = null,
            amount: Double,
            payType: String
        ): Result<String> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching {
                fengAppService.branchWithdrawal(
                    amount = amount,
                    payType = payType,
                    payPwd = payPwd
                )
            }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(
                        resultBaseModel.exceptionOrNull()
                    )
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Mode 2 request. It takes the same text amount and empty password as cashWithdrawal.
         */
        suspend fun addTiXian(payPwd: String, amount: String, payType: String): Result<String> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching {
                fengAppService.addTiXian(payPwd = payPwd, amount = amount, payType = payType)
            }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(
                        resultBaseModel.exceptionOrNull()
                    )
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Mode 1 request. It carries no amount, only the password and the pay type.
         */
        suspend fun agentWithdrawal(payPwd: String, payType: String): Result<String> {
            val notErrorCodes = intArrayOf()
            val resultBaseModel = runCatching {
                fengAppService.agentWithdrawal(payPwd = payPwd, payType = payType)
            }
            return runCatching {
                if (resultBaseModel.isFailure) throw ApiException(
                    ResponseError.handle(
                        resultBaseModel.exceptionOrNull()
                    )
                )
                val absBaseModel = resultBaseModel.getOrThrow()
                if (absBaseModel.result == "fail") {
                    if (!notErrorCodes.contains(absBaseModel.errCode)) {
                        throw ApiException(absBaseModel.error)
                    }
                }
                absBaseModel.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

}
