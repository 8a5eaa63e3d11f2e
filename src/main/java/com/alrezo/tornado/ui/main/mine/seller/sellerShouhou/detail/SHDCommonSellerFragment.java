/*
 * Shows the parts of an after-sale detail that the seller screens share: type, refund amount and
 * reason, goods, order number, apply time and the buyer's avatar and name. In onActivityCreated it
 * builds two presenters and, given an order number, asks for the detail. A successful load is
 * posted on EventBus for the host activity's getData, then shown here, and the state text is sent
 * to Callbacks if one is set. Tapping the chat area fetches the buyer's chat user before opening
 * the contact screen; tapping the negotiation area opens ConsultDetailActivity.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ShouhouDetail_buyerView;
import com.alrezo.tornado.databinding.FragmentCommonSellerBinding;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter;
import com.alrezo.tornado.presenter.ShouhouDetail_buyerPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ConsultDetailActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SHDCommonSellerFragment extends BaseFragment {
    private static final String TAG = SHDCommonSellerFragment.class.getSimpleName();
    private String orderNo;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Null until the first successful load; both click handlers do nothing before then.
     */
    public ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;
    private FragmentCommonSellerBinding mBinding;
    private GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;
    /**
     * Optional listener from the host; without it, setDataView skips reporting the state text.
     */
    private Callbacks mCallbacks;

    void clickxieshang_detail() {
        if (shouhouDetailBuyerModel != null) {
            ConsultDetailActivity.intentThere(getContext(), shouhouDetailBuyerModel.getContent().getAfterSaleInfo(),
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getOrderNo());
        }
    }

    /**
     * Looks up the chat user for the order's user id, turned into a String by concatenation. The
     * reply comes to the GetTimUserByIDView set up in onActivityCreated.
     */
    void clickcontact_seller() {
        if (shouhouDetailBuyerModel != null) {
            myLoadingDialog.showDialog();
            mGetTimUserByUserIDPresenter.getTimUserByUserID(shouhouDetailBuyerModel.getContent().getOrderInfo().getUserID() + "");
        }
    }


    /**
     * Used when the system recreates the fragment; orderNo then comes back from the arguments
     * that the orderNo constructor keeps.
     */
    public SHDCommonSellerFragment() {
    }

    /**
     * Storing orderNo in the arguments lets onCreate restore it after the system rebuilds the
     * fragment with the no-argument constructor.
     */
    public SHDCommonSellerFragment(String orderNo) {
        this.orderNo = orderNo;
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        setArguments(args);
    }


    public static SHDCommonSellerFragment newInstance(String param1, String param2) {
        SHDCommonSellerFragment fragment = new SHDCommonSellerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCommonSellerBinding.inflate(inflater, container, false);
        // The loading dialog is made here, so it exists before onActivityCreated shows it for the
        // first request.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.llayoutXieshangDetail.setOnClickListener(v -> clickxieshang_detail());
        mBinding.chatLay.setOnClickListener(v -> clickcontact_seller());
    }

    /**
     * Presenters are made here and released in onDetach. The detail is requested only when orderNo
     * is set, so without it no EventBus post reaches the host.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(new ShouhouDetail_buyerView() {
            @Override
            public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel model) {
                // Posting first gives the host activity the model before this fragment fills its
                // own views.
                EventBus.getDefault().post(model);
                myLoadingDialog.closeDialog();
                setDataView(model);
            }

            @Override
            public void getShouhouDetail_buyerFail(String err) {
                LLog.e(TAG, err);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(err);
            }
        });

        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel timUserByUserIDModel) {
                myLoadingDialog.closeDialog();
                if (shouhouDetailBuyerModel != null) {
                    // The fetched chat user is attached to the order info so the contact screen
                    // can read it from the same content object.
                    shouhouDetailBuyerModel.getContent().getOrderInfo().setTimUserM(timUserByUserIDModel.getContent());
                    JumpToContactUtil.sellerShouhouJumpToContact(getContext(), shouhouDetailBuyerModel.getContent());
                }
            }

            @Override
            public void onFailure(String err) {
                myLoadingDialog.closeDialog();
                LLog.e(TAG, err);
                ToastUtil.showToastError(err);
            }
        });

        if (orderNo != null) {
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
        // Detaching stops late replies from either presenter from reaching a fragment that has
        // left its activity.
        shouhouDetail_buyerPresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
    }

    /**
     * Type 10 hides the refund amount row; types 4, 7 and 10 set their own label, and other types
     * keep the label from the layout.
     */
    private void setDataView(ShouhouDetailBuyerModel data) {
        if (data != null) {
            // 换货不显示退款金额
            if (data.getContent().getAfterSaleInfo().getShouHouType() == 10) {
                mBinding.llayoutTuikuanMoney.setVisibility(View.GONE);
            }
            this.shouhouDetailBuyerModel = data;

            if (data.getContent().getAfterSaleInfo().getShouHouType() == 4) {
                mBinding.txtShouhouType.setText("仅退款");
            } else if (data.getContent().getAfterSaleInfo().getShouHouType() == 7) {
                mBinding.txtShouhouType.setText("退货退款");
            } else if (data.getContent().getAfterSaleInfo().getShouHouType() == 10) {
                mBinding.txtShouhouType.setText("换货");
            }

            // The amount is formatted to two decimals with the default locale, so 12.5 shows as
            // "¥12.50".
            mBinding.txtReturnMoney.setText("¥" + String.format("%.2f", data.getContent().getAfterSaleInfo().getRefundMoney()));
            mBinding.txtTuikuanReason.setText(data.getContent().getAfterSaleInfo().getRefundStr());
            mBinding.txtGoodName.setText(data.getContent().getOrderInfo().getGoodsName());
            mBinding.txtOrderno.setText(data.getContent().getOrderInfo().getOrderNo());
            mBinding.txtApplyTime.setText(data.getContent().getAfterSaleInfo().getCreatetime());
            Glide.with(this).load(data.getContent().getAfterSaleInfo().getUserImg()).into(mBinding.iviewBuyerIcon);
            mBinding.storeBuyerUserName.setText(data.getContent().getAfterSaleInfo().getUserName());
        }

        if (mCallbacks != null) {
            // ShouhouTypeUtil maps the order's after-sale state number to the text that the host
            // shows.
            mCallbacks.setSaleSateString(ShouhouTypeUtil.getShouhouState(data.getContent().getOrderInfo().getShouHouState()));
        }

    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }


    /**
     * Implemented by the host to receive the after-sale state text once the detail has loaded.
     */
    public interface Callbacks {
        void setSaleSateString(String siteStr);
    }
}
