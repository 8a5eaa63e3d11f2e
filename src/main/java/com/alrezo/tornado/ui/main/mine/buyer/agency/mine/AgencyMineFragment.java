/*
 * Shows the agency centre screen: it fills the header from the cached user bean and loads agency
 * details through a presenter. The presenter is built in onCreate, so it exists before
 * onCreateView's initView issues the first request. Its anonymous callback fills the certification
 * text and the group-entry label, stores the model for the click handlers and ends any
 * pull-to-refresh. Pulling down re-issues the same request. The presenter is detached in
 * onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.web.WebViewActivity;

/**
 * <p>
 * Des：代理中心
 */
public class AgencyMineFragment extends BaseFragment {
    /**
     * Log tag used when a load fails.
     */
    private static final String TAG = AgencyMineFragment.class.getSimpleName();
    RoundImageView mIviewBuyerAvatar;
    TextView mTxtBuyerNickname;
    TextView mTxtBuyerAccount;
    TextView mTextViewOtherInfo;
    ImageView mIviewBuyerQrCode;
    ImageView mImageViewInfo;
    private LinearLayout mLinearLayoutAccount;
    TextView mTxtSellerBalance;
    LinearLayout mLlayoutBalanceBuyer;
    TextView mTxtBuyerScore;
    LinearLayout mLlayoutBuyerScore;
    LinearLayout mLinearLayoutCashIntegral;
    private TextView mTextViewStar;
    private LinearLayout mLinearLayoutStar;
    private TextView mTextViewFootPrint;
    private LinearLayout mLinearLayoutFootPrint;

    TextView mTextViewSpreadTip;
    LinearLayout mLinearLayoutCreateGroup;
    LinearLayout mLinearLayoutInviteCode;
    LinearLayout mLinearLayoutSpreadInfo;
    LinearLayout mLinearLayoutNewbieGuide;
    TextView mTextViewNjfTip;

    private LinearLayout mLlayoutUserBuyerLayout;

    RelativeLayout mRelativeLayout;
    SmartRefreshLayout mRefreshLayout;
    RealtimeBlurView mBlurView;



    /**
     * Created in onCreate, then called from initView and from the refresh listener.
     */
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;

    /**
     * Holds the last successful response and stays null until the first load succeeds; the row
     * click handlers pass it to the next screen.
     */
    private AgencyInfoModel mAgencyInfoModel;


    /**
     * Arguments are an empty Bundle, so the fragment needs no input to be built.
     */
    public static AgencyMineFragment newInstance() {

        Bundle args = new Bundle();

        AgencyMineFragment fragment = new AgencyMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel model) {
                // The callback can fire for the first load as well as a pull, so the refresh
                // indicator is always finished before the views are filled.
                mRefreshLayout.finishRefresh(true);
                mAgencyInfoModel = model;
                mTxtBuyerAccount.setText("认证名：" + model.getContent().getAgencyName());
                mTextViewOtherInfo.setText("认证时间：" + model.getContent().getAuthDatetime());
                mTextViewOtherInfo.setVisibility(View.VISIBLE);
                // A value of 1 selects the label for an existing group; any other value, 0 for
                // example, selects the label for forming one.
                int isHaveGroup = model.getContent().getIsHaveGroup();
                if (isHaveGroup == 1) {
                    mTextViewSpreadTip.setText("我的推广联盟");
                } else {
                    mTextViewSpreadTip.setText("组建推广联盟");
                }
                // The group entry is only made visible after a successful load, so it cannot be
                // tapped without data behind it.
                mLinearLayoutCreateGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String errMsg) {
                // Passing false ends the refresh indicator as failed; the message is logged and
                // then shown to the user.
                mRefreshLayout.finishRefresh(false);
                LLog.d(TAG, errMsg);
                ToastUtil.showToastError(errMsg);
                // When the error text contains this no-access phrase, the login screen is opened
                // on top of this one.
                if (errMsg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_mine, container, false);
        initViews(view);
        // The blur header grows by the status bar height; for example, a 100px layout height with
        // a 60px status bar becomes 160px.
        ViewGroup.LayoutParams layoutParams = mBlurView.getLayoutParams();
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams);

