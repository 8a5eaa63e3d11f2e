/*
 * Shows the seller's logistics summary: the counts of orders to be delivered and awaiting receipt,
 * whether the shop template is enabled, and the number of goods templates. Each of the four rows
 * opens its own screen. The presenter is built in onCreate with an anonymous callback that writes
 * into the four labels. Views are bound in onCreateView and the request is sent only in
 * onViewCreated, so the labels exist before a result can arrive; onDestroyView detaches the
 * presenter.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetFreightHomeInfoView;
import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;
import com.alrezo.tornado.presenter.GetFreightHomeInfoPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.shoptemplate.ShopTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

public class LogisticsManagerFragment extends BaseFragment {
    RelativeLayout mRelativeLayoutUnSend;
    RelativeLayout mRelativeLayoutUnReceived;
    RelativeLayout mRelativeLayoutShopTemplate;
    RelativeLayout mRelativeLayoutCommodityTemplate;
    private static final String TAG = "LogisticsManagerFragment";
    TextView mTextViewUnSendCount;
    TextView mTextViewUnReceivedCount;
    TextView mTextViewShopTemplateCount;
    TextView mTextViewCommodityTemplateCount;

    private GetFreightHomeInfoPresenter mGetFreightHomeInfoPresenter;

    public LogisticsManagerFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle; nothing is read from it here.
     */
    public static LogisticsManagerFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsManagerFragment fragment = new LogisticsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGetFreightHomeInfoPresenter=new GetFreightHomeInfoPresenter(new GetFreightHomeInfoView() {
            @Override
            public void onSuccess(GetFreightHomeInfoModel model) {
                // Each label joins the number with a suffix, e.g. a sum of 5 shows as 5个订单.
                mTextViewUnSendCount.setText(model.getContent().getContent().getToBeDeliveredSum()+"个订单");
                mTextViewUnReceivedCount.setText(model.getContent().getContent().getConfirmReceiptSum()+"个订单");
                // Only a flag of exactly 1 reads as enabled; any other value shows as not enabled.
                mTextViewShopTemplateCount.setText(model.getContent().getContent().getIsEnableShopTemplate()==1?"已启用":"未启用");
                mTextViewCommodityTemplateCount.setText(model.getContent().getContent().getGoodsTemplateSum()+"个模板");
            }

            @Override
            public void onFailure(String error) {
                // A failure is both logged and shown as a toast, and the labels keep their
                // previous text.
                LLog.e(TAG,error);
                ToastUtil.showToast(error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logistics_template_manager, container, false);
        initViews(view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent here rather than in onCreate, because onSuccess writes into views that exist only
        // after onCreateView has run.
        mGetFreightHomeInfoPresenter.getFreightHomeInfo();
    }

    private void initView() {
        mRelativeLayoutUnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the seller order list with the value 2; the unreceived row below passes 3
                // to the same screen.
                startActivity(SellerOrderManagerActivity2.newIntent(getContext(), 2));
            }
        });

        mRelativeLayoutUnReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SellerOrderManagerActivity2.newIntent(getContext(), 3));
            }
        });

        mRelativeLayoutShopTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopTemplateActivity.newIntent(getContext()));
            }
        });

        mRelativeLayoutCommodityTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CommodityTemplateActivity.newIntent(getContext()));
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached when the view is destroyed, which matches the view lifetime in which the
        // request was sent.
        mGetFreightHomeInfoPresenter.detachPresenter();
    }

    /**
     * Must run before initView, which attaches click listeners to these rows.
     */
    private void initViews(View view) {
        mTextViewUnSendCount = view.findViewById(R.id.text_view_un_send_count);
        mRelativeLayoutUnSend = view.findViewById(R.id.relative_layout_un_send);
        mTextViewUnReceivedCount = view.findViewById(R.id.text_view_un_received_count);
        mRelativeLayoutUnReceived = view.findViewById(R.id.relative_layout_un_received);
        mTextViewShopTemplateCount = view.findViewById(R.id.text_view_shop_template_count);
        mRelativeLayoutShopTemplate = view.findViewById(R.id.relative_layout_shop_template);
        mTextViewCommodityTemplateCount = view.findViewById(R.id.text_view_commodity_template_count);
        mRelativeLayoutCommodityTemplate = view.findViewById(R.id.relative_layout_commodity_template);
    }
}
