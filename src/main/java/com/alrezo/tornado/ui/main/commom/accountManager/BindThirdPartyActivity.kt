/*
 * Drives one bind or unbind screen for a QQ, WeChat or Alipay account, gated by an SMS code sent
 * to the user's phone. The action extra read in onCreate decides the title, the button text and
 * which path the confirm button takes. Unbinding sends the hashed code straight to the unbundling
 * presenter. Binding first checks the code, then fetches the platform identity (Alipay through an
 * auth string, AuthTask and mHandler) and posts it to the server. Every success path updates the
 * shared FengViewModel.userBean, calls userRefresh and finishes the activity, while failures only
 * toast and keep the screen open for another try.
 */
package com.alrezo.tornado.ui.main.commom.accountManager

import com.dylanc.viewbinding.binding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.AuthTask
import com.lornera.myktx.TAG
import com.alrezo.tornado.contract.AuthInfoView
import com.alrezo.tornado.contract.BindOpenIDView
import com.alrezo.tornado.contract.CheckoutSMSCodeView
import com.alrezo.tornado.contract.SendSMSAuthView
import com.alrezo.tornado.contract.UnBundlingView
import com.alrezo.tornado.contract.ZFBUserInfoView
import com.alrezo.tornado.databinding.ActivityBindThirdPartyBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.model.bean.wx.WxUserInfo
import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel
import com.alrezo.tornado.presenter.AuthInfoPresenter
import com.alrezo.tornado.presenter.BindOpenIDPresenter
import com.alrezo.tornado.presenter.CheckoutSMSCodePresenter
import com.alrezo.tornado.presenter.SendSMSAuthPresenter
import com.alrezo.tornado.presenter.UnBundlingPresenter
import com.alrezo.tornado.presenter.ZFBUserInfoPresenter
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.MD5Utils
import com.alrezo.tornado.utils.TimeCount
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.ali_util.AuthResult
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.view.MyLoadingDialog

/**
 * Each presenter is built once in onCreate and answers through an anonymous view object, so the
 * callbacks below are where results come back.
 */
class BindThirdPartyActivity : BaseDartBarActivity() {
    private val binding: ActivityBindThirdPartyBinding by binding()
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()
    private lateinit var bindOpenIDPresenter: BindOpenIDPresenter
    private lateinit var mUnBundlingPresenter: UnBundlingPresenter
    private lateinit var sendSMSAuthPresenter: SendSMSAuthPresenter
    /**
     * Created anew on each successful SMS send; it is held so the countdown started on
     * btnGetAuthCode stays reachable.
     */
    private var timeCount: TimeCount? = null
    /**
     * Set in initView to 1 for QQ, 2 for WeChat and 3 for Alipay unbinding; a bind action leaves
     * it at 0, but those actions never reach the unbind call.
     */
    private var unBundlingType = 0
    private lateinit var authInfoPresenter: AuthInfoPresenter
    /**
     * The auth string the server returns for Alipay; it is passed unchanged to AuthTask.authV2.
     */
    private var strAuthInfo: String? = null

    /**
     * 短信验证码
     */
    private var mCheckoutSMSCodePresenter: CheckoutSMSCodePresenter? = null
    /**
     * Holds one of the companion action constants and is read again in initView, the confirm
     * click, goingTobind and the unbind success callback, so all four must agree on the same
     * values.
     */
    private var action_type: String? = null

    // bindType 绑定类型[WX=微信，QQ=QQ，ZFB=支付宝]
    private var bindType: String? = null

