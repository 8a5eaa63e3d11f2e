/*
 * Runs a login screen that offers carrier one-key verification, SMS-code login, password login and
 * WeChat or QQ sign-in, and switches into a bind mode when the server answers a login with error
 * code 1026. Every network call goes through the nested MyViewModel, whose suspend functions turn
 * transport and business failures into a failed Result. Every successful login ends in
 * loginCallback, which stores the session, posts EventBus events and either returns a result to
 * the caller or opens MainActivity. The current mode is held in view visibility, the login-switch
 * label, needBind and the platform map, and doLogin reads that state to choose a path. The SMS
 * countdown lives in the companion object so it outlives the view.
 */
package com.alrezo.tornado.uiv2.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import coil3.load

import com.afollestad.materialdialogs.MaterialDialog
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.vibrateShot
import com.lornera.myktx.waitForHeight
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentCaptchaBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.assertDeviceToken
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.MD5Utils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.TimeCountUtil
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.requestImm
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.web.WebViewActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Must be created through newInstance, because onCreate reads its settings with requireArguments,
 * which throws when no arguments bundle was set.
 */
class LoginFragment : BaseFragment(R.layout.fragment_captcha) {
    internal val binding: FragmentCaptchaBinding by binding()
    /**
     * Set to true once the server answers any login with errCode 1026. From then on doLogin always
     * takes the SMS path, and doSmsLogin sends the stored third-party ids with the phone login.
     */
    var needBind = false
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    internal val viewModel: MyViewModel by viewModels()
    internal val loadingDialog: MyLoadingDialog by initLoadingDialog()
    /**
     * Phone number typed before bind mode cleared the field. It is restored once by initCodeView
     * or initPasswordView and then reset to null.
     */
    private var mPreBindPhone: String? = null
    /**
     * Overwritten in onCreate from EXTRA_ONEKEY_LOGIN. When false, onViewCreated never starts the
     * automatic one-key check, so the one-key entry keeps whatever visibility the layout gives it.
     */
    private var mOnekeyLogin = true   //是否启用本机号码一键登录，默认为true

    /**
     * Copies the launch options into fields. Missing keys fall back to false for the flags, true
     * for one-key and 0 for the two ints.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNeedReault = requireArguments().getBoolean(EXTRA_NEED_RESULT, false)
        mResultInt = requireArguments().getInt(EXTRA_TYPE_INT)
        mResultInt2 = requireArguments().getInt(EXTRA_TYPE_INT2)
        mCheckInvite = requireArguments().getBoolean(EXTRA_CHECK_INVITE, false)
        mOnekeyLogin = requireArguments().getBoolean(EXTRA_ONEKEY_LOGIN, true)
    }


    /**
     * initView runs first, so all listeners and the starting code or password layout are in place
     * before the one-key SDK callbacks start changing visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        if (mOnekeyLogin)
            initSecVerify()
    }

    /**
     * Starts carrier one-key verification at once. The progress bar stays visible until the SDK
     * reports that its own authorization page opened; only then are the one-key frame and its
     * spacer shown. A failure hides all three again. On devices without support, the one-key entry
     * is hidden straight away and the SDK is never called.
     */
    private fun initSecVerify() {
        //判断一键登录是否可用
        if (SecVerify.isVerifySupport()) {
            binding.processBar.visibility = View.VISIBLE
            // Selects the adapter class the SDK uses for its authorization page; the one-key click
            // handler sets it again before each verify call.
            SecVerify.setAdapterClass(SecVerifyLoginAdapter::class.java)
            SecVerify.OtherOAuthPageCallBack { oAuthPageEventResultCallback ->
                oAuthPageEventResultCallback.pageOpenCallback {
                    binding.processBar.visibility = View.GONE
                    binding.frameLayoutOneKey.visibility = View.VISIBLE
                    binding.spacerOneKey.visibility = View.VISIBLE
                }
            }
            //开始进行本机校验
            SecVerify.verify(object : VerifyCallback() {
                override fun onOtherLogin() {
                    //当用户点击“其他登录方式”后执行
                    LLog.d(TAG, "verify onOtherLogin ")
                }

                override fun onUserCanceled() {
                    //当用户点击授权界面的关闭按钮后执行
                    LLog.d(TAG, "verify onUserCanceled ")
                }

                // Receives the carrier token after the user confirms on the SDK page and exchanges
                // it for an account through onekeyLogin. A failed Result closes the dialog and
                // shows the error message. A success goes to loginCallback, which closes or
                // finishes as needed. runCatching keeps any exception from the dialog or coroutine
                // start from escaping into the SDK callback.
                override fun onComplete(verifyResult: VerifyResult) {
                    //当用户点击登录按钮后获取到运营商token后执行
                    runCatching {
                        // Shown with argument 0, unlike the other paths, which use the default set
                        // through defaultDelay in initView.
                        loadingDialog.showDialog(0)
                        lifeLaunch {
                            viewModel.onekeyLogin(verifyResult.token, verifyResult.opToken, verifyResult.operator)
                                .apply {
                                    onFailure {
                                        loadingDialog.closeDialog()
                                        ToastUtil.showToastError(it.message)
                                    }
                                    onSuccess { userBeanBaseModel ->
                                        loginCallback(userBeanBaseModel.content)
                                    }
                                }
                        }
                    }
                }

                // Prefetch or token failure removes every one-key element, so the user is left
                // with the SMS, password and third-party options. runCatching absorbs exceptions
                // from touching the views here.
                override fun onFailure(e: VerifyException) {
                    //当预取号失败或获取运营商token失败时执行
                    runCatching {
                        LLog.d(TAG, "verify onFailure $e")
                        binding.frameLayoutOneKey.visibility = View.GONE
                        binding.spacerOneKey.visibility = View.GONE
                        binding.processBar.visibility = View.GONE
                    }
                }
            })
        } else {
            // One-key login is unsupported here, so its frame and spacer are removed from the
            // layout.
            binding.frameLayoutOneKey.visibility = View.GONE
            binding.spacerOneKey.visibility = View.GONE
        }
    }

