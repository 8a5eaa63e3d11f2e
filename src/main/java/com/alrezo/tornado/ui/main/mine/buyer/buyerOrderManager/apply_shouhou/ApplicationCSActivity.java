/*
 * Collects an after-sale request (type, reason, amount, description, phone and up to 3 photos) and
 * submits it through ApplyShouhouPresenter. Intent extras pick one of two modes: a new request
 * built from an OrderListContentDataModel, or an edit whose fields are prefilled from a
 * ShouhouDetailContentAfterSaleInfoBuyerModel after a short delay. onCreate builds the type picker
 * lists and reads the extras, then initView adds the text watchers and starts loading refund
 * reasons from GetRefunArrPresenter. A successful submit posts APPLYSHOUHOUSUCCESS_EVENT on
 * EventBus and finishes, which also closes AllpyCSActivity.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ApplyShouhouView;
import com.alrezo.tornado.contract.GetRefunArrView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentAfterSaleInfoBuyerModel;
import com.alrezo.tornado.presenter.ApplyShouhouPresenter;
import com.alrezo.tornado.presenter.GetRefunArrPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.CustomerTypePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplicationCSActivity extends BaseDartBarActivity implements ApplyShouhouView {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtShouhouType;
    LinearLayout customerType;
    EditText etxtTuikuanMoney;
    TextView txtTuikuanMoneyTip;
    TextView txtShouhouReason;
    LinearLayout customerType2;
    TextView txtLimitTip;
    EditText etxtTuikuanReason;
    EditText etxtTuikunPhoneNum;
    RelativeLayout rlayoutGoodsPic;
    Button btnSubmit;
    LinearLayout activityApplicationCs;
    private OrderListContentDataModel orderListContentDataModel;

    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";
    private static String SHOUHOU_TYPE_KEY = "SHOUHOU_TYPE_KEY";
    private static String ISUNSEND_KEY = "ISUNSEND_KEY";
    private static String ISMODIFY_KEY = "ISMODIFY_KEY";//是否修改申请


    private ShouhouDetailContentAfterSaleInfoBuyerModel shDetailModel;

    /**
     * Set true in initView and false in onDestroy.
     */
    private boolean isLive;


    /**
     * shouHouType holds the code sent on submit. It starts from the intent extra, or -1 when the
     * extra is absent, and the type picker can replace it.
     */
    private int maxPicNum = 3, shouHouType, merchantID;
    private String goodsID, orderNo;
    private boolean ismodify;//是否是修改售后
    private boolean isUnsend;//true:点击售后申请的是未发货
    private GetRefunArrPresenter mGetRefunArrPresenter;
    private MyLoadingDialog myLoadingDialog;
    private List<String> mRefunArrayList;

    /**
     * Parallel lists: the label at index i here maps to the code at the same index in
     * shouShouTypeList_type, and the type picker depends on that alignment.
     */
    private List<String> shouShouTypeList = new ArrayList<>();
    private List<Integer> shouShouTypeList_type = new ArrayList<>();
    private UploadMuchPicFragment uploadMuchPicFragment;

    private ApplyShouhouPresenter applyShouhouPresenter;


    /**
     * keyID stays null for a brand-new request and is passed to the presenter as null.
     */
    private String keyID = null,
            refundMoney = "",
            refundImg = "",
            refundStr = "",
            receivePhone = "",
            remark = "";//点击修改keyID不为空

    /**
     * Shared with AllpyCSActivity, which finishes when it receives a FirstEvent carrying this
     * text.
     */
    public static final String APPLYSHOUHOUSUCCESS_EVENT = "APPLYSHOUHOUSUCCESS_EVENT";

    public static String finishKey="finishKey";


    /**
     * Shows the type labels as a dropdown under the type view and maps the chosen index through
     * the code list. For example, in the shipped case index 1 gives label 仅退款 and code 4.
     */
    void clickshouhou_type() {
        CustomerTypePopup popup = new CustomerTypePopup(this, shouShouTypeList);
        popup.showAsDropDown(txtShouhouType, 0, 0);
        popup.setClickItemLisenter(new CustomerTypePopup.ClickItemLisenter() {
            @Override
            public void clickItem(int type) {
                txtShouhouType.setText(shouShouTypeList.get(type));
                shouHouType = shouShouTypeList_type.get(type);
            }
        });
    }


    /**
     * Does nothing until the reasons have loaded into a non-empty list. Choosing a reason only
     * sets the displayed text, which clicksubmit later reads as the reason.
     */
    void clickshouhou_reason() {
        if (mRefunArrayList != null && mRefunArrayList.size() > 0) {
            CustomerTypePopup popup = new CustomerTypePopup(this, mRefunArrayList);
            popup.showAsDropDown(txtShouhouReason, 0, 0);
            popup.setClickItemLisenter(new CustomerTypePopup.ClickItemLisenter() {
                @Override
                public void clickItem(int type) {
                    txtShouhouReason.setText(mRefunArrayList.get(type));
                }
            });
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast: type, reason,
     * description (non-empty and at least 3 characters), then phone. The amount is not checked
     * here; its upper limit is enforced by the watcher in initView.
     */
    void clicksubmit() {

        if (shouHouType == 0) {
            ToastUtil.showToast("请选择售后类型");
            return;
        }
        if (txtShouhouReason.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择退款原因");
            return;
        }
        if (etxtTuikuanReason.getText().length() == 0) {
            ToastUtil.showToast("请选择退款说明");
            return;
        }

        if (etxtTuikuanReason.getText().length() < 3) {
            ToastUtil.showToast("退款说明不能少于" + 3 + "个字符");
            return;
        }

        if (etxtTuikunPhoneNum.getText().length() == 0) {
            ToastUtil.showToast("请输入联系电话");
            return;
        }
        // Photo URLs are read from the upload fragment at submit time, so photos added or removed
        // until now are included.
        refundImg = uploadMuchPicFragment.getPicUrls();

        // Amount, reason, phone and description are sent as raw view text. The result arrives in
        // applyShouhouSuccess or applyShouhouFail, and both close the loading dialog shown next.
        applyShouhouPresenter.applyShouhou(goodsID, keyID, orderNo, merchantID, shouHouType, etxtTuikuanMoney.getText().toString(), refundImg, txtShouhouReason.getText().toString(), etxtTuikunPhoneNum.getText().toString(), etxtTuikuanReason.getText().toString());

        myLoadingDialog.showDialog();
    }


    /**
     * New-request entry. The type code, unshipped flag and modify flag travel as separate extras
     * beside the Serializable order.
     */
    public static void intentThere(Context context, int shouhou_type, boolean isUnsend, OrderListContentDataModel orderListContentDataModel, boolean ismodify) {
        Intent intent = new Intent(context, ApplicationCSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERLISTCONTENTDATAMODEL_KEY, orderListContentDataModel);
        intent.putExtras(bundle);
        intent.putExtra(ISMODIFY_KEY, ismodify);
        intent.putExtra(SHOUHOU_TYPE_KEY, shouhou_type);
        intent.putExtra(ISUNSEND_KEY, isUnsend);
        context.startActivity(intent);
    }

    private static String SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY = "SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY";

    /**
     * Edit entry. No order model and no unshipped flag are passed, so onCreate takes the modify
     * branch and the type picker keeps both labels.
     */
    public static void intentThere_modify(Context context, int shouhou_type, ShouhouDetailContentAfterSaleInfoBuyerModel shouhouDetailContentAfterSaleInfoBuyerModel, boolean ismodify) {
        Intent intent = new Intent(context, ApplicationCSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY, shouhouDetailContentAfterSaleInfoBuyerModel);
        intent.putExtras(bundle);
        intent.putExtra(ISMODIFY_KEY, ismodify);
        intent.putExtra(SHOUHOU_TYPE_KEY, shouhou_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_cs);
        initViews();

        // Codes are added in the same order as the labels further down: 7, then 4.
        shouShouTypeList_type.add(7);//退货退款
        shouShouTypeList_type.add(4);//仅退款

        applyShouhouPresenter = new ApplyShouhouPresenter(this);

        mGetRefunArrPresenter = new GetRefunArrPresenter(new GetRefunArrView() {
            @Override
            public void onSuccess(AbsBaseModel<List<String>> absBaseModel) {
                myLoadingDialog.closeDialog();

                mRefunArrayList = absBaseModel.getContent();
            }

            @Override
            public void onFailure(String absBaseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(absBaseModel);
            }
        });

        ismodify = getIntent().getBooleanExtra(ISMODIFY_KEY, false);
        // The value is -1 when the extra is missing, and initView then sets no type text.
        shouHouType = getIntent().getIntExtra(SHOUHOU_TYPE_KEY, -1);
        isUnsend = getIntent().getBooleanExtra(ISUNSEND_KEY, false);
        if (isUnsend) {//点击的是未发货
            shouShouTypeList.add("仅退款");
            // keep the type list aligned with the single "仅退款" label
            shouShouTypeList_type.remove(0);
        } else {
            shouShouTypeList.add("退货退款");
            shouShouTypeList.add("仅退款");
        }

        // Limits picked photos to maxPicNum (3). The fragment is placed in the rlayout_goods_pic
        // container.
        uploadMuchPicFragment = new UploadMuchPicFragment(maxPicNum);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_goods_pic, uploadMuchPicFragment).commit();

        // orderListContentDataModel is still null at this point, so every non-modify launch takes
        // this branch. The order extra must be present, since its getters are called directly.
        if (!ismodify && orderListContentDataModel == null) {
            orderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);
            orderNo = orderListContentDataModel.getOrderNo();
            merchantID = orderListContentDataModel.getMerchantID();
            goodsID = orderListContentDataModel.getGoodsID() + "";
        } else if (ismodify) {
            shDetailModel = (ShouhouDetailContentAfterSaleInfoBuyerModel) getIntent().getSerializableExtra(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY);
        }

        // When the order already has an after-sale record and isAfterMake is 1, that record's
        // keyID is sent with the submit.
        if (orderListContentDataModel != null && orderListContentDataModel.getShohou() != null) {
            if (orderListContentDataModel.getIsAfterMake() == 1) {//修改申请
                keyID = orderListContentDataModel.getShohou().getKeyID() + "";
            }
        }

        initView();

        // Prefill for modify mode is posted 200 ms later on the reason view's queue. It then runs
        // after onCreate returns, giving the asynchronously committed fragment transaction time to
        // attach the upload fragment that notifyPics uses.
        txtShouhouReason.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shDetailModel != null) {
                    txtTuikuanMoneyTip.setHint("最多¥：" + shDetailModel.getHighestAmount());
                    orderNo = shDetailModel.getOrderNo();
                    merchantID = shDetailModel.getMerchantID();

                    etxtTuikuanMoney.setText(shDetailModel.getRefundMoney() + "");

                    txtShouhouReason.setText(shDetailModel.getRefundStr());

                    etxtTuikuanReason.setText(shDetailModel.getRemark());

                    // Uses the same 170-character budget as the description watcher; for example,
                    // a 20-character remark shows 150.
                    txtLimitTip.setText("您还可以输入" + (170 - etxtTuikuanReason.getText().toString().length()) + "字");

                    etxtTuikunPhoneNum.setText(shDetailModel.getReceivePhone());


                    if (shDetailModel.getRefundImg() != null && shDetailModel.getRefundImg().length() > 0) {
                        List<String> list = new ArrayList<>();
                        // Stored image URLs are comma-separated. For example, "a.jpg,b.jpg"
                        // becomes a two-item list shown in the upload fragment.
                        String s[] = shDetailModel.getRefundImg().split(",");
                        for (int i = 0; i < s.length; i++) {
                            list.add(i, s[i]);
                        }

                        uploadMuchPicFragment.notifyPics(list);
                    }
                    // Overwrites any keyID and goodsID set in onCreate, so the submit carries the
                    // identifiers of the request being edited.
                    keyID = shDetailModel.getKeyID() + "";
                    goodsID = shDetailModel.getGoodsID() + "";
                }
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Maps the type code to its label. Any other code, such as -1, leaves the view unchanged.
        if (shouHouType == 7) {
            txtShouhouType.setText("退货退款");
        } else if (shouHouType == 4) {
            txtShouhouType.setText("仅退款");

        } else if (shouHouType == 10) {
            txtShouhouType.setText("退货");
        }

        // Must exist before getShouhouReason, called at the end of this method, shows it.
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("申请售后");
        titleRight.setVisibility(View.GONE);

        isLive = true;

        if (orderListContentDataModel != null) {
            // The hint shows the order's highest amount, the same limit the amount watcher
            // enforces below.
            txtTuikuanMoneyTip.setHint("最多¥：" + orderListContentDataModel.getHighestAmount());//退款的金额
            etxtTuikunPhoneNum.setText(orderListContentDataModel.getReceivePhone());

        }
        etxtTuikuanReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Remaining count is 170 minus the current length; for example, 5 typed characters
                // show 165.
                txtLimitTip.setText("您还可以输入" + (170 - charSequence.toString().length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etxtTuikuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Skips an empty field and a lone decimal point so that the parse below receives a
                // number.
                if (!etxtTuikuanMoney.getText().toString().isEmpty() && !etxtTuikuanMoney.getText().toString().equals(".")) {
                    // The limit applies only when there is an order model with a positive highest
                    // amount. For example, with a limit of 50.0, typing 60 shows a toast and
                    // rewrites the field to "50.0"; that rewrite re-enters this watcher but no
                    // longer exceeds the limit.
                    if (orderListContentDataModel != null && orderListContentDataModel.getHighestAmount() > 0 && Double.parseDouble(etxtTuikuanMoney.getText().toString()) > orderListContentDataModel.getHighestAmount()) {
                        ToastUtil.showToast("退款金额不能大于商品总额");
                        etxtTuikuanMoney.setText(orderListContentDataModel.getHighestAmount() + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Starts the reason load only after the loading dialog above has been created.
        getShouhouReason();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the liveness flag and detaches both presenters from this activity.
        isLive = false;
        applyShouhouPresenter.detachPresenter();
        mGetRefunArrPresenter.detachPresenter();

    }

    /**
     * 获取退款原因
     */
    private void getShouhouReason() {
        // Either callback of the GetRefunArrView built in onCreate closes the dialog shown here.
        // On success, the reason list is stored for clickshouhou_reason.
        myLoadingDialog.showDialog();
        mGetRefunArrPresenter.getRefunArr();
    }

    @Override
    public void applyShouhouSuccess(BaseModel result) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已提交");

        // Posting before finish lets AllpyCSActivity, still registered beneath this screen,
        // receive the event and finish as well.
        EventBus.getDefault().post(new FirstEvent(APPLYSHOUHOUSUCCESS_EVENT));
        finish();

    }

    @Override
    public void applyShouhouFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }

    /**
     * Runs first in onCreate, so every view used by the later setup steps and the delayed prefill
     * is already bound.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtShouhouType = (TextView) findViewById(R.id.txt_shouhou_type);
        customerType = (LinearLayout) findViewById(R.id.customer_type);
        etxtTuikuanMoney = (EditText) findViewById(R.id.etxt_tuikuan_money);
        txtTuikuanMoneyTip = (TextView) findViewById(R.id.txt_tuikuan_money_tip);
        txtShouhouReason = (TextView) findViewById(R.id.txt_shouhou_reason);
        customerType2 = (LinearLayout) findViewById(R.id.customer_type2);
        txtLimitTip = (TextView) findViewById(R.id.txt_limit_tip);
        etxtTuikuanReason = (EditText) findViewById(R.id.etxt_tuikuan_reason);
        etxtTuikunPhoneNum = (EditText) findViewById(R.id.etxt_tuikun_phone_num);
        rlayoutGoodsPic = (RelativeLayout) findViewById(R.id.rlayout_goods_pic);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        activityApplicationCs = (LinearLayout) findViewById(R.id.activity_application_cs);

        titleBack.setOnClickListener(v -> finish());
        txtShouhouType.setOnClickListener(v -> clickshouhou_type());
        txtShouhouReason.setOnClickListener(v -> clickshouhou_reason());
        btnSubmit.setOnClickListener(v -> clicksubmit());

    }
}
