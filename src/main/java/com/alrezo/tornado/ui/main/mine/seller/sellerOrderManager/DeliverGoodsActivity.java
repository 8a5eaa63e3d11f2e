/*
 * Runs the seller's ship-order screen. It shows the first order of a merged shopping order passed
 * in through newIntent. The seller then either gives a courier company and tracking number, or
 * declares that no logistics are needed and gives a reason, and the entry is submitted through a
 * presenter. A typed or scanned tracking number is looked up by
 * GetExpressDeliveryInfoByNumPresenter, and its first match fills the company; a company picked
 * elsewhere arrives through onEvent. The fields logisticsType, expressCompanyName and
 * isNeedLogistics are shared state: listeners write them and the send button reads them.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.DeliverMergeOrderView;
import com.alrezo.tornado.contract.GetExpressDeliveryInfoByNumView;
import com.alrezo.tornado.contract.ModifyTrackingNumberView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;
import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.presenter.DeliverMergeOrderPresenter;
import com.alrezo.tornado.presenter.GetExpressDeliveryInfoByNumPresenter;
import com.alrezo.tornado.presenter.ModifyTrackingNumberPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.commom.ChoiceLogisticsActivity;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发货
 */
public class DeliverGoodsActivity extends BaseDartBarActivity {
    private final static String TAG = "DeliverGoodsActivity";
    /**
     * Intent key read in onCreate for an order number; when a shopping model is present,
     * mergeOrderNo is replaced by the first order's number.
     */
    public static final String MERGE_ORDER_NO = "merge_order_no";
    /**
     * Key for the Serializable MergeShoppingValueModel that newIntent stores and onCreate casts
     * back.
     */
    public static final String MERGE_MODEL = "merge_model";
    private static final String EXTRA_MODIFY = "extra_modify";
    /**
     * These three result extras are filled only after a successful modify, so the caller receives
     * the confirmed company name, code and tracking number.
     */
    public static final String RESULT_EXPRESS_NAME = "express_neme";
    public static final String RESULT_EXPRESS_TYPE = "express_type";
    public static final String RESULT_EXPRESS_NO = "express_no";

    /**
     * Builds the launch intent. Pass modify true to edit an existing tracking number instead of
     * shipping. Start it for a result to receive sendcode after shipping, or RESULT_OK with the
     * RESULT_EXPRESS_* extras after a modify.
     */
    public static Intent newIntent(Context context, MergeShoppingValueModel model, boolean modify) {
        Intent intent = new Intent(context, DeliverGoodsActivity.class);
        intent.putExtra(MERGE_MODEL, model);
        intent.putExtra(EXTRA_MODIFY, modify);
        return intent;
    }

    private String mergeOrderNo;
    /**
     * "1" means logistics are needed and "0" means none. The two checkbox listeners keep it in
     * step with the UI, and the send button branches on exactly these two strings; it starts at
     * "1".
     */
    private String isNeedLogistics = "1";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView mTxtNamePhone;
    TextView mTxtAddress;
    TextView mTxtCopyAddress;
    LinearLayout mLlayoutAddress;
    ImageView mIviewGood;
    TextView mTxtGoodname;//商品名称
    TextView mTxtGoodprice;//单价
    TextView mTxtGoodNum;//数量
    LinearLayout mLinearLayoutPrice;
    ImageView mIviewSaletype;
    TextView mTxtGuige;//规格
    LinearLayout mLinearLayoutGoods;
    TextView mTxtOrderno;
    TextView mTxtOrderTime;
    TextView mTxtPintuanTime;
    TextView mTxtPayTime;
    CheckBox cboxNeedLogistics;
    CheckBox cboxUnneedLogistics;
    RelativeLayout mRelativeLayoutNeedExpress;
    EditText mEditTextLogisticsNumber;
    ImageView mImageViewSearch;
    ProgressBar mProcessBarInSearch;
    ImageView mImageViewScan;
    TextView txtLogisticsName;
    LinearLayout mLinearLayoutExpressCompany;
    LinearLayout llayoutLogisticsInofs;
    EditText mEditTextNoNeedExpressReason;
    LinearLayout mLinearLayoutNoNeedExpressReason;
    Button txtSend;
    RelativeLayout activityLogistics;
    private MyLoadingDialog myLoadingDialog;
    /**
     * True when launched for modifying. It hides the no-logistics option and routes sending to
     * mModifyTrackingNumberPresenter.
     */
    private boolean mModify;
    //商城订单
    private DeliverMergeOrderPresenter mDeliverMergeOrderPresenter;//商城订单发货接口
    private ModifyTrackingNumberPresenter mModifyTrackingNumberPresenter;//商城订单修改快递接口

