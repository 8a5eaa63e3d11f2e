/*
 * Shows and edits the signed-in user's account details: avatar, nickname, gender, third-party
 * bindings, phone, invite code and real-name status. The screen draws from the shared
 * FengViewModel.userBean through setViewData, and draws again when a UserRefreshEvent arrives or
 * an edit succeeds. Profile edits go through ChangeUserInfosPresenter, whose success callback
 * saves the returned user, writes it back to the shared bean and calls userRefresh. The QR-code
 * and system-info lookups use their own presenters and open a new screen on success. Each network
 * action shows myLoadingDialog first, and its callbacks close it.
 */
package com.alrezo.tornado.ui.main.mine.buyer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window

import androidx.activity.viewModels
import androidx.lifecycle.ViewModel

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.channel.receiveEventLive
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.TAG
import com.lornera.myktx.applicationViewModels
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.ChangeUserInfosView
import com.alrezo.tornado.contract.GenerateQRCodeView
import com.alrezo.tornado.contract.GetTypeBySystemInfoView
import com.alrezo.tornado.databinding.ActivityManagerAcountBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.SystemInfoModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.presenter.ChangeUserInfosPresenter
import com.alrezo.tornado.presenter.GenerateQRCodePresenter
import com.alrezo.tornado.presenter.GetTypeBySystemInfoPresenter
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.loginAndRegister.ForgotPassWordActivity
import com.alrezo.tornado.ui.main.commom.accountManager.BindThirdPartyActivity
import com.alrezo.tornado.ui.main.commom.accountManager.ChangePhoneActivity1
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment
import com.alrezo.tornado.ui.zxing.QRCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.UserRefreshEvent
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.seller.auth.ShiMingAuthActivity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.view.MyCheckGenderDialog
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.web.WebViewActivity

import java.io.File

import org.greenrobot.eventbus.EventBus

class AccountManagerActivity: BaseImmersionActivity(){