        // The header inset is the status bar plus 45dp, summed in pixels and then converted back
        // to dp with ScreenUtils.pxToDp.
        mRefreshLayout.setHeaderInsetStart(ScreenUtils.pxToDp(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45)));

        // Top padding equals the status bar plus the 45dp header, so the content starts below the
        // blurred bar; the bottom also keeps 45dp clear.
        mRelativeLayout.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45), 0, ScreenUtils.dpToPx(getActivity(), 45));
        initView();

        return view;
    }

    private void initView() {
        // In agency mode the QR code is hidden, and the info icon opens an agreement page in the
        // web view.
        mIviewBuyerQrCode.setVisibility(View.GONE);
        mImageViewInfo.setVisibility(View.VISIBLE);

        mImageViewInfo.setOnClickListener(v -> {
            startActivity(WebViewActivity.newIntent(getContext(), 62, "平台代理运营协议书"));
        });

        // The avatar and nickname come from FengViewModel's user bean, not from the agency
        // response, so they appear before the network call returns.
        Glide.with(getContext())
                .load(FengViewModel.getUserBean().getUserImage())
                .into(mIviewBuyerAvatar);
        mTxtBuyerNickname.setText(FengViewModel.getUserBean().getUserName());

        // The cash and points row is hidden on this screen.
        mLinearLayoutCashIntegral.setVisibility(View.GONE);


        // A pull-to-refresh repeats the same request; the callback above finishes the refresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mGetAgencyInfoPresenter.getAgencyInfo();
            }
        });

        mLinearLayoutCreateGroup.setOnClickListener(v -> {
            // Taps made before the first successful load are ignored, because there is no model to
            // pass on yet.
            if (mAgencyInfoModel == null) return;
            startActivity(AgencyCreateGroupActivity.newIntent(getContext(), mAgencyInfoModel));
        });

        mLinearLayoutInviteCode.setOnClickListener(v -> {
            if (mAgencyInfoModel == null) return;
            startActivity(AgencyInviteCodeActivity.newIntent(getContext(), mAgencyInfoModel));
        });

        mLinearLayoutSpreadInfo.setOnClickListener(v -> {
            startActivity(AgencySpreadInfoActivity.newIntent(getContext(), mAgencyInfoModel));
        });

        mLinearLayoutNewbieGuide.setOnClickListener(v -> {
            startActivity(WebViewActivity.newIntent(getContext(), 63, "推广联盟新手指南"));
        });

        // 获取代理商信息
        mGetAgencyInfoPresenter.getAgencyInfo();

    }

    /**
     * Detaches the presenter when the view is torn down. Views bound in initViews are then
     * discarded.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetAgencyInfoPresenter.detachPresenter();
    }

    /**
     * Binds every view field. It must run before the layout adjustments in onCreateView and before
     * initView, which both use these fields.
     */
    private void initViews(View view) {
        mIviewBuyerAvatar = view.findViewById(R.id.iview_buyer_avatar);
        mTxtBuyerNickname = view.findViewById(R.id.txt_buyer_nickname);
        mTxtBuyerAccount = view.findViewById(R.id.txt_buyer_account);
        mTextViewOtherInfo = view.findViewById(R.id.text_view_other_info);
        mIviewBuyerQrCode = view.findViewById(R.id.iview_buyer_qr_code);
        mImageViewInfo = view.findViewById(R.id.image_view_info);
        mLinearLayoutAccount = view.findViewById(R.id.linear_layout_account);
        mTextViewStar = view.findViewById(R.id.text_view_star);
        mLinearLayoutStar = view.findViewById(R.id.linear_layout_star);
        mTextViewFootPrint = view.findViewById(R.id.text_view_foot_print);
        mLinearLayoutFootPrint = view.findViewById(R.id.linear_layout_foot_print);
        mTxtSellerBalance = view.findViewById(R.id.txt_seller_balance);
        mLlayoutBalanceBuyer = view.findViewById(R.id.llayout_balance_buyer);
        mTxtBuyerScore = view.findViewById(R.id.txt_buyer_score);
        mLlayoutBuyerScore = view.findViewById(R.id.llayout_buyer_score);
        mLinearLayoutCashIntegral = view.findViewById(R.id.linear_layout_cash_integral);
        mLlayoutUserBuyerLayout = view.findViewById(R.id.llayout_user_buyer_layout);
        mTextViewSpreadTip = view.findViewById(R.id.text_view_spread_tip);
        mLinearLayoutCreateGroup = view.findViewById(R.id.linear_layout_create_group);
        mLinearLayoutInviteCode = view.findViewById(R.id.linear_layout_invite_code);
        mLinearLayoutSpreadInfo = view.findViewById(R.id.linear_layout_Spread_info);
        mLinearLayoutNewbieGuide = view.findViewById(R.id.linear_layout_newbie_guide);
        mTextViewNjfTip = view.findViewById(R.id.text_view_njf_tip);
        mRelativeLayout = view.findViewById(R.id.relative_layout);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mBlurView = view.findViewById(R.id.blur_view);
    }
}
