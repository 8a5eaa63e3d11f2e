/*
 * Collects an agent's name, ID number, three ID photos, phone and address, and submits them for
 * promotion cooperation certification, opening payment when the server asks for it. On creation
 * the form is filled either from a model passed in the intent or from a record fetched through a
 * presenter. Each photo slot launches an image picker with its own request code, previews the
 * returned file, uploads it, and the shared field `type` decides which of imgStr1 to imgStr3
 * receives the uploaded URL. The address arrives over EventBus from the address screen, and a
 * successful payment result moves on to agency management and closes this screen.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.alrezo.contract.AuthAgencyView;
import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthAgencyPresenter;
import com.alrezo.presenter.GetAgencyInfoPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.mine.buyer.agency.AgencyManagerActivity;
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

/**
 * Registers itself on EventBus in onCreate and unregisters in onDestroy, so address results are
 * delivered only while the activity is alive.
 */
public class AuthAgencyActivity extends BaseActivity {
    /**
     * These three codes serve both as image picker request codes and as the values stored in
     * `type` to name the photo slot being uploaded.
     */
    public static final int REQUEST_CODE1 = 1;
    public static final int REQUEST_CODE2 = 2;
    public static final int REQUEST_CODE3 = 3;
    /**
     * Kept apart from the slot codes so onActivityResult can tell the payment result from a picked
     * image.
     */
    private static final int REQUEST_CODE_PAY = 0x400;
    private static final String TAG = AuthAgencyActivity.class.getSimpleName();
    private static final String EXTRA_MODEL = "extra_model";
    @BindView(R.id.etxt_name)
    EditText mEtxtName;
    @BindView(R.id.etxt_idcard)
    EditText mEtxtIdcard;
    @BindView(R.id.etxt_phone)
    EditText mEtxtPhone;

