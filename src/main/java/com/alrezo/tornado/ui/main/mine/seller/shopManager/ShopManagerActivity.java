/*
 * Lets a seller view and edit their shop. On creation it fetches the merchant info, stores it in
 * the shared user bean held by FengViewModel and fills the views through setViewData. Each edit
 * (name, phone, logo, address, categories, online time) first puts the pending value in a field
 * and then calls a presenter. The matching success callback copies that field into the views and
 * into the cached merchant info, and a loading dialog covers each request. The shop QR code is
 * requested at start and drawn with the logo in its centre on a background AsyncTask. On destroy
 * the cached merchant info is saved and an EventBus event is posted.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.EditShopOnlineTimeView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.contract.MerchantInfosView;
import com.alrezo.tornado.contract.ModifyShopInfoView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.huawei.Site;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.presenter.EditShopOnlineTimePresenter;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.presenter.MerchantInfosPresenter;
import com.alrezo.tornado.presenter.ModifyShopInfoPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.web.WebViewActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"ConstantConditions", "deprecation"})
@Deprecated
public class ShopManagerActivity extends BaseDartBarActivity implements View.OnClickListener, ModifyShopInfoView, GoodsTypeListView {

    // Tag passed to every LLog call in this activity.
    private static final String TAG = ShopManagerActivity.class.getSimpleName();

    // Request code for the address picker web view. It is handled in the RESULT_OK switch of
    // onActivityResult, which reads a Site from the result.
    private static final int RESULT_CODE_FOR_PICK_ADDRESS = 0x402;

    // Handled in the RESULT_OK switch of onActivityResult by uploading the first selected file,
    // the same upload that selectSingle starts through its callback.
    public static final int REQUEST_CODES_PICK_IMAGE = 0x401;

    // Request code for OnlineTimeActivity; its result carries the preset and custom online-time
    // strings.
    public static final int REQUEST_CODES_ONLINE_TIME = 0x400;

    // Logo URL last loaded by setViewData or returned by an upload. ModifyShopLogoSuccess displays
    // and caches whatever this holds, so it must be the uploaded URL when that callback arrives.
    private String shopLogoUrl = "";

    public static final String NOTICE_KEY = "NOTICE_KEY";

    // Used as the request code when opening the notice editor. The notice branch in
    // onActivityResult compares it with the result code, so it runs only when the child returns
    // this value as its result code.
    public static final int NOTICE_REQUESTCODE = 2;

    public static final String TYPE1_KEY = "TYPE1_KEY";

    public static final String TYPE2_KEY = "TYPE2_KEY";

    public static final String TYPEID1_KEY = "TYPEID1_KEY";

    public static final String TYPEID2_KEY = "TYPEID2_KEY";

    // Like NOTICE_REQUESTCODE, these two serve as request codes for the category screens and are
    // matched against the returned result code.
    public static final int TYPE1_REQUESTCODE = 3;

    public static final int TYPE2_REQUESTCODE = 4;

    // Extra that carries the index of the chosen first-level category, which is kept in
    // type1SelectPosition.
    public static final String TYPE1_CLICKPOSITION_KEY = "TYPE1_CLICKPOSITION_KEY";

    private ModifyShopInfoPresenter modifyShopInfoPresenter;

    // Created only when a category is tapped before the category list is cached, so it can still
    // be null in onDestroy.
    private GoodsTypeListPresenter goodsTypeListPresenter;

    // Id of the chosen first-level category. It is sent as "typeID" and copied into the merchant
    // info by ModifyType1Success.
    private int type1;

    private int type2;

    // Display name of the first-level category, either loaded by setViewData or returned by the
    // category screen.
    private String type1Content = "";

    // Second-level category name. While it is empty, the back button in onClick refuses to leave
    // the screen.
    private String type2Content = "";

    // Index into goodsTypeListModel.getContent(). The value -1 means unknown;
    // jumpToGoodsTypeListType2Activity then works it out from the merchant's typeID.
    private int type1SelectPosition = -1;

    // View references filled by initViews; they stay null until onCreate calls it.
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    RoundImageView shopImg;
    TextView shopName;
    ImageView iviewChangeShopname;
    LinearLayout mLinearLayoutShopName;
    TextView shopAcoount;
    LinearLayout shopGradeStar;
    TextView shopGrade;
    ImageView shopQrcode;
    RelativeLayout showShopLayout;
    TextView shopStar;
    TextView notice;
    RelativeLayout instructionLayout;
    TextView txtType1;
    TextView txtType2;
    // Records which category screen getGoodsTypeListSuccess should open once the list arrives.
    private boolean isCickType1;
    TextView addressDetails;
    RelativeLayout llayoutAddress;
    TextView txtPhone;
    LinearLayout llayoutChangePhone;
    TextView mTextViewOnlineTitle;
    ImageView mImageViewOnlineTime;
    TextView mTextViewOnlineTimeTip;
    RelativeLayout mRelativeLayoutOnlineTime;
    TextView coupon;
    TextView tongji;
    LinearLayout activityShopManager;
    private BroadcastReceiver broadcastReceiver;
    private EditShopOnlineTimePresenter mEditShopOnlineTimePresenter;
    private MerchantInfosPresenter mMerchantInfosPresenter;
    private MyLoadingDialog myLoadingDialog;
    private UpLoadFilePresenter upLoadFilePresenter;

    // Formatted address waiting for server confirmation; ModifyShopAddressSuccess shows and caches
    // it.
    private String mModifyAddress;

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    // Last QR content response. It is null before the first success and after a failure, and a tap
    // on the QR image then requests it again instead of opening QRCodeActivity.
    private BaseModel mGenerateQRModel;

    // Category tree, fetched once and then reused by later category taps.
    private GoodsTypeListModel goodsTypeListModel;

    private Bitmap mBitmap;
    // Background task that builds the QR bitmap; onDestroy cancels it.
    private AsyncTask asyncTask;

    public ShopManagerActivity() {
    }

    // Previews the current logo. Deleting it in the preview shows a toast and opens the
    // single-image picker through post, so the picker starts only after the preview callback
    // returns.
    void shopImg() {
        // Turns the cached logo URL into the media list for the preview, which opens at index 0.
        ArrayList<LocalMedia> localMedias = SelectorHelper.convert2LocalMedias(FengViewModel.getUserBean().getMerchantInfo().getLogoUrl());

        PictureSelector.create(this).openPreview()
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        ToastUtil.showToast("请重选图片");
                        shopImg.post(() -> {
                            selectSingle();
                        });
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(0, true, localMedias);
    }

    // Picks one image and crops it with the avatar options. The result then goes through a chain:
    // this upload, then upLoadFileSuccess in onCreate, then modifyShopInfo("logoUrl"), then
    // ModifyShopLogoSuccess.
    private void selectSingle() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        myLoadingDialog.showDialog();

                        // Single selection mode, so only the first entry is used.
                        LocalMedia media = result.get(0);
                        upLoadFilePresenter.upLoadFile(new File(SelectorHelper.getFilePath(media)));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // Pending values from the edit dialogs. They reach the views and the cache only in the
    // matching success callback.
    private String changeShopname; // 修改店铺名称
    private String changeShopcontact; // 修改联系方式

    // 获取我的商品分类列表成功
    @Override
    public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {
    }

    // These generic callbacks from the two view interfaces are empty; the screen reacts only to
    // the field-specific callbacks below.
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(BaseModel baseModel) {
    }

    /* ************************************************* 修改店铺名称 **************************************************************/
    // 修改店铺名称成功
    @Override
    public void ModifyShopNameSuccess(BaseModel baseModel) {
        // The name is applied only after the server confirms it. Writing it to the cached merchant
        // info means saveAndNotify persists it on destroy.
        myLoadingDialog.closeDialog();
        shopName.setText(changeShopname);
        FengViewModel.getUserBean().getMerchantInfo().setShopName(changeShopname);
    }

    // 修改店铺名称失败
    @Override
    public void ModifyShopNameFail(String msg) {
        ToastUtil.showToast(msg);
        LLog.d(TAG, msg);
        myLoadingDialog.closeDialog();
    }

    /* ************************************************** 修改店铺Logourl *************************************************************/
    // 修改店铺Logo 成功
    @Override
    public void ModifyShopLogoSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Loads shopLogoUrl, which upLoadFileSuccess set to the uploaded image just before it sent
        // the modify request.
        Glide.with(this).load(shopLogoUrl).into(shopImg);
        FengViewModel.getUserBean().getMerchantInfo().setLogoUrl(shopLogoUrl);
    }

    @Override
    public void ModifyShopLogoFail(String msg) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    /* ************************************************* 修改店铺联系方式 ***********************************************/
    // 修改店铺联系方式成功
    @Override
    public void ModifyShopContactSuccess(BaseModel baseModel) {
        // changeShopcontact may hold the existing phone when the dialog was left empty, so success
        // can simply rewrite the same number.
        txtPhone.setText(changeShopcontact);
        myLoadingDialog.closeDialog();
        FengViewModel.getUserBean().getMerchantInfo().setPhone(changeShopcontact);
    }

    //修改店铺联系方式失败
    @Override
    public void ModifyShopContactFail(String msg) {
        ToastUtil.showToast(msg);
        LLog.d(TAG, msg);
        myLoadingDialog.closeDialog();
    }

    /* ************************************************* 修改店铺地址 ***********************************************/
    // 修改店铺地址成功
    @Override
    public void ModifyShopAddressSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // mModifyAddress was set from Site.getFormatAddress before the request, and that same
        // string becomes the cached address.
        addressDetails.setText(mModifyAddress);
        FengViewModel.getUserBean().getMerchantInfo().setAddress(mModifyAddress);
        ToastUtil.showToast("修改地址成功");
    }

    //修改店铺地址失败
    @Override
    public void ModifyShopAddressFail(String msg) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
        ToastUtil.showToastError(msg);
    }
    /*                                            修改一级分类             */

    @Override
    public void ModifyType1Success(BaseModel baseModel) {
        // A new first-level category clears the second-level text. With type2Content empty, the
        // back check in onClick blocks leaving until a second category is chosen.
        myLoadingDialog.closeDialog();
        txtType1.setText(type1Content);
        type2Content = "";
        txtType2.setText(type2Content);
        FengViewModel.getUserBean().getMerchantInfo().setTypeID(type1);
        FengViewModel.getUserBean().getMerchantInfo().setTypeName(type1Content);
    }

    /* ************************************************* 修改一级分类失败 ***********************************************/
    // 修改一级分类失败
    @Override
    public void ModifyType1ContactFail(String msg) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    /* **************************************修改二级分类*******************************************************/
    // 修改二级分类成功
    @Override
    public void ModifyType2Success(BaseModel baseModel) {
        // type2 and type2Content were set in onActivityResult just before the request was sent.
        myLoadingDialog.closeDialog();
        txtType2.setText(type2Content);
        FengViewModel.getUserBean().getMerchantInfo().setTypeID2(type2);
        FengViewModel.getUserBean().getMerchantInfo().setType2Name(type2Content);
    }

    /* ************************************************* 修改二级分类失败 ***********************************************/
    // 修改二级分类失败
    @Override
    public void ModifyType2ContactFail(String msg) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    /* ************************************************** 跳转一级或二级分类 *******************************************************/
    @Override
    public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {

        // Caches the tree so that later taps on either category open the screen directly.
        ShopManagerActivity.this.goodsTypeListModel = goodsTypeListModel;
        myLoadingDialog.closeDialog();
        // Opens whichever category screen was tapped before the fetch started.
        if (isCickType1) {
            jumpToGoodsTypeListType1Activity();
        } else {
            jumpToGoodsTypeListType2Activity();
        }
    }

    /**
     * 获取一级二级分类失败
     */
    @Override
    public void getGoodsTypeListFail(String msg) {
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView. It enables the shared-element transition
        // used to open QRCodeActivity.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_shop_manager_old);
        // Views are bound before any presenter exists, because every callback writes to them.
        initViews();
        // The dialog is created before the presenters because each of their callbacks shows or
        // closes it.
        myLoadingDialog = new MyLoadingDialog(this);

        /* **************************************   初始化修改商家信息Presenter ********************************************* */
        modifyShopInfoPresenter = new ModifyShopInfoPresenter(this);
        /*  *************************************   初始化修改上架时间   **************************************/
        mEditShopOnlineTimePresenter = new EditShopOnlineTimePresenter(new EditShopOnlineTimeView() {
            // On success the merchant info is fetched again. That fetch closes the dialog and
            // redraws the screen with the saved online time.
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getContent());
                mMerchantInfosPresenter.getMerchantInfos(FengViewModel.getUserBean().getMerchantID());
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });
        // Replaces the cached merchant info with the server copy and redraws every view from it.
        // It runs on the first load and after an online-time edit.
        mMerchantInfosPresenter = new MerchantInfosPresenter(new MerchantInfosView() {
            @Override
            public void getMerchantInfosSuccess(MerchantModel merchantModel) {
                myLoadingDialog.closeDialog();

                FengViewModel.getUserBean().setMerchantInfo(merchantModel.getContent());

                setViewData(FengViewModel.getUserBean().getMerchantInfo());
            }

            @Override
            public void getMerchantInfosFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });


        // On upload success the dialog stays open and the first returned URL goes straight into
        // the logo modify request.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> imageUrls, BaseModel baseModel) {
                myLoadingDialog.showDialog();
                shopLogoUrl = imageUrls.get(0);
                modifyShopInfoPresenter.modifyShopInfo("logoUrl", shopLogoUrl);
            }

            @Override
            public void upLoadFileFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
            }

            @Override
            public void onProgressUpdate(int progress) {
                LLog.d(TAG, "progress: " + progress + "%");
            }

            @Override
            public void onSuccess(BaseAbsModel model) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
            }
        });

        // The first load keeps the dialog open until getMerchantInfos succeeds or fails.
        myLoadingDialog.showDialog();
        mMerchantInfosPresenter.getMerchantInfos(FengViewModel.getUserBean().getMerchantID());

        // This presenter must exist before initView runs, because initView calls generateQR, which
        // uses it straight away.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response content is Base64-encoded and added as a query parameter to a fixed
                // URL. onClick rebuilds the same string for QRCodeActivity.
                mGenerateQRModel = baseModel;
                String base64String = Base64Util.encodeData(baseModel.getContent());
                createChineseQRCode("https://app.qrlink.example/s/t.html?s=" + base64String);
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                mGenerateQRModel = null;
            }
        });
        // Wires the clicks and requests the QR content; it relies on every presenter created
        // above.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveAndNotify();
        if (goodsTypeListPresenter != null)
            goodsTypeListPresenter.detachPresenter();

        mMerchantInfosPresenter.detachPresenter();
        mEditShopOnlineTimePresenter.detachPresenter();
        modifyShopInfoPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();

        mGenerateQRCodeSourcePresenter.detachPresenter();
        // the QR code task only exists once the QR content has been received
        if (asyncTask != null) {
            // cancel(true) interrupts the background load. A cancelled AsyncTask does not deliver
            // onPostExecute, so the bitmap never reaches shopQrcode.
            asyncTask.cancel(true);
        }
        asyncTask = null;
        mBitmap = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RESULT_CODE_FOR_PICK_ADDRESS:
                    // Sends the admin areas, the formatted address, then longitude and latitude as
                    // strings, in that order, read from the Site that the picker returns under
                    // "getAddress".
                    Site site = (Site) data.getSerializableExtra("getAddress");
                    if (site != null) {
                        mModifyAddress = site.getFormatAddress();
                        myLoadingDialog.showDialog();
                        modifyShopInfoPresenter.modifyShopInfo(site.getAddress().getAdminArea(), site.getAddress().getSubAdminArea(), site.getAddress().getTertiaryAdminArea(), site.getFormatAddress(),
                                site.getLocation().getLng() + "", site.getLocation().getLat() + "");
                    }
                    break;
                case REQUEST_CODES_PICK_IMAGE:
                    myLoadingDialog.showDialog();
                    // Only the first selected media is uploaded.
                    ArrayList<LocalMedia> resultMedia = PictureSelector.obtainSelectorList(data);
                    LocalMedia media = resultMedia.get(0);

                    upLoadFilePresenter.upLoadFile(new File(SelectorHelper.getFilePath(media)));
                    break;
                case REQUEST_CODES_ONLINE_TIME:
                    String online = data.getStringExtra("extra_online_string");
                    String onlineDiy = data.getStringExtra("extra_online_diy_string");
                    // A custom string wins. Otherwise a line break is added before "(" in the
                    // preset, so "Mon-Fri(9-18)" shows as "Mon-Fri" on one line and "(9-18)" on
                    // the next.
                    if (TextUtils.isEmpty(onlineDiy))
                        mTextViewOnlineTimeTip.setText(online.replace("(", "\n("));
                    else
                        mTextViewOnlineTimeTip.setText(onlineDiy);
                    myLoadingDialog.showDialog();
                    // Empty extras are sent as "" rather than null; on success the merchant info
                    // is fetched again.
                    mEditShopOnlineTimePresenter.editShopOnlineTime(TextUtils.isEmpty(online) ? "" : online, TextUtils.isEmpty(onlineDiy) ? "" : onlineDiy);
                    break;
            }

        }

        // These branches match the returned result code against the *_REQUESTCODE constants.
        switch (resultCode) {
            case NOTICE_REQUESTCODE:
                notice.setText(data.getStringExtra(NOTICE_KEY));
                break;
            case TYPE1_REQUESTCODE:
                type1Content = data.getStringExtra(TYPE1_KEY);
                // The id defaults to 0 if the extra is missing. ModifyType1Success reads type1 and
                // type1Content, which are assigned here before the request.
                type1 = data.getIntExtra(TYPEID1_KEY, 0);
                modifyShopInfoPresenter.modifyShopInfo("typeID", type1 + "");
                myLoadingDialog.showDialog();
                // Stores the chosen row so that the second-level screen can open without
                // searching; it is -1 if the extra is absent.
                type1SelectPosition = data.getIntExtra(TYPE1_CLICKPOSITION_KEY, -1);
                break;
            case TYPE2_REQUESTCODE:
                type2Content = data.getStringExtra(TYPE2_KEY);
                type2 = data.getIntExtra(TYPEID2_KEY, 0);
                // ModifyType2Success later shows type2Content and caches type2, both assigned just
                // above.
                modifyShopInfoPresenter.modifyShopInfo("typeID2", type2 + "");

                break;
        }

    }

    // Requests the QR content and wires the clicks. Setting titleBack's listener here replaces the
    // finish() lambda from initViews, so back taps go through the category check in onClick.
    private void initView() {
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
        showShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the public shop page for this merchant.
                ShopDetailsActivity2.intentThere(ShopManagerActivity.this, FengViewModel.getUserBean().getMerchantID());
            }
        });
        mRelativeLayoutOnlineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cached preset and custom strings so the editor can start from them;
                // the result returns under REQUEST_CODES_ONLINE_TIME.
                Intent i = OnlineTimeActivity.newIntent(ShopManagerActivity.this, FengViewModel.getUserBean().getMerchantInfo().getOnlineString(), FengViewModel.getUserBean().getMerchantInfo().getOnlineDiyString());
                startActivityForResult(i, REQUEST_CODES_ONLINE_TIME);
            }
        });
    }

    // Builds a ShareModel with the merchant ID and sends its toString() form. The reply arrives in
    // the onSuccess set up in onCreate, which draws the QR code.
    private void generateQR() {

        ShareModel shareModel = new ShareModel(3);

        shareModel.setMerchantID(FengViewModel.getUserBean().getMerchantID());

        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

    }


    private void setViewData(MerchantContentModel m) {
        /* ************************************************店铺头像、店铺名称、店铺公告******************************************** */
        shopName.setText(m.getShopName());
        // Keeps the loaded logo URL so that later logo previews and uploads start from it.
        shopLogoUrl = m.getLogoUrl();
        Glide.with(this)
                .load(shopLogoUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.error)
                        .placeholder(R.drawable.nong))
                .into(shopImg);
        //店铺等级
        shopGrade.setText(m.getJiFenLevel() + "");
        //店铺星级
        shopStar.setText(m.getMLevel() + "星");
        /* ****************************************  店铺公告、一级分类、二级分类 *************************************************** */
        notice.setText(m.getNotice());
        // Both category names are reloaded from the server copy, so the back check in onClick
        // reflects the saved state.
        type1Content = m.getTypeName();
        type2Content = m.getType2Name();
        txtType1.setText(type1Content);
        txtType2.setText(type2Content);
        addressDetails.setText(m.getAddress());
        txtPhone.setText(m.getPhone());

        /* ****************************************  店铺账号 *************************************************** */

        if (FengViewModel.getUserBean() != null) {
            // Shows the member name when it is non-empty; otherwise it shows the login phone.
            if (!TextUtils.isEmpty(FengViewModel.getUserBean().getUpdalsTassy()))
                shopAcoount.setText("会员名：" + FengViewModel.getUserBean().getUpdalsTassy());
            else
                shopAcoount.setText("账号：" + FengViewModel.getUserBean().getUserPhone());
        }

        //店铺授权
        String aList = m.getAuthList();
        // Badge row. removeAllViews stops the row from being added twice when setViewData runs
        // again after an online-time edit. Each check uses String.contains, so for "2,8" it shows
        // qi_auth plus the six badges turned on by "8", but not teacher_auth.
        if (aList.length() > 0) {
            shopGradeStar.removeAllViews();
            shopGradeStar.setVisibility(View.VISIBLE);
            // Inflated with the application context and no parent, then added to shopGradeStar as
            // its only child.
            View authView = LayoutInflater.from(MyApplication.instance).inflate(R.layout.auth_layout, null);

            shopGradeStar.addView(authView);

            if (m.getAuthList().contains("1")) {
                authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("2")) {
                authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("3")) {
                authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("4")) {
                authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("5")) {
                authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("6")) {
                authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("7")) {
                authView.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }
            if (m.getAuthList().contains("8")) {
                authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }


        }
        /* **************************************************************************************************************** */

        String online = m.getOnlineString();
        String onlineDiy = m.getOnlineDiyString();
        /* **************************************************************************************************************** */
        if (!TextUtils.isEmpty(onlineDiy))
            mTextViewOnlineTimeTip.setText(onlineDiy);
       else {
            if (!TextUtils.isEmpty(online))
                mTextViewOnlineTimeTip.setText(online.replace("(", "\n("));
            else
                mTextViewOnlineTimeTip.setText("请设置工作时间");
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.instruction_layout) {
            startActivityForResult(ModificationShopNoticeActivity.newIntent(this, notice.getText().toString().trim()), NOTICE_REQUESTCODE);
        } else if (id == R.id.title_back) {
            // Leaving is refused while no second-level category exists, and a toast asks the
            // seller to complete the main category.
            if (type2Content.length() == 0) {
                ToastUtil.showToast("请完善主营分类");
                return;
            }
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.llayout_address) {
            // The chosen address comes back in onActivityResult under
            // RESULT_CODE_FOR_PICK_ADDRESS.
            startActivityForResult(WebViewActivity.newIntentForPickAddress(this), RESULT_CODE_FOR_PICK_ADDRESS);
        } else if (id == R.id.linear_layout_shop_name) {
            // The dialog hint is the current shop name, or a prompt when the name is empty.
            String hint = !TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getShopName()) ? FengViewModel.getUserBean().getMerchantInfo().getShopName() : "请输入店铺名";
            ChangeInfoFragment fragment = new ChangeInfoFragment("修改店铺名", hint);
            fragment.show(getSupportFragmentManager(), "changeShopNameFragment");
            // sureClick stores the new name before sending it, because ModifyShopNameSuccess reads
            // it back from changeShopname.
            fragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                @Override
                public void sureClick(String toStrint) {
                    changeShopname = toStrint;
                    modifyShopInfoPresenter.modifyShopInfo("shopName", changeShopname);
                    myLoadingDialog.showDialog();
                }
            });
        } else if (id == R.id.llayout_change_phone) {
            String hint = !TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getPhone()) ? FengViewModel.getUserBean().getMerchantInfo().getPhone() : "请输入电话号码";
            ChangeInfoFragment fragment = ChangeInfoFragment.newInstance("修改联系方式", hint, 3);
            fragment.show(getSupportFragmentManager(), "changePhoneNumberFragment1");
            fragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                @Override
                public void sureClick(String toStrint) {
                    // Empty input falls back to the current phone, so the request resends the
                    // existing number.
                    changeShopcontact = TextUtils.isEmpty(toStrint) ? FengViewModel.getUserBean().getMerchantInfo().getPhone() : toStrint;
                    modifyShopInfoPresenter.modifyShopInfo("phone", changeShopcontact);
                    myLoadingDialog.showDialog();
                }
            });
        } else if (id == R.id.type1) {
            isCickType1 = true;
            //判断如果已经获取到一级二级分类列表 就直接跳转
            if (goodsTypeListModel == null) {
                // A new presenter is made on every tap until the list is cached; the dialog closes
                // in getGoodsTypeListSuccess or getGoodsTypeListFail.
                goodsTypeListPresenter = new GoodsTypeListPresenter(this);
                goodsTypeListPresenter.getGoodsTypeList();
                myLoadingDialog.showDialog();
            } else {
                jumpToGoodsTypeListType1Activity();
            }
        } else if (id == R.id.type2) {
            isCickType1 = false;
            if (goodsTypeListModel == null) {
                goodsTypeListPresenter = new GoodsTypeListPresenter(this);
                goodsTypeListPresenter.getGoodsTypeList();
                myLoadingDialog.showDialog();
            } else {
                jumpToGoodsTypeListType2Activity();
            }
        } else if (id == R.id.shop_qrcode) {
            // With no QR content yet, the tap only retries generation. Otherwise it opens
            // QRCodeActivity with a shared-element transition named "qrcodeImage" that starts from
            // shopQrcode.
            if (mGenerateQRModel == null) {
                generateQR();
            }
            else {
                startActivity(
                        QRCodeActivity.newIntent(this, "店铺二维码",
                                "https://app.qrlink.example/s/t.html?s=" + Base64Util.encodeData(mGenerateQRModel.getContent()),
                                FengViewModel.getUserBean().getMerchantInfo().getLogoUrl()),
                        ActivityOptions.makeSceneTransitionAnimation(this, shopQrcode, "qrcodeImage").toBundle()
                );
            }
        }
    }

    // Passes the whole category tree; the result returns with TYPE1_REQUESTCODE as its result
    // code.
    private void jumpToGoodsTypeListType1Activity() {
        Intent i = new Intent(this, GoodsTypeListType1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GOODSTYPELISTMODEL_KEY", goodsTypeListModel);
        i.putExtras(bundle);
        startActivityForResult(i, TYPE1_REQUESTCODE);
    }

    // Sends only the selected first-level row. When no position is known, it searches for the
    // merchant's cached typeID, and the last matching row wins. If nothing matches, a toast asks
    // the seller to choose a first-level category first.
    private void jumpToGoodsTypeListType2Activity() {
        Intent i = new Intent(this, GoodsTypeListType2Activity.class);
        Bundle bundle = new Bundle();

        if (type1SelectPosition == -1) {
            List<GoodsTypeListContentModel> contentList = goodsTypeListModel.getContent();

            for (int ii = 0; ii < goodsTypeListModel.getContent().size(); ii++) {

                if (goodsTypeListModel.getContent().get(ii).getTypeID() == FengViewModel.getUserBean().getMerchantInfo().getTypeID()) {
                    type1SelectPosition = ii;
                }
            }

        }
        if (type1SelectPosition >= 0) {
            bundle.putSerializable("GOODSTYPELISTCONTENTMODEL_KEY", (Serializable) goodsTypeListModel.getContent().get(type1SelectPosition));
            i.putExtras(bundle);
            startActivityForResult(i, TYPE2_REQUESTCODE);
        } else
            ToastUtil.showToast("请先选择一级分类");
    }

    // Wraps the cached merchant info in a MerchantModel, saves it under "MERCHANTMODEL_KEY" and
    // posts a FirstEvent whose string subscribers can match to reload merchant info.
    private void saveAndNotify() {
        MerchantModel merchantModel = new MerchantModel();
        merchantModel.setContent(FengViewModel.getUserBean().getMerchantInfo());
        LauncherActivity.saveAndGetObject.saveObject("MERCHANTMODEL_KEY", merchantModel);
        //广播通知
        EventBus.getDefault().post(new FirstEvent("NOTIFYMERCHANTINFOS"));
    }

    // Opens the statistics screen; the coupon method below works the same way.
    void tongji() {
        Intent intent = new Intent(this, StatictisActivity.class);

        startActivity(intent);
    }

    /*生成中心logo的二维码*/
    private void createChineseQRCode(final String url) {


        // 使用AsyncTask进行异步加载
        asyncTask = new AsyncTask<Void, Void, Bitmap>() {
            // Runs off the main thread, so the Glide future can block with get() while the logo
            // loads at full size. The logo is drawn into a 900x900 QR code with margin 10 and
            // error-correction level Q, which leaves the code readable with its centre covered.
            // Any exception returns null.
            @Override
            protected Bitmap doInBackground(Void... voids) {

                try {
                    // 使用Glide加载图片
                    Bitmap logoBitmap = Glide.with(ShopManagerActivity.this)
                            .asBitmap()
                            .load(FengViewModel.getUserBean().getMerchantInfo().getLogoUrl())
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    // 设置生码参数
                    HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(10).setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(logoBitmap)
                            .create();
                    // 生成二维码图片
                    Bitmap qrBitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 900, 900, option);

                    return qrBitmap;
                } catch (Exception e) {
                    e.printStackTrace();

                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap qrBitmap) {
                // Runs on the main thread. A null bitmap means the background step failed, so a
                // toast reports that the QR code could not be generated.
                if (qrBitmap != null) {
                    if (shopQrcode != null) {
                        shopQrcode.setImageBitmap(qrBitmap);
                    }
                } else {
                    // 二维码生成失败
                    ToastUtil.showToast("生成二维码失败");
                }
            }
        }.execute();
    }


    void coupon() {
        Intent intent = new Intent(this, CouponsActivity.class);
        startActivity(intent);
    }

    // Binds every view field. The titleBack lambda set here is replaced later in initView, while
    // the avatar, statistics and coupon lambdas stay in effect.
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        shopImg = findViewById(R.id.shop_img);
        shopName = findViewById(R.id.shop_name);
        iviewChangeShopname = findViewById(R.id.iview_change_shopname);
        mLinearLayoutShopName = findViewById(R.id.linear_layout_shop_name);
        shopAcoount = findViewById(R.id.shop_acoount);
        shopGradeStar = findViewById(R.id.shop_grade_star);
        shopGrade = findViewById(R.id.shop_grade);
        shopQrcode = findViewById(R.id.shop_qrcode);
        showShopLayout = findViewById(R.id.show_shop_layout);
        shopStar = findViewById(R.id.shop_star);
        notice = findViewById(R.id.notice);
        instructionLayout = findViewById(R.id.instruction_layout);
        txtType1 = findViewById(R.id.type1);
        txtType2 = findViewById(R.id.type2);
        addressDetails = findViewById(R.id.address_details);
        llayoutAddress = findViewById(R.id.llayout_address);
        txtPhone = findViewById(R.id.txt_phone);
        llayoutChangePhone = findViewById(R.id.llayout_change_phone);
        mTextViewOnlineTitle = findViewById(R.id.text_view_online_title);
        mImageViewOnlineTime = findViewById(R.id.image_view_online_time);
        mTextViewOnlineTimeTip = findViewById(R.id.text_view_online_time_tip);
        mRelativeLayoutOnlineTime = findViewById(R.id.relative_layout_online_time);
        coupon = findViewById(R.id.coupon);
        tongji = findViewById(R.id.tongji);
        activityShopManager = findViewById(R.id.activity_shop_manager);

        titleBack.setOnClickListener(view -> finish());
        shopImg.setOnClickListener(view -> shopImg());
        tongji.setOnClickListener(view -> tongji());
        coupon.setOnClickListener(view -> coupon());
    }
}
