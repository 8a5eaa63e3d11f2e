/*
 * Shows the agency report screen: the withdrawable balance, links to the order list and the
 * invited-user list, and a withdraw button. A GetAgencyInfoPresenter created in onCreate fetches
 * the agency info at three points: first view setup, pull-to-refresh, and after a successful
 * withdrawal. Its success callback stores the model that the withdraw button needs and formats the
 * balance. Its failure callback shows the error and may send the user to the login screen.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

public class AgencyReportFragment extends BaseFragment {
    private static final String TAG = "AgencyReportFragment";
    /**
     * Request code used to pick out the withdrawal screen's result in onActivityResult.
     */
    private static final int REQUSET_CODE = 1024;
    /**
     * Stays null until the first successful fetch, and the withdraw button ignores taps until
     * then.
     */
    private AgencyInfoModel mAgencyInfoModel;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    // 状态栏背景
    RealtimeBlurView mBlurView;
    // 余额提现
    TextView mTextViewMoneyTip;
    TextView mTextViewMoney;
    Button mButtonWithdrawCash;
    RelativeLayout mRelativeLayoutCash;

    LinearLayout mLinearLayoutOrderList;
    LinearLayout mLinearLayoutInviteNew;
    TextView mTextViewNjfTip;
    RelativeLayout mRelativeLayout;
    SmartRefreshLayout mRefreshLayout;

    public static AgencyReportFragment newInstance() {
        Bundle args = new Bundle();
        AgencyReportFragment fragment = new AgencyReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                // The model is stored before anything else, so the withdraw button always passes
                // the latest loaded data.
                mAgencyInfoModel = agencyInfoModel;
                // Ends the refresh animation, whether the fetch was started by a pull or by code.
                mRefreshLayout.finishRefresh(true);
                // Puts a yuan sign before the balance, which is formatted with two decimals, then
                // sizes three parts: the sign at 0.8x, the integer digits at 1.6x, and the point
                // with its fraction at 0.8x. For "¥123.40", lastIndexOf(".") is 4, giving the
                // ranges [0,1), [1,4) and [4,7). These bounds only work if the text contains a
                // ".".
                String moneyDesc = "\u00A5" + StringUtils.doubleToString(agencyInfoModel.getContent().getCashWithdrawalBalance(), 2);
                SpannableString spannableStringMoneyDesc = new SpannableString(moneyDesc);
                RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(0.8f);
                RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(1.6f);
                RelativeSizeSpan relativeSizeSpan3 = new RelativeSizeSpan(0.8f);
                spannableStringMoneyDesc.setSpan(relativeSizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringMoneyDesc.setSpan(relativeSizeSpan2, 1, moneyDesc.lastIndexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringMoneyDesc.setSpan(relativeSizeSpan3, moneyDesc.lastIndexOf("."), moneyDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextViewMoney.setText(spannableStringMoneyDesc);
            }

            @Override
            public void onFailure(String error) {
                // Marks the refresh as failed so the header stops spinning.
                mRefreshLayout.finishRefresh(false);
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // A message containing 无权访问 (no access right) opens the login screen. Any other
                // error only shows a toast.
                if (error.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(),false));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_agency_report, container, false);
        initViews(root);
        // Extends the blur view by the status bar height so it also covers the area behind the
        // status bar.
        ViewGroup.LayoutParams layoutParams = mBlurView.getLayoutParams();
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams);
        // Insets the refresh header by the status bar height plus 45dp, converted to dp because
        // setHeaderInsetStart takes dp. The same sum in pixels becomes the content's top padding,
        // with a 45dp bottom padding.
        mRefreshLayout.setHeaderInsetStart(ScreenUtils.pxToDp(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45)));
        mRelativeLayout.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45), 0, ScreenUtils.dpToPx(getActivity(), 45));
        initView();
        return root;
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull reloads the agency info, and the result comes back through the callbacks
                // set up in onCreate.
                mGetAgencyInfoPresenter.getAgencyInfo();
            }
        });

        mLinearLayoutOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgencyOrderActivity.newIntent(getContext()));
            }
        });
        mLinearLayoutInviteNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgencyInviteNewListActivity.newIntent(getContext()));
            }
        });
        mButtonWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before any data has loaded.
                if (mAgencyInfoModel == null) {
                    return;
                }
                // When getCanCash() is 1, opens CashBanlanceActivity with mode 1 and the loaded
                // model and waits for its result. Any other value shows a toast saying the account
                // is linked to an alliance and only its leader can withdraw.
                if (mAgencyInfoModel.getContent().getCanCash() == 1) {
                    startActivityForResult(CashBanlanceActivity.newIntent(getContext(), 1, mAgencyInfoModel), REQUSET_CODE);
                } else {
                    ToastUtil.showToast("您的账户关联到联盟中，只能由盟主统一提现。");
                }
            }
        });
        // The first load runs last, after every view is bound and listener set, because the
        // callbacks use mRefreshLayout and mTextViewMoney.
        mGetAgencyInfoPresenter.getAgencyInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from this screen's own withdrawal request triggers a reload, so the
        // shown balance reflects the withdrawal.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUSET_CODE) {
            mGetAgencyInfoPresenter.getAgencyInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter built in onCreate is detached when the view goes away, since its callbacks
        // touch view fields.
        mGetAgencyInfoPresenter.detachPresenter();
    }

    /**
     * Must run before onCreateView sizes and pads these views.
     */
    private void initViews(View root) {
        mTextViewMoneyTip = root.findViewById(R.id.text_view_money_tip);
        mTextViewMoney = root.findViewById(R.id.text_view_money);
        mButtonWithdrawCash = root.findViewById(R.id.button_withdraw_cash);
        mRelativeLayoutCash = root.findViewById(R.id.relative_layout_cash);
        mLinearLayoutOrderList = root.findViewById(R.id.linear_layout_order_list);
        mLinearLayoutInviteNew = root.findViewById(R.id.linear_layout_invite_new);
        mTextViewNjfTip = root.findViewById(R.id.text_view_njf_tip);
        mRelativeLayout = root.findViewById(R.id.relative_layout);
        mRefreshLayout = root.findViewById(R.id.refresh_layout);
        mBlurView = root.findViewById(R.id.blur_view);
    }
}