    /**
     * Launch options copied from the arguments in onCreate. mNeedReault selects between returning
     * a result and opening MainActivity. mResultInt and mResultInt2 are echoed back unchanged in
     * the result intent. mCheckInvite enables the invite-code step.
     */
    private var mNeedReault = false
    private var mResultInt = 0
    private var mResultInt2 = 0
    private var mCheckInvite = false

    /**
     * Shared end point of every login path; it is a suspend function because
     * FengViewModel.processLoginSuspend suspends. A missing token stops here with a toast.
     * Otherwise the session is processed and events are posted before the screen leaves. The
     * invite check can insert a WriteInviteCodeFragment dialog, and the finish step then waits
     * until that dialog is dismissed.
     */
    internal suspend fun loginCallback(userBean: UserBean.Content) {
        // An empty or null token is treated as a failed login even though the request itself
        // succeeded. Only the loading dialog is closed, and the user stays on the form.
        if (TextUtils.isEmpty(userBean.token)) {
            ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。")
            loadingDialog.closeDialog()
            return
        }
        // Session processing must finish before the events are posted and before
        // FengViewModel.userBean.hasInviter is read below.
        FengViewModel.processLoginSuspend(userBean)
        EventBus.getDefault().post(FirstEvent(LoginV2Activity.LOGIN_STATUS))
        if (FengSettings.isTimVisitor()) {
            EventBus.getDefault().post(FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"))
        }
        // Result mode: the caller gets RESULT_OK with both ints it passed in, then the activity
        // finishes. The loading dialog is not closed on this branch before finishing.
        if (mNeedReault) {
            // The invite step applies only when invite checking was requested, the stored share
            // model has type 10 with a non-empty agencyUUID, and the freshly logged-in user has
            // hasInviter 0. The !! assumes getShareModel returns a value whenever mCheckInvite is
            // true.
            if (mCheckInvite && FengSettings.getShareModel()!!.type == 10 && !TextUtils.isEmpty(FengSettings.getShareModel()!!.agencyUUID) && FengViewModel.userBean.hasInviter == 0
            ) {
                //分享进入且尚无邀请人时，先填写邀请码
                WriteInviteCodeFragment.newInstance(FengSettings.getShareModel()!!.agencyUUID, false).apply {
                    // Finishing is deferred to the dialog's dismiss callback, so the result is
                    // delivered whether the invite code was entered or the dialog was closed.
                    setCallbacks(object : BaseDialogFragment.Callbacks {
                        override fun onDialogDismiss() {
                            val intent = Intent()
                            intent.putExtra(EXTRA_TYPE_INT, mResultInt)
                            intent.putExtra(EXTRA_TYPE_INT2, mResultInt2)
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                            requireActivity().finish()
                        }
                    })
                }.show(childFragmentManager, "WriteInviteCodeFragment")
                return
            }
            // Same result intent as in the dismiss callback above, used when no invite step is
            // needed.
            val intent = Intent()
            intent.putExtra(EXTRA_TYPE_INT, mResultInt)
            intent.putExtra(EXTRA_TYPE_INT2, mResultInt2)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            // Navigation mode: the dialog is closed first because the fragment either shows a
            // child dialog or leaves the screen next.
            loadingDialog.closeDialog()
            if (mCheckInvite && FengSettings.getShareModel()!!.type == 10 && !TextUtils.isEmpty(FengSettings.getShareModel()!!.agencyUUID)
                && FengViewModel.userBean.hasInviter == 0
            ) {
                //分享进入且尚无邀请人时，先填写邀请码
                WriteInviteCodeFragment.newInstance(FengSettings.getShareModel()!!.agencyUUID, false).apply {
                    setCallbacks(object : BaseDialogFragment.Callbacks {
                        override fun onDialogDismiss() {
                            // Opens the main screen only after the invite dialog is gone, then
                            // closes the login activity.
                            startActivity(MainActivity.newIntent(requireContext()))
                            requireActivity().finish()
                        }
                    })
                }.show(childFragmentManager, "WriteInviteCodeFragment")
                return
            }

            // No invite step: go straight to the main screen and close the login activity.
            startActivity(MainActivity.newIntent(requireContext()))
            requireActivity().finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initView() {
        loadingDialog.defaultDelay = 400

        // Any touch on the scroll area moves focus to the ScrollView itself and hides the soft
        // keyboard, taking focus off the text fields. Returning false leaves the event unconsumed,
        // so scrolling and child clicks still work.
        binding.scrollView.setOnTouchListener { _, _ ->
            binding.scrollView.isFocusable = true
            binding.scrollView.isFocusableInTouchMode = true
            binding.scrollView.requestFocus()
            val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(binding.scrollView.windowToken, 0)
            false
        }

        // Once the ScrollView has a measured height, the inner container gets that value as its
        // minimum height, so short content still fills the screen.
        binding.scrollView.waitForHeight {
            binding.linearLayoutContainer.minimumHeight = binding.scrollView.height
        }

        Glide.with(binding.imageViewBg).load("https://image2.app-cdn.example/login_background_bottom.png")
            .into(binding.imageViewBg)
        // skipMemoryCache(true) makes Glide skip its in-memory cache for the two sign-in icons.
        Glide.with(this).load("https://image2.app-cdn.example/weixin_4x.png")
            .skipMemoryCache(true).into(binding.imageViewWx)
        Glide.with(this).load("https://image2.app-cdn.example/QQ_4x.png").skipMemoryCache(true)
            .into(binding.imageViewQq)

        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        binding.textViewLoginTip.movementMethod = LinkMovementMethod.getInstance()

        // Builds the agreement sentence. The plain-text parts are clickable and toggle the
        // checkbox, while the two bracketed titles open WebViewActivity with ids 13 and 72.
        // initCodeView and initPasswordView later replace this text with a version that omits the
        // final sentence.
        binding.textViewLoginTip.text = Spanny("登录代表您同意星禾", ForegroundColorSpan(compatColor(R.color.grey_v3)),
            object : ClickableSpan() {
                // Overriding updateDrawState without calling super skips ClickableSpan's default
                // link color and underline; only the underline is turned off explicitly.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
    
                // Delegating to linearLayoutCheck keeps one place that flips the checkbox.
                override fun onClick(widget: View) {
                    binding.linearLayoutCheck.callOnClick()
                }
            })
            .append("《用户注册协议》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
    
                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 13, "星禾用户协议"))
                }
            })
            .append("和", ForegroundColorSpan(compatColor(R.color.grey_v3)))
            .append("《隐私政策》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
    
                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 72, "隐私政策协议"))
                }
            })
            .append("，未注册的手机号将自动完成账号注册", ForegroundColorSpan(compatColor(R.color.grey_v4)),
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        binding.linearLayoutCheck.callOnClick()
                    }
                })

        // The whole row toggles the checkbox, and linearLayoutAgreement and the text spans route
        // here through callOnClick.
        binding.linearLayoutCheck.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        binding.linearLayoutAgreement.setOnClickListener {
            binding.linearLayoutCheck.callOnClick()
        }
        // WeChat sign-in. Data from a previous attempt is cleared first, and the agreement must be
        // ticked. The host activity must be a BaseActivity, because the cast is unchecked. The
        // WeChat profile is stored in platform, then the login is tried with only its ids; errCode
        // 1026 switches to bind mode, and any other success logs in.
        binding.linearLayoutWx.setOnClickListener {
            platform.clear()
            if (!binding.checkBox.isChecked) {
                checkPrivacyAgreement()
            } else {
                loadingDialog.showDialog()
                (requireActivity() as BaseActivity).getWxUserInfo {
                    // A non-null errcode means fetching the WeChat profile failed. The dialog is
                    // closed, and platform stays empty so initBindView cannot run.
                    if (it.errcode != null) {
                        ToastUtil.showToast(it.errmsg)
                        loadingDialog.closeDialog()
                        return@getWxUserInfo
                    }
                    platform["platform"] = "wx"
                    platform["icon"] = "https://image2.app-cdn.example/weixin_4x.png"
                    // Null profile fields become empty strings, because the map holds non-null
                    // Strings.
                    platform["unionid"] = it.unionid ?: ""
                    platform["openid"] = it.openid ?: ""
                    platform["nickname"] = it.nickname ?: ""
                    platform["userimage"] = it.headimgurl ?: ""
                    lifeLaunch {
                        // The WeChat unionid is sent as wxOpenID and the openid as wxUID;
                        // doSmsLogin maps them the same way when binding.
                        viewModel.login(wxOpenID = platform["unionid"], wxUID = platform["openid"])
                            .onFailure {
                                loadingDialog.closeDialog()
                                ToastUtil.showToastError(it.message)
                            }
                            .onSuccess {
                                // errCode 1026 arrives as a success and means no account is linked
                                // to these ids yet. The fragment switches to bind mode with
                                // platform still filled, so the next SMS login carries the ids.
                                if (it.errCode == 1026) {
                                    loadingDialog.closeDialog()
                                    ToastUtil.showToast("请先绑定或注册星禾账号")
                                    needBind = true
                                    initBindView()
                                } else loginCallback(it.content)
                            }
                    }
                }
            }
        }
        // QQ sign-in, the same flow as WeChat. The extra second lambda handles SDK-level errors by
        // showing their message and closing the dialog.
        binding.linearLayoutQq.setOnClickListener {
            platform.clear()
            if (!binding.checkBox.isChecked) {
                checkPrivacyAgreement()
            } else {
                loadingDialog.showDialog()
                (requireActivity() as BaseActivity).getQQUserInfo(
                    {
                        // A non-empty msg field in the returned profile is treated as an error.
                        // The flow stops before platform is filled, so bind mode cannot start.
                        if (!it.getString("msg").isNullOrEmpty()) {
                            ToastUtil.showToast(it.getString("msg"))
                            loadingDialog.closeDialog()
                            return@getQQUserInfo
                        }
                        platform["platform"] = "qq"
                        platform["icon"] = "https://image2.app-cdn.example/QQ_4x.png"
                        // Same mapping as WeChat: unionid fills the openID slot and openid fills
                        // the UID slot, and figureurl_qq_2 becomes the avatar.
                        platform["unionid"] = it.getString("unionid")
                        platform["openid"] = it.getString("openid")
                        platform["nickname"] = it.getString("nickname")
                        platform["userimage"] = it.getString("figureurl_qq_2")

                        lifeLaunch {
                            viewModel.login(qqOpenID = platform["unionid"], qqUID = platform["openid"])
                                .onFailure {
                                    loadingDialog.closeDialog()
                                    ToastUtil.showToastError(it.message)
                                }
                                .onSuccess {
                                    if (it.errCode == 1026) {
                                        loadingDialog.closeDialog()
                                        ToastUtil.showToast("请先绑定或注册星禾账号")
                                        needBind = true
                                        initBindView()
                                    } else loginCallback(it.content)
                                }
                        }
                    },
                    {
                        ToastUtil.showToast(it.errorMessage)
                        loadingDialog.closeDialog()
                    })
            }
        }
        // Requests an SMS code for the typed phone. It refuses an empty field, and it refuses
        // while a countdown is still running, which limits sending to once per countdown.
        binding.textViewGetCode.setOnClickListener {
            if (TextUtils.isEmpty(binding.editTextPhone.text)) {
                ToastUtil.showToast("请输入手机号码")
                return@setOnClickListener
            } else if (null != sTimeCountUtil && sTimeCountUtil!!.isCounting) {
                ToastUtil.showToast("发送过于频繁")
                return@setOnClickListener
            }
            loadingDialog.showDialog()
            // Spaces are stripped before sending, so "138 0000 0000" goes out as "13800000000".
            val target = binding.editTextPhone.text.toString().replace(" ".toRegex(), "").trim()
            lifeLaunch {
                viewModel.sendSMSAuth("login", target, "")
                    .onFailure {
                        loadingDialog.closeDialog()
                        ToastUtil.showToastError(it.message)
                    }
                    .onSuccess {
                        loadingDialog.closeDialog()
                        // The success content is the server's own message string, shown as is.
                        ToastUtil.showToast(it)
                        // Any running countdown is cancelled before a new one replaces it, so two
                        // timers never drive the same button.
                        if (null != sTimeCountUtil && sTimeCountUtil!!.isCounting) {
                            sTimeCountUtil?.cancel()
                            sTimeCountUtil = null
                        }
                        // A 50,000 ms countdown with 1,000 ms ticks, shared through the companion
                        // object. realPhone keeps the field text as typed, spaces included, so
                        // attachCount can put it back after the view is recreated.
                        sTimeCountUtil = TimeCountUtil(50000, 1000, mOnTickCallback)
                        sTimeCountUtil!!.start()
                        sTimeCountUtil?.realPhone = binding.editTextPhone.text.toString()
                    }
            }
        }

        // Re-binds a countdown that was still running when an earlier view was destroyed.
        attachCount()
        // Each clear button empties its field and refocuses it through requestImm.
        binding.imageViewPhoneClear.setOnClickListener {
            binding.editTextPhone.setText("")
            binding.editTextPhone.requestImm()
        }
        binding.imageViewCodeClear.setOnClickListener {
            binding.editTextCode.setText("")
            binding.editTextCode.requestImm()
        }
        binding.imageViewPasswordClear.setOnClickListener {
            binding.editTextPassword.setText("")
            binding.editTextPassword.requestImm()
        }
        // Colors the get-code button green as soon as any phone text exists, and shows the clear
        // icon only when the field is non-empty. INVISIBLE keeps the icon's space in the layout.
        binding.editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
               
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.textViewGetCode.setBackgroundColor(compatColor(R.color.green_v5))
                } else {
                    binding.textViewGetCode.setBackgroundColor(compatColor(R.color.grey_v4))
                }
                if (s.isNotEmpty()) {
                    binding.imageViewPhoneClear.visibility = View.VISIBLE
                } else {
                    binding.imageViewPhoneClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.editTextCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // In code mode the login button turns green only with a non-empty phone and a code
            // longer than 3 characters, for example a 4-digit code. Only the color changes: the
            // button stays clickable, and doSmsLogin does its own checks.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.editTextPhone.text) && s.length > 3) {
                    binding.buttonLogin.setBackgroundColor(compatColor(R.color.green_v5))
                } else {
                    binding.buttonLogin.setBackgroundColor(compatColor(R.color.carbon_grey_300))
                }
                if (s.isNotEmpty()) {
                    binding.imageViewCodeClear.visibility = View.VISIBLE
                } else {
                    binding.imageViewCodeClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // In password mode any non-empty password, together with a non-empty phone, is
                // enough for the green color.
                if (!TextUtils.isEmpty(binding.editTextPhone.text) && s.isNotEmpty()) {
                    binding.buttonLogin.setBackgroundColor(compatColor(R.color.green_v5))
                } else {
                    binding.buttonLogin.setBackgroundColor(compatColor(R.color.carbon_grey_300))
                }
                if (s.isNotEmpty()) {
                    binding.imageViewPasswordClear.visibility = View.VISIBLE
                } else {
                    binding.imageViewPasswordClear.visibility = View.INVISIBLE
                }
            }
        })
        // The IME "Go" key on the code field starts SMS login directly, bypassing doLogin's mode
        // check.
        binding.editTextCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doSmsLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        // The IME "Go" key on the password field starts password login directly.
        binding.editTextPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doPasswordLogin()
                return@setOnEditorActionListener true
            }
            false
        }
        // Toggles password visibility and swaps the eye icon to match. A null transformationMethod
        // shows plain text.
        binding.imageViewSee.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The caret position is saved before the transformation change and applied again
                // afterwards, so the caret stays where it was.
                val pos: Int = binding.editTextPassword.selectionEnd
                if (hasPasswordTransformation()) {
                    binding.editTextPassword.transformationMethod = null
                    Glide.with(v).load(R.drawable.yj_002).into(binding.imageViewSee)
                } else {
                    binding.editTextPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    Glide.with(v).load(R.drawable.yj_001).into(binding.imageViewSee)
                }
                if (pos >= 0) {
                    binding.editTextPassword.setSelection(pos)
                }
            }

            private fun hasPasswordTransformation(): Boolean {
                return binding.editTextPassword != null &&
                        binding.editTextPassword.transformationMethod is PasswordTransformationMethod
            }
        })
        // The single login button; doLogin decides from the current mode which request to send.
        binding.buttonLogin.setOnClickListener {
            doLogin()
        }
        // Manual one-key entry. It uses the same token exchange as initSecVerify, but a failure
        // here is only logged and the layout is left as it is.
        binding.linearLayoutOneKey.setOnClickListener {
            //预取号进行中时忽略点击
            if (binding.processBar.visibility == View.VISIBLE) return@setOnClickListener
            SecVerify.setAdapterClass(SecVerifyLoginAdapter::class.java)
            SecVerify.verify(object : VerifyCallback() {
                override fun onOtherLogin() {
                    LLog.d(TAG, "verify onOtherLogin ")
                }

                override fun onUserCanceled() {
                    LLog.d(TAG, "verify onUserCanceled ")
                }

                override fun onComplete(verifyResult: VerifyResult) {
                    loadingDialog.showDialog(0)
                    lifeLaunch {
                        viewModel.onekeyLogin(verifyResult.token, verifyResult.opToken, verifyResult.operator)
                            .onFailure {
                                loadingDialog.closeDialog()
                                ToastUtil.showToastError(it.message)
                            }
                            .onSuccess {
                                loginCallback(it.content)
                            }
                    }
                }

                override fun onFailure(e: VerifyException) {
                    LLog.d(TAG, "verify onFailure $e")
                }
            })
        }

        // Pads the toolbar by the status bar height so its content sits below the status bar.
        binding.linearLayoutToolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.imageViewExit.setOnClickListener {
            requireActivity().finish()
        }

        // The starting mode follows the last stored account type: 0 (saved by doSmsLogin) opens
        // code login, and any other value (doPasswordLogin saves 1) opens password login.
        val type = LoginUtil.getAccountType(requireActivity())
        if (type == 0) {
            initCodeView()
        } else {
            initPasswordView()
        }
    }


    /**
     * Switches the form into bind mode after a 1026 answer. It shows the third-party avatar and
     * icon, hides the other sign-in options, the mode switch and the password row, and relabels
     * the button. Phone and code are cleared so the user enters the phone to bind. While needBind
     * is true, doLogin sends that phone with the stored platform ids.
     */
    fun initBindView() {
        // Does nothing without stored third-party data, for example after a failed profile fetch,
        // or when 1026 answers a password or SMS login that did not come from WeChat or QQ.
        if (platform.isEmpty()) return
        binding.textViewTitle.text = "绑定星禾账号"
        binding.textViewTitle.visibility = View.VISIBLE
        binding.textViewRegisterTip.visibility = View.VISIBLE
        binding.textViewLoginSwitch.visibility = View.GONE
        binding.linearLayoutOtherTitle.visibility = View.GONE
        binding.linearLayoutOther.visibility = View.GONE
        binding.linearLayoutPassword.visibility = View.GONE
        binding.textViewAccountTitle.text = "手机号"
        binding.editTextPhone.hint = "请输入手机号"
        binding.editTextPhone.inputType = InputType.TYPE_CLASS_PHONE
        binding.linearLayoutCode.visibility = View.VISIBLE
        binding.frameLayoutOther.visibility = View.VISIBLE
        binding.textViewBindName.visibility = View.VISIBLE
        binding.imageViewBg.visibility = View.GONE
        binding.imageViewBindIcon.load(platform["userimage"])
        binding.imageViewOtherType.load(platform["icon"])
        binding.textViewBindName.text = if (platform["platform"] == "wx") "绑定以后即可使用微信一键登录" else "绑定以后即可使用 QQ 一键登录"
        // The phone typed before binding is kept in mPreBindPhone, so a later initCodeView or
        // initPasswordView can restore it once.
        if (!TextUtils.isEmpty(binding.editTextPhone.text)) {
            mPreBindPhone = binding.editTextPhone.text.toString()
        }
        binding.editTextPhone.setText("")
        binding.editTextCode.setText("")
        binding.buttonLogin.text = "登录并绑定"

    }

    /**
     * Shows SMS-code mode. The last saved phone is filled in, then overridden by mPreBindPhone if
     * one is pending. The third-party options are restored, and the switch label is set to "密码登录".
     * doLogin relies on that label text to tell the two modes apart.
     */
    private fun initCodeView() {
        binding.editTextPhone.setText(LoginUtil.getPhoneAccount(requireContext()))
        binding.textViewTitle.text = "验证码登录"
        binding.textViewTitle.visibility = View.VISIBLE
        binding.textViewRegisterTip.visibility = View.VISIBLE
        binding.linearLayoutCode.visibility = View.VISIBLE
        binding.linearLayoutPassword.visibility = View.GONE
        binding.textViewAccountTitle.text = "手机号"
        binding.editTextPhone.hint = "请输入手机号"
        binding.editTextPhone.inputType = InputType.TYPE_CLASS_PHONE
        binding.buttonLogin.text = "登录"
        binding.textViewLoginSwitch.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(mPreBindPhone)) {
            binding.editTextPhone.setText(mPreBindPhone)
            mPreBindPhone = null
        }

        binding.linearLayoutOtherTitle.visibility = View.VISIBLE
        binding.linearLayoutOther.visibility = View.VISIBLE
        binding.frameLayoutOther.visibility = View.GONE
        binding.textViewBindName.visibility = View.GONE
        binding.imageViewBg.visibility = View.VISIBLE

        binding.textViewLoginSwitch.text = "密码登录"
        binding.textViewLoginSwitch.setOnClickListener {
            initPasswordView()
        }

        // Sets the initial button color with the same rule as the code watcher, phone present and
        // code longer than 3, because setText on the phone does not trigger the code watcher.
        if (!TextUtils.isEmpty(binding.editTextPhone.text) && binding.editTextCode.text != null && binding.editTextCode.text!!.length > 3) {
            binding.buttonLogin.setBackgroundColor(compatColor( R.color.green_v5))
        } else {
            binding.buttonLogin.setBackgroundColor(compatColor( R.color.carbon_grey_300))
        }

        binding.textViewLoginTip.movementMethod = LinkMovementMethod.getInstance()
        // Rebuilt without the trailing clickable sentence that initView added.
        binding.textViewLoginTip.text = Spanny("登录代表您同意星禾", ForegroundColorSpan(compatColor(R.color.grey_v3)),
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    binding.linearLayoutCheck.callOnClick()
                }
            })
            .append("《用户注册协议》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 13, "星禾用户协议"))
                }
            })
            .append("和", ForegroundColorSpan(compatColor(R.color.grey_v3)))
            .append("《隐私政策》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 72, "隐私政策协议"))
                }
            })

    }

    /**
     * Shows password mode. The account field accepts plain text, because the hint allows a phone
     * number or a store account, and it is pre-filled with the last saved account. The switch
     * label becomes "验证码登录", which is the text doLogin checks to choose password login.
     */
    private fun initPasswordView() {
        binding.editTextPhone.setText(LoginUtil.getAccount(requireContext()))
        binding.textViewTitle.text = "密码登录"
        binding.textViewTitle.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the register tip keeps its space and the layout does not
        // shift between modes.
        binding.textViewRegisterTip.visibility = View.INVISIBLE
        binding.linearLayoutCode.visibility = View.GONE
        binding.linearLayoutPassword.visibility = View.VISIBLE
        binding.textViewAccountTitle.text = "账号"
        binding.editTextPhone.hint = "手机号/自营店号"
        binding.editTextPhone.inputType = InputType.TYPE_CLASS_TEXT
        binding.buttonLogin.text = "登录"
        binding.textViewLoginSwitch.visibility = View.VISIBLE
        binding.linearLayoutOtherTitle.visibility = View.VISIBLE
        binding.linearLayoutOther.visibility = View.VISIBLE
        binding.frameLayoutOther.visibility = View.GONE
        binding.textViewBindName.visibility = View.GONE
        binding.imageViewBg.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(mPreBindPhone)) {
            binding.editTextPhone.setText(mPreBindPhone)
            mPreBindPhone = null
        }

        binding.textViewLoginSwitch.text = "验证码登录"
        binding.textViewLoginSwitch.setOnClickListener {
            // The account field is cleared first so that initCodeView fills it with the saved
            // phone number instead of keeping a store account.
            binding.editTextPhone.setText("")
            initCodeView()
        }

        // Initial button color follows the password watcher's rule: both account and password
        // non-empty.
        if (!TextUtils.isEmpty(binding.editTextPhone.text) && !TextUtils.isEmpty(binding.editTextPassword.text)) {
            binding.buttonLogin.setBackgroundColor(compatColor( R.color.green_v5))
        } else {
            binding.buttonLogin.setBackgroundColor(compatColor( R.color.carbon_grey_300))
        }

        binding.textViewLoginTip.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewLoginTip.text = Spanny("登录代表您同意星禾", ForegroundColorSpan(compatColor(R.color.grey_v3)),
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    binding.linearLayoutCheck.callOnClick()
                }
            })
            .append("《用户注册协议》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 13, "星禾用户协议"))
                }
            })
            .append("和", ForegroundColorSpan(compatColor(R.color.grey_v3)))
            .append("《隐私政策》", object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newIntent(requireContext(), 72, "隐私政策协议"))
                }
            })

    }

    private val isFirst = true

    /**
     * Entry point for the login button. The keyboard is hidden only when the agreement is ticked;
     * the cast to LoginV2Activity may fail in another host, so any exception is printed and
     * ignored.
     */
    private fun doLogin() {
        try {
            if (binding.checkBox.isChecked) {
                (requireActivity() as LoginV2Activity).hideSoftKeyBoard()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A label of "验证码登录" means password mode is showing, because initPasswordView sets that
        // text. Bind mode always uses SMS, because it must send the platform ids with the code.
        if (("验证码登录" == binding.textViewLoginSwitch.text) && !needBind) {
            doPasswordLogin()
        } else {
            doSmsLogin()
        }
    }

    /**
     * Checks run in a fixed order: account, then password, then the agreement, and each failure
     * stops with its own prompt. The account and mode 1 are saved before the request, so the next
     * launch opens password mode even if this login fails.
     */
    private fun doPasswordLogin() {
        if (TextUtils.isEmpty(binding.editTextPhone.text)) {
            ToastUtil.showToast("请输入账号")
            return
        }
        if (TextUtils.isEmpty(binding.editTextPassword.text)) {
            ToastUtil.showToast("请输入密码")
            return
        }
        if (!binding.checkBox.isChecked) {
            checkPrivacyAgreement()
            return
        }
        // A storage failure here is swallowed so that it cannot block the login.
        runCatching {
            LoginUtil.saveAccount(requireActivity(), binding.editTextPhone.text.toString())
            LoginUtil.saveAccountType(requireActivity(), 1)   //1密码登录
        }
        loadingDialog.showDialog()
        lifeLaunch {
            val target = binding.editTextPhone.text.toString().trim()
            // The password is trimmed, then MD5-hashed before sending; the raw text never goes
            // into the request.
            val md5Pwd = MD5Utils.md5(binding.editTextPassword.text.toString().trim())
            viewModel.login(target, md5Pwd)
                .onFailure {
                    loadingDialog.closeDialog()
                    ToastUtil.showToastError(it.message)
                }
                .onSuccess {
                    // The let block ends with initBindView(), which returns Unit and is therefore
                    // non-null, so the run branch executes only when errCode is not 1026.
                    it.takeIf { ok -> ok.errCode == 1026 }?.let {
                        loadingDialog.closeDialog()
                        ToastUtil.showToast("请先绑定或注册星禾账号")
                        needBind = true
                        initBindView()
                    } ?: run {
                        // loginCallback may already have finished the activity or opened the
                        // invite dialog before the loading dialog is closed here.
                        loginCallback(it.content)
                        loadingDialog.closeDialog()
                    }
                }
        }
    }

    /**
     * Tells the user to tick the agreement. It shows a toast at the top, vibrates for 200 ms and
     * shakes the agreement row sideways with shrinking offsets of 30, 15 and 6 pixels over 600 ms.
     */
    private fun checkPrivacyAgreement() {
        ToastUtil.showToast("请阅读并勾选同意下方协议", 0, Gravity.TOP)
        requireContext().vibrateShot(200)
        ViewAnimator.animate(binding.linearLayoutAgreement)
            .translationX(0f, 30f, -30f, 15f, -15f, 6f, -6f, 0f)
            .interpolator(DecelerateInterpolator())
            .duration(600)
            .start()
    }

    /**
     * SMS login, also used to bind in bind mode. The order of checks and the early saving of phone
     * and mode 0 mirror doPasswordLogin. When needBind is true and platform is filled, the request
     * also carries the WeChat or QQ ids, the nickname and the avatar, so logging in and linking
     * happen in one call.
     */
    private fun doSmsLogin() {
        if (TextUtils.isEmpty(binding.editTextPhone.text)) {
            ToastUtil.showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(binding.editTextCode.text)) {
            ToastUtil.showToast("请输入验证码")
            return
        }
        if (!binding.checkBox.isChecked) {
            checkPrivacyAgreement()
            return
        }
        // The phone is saved as typed before the request, and any exception from saving is printed
        // and ignored.
        try {
            LoginUtil.savePhoneAccount(requireActivity(), binding.editTextPhone.text.toString())
            LoginUtil.saveAccountType(requireActivity(), 0) //0验证码登录
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog.showDialog()
        lifeLaunch {
            val user = binding.editTextPhone.text.toString().trim()
            val sms = binding.editTextCode.text.toString().trim()
            // The code is trimmed and a fixed suffix is appended before MD5 hashing, so the server
            // receives only the hash.
            val md5Code = MD5Utils.md5(sms + "<SMS_CODE_SALT>")
            // Only the slots matching platform["platform"] are filled: "wx" fills the two WeChat
            // arguments and "qq" the two QQ ones, each unionid before openid. Outside bind mode
            // all six arguments are null.
            viewModel.smsCodeLogin(user, md5Code,
                if (needBind && platform.isNotEmpty() && platform["platform"] == "wx") (platform["unionid"]) else null,
                if (needBind && platform.isNotEmpty() && platform["platform"] == "wx") (platform["openid"]) else null,
                if (needBind && platform.isNotEmpty() && platform["platform"] == "qq") (platform["unionid"]) else null,
                if (needBind && platform.isNotEmpty() && platform["platform"] == "qq") (platform["openid"]) else null,
                if (needBind && platform.isNotEmpty()) (platform["nickname"]) else null,
                if (needBind && platform.isNotEmpty()) (platform["userimage"]) else null)
                .onFailure {
                    loadingDialog.closeDialog()
                    ToastUtil.showToastError(it.message)
                }
                .onSuccess {
                    // Here 1026 means the phone's account is already bound to another third-party
                    // account. The form is put back into bind mode, and a dialog offers to log in
                    // with that account anyway; "再改改" only closes the dialog.
                    it.takeIf { ok -> ok.errCode == 1026 }?.let {
                        ToastUtil.showToast("请先绑定或注册星禾账号")
                        needBind = true
                        initBindView()
                        MaterialDialog(requireContext()).show {
                            title(text = "温馨提示")
                            message(text = "该星禾账号【${it.content.userPhone}】已绑定其他第三方账号，是否直接使用该星禾账号完成登录？")
                            // loginCallback suspends, so the button handler starts a new coroutine
                            // to call it.
                            positiveButton(text = "完成登录") { dialog ->
                                launch {
                                    loginCallback(it.content)
                                }
                            }
                            negativeButton(text = "再改改")
                        }
                    } ?: loginCallback(it.content)
                    // Runs on every success branch, including right after the dialog is shown.
                    loadingDialog.closeDialog()
                }
        }
    }

    /**
     * Reconnects a countdown that is still running, kept in the companion's sTimeCountUtil, to
     * this view's tick callback. It also puts back the phone number the code was sent to. A
     * finished or absent timer leaves the view unchanged.
     */
    private fun attachCount() {
        if (null != sTimeCountUtil && sTimeCountUtil!!.isCounting) {
            sTimeCountUtil?.setOnTickCallbackListener(mOnTickCallback)
            if (!TextUtils.isEmpty(sTimeCountUtil?.realPhone)) {
                binding.editTextPhone.setText(sTimeCountUtil?.realPhone)
            }
        }
    }

    /**
     * Detaches the tick callback from a running timer so its ticks stop touching this view after
     * it is destroyed. The timer itself keeps running for attachCount to pick up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (null != sTimeCountUtil && sTimeCountUtil!!.isCounting) {
            sTimeCountUtil?.setOnTickCallbackListener(null)
        }
    }

    /**
     * Third-party profile for the current WeChat or QQ attempt, with keys platform, icon, unionid,
     * openid, nickname and userimage. It is cleared at the start of each attempt, and an empty map
     * makes initBindView return early.
     */
    var platform: MutableMap<String, String> = mutableMapOf()

    /**
     * Tick handler shared with the companion timer. Each tick shows whole seconds left, truncated,
     * so 49,870 ms becomes "获取(49)", and greys the button.
     */
    internal val mOnTickCallback: TimeCountUtil.OnTickCallback = object : TimeCountUtil.OnTickCallback {
        override fun onTick(millisUntilFinished: Long) {
            binding.textViewGetCode.text = "获取(" + (millisUntilFinished / 1000).toInt() + ")"
            binding.textViewGetCode.setBackgroundColor(compatColor( R.color.grey_v4))
        }

        override fun onFinish() {
            binding.textViewGetCode.text = "获取验证码"
            // When the countdown ends, the button turns green only if the phone field holds more
            // than 5 characters; otherwise it stays grey.
            if (binding.editTextPhone.text != null && binding.editTextPhone.text.length > 5) {
                binding.textViewGetCode.setBackgroundColor(compatColor( R.color.green_v5))
            } else {
                binding.textViewGetCode.setBackgroundColor(compatColor( R.color.grey_v4))
            }
        }
    }

    companion object {
        const val TAG = "LoginFragment"

        // 倒计时跨页面保留
        var sTimeCountUtil: TimeCountUtil? = null

        /**
         * Packs the launch options into the arguments bundle that onCreate reads. type and type2
         * come back unchanged in the result intent when needResult is true.
         */
        @JvmStatic
        fun newInstance(needResult: Boolean, type: Int, type2: Int, checkInvite: Boolean, onekey: Boolean): LoginFragment {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_NEED_RESULT, needResult)
            bundle.putInt(EXTRA_TYPE_INT, type)
            bundle.putInt(EXTRA_TYPE_INT2, type2)
            bundle.putBoolean(EXTRA_CHECK_INVITE, checkInvite)
            bundle.putBoolean(EXTRA_ONEKEY_LOGIN, onekey)
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Network layer for the four calls. Each call runs the service request in an inner
     * runCatching, and a thrown error is rethrown as ApiException with ResponseError's message. A
     * response whose result is "fail" becomes ApiException(model.error). The outer runCatching
     * turns either case into a failed Result, printing the stack trace.
     */
    class MyViewModel : ViewModel() {

        //密码登录(如果需要绑定第三方一次性提交)
        suspend fun login(
                userPhone: String? = null, userPwd: String? = null,
                wxOpenID: String? = null, wxUID: String? = null, qqOpenID: String? = null, qqUID: String? = null, userName: String? = null, userImage: String? = null
        ): Result<AbsBaseModel<UserBean.Content>> = runCatching {
            // 请求异常与业务失败统一转为 ApiException
            val model = runCatching {
                // The service takes the WeChat and QQ open ids before the two UIDs, an order that
                // differs from this function's parameter order, and the device token comes from
                // assertDeviceToken().
                fengAppService.login(userPhone, userPwd, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, assertDeviceToken())
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            // A business failure is turned into an exception here, so callers only see onFailure,
            // never a "fail" model.
            if (model.result == "fail") throw ApiException(model.error)
            model
        }.onFailure { it.printStackTrace() }

        //验证码登录(如果需要绑定第三方一次性提交)
        suspend fun smsCodeLogin(
                userPhone: String? = null, smsCode: String? = null,
                wxOpenID: String? = null, wxUID: String? = null, qqOpenID: String? = null, qqUID: String? = null, userName: String? = null, userImage: String? = null
        ): Result<AbsBaseModel<UserBean.Content>> = runCatching {
            // Same wrapping as login, sending the hashed code in place of a password.
            val model = runCatching {
                fengAppService.smsCodeLogin(
                    userPhone, smsCode, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, assertDeviceToken()
                )
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail") throw ApiException(model.error)
            model
        }.onFailure { it.printStackTrace() }

        //一键登录
        suspend fun onekeyLogin(token: String?, opToken: String?, operator: String?): Result<AbsBaseModel<UserBean.Content>> =
            runCatching {
                // Exchanges the carrier token, opToken and operator from the one-key SDK for an
                // account, plus the device token.
                val model = runCatching {
                    fengAppService.onekeyLogin(token, opToken, operator, assertDeviceToken())
                }.getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (model.result == "fail") throw ApiException(model.error)
                model
            }.onFailure { it.printStackTrace() }

        //获取验证码（可能带token）
        suspend fun sendSMSAuth(type: String?, phone: String?, token: String?): Result<String> =
            runCatching {
                // The third argument to the service is always null, and the token is passed
                // through as given; this fragment passes an empty string.
                val model = runCatching {
                    fengAppService.sendSMSAuth(type, phone, null, token)
                }.getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (model.result == "fail") throw ApiException(model.error)
                // Returns only the content string, which the caller shows as a toast.
                model.content
            }.onFailure { it.printStackTrace() }

    }
}

/**
 * Argument keys used by newInstance and onCreate. EXTRA_TYPE_INT and EXTRA_TYPE_INT2 also serve as
 * extra keys in the result intent. They are private to this file.
 */
private const val EXTRA_NEED_RESULT = "extra_need_result"
private const val EXTRA_TYPE_INT = "extra_type_int"
private const val EXTRA_TYPE_INT2 = "extra_type_int2"
private const val EXTRA_CHECK_INVITE = "extra_check_invite"
private const val EXTRA_ONEKEY_LOGIN = "extra_onekey_login"