    companion object{
        /**
         * Starts the screen with a bare intent and no extras, because the screen reads its data
         * from shared view models rather than from the intent.
         */
        @JvmStatic
        fun intentThere(context: Context){
            val intent = Intent(context, AccountManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityManagerAcountBinding by binding()

    /**
     * These dialogs and presenters are created in onCreate and mostly used with !!, so nothing may
     * touch them before onCreate has run.
     */
    private var myCheckGenderDialog: MyCheckGenderDialog? = null
    private var changeUserInfosPresenter: ChangeUserInfosPresenter? = null
    /**
     * Cleared in onDestroy. selectSingle reaches it with ?. and skips it once cleared, but other
     * callbacks use !!.
     */
    var myLoadingDialog: MyLoadingDialog? = null
    private var mGenerateQRCodeSourcePresenter: GenerateQRCodePresenter? = null
    private var mGetTypeBySystemInfoPresenter: GetTypeBySystemInfoPresenter? = null

    /**
     * Request codes that onActivityResult routes with its when block. They must stay distinct from
     * each other.
     */
    private val REQUEST_CODE_INVITE_CODE: Int = 1024
    private val REQUEST_CODE_PICK_IMAGE: Int = 1025

    /**
     * Activity-scoped view model used only by checkAuthShiMing to load real-name status.
     */
    private val viewModel by viewModels<MyViewModel>()

    class MyViewModel: ViewModel(){
        // The inner runCatching turns a transport error into an ApiException through
        // ResponseError.handle, and a response whose result is "fail" raises an ApiException
        // carrying the server error. The outer runCatching wraps both cases, and the content on
        // success, in a Result, so callers never see a thrown exception. onFailure only prints the
        // stack trace and passes the failure on.
        suspend fun getAuthInfos(): Result<AuthInfosContentModel> = kotlin.runCatching {
            val response = kotlin.runCatching {
                fengAppService.getAuthInfos(1)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (response.result == "fail") throw ApiException(response.error)
            response.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Application-scoped, so its merchant list is shared with other screens. Here it only decides
     * whether the pay-password row is shown.
     */
    private val merchantViewModel by applicationViewModels<MerchantViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so this call
        // comes before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_acount)

        // The row is shown only when the merchant list has at least one entry. A null or empty
        // list hides it. The check runs once at creation, so later changes to the list do not show
        // or hide the row.
        binding.rlayoutChangePaypassword.visibility = if (merchantViewModel.list.value.isNullOrEmpty()) View.GONE else View.VISIBLE

        myLoadingDialog = MyLoadingDialog(this)
        myCheckGenderDialog = MyCheckGenderDialog(this)
        // Presenters must exist before initView wires click listeners that call them.
        initPresenter()
        initView()
        // Any later UserRefreshEvent draws the screen again from the shared bean. The direct call
        // below draws it once right away.
        receiveEventLive<UserRefreshEvent> {
            setViewData(FengViewModel.userBean)
        }
        setViewData(FengViewModel.userBean)
    }
    /**
     * Keeps the expiry dialog in checkAuthShiMing from appearing again, since that method runs on
     * every onStart.
     */
    private var isShowed = false


    private fun initPresenter() {
        changeUserInfosPresenter = ChangeUserInfosPresenter(object : ChangeUserInfosView {
            // Order on success: close loading, store the returned user locally, draw the screen,
            // replace the shared bean, then call userRefresh so other listeners pick up the
            // change.
            override fun changeUserInfosSuccess(userBean: UserBean) {
                myLoadingDialog!!.closeDialog()
                myCheckGenderDialog!!.showDialog()
                LoginUtil.saveUserInfos(userBean.content)
                setViewData(userBean.content)

                FengViewModel.userBean = userBean.content
                getFengViewModel().userRefresh()

                myCheckGenderDialog!!.closeDialog()
            }

            // On failure, the error text is shown as a toast and both dialogs are closed. The
            // shared bean is left untouched.
            override fun changeUserInfosFail(error: String) {
                ToastUtil.showToast(error)
                myLoadingDialog!!.closeDialog()
                myCheckGenderDialog!!.closeDialog()
            }
        })

        mGenerateQRCodeSourcePresenter = GenerateQRCodePresenter(object : GenerateQRCodeView {
            override fun onSuccess(model: BaseModel) {
                myLoadingDialog!!.closeDialog()
                // The server content is Base64-encoded and appended as the query value of a share
                // URL, which QRCodeActivity then shows as a QR code.
                val content = Base64Util.encodeData(model.content)
                val intent = QRCodeActivity.newIntent(this@AccountManagerActivity, "用户二维码", "https://app.qrshare.example/t.html?s=" + content, "")
                startActivity(intent)
            }

            override fun onFailure(error: String) {
                myLoadingDialog!!.closeDialog()
                LLog.d(TAG, error)
                ToastUtil.showToastError(error)
            }
        })

        mGetTypeBySystemInfoPresenter = GetTypeBySystemInfoPresenter(this, object:GetTypeBySystemInfoView{
            override fun onSuccess(model: SystemInfoModel) {
                myLoadingDialog!!.closeDialog()
                // The returned content is opened as a page in WebViewActivity. The unregister row
                // uses this path with type 9.
                val intent = WebViewActivity.newIntent(this@AccountManagerActivity, model.content.content)
                startActivity(intent)
            }

            override fun onFailure(error: String) {
                myLoadingDialog!!.closeDialog()
                LLog.d(TAG, error)
                ToastUtil.showToastError(error)
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the real-name screen shows the updated status and
        // badge.
        checkAuthShiMing()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only these two presenters are detached here. myLoadingDialog is set to null so the ?.
        // calls in selectSingle skip it after this point.
        changeUserInfosPresenter!!.detachPresenter()
        mGenerateQRCodeSourcePresenter!!.detachPresenter()
        myLoadingDialog = null
        EventBus.getDefault().unregister(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Cancelled or failed results from either request are
        // ignored.
        if (resultCode == RESULT_OK) {
            when(requestCode){
                REQUEST_CODE_PICK_IMAGE -> {
                    myLoadingDialog!!.showDialog()
                    val mSelectList = PictureSelector.obtainSelectorList(data)
                    // Single selection is expected, so only the first picked item is uploaded as
                    // the new avatar.
                    val localMedia = mSelectList[0]
                    changeUserInfosPresenter!!.changeUserInfos(null, File(SelectorHelper.getFilePath(localMedia)), null, null)

                }
                // After the invite-code screen returns, the user is fetched again by token, and
                // the screen and shared bean are updated just as in the dialog-dismiss path of
                // initView.
                REQUEST_CODE_INVITE_CODE -> {
                    myLoadingDialog!!.showDialog()
                    lifeLaunch {
                        getFengViewModel().getUserInfoByToken()
                            .onSuccess {
                                val userBean = it
                                myLoadingDialog!!.closeDialog()
                                LoginUtil.saveUserInfos(userBean)
                                setViewData(userBean)

                                FengViewModel.userBean = userBean
                                getFengViewModel().userRefresh()

                            }.onFailure {
                                myLoadingDialog!!.closeDialog()
                                ToastUtil.showToast(it.message)
                                // Besides the toast, a failure whose message contains this marker
                                // text also triggers waitLogin.
                                if (it.message?.contains("无权访问") == true)
                                    waitLogin()
                            }
                    }

                }
            }



        }
    }

    private fun initView() {

        // With no avatar yet, a tap opens the picker directly. Otherwise the current avatar opens
        // in a preview, and deleting it there leads back to the picker.
        binding.imgPortrait.setOnClickListener {
            if (TextUtils.isEmpty(FengViewModel.userBean.userImage)) {
                selectSingle()
            } else {
                // 预览图片
                PictureSelector.create(this)
                    .openPreview()
                    .setSelectorUIStyle(SelectorHelper.uiStyle)
                    .setImageEngine(CoilEngine)
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            ToastUtil.showToast("请重选图片")
                            // Posted to the view's queue so the picker opens after the preview's
                            // delete callback has returned, not from inside it.
                            binding.imgPortrait.post {
                                selectSingle()
                            }
                        }

                        override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(0,true, SelectorHelper.convert2LocalMedias(*arrayOf(FengViewModel.userBean.userImage)))
            }
        }

        binding.nameLayout.setOnClickListener {
            MaterialDialog(this@AccountManagerActivity).show {
                title(text = "修改昵称")

                // When the nickname is empty, the hint falls back to placeholder text. allowEmpty
                // false keeps the confirm button unavailable while the field is empty.
                input(
                    hint = if (TextUtils.isEmpty(FengViewModel.userBean.userName)) "请输入昵称" else FengViewModel.userBean.userName,
                    prefill = FengViewModel.userBean.userName,
                    allowEmpty = false).getInputField().setSingleLine(true)

                positiveBoldButton { dialog ->
                    val userName = dialog.getInputField().text.trim().toString()
                    // Only the nickname argument is set. The null arguments leave gender and
                    // avatar unchanged in this request.
                    changeUserInfosPresenter!!.changeUserInfos(null, null, userName, null)
                    myLoadingDialog!!.showDialog()
                }

                negativeSecondaryButton()
            }
        }

        // Gender code 1 here and 2 below match the icon choice in setViewData, where 1 lights the
        // male icon and 2 the female one.
        binding.imgBoy.setOnClickListener {
            myLoadingDialog!!.showDialog()
            changeUserInfosPresenter!!.changeUserInfos(1, null, null, null)
        }

        binding.imgGirl.setOnClickListener {
            myLoadingDialog!!.showDialog()
            changeUserInfosPresenter!!.changeUserInfos(2, null, null, null)
        }


        binding.rlayoutQrCard.setOnClickListener {
            myLoadingDialog!!.showDialog()
            // The share model's string form, carrying the user and chat IDs, is what the server
            // turns into the QR content used in onSuccess above.
            val shareModel = ShareModel(11)
            shareModel.userID = FengViewModel.userBean.userID
            shareModel.timUser = FengViewModel.userBean.timUser

            mGenerateQRCodeSourcePresenter!!.generateQRCode(shareModel.toString())
        }

        // WeChat, QQ and Alipay rows follow one pattern. When already bound, a confirm dialog
        // opens BindThirdPartyActivity with the UN_BIND action. Otherwise the BIND action opens
        // directly. Binding state comes from the shared bean, so it is only as fresh as the last
        // refresh.
        binding.rlayoutWeixin.setOnClickListener {
            if (FengViewModel.userBean.isBindingWX) {
                TipDialogFragment("温馨提示", "是否解绑微信登录？").apply {
                    setDialogClickLisenter {
                        BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "UN_BIND_WX")
                        this@apply.dismiss();
                    }
                    show(supportFragmentManager, "AcountManagerActivity")
                }
            } else {
                BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "BIND_WX")
            }
        }

        binding.rlayoutQq.setOnClickListener {
            if (FengViewModel.userBean.isBindingQQ) {
                TipDialogFragment("温馨提示", "是否解绑 QQ 登录？")
                    .apply {
                        setDialogClickLisenter {
                            BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "UN_BIND_QQ")
                            this.dismiss()
                        }
                        show(supportFragmentManager , "AcountManagerActivity")
                    }

            } else {
                BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "BIND_QQ")
            }
        }

        binding.rlayoutZfb.setOnClickListener {
            if (FengViewModel.userBean.isBindingZFB) {
                TipDialogFragment("温馨提示", "是否解绑支付宝？")
                    .apply {
                        setDialogClickLisenter {
                            BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "UN_BIND_ZFB")
                            this.dismiss()
                        }
                        show(supportFragmentManager , "AcountManagerActivity")

                    }
            } else {
                BindThirdPartyActivity.intentThere(this@AccountManagerActivity, "BIND_ZFB")
            }
        }

        binding.rlayoutChangePaypassword.setOnClickListener {
            ResetPayPasswordActivity.intentThere(this@AccountManagerActivity, true)
        }

        binding.rlayoutChangeLoginpassword.setOnClickListener {
            ForgotPassWordActivity.intentThere(this@AccountManagerActivity, "修改密码", false)
        }

        binding.relativeLayoutWriteInviteCode.setOnClickListener {
            // A value of 1 blocks entering a second code. Any other value opens the entry dialog.
            if (FengViewModel.userBean.hasInviter == 1) {
                ToastUtil.showToast("已填写过邀请码")
            } else {
                // The saved share model's agency UUID is passed only when that model's type is 10.
                // The !! requires a saved share model to exist whenever this row is tapped.
                val agencyUUID = if (FengSettings.getShareModel()!!.type == 10) FengSettings.getShareModel()!!.agencyUUID else null

                WriteInviteCodeFragment.newInstance(agencyUUID).apply {
                    setCallbacks(object : BaseDialogFragment.Callbacks{
                        // Dismissing the dialog always fetches the user again, whether or not a
                        // code was submitted, so the row state and shared bean reflect the server.
                        override fun onDialogDismiss() {
                            myLoadingDialog!!.showDialog()
                            this@AccountManagerActivity.lifeLaunch {
                                getFengViewModel().getUserInfoByToken()
                                    .onSuccess {
                                        val userBean = it
                                        myLoadingDialog!!.closeDialog()
                                        LoginUtil.saveUserInfos(userBean)
                                        setViewData(userBean)

                                        FengViewModel.userBean = userBean
                                        getFengViewModel().userRefresh()

                                    }
                                    .onFailure {
                                        myLoadingDialog!!.closeDialog()
                                        ToastUtil.showToast(it.message)
                                        if (it.message?.contains("无权访问") == true)
                                            this@AccountManagerActivity.waitLogin()
                                    }
                            }

                        }
                    })

                    show(supportFragmentManager, "WriteInviteCodeFragment")
                }

            }
        }
        binding.relativeLayoutUnregister.setOnClickListener {
            myLoadingDialog!!.showDialog()
            // Asks for system info of type 9. The presenter's onSuccess shows the returned content
            // as a web page.
            mGetTypeBySystemInfoPresenter!!.getTypeBySystemInfo(9);
        }

        binding.rlayoutChangePhone.setOnClickListener{
            startActivity(Intent(this, ChangePhoneActivity1::class.java))
        }

        binding.relativeLayoutRealName.setOnClickListener {
            // Default action for the real-name row. checkAuthShiMing may replace this listener
            // with an equivalent one after loading status.
            this.startActivity(ShiMingAuthActivity.newIntent(this))
        }



    }

    @SuppressLint("SetTextI18n")
    fun setViewData(userBean:UserBean.Content) {

        // A gender other than 1 or 2 leaves both icons as they were.
        if (userBean.userGender == 1) {
            binding.imgBoy.setImageResource(R.drawable.male)
            binding.imgGirl.setImageResource(R.drawable.female_gray)
        } else if (userBean.userGender == 2) {
            binding.imgBoy.setImageResource(R.drawable.male_gray)
            binding.imgGirl.setImageResource(R.drawable.female)
        }

        // A bound account shows its stored name, or a bound placeholder when the name is empty. An
        // unbound account shows the unbound placeholder. WeChat and Alipay below follow the same
        // rule.
        if (userBean.isBindingQQ) {
            binding.txtQqName.text = if (TextUtils.isEmpty(userBean.userQQ)) "(已绑定)" else userBean.userQQ
        } else {
            binding.txtQqName.text = "(未绑定)"
        }

        if (userBean.isBindingWX) {
            binding.txtWexinName.text = if (TextUtils.isEmpty(userBean.userWeiXin)) "(已绑定)" else userBean.userWeiXin
        } else {
            binding.txtWexinName.text = "(未绑定)"
        }

        if (userBean.isBindingZFB) {
            binding.txtZfbName.text = if (TextUtils.isEmpty(userBean.userAliPayName)) "(已绑定)" else userBean.userAliPayName
        } else {
            binding.txtZfbName.text = "(未绑定)"
        }

        if (TextUtils.isEmpty(userBean.userPhone)) {
            binding.txtPhoneNumber.text = "(未绑定)"
        } else {
            // Only 11-digit numbers are masked, keeping the first 3 and last 2 digits: 13812345678
            // becomes 138******78. An empty phone shows the unbound text, and other lengths leave
            // the previous text in place.
            if (userBean.userPhone.length == 11) {
                binding.txtPhoneNumber.text = userBean.userPhone?.replace("(\\d{3})\\d{6}(\\d{2})".toRegex(), "$1******$2")
            }
        }

        //设置用户头像
        Glide.with(this).load(FengViewModel.userBean.userImage)
                .apply(RequestOptions().placeholder(R.drawable.nong))
                .into(binding.imgPortrait)
        //设置用户名
        binding.txtUsername.text = FengViewModel.userBean.userName

        // Shows the phone as the account label when updalsTassy is empty, and updalsTassy
        // otherwise.
        if (TextUtils.isEmpty(userBean.updalsTassy)) {
            binding.acountUser.text = "账号：${userBean.userPhone}"
        } else {
            binding.acountUser.text = "会员名：${userBean.updalsTassy}"
        }

        /**
         * 邀请码相关
         */
        if(userBean.hasInviter == 0){
            binding.relativeLayoutWriteInviteCode.setVisibility(View.VISIBLE)
        }else{
            binding.relativeLayoutWriteInviteCode.setVisibility(View.VISIBLE)
            binding.textViewInviteCodeTip.setText("已填写")
            binding.imageViewInviteSubscript.setVisibility(View.INVISIBLE);
        }
    }

    private fun checkAuthShiMing() {
        // Launched in the activity's lifecycle scope. A failed lookup changes nothing on screen,
        // since only onSuccess is handled.
        lifeLaunch {
            viewModel.getAuthInfos().onSuccess { authInfo->
                when(authInfo.state){
                    // States 1 and 11 both show the verified name. State 11 also adds an orange
                    // badge and an expiry notice.
                    1, 11 -> {
                        binding.textViewRealName.text = "已认证（${authInfo.xingMing_CompanyName}）"
                        binding.relativeLayoutRealName.setOnClickListener {
                            this@AccountManagerActivity.startActivity(ShiMingAuthActivity.newIntent(this@AccountManagerActivity))
                        }
                        if (authInfo.state == 11){
                            binding.textViewState.visibility = View.VISIBLE
                            binding.textViewState.setBackgroundColor(compatColor(R.color.orange))
                            binding.textViewState.text = "即将过期"
                            // The notice cannot be cancelled by back or by touching outside. The
                            // show listener sets isShowed from isShowing, so once displayed it is
                            // not shown again while this activity instance lives, even across
                            // later onStart calls.
                            if (!isShowed){
                                MaterialDialog(this@AccountManagerActivity).show {
                                    cancelable(false)
                                    cancelOnTouchOutside(false)
                                    setOnShowListener {
                                        isShowed = isShowing
                                    }
                                    title(text = "温馨提示")
                                    message(text = "您的实名信息于${authInfo.authFinishDatetime}过期！\n根据监管规定，实名信息过期需及时更新，以免影响功能使用。")
                                    // The update button opens the real-name screen and closes the
                                    // notice. The negative button only closes it.
                                    positiveBoldButton(text = "马上更新") {
                                        startActivity(ShiMingAuthActivity.newIntent(this@AccountManagerActivity))
                                        dismiss()
                                    }
                                    negativeSecondaryButton()
                                }
                            }
                        }
                    }
                    // State 3 shows a red badge and keeps the row's listener from initView.
                    3 -> {
                        binding.textViewState.visibility = View.VISIBLE
                        binding.textViewState.setBackgroundColor(compatColor(R.color.red))
                        binding.textViewState.text = "已过期"
                    }
                    else -> {
                        binding.relativeLayoutRealName.setOnClickListener {
                            this@AccountManagerActivity.startActivity(ShiMingAuthActivity.newIntent(this@AccountManagerActivity))
                        }
                    }
                }
            }
        }
        
    }

    /**
     * Opens the gallery for a single image, cropped with the avatar crop options. The first result
     * is uploaded through changeUserInfos with only the file argument set. A cancelled pick does
     * nothing.
     */
    fun selectSingle(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions))
            .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    myLoadingDialog?.showDialog();
                    val mSelectList = result
                    val localMedia = mSelectList[0]
                    changeUserInfosPresenter?.changeUserInfos(null, File(SelectorHelper.getFilePath(localMedia)), null, null)
                }

                override fun onCancel() {
                }
            })
    }

}
