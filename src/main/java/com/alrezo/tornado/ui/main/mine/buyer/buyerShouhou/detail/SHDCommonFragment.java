/*
 * Loads one order's after-sale detail through ShouhouDetail_buyerPresenter and shows the common
 * summary: type, refund amount, reason, goods, order number, time and shop. On success it posts
 * the model on EventBus, where the host activity's getData picks it up. It then fills its own
 * views. Lifecycle order matters here. onCreate restores orderNo from the arguments, and
 * onCreateView binds views and creates the loading dialog. onActivityCreated then builds both
 * presenters and starts the request, and onDetach releases the presenters. Taps open the consult
 * detail or the shop page, or fetch the seller's messaging user before jumping to a chat.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ShouhouDetail_buyerView;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter;
import com.alrezo.tornado.presenter.ShouhouDetail_buyerPresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ConsultDetailActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SHDCommonFragment extends Fragment {

    /**
     * Log tag used when the messaging-user lookup fails.
     */
    private static final String TAG = SHDCommonFragment.class.getSimpleName();
    /**
     * Created in onActivityCreated; clickcontact_seller uses it only after a model has loaded.
     */
    private GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;



    /**
     * Opens the consult detail with the after-sale info and its order number; before the detail
     * loads, the tap does nothing.
     */
    void clickxieshang_detail(){
        if(shouhouDetailBuyerModel !=null){
            ConsultDetailActivity.intentThere(getContext(),shouhouDetailBuyerModel.getContent().getAfterSaleInfo()
                    ,shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getOrderNo());
        }
    }

    /**
     * Opens the shop page for the order's merchant ID once the detail has loaded.
     */
    void clickshop(){
        if(shouhouDetailBuyerModel !=null){
            startActivity(ShopDetailsMergeActivity.newIntent(getContext(),shouhouDetailBuyerModel.getContent().getOrderInfo().getMerchantID()));
        }
    }

    /**
     * Shows the loading dialog, which either presenter callback closes. Appending "" turns the
     * user ID into a string, so 1024 becomes "1024".
     */
    void clickcontact_seller(){
        if(shouhouDetailBuyerModel !=null){
            myLoadingDialog.showDialog();
            mGetTimUserByUserIDPresenter.getTimUserByUserID(shouhouDetailBuyerModel.getContent().getOrderInfo().getUserID() + "");
        }
    }

    private  String orderNo;
    private ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;
    /**
     * Set by the success callback and read by every click handler; it stays null until the request
     * succeeds.
     */
    public ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private MyLoadingDialog myLoadingDialog;


    LinearLayout llayoutXieshangDetail;
    ImageView iviewShopIcon;
    TextView storeUserName;
    ImageView iviewContactSeller;
    LinearLayout chatLay;
    TextView txtShouhouType;
    TextView txtReturnMoney;
    LinearLayout llayoutTuikuanMoney;
    TextView txtTuikuanReason;
    TextView txtGoodName;
    TextView txtOrderno;
    TextView txtApplyTime;

    /**
     * Used when the system recreates the fragment; orderNo then comes back from the arguments
     * that the orderNo constructor keeps.
     */
    public SHDCommonFragment() {
        // Required empty public constructor
    }
    /**
     * Stores the order number in the arguments as well as in the field, so onCreate can read it
     * back after recreation.
     */
    public SHDCommonFragment(String orderNo) {
        this.orderNo = orderNo;
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        setArguments(args);
    }


    public static SHDCommonFragment newInstance(String param1, String param2) {
        SHDCommonFragment fragment = new SHDCommonFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the field, so the order number survives recreation through the empty
        // constructor.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_common2, container, false);
        initViews(view);
        // The dialog is created here, before onActivityCreated, because the request started there
        // shows it.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenters are built after the view exists because their callbacks use the dialog and
        // the bound views.
        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(new ShouhouDetail_buyerView() {
            @Override
            public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel model) {
                shouhouDetailBuyerModel = model;
                // The model is posted before the views are filled, so hosts such as
                // SHDBuyerHadSendActivity and SHDChexiaoActivity get it through their getData
                // subscribers.
                EventBus.getDefault().post(shouhouDetailBuyerModel);
                myLoadingDialog.closeDialog();
                setDataView(shouhouDetailBuyerModel);
            }

            @Override
            public void getShouhouDetail_buyerFail(String string) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(string);
            }
        });
        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel model) {
                myLoadingDialog.closeDialog();
                if (shouhouDetailBuyerModel != null) {
                    // The messaging user is attached to the order info first because the jump
                    // reads it from the same content object.
                    shouhouDetailBuyerModel.getContent().getOrderInfo().setTimUserM(model.getContent());
                    JumpToContactUtil.buyerShouhouJumpToContact(getContext(), shouhouDetailBuyerModel.getContent());
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                LLog.e(TAG, errorMsg);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(errorMsg);
            }
        });
        // With no order number, nothing is requested and no event is ever posted.
        if(orderNo !=null) {
            myLoadingDialog.showDialog();
            shouhouDetail_buyerPresenter.getshouhouDetail_buyerView(orderNo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Both presenters come from onActivityCreated, so this relies on that method having run.
        shouhouDetail_buyerPresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
    }

    private void setDataView(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        if(shouhouDetailBuyerModel !=null){
            // Type 10 hides the refund-amount row; the other types keep it visible.
            if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 10){
                llayoutTuikuanMoney.setVisibility(View.GONE);
            }
            this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
            // Only types 4, 7 and 10 set the type label; any other value leaves the layout text.
            if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==4) {
                txtShouhouType.setText("仅退款");
            }else if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==7){
                txtShouhouType.setText("退货退款"); //退货退款
            }else if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==10){
                txtShouhouType.setText("换货"); //换货
            }
            // The refund amount is converted with Float.valueOf and formatted to two decimals in
            // the default locale, so 12.5 shows as ¥12.50.
            txtReturnMoney.setText("¥"+String.format("%.2f",Float.valueOf(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney())));
            txtTuikuanReason.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundStr());
            txtGoodName.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getGoodsName());
            txtOrderno.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getOrderNo());
            txtApplyTime.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getCreatetime());

            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShopLogo()).into(iviewShopIcon);
            storeUserName.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShopName());
        }
    }

    private void initViews(View view) {
        llayoutXieshangDetail = (LinearLayout) view.findViewById(R.id.llayout_xieshang_detail);
        iviewShopIcon = (ImageView) view.findViewById(R.id.iview_shop_icon);
        storeUserName = (TextView) view.findViewById(R.id.store_user_name);
        iviewContactSeller = (ImageView) view.findViewById(R.id.iview_contact_seller);
        chatLay = (LinearLayout) view.findViewById(R.id.chat_lay);
        txtShouhouType = (TextView) view.findViewById(R.id.txt_shouhou_type);
        txtReturnMoney = (TextView) view.findViewById(R.id.txt_return_money);
        llayoutTuikuanMoney = (LinearLayout) view.findViewById(R.id.llayout_tuikuan_money);
        txtTuikuanReason = (TextView) view.findViewById(R.id.txt_tuikuan_reason);
        txtGoodName = (TextView) view.findViewById(R.id.txt_good_name);
        txtOrderno = (TextView) view.findViewById(R.id.txt_orderno);
        txtApplyTime = (TextView) view.findViewById(R.id.txt_apply_time);

        // Wires the consult-detail row, the shop row and the contact-seller icon to their
        // handlers.
        llayoutXieshangDetail.setOnClickListener(v -> clickxieshang_detail());
        chatLay.setOnClickListener(v -> clickshop());
        iviewContactSeller.setOnClickListener(v -> clickcontact_seller());
    }
}
