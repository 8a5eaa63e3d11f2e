/*
 * Loads and shows one after-sale case for the seller: its type, amount, reason, goods, order
 * number, apply time, and the buyer's picture and name. The order number arrives in the arguments,
 * and onActivityCreated asks ShouhouDetail_buyerPresenter for the detail while a loading dialog
 * shows. The presenter answers through getShouhouDetail_buyerSuccess or
 * getShouhouDetail_buyerFail. On success the model is posted on EventBus for the host activity,
 * drawn into the views, kept for the two click handlers, and the buyer's user ID goes to
 * GetUserPresenter. Both presenters are detached in onDestroyView before the views are unbound.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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
import com.alrezo.ui.main.mine.buyer.buyerShouhou.orther.ConsultDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;

public class SHDCommonSellerFragment extends Fragment implements ShouhouDetail_buyerView, GetUserView {
    @BindView(R.id.txt_shouhou_type)
    TextView txtShouhouType;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.llayout_tuikuan_money)
    LinearLayout llayoutTuikuanMoney;
    @BindView(R.id.txt_tuikuan_reason)
    TextView txtTuikuanReason;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.iview_contact_buyer)
    ImageView iviewContactBuyer;
    @BindView(R.id.chat_lay)
    LinearLayout chatLay;
    @BindView(R.id.iview_buyer_icon)
    RoundImageView iviewBuyerIcon;
    @BindView(R.id.store_buyer_user_name)
    TextView storeBuyerUserName;
    @BindView(R.id.llayout_xieshang_detail)
    LinearLayout llayoutXieshangDetail;
    @BindView(R.id.txt_apply_time)
    TextView txtApplyTime;
    private String orderNo;
    /**
     * Null until a load succeeds; the two click handlers do nothing while it is null.
     */
    public ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;
    private Unbinder unbinder;
    private MyLoadingDialog myLoadingDialog;
    private JumpToContactUtil jumpToContactUtil;
    private GetUserPresenter getUserPresenter;

    /**
     * Set only through setCallbacks; while it is null, setDataView reports no state text.
     */
    private Callbacks mCallbacks;

    public SHDCommonSellerFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the order number in the arguments too, so a fragment that the system recreates
     * through the empty constructor gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public SHDCommonSellerFragment(String orderNo) {
        this.orderNo = orderNo;
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        setArguments(args);
    }

    /**
     * Returns a fragment with no arguments, so orderNo stays null and onActivityCreated requests
     * nothing.
     */
    public static SHDCommonSellerFragment newInstance(String param1, String param2) {
        SHDCommonSellerFragment fragment = new SHDCommonSellerFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderNo keeps the value set by the constructor, which is null for the
        // empty one.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_common_seller, container, false);
        // The Unbinder is kept for onDestroyView, which clears the bound fields through it.
        unbinder = ButterKnife.bind(this, view);
        // Shown by onActivityCreated and closed by either detail callback or by getUserFail.
        myLoadingDialog = new MyLoadingDialog(getContext());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenters are created here, each time the view is made, and detached in onDestroyView(),
        // so no answer reaches the bound views after they are cleared.
        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(SHDCommonSellerFragment.this);
        getUserPresenter = new GetUserPresenter(SHDCommonSellerFragment.this);
        // No order number means no request and no dialog, so the views keep what the layout holds.
        if (orderNo != null) {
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
        // Detached before the bound views are cleared, so a request still in flight does not
        // answer into null fields.
        shouhouDetail_buyerPresenter.detachPresenter();
        getUserPresenter.detachPresenter();
        unbinder.unbind();
    }

    @OnClick(R.id.llayout_xieshang_detail)
    void clickxieshang_detail() {
        if (shouhouDetailBuyerModel != null) {
            // Opens ConsultDetailActivity with the after-sale info and its order number.
            ConsultDetailActivity.intentThere(getContext(), shouhouDetailBuyerModel.getContent().getAfterSaleInfo(), shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getOrderNo());
        }
    }

    @OnClick(R.id.chat_lay)
    void clickcontact_seller() {
        if (shouhouDetailBuyerModel != null) {
            // Created on the first tap and reused on later taps.
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.sellerShouhouJumpToContact(getContext(), shouhouDetailBuyerModel.getContent());
        }
    }

    private void setDataView(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        if (shouhouDetailBuyerModel != null) {
            // Type 10 hides the amount row, and nothing in this class makes it visible again.
            if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 10) { //换货不显示金额
                llayoutTuikuanMoney.setVisibility(View.GONE);
            }
            this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
            // 4, 7 and 10 each get a type label; any other value leaves the layout's text.
            if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 4) { //仅退款
                txtShouhouType.setText("仅退款");
            } else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 7) { //退货退款
                txtShouhouType.setText("退货退款");
            } else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 10) { //换货
                txtShouhouType.setText("换货");
            }
            // The amount gets two decimals after a yuan sign, so 12.5 is shown as ¥12.50.
            txtReturnMoney.setText("¥" + String.format("%.2f", shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney()));
            txtTuikuanReason.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundStr());
            txtGoodName.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getGoodsName());
            txtOrderno.setText(shouhouDetailBuyerModel.getContent().getOrderInfo().getOrderNo());
            txtApplyTime.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getCreatetime());
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserImg()).into(iviewBuyerIcon);
            storeBuyerUserName.setText(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserName());

        }
        // The order's shouHouState is turned into text by ShouhouTypeUtil and passed to the host
        // through the callback.
        if (mCallbacks != null) {   //把售后状态文字回传给activity
            mCallbacks.setSaleSateString(ShouhouTypeUtil.getShouhouState(shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState()));
        }
    }

    @Override
    public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        // SHDChexiaoSellerActivity's getData gets this post on the main thread and sets its title
        // from the type.
        EventBus.getDefault().post(shouhouDetailBuyerModel);
        myLoadingDialog.closeDialog();
        setDataView(shouhouDetailBuyerModel);
        // Asks for the buyer's user by ID; getUserSuccess ignores the answer, and a failure closes
        // the dialog and shows the error.
        getUserPresenter.getUserWithUserID(shouhouDetailBuyerModel.getContent().getOrderInfo().getUserID());
    }

    @Override
    public void getShouhouDetail_buyerFail(String error) {
        // On failure the dialog closes and the error is shown as a toast; no retry is made here.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getUserSuccess(UserBean userBean) {

    }

    @Override
    public void getUserFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    public void setCallbacks(Callbacks callbacks){
        mCallbacks = callbacks;
    }
    /**
     * Lets the host receive the after-sale state text each time setDataView runs.
     */
    public interface Callbacks {
        void setSaleSateString(String saleSateString);
    }
}
