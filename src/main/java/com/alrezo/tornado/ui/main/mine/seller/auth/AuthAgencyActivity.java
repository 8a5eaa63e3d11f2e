/*
 * Lets a user fill in an agency certification form (name, ID number, three ID photos, phone and
 * address), submit it, and then sends them on according to the returned state: to a payment
 * dialog, to the agency manager screen, or out of the screen. onCreate binds the views and wires
 * three presenters whose callbacks update shared form state. It then either fills the form from a
 * model passed in the intent or fetches that model from the server. Each photo tap sets type,
 * picks and crops one image, previews it and uploads it, and the upload callback stores the
 * returned string in the slot that type names. Region codes arrive through an EventBus event, and
 * authen validates everything before joining the three photo strings with commas for submission.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthAgencyView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthAgencyPresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.ZhengfangxingImageView;
import com.alrezo.tornado.web.WebViewActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class AuthAgencyActivity extends BaseDartBarActivity {
    private static final String TAG = AuthAgencyActivity.class.getSimpleName();
    LinearLayout mActivityAuthenticationName;
    /**
     * Photo slot (1, 2 or 3) for the current pick. img1, img2 or img3 sets it before the picker
     * opens, and the upload callbacks read it when they fire, so a result always lands in the slot
     * of the most recent pick.
     */
    private int type;
    public static final int REQUEST_CODE1 = 0x01;
    public static final int REQUEST_CODE2 = 0x02;
    public static final int REQUEST_CODE3 = 0x03;
    TextView mTagAddress;
    TextView mTxtAddress;
    EditText mEtxtName;
    EditText mEtxtIdcard;
    ZhengfangxingImageView mImg1;
    ZhengfangxingImageView mImg2;
    ZhengfangxingImageView mImg3;
    EditText mEtxtPhone;
    ImageView mImgTitleRight;
    LinearLayout mRlayoutTitlebar;
    TextView mTagName;
    RelativeLayout mRlayoutNameItem;
    TextView mTagIdcard;
    RelativeLayout mRlayoutIdItem;
    TextView mTagPhone;
    RelativeLayout mRlayoutPhoneItem;
    RelativeLayout mRlayoutAddressItem;
    TextView mTxtAuthMoneyTip;
    //底部须知
    TextView mTxtXuzhi;

    /**
     * Intent key that onCreate reads for an AgencyInfoModel; when it yields null, initView fetches
     * the form data from the server instead.
     */
    private static final String EXTRA_MODEL = "extra_model";
    private AgencyInfoModel mAuthInfosModel;
    TextView mTitleCenter;
    //重新认证的错误信息
    TextView mTxtErrorInfo;
    LinearLayout mLlayoutError;
    //保证金缴纳截止时间
    TextView mTxtEndTime;
    RelativeLayout mTitleRight;
    //认证失败信息
    TextView mTextViewFailMessage;
    RelativeLayout mTitleBack;
    CheckBox mCbox;
    TextView mTxtXieyi;
    Button mBtnAuthen;

    /**
     * Created in initView rather than at the start of onCreate. Every presenter callback calls
     * closeDialog on it, so it must exist before any request is started.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * Region codes sent with the submission. They start empty and are replaced either from loaded
     * agency data or from an address event.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Detail address kept from loaded data or from the latest event; authen sends the text of
     * mTxtAddress rather than this field.
     */
    private String address;
    private UpLoadFilePresenter upLoadFilePresenter;
    /**
     * Stored strings for the three ID photos, filled by the upload success callback or from loaded
     * data. An empty string means no photo yet: it blocks authen and makes an upload failure fall
     * back to the placeholder image.
     */
    private String imgStr1 = "";
    private String imgStr2 = "";
    private String imgStr3 = "";
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    private AuthAgencyPresenter mAuthAgencyPresenter;
    private BuduMapSearchAddressContentModel mBuduMapSearchAddressContentModel;//地址model

    void xuzhi() {
        startActivity(WebViewActivity.newIntent(this, 61, "推广合作须知"));
    }

    /**
     * Goes through the dispatcher instead of calling finish, so the title-bar back button also
     * shows the confirmation dialog registered in onCreate.
     */
    void clickBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Builds the intent through AgencyManagerActivity.newIntent, so callers of this factory open
     * that screen.
     */
    public static Intent newIntent(Context context, AgencyInfoModel model) {
        return AgencyManagerActivity.newIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_agency);
        // Must run right after setContentView, because everything that follows, including initView
        // and the presenter callbacks, uses the bound view fields.
        initViews();
        // Registered here and unregistered in onDestroy, so getShopAddress receives address picks
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // Intercepts every back press with a confirmation dialog; the callback stays enabled until
        // the user confirms.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //已填写信息提示
                new MaterialDialog.Builder(AuthAgencyActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .positiveColorRes(R.color.themecolor)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                // Disabling this callback first lets the re-dispatched back press
                                // reach the default handling and close the screen. Without it, the
                                // press would hit this same callback and reopen the dialog.
                                setEnabled(false);
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .show();
            }
        });

        // May be null. initView checks it only after all three presenters below exist, because the
        // null path starts a request on one of them.
        mAuthInfosModel = (AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {

            @Override
            public void upLoadFileSuccess(List<String> files, BaseModel content) {
                // The returned string becomes the stored value for the slot that type names; for
                // example, after img2 sets type to 2, the result goes to imgStr2.
                myLoadingDialog.closeDialog();
                if (type == 1) {
                    imgStr1 = content.getContent();
                } else if (type == 2) {
                    imgStr2 = content.getContent();
                } else if (type == 3) {
                    imgStr3 = content.getContent();
                }
            }

            @Override
            public void upLoadFileFail(String errstr) {
                ToastUtil.showToastError(errstr);
                myLoadingDialog.closeDialog();
                // The preview already shows the picked local file, so on failure it is reset to
                // the last stored image for that slot. If the slot is still empty it gets the
                // placeholder, which keeps the picture in step with what authen would submit.
                if (type == 1) {
                    if (imgStr1.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg1);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr1).into(mImg1);
                    }
                } else if (type == 2) {
                    if (imgStr2.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg2);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr2).into(mImg2);
                    }
                } else if (type == 3) {
                    if (imgStr3.equals("")) {
                        Glide.with(AuthAgencyActivity.this).load(R.drawable.select_img_bag).into(mImg3);
                    } else {
                        Glide.with(AuthAgencyActivity.this).load(imgStr3).into(mImg3);
                    }
                }
            }

            @Override
            public void onProgressUpdate(int progress) {
                LLog.d(TAG, "progress: " + progress + "%");
            }

            @Override
            public void onSuccess(BaseAbsModel response) {

            }

            @Override
            public void onFailure(String errstr) {

            }
        });

        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                // initView showed this dialog before calling getAgencyInfo.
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
            public void onSuccess(AgencyInfoModel model) {
                myLoadingDialog.closeDialog();
                // State 3 or a payState of 0 opens the payment dialog with the returned amount and
                // order number. State 1 opens the manager screen, and any other state shows a
                // success toast and closes. The pay check comes first, so state 1 together with
                // payState 0 still leads to payment.
                if (model.getContent().getState() == 3 || model.getContent().getPayState() == 0) {
                    //需要弹出支付界面
                    PayDialogFragment fragment = PayDialogFragment.newInstance(10, model.getContent().getAuthMoney(), null, model.getContent().getOrderNo());
                    fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            // The screen closes only after payment succeeds, through a
                            // non-cancelable dialog whose single button calls finish.
                            new MaterialDialog.Builder(AuthAgencyActivity.this)
                                    .cancelable(false)
                                    .content("付款成功。等待平台审核，请耐心等待。")
                                    .positiveText("明白")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onDialogDismiss() {

                        }
                    });
                    fragment.show(getSupportFragmentManager(), "PayDialogFragment");
                } else if (model.getContent().getState() == 1) {
                    //已认证
                    startActivity(AgencyManagerActivity.newIntent(AuthAgencyActivity.this));
                    finish();
                } else {
                    ToastUtil.showToast(getString(R.string.repost_auth_info_success));
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure leaves the form and the user's input in place, so the same data can be
                // submitted again.
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });

        initView();

    }

    /**
     * 初始化页面数据
     */
    private void initViewData(AgencyInfoModel data) {
        // A model without content leaves the form untouched, including the fail message.
        if (data.getContent() == null) {
            return;
        }
        mEtxtName.setText(data.getContent().getAgencyName());
        mEtxtIdcard.setText(data.getContent().getIdNumber());
        String imgStr = data.getContent().getIdPicture();
        // Photos come as one comma-separated string, the same shape authen sends, and only exactly
        // three parts fill the slots. For example, "a,b,c" fills all three. "a,b" leaves the slots
        // empty and the placeholders shown, and so does "a,b,", because split drops the trailing
        // empty part and gives two.
        String[] imgs = imgStr.split(",");

        if (imgs.length == 3) {
            imgStr1 = imgs[0];
            imgStr2 = imgs[1];
            imgStr3 = imgs[2];
            Glide.with(this).load(imgs[0]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg1);
            Glide.with(this).load(imgs[1]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg2);
            Glide.with(this).load(imgs[2]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg3);
        }
        // The codes are taken as given, replacing the empty defaults.
        provinceCode = data.getContent().getProvince();
        cityCode = data.getContent().getCity();
        areaCode = data.getContent().getArea();
        address = data.getContent().getAddress();
        // Only the detail address is shown here, whereas getShopAddress shows province, city, area
        // and address joined by spaces.
        mTxtAddress.setText(data.getContent().getAddress());
        mEtxtPhone.setText(data.getContent().getAgencyPhone());
        mTxtAuthMoneyTip.setText("1、需交" + data.getContent().getAuthMoney() + "元认证费用");
        mBuduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
        mBuduMapSearchAddressContentModel.setAddress(data.getContent().getAddress());
        mBuduMapSearchAddressContentModel.setProvinceCode(provinceCode);
        mBuduMapSearchAddressContentModel.setCityCode(cityCode);
        mBuduMapSearchAddressContentModel.setAreaCode(areaCode);
        // Region names are set on the address model only when they are non-null.
        if (data.getContent().getProvinceName() != null) {
            mBuduMapSearchAddressContentModel.setProvince(data.getContent().getProvinceName());
        }
        if (data.getContent().getCityName() != null) {
            mBuduMapSearchAddressContentModel.setCity(data.getContent().getCityName());
        }
        if (data.getContent().getAreaName() != null) {
            mBuduMapSearchAddressContentModel.setArea(data.getContent().getAreaName());
        }

        //有失败信息时显示审核失败原因
        if (!TextUtils.isEmpty(data.getContent().getFailMsg())) {
            // The text starts with the state_fail string, then a full-width colon, then the
            // server's message.
            mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + data.getContent().getFailMsg());
            mTextViewFailMessage.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {

        mTitleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        mTitleCenter.setText("推广合作认证");

        // The name field uses the watcher's one-argument form, while the ID field passes its own
        // pattern.
        mEtxtName.addTextChangedListener(new LimitInputTextWatcher(mEtxtName));
        mEtxtIdcard.addTextChangedListener(new LimitInputTextWatcher(mEtxtIdcard, "[^a-zA-Z0-9]"));//只允许字母和数字
        // Without a model from the intent, the form is loaded from the server behind the loading
        // dialog; otherwise it is filled at once with no request.
        if (mAuthInfosModel == null) {
            myLoadingDialog.showDialog();
            mGetAgencyInfoPresenter.getAgencyInfo();
        } else {
            initViewData(mAuthInfosModel);
        }

    }

    private void setViewUnEnable() {
        mCbox.setEnabled(false);
        mEtxtName.setEnabled(false);
        mEtxtIdcard.setEnabled(false);
        mEtxtPhone.setEnabled(false);
        mRlayoutAddressItem.setEnabled(false);
        mBtnAuthen.setEnabled(false);
        mBtnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
        mImg1.setEnabled(false);
        mImg2.setEnabled(false);
        mImg3.setEnabled(false);
    }

    void address() {

    }

    /**
     * All three pick methods share this flow and differ only in type and the target view: a single
     * image pick with the avatar crop options, then a preview and an upload.
     */
    void img1() {
        AuthAgencyActivity activity = this;
        // Set before the picker opens so the later upload callback knows which slot to fill.
        type = 1;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // fromIterable over an in-memory list completes synchronously, so
                        // blockingGet returns at once with one path per selected item.
                        List<String> paths = Observable.fromIterable(result)
                                .map(SelectorHelper::getFilePath)
                                .toList()
                                .blockingGet();


                        // An empty result changes nothing. Otherwise the local file is previewed
                        // right away and then uploaded, and either upload callback closes the
                        // loading dialog.
                        if (!paths.isEmpty()) {
                            Glide.with(activity).load(paths.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg1);
                            myLoadingDialog.showDialog();
                            // The list holds at most one path because the maximum selection is 1.
                            upLoadFilePresenter.upLoadMultiFilePath(paths);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same flow as img1, but for the second slot and mImg2.
     */
    void img2() {
        AuthAgencyActivity activity = this;
        type = 2;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = Observable.fromIterable(result)
                                .map(SelectorHelper::getFilePath)
                                .toList()
                                .blockingGet();


                        if (!paths.isEmpty()) {
                            Glide.with(activity).load(paths.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg2);
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadMultiFilePath(paths);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same flow as img1, but for the third slot and mImg3.
     */
    void img3() {
        AuthAgencyActivity activity = this;
        type = 3;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = Observable.fromIterable(result)
                                .map(SelectorHelper::getFilePath)
                                .toList()
                                .blockingGet();


                        if (!paths.isEmpty()) {
                            Glide.with(activity).load(paths.get(0)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(mImg3);
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadMultiFilePath(paths);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and stops, so each tap
     * shows at most one message. The request is sent only when every check passes.
     */
    void authen() {

        if (mEtxtName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        // The ID must be exactly 18 characters long and the phone, checked below, exactly 11.
        if (mEtxtIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each photo slot must hold a stored string. A local preview alone does not count, because
        // the slots are filled only in the upload success callback or from loaded data.
        if (TextUtils.isEmpty(imgStr1) || TextUtils.isEmpty(imgStr2) || TextUtils.isEmpty(imgStr3)) {
            Toast.makeText(this, "请上传身份证照", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mEtxtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mTxtAddress.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入店铺地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCbox.isChecked() == false) {
            Toast.makeText(this, "请同意《平台代理运营协议书》", Toast.LENGTH_SHORT).show();
            return;
        }
        myLoadingDialog.showDialog();
        // The photos are joined as imgStr1,imgStr2,imgStr3, for example "a,b,c", the shape
        // initViewData splits back into three. The address sent is the displayed text, which after
        // an address event holds province, city, area and detail joined by spaces.
        mAuthAgencyPresenter.authAgency(mEtxtName.getText().toString()
                , mEtxtIdcard.getText().toString().trim()
                , imgStr1 + "," + imgStr2 + "," + imgStr3
                , provinceCode
                , cityCode
                , areaCode
                , mTxtAddress.getText().toString()
                , mEtxtPhone.getText().toString().trim());
    }

    void xieyi() {
        startActivity(WebViewActivity.newIntent(this, 62, "平台代理运营协议书"));
    }

    //选择的新地址，省市区代码，详细地址
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel model) {
        if (model != null) {
            LLog.d("最终获取到的getShopAddress", "_" + model);
            provinceCode = model.getProvinceCode();
            cityCode = model.getCityCode();
            areaCode = model.getAreaCode();
            address = model.getAddress();
            mTxtAddress.setText(model.getProvince() + " " + model.getCity() + " " + model.getArea() + " " + model.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myLoadingDialog = null;
        EventBus.getDefault().unregister(this);
        // Detaches all three presenters created in onCreate, after the EventBus registration made
        // there is undone.
        upLoadFilePresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mAuthAgencyPresenter.detachPresenter();
    }

    /**
     * Binds every view field and attaches the click handlers; initView and the callbacks use these
     * fields, so this must run before them.
     */
    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) findViewById(R.id.title_right);
        mRlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        mTagName = (TextView) findViewById(R.id.tag_name);
        mEtxtName = (EditText) findViewById(R.id.etxt_name);
        mRlayoutNameItem = (RelativeLayout) findViewById(R.id.rlayout_name_item);
        mTagIdcard = (TextView) findViewById(R.id.tag_idcard);
        mEtxtIdcard = (EditText) findViewById(R.id.etxt_idcard);
        mRlayoutIdItem = (RelativeLayout) findViewById(R.id.rlayout_id_item);
        mImg1 = (ZhengfangxingImageView) findViewById(R.id.img1);
        mImg2 = (ZhengfangxingImageView) findViewById(R.id.img2);
        mImg3 = (ZhengfangxingImageView) findViewById(R.id.img3);
        mTagPhone = (TextView) findViewById(R.id.tag_phone);
        mEtxtPhone = (EditText) findViewById(R.id.etxt_phone);
        mRlayoutPhoneItem = (RelativeLayout) findViewById(R.id.rlayout_phone_item);
        mTagAddress = (TextView) findViewById(R.id.tag_address);
        mTxtAddress = (TextView) findViewById(R.id.txt_address);
        mRlayoutAddressItem = (RelativeLayout) findViewById(R.id.rlayout_address_item);
        mTxtAuthMoneyTip = (TextView) findViewById(R.id.txt_auth_money_tip);
        mTxtXuzhi = (TextView) findViewById(R.id.txt_xuzhi);//底部须知
        mTxtErrorInfo = (TextView) findViewById(R.id.txt_error_info);
        mLlayoutError = (LinearLayout) findViewById(R.id.llayout_error);
        mCbox = (CheckBox) findViewById(R.id.cbox);
        mTxtXieyi = (TextView) findViewById(R.id.txt_xieyi);
        mBtnAuthen = (Button) findViewById(R.id.btn_authen);
        mTxtEndTime = (TextView) findViewById(R.id.txt_end_time);//保证金缴纳截止时间

        mTextViewFailMessage = findViewById(R.id.text_view_fail_message);
        mActivityAuthenticationName = findViewById(R.id.activity_authentication_name);

        // Each click handler only forwards to its method; the address row forwards to address().
        mTxtXuzhi.setOnClickListener(v -> xuzhi());
        mTitleBack.setOnClickListener(v -> clickBack());
        mImg1.setOnClickListener(v -> img1());
        mImg2.setOnClickListener(v -> img2());
        mImg3.setOnClickListener(v -> img3());
        mRlayoutAddressItem.setOnClickListener(v -> address());
        mBtnAuthen.setOnClickListener(v -> authen());
        mTxtXieyi.setOnClickListener(v -> xieyi());


    }


}
