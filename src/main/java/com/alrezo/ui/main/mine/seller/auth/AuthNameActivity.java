/*
 * Drives a form where the user enters a name, an 18-character ID number, three ID photos, a shop
 * name, an 11-digit phone number and a shop address, then submits them. Four presenters do the
 * network work and report back through this activity's callback methods. An AuthResultModel passed
 * in the launching intent sets the state: the authState of its first entry can lock the form and
 * can trigger loading the saved details into the fields. Each photo is picked, shown as a preview
 * and then uploaded, and the returned string is stored in the slot named by type. The address
 * arrives as an EventBus event, and a payment-success event closes the screen. Submission checks
 * the fields in a fixed order and, after success, may open the payment screen before finishing.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.contract.AuthInfosView;
import com.alrezo.contract.AuthShiMingView;
import com.alrezo.contract.CheckNameView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.BaseModel2;
import com.alrezo.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultContentModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthShiMingPresenter;
import com.alrezo.presenter.CheckNamePresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.shopManager.ShopAddressActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LimitInputTextWatcher;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.ZhengfangxingImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class AuthNameActivity extends BaseActivity implements UpLoadFileView, AuthInfosView,CheckNameView,AuthShiMingView
{
    /**
     * Request codes passed to the image picker, so onActivityResult can tell which of the three
     * photo slots a result belongs to.
     */
    public static final int REQUEST_CODE1 = 0x1;
    public static final int REQUEST_CODE2 = 0x2;
    public static final int REQUEST_CODE3 = 0x3;

    /**
     * Bundle key shared by intentThere, which writes the model, and onCreate, which reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    @BindView(R.id.activity_authentication_name)
    LinearLayout activityAuthenticationName;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.tag_idcard)
    TextView tagIdcard;
    @BindView(R.id.rlayout_name_item)
    RelativeLayout rlayoutNameItem;
    @BindView(R.id.rlayout_id_item)
    RelativeLayout rlayoutIdItem;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.img1)
    ZhengfangxingImageView img1;
    @BindView(R.id.img2)
    ZhengfangxingImageView img2;
    @BindView(R.id.img3)
    ZhengfangxingImageView img3;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.etxt_name)
    EditText etxtName;
    @BindView(R.id.etxt_idcard)
    EditText etxtIdcard;
    @BindView(R.id.tag_shopname)
    TextView tagShopname;
    @BindView(R.id.rlayout_shopname_item)
    RelativeLayout rlayoutShopnameItem;
    @BindView(R.id.etxt_shop_name)
    EditText etxtShopName;
    @BindView(R.id.tag_phone)
    TextView tagPhone;
    @BindView(R.id.rlayout_phone_item)
    RelativeLayout rlayoutPhoneItem;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.tag_address)
    TextView tagAddress;
    @BindView(R.id.rlayout_address_item)
    RelativeLayout rlayoutAddressItem;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_xieyi)
    TextView txtXieyi;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.cbox)
    CheckBox cbox;
    /**
     * Photo slot (1, 2 or 3), set when a picker is opened; upLoadFileSuccess and upLoadFileFail
     * read it to learn which slot an upload answer is for.
     */
    private int type;
    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthShiMingPresenter authShiMingPresenter;
    private MyLoadingDialog myLoadingDialog;
    private AuthInfosPresenter authInfosPresenter;
    private CheckNamePresenter checkNamePresenter;
    /**
     * Region codes start as empty strings rather than null, and getShopAddress or
     * getAuthInfosSuccess fills them.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Uploaded photo strings, one per slot. An empty value means the slot has nothing uploaded,
     * which blocks submission in authen and makes upLoadFileFail fall back to the placeholder.
     */
    private String imgStr1 = "";
    private String imgStr2 = "";
    private String imgStr3 = "";
    private String address;
    /**
     * Held as strings built by appending "" to the numeric coordinates; null until an address
     * event or saved details arrive.
     */
    private String latitude;
    private String longitude;
    private int authID;
    @BindView(R.id.txt_error_info)
    TextView txtErrorInfo;
    @BindView(R.id.iview_error_shopname)
    ImageView iviewErrorShopname;
    @BindView(R.id.llayout_error)
    LinearLayout llayoutError;

    /**
     * Address handed to the address picker as its starting value; it stays null until
     * getAuthInfosSuccess builds it from the saved details.
     */
    private BuduMapSearchAddressContentModel mBuduMapSearchAddressContentModel;
    /**
     * Set by checkNameSuccess when the name check reports the shop name as taken; authen refuses
     * to submit while it is true.
     */
    private boolean isErrorShopName;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    private AuthResultModel authResultModel;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    /**
     * -10 is the state when no AuthResultModel was passed. It is neither 0 nor 1, so the form
     * stays editable, and neither 3 nor -1, so a successful submit only shows a toast.
     */
    private int authState = -10;//初始状态
    /**
     * Index into the result model's content list; nothing changes it, so every lookup reads the
     * first entry.
     */
    private int authPosition = 0;//第一条

    /**
     * 须知
     */
    @OnClick(R.id.txt_xuzhi)
    public void xuzhi() {
        PlatformInstructionActivity.intentThere(this,
                "26",
                "实名认证须知");

    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.title_back)
    public void clickBack() {
        // Routed through onBackPressed so the title-bar back button gets the same confirmation
        // dialog as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // The dialog replaces the normal back behaviour. Only the positive button calls the
        // superclass method that actually leaves, and cancelable(false) means the user must pick a
        // button.
        new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false) // dialog cannot be cancelled or canceled
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AuthNameActivity.super.onBackPressed();
                    }

                })
                .show();
    }

    /**
     * Starts this screen with the result model in a Serializable extra; initView handles a null
     * model by leaving the form empty and editable.
     */
    public static void  intentThere(Context context, AuthResultModel authResultModel)
    {
        Intent intent = new Intent(context, AuthNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY,  authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_name);
        ButterKnife.bind(this);
        // Registration here is undone in onDestroy; getShopAddress and PayResult receive events
        // only between the two.
        EventBus.getDefault().register(this);
        // Null when the screen was started without the extra; initView checks for that before
        // reading it.
        authResultModel =(AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        // Each presenter takes this activity as its view and reports back through the callback
        // methods below.
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        checkNamePresenter=new CheckNamePresenter(this);
        authShiMingPresenter = new AuthShiMingPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_name));
        etxtName.addTextChangedListener(new LimitInputTextWatcher(etxtName));
        // The ID field's watcher gets a pattern matching any character other than ASCII letters
        // and digits; the name field's watcher uses its default.
        etxtIdcard.addTextChangedListener(new LimitInputTextWatcher(etxtIdcard, "[^a-zA-Z0-9]"));
        etxtShopName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The availability check runs only when focus leaves the shop-name field with
                // non-empty text; clearing the field leaves isErrorShopName at its last value.
                if (!b) {
                    //失去焦点时校验店铺名
                    if(etxtShopName.getText().toString().length()!=0) {
                        LLog.d("失去焦点", "失去焦点");
                        checkNamePresenter.checkName(etxtShopName.getText().toString());
                    }
                }
            }
        });
        //根据返回数据展示不同状态
        if(authResultModel!=null){
            // Reads the state and fee of the first entry. For example, an authMoney of 200 gives
            // the tip text "1、需交200元认证费用".
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            txtAuthMoneyTip.setText("1、需交"+authResultModel.getContent().get(authPosition).getAuthMoney()+"元认证费用");
            // States 0 and 1 lock every input; state 1 also shows the finish date.
            if(authState==0||authState==1){//审核中或已通过时禁止编辑
                setViewUnEnable();
            }
            if(authState==1){
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:"+authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }
        // Saved details are fetched for every passed model except one in state -1. For example,
        // state 0 locks the form and still loads the data for display. getAuthInfosSuccess or
        // getAuthInfosFail closes the loading dialog.
        if(authState!=-1 && authResultModel!=null){
            authInfosPresenter.getAuthInfos(LauncherActivity.userBean.content.userID + "",
                    authResultModel.getContent().get(authPosition).getAuthID());

            myLoadingDialog.showDialog();
        }

    }

    /**
     * Disables all inputs, including the photo slots and the address row, so their click handlers
     * stop firing. The button label is set only for states 1 and 0, and the button is greyed out
     * in both cases.
     */
    private void  setViewUnEnable(){

        cbox.setEnabled(false);
        etxtName.setEnabled(false);
        etxtIdcard.setEnabled(false);
        etxtShopName.setEnabled(false);
        etxtPhone.setEnabled(false);
        rlayoutAddressItem.setEnabled(false);
        if(authState==1){
            btnAuthen.setText(getString(R.string.auth_passed));
        }else if(authState==0){
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
        img1.setEnabled(false);
        img2.setEnabled(false);
        img3.setEnabled(false);

    }

    @OnClick(R.id.img1)
    void img1() {
        // Records the slot before launching the picker, because the upload callbacks learn the
        // slot only from this field.
        type = 1;
        SelectImageUtil.singleSelect(this, REQUEST_CODE1);
    }

    @OnClick(R.id.img2)
    void img2() {
        type = 2;
        SelectImageUtil.singleSelect(this, REQUEST_CODE2);
    }

    @OnClick(R.id.img3)
    void img3() {
        type = 3;
        SelectImageUtil.singleSelect(this, REQUEST_CODE3);
    }

    @OnClick(R.id.rlayout_address_item)
    void address() {

        // Opens the address picker. The chosen address does not come back here; it arrives later
        // as a BuduMapSearchAddressContentModel event handled by getShopAddress.
        Intent intent = ShopAddressActivity.newIntent(this, mBuduMapSearchAddressContentModel);
        startActivity(intent);

    }

    @OnClick(R.id.btn_authen)
    void authen() {
        // Checks run in this order and only the first failure is reported. For example, a valid
        // 18-character ID with two uploaded photos stops at the photo check, before the shop name
        // or phone is examined.
        if (isErrorShopName) {
            ToastUtil.showToast("该店铺名已被 占用");
        } else if (etxtName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (etxtIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(imgStr1) || TextUtils.isEmpty(imgStr2) || TextUtils.isEmpty(imgStr3)) {
            Toast.makeText(this, "请上传身份证照", Toast.LENGTH_SHORT).show();
        } else if (etxtShopName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
        } else if (etxtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (txtAddress.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入店铺地址", Toast.LENGTH_SHORT).show();
        } else if (!cbox.isChecked()) {
            Toast.makeText(this, "请同意《成为商家声明》", Toast.LENGTH_SHORT).show();
        } else {


            // The three photo strings are joined with commas, the same format getAuthInfosSuccess
            // splits when loading saved details. authShiMingSuccess or authShiMingFail closes the
            // dialog.
            myLoadingDialog.showDialog();
            authShiMingPresenter.uthShiMing(etxtName.getText().toString(),
                    etxtIdcard.getText().toString().trim(),
                    imgStr1 + "," + imgStr2 + "," + imgStr3,
                    etxtShopName.getText().toString(),
                    etxtPhone.getText().toString().trim(),
                    txtAddress.getText().toString(),
                    longitude,
                    latitude,
                    provinceCode,
                    cityCode,
                    areaCode);

        }
    }


    /**
     * 商家入驻承诺书
     */
    @OnClick(R.id.txt_xieyi)
    public void xieyi() {
        PlatformInstructionActivity.intentThere(this,
                "12",
                "《商家入驻承诺书》");

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker, or a result without data, leaves the slot unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE1) {//选图
                // The picker returns a list under "result". The first path is previewed at once
                // and the whole list is uploaded, with the answer arriving in upLoadFileSuccess or
                // upLoadFileFail.
                List<String> pathList = data.getStringArrayListExtra("result");
                Glide.with(this).load(pathList.get(0)).into(img1);
                myLoadingDialog.showDialog();
                upLoadFilePresenter.upLoadMultiFile(pathList);
            } else if (requestCode == REQUEST_CODE2) {//选图
                List<String> pathList = data.getStringArrayListExtra("result");
                Glide.with(this).load(pathList.get(0)).into(img2);
                myLoadingDialog.showDialog();
                upLoadFilePresenter.upLoadMultiFile(pathList);
            } else if (requestCode == REQUEST_CODE3) {//选图
                List<String> pathList = data.getStringArrayListExtra("result");
                Glide.with(this).load(pathList.get(0)).into(img3);
                myLoadingDialog.showDialog();
                upLoadFilePresenter.upLoadMultiFile(pathList);
            }

        }
    }

    /**
     * Receives the address chosen in the picker; with no thread mode given, it runs on the thread
     * that posted the event. The codes and coordinates are kept for submission, and the label
     * joins province, city, area and address with spaces.
     */
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel selectedAddressModel) {

        if (selectedAddressModel != null) {
            LLog.d("最终获取到的getShopAddress", "_" + selectedAddressModel);
            provinceCode = selectedAddressModel.getProvinceCode();
            cityCode = selectedAddressModel.getCityCode();
            areaCode = selectedAddressModel.getAreaCode();
            address = selectedAddressModel.getAddress();
            latitude = selectedAddressModel.getLatitude() + "";
            longitude = selectedAddressModel.getLongitude() + "";
            txtAddress.setText(selectedAddressModel.getProvince()
                    + " "
                    + selectedAddressModel.getCity()
                    + " "
                    + selectedAddressModel.getArea()
                    + " "
                    + selectedAddressModel.getAddress());


        }
    }

    /**
     * Closes this screen when a FirstEvent whose message equals "PAY_SUCCESS_ACTION" arrives,
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {

        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION"))
            finish();

    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration made in onCreate and detaches each of the four
        // presenters created there.
        super.onDestroy();
        myLoadingDialog = null;
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        authShiMingPresenter.detachPresenter();
        checkNamePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    @Override
    public void upLoadFileSuccess(List<String> pathList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The returned content string goes into the slot named by type; any other type value drops
        // it.
        if (type == 1) {
            imgStr1 = baseModel.getContent();
        } else if (type == 2) {
            imgStr2 = baseModel.getContent();
        } else if (type == 3) {
            imgStr3 = baseModel.getContent();
        }
    }

    @Override
    public void upLoadFileFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
        // onActivityResult already replaced the preview with the new local file, so a failed
        // upload restores the slot: the placeholder if nothing was uploaded before, otherwise the
        // previously uploaded image.
        if (type == 1) {
            if (imgStr1.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img1);
            } else {
                Glide.with(this).load(imgStr1).into(img1);
            }
        } else if (type == 2) {
            if (imgStr2.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img2);
            } else {
                Glide.with(this).load(imgStr2).into(img2);
            }
        } else if (type == 3) {
            if (imgStr3.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img3);
            } else {
                Glide.with(this).load(imgStr3).into(img3);
            }
        }
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel model) {
        myLoadingDialog.closeDialog();
        // Fills the form from the saved details so a locked or resubmitted form shows what was
        // sent before.
        authID = model.getContent().getAuthID();
        etxtName.setText(model.getContent().getXingMing_CompanyName());
        etxtIdcard.setText(model.getContent().getZhengJianNo());
        etxtShopName.setText(model.getContent().getShopName());
        etxtPhone.setText(model.getContent().getPhone());
        txtAddress.setText(model.getContent().getAddress());
        latitude = model.getContent().getLatitude() + "";
        longitude = model.getContent().getLongitude() + "";

        provinceCode = model.getContent().getProvince();
        cityCode = model.getContent().getCity();
        areaCode = model.getContent().getArea();

        // The stored photo string needs at least three comma-separated entries; the first three go
        // to slots 1, 2 and 3, the order in which authen joins them.
        String[] zhengjianImg = model.getContent().getZhengJianImg().split(",");
        imgStr1 = zhengjianImg[0];
        imgStr2 = zhengjianImg[1];
        imgStr3 = zhengjianImg[2];
        Glide.with(this).load(imgStr1).apply(new RequestOptions()
                .placeholder(R.drawable.select_img_bag)).into(img1);
        Glide.with(this).load(imgStr2)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.select_img_bag)).
                into(img2);
        Glide.with(this).load(imgStr3).
                apply(new RequestOptions()
                        .placeholder(R.drawable.select_img_bag)).into(img3);
        // Rebuilds the picker's starting address from the saved data, so reopening the address row
        // begins there; region names are copied only when present.
        mBuduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
        mBuduMapSearchAddressContentModel.setAddress(model.getContent().getAddress());
        mBuduMapSearchAddressContentModel.setLatitude(model.getContent().getLatitude());
        mBuduMapSearchAddressContentModel.setLongitude(model.getContent().getLongitude());
        mBuduMapSearchAddressContentModel.setProvinceCode(provinceCode);
        mBuduMapSearchAddressContentModel.setCityCode(cityCode);
        mBuduMapSearchAddressContentModel.setAreaCode(areaCode);
        if (model.getContent().getProvinceName() != null)
            mBuduMapSearchAddressContentModel.setProvince(model.getContent().getProvinceName());
        if (model.getContent().getCityName() != null)
            mBuduMapSearchAddressContentModel.setCity(model.getContent().getCityName());
        if (model.getContent().getAreaName() != null)
            mBuduMapSearchAddressContentModel.setArea(model.getContent().getAreaName());
    }

    @Override
    public void getAuthInfosFail(String error) {

        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void checkNameSuccess(BaseModel2 baseModel2) {
        // A true content means the name is taken: the error row is shown and submission is
        // blocked. False hides the row and clears the flag.
        if (baseModel2.isContent()) {
            iviewErrorShopname.setVisibility(View.VISIBLE);
            llayoutError.setVisibility(View.VISIBLE);
            txtErrorInfo.setText("该店铺名已被占用");
            isErrorShopName = true;
        } else {
            iviewErrorShopname.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            isErrorShopName = false;
        }
    }

    /**
     * A failed check changes nothing, so isErrorShopName keeps its previous value.
     */
    @Override
    public void checkNameFail(String msg) {
    }

    /**
     * Interface callbacks left empty; results that reach them are ignored.
     */
    @Override
    public void checkPhoneSuccess(BaseModel2 baseModel) {

    }

    @Override
    public void authShiMingSuccess(BaseModel baseModel) {
        LLog.e("上传认证消息onResponse", baseModel);
        myLoadingDialog.closeDialog();
        // States 3 and -1 go on to the payment screen with the first entry's id, name and fee, but
        // only if a model was passed; other states only show a success toast. In both cases the
        // screen then finishes.
        if(authState==3||authState==-1){
            if(authResultModel!=null )// 跳转到付款界面
            AuthenPayActivity.intentThere(this,
                    authResultModel.getContent().get(authPosition).getAuthID(),authResultModel.getContent().get(authPosition).getAuthName(),
                    authResultModel.getContent().get(authPosition).getAuthMoney());
        }else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        finish();
    }

    @Override
    public void authShiMingFail(String error) {
        // On failure the form stays open with its input intact, so the user can submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);

    }


    @Override
    public void onSuccess(BaseAbsModel baseModel) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }


}
