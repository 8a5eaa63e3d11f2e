/*
 * Shows the after-sale detail block for one order number and the merchant who sold the goods.
 * onActivityCreated creates both presenters and, only when an order number is present, requests
 * the detail and shows the loading dialog. On success the result is stored, posted on the default
 * EventBus for the host activity, written into the text views, and its merchant ID is used to
 * request the merchant record, which fills the shop logo and name. The click handlers do nothing
 * until the data they read has arrived.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.contract.GetUserView;
import com.alrezo.contract.ShouhouDetail_buyerView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.GetUserPresenter;
import com.alrezo.presenter.ShouhouDetail_buyerPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.orther.ConsultDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;

/**
 *纯属一个普通的带商品信息的页面
 */

public class SHDCommonFragment extends Fragment implements ShouhouDetail_buyerView, GetUserView {


    @BindView(R.id.llayout_xieshang_detail)
    LinearLayout llayoutXieshangDetail;
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.store_user_name)
    TextView storeUserName;
    @BindView(R.id.iview_contact_seller)
    ImageView iviewContactSeller;
    @BindView(R.id.chat_lay)
    LinearLayout chatLay;
    @BindView(R.id.txt_shouhou_type)
    TextView txtShouhouType;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.txt_tuikuan_reason)
    TextView txtTuikuanReason;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_apply_time)
    TextView txtApplyTime;
    /**
     * Hidden by setDataView for after-sale type 10; it is never made visible again in this class.
     */
    @BindView(R.id.llayout_tuikuan_money)
    LinearLayout llayoutTuikuanMoney;
    private Unbinder unbinder;
    /**
     * Set by the one-argument constructor and read again from the arguments in onCreate; while
     * null, no detail request is made.
     */
    private String orderNo;
    private ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;
    /**
     * Created in onCreateView, so it already exists when onActivityCreated shows it and when the
     * presenter callbacks close it.
     */
    private MyLoadingDialog myLoadingDialog;
    private GetUserPresenter getUserPresenter;

    /**
     * Opens the consult detail screen with the stored after-sale info and its order number; a
     * click before the detail result arrives is ignored.
     */
    @OnClick(R.id.llayout_xieshang_detail)
    void clickxieshang_detail(){
        if (shouhouDetailBuyerModel!=null){
            ConsultDetailActivity.intentThere(getContext(),
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo(),shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getOrderNo());
        }
    }

    /**
     * Opens the merchant's shop page using the merchant ID from the stored order info.
     */
    @OnClick(R.id.chat_lay)
    void clickshop(){
        if (shouhouDetailBuyerModel!=null){
            ShopDetailsActivity2.intentThere(getContext(), shouhouDetailBuyerModel.getContent().getOrderInfo().getMerchantID());
        }
    }


    /**
     * Created on the first contact click and reused for later clicks.
     */
    private JumpToContactUtil jumpToContactUtil;

    /**
     * Gated on merchantUserbean, which only setMerchantInfos assigns, so this click is ignored
     * until the merchant lookup succeeds; the detail content is what gets passed on.
     */
    @OnClick(R.id.iview_contact_seller)
    void clickcontact_seller(){
        if (merchantUserbean!=null){
            if (jumpToContactUtil==null){
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.buyerShouhouJumpToContact(getContext(), shouhouDetailBuyerModel.getContent());
        }
    }

    /**
     * Null until getShouhouDetail_buyerSuccess stores a result; the click handlers read it.
     */
    public ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    public UserBean merchantUserbean;
    public SHDCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is used and no arguments are set, so orderNo stays null and
     * onActivityCreated starts no request.
     */
    public static SHDCommonFragment newInstance(String param1, String param2) {
        SHDCommonFragment fragment = new SHDCommonFragment();
        return fragment;
    }

    /**
     * Keeps the order number in the arguments too, so a fragment that the system recreates
     * through the empty constructor gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public SHDCommonFragment(String orderNo) {
        this.orderNo = orderNo;
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the field keeps whatever the constructor assigned.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  view = inflater.inflate(R.layout.fragment_common2, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        myLoadingDialog = new MyLoadingDialog(getContext());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenters are created here, each time the view is made, and detached in
        // onDestroyView, so no answer reaches the bound views after they are cleared.
        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        // Without an order number neither the request nor the loading dialog starts.
        if (orderNo!=null) {
            shouhouDetail_buyerPresenter.getshouhouDetail_buyerView(orderNo);
            myLoadingDialog.showDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shouhouDetail_buyerPresenter.detachPresenter();
        getUserPresenter.detachPresenter();
        // Runs last, after both presenters are detached.
        unbinder.unbind();
    }

    /**
     * Type 10 hides the refund-amount row, and types 4, 7 and 10 each set their own type label.
     * Any other type leaves the label as it is. The amount is formatted to two decimals, so 12.5
     * becomes "¥12.50".
     */
    private void setDataView(ShouhouDetailBuyerModel shouhouDetailBuyerModel){
        if (shouhouDetailBuyerModel!=null){
            if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()==10){//仅换货
                llayoutTuikuanMoney.setVisibility(View.GONE);
            }
            this.shouhouDetailBuyerModel=shouhouDetailBuyerModel;
            if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()==4){//仅退款
                txtShouhouType.setText("仅退款");
            }else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()==7){//退货退款
                txtShouhouType.setText("退货退款");
            }else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()==10) {//换货
                txtShouhouType.setText("换货");
            }
            txtReturnMoney.setText("¥"+String.format("%.2f",shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney()));
            txtTuikuanReason.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundStr());
            txtGoodName.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getGoodsName());
            txtOrderno.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getOrderNo());
            txtApplyTime.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getCreatetime());
        }
    }

    /**
     * Assigning merchantUserbean here is what enables the contact-seller click.
     */
    private void setMerchantInfos(UserBean userbean){
        merchantUserbean = userbean;
        Glide.with(this).load(userbean.content.merchantInfo.getLogoUrl()).into(iviewShopIcon);
        storeUserName.setText(userbean.content.merchantInfo.getShopName());
    }


    /**
     * The model is stored and posted before the views are filled, so the host activity gets the
     * same object. The dialog is closed before the merchant request starts.
     */
    @Override
    public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        EventBus.getDefault().post(shouhouDetailBuyerModel);
        myLoadingDialog.closeDialog();
        setDataView(shouhouDetailBuyerModel);
        // The merchant ID comes from the order info, and the answer arrives in getUserSuccess or
        // getUserFail.
        getUserPresenter.getUser(shouhouDetailBuyerModel.getContent().getOrderInfo().getMerchantID());
    }

    @Override
    public void getShouhouDetail_buyerFail(String failMsg) {
        // On failure the merchant request is never made, so the shop logo, shop name and contact
        // click stay inactive.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failMsg);
    }

    @Override
    public void getUserSuccess(UserBean getUserBean) {
        setMerchantInfos(getUserBean);
    }

    @Override
    public void getUserFail(String error) {
        // After a merchant failure the detail views stay filled, but merchantUserbean remains
        // null, so the contact click stays ignored.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
