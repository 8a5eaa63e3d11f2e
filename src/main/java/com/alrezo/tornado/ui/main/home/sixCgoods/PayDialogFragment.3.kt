package com.alrezo.tornado.ui.main.home.sixCgoods

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.PostOrdersModel
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity
import com.alrezo.tornado.utils.ToastUtil

/**
 * Payment sheet that sends one order to Alipay ("ZFB"), WeChat ("WX") or, for some types, a
 * password-confirmed "NJF" payment. The order kind is chosen by `type`, using the TYPE_* constants
 * below.
 */
class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {
    //获取订单的支付类型
    private var type = 0
    /**
     * Holds one of "ZFB", "WX" or "NJF". Any other value matches no branch inside the coroutines,
     * so nothing is requested.
     */
    private var payType: String? = null

    /**
     * Used only when type is 2, where it replaces orderNo as the source of the order number. It is
     * stored in the arguments under "postOrdersModel".
     */
    private var postOrdersModel: PostOrdersModel? = null

    //支付聚合订单的id
    var unionOrderNo: String? = null

    /**
     * Set to orderNo just before the Alipay or WeChat request for types 1, 3, 4, 5, 6 and 11.
     */
    var mergeOrderNo: String? = null

    /**
     * Set to orderNo just before the request, only for the balance payment (type 7).
     */
    var mergeWeikuanOrderNo: String? = null

    //本地订单id
    var keyIDs = ""

    //各种状态的订单号，包括团购，代收款，以及支付全款
    var orderNo:String = ""

    /**
     * Overwritten with "18" for type 9 and with "20" for type 10 before their requests start.
     * Other types leave it unchanged.
     */
    var authID: String = ""

