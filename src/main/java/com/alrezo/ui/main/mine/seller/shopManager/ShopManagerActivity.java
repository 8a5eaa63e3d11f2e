/*
 * Shows a seller's shop profile and lets the seller edit its name, phone, notice, logo, address,
 * two category levels and online hours, and builds a shop QR code image with the shop logo in its
 * centre. Each edit is sent through a presenter. The new value waits in a field until the matching
 * success callback copies it into the views and into the shared LauncherActivity.merchantModel.
 * Picker screens return through onActivityResult, while a chosen address arrives as an EventBus
 * event. On destroy the shared merchant model is saved and a FirstEvent is posted so that other
 * subscribers can reload merchant data.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.alrezo.MyApplication;
import com.alrezo.contract.EditShopOnlineTimeView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GoodsTypeListView;
import com.alrezo.contract.MerchantInfosView;
import com.alrezo.contract.ModifyShopInfoView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.presenter.EditShopOnlineTimePresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GoodsTypeListPresenter;
import com.alrezo.presenter.MerchantInfosPresenter;
import com.alrezo.presenter.ModifyShopInfoPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.commom.QRCodeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function:  店铺管理
 */
public class ShopManagerActivity extends BaseActivity implements View.OnClickListener, ModifyShopInfoView,
        GoodsTypeListView, UpLoadFileView {

    /**
     * Request code for the online-time screen, kept apart from the values 1 to 4 so that the first
     * switch in onActivityResult can tell it from the other pickers.
     */
    public static final int REQUEST_CODES_ONLINE_TIME = 1024;
    private static final String TAG = ShopManagerActivity.class.getSimpleName();
    private ModifyShopInfoPresenter modifyShopInfoPresenter;
    private GoodsTypeListPresenter goodsTypeListPresenter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Category tree cached after the first successful fetch, so later taps on either category
     * label open the picker without another network call.
     */
    private GoodsTypeListModel goodsTypeListModel;
    /**
     * IDs returned by the category pickers. They are sent to the server at once and copied into
     * the shared merchant model only after the matching success callback.
     */
    private int type1,//一级分类
            type2;//二级分类
    /**
     * New shop name and phone, held between sending the request and its success callback. That
     * callback shows them and writes them into the shared model.
     */
    private String changeShopname, changeShopcontact;
    /**
     * Records which category label started a category-list fetch, so getGoodsTypeListSuccess opens
     * the level-one or level-two picker the user asked for.
     */
    private boolean isCickType1;//是不是点击的一级分类标签

    private UpLoadFilePresenter upLoadFilePresenter;

    /**
     * 二维码的Bitmap对象
     */
    private Bitmap mBitmap;
    /**
     * @param REQUEST_CODES 请求码
     * @param NOTICE_REQUESTCODE 公告请求码
     * @param NOTICE_KEY 公告的key
     * @param TYPE1_REQUESTCODE 一级分类请求码
     * @param TYPE1_KEY 一级分类key
     * @param TYPE1_CLICKPOSITION_KEY 一级分类的Position
     * @param TYPE2_REQUESTCODE 二级分类请求码
     * @param TYPE2_KEY 二级分类Name的key
     * @param TYPEID1_KEY 一级分类KEY的KEY
     * @param TYPEID2_KEY 二级分类KEY的KEY
     */
    public static final int REQUEST_CODES = 1,
            NOTICE_REQUESTCODE = 2,
            TYPE1_REQUESTCODE = 3,
            TYPE2_REQUESTCODE = 4;
    public static final String NOTICE_KEY = "NOTICE_KEY",
            TYPE1_KEY = "TYPE1_KEY",
            TYPE1_CLICKPOSITION_KEY = "TYPE1_CLICKPOSITION_KEY",
            TYPE2_KEY = "TYPE2_KEY",
            TYPEID1_KEY = "TYPEID1_KEY",
            TYPEID2_KEY = "TYPEID2_KEY";

    /**
     * Index of the chosen level-one category in the cached list, or -1 when it is not yet known.
     * It is set from the level-one picker's click position, or worked out later by matching the
     * merchant's typeID.
     */
    private int type1SelectPosition = -1;
    private Unbinder mUnbinder;

    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Server response used to build the QR link. It stays null until generation succeeds and is
     * reset to null on failure, which makes a tap on the QR image request it again.
     */
    private BaseModel mGenerateQRModel;
    private MerchantInfosPresenter mMerchantInfosPresenter;

    /**
     * Address text from the last EventBus address event, shown and stored only once the address
     * change succeeds.
     */
    private String mModifyAddress;
    @BindView(R.id.llayout_change_phone)
    LinearLayout llayoutChangePhone;
    @BindView(R.id.instruction_layout)
    RelativeLayout instructionLayout;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.activity_shop_manager)
    LinearLayout activityShopManager;
    @BindView(R.id.shop_img)
    RoundImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_grade_star)
    LinearLayout shopGradeStar;
    @BindView(R.id.shop_grade)
    TextView shopGrade;
    @BindView(R.id.shop_star)
    TextView shopStar;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.type1)
    TextView txtType1;
    @BindView(R.id.type2)
    TextView txtType2;
    @BindView(R.id.address_details)
    TextView addressDetails;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.llayout_address)
    RelativeLayout llayoutAddress;
    @BindView(R.id.shop_acoount)
    TextView shopAcoount;
    @BindView(R.id.iview_change_shopname)
    ImageView iviewChangeShopname;
    @BindView(R.id.linear_layout_shop_name)
    LinearLayout mLinearLayoutShopName;
    @BindView(R.id.shop_qrcode)
    ImageView shopQrcode;
    @BindView(R.id.tongji)
    TextView tongji;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.show_shop_layout)
    RelativeLayout showShopLayout;
    @BindView(R.id.relative_layout_online_time)
    RelativeLayout mRelativeLayoutOnlineTime;
    @BindView(R.id.image_view_online_time)
    ImageView mImageViewOnlineTime;
    @BindView(R.id.text_view_online_title)
    TextView mTextViewOnlineTitle;
    @BindView(R.id.text_view_online_time_tip)
    TextView mTextViewOnlineTimeTip;

    private EditShopOnlineTimePresenter mEditShopOnlineTimePresenter;

    /**
     * Background task that draws the QR bitmap. It is kept here so that onDestroy can cancel it.
     */
    private AsyncTask asyncTask;
    /**
     * Current category names. An empty type2Content blocks the title back button until a
     * subcategory is saved.
     */
    private String type1Content = "", type2Content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置渐变展示动画
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The transition feature is requested just above, before this call, because Android
        // accepts requestFeature only before content is set.
        setContentView(R.layout.activity_shop_manager);
        // Registration is paired with the unregister call in onDestroy so that address events stop
        // reaching a finished activity.
        EventBus.getDefault().register(this);
        mUnbinder = ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        modifyShopInfoPresenter = new ModifyShopInfoPresenter(this);
        // On success the online-time presenter does not close the loading dialog itself. It
        // reloads merchant info instead, and that reload's callbacks close the dialog opened in
        // onActivityResult.
        mEditShopOnlineTimePresenter = new EditShopOnlineTimePresenter(new EditShopOnlineTimeView() {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtil.showToast(model.getContent());
                //请求网络刷新商家数据
                mMerchantInfosPresenter.getMerchantInfos(LauncherActivity.userBean.content.userID,
                        LauncherActivity.userBean.content.merchantID);
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });
        // Every successful merchant-info load replaces the shared model and redraws the whole
        // screen through setViewData.
        mMerchantInfosPresenter = new MerchantInfosPresenter(new MerchantInfosView() {

            @Override
            public void getMerchantInfosSuccess(MerchantModel BaseModel) {
                //关闭loading框
                myLoadingDialog.closeDialog();
                //保存商家信息
                LauncherActivity.merchantModel = BaseModel;
                // setViewData reads the freshly stored model, so views and the shared model match
                // after each reload.
                setViewData(LauncherActivity.merchantModel);
            }

            @Override
            public void getMerchantInfosFail(String error) {
                //关闭loading框
                myLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        // A server refresh starts only when a merchant model is already cached. Without one
        // nothing is fetched and the views keep their layout contents.
        if (LauncherActivity.merchantModel != null) {

            myLoadingDialog.showDialog();
            mMerchantInfosPresenter.getMerchantInfos(LauncherActivity.userBean.content.userID,
                    LauncherActivity.userBean.content.merchantID);
        }
        // The QR presenter must exist before initView runs, because initView calls generateQR at
        // once.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {

            @Override
            public void onSuccess(BaseModel model) {
                mGenerateQRModel = model;

                // The response content is Base64-encoded and appended to a fixed share-page
                // prefix. The same string is rebuilt when the QR image is tapped, so the enlarged
                // code matches the one shown here.
                String encodeData = Base64Util.encodeData(model.getContent());
                createChineseQRCode("https://app.qrcode-share.example/s/t.html?s=" + encodeData);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // Clearing the model makes the next tap on the QR image retry generation instead
                // of opening an empty link.
                mGenerateQRModel = null;
            }
        });
        // Runs last, after all presenters are built, since its listeners and generateQR depend on
        // them.
        initView();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Persists the shared merchant model, including edits made on this screen, and tells other
        // subscribers to refresh before the presenters are detached.
        saveAndNotify();

        // The category presenter exists only if a category label was tapped, hence the null check.
        // The other presenters are always built in onCreate.
        if (goodsTypeListPresenter != null) goodsTypeListPresenter.detachPresenter();
        mMerchantInfosPresenter.detachPresenter();
        mEditShopOnlineTimePresenter.detachPresenter();
        modifyShopInfoPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        // Cancelling stops the pending onPostExecute from touching views that are about to be
        // unbound.
        if (asyncTask != null) asyncTask.cancel(true);
        asyncTask = null;
        mBitmap = null;
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }


    /**
     * Receives a selected address through EventBus; the address row opens its screen with plain
     * startActivity and no result code. A null event is ignored.
     */
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel selectedAddressModel) {
        if (selectedAddressModel != null) {
            LLog.d("最终获取到的getShopAddress", "_" + selectedAddressModel);
            // Saved so that ModifyShopAddressSuccess can show and store the same text later.
            mModifyAddress = selectedAddressModel.getAddress();
            //请求网络修改地址
            myLoadingDialog.showDialog();
            // Sends the region codes, the address and the coordinates in one request. The
            // longitude and latitude are turned into strings by concatenating them with an empty
            // string.
            modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                    LauncherActivity.userBean.content.merchantID,
                    selectedAddressModel.getProvinceCode(),
                    selectedAddressModel.getCityCode(),
                    selectedAddressModel.getAreaCode(),
                    selectedAddressModel.getAddress(),
                    "" + selectedAddressModel.getLongitude(),
                    "" + selectedAddressModel.getLatitude());
        }
    }


    /**
     * Handles both kinds of returns: a first switch on requestCode for results with RESULT_OK and
     * data, and a second switch on resultCode for the notice and category pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    //上传多张图片到服务器
                    case REQUEST_CODES:
                        // Every picked path is uploaded, but upLoadFileSuccess uses only the first
                        // returned URL as the new logo.
                        List<String> pathes = data.getStringArrayListExtra("result");
                        upLoadFilePresenter.upLoadMultiFile(pathes);
                        break;

                    case REQUEST_CODES_ONLINE_TIME:
                        String onlineString = data.getStringExtra("extra_online_string");
                        String onlineDiyString = data.getStringExtra("extra_online_diy_string");
                        // A custom description wins over the standard one. Otherwise the standard
                        // string gets a line break before its bracket, so "Mon-Fri (9-18)" shows
                        // as "Mon-Fri" with "(9-18)" on the next line.
                        if (!TextUtils.isEmpty(onlineDiyString)) {
                            mTextViewOnlineTimeTip.setText(onlineDiyString);
                        } else {
                            mTextViewOnlineTimeTip.setText(onlineString.replace("(", "\n("));
                        }
                        myLoadingDialog.showDialog();
                        // Empty or null values are sent as "" so the request never carries null.
                        // The dialog opened here is closed by the merchant-info reload that the
                        // success callback starts.
                        mEditShopOnlineTimePresenter.editShopOnlineTime(
                                TextUtils.isEmpty(onlineString) ? "" : onlineString,
                                TextUtils.isEmpty(onlineDiyString) ? "" : onlineDiyString);
                        break;
                }
            }
        }
        // This switch compares resultCode with the values 2, 3 and 4, so each branch runs when the
        // launched screen finishes with that number as its result code, and it reads data without
        // a null check.
        switch (resultCode) {
            case NOTICE_REQUESTCODE: {
                // The notice is only shown here. No modify request is sent from this branch.
                notice.setText(data.getStringExtra(NOTICE_KEY));

            }
            break;
            // Stores the chosen level-one name and ID, which defaults to 0 if absent, and sends it
            // as the "typeID" field. ModifyType1Success then updates the views and the shared
            // model.
            case TYPE1_REQUESTCODE: {
                //保存一级分类
                type1Content = data.getStringExtra(TYPE1_KEY);
                //保存一级分类的ID
                type1 = data.getIntExtra(TYPEID1_KEY, 0);
                //请求网络修改分类1
                modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                        LauncherActivity.userBean.content.merchantID, "typeID", type1 + "");
                myLoadingDialog.showDialog();
                // Keeps the picker's click position so the level-two picker can be opened on the
                // right branch without searching the list again.
                type1SelectPosition = data.getIntExtra(TYPE1_CLICKPOSITION_KEY, -1);
            }
            break;
            // Stores the chosen subcategory and sends it as "typeID2". No loading dialog is shown
            // for this request.
            case TYPE2_REQUESTCODE: {
                //保存二级分类
                type2Content = data.getStringExtra(TYPE2_KEY);
                //保存二级分类的ID
                type2 = data.getIntExtra(TYPEID2_KEY, 0);
                //请求网络修改分类2
                modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                        LauncherActivity.userBean.content.merchantID, "typeID2", type2 + "");
            }
            break;
        }
    }


    private void initView() {
        // Asks for the QR source straight away so the code image is usually ready before the user
        // taps it.
        generateQR();
        titleCenter.setText(getResources().getString(R.string.shop_manager));
        titleRight.setVisibility(View.GONE);
        llayoutChangePhone.setOnClickListener(this);
        instructionLayout.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        llayoutAddress.setOnClickListener(this);
        mLinearLayoutShopName.setOnClickListener(this);
        txtType1.setOnClickListener(this);
        txtType2.setOnClickListener(this);
        shopQrcode.setOnClickListener(this);
        // Opens the public shop page for this merchant's ID.
        showShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsActivity2.intentThere(ShopManagerActivity.this, LauncherActivity.userBean.content.merchantID);
            }
        });

        // Passes the current online strings to the editor. Its result returns under
        // REQUEST_CODES_ONLINE_TIME and is saved there.
        mRelativeLayoutOnlineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = OnlineTimeActivity.newIntent(ShopManagerActivity.this,
                        LauncherActivity.merchantModel.getContent().getOnlineString(),
                        LauncherActivity.merchantModel.getContent().getOnlineDiyString());
                startActivityForResult(intent, REQUEST_CODES_ONLINE_TIME);
            }
        });

    }

    /**
     * 请求生成二维码
     */
    private void generateQR() {
        // The share model is marked with this merchant's ID, and its string form is what the
        // server turns into QR content.
        ShareModel shareModel = new ShareModel(3, true);
        shareModel.setMerchantID(LauncherActivity.userBean.content.merchantID);
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    /**
     * 设置页面数据
     *
     * @param merchantModel 商家信息model
     */
    private void setViewData(MerchantModel merchantModel) {
        // Fills every field from the given model. It runs after each successful merchant-info
        // load, so it must tolerate being called many times.
        shopName.setText(merchantModel.getContent().getShopName());
        Glide.with(this)
                .load(merchantModel.getContent().getLogoUrl())
                .into(shopImg);
        shopGrade.setText(merchantModel.getContent().getJiFenLevel() + "");
        shopStar.setText(merchantModel.getContent().getMLevel() + "星");
        notice.setText(merchantModel.getContent().getNotice());
        // Refreshing the cached category names keeps the back-button check in step with the
        // server's values.
        type1Content = merchantModel.getContent().getTypeName();
        type2Content = merchantModel.getContent().getType2Name();
        txtType1.setText(type1Content );
        txtType2.setText(type2Content);
        addressDetails.setText(merchantModel.getContent().getAddress());
        txtPhone.setText(merchantModel.getContent().getPhone());

        // The account line uses the user bean's updalsTassy field and is skipped when no user bean
        // exists.
        if (LauncherActivity.userBean != null)
            shopAcoount.setText("会员名: " + LauncherActivity.userBean.content.updalsTassy);


        //-------------设置认证
        //------移除所有之前显示的认证图片
        if (merchantModel.getContent().getAuthList().length() > 0) {
            // Old badges are removed first because this method can run again after an online-time
            // edit, and each run inflates a new badge row. With an empty auth list the container
            // is left untouched.
            shopGradeStar.removeAllViews();
            shopGradeStar.setVisibility(View.VISIBLE);
            //-----认证图片布局-----
            View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
            //------把商家管理店铺信息可显示的图片先添加到布局中
            shopGradeStar.addView(view);
            // Each check is a substring test on the auth string, so for "137" the first, third and
            // seventh badges are shown.
            if (merchantModel.getContent().getAuthList().contains("1"))
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("2"))
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("3"))
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("4"))
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("5"))
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("6"))
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            if (merchantModel.getContent().getAuthList().contains("7"))
                view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            //全部认证
            if (merchantModel.getContent().getAuthList().contains("8")) {
                // Code 8 turns on the first six badges. The teacher badge still needs its own code
                // 7.
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        }


        //设置在线时间
        String onlineString = merchantModel.getContent().getOnlineString();
        String onlineDiyString = merchantModel.getContent().getOnlineDiyString();
        // Order of choice: the custom text, then the standard text with a line break before its
        // bracket, then a prompt asking the seller to set working hours.
        if (!TextUtils.isEmpty(onlineDiyString)) {
            mTextViewOnlineTimeTip.setText(onlineDiyString);
        } else if (!TextUtils.isEmpty(onlineString)) {
            mTextViewOnlineTimeTip.setText(onlineString.replace("(", "\n("));
        } else {
            mTextViewOnlineTimeTip.setText("请设置工作时间");
        }
    }

    @Override
    public void onClick(View view) {
        // Click handler for the rows wired in initView. Each edit opens a dialog or screen, and
        // the change is sent only after the user confirms.
        switch (view.getId()) {
            // 修改店铺公告
            case R.id.instruction_layout:
                Intent intent2 = ModificationShopNoticeActivity.newIntent(ShopManagerActivity.this, notice.getText().toString().trim());
                startActivityForResult(intent2, NOTICE_REQUESTCODE);
                break;

            // 修改店铺名
            case R.id.linear_layout_shop_name:
                // When the shop has no name, the prompt text is passed as the dialog's starting
                // value.
                String s = TextUtils.isEmpty(LauncherActivity.merchantModel.getContent().getShopName()) ? "请输入店铺名" : LauncherActivity.merchantModel.getContent().getShopName();
                final ChangeInfoFragment changeShopNameFragment = new ChangeInfoFragment(
                        "修改店铺名", s );
                changeShopNameFragment.show(getSupportFragmentManager(), "changeShopNameFragment");
                changeShopNameFragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                    @Override
                    public void sureClick(String string) {
                        changeShopname = string;
                        //请求网络修改店铺名
                        modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                                LauncherActivity.userBean.content.merchantID, "shopName", changeShopname);
                        myLoadingDialog.showDialog();
                    }
                });
                break;

            // 修改联系方式
            case R.id.llayout_change_phone:
                // Same dialog type as the name editor, built through newInstance with an extra
                // argument of 3.
                final ChangeInfoFragment changePhoneNumberFragment = ChangeInfoFragment.newInstance(
                        "修改联系方式", TextUtils.isEmpty(LauncherActivity.merchantModel.getContent().getPhone())
                                ? "请输入电话号码" : LauncherActivity.merchantModel.getContent().getPhone(),
                        3);
                changePhoneNumberFragment.show(getSupportFragmentManager(), "changePhoneNumberFragment1");
                changePhoneNumberFragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                    @Override
                    public void sureClick(String string) {
                        // An empty entry falls back to the current phone, so confirming a blank
                        // field resends the existing number.
                        changeShopcontact = TextUtils.isEmpty(string) ?
                                LauncherActivity.merchantModel.getContent().getPhone() : string;
                        //请求网络修改联系方式
                        modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                                LauncherActivity.userBean.content.merchantID, "phone", changeShopcontact);
                        myLoadingDialog.showDialog();
                    }
                });

                break;

            // 修改地址
            case R.id.llayout_address:
                //跳转到选择地址界面
                Intent intent1 = new Intent(ShopManagerActivity.this, ShopAddressActivity.class);
                startActivity(intent1);
                break;

            //返回键
            case R.id.title_back:
                // The title back button is blocked while no subcategory is set, and the system
                // back button bypasses this check.
                if(type2Content.length()==0) {
                    ToastUtil.showToast("请完善主营分类");
                    return;
                }
                onBackPressed();
                break;

            // 修改第一分类
            case R.id.type1:
                isCickType1 = true;

                // On first use the category tree is fetched and getGoodsTypeListSuccess opens the
                // picker. Later taps use the cached tree.
                if (goodsTypeListModel == null) {
                    goodsTypeListPresenter = new GoodsTypeListPresenter(ShopManagerActivity.this);
                    goodsTypeListPresenter.getGoodsTypeList(LauncherActivity.userBean.content.userID);
                    myLoadingDialog.showDialog();
                } else {
                    jumpToGoodsTypeListType1Activity();
                }
                break;

            // 修改第二分类
            case R.id.type2:
                isCickType1 = false;

                // Same lazy fetch as for level one. isCickType1 is false, so the level-two picker
                // opens once the list arrives.
                if (goodsTypeListModel == null) {
                    goodsTypeListPresenter = new GoodsTypeListPresenter(ShopManagerActivity.this);
                    goodsTypeListPresenter.getGoodsTypeList(LauncherActivity.userBean.content.userID);
                    myLoadingDialog.showDialog();
                } else
                    jumpToGoodsTypeListType2Activity();
                break;

            // 店铺二维码，尚未生成时重新请求
            case R.id.shop_qrcode:

                // With no QR source yet, the tap only retries generation and opens nothing.
                if (mGenerateQRModel == null) {
                    generateQR();
                    return;
                }
                // The link is rebuilt exactly as in the QR presenter's success callback, with the
                // shop logo passed along.
                Intent intent = QRCodeActivity.newIntent(this, "店铺二维码", "https://app.qrcode-share.example/s/t.html?s=" + Base64Util.encodeData(mGenerateQRModel.getContent())
                        , LauncherActivity.merchantModel.getContent().getLogoUrl());
                // Shared-element transitions exist only from API 21. Older devices get a plain
                // start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(this, shopQrcode, "qrcodeImage").toBundle());
                } else {
                    startActivity(intent);
                }
                break;
        }
    }

    private void jumpToGoodsTypeListType1Activity() {
        Intent intent = new Intent(this, GoodsTypeListType1Activity.class);
        Bundle bundle = new Bundle();
        // The whole cached tree is passed as a Serializable extra to the level-one picker.
        bundle.putSerializable("GOODSTYPELISTMODEL_KEY", goodsTypeListModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, TYPE1_REQUESTCODE);
    }

    /**
     * Opens the subcategory picker for the selected level-one entry, first working out that
     * entry's index when it is still unknown.
     */
    private void jumpToGoodsTypeListType2Activity() {
        Intent intent = new Intent(this, GoodsTypeListType2Activity.class);
        Bundle bundle = new Bundle();
        // When no level-one pick happened in this session, the index is found by matching the
        // merchant's saved typeID. The loop does not break, so the last match wins.
        if (type1SelectPosition == -1 && LauncherActivity.merchantModel != null) {
            goodsTypeListModel.getContent();
            for (int i = 0; i < goodsTypeListModel.getContent().size(); i++) {
                if (goodsTypeListModel.getContent().get(i).getTypeID() == LauncherActivity.merchantModel.getContent().getTypeID()) {
                    type1SelectPosition = i;
                }
            }
        }

        // If no entry matched, the user is asked to choose a level-one category first.
        if (type1SelectPosition >= 0) {
            bundle.putSerializable("GOODSTYPELISTCONTENTMODEL_KEY", goodsTypeListModel.getContent().get(type1SelectPosition));
            intent.putExtras(bundle);
            startActivityForResult(intent, TYPE2_REQUESTCODE);
        } else {
            ToastUtil.showToast("请先选择一级分类");
        }
    }

    /**
     * 保存并通知
     */
    private void saveAndNotify() {
        // Stores the shared merchant model under a fixed key, then posts an event so that other
        // subscribers reload merchant data.
        LauncherActivity.saveAndGetObject.saveObject(
                "MERCHANTMODEL_KEY", LauncherActivity.merchantModel);
        EventBus.getDefault().post(new FirstEvent("NOTIFYMERCHANTINFOS"));
    }

    /**
     * Copies the pending shop name into the view and the shared model once the server accepts it.
     */
    @Override
    public void ModifyShopNameSuccess(BaseModel BaseModel) {
        myLoadingDialog.closeDialog();
        shopName.setText(changeShopname);
        LauncherActivity.merchantModel.getContent().setShopName(changeShopname);
    }

    @Override
    public void ModifyShopNameFail(String error) {
        ToastUtil.showToast(error);
        LLog.d(TAG, error);
        myLoadingDialog.closeDialog();
    }

    //----修改店铺logo成功----

    /**
     * 记录图片url
     */
    private String shopLogoUrl = "";

    /**
     * Shows the newly uploaded logo and records its URL in the shared model. The URL comes from
     * upLoadFileSuccess.
     */
    @Override
    public void ModifyShopLogoSuccess(BaseModel BaseModel) {
        myLoadingDialog.closeDialog();
        Glide.with(this)
                .load(shopLogoUrl)
                .into(shopImg);
        LauncherActivity.merchantModel.getContent().setLogoUrl(shopLogoUrl);
    }

    @Override
    public void ModifyShopLogoFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToast(error);
    }

    /**
     * 修改联系方式成功
     *
     * @param BaseModel
     */
    @Override
    public void ModifyShopContactSuccess(BaseModel BaseModel) {
        // Shows and stores the confirmed phone, which may be the old number if the user left the
        // field blank.
        txtPhone.setText(changeShopcontact);
        myLoadingDialog.closeDialog();
        LauncherActivity.merchantModel.getContent().setPhone(changeShopcontact);
    }

    @Override
    public void ModifyShopContactFail(String error) {
        ToastUtil.showToast(error);
        LLog.d(TAG, error);
        myLoadingDialog.closeDialog();
    }

    /**
     * 修改地址成功
     *
     * @param BaseModel
     */
    @Override
    public void ModifyShopAddressSuccess(BaseModel BaseModel) {
        // Shows the confirmed address and writes it into the shared model.
        myLoadingDialog.closeDialog();
        addressDetails.setText(mModifyAddress);
        LauncherActivity.merchantModel.getContent().setAddress(mModifyAddress);
        ToastUtil.showToast("修改地址成功");
    }

    @Override
    public void ModifyShopAddressFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToastError(error);
    }

    /**
     * Shows the new level-one category and updates its ID and name in the shared model.
     */
    @Override
    public void ModifyType1Success(BaseModel BaseModel) {
        myLoadingDialog.closeDialog();
        txtType1.setText(type1Content);
        // Clearing the subcategory text blanks its label, and through the back-button check it
        // keeps the user here until a new subcategory is saved.
        type2Content = "";
        txtType2.setText(type2Content);
        LauncherActivity.merchantModel.getContent().setTypeID(type1);
        LauncherActivity.merchantModel.getContent().setTypeName(type1Content);
    }

    @Override
    public void ModifyType1ContactFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToast(error);
    }

    /**
     * Shows the new subcategory and stores its ID and name in the shared model.
     */
    @Override
    public void ModifyType2Success(BaseModel BaseModel) {
        myLoadingDialog.closeDialog();
        txtType2.setText(type2Content);
        LauncherActivity.merchantModel.getContent().setTypeID2(type2);
        LauncherActivity.merchantModel.getContent().setType2Name(type2Content);
    }

    @Override
    public void ModifyType2ContactFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToast(error);
    }

    /**
     * Caches the fetched tree, then opens whichever picker the tap that started the fetch asked
     * for.
     */
    @Override
    public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
        this.goodsTypeListModel = goodsTypeListModel;
        myLoadingDialog.closeDialog();
        if (isCickType1) {
            jumpToGoodsTypeListType1Activity();
        } else {
            jumpToGoodsTypeListType2Activity();
        }
    }

    /**
     * Required by the view interface but unused here.
     */
    @Override
    public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {

    }

    @Override
    public void getGoodsTypeListFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToast(error);
    }

    /**
     * Tapping the logo opens a single-image picker with fixed arguments.
     */
    @OnClick(R.id.shop_img)
    void shopImg() {
        //选择图片
        SelectImageUtil.singleSelect(this, true, 1, 1, 1);
    }

    /**
     * Opens the statistics screen.
     */
    @OnClick(R.id.tongji)
    void tongji() {
        startActivity(new Intent(this, StatictisActivity.class));
    }

    /**
     * 生成中文二维码
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String str) {
        // Drawing runs on a background thread because fetching the logo blocks. The task is kept
        // so that onDestroy can cancel it.
        asyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap;
                try {
                    //自己的logo
                    FutureTarget<File> futureTarget =
                            Glide.with(ShopManagerActivity.this)
                                    .load(LauncherActivity.merchantModel.getContent().getLogoUrl())
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                    // get() blocks until Glide has downloaded the logo at original size, which is
                    // allowed here only because this runs off the main thread.
                    File file = futureTarget.get();
                    String logoPath = file.getPath();
                    Bitmap logo = BitmapFactory.decodeFile(logoPath);
                    //这样二维码的正中间便会显示logo
                    bitmap = CodeUtils.createImage(str, 150, 150, logo);
                } catch (Exception e) {
                    // Any failure, such as a missing logo URL or a failed download, falls back to
                    // a 150 by 150 code with no logo.
                    e.printStackTrace();
                    //出现异常，设置logo为空
                    bitmap = CodeUtils.createImage(str, 150, 150, null);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A successful bitmap is shown and kept in mBitmap. A null bitmap leads to a short
                // failure toast.
                if (bitmap != null) {
                    shopQrcode.setImageBitmap(bitmap);
                    mBitmap = bitmap;
                } else {
                    Toast.makeText(MyApplication.applicationContext, "生成中文二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Opens the coupons screen.
     */
    @OnClick(R.id.coupon)
    public void coupon() {
        startActivity(new Intent(this, CouponsActivity.class));
    }

    /**
     * 图片上传成功之后的回调
     *
     * @param data
     * @param baseModel
     */
    @Override
    public void upLoadFileSuccess(List<String> data, BaseModel baseModel) {
        // Starts the logo-change request with the first uploaded URL. The dialog shown here is
        // closed by the logo success or failure callback.
        myLoadingDialog.showDialog();
        //---记录图片urls
        shopLogoUrl = data.get(0);
        modifyShopInfoPresenter.modifyShopInfo(LauncherActivity.userBean.content.userID,
                LauncherActivity.userBean.content.merchantID, "logoUrl", data.get(0));
    }

    /**
     * An upload failure only closes the dialog and logs the error, and shows the user no message.
     */
    @Override
    public void upLoadFileFail(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
    }

    /**
     * Generic callbacks from the implemented view interfaces. Both only close the loading dialog,
     * and a failure is also logged.
     */
    @Override
    public void onSuccess(BaseAbsModel model) {
        myLoadingDialog.closeDialog();
    }

    @Override
    public void onFailure(String error) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, error);
    }

}