    private MergeShoppingValueModel mMergeShoppingValueModel;

    /**
     * SCANCODE_KEY is both passed to ScannerCodeActivity and read back from its result. scanCode
     * is the request code for that scan, and sendcode is the custom result code set after a
     * successful shipment.
     */
    public final static String SCANCODE_KEY = "SCANCODE_KEY";
    public static final int scanCode = 200;
    public final static int sendcode = 300;
    /**
     * Display name of the courier, while logisticsType holds the code that is sent to the server.
     * Both stay null until a lookup succeeds or onEvent delivers a pick, so the pre-filled company
     * text alone does not satisfy the send check.
     */
    private String expressCompanyName;//快递公司
    private String logisticsType;

    private GetExpressDeliveryInfoByNumPresenter mGetExpressDeliveryInfoByNumPresenter;

    /**
     * Last non-empty lookup result, handed to ChoiceLogisticsActivity when the company row is
     * tapped; it is null when nothing has been looked up or nothing was found.
     */
    private ExpressDeliveryInfoByNumModel mExpressDeliveryInfoByNumModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Must run first, because every listener and setter below uses the view fields it assigns.
        initViews();
        // Lets onEvent receive company picks; it is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册
        mDeliverMergeOrderPresenter = new DeliverMergeOrderPresenter(new DeliverMergeOrderView() {
            @Override
            public void onSuccess(AbsBaseModel<String> model) {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(DeliverGoodsActivity.this)
                        .content("发货成功，等待用户签收")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Uses result code 300 rather than RESULT_OK, so the caller can
                                // tell a shipment from a modify.
                                setResult(sendcode);
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        mModifyTrackingNumberPresenter = new ModifyTrackingNumberPresenter(new ModifyTrackingNumberView() {
            @Override
            public void onSuccess(AbsBaseModel<String> model) {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(DeliverGoodsActivity.this)
                        .content("修改物流信息成功")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_EXPRESS_NAME, expressCompanyName);
                                intent.putExtra(RESULT_EXPRESS_TYPE, logisticsType);
                                // The number is read from the field at the moment the dialog is
                                // confirmed, after spaces were already stripped by the text
                                // watcher.
                                intent.putExtra(RESULT_EXPRESS_NO, mEditTextLogisticsNumber.getText().toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                myLoadingDialog.closeDialog();
            }
        });

        mGetExpressDeliveryInfoByNumPresenter = new GetExpressDeliveryInfoByNumPresenter(new GetExpressDeliveryInfoByNumView() {
            @Override
            public void onSuccess(ExpressDeliveryInfoByNumModel model) {
                myLoadingDialog.closeDialog();
                // Restores the search icon and re-enables input that actionSearch(true) disabled
                // when the request began.
                actionSearch(false);
                mLinearLayoutExpressCompany.setVisibility(View.VISIBLE);

                // No match clears the code, the name and the cached model, so the send button will
                // ask for a company until the seller picks one by hand.
                if (model.getContent().size() == 0) {
                    ToastUtil.showToast("物流未录入，请手动选择物流公司");
                    logisticsType = "";
                    expressCompanyName = "";
                    txtLogisticsName.setText(expressCompanyName);
                    mExpressDeliveryInfoByNumModel = null;
                } else {
                    mExpressDeliveryInfoByNumModel = model;
                    // Only the first match is used; other candidates stay in
                    // mExpressDeliveryInfoByNumModel for the chooser screen.
                    logisticsType = model.getContent().get(0).getExpressDeliveryEN();
                    expressCompanyName = model.getContent().get(0).getExpressDeliveryCN();
                    txtLogisticsName.setText(model.getContent().get(0).getExpressDeliveryCN());
                }

            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                myLoadingDialog.closeDialog();
                actionSearch(false);
            }
        });

        mergeOrderNo = getIntent().getStringExtra(MERGE_ORDER_NO);
        mMergeShoppingValueModel = (MergeShoppingValueModel) getIntent().getSerializableExtra(MERGE_MODEL);
        mModify = getIntent().getBooleanExtra(EXTRA_MODIFY, false);
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("发货");
        titleRight.setVisibility(View.GONE);
        // The two checkboxes act as a pair. Checking one unchecks the other, and unchecking one
        // checks the other. The chained call only fires the other listener when its state really
        // changes, which is why the loop stops after one bounce. Example: unchecking "need" sets
        // "0" and checks "unneed"; the unneed listener then shows the reason field, and setting
        // "need" to false changes nothing, so no further callback fires.
        cboxNeedLogistics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNeedLogistics = "1";
                    llayoutLogisticsInofs.setVisibility(View.VISIBLE);
                    mLinearLayoutNoNeedExpressReason.setVisibility(View.GONE);
                    cboxUnneedLogistics.setChecked(false);
                } else {
                    isNeedLogistics = "0";
                    llayoutLogisticsInofs.setVisibility(View.GONE);
                    cboxUnneedLogistics.setChecked(true);
                }
            }
        });
        cboxUnneedLogistics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNeedLogistics = "0";
                    llayoutLogisticsInofs.setVisibility(View.GONE);
                    mLinearLayoutNoNeedExpressReason.setVisibility(View.VISIBLE);
                    cboxNeedLogistics.setChecked(false);
                    // The no-logistics warning appears at most once per activity instance, guarded
                    // by mIsShowedNoNeedExpressTip.
                    if (!mIsShowedNoNeedExpressTip) {
                        new MaterialDialog.Builder(DeliverGoodsActivity.this)
                                .title("温馨提示")
                                .content("无需物流的订单没有物流单号，无法确认运输状态。请在商品送达时或提供服务后，务必提醒买家确认收货，免去纠纷。")
                                .positiveText("明白").show();
                        mIsShowedNoNeedExpressTip = true;
                    }
                } else {
                    isNeedLogistics = "1";
                    llayoutLogisticsInofs.setVisibility(View.VISIBLE);
                    cboxNeedLogistics.setChecked(true);
                }
            }
        });
        // In modify mode the need/no-need choice is hidden, so isNeedLogistics stays "1" and
        // sending always takes the logistics branch.
        if (mModify) {
            mRelativeLayoutNeedExpress.setVisibility(View.GONE);
            txtSend.setText("确认修改");
            titleCenter.setText("修改物流信息");
        }
        //监听输入框
        mEditTextLogisticsNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LLog.d(TAG, "afterTextChanged" + s);
                // An empty field hides the search icon and the company row, so a stale company is
                // not shown for a cleared number.
                if (TextUtils.isEmpty(s)) {
                    mImageViewSearch.setVisibility(View.GONE);
                    mLinearLayoutExpressCompany.setVisibility(View.GONE);
                    return;
                }
                // Rewriting the text re-enters this watcher with the filtered value, which has no
                // spaces, so it runs once more and stops. Example: "SF 12 3" becomes "SF123" with
                // the cursor at the end.
                if (s.toString().contains(" ")) {
                    String filter = s.toString().replaceAll(" ", "").trim();
                    mEditTextLogisticsNumber.setText(filter);
                    mEditTextLogisticsNumber.setSelection(filter.length());
                }
                mImageViewSearch.setVisibility(View.VISIBLE);
            }
        });
        mEditTextLogisticsNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a lookup just like the search icon. Here the busy state is shown
                // before the empty check, and that check restores the state on failure.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    actionSearch(true);
                    if (TextUtils.isEmpty(mEditTextLogisticsNumber.getText())) {
                        ToastUtil.showToast("请输入物流单号");
                        actionSearch(false);
                        return true;
                    }
                    mGetExpressDeliveryInfoByNumPresenter.getExpressDeliveryInfoByNum(mEditTextLogisticsNumber.getText().toString());
                }
                return false;
            }
        });

        // Without a model or orders, the goods block and company row are hidden and none of the
        // order fields or the copy action are set up.
        if (mMergeShoppingValueModel == null || mMergeShoppingValueModel.getShoppingOrders().size() <= 0) {
            mLinearLayoutGoods.setVisibility(View.GONE);
            mLinearLayoutExpressCompany.setVisibility(View.GONE);
        } else {
            // Only the first order of the merge is displayed. Its number replaces mergeOrderNo,
            // but sending uses mMergeShoppingValueModel.getMergeOrderNo().
            OrderListContentDataModel contentDataModel = mMergeShoppingValueModel.getShoppingOrders().get(0);
            mergeOrderNo = contentDataModel.getOrderNo();
            mTxtNamePhone.setText(contentDataModel.getReceive() + "  " + contentDataModel.getReceivePhone());
            mTxtAddress.setText(contentDataModel.getReceiveAddress());
            Glide.with(this).load(contentDataModel.getSpecificationImg()).into(mIviewGood);
            mTxtGoodname.setText(contentDataModel.getGoodsName());
            mTxtGuige.setText(contentDataModel.getSpecificationDescribe());
            // The discounted price string is parsed as a double and shown with two decimals after
            // the ¥ sign.
            mTxtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(contentDataModel.getDiscountPrice()), 2));//折扣后的金额
            mTxtGoodNum.setText("x" + contentDataModel.getDigit());
            mTxtOrderno.setText("订单编号: " + contentDataModel.getOrderNo());
            mTxtOrderTime.setText("下单时间: " + contentDataModel.getCreatetime());
            // Sale types 1 to 4 each choose a badge. Any other value leaves the badge and the
            // pay-time text unset.
            if (contentDataModel.getSaleType() == 1) {
                mIviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                mTxtPayTime.setText("付款时间: " + contentDataModel.getPayDatetime());
            } else if (contentDataModel.getSaleType() == 2) {//定金预售
                mIviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                // A type 2 order shows the full payment time only when payInFullState is 1;
                // otherwise it shows the balance-payment time.
                if (contentDataModel.getPayInFullState() == 1) {//全款付完
                    mTxtPayTime.setText("付款时间: " + contentDataModel.getPayDatetime());
                } else {
                    mTxtPayTime.setText("付尾款时间: " + contentDataModel.getPayTailDatetime());
                }

            } else if (contentDataModel.getSaleType() == 3) {
                mIviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                mTxtPayTime.setText("付款时间: " + contentDataModel.getPayDatetime());
            } else if (contentDataModel.getSaleType() == 4) {
                mIviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                mTxtPayTime.setText("付款时间:" + contentDataModel.getPayDatetime());
            }

            // Pre-fills the existing company name and tracking number. Setting the number also
            // runs the text watcher, which shows the search icon when the number is non-empty.
            txtLogisticsName.setText(contentDataModel.getWuLiuTypeName());
            mEditTextLogisticsNumber.setText(contentDataModel.getWuLiuNo());
            // Copies the name, phone and address as three newline-separated lines; the toast
            // appears only when the clipboard service was obtained.
            mTxtCopyAddress.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("njf clipboard", (contentDataModel.getReceive() + "\n" + contentDataModel.getReceivePhone() + "\n" + contentDataModel.getReceiveAddress()));
                    // 将ClipData内容放到系统剪贴板里。
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast("复制成功");
                    }
                }
            });
            // The company row is shown only when the order already has a tracking number.
            // Otherwise it appears after a lookup succeeds.
            if (TextUtils.isEmpty(contentDataModel.getWuLiuNo())) {
                mLinearLayoutExpressCompany.setVisibility(View.GONE);
            } else {
                mLinearLayoutExpressCompany.setVisibility(View.VISIBLE);
            }
        }


        initClick();
    }

    private boolean mIsShowedNoNeedExpressTip;

    /**
     * true enters the busy state: the spinner replaces the search icon, and the number field and
     * scan button are disabled so the number cannot change mid-request. false reverses all four.
     */
    private void actionSearch(boolean action) {
        if (action) {
            mImageViewSearch.setVisibility(View.GONE);
            mProcessBarInSearch.setVisibility(View.VISIBLE);
            mEditTextLogisticsNumber.setEnabled(false);
            mImageViewScan.setEnabled(false);

        } else {
            mImageViewSearch.setVisibility(View.VISIBLE);
            mProcessBarInSearch.setVisibility(View.GONE);
            mEditTextLogisticsNumber.setEnabled(true);
            mImageViewScan.setEnabled(true);
        }
    }

    private void initClick() {
        titleBack.setOnClickListener((View v) -> {
            finish();
        });

        // Opens the company chooser with the cached lookup result, which may be null. The choice
        // comes back through onEvent, not through an activity result.
        mLinearLayoutExpressCompany.setOnClickListener(view -> {

            startActivity(ChoiceLogisticsActivity.newIntent(this, mExpressDeliveryInfoByNumModel));
        });

        // Request code scanCode (200) links the scanner's result to the handler in
        // onActivityResult.
        mImageViewScan.setOnClickListener(view -> {
            Intent intent = ScannerCodeActivity.newIntent(this, 1, SCANCODE_KEY);
            startActivityForResult(intent, scanCode);
        });

        txtSend.setOnClickListener((View view) -> {
            // The logistics branch checks the company code first, then the number, and stops at
            // the first missing value with a toast.
            if (isNeedLogistics.equals("1")) {
                if (logisticsType == null || logisticsType.isEmpty()) {
                    ToastUtil.showToast("请选择物流公司");
                    return;
                }
                if (mEditTextLogisticsNumber.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入物流单号");
                    return;
                }
                if (mModify) {
                    myLoadingDialog.showDialog();
                    // Modify sends only the merge number, company code and tracking number.
                    mModifyTrackingNumberPresenter.modifyTrackingNumber(mMergeShoppingValueModel.getMergeOrderNo(),
                            logisticsType, mEditTextLogisticsNumber.getText().toString());
                } else {
                    myLoadingDialog.showDialog();
                    // Shipping with logistics passes "0" as the fourth argument, the need flag
                    // "1", and a null reason.
                    mDeliverMergeOrderPresenter.getDeliverMergeOrder(mMergeShoppingValueModel.getMergeOrderNo(),
                            logisticsType, mEditTextLogisticsNumber.getText().toString(), "0", isNeedLogistics, null);
                }

            } else if (isNeedLogistics.equals("0")) {
                // The no-logistics path requires a reason; it sends null for company and number
                // and passes the reason text instead.
                if (TextUtils.isEmpty(mEditTextNoNeedExpressReason.getText())) {
                    ToastUtil.showToast("请填写无需物流原因");
                    return;
                }
                myLoadingDialog.showDialog();
                mDeliverMergeOrderPresenter.getDeliverMergeOrder(mMergeShoppingValueModel.getMergeOrderNo(),
                        null, null, "0", isNeedLogistics, mEditTextNoNeedExpressReason.getText().toString());
            }
        });

        mImageViewSearch.setOnClickListener(v -> {
            searchExpress();
        });

    }

    /**
     * Shows the busy state first, so each early return must call actionSearch(false) to undo it.
     */
    private void searchExpress() {
        actionSearch(true);
        if (TextUtils.isEmpty(mEditTextLogisticsNumber.getText())) {
            ToastUtil.showToast("请输入物流单号");
            actionSearch(false);
            return;
        }
        if (Pattern.matches("^[\u4e00-\u9fa5]+$", mEditTextLogisticsNumber.getText())) {
            ToastUtil.showToast("单号不能包含中文符号");
            actionSearch(false);
            return;
        }
        mGetExpressDeliveryInfoByNumPresenter.getExpressDeliveryInfoByNum(mEditTextLogisticsNumber.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == scanCode) {
            String scanCode = data.getStringExtra(SCANCODE_KEY);
            if (!TextUtils.isEmpty(data.getStringExtra(SCANCODE_KEY))) {
                // Keeps digits, ASCII letters and hyphens, then caps the length at 32 and puts the
                // cursor at the end. Example: "SF 1234-56#" becomes "SF1234-56" (9 characters), so
                // the cursor goes to 9.
                String scanCodeFilter = scanCode.replaceAll("[^0-9a-zA-Z-]", "");
                mEditTextLogisticsNumber.setText(scanCodeFilter.length() > 32 ? scanCodeFilter.substring(0, 32) : scanCodeFilter);
                mEditTextLogisticsNumber.setSelection(scanCodeFilter.length() > 32 ? 32 : scanCodeFilter.length());
                //扫码后查询物流
                searchExpress();
            }
        }
    }

    /**
     * Unregisters from EventBus and detaches all three presenters, so their views stop receiving
     * callbacks after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myLoadingDialog = null;

        EventBus.getDefault().unregister(this);//注销
        mDeliverMergeOrderPresenter.detachPresenter();
        mModifyTrackingNumberPresenter.detachPresenter();
        mGetExpressDeliveryInfoByNumPresenter.detachPresenter();
    }

    @Subscribe
    public void onEvent(LogisticesModel.ContentBean.DataBean entity) {
        if (entity != null) {
            //可以在此处更新UI
            txtLogisticsName.setText(entity.getExpressDeliveryCN());
            expressCompanyName = entity.getExpressDeliveryCN();
            logisticsType = entity.getExpressDeliveryEN();
        }
    }

    /**
     * Binds every view field from activity_logistics; each cast must match the widget type
     * declared in that layout.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        mTxtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        mTxtAddress = (TextView) findViewById(R.id.txt_address);
        mTxtCopyAddress = (TextView) findViewById(R.id.txt_copy_address);
        mLlayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        mIviewGood = (ImageView) findViewById(R.id.iview_good);
        mTxtGoodname = (TextView) findViewById(R.id.txt_goodname);
        mTxtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        mTxtGoodNum = (TextView) findViewById(R.id.txt_good_num);
        mLinearLayoutPrice = (LinearLayout) findViewById(R.id.linear_layout_price);
        mIviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        mTxtGuige = (TextView) findViewById(R.id.txt_guige);
        mLinearLayoutGoods = (LinearLayout) findViewById(R.id.linear_layout_goods);
        mTxtOrderno = (TextView) findViewById(R.id.txt_orderno);
        mTxtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        mTxtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        mTxtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        cboxNeedLogistics = (CheckBox) findViewById(R.id.cbox_need_logistics);
        cboxUnneedLogistics = (CheckBox) findViewById(R.id.cbox_unneed_logistics);
        mRelativeLayoutNeedExpress = (RelativeLayout) findViewById(R.id.relative_layout_need_express);
        mEditTextLogisticsNumber = (EditText) findViewById(R.id.edit_text_logistics_number);
        mImageViewSearch = (ImageView) findViewById(R.id.image_view_search);
        mProcessBarInSearch = (ProgressBar) findViewById(R.id.process_bar_in_search);
        mImageViewScan = (ImageView) findViewById(R.id.image_view_scan);
        txtLogisticsName = (TextView) findViewById(R.id.txt_logistics_name);
        mLinearLayoutExpressCompany = (LinearLayout) findViewById(R.id.linear_layout_express_company);
        llayoutLogisticsInofs = (LinearLayout) findViewById(R.id.llayout_logistics_inofs);
        mEditTextNoNeedExpressReason = (EditText) findViewById(R.id.edit_text_no_need_express_reason);
        mLinearLayoutNoNeedExpressReason = (LinearLayout) findViewById(R.id.linear_layout_no_need_express_reason);
        txtSend = (Button) findViewById(R.id.txt_send);
        activityLogistics = (RelativeLayout) findViewById(R.id.activity_logistics);
    }
}