    /**
     * Dispatches on `type`. Most branches disable the pay button, then request the payment
     * parameters inside a lifecycle-bound coroutine, then hand them to the Alipay or WeChat
     * client. The loading dialog is shown around the network call only.
     */
    private fun onPay() {
        when (type) {
            // Types 1, 5 and 6 share one endpoint pair, which is keyed by orderNo.
            1, 5, 6 -> {
                // An empty orderNo stops the flow before the button is disabled, so the user can
                // tap again.
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }

                // Blanking and disabling the button before launching blocks repeated taps while
                // the request is in flight. Only the else branch below re-enables it.
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false


                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            // payOrderZfb suspends until the server returns the order string.
                            // closeDialog runs only after that call returns.
                            val orderStr = viewModel.payOrderZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            mergeOrderNo = orderNo
                            val payReq = viewModel.payOrderWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // Cart orders carry a PostOrdersModel instead of a plain order number.
            2 -> {
                //购物车的订单
                if (postOrdersModel == null) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            unionOrderNo = postOrdersModel!!.unionOrderNo
                            // The union order number comes from postOrdersModel, which was checked
                            // non-null above. The `!!` on unionOrderNo relies on the model
                            // carrying that field.
                            val orderStr = viewModel.payCartOrderZfb(unionOrderNo!!)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            unionOrderNo = postOrdersModel!!.unionOrderNo
                            val payReq = viewModel.payCartOrderWx(unionOrderNo!!)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Types 3 and 4 both use the group-buy endpoints.
            3, 4 -> {
                //拼团的支付

                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            val orderStr = viewModel.payTuangroupZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            mergeOrderNo = orderNo
                            val payReq = viewModel.payTuangroupWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // Balance payment. It records the order under mergeWeikuanOrderNo instead of
            // mergeOrderNo.
            7 -> {
                //尾款支付
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeWeikuanOrderNo = orderNo
                            val orderStr = viewModel.payWeikuanZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            mergeWeikuanOrderNo = orderNo
                            val payReq = viewModel.payWeikuanWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }

                }
            }

            // There is no orderNo check here. The ad id comes from keyIDs instead.
            8 -> {
                //广告
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAdZFB(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAdWX(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // The deposit endpoints take no order number at all.
            9 -> {//代缴保证金
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                // Set before the coroutine starts, so it is already "18" even if the request
                // fails.
                authID = "18"
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAdvDepositZfb()
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAdvDepositWx()
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Besides the orderNo check, this branch sets authID to "20" before launching.
            10 -> {
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                authID = "20"
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authAgencyPayZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authAgencyPayWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Full payment stores orderNo in mergeOrderNo, like types 1, 3 and 4.
            11 -> {//支付全款
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            val orderStr = viewModel.fullPayMoneyZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            mergeOrderNo = orderNo
                            val payReq = viewModel.fullPayMoneyWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }
            // Types 12 to 19 neither check orderNo nor disable the button before launching.
            12 -> {//爱因斯坦直聘订单
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payEinsteinZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payEinsteinWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }
            13 -> {//悬赏订单
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payRewardZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payRewardWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }
            14 -> {//员工认证费用
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAuthZFB(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAuthWX(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }


            // Type 15 needs MERCHANT_ID in the arguments. That key is written only by the
            // four-argument newInstance. If the key is absent, getInt returns 0.
            15->{

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.openShopMoneyPayZFB(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.openShopMoneyPayWX(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            // A failed check is treated as "no password set" through
                            // getOrDefault(false), so the user is sent to set one instead of
                            // seeing an error.
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit?)
                                callback = {
                                    lifeLaunch {
                                        // `this` is the LifecycleCoroutineScope the inner function
                                        // needs to reopen the password dialog.
                                        onPay12Inner(this,it,callback)
                                    }


                                }       //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                    // Without a payment password, the user is offered the reset
                                    // screen. The pay dialog stays open behind it.
                                    MaterialDialog(requireContext()).show{
                                        title(text = "温馨提示")
                                        message(text = "请先设置支付密码")
                                        positiveButton {
                                           // The `true` flag is passed as given by the call site.
                                           // Its meaning is defined by ResetPayPasswordActivity.
                                           ResetPayPasswordActivity.intentThere(requireContext(),true)
                                        }
                                        negativeSecondaryButton {
                                            dismiss()
                                        }
                                    }
                            }

                        }
                    }
                }
            }
            // Same flow as type 15 with the enterprise endpoints. It also needs MERCHANT_ID.
            16->{

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.qiYeRenZhengPayZFB(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.qiYeRenZhengPayWX(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit?)
                                callback = {
                                    lifeLaunch {
                                        onPay13Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // Credit-check payment. There is no MERCHANT_ID, and the NJF path goes through
            // onPay14Inner.
            17->{
                //征信查询
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authZhengXinPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authZhengXinPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit?)
                                callback = {
                                    lifeLaunch {
                                        onPay14Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Site-inspection payment. The NJF path goes through onPay15Inner.
            18->{
                //实地考察
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authShiDiKaoChaPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authShiDiKaoChaPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit?)
                                callback = {
                                    lifeLaunch {
                                        onPay15Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Agriculture-insurance payment. The NJF path goes through onPay16Inner.
            19->{
                //农业保险
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authNongYeBaoXianPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authNongYeBaoXianPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit?)
                                callback = {
                                    lifeLaunch {
                                        onPay16Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Unknown types restore the button's label and enabled state. Closing the loading
                // dialog here covers the case where it is already showing.
                ToastUtil.showToast("不支持的支付类型")
                loadingDialog.closeDialog()
                binding.buttonPay.text = "确认支付"
                binding.buttonPay.isEnabled = true
            }
        }
    }

    /**
     * Sends the NJF payment for type 15 with the entered password. On success it notifies the host
     * and closes the sheet. On failure it reopens the password dialog, which shows an error toast
     * and retries through the same callback, with no limit on attempts.
     */
    private suspend fun onPay12Inner(lifecycleCoroutineScope: LifecycleCoroutineScope, pwd:String, callBack: ((String)->Unit?)){
        // run makes the scope the receiver, so launchPwdDialog can be called as an extension on
        // it.
        lifecycleCoroutineScope.run {
            when (payType) {
                "NJF"->{
                    loadingDialog.showDialog()
                    // The raw password is passed through PayUtils.gsonStrPwd before it is sent.
                    val success = viewModel.openShopMoneyPay(requireArguments().getInt(MERCHANT_ID),orderNo, PayUtils.gsonStrPwd(pwd))
                    loadingDialog.closeDialog()
                    if (success){
                        ToastUtil.showToast("支付成功")
                        // mCallbacks must be set by the host. `!!` throws if it is null.
                        mCallbacks!!.onPaySuccess()
                        // dismissAllowingStateLoss still dismisses if the host's state has already
                        // been saved while the request was running.
                        dismissAllowingStateLoss()
                    }
                    else{
                        // pwdRule runs for the next entry. It shows the wrong-password toast, then
                        // feeds the new password to the same callback.
                        lifecycleCoroutineScope.launchPwdDialog(pwdRule = {
                            ToastUtil.showToast("支付密码错误")
                                callBack(it)
                        }, callback = callBack)
                    }

                }
            }
        }
    }

    /**
     * Same flow as onPay12Inner, using the enterprise-introduction endpoint with MERCHANT_ID.
     */
    private suspend fun onPay13Inner(lifecycleCoroutineScope: LifecycleCoroutineScope, pwd:String, callBack: ((String)->Unit?)){
        lifecycleCoroutineScope.run {
            when (payType) {
                "NJF"->{
                    loadingDialog.showDialog()
                    val success = viewModel.qiYeRenZhengPay(requireArguments().getInt(MERCHANT_ID),orderNo, PayUtils.gsonStrPwd(pwd))
                    loadingDialog.closeDialog()
                    if (success){
                        ToastUtil.showToast("支付成功")
                        mCallbacks!!.onPaySuccess()
                        dismissAllowingStateLoss()
                    }
                    else{
                        lifecycleCoroutineScope.launchPwdDialog(pwdRule = {
                            ToastUtil.showToast("支付密码错误")
                            callBack(it)
                        }, callback = callBack)
                    }
                }
            }
        }
    }
    /**
     * Same retry flow for the credit-check payment. It needs no MERCHANT_ID.
     */
    private suspend fun onPay14Inner(lifecycleCoroutineScope: LifecycleCoroutineScope, pwd:String, callBack: ((String)->Unit?)){
        lifecycleCoroutineScope.run {
            when (payType) {
                "NJF"->{
                    loadingDialog.showDialog()
                    val success = viewModel.authZhengXin(orderNo, PayUtils.gsonStrPwd(pwd))
                    loadingDialog.closeDialog()
                    if (success){
                        ToastUtil.showToast("支付成功")
                        mCallbacks!!.onPaySuccess()
                        dismissAllowingStateLoss()
                    }
                    else{
                        lifecycleCoroutineScope.launchPwdDialog(pwdRule = {
                            ToastUtil.showToast("支付密码错误")
                            callBack(it)
                        }, callback = callBack)
                    }
                }
            }
        }
    }

    /**
     * Same retry flow for the site-inspection payment.
     */
    private suspend fun onPay15Inner(lifecycleCoroutineScope: LifecycleCoroutineScope, pwd:String, callBack: ((String)->Unit?)){
        lifecycleCoroutineScope.run {
            when (payType) {
                "NJF"->{
                    loadingDialog.showDialog()
                    val success = viewModel.authShiDiKaoCha(orderNo, PayUtils.gsonStrPwd(pwd))
                    loadingDialog.closeDialog()
                    if (success){
                        ToastUtil.showToast("支付成功")
                        mCallbacks!!.onPaySuccess()
                        dismissAllowingStateLoss()
                    }
                    else{
                        lifecycleCoroutineScope.launchPwdDialog(pwdRule = {
                            ToastUtil.showToast("支付密码错误")
                            callBack(it)
                        }, callback = callBack)
                    }
                }
            }
        }
    }

    /**
     * Same retry flow for the agriculture-insurance payment.
     */
    private suspend fun onPay16Inner(lifecycleCoroutineScope: LifecycleCoroutineScope, pwd:String, callBack: ((String)->Unit?)){
        lifecycleCoroutineScope.run {
            when (payType) {
                "NJF"->{
                    loadingDialog.showDialog()
                    val success = viewModel.authNongYeBaoXian(orderNo, PayUtils.gsonStrPwd(pwd))
                    loadingDialog.closeDialog()
                    if (success){
                        ToastUtil.showToast("支付成功")
                        mCallbacks!!.onPaySuccess()
                        dismissAllowingStateLoss()
                    }
                    else{
                        lifecycleCoroutineScope.launchPwdDialog(pwdRule = {
                            ToastUtil.showToast("支付密码错误")
                            callBack(it)
                        }, callback = callBack)
                    }
                }
            }
        }
    }
    
 
    override val mLayoutResId: Int
        get() = R.layout.fragment_pay_dialog


    /**
     * Reports dismissal before the view is torn down. It requires mCallbacks to be non-null, or
     * `!!` throws here on every close.
     */
    override fun onDestroyView() {
        mCallbacks!!.onDialogDismiss()
        super.onDestroyView()
    }

    /**
     * Host contract. onPaySuccess is called only from the NJF success paths shown here.
     */
    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()

        /**
         * 支付成功，回调
         */
        fun onPaySuccess()
    }

    companion object {
        //订单号
        const val ORDER_NO_KEY = "orderNo"

        /**
         * This is not const, unlike the other keys. It is read with getInt, so only the
         * four-argument newInstance supplies it.
         */
        val MERCHANT_ID = "merchantId"
        //订单号（字符串，用，分开）
        const val KEY_IDS = "keyIDs"
        //支付宝支付
        const val PAY_TYPE_ZFB = "ZFB"
        //微信支付
        const val PAY_TYPE_WX = "WX"

        /**
         * Numeric codes accepted by `type`. Code 0 is not handled by onPay and falls to its else
         * branch.
         */
        const val TYPE_DIRECT_PAYMENT = 0 //一对一交易支付
        const val TYPE_ORDER = 1           //汽车建材支付订单
        const val TYPE_CONTRACT = 2       //合同模板
        const val TYPE_GROUP = 3           //拼团
        const val TYPE_GROUP_ORDER = 4    //团购
        const val TYPE_PAY_CAR_PRICE_ORDER = 5  //存车
        const val TYPE_CHANGE_LICENSE_ORDER = 6   //过户
        const val TYPE_WEIKUAN_ORDER = 7
        const val TYPE_AD = 8
        const val TYPE_AD_DEPOSIT = 9//代缴保证金
        const val TYPE_AGENCY_PAYMENT = 10//员工保险
        const val TYPE_ENTER_FULL_MONEY_BY_ORDER_NO = 11
        const val TYPE_EINSTEIN_JOB = 12//爱因斯坦直聘订单
        const val TYPE_REWRD_ORDER = 13//悬赏订单
        const val TYPE_AUTHENTICATION_ORDER = 14//员工认证价格
        //个体户网络虚拟
        const val TYPE_OPEN_SHOP = 15

        const val TYPE_INFLUT_ENTERPRISE = 16//引入企业

        const val TYPE_ZHENGXIN_CHAXUN = 17//征信查询
        const val TYPE_SHIDIKAOCHA = 18//实地考察
        const val TYPE_NONGYEBAOXIANXIN = 19//农业保险

        const val KEY_TOTAL_PRICE = "total_price"

        /**
         * For type 2, orderNo is ignored and postOrdersModel is stored instead. For every other
         * type, the order number goes under ORDER_NO_KEY and postOrdersModel is dropped.
         */
        fun newInstance(type: Int, payType: String, orderNo: String, postOrdersModel: PostOrdersModel? = null): PayDialogFragment {
            return PayDialogFragment().apply {
                arguments = Bundle().apply {
                    if (type == 2) {//购物车订单
                        putParcelable("postOrdersModel", postOrdersModel)
                    } else {
                        putString(ORDER_NO_KEY, orderNo)
                    }
                    putInt("type", type)
                    putString("payType", payType)
                }
            }
        }

        /**
         * Used for types 15 and 16, whose endpoints also need the merchant id.
         */
        fun newInstance(type: Int, payType: String, orderNo: String, merchantId:Int): PayDialogFragment {
            return PayDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(MERCHANT_ID, merchantId)
                    putString(ORDER_NO_KEY, orderNo)
                    putInt("type", type)
                    putString("payType", payType)
                }
            }
        }
    }
}