    /**
     * The presenters are built before initView because the click listeners it installs call them,
     * and action_type is read from the intent just before initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This SMS check is only used on the bind path; a valid code continues into goingTobind,
        // so binding never starts without it.
        mCheckoutSMSCodePresenter = CheckoutSMSCodePresenter(this, object : CheckoutSMSCodeView {
            override fun onSuccess(model: AbsBaseModel<String>) {
                loadingDialog.closeDialog()
                goingTobind()
            }

            override fun onFailure(error: String) {
                LLog.d(TAG, error)
                loadingDialog.closeDialog()
                ToastUtil.showToast(error)
            }
        })


        // 绑定
        bindOpenIDPresenter = BindOpenIDPresenter(object : BindOpenIDView {

            // The server's returned user replaces the shared userBean outright instead of patching
            // single fields.
            override fun bindOpenIDSuccess(userBean: UserBean) {
                loadingDialog.closeDialog()
                val content = userBean.content
                FengViewModel.userBean = content
                getFengViewModel().userRefresh()
                finish()
            }

            override fun bindOpenIDFail(error: String) {
                LLog.d(TAG, error)
                loadingDialog.closeDialog()
                ToastUtil.showToast(error)
            }
        })


        // 解绑
        mUnBundlingPresenter = UnBundlingPresenter(object : UnBundlingView {
            // The server gives no new user here, so the local user fields for the unbound platform
            // are cleared by hand; an action outside the three unbind values leaves userBean
            // untouched but still refreshes and finishes.
            override fun unBundlingSuccess(baseModel: BaseModel) {
                ToastUtil.showToast(baseModel.content)
                when (action_type) {
                    UN_BIND_QQ -> {
                        FengViewModel.userBean.userQQ = ""
                        FengViewModel.userBean.bindingQQ = false
                    }
                    UN_BIND_WX -> {
                        FengViewModel.userBean.userWeiXin = ""
                        FengViewModel.userBean.bindingWX = false
                    }
                    UN_BIND_ZFB -> {
                        FengViewModel.userBean.userAliPayName = ""
                        FengViewModel.userBean.bindingZFB = false
                    }
                }
                getFengViewModel().userRefresh()
                finish()
            }

            // The activity stays open on failure so the user can enter a new code and retry.
            override fun unBundlingFail(error: String) {
                LLog.d(TAG, error)
                ToastUtil.showToast(error)
            }
        })


        sendSMSAuthPresenter = SendSMSAuthPresenter(object : SendSMSAuthView {
            // btnGetAuthCode is disabled while the countdown runs, which keeps the user from
            // asking for another code right away.
            override fun sendSMSAuthSuccess(msg: String) {
                loadingDialog.closeDialog()
                ToastUtil.showToast("验证码已发送")
                timeCount = TimeCount(120000, 1000, binding.btnGetAuthCode, "type_get_code")
                timeCount!!.start()
                binding.btnGetAuthCode.isEnabled = false
            }

            override fun sendSMSAuthFail(error: String) {
                LLog.d(TAG, error)
                ToastUtil.showToast(error)
                loadingDialog.closeDialog()
            }
        })

        // zfb授权
        authInfoPresenter = AuthInfoPresenter(object : AuthInfoView {
            // AuthTask.authV2 blocks until the user finishes the Alipay flow, so it runs on a new
            // thread and its result map is handed to the main thread through mHandler.
            override fun getAuthInfoSuccess(baseModel: BaseModel) {
                loadingDialog.closeDialog()
                strAuthInfo = baseModel.content
                Thread {
                    val authResult = AuthTask(this@BindThirdPartyActivity).authV2(strAuthInfo, true)
                    val msg = Message()
                    msg.what = WHAT_ALIPAY_AUTH
                    msg.obj = authResult
                    mHandler.sendMessage(msg)
                }.start()
            }

            override fun getAuthInfoFail(error: String) {
                LLog.d(TAG, error)
                loadingDialog.closeDialog()
                ToastUtil.showToast(error)
            }
        })

        // The account is marked bound only when Alipay returns a nickname; without one the screen
        // still refreshes and closes, leaving bindingZFB unchanged.
        zfbUserInfoPresenter = ZFBUserInfoPresenter(object : ZFBUserInfoView {
            override fun getZFBUserInfoSuccess(zfbUserInfoModel: ZfbUserInfoModel) {
                loadingDialog.closeDialog()
                ToastUtil.showToast("授权成功")
                if (zfbUserInfoModel.content.nickName != null) {
                    FengViewModel.userBean.userAliPayName = zfbUserInfoModel.content.nickName
                    FengViewModel.userBean.bindingZFB = true
                }
                getFengViewModel().userRefresh()
                finish()
            }

            override fun getZFBUserInfoFail(error: String) {
                LLog.d(TAG, error)
                loadingDialog.closeDialog()
                ToastUtil.showToast(error)
            }

        })

        action_type = intent.getStringExtra(BIND_TYPE_KEY)
        initView()
    }

    /**
     * Pending messages are removed first so that an Alipay result arriving after destroy is
     * dropped rather than handled against a dead screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null) //避免内存泄漏
        bindOpenIDPresenter.detachPresenter()
        mUnBundlingPresenter.detachPresenter()
        sendSMSAuthPresenter.detachPresenter()
        authInfoPresenter.detachPresenter()
        zfbUserInfoPresenter.detachPresenter()
    }

    private fun initView() {
        // The when below has no else branch, so an unknown or missing action keeps the layout's
        // title, leaves bindType null and unBundlingType at 0.
        binding.include.titleRight.visibility = View.GONE
        binding.txtPhone.text = FengViewModel.userBean.userPhone
        when (action_type) {
            UN_BIND_QQ -> {
                binding.include.titleCenter.text = "解绑 QQ"
                binding.btnSure.text = "解绑"
                unBundlingType = 1
            }
            UN_BIND_WX -> {
                binding.include.titleCenter.text = "解绑微信"
                binding.btnSure.text = "解绑"
                unBundlingType = 2
            }
            BIND_QQ -> {
                binding.include.titleCenter.text = "QQ 绑定"
                binding.btnSure.text = "绑定"
                bindType = "QQ"
            }
            BIND_WX -> {
                binding.include.titleCenter.text = "微信绑定"
                binding.btnSure.text = "绑定"
                bindType = "WX"
            }
            UN_BIND_ZFB -> {
                binding.include.titleCenter.text = "解绑支付宝"
                binding.btnSure.text = "解绑"
                unBundlingType = 3
            }
            BIND_ZFB -> {
                binding.include.titleCenter.text = "支付宝绑定"
                binding.btnSure.text = "绑定"
                bindType = "ZFB"
            }

        }

        binding.include.titleBack.setOnClickListener { finish() }
        // The phone shown is the stored user phone; the request sign is the MD5 of the trimmed
        // phone, the value of DateUtils.initYMD() and a fixed suffix, so it changes with that date
        // value.
        binding.btnGetAuthCode.setOnClickListener {
            if (TextUtils.isEmpty(binding.txtPhone.text.toString().trim())) {
                ToastUtil.showToast("手机号码错误")
                return@setOnClickListener
            }
            loadingDialog.showDialog()
            val sign = MD5Utils.md5(
                binding.txtPhone.text.toString()
                    .trim() + DateUtils.initYMD() + "SIGN_SALT_PLACEHOLDER")
            sendSMSAuthPresenter.sendSMSAuth("1", binding.txtPhone.text.toString(), "", sign)

        }
        binding.btnSure.setOnClickListener {
            // Only an empty field is rejected here; the code is trimmed later, just before it is
            // hashed.
            val length: Int = binding.etxtAuthCode.text.toString().length
            if (length == 0) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }

            // Unbinding sends the hashed code in one request, while binding needs two round trips:
            // the code check, and then the bind itself from goingTobind.
            when (action_type) {
                UN_BIND_QQ, UN_BIND_WX, UN_BIND_ZFB -> unBundlingWithSMSCode()
                BIND_QQ, BIND_WX, BIND_ZFB -> {
                    mCheckoutSMSCodePresenter!!.checkoutSMSCode(
                        FengViewModel.userBean.userPhone,
                        MD5Utils.md5(binding.etxtAuthCode.text.toString().trim() + "SIGN_SALT_PLACEHOLDER")
                    )
                }
                else -> {
                }
            }
        }
    }

    // qq 微信 支付宝绑定
    private fun goingTobind() {

        // Alipay detours through the auth string, AuthTask and mHandler before the server call,
        // while WeChat and QQ fetch the platform profile and call bindOpenID directly; every path
        // re-hashes the code still in the input field.
        when (action_type) {
            BIND_ZFB -> authInfoPresenter.getAuthInfo()
            BIND_WX -> getWxUserInfo {
                // A non-null errcode marks a failed WeChat lookup; its errmsg is shown and
                // bindOpenID is not called.
                if (it.errcode != null) {
                    ToastUtil.showToast(it.errmsg)
                    return@getWxUserInfo
                }
                // WeChat's openid and nickname go in the fourth and sixth arguments, while the QQ
                // branch puts them in the fifth and seventh, so each platform fills its own slots
                // and leaves the other's null.
                bindOpenIDPresenter.bindOpenID(
                    binding.txtPhone.text.toString(),
                    bindType,
                    it.unionid,
                    it.openid,
                    null,
                    it.nickname,
                    null,
                    null,
                    MD5Utils.md5(
                        binding.etxtAuthCode.text.toString()
                            .trim() + "SIGN_SALT_PLACEHOLDER"),
                    -1
                )
            }
            BIND_QQ -> getQQUserInfo({
                bindOpenIDPresenter.bindOpenID(
                    binding.txtPhone.text.toString(),
                    bindType,
                    it.getString("unionid"),
                    null,
                    it.getString("openid"),
                    null,
                    it.getString("nickname"),
                    null,
                    MD5Utils.md5(
                        binding.etxtAuthCode.text.toString()
                            .trim() + "SIGN_SALT_PLACEHOLDER"),
                    -1
                )
            })
            else -> {
            }
        }
    }

    //解绑
    private fun unBundlingWithSMSCode() {

        // The type goes over the wire as text; for example UN_BIND_WX set unBundlingType to 2, so
        // "2" is sent with the MD5 of the trimmed code plus the fixed suffix.
        mUnBundlingPresenter.unBundling(
            "" + unBundlingType,
            MD5Utils.md5(binding.etxtAuthCode.text.toString()
                .trim() + "SIGN_SALT_PLACEHOLDER")
        )
    }

    /**
     * The Handler is created while the activity is being built on the main thread, so it binds to
     * that thread's Looper and handleMessage can touch views and presenters.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_ALIPAY_AUTH -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    // Authorization counts as successful only when the status is "9000" and the
                    // result code is "200"; any other pair just shows a failure toast.
                    val resultStatus = authResult.resultStatus
                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        LLog.d("authCode:%s", authResult.authCode)
                        // The Alipay auth code is exchanged together with the SMS code hash, taken
                        // from the input field as it stands when the result arrives.
                        zfbUserInfoPresenter.getzfbUserInfo(
                            authResult.authCode,
                            MD5Utils.md5(
                                binding.etxtAuthCode.text.toString()
                                    .trim() + "SIGN_SALT_PLACEHOLDER"))
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败")
                    }
                }
            }
        }
    }


    /**
     * The six action strings are the values callers pass to intentThere and the ones compared
     * against action_type.
     */
    companion object {
        const val UN_BIND_ZFB = "UN_BIND_ZFB"
        const val UN_BIND_QQ = "UN_BIND_QQ"
        const val UN_BIND_WX = "UN_BIND_WX"
        const val BIND_ZFB = "BIND_ZFB"
        const val BIND_QQ = "BIND_QQ"
        const val BIND_WX = "BIND_WX"
        /**
         * Only tags the Alipay result message between the worker thread and mHandler.
         */
        private const val WHAT_ALIPAY_AUTH = 1024

        /**
         * 存储bindType的intent
         */
        private const val BIND_TYPE_KEY = "BIND_TYPE_KEY"
        /**
         * Puts the action under BIND_TYPE_KEY and starts the screen; no new-task flag is added, so
         * the context is expected to be an Activity.
         */
        @JvmStatic
        fun intentThere(context: Context, bind_type: String?) {
            val intent = Intent(context, BindThirdPartyActivity::class.java)
            intent.putExtra(BIND_TYPE_KEY, bind_type)
            context.startActivity(intent)
        }
    }

    /**
     * zfb授权
     */
    private lateinit var zfbUserInfoPresenter: ZFBUserInfoPresenter
}
