/*
 * Collects a buyer's after-sale request for an order and submits it through ApplyShouhouPresenter,
 * which reports back through applyShouhouSuccess or applyShouhouFail. The request holds a type, a
 * refund amount, a reason, an explanation, a phone number and up to three photos. The two static
 * launchers put either an order-list model (new request) or a stored after-sale detail (modify)
 * into the Intent. onCreate reads that model into the shared order fields (goodsID, keyID,
 * orderNo, merchantID), and initView sets up the form and fetches the reason list over the
 * network. In modify mode the form is filled from the detail model 200 ms later on the UI thread;
 * on success an EventBus event is posted and the screen closes.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.contract.ApplyShouhouView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailContentAfterSaleInfoBuyerModel;
import com.alrezo.presenter.ApplyShouhouPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.CustomerTypePopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后
 */
public class ApplicationCSActivity extends BaseActivity implements ApplyShouhouView {

    /**
     * Tag carried by the FirstEvent posted after a successful submission, so EventBus subscribers
     * elsewhere can tell a request was submitted.
     */
    public static final String APPLYSHOUHOUSUCCESS_EVENT = "APPLYSHOUHOUSUCCESS_EVENT";
    public static String finishKey="finishKey";

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_shouhou_type)
    TextView txtShouhouType;
    @BindView(R.id.customer_type)
    LinearLayout customerType;
    @BindView(R.id.etxt_tuikuan_money)
    EditText etxtTuikuanMoney;
    @BindView(R.id.txt_tuikuan_money_tip)
    TextView txtTuikuanMoneyTip;
    @BindView(R.id.txt_shouhou_reason)
    TextView txtShouhouReason;
    @BindView(R.id.customer_type2)
    LinearLayout customerType2;
    @BindView(R.id.txt_limit_tip)
    TextView txtLimitTip;
    @BindView(R.id.etxt_tuikuan_reason)
    EditText etxtTuikuanReason;
    @BindView(R.id.etxt_tuikun_phone_num)
    EditText etxtTuikunPhoneNum;
    @BindView(R.id.rlayout_goods_pic)
    RelativeLayout rlayoutGoodsPic;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.activity_application_cs)
    LinearLayout activityApplicationCs;

    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Photo limit handed to UploadMuchPicFragment's constructor in onCreate; changing this field
     * afterwards does not affect the fragment already created.
     */
    private int maxPicNum = 3;
    /**
     * Shown while the reason list loads and while a submission is pending; closed by the matching
     * network or presenter callback.
     */
    private MyLoadingDialog myLoadingDialog;
    private boolean ismodify;                                                   //是否是修改售后单
    /**
     * Intent extra keys shared by the two launchers and onCreate, so the writing and reading sides
     * must use the same constants.
     */
    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";
    private static String SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY = "SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY";
    private static String ISMODIFY_KEY = "ISMODIFY_KEY";
    private static String SHOUHOU_TYPE_KEY = "SHOUHOU_TYPE_KEY";
    private static String ISUNSEND_KEY = "ISUNSEND_KEY";
    /**
     * Filled by getShouhouReason's response; null until that request returns, and while it is null
     * tapping the reason field does nothing.
     */
    private SomeReasonModel someReasonModel;
    /**
     * Type code sent on submit; it starts from the SHOUHOU_TYPE_KEY extra (-1 if absent) and is
     * overwritten whenever the user picks from the type popup.
     */
    private int shouHouType;                                                     //售后类型
    /**
     * Labels for the type popup, built in onCreate from isUnsend: one label when unsent, two
     * otherwise.
     */
    private List<String> shouShouTypeList = new ArrayList<>();
    private List<Integer> shouShouTypeList_type = new ArrayList<>();
    private boolean isUnsend;                                                      //是否未发货
    private ApplyShouhouPresenter applyShouhouPresenter;
    private ShouhouDetailContentAfterSaleInfoBuyerModel shDetailModel;

    /**
     * Launches a new request from an order-list entry; onCreate reads the order model only when
     * ismodify is false. isUnsend limits the type choice to a single refund-only entry.
     */
    public static void intentThere(Context activity, int shouhou_type, boolean isUnsend, OrderListContentDataModel orderListContentDataModel, boolean ismodify) {
        Intent intent = new Intent(activity, ApplicationCSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERLISTCONTENTDATAMODEL_KEY, orderListContentDataModel);
        intent.putExtras(bundle);
        intent.putExtra(ISMODIFY_KEY, ismodify);
        intent.putExtra(SHOUHOU_TYPE_KEY, shouhou_type);
        intent.putExtra(ISUNSEND_KEY, isUnsend);                          //是否未发货
        activity.startActivity(intent);
    }

    /**
     * @param shouhou_type                                     售后类型
     */
    public static void intentThere_modify(Context context, int shouhou_type, ShouhouDetailContentAfterSaleInfoBuyerModel shouhouDetailContentAfterSaleInfoBuyerModel, boolean ismodify) {
        // Modify launcher: carries the stored after-sale detail instead of an order model and sets
        // no ISUNSEND_KEY, so onCreate builds both type options.
        Intent intent = new Intent(context, ApplicationCSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY, shouhouDetailContentAfterSaleInfoBuyerModel);
        intent.putExtras(bundle);
        intent.putExtra(ISMODIFY_KEY, ismodify);
        intent.putExtra(SHOUHOU_TYPE_KEY, shouhou_type);
        context.startActivity(intent);
    }

    /**
     * Set true in initView and false in onDestroy; the reason-request callbacks check it so they
     * do not touch the dialog or fields after the screen is destroyed.
     */
    private boolean isLive;
    private String receivePhone = "";
    private String remark = "";
    private String goodsID;
    /**
     * Stays null unless the order already has an after-sale record or the detail model supplies
     * one, and is passed to the presenter as is.
     */
    private String keyID = null;
    private int merchantID;
    private String orderNo;
    private OrderListContentDataModel orderListContentDataModel;
    private String refundMoney = "";
    private String refundImg = "";
    private String refundStr = "";

    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    @OnClick(R.id.txt_shouhou_type)
    void clickshouhou_type() {
        CustomerTypePopup customerTypePopup = new CustomerTypePopup(ApplicationCSActivity.this, shouShouTypeList);
        customerTypePopup.showAsDropDown(txtShouhouType, 0, 0);
        customerTypePopup.setClickItemLisenter(new CustomerTypePopup.ClickItemLisenter() {
            @Override
            public void clickItem(int index) {
                txtShouhouType.setText(shouShouTypeList.get(index));         //售后服务类型
                // shouShouTypeList_type runs parallel to shouShouTypeList by index, so both lists
                // must keep the same order. When unsent, both lists hold one entry, so index 0
                // maps to code 4.
                shouHouType = shouShouTypeList_type.get(index);                                 //shouhou_type value
            }
        });
    }

    @OnClick(R.id.txt_shouhou_reason)
    void clickshouhou_reason() {
        // Skips the popup when the reason request has not returned yet or returned an empty list;
        // getContent() is expected to be non-null once the model exists.
        if (someReasonModel != null && someReasonModel.getContent().size() > 0) {
            CustomerTypePopup customerTypePopup = new CustomerTypePopup(ApplicationCSActivity.this, someReasonModel.getContent());
            customerTypePopup.showAsDropDown(txtShouhouReason, 0, 0);
            customerTypePopup.setClickItemLisenter(new CustomerTypePopup.ClickItemLisenter() {
                @Override
                public void clickItem(int index) {
                    txtShouhouReason.setText(someReasonModel.getContent().get(index));    //退款原因
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    void clicksubmit() {
        //提交申请售后
        if (shouHouType == 0) {
            ToastUtil.showToast("请选择售后类型");
            return;
        }
        // Checks run in order and stop at the first failure with a toast. The reason text is only
        // filled by choosing from the popup or by the modify-mode fill.
        if (txtShouhouReason.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择退款原因");
            return;
        }
        // An empty explanation gets its own message before the 3-character minimum is checked.
        if (etxtTuikuanReason.getText().length() == 0) {
            ToastUtil.showToast("请选择退款说明");
            return;
        }
        if (etxtTuikuanReason.getText().length() < 3) {
            ToastUtil.showToast("退款说明不能少于3个字符");
            return;
        }
        // The refund amount is not checked here; its upper bound is enforced only by the text
        // watcher in initView, and only for new requests.
        if (etxtTuikunPhoneNum.getText().length() == 0) {
            ToastUtil.showToast("请输入联系电话");
            return;
        }

        //图片
        refundImg = uploadMuchPicFragment.getPicUrls();
        // Photo URLs come from the fragment as one string and the amount is sent as the typed
        // text. The dialog shown next stays up until applyShouhouSuccess or applyShouhouFail
        // closes it.
        applyShouhouPresenter.applyShouhou(goodsID, keyID, orderNo, merchantID, shouHouType, etxtTuikuanMoney.getText().toString(), refundImg, txtShouhouReason.getText().toString(),
                etxtTuikunPhoneNum.getText().toString(), etxtTuikuanReason.getText().toString());
        myLoadingDialog.showDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_cs);
        // Binding must happen before any @BindView field is used below.
        ButterKnife.bind(this);
        // Codes must line up with the labels added below: index 0 is 7 (退货退款) and index 1 is 4
        // (仅退款). When unsent, only 4 is kept.
        shouShouTypeList_type.add(7);
        shouShouTypeList_type.add(4);
        // Created before any submit can happen; detached in onDestroy.
        applyShouhouPresenter = new ApplyShouhouPresenter(this);

        ismodify = getIntent().getBooleanExtra(ISMODIFY_KEY, false);
        // Defaults to -1 when no type was passed, which matches no branch in initView, so the type
        // label stays as laid out.
        shouHouType = getIntent().getIntExtra(SHOUHOU_TYPE_KEY, -1);
        isUnsend = getIntent().getBooleanExtra(ISUNSEND_KEY, false);
        if (isUnsend) {              //未发货
            shouShouTypeList.add("仅退款");
            shouShouTypeList_type.remove(0);
        } else {
            shouShouTypeList.add("退货退款");
            shouShouTypeList.add("仅退款");
        }
        //添加照片
        uploadMuchPicFragment = new UploadMuchPicFragment(maxPicNum);
        // commit() is asynchronous, so the fragment is not necessarily attached when onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_goods_pic, uploadMuchPicFragment).commit();
        // New-request path: copies order number, merchant and goods id into the fields sent by
        // clicksubmit. goodsID becomes text by concatenation, e.g. 123 becomes "123".
        if (!ismodify && orderListContentDataModel == null) {
            orderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);
            orderNo = orderListContentDataModel.getOrderNo();
            merchantID = orderListContentDataModel.getMerchantID();
            goodsID = orderListContentDataModel.getGoodsID() + "";
        } else if (ismodify) {
            shDetailModel = (ShouhouDetailContentAfterSaleInfoBuyerModel) getIntent().getSerializableExtra(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY);
        }
        // keyID is taken from the existing record only when IsAfterMake is 1. In modify mode this
        // condition is false, and keyID is set from the detail model in the delayed fill instead.
        if (orderListContentDataModel != null && orderListContentDataModel.getIsAfterMake() == 1) {
            keyID = orderListContentDataModel.getShohou().getKeyID() + "";
        }

        // initView reads shouHouType and orderListContentDataModel, so both must be set before
        // this call.
        initView();

        // The detail fill is posted to run 200 ms later on the main thread. Until it runs, the
        // modify-mode fields orderNo, merchantID, keyID and goodsID are unset.
        txtShouhouReason.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shDetailModel != null) {
                    //填充售后单
                    txtTuikuanMoneyTip.setHint("最多\u00a5：" + shDetailModel.getHighestAmount());
                    orderNo = shDetailModel.getOrderNo();
                    merchantID = shDetailModel.getMerchantID();
                    etxtTuikuanMoney.setText(shDetailModel.getRefundMoney() + "");
                    txtShouhouReason.setText(shDetailModel.getRefundStr());
                    etxtTuikuanReason.setText(shDetailModel.getRemark());
                    // Remaining-character count out of 170, e.g. a 20-character remark shows 150.
                    txtLimitTip.setText("您还可以输入" + (170 - etxtTuikuanReason.getText().toString().length()) + "字");
                    etxtTuikunPhoneNum.setText(shDetailModel.getReceivePhone());
                    if (shDetailModel.getRefundImg() != null && shDetailModel.getRefundImg().length() > 0) {
                        List<String> picList = new ArrayList<>();
                        // Stored images are one comma-separated string; e.g. "a,b" splits into two
                        // entries, which are handed to the photo fragment to display.
                        String[] imgArray = shDetailModel.getRefundImg().split(",");
                        for (int i2 = 0; i2 < imgArray.length; i2++) {
                            picList.add(i2, imgArray[i2]);
                        }
                        uploadMuchPicFragment.notifyPics(picList);
                    }
                    // Numbers are turned into the strings the presenter expects by concatenation.
                    keyID = shDetailModel.getKeyID() + "";
                    goodsID = shDetailModel.getGoodsID() + "";                         //商品编号
                }
            }
        }, 200);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        //4仅退款;7退货退款;10退货
        if (shouHouType == 7) {
            txtShouhouType.setText("退货退款");
        } else if (shouHouType == 4) {
            txtShouhouType.setText("仅退款");
        } else if (shouHouType == 10) {
            txtShouhouType.setText("退货");                             //退货申请
        }
        // Created here because the submit handler, the reason callbacks and the presenter
        // callbacks all use it.
        myLoadingDialog = new MyLoadingDialog(ApplicationCSActivity.this);
        titleCenter.setText("申请售后");
        titleRight.setVisibility(View.GONE);
        isLive = true;
        // Only new requests have the order model at this point; modify mode sets the hint and
        // phone in the delayed fill in onCreate.
        if (orderListContentDataModel != null) {
            txtTuikuanMoneyTip.setHint("最多\u00a5：" + orderListContentDataModel.getHighestAmount());
            etxtTuikunPhoneNum.setText(orderListContentDataModel.getReceivePhone());
        }
        etxtTuikuanReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Recomputed on every edit as 170 minus the current length.
                txtLimitTip.setText("您还可以输入" + (170 - charSequence.toString().length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etxtTuikuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Skips empty text and a lone ".", which Double.parseDouble cannot parse, and
                // applies only to new requests. If the cap is positive and exceeded, the text is
                // reset to the cap, e.g. cap 99.5 and input 120 becomes "99.5".
                if (!etxtTuikuanMoney.getText().toString().isEmpty() && !etxtTuikuanMoney.getText().toString().equals(".") && orderListContentDataModel != null) {
                    if (orderListContentDataModel.getHighestAmount() > 0 && Double.parseDouble(etxtTuikuanMoney.getText().toString()) > orderListContentDataModel.getHighestAmount()) {
                        ToastUtil.showToast("退款金额不能大于商品总额");
                        etxtTuikuanMoney.setText(orderListContentDataModel.getHighestAmount() + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stays visible until getShouhouReason's callback closes it, whether the request fails or
        // succeeds.
        myLoadingDialog.showDialog();
        getShouhouReason();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLive = false;
        // Detaching lets the presenter drop its reference to this view once the screen is
        // destroyed.
        applyShouhouPresenter.detachPresenter();
    }

    private void getShouhouReason() {
        Map<String, String> map = new HashMap<>();
        // Posts an empty parameter map to goodsHome/getRefunArr.do; the response is parsed into
        // SomeReasonModel and stored for the reason popup.
        NetWorkUtils.post().url(Constants.BASE_URL + "goodsHome/getRefunArr.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only touches the dialog while the activity is alive, since the callback may
                // arrive after onDestroy.
                if (isLive) {
                    myLoadingDialog.closeDialog();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isLive) {
                    myLoadingDialog.closeDialog();
                    LLog.e("售后原因", response);
                    Gson gson = new Gson();
                    SomeReasonModel model = gson.fromJson(response, new TypeToken<SomeReasonModel>() {
                    }.getType());
                    someReasonModel = model;
                    // The model is stored whatever the result; the error text is shown only when
                    // GsonUtils.isJson returns 1.
                    if (GsonUtils.isJson(response) == 1) {
                        ToastUtil.showToast(someReasonModel.getError());
                    }
                }
            }
        });
    }

    @Override
    public void applyShouhouSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已提交");

        // Posted before finishing, so subscribers elsewhere learn that the request was submitted.
        EventBus.getDefault().post(new FirstEvent(APPLYSHOUHOUSUCCESS_EVENT));
        this.finish();
    }

    @Override
    public void applyShouhouFail(String error) {
        myLoadingDialog.closeDialog();
        // Leaves the form as filled so the user can correct it and submit again.
        ToastUtil.showToast(error);
    }
}