    @BindView(R.id.txt_address)  //店铺注册地址
    TextView mTxtAddress;
    @BindView(R.id.cbox)
    CheckBox mCbox;
    @BindView(R.id.btn_authen)
    Button mBtnAuthen;

    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;
    @BindView(R.id.img1)
    ZhengfangxingImageView mImg1;
    @BindView(R.id.img2)
    ZhengfangxingImageView mImg2;
    @BindView(R.id.img3)
    ZhengfangxingImageView mImg3;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.txt_error_info)
    TextView mTxtErrorInfo;
    @BindView(R.id.llayout_error)
    LinearLayout mLlayoutError;
    @BindView(R.id.tag_name)
    TextView mTagName;
    @BindView(R.id.tag_idcard)
    TextView mTagIdcard;
    @BindView(R.id.tag_phone)
    TextView mTagPhone;
    @BindView(R.id.tag_address)
    TextView mTagAddress;
    @BindView(R.id.txt_xuzhi)
    TextView mTxtXuzhi;
    @BindView(R.id.rlayout_name_item)
    RelativeLayout mRlayoutNameItem;
    @BindView(R.id.rlayout_id_item)
    RelativeLayout mRlayoutIdItem;
    @BindView(R.id.rlayout_phone_item)
    RelativeLayout mRlayoutPhoneItem;
    @BindView(R.id.rlayout_address_item)
    RelativeLayout mRlayoutAddressItem;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout mRlayoutTitlebar;
    @BindView(R.id.txt_auth_money_tip)
    TextView mTxtAuthMoneyTip;  //认证规则第一条，认证费用提示
    @BindView(R.id.txt_xieyi)
    TextView mTxtXieyi;
    @BindView(R.id.activity_authentication_name)
    LinearLayout mActivityAuthenticationName;

    /**
     * Region codes start empty and are replaced either by the loaded record or by an address
     * chosen on the address screen; they are sent unchanged on submit.
     */
    private String address;
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Each slot stays empty until its upload succeeds or a loaded record supplies it; authen
     * refuses to submit while any is empty, and the three are sent joined by commas.
     */
    private String imgStr1 = "", imgStr2 = "", imgStr3 = "";
    private MyLoadingDialog myLoadingDialog;

    /**
     * Seeded from the loaded record and handed to the address screen; it stays null when no record
     * with content was loaded.
     */
    private BuduMapSearchAddressContentModel mBuduMapSearchAddressContentModel;

    private AgencyInfoModel mAuthInfosModel;  //有认证信息就传进来。无认证信息，就不传
    /**
     * Slot of the most recently picked photo, read later by the upload callbacks to decide which
     * URL field and image view they affect.
     */
    private int type;
    private UpLoadFilePresenter upLoadFilePresenter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    private AuthAgencyPresenter mAuthAgencyPresenter;

    @OnClick(R.id.txt_xuzhi)
    public void xuzhi() {
        PlatformInstructionActivity.intentThere(this, "61", "推广合作须知");
    }

    @OnClick(R.id.title_back)
    public void clickBack() {
        AuthAgencyActivity.this.onBackPressed();
    }

    /**
     * A null model makes the activity fetch the existing record itself instead of filling the form
     * from the intent.
     */
    public static Intent newIntent(Context context, @Nullable AgencyInfoModel model) {
        Intent intent = new Intent(context, AuthAgencyActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_agency);
        ButterKnife.bind(this);
        // Needed so getShopAddress receives the address chosen on the address screen, which is
        // opened with startActivity and returns nothing through onActivityResult.
        EventBus.getDefault().register(this);

        mAuthInfosModel = (AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);

        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> uploadFileNames, BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                if (type == REQUEST_CODE1) {
                    imgStr1 = baseModel.getContent();
                } else if (type == REQUEST_CODE2) {
                    imgStr2 = baseModel.getContent();
                } else if (type == REQUEST_CODE3) {
                    imgStr3 = baseModel.getContent();
                }
            }

            @Override
            public void upLoadFileFail(String errorMsg) {
                ToastUtil.showToastError(errorMsg);

                myLoadingDialog.closeDialog();
                if (type == REQUEST_CODE1) {
                    if (imgStr1.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg1);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr1).into(mImg1);
                    }
                } else if (type == REQUEST_CODE2) {
                    if (imgStr2.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg2);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr2).into(mImg2);
                    }
                } else if (type == REQUEST_CODE3) {
                    if (imgStr3.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg3);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr3).into(mImg3);
                    }
                }
            }

            // Generic callbacks of the view interface; this screen relies only on the upload
            // specific ones above.
            @Override
            public void onSuccess(BaseAbsModel baseAbsModel) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });

        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                myLoadingDialog.closeDialog();
                initViewData(agencyInfoModel);
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
            }
        });

        mAuthAgencyPresenter = new AuthAgencyPresenter(new AuthAgencyView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                myLoadingDialog.closeDialog();
                // Payment is required when state is 3 or pay state is 0; for example a response
                // with pay state 0 opens the payment screen whatever its state, passing the order
                // number and the fee converted to text.
                if (agencyInfoModel.getContent().getState() == 3 || agencyInfoModel.getContent().getPayState() == 0) {
                    //到选择支付方式
                    AuthAgencyActivity.this.startActivityForResult(
                            OrderPayActivity.newIntent(AuthAgencyActivity.this, 10,
                                    (agencyInfoModel.getContent().getOrderNo()),
                                    agencyInfoModel.getContent().getAuthMoney() + ""), REQUEST_CODE_PAY);
                } else {
                    // Otherwise the resubmission is accepted without payment and the user stays on
                    // this screen.
                    ToastUtil.showToast(getString(R.string.repost_auth_info_success));
                }
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });

        initView();
    }

    private void initViewData(AgencyInfoModel agencyGetModel) {
        // A response without content leaves every field and the address model untouched.
        if (agencyGetModel.getContent() != null) {
            mEtxtName.setText(agencyGetModel.getContent().getAgencyName());
            mEtxtIdcard.setText(agencyGetModel.getContent().getIdNumber());
            // ID photos arrive as one comma separated string; only exactly three parts are
            // applied, so "a,b,c" fills all slots while "a,b" leaves them empty and submit stays
            // blocked until three are uploaded.
            String[] result = agencyGetModel.getContent().getIdPicture().split(",");
            if (result.length == 3) {
                imgStr1 = result[0];
                imgStr2 = result[1];
                imgStr3 = result[2];

                Glide.with(this).load(result[0]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg1);
                Glide.with(this).load(result[1]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg2);
                Glide.with(this).load(result[2]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg3);
            }
            provinceCode = agencyGetModel.getContent().getProvince();
            cityCode = agencyGetModel.getContent().getCity();
            areaCode = agencyGetModel.getContent().getArea();
            address = agencyGetModel.getContent().getAddress();
            mTxtAddress.setText(agencyGetModel.getContent().getAddress());
            mEtxtPhone.setText(agencyGetModel.getContent().getAgencyPhone());
            // Shows the certification fee from the record in the first rule line.
            mTxtAuthMoneyTip.setText("1、需交" + agencyGetModel.getContent().getAuthMoney() + "元认证费用");

            // Rebuilds the address model so the address screen opens on the current address; names
            // are copied only when present, leaving the model's defaults otherwise.
            mBuduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
            mBuduMapSearchAddressContentModel.setAddress(agencyGetModel.getContent().getAddress());
            mBuduMapSearchAddressContentModel.setProvinceCode(provinceCode);
            mBuduMapSearchAddressContentModel.setCityCode(cityCode);
            mBuduMapSearchAddressContentModel.setAreaCode(areaCode);
            if (agencyGetModel.getContent().getProvinceName() != null) {
                mBuduMapSearchAddressContentModel.setProvince(agencyGetModel.getContent().getProvinceName());
            }
            if (agencyGetModel.getContent().getCityName() != null) {
                mBuduMapSearchAddressContentModel.setCity(agencyGetModel.getContent().getCityName());
            }
            if (agencyGetModel.getContent().getAreaName() != null) {
                mBuduMapSearchAddressContentModel.setArea(agencyGetModel.getContent().getAreaName());
            }
        }
    }

    private void initView() {
        mTitleRight.setVisibility(View.GONE);
        // Created here because onCreate builds every presenter before calling initView, and the
        // fetch below needs both the presenter and this dialog.
        myLoadingDialog = new MyLoadingDialog(this);
        mTitleCenter.setText("推广合作认证");
        mEtxtName.addTextChangedListener(new LimitInputTextWatcher(mEtxtName));
        // The ID number watcher gets an explicit pattern matching any character other than ASCII
        // letters and digits, while the name field uses the watcher's default.
        mEtxtIdcard.addTextChangedListener(new LimitInputTextWatcher(mEtxtIdcard, "[^a-zA-Z0-9]"));

        if (mAuthInfosModel == null) {  //第一次进来的
            myLoadingDialog.showDialog();
            mGetAgencyInfoPresenter.getAgencyInfo();
        } else {
            initViewData(mAuthInfosModel);
        }
    }

    /**
     * Locks every input, the photo slots and the submit button, and greys the button out.
     */
    private void setViewUnEnable() {
        mCbox.setEnabled(false);
        mEtxtName.setEnabled(false);
        mEtxtIdcard.setEnabled(false);
        mEtxtPhone.setEnabled(false);
        mRlayoutAddressItem.setEnabled(false);
        mBtnAuthen.setEnabled(false);
        mBtnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);

        mImg1.setEnabled(false);
        mImg2.setEnabled(false);
        mImg3.setEnabled(false);
    }

    @OnClick(R.id.img1)
    void img1() {
        // `type` must be set before the picker opens because the upload callbacks read it rather
        // than the request code.
        type = REQUEST_CODE1;
        SelectImageUtil.singleSelect(AuthAgencyActivity.this, REQUEST_CODE1);
    }

    @OnClick(R.id.img2)
    void img2() {
        type = REQUEST_CODE2;
        SelectImageUtil.singleSelect(AuthAgencyActivity.this, REQUEST_CODE2);
    }

    @OnClick(R.id.img3)
    void img3() {
        type = REQUEST_CODE3;
        SelectImageUtil.singleSelect(AuthAgencyActivity.this, REQUEST_CODE3);
    }

    @OnClick(R.id.rlayout_address_item)
    void address() { //填写注册地址
        // Result comes back over EventBus to getShopAddress, so the current model, possibly null,
        // is passed only as the starting point.
        Intent intent = ShopAddressActivity.newIntent(this, mBuduMapSearchAddressContentModel);
        startActivity(intent);
    }

    @OnClick(R.id.btn_authen)
    void authen() {
        // Checks run in order and only the first failure is reported; the ID number must be
        // exactly 18 characters and the phone exactly 11, both measured before trimming although
        // the trimmed values are sent.
        if (mEtxtName.getText().toString().length() == 0) {
            Toast.makeText(AuthAgencyActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (mEtxtIdcard.getText().toString().length() != 18) {
            Toast.makeText(AuthAgencyActivity.this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(imgStr1) || TextUtils.isEmpty(imgStr2) || TextUtils.isEmpty(imgStr3)) {
            Toast.makeText(AuthAgencyActivity.this, "请上传身份证照", Toast.LENGTH_SHORT).show();
        } else if (mEtxtPhone.getText().toString().length() != 11) {
            Toast.makeText(AuthAgencyActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (mTxtAddress.getText().toString().length() == 0) {
            Toast.makeText(AuthAgencyActivity.this, "请输入店铺地址", Toast.LENGTH_SHORT).show();
        } else if (!mCbox.isChecked()) {
            Toast.makeText(AuthAgencyActivity.this, "请同意《平台代理运营协议书》", Toast.LENGTH_SHORT).show();
        } else {
            myLoadingDialog.showDialog();
            // The photo URLs are joined with commas, the same format initViewData splits, and the
            // address sent is the displayed text, which after a picker result also contains the
            // region names.
            mAuthAgencyPresenter.authAgency(
                    mEtxtName.getText().toString(),
                    mEtxtIdcard.getText().toString().trim(),
                    imgStr1 + "," + imgStr2 + "," + imgStr3,
                    provinceCode, cityCode, areaCode,
                    mTxtAddress.getText().toString(),
                    mEtxtPhone.getText().toString().trim());
        }
    }

    @OnClick(R.id.txt_xieyi)
    void xieyi() {
        PlatformInstructionActivity.intentThere(this, "62", "《平台代理运营协议书》");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks or payments and results without data are ignored, leaving the slot and
        // its stored URL as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE1:
                    // The picker returns a list of paths under "result"; the first is previewed
                    // and the whole list is uploaded.
                    List<String> mSelectPath = data.getStringArrayListExtra("result");
                    Glide.with(this).load(mSelectPath.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg1);

                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFile(mSelectPath);
                    break;
                case REQUEST_CODE2:
                    List<String> mSelectPath2 = data.getStringArrayListExtra("result");
                    Glide.with(this).load(mSelectPath2.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg2);

                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFile(mSelectPath2);
                    break;
                case REQUEST_CODE3:
                    List<String> mSelectPath3 = data.getStringArrayListExtra("result");
                    Glide.with(this).load(mSelectPath3.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg3);

                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFile(mSelectPath3);
                    break;
                // Any successful payment result leaves for agency management and finishes this
                // screen so back does not return to the submitted form.
                case REQUEST_CODE_PAY:
                    startActivity(AgencyManagerActivity.newIntent(this));
                    finish();
                    break;
            }
        }
    }

    //地址圈选结果
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel selectedAddressModel) {
        // A null event is ignored, keeping the previous address and codes.
        if (selectedAddressModel != null) {

            LLog.d("最终获取到的getShopAddress", "_" + selectedAddressModel);
            provinceCode = selectedAddressModel.getProvinceCode();
            cityCode = selectedAddressModel.getCityCode();
            areaCode = selectedAddressModel.getAreaCode();
            address = selectedAddressModel.getAddress();

            // Displayed text is province, city, area and detailed address separated by single
            // spaces, for example names P, C, A and street S show as "P C A S".
            mTxtAddress.setText(selectedAddressModel.getProvince() + " " + selectedAddressModel.getCity() + " " + selectedAddressModel.getArea() + " " + selectedAddressModel.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped here, after every loading dialog call this screen makes.
        myLoadingDialog = null;

        EventBus.getDefault().unregister(this);
        // Each presenter created in onCreate is detached once the view is being destroyed.
        upLoadFilePresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mAuthAgencyPresenter.detachPresenter();
    }

    @Override
    public void onBackPressed() {
        // The title back button also goes through this method; since the dialog cannot be
        // cancelled, only "继续返回" actually leaves, by calling the superclass, while "取消" just
        // closes the dialog.
        MaterialDialog mTipsDialog = new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AuthAgencyActivity.super.onBackPressed();
                    }
                })
                .show();
    }
}
