/*
 * Shows an agency's own profile page: the user's avatar and name from the launcher's stored user,
 * plus agency details fetched through a presenter. onCreate builds the presenter with a callback
 * that fills the text views and keeps the returned model. onCreateView binds the views, sizes the
 * header around the status bar and calls initView, which wires pull-to-refresh to the presenter
 * and starts a refresh. The navigation rows pass the kept model on to other agency screens.
 * onDestroyView detaches the presenter and then unbinds, after which the bound fields are null.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.RoundImageView;

/**
 * @ClassName AgencyMineFragment
 * @Description 代理-我的
 */

public class AgencyMineFragment extends BaseFragment {

    private static final String TAG = AgencyMineFragment.class.getSimpleName();
    @BindView(R.id.iview_buyer_avatar)
    RoundImageView mIviewBuyerAvatar;
    @BindView(R.id.txt_buyer_nickname)
    TextView mTxtBuyerNickname;
    @BindView(R.id.txt_buyer_account)
    TextView mTxtBuyerAccount;
    @BindView(R.id.iview_buyer_qr_code)
    ImageView mIviewBuyerQrCode;
    @BindView(R.id.txt_seller_balance)
    TextView mTxtSellerBalance;
    @BindView(R.id.llayout_balance_buyer)
    LinearLayout mLlayoutBalanceBuyer;
    @BindView(R.id.txt_buyer_score)
    TextView mTxtBuyerScore;
    @BindView(R.id.llayout_buyer_score)
    LinearLayout mLlayoutBuyerScore;
    @BindView(R.id.linear_layout_cash_integral)
    LinearLayout mLinearLayoutCashIntegral;
    @BindView(R.id.text_view_spread_tip)
    TextView mTextViewSpreadTip;
    @BindView(R.id.linear_layout_create_group)
    LinearLayout mLinearLayoutCreateGroup;
    @BindView(R.id.linear_layout_newbie_guide)
    LinearLayout mLinearLayoutNewbieGuide;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Unbinder unbinder;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    /**
     * Null until the first successful load, and replaced by each later success; the create-group
     * and invite-code rows ignore taps while it is null.
     */
    private AgencyInfoModel mAgencyInfoModel;
    @BindView(R.id.text_view_other_info)
    TextView mTextViewOtherInfo;
    @BindView(R.id.linear_layout_invite_code)
    LinearLayout mLinearLayoutInviteCode;
    @BindView(R.id.view_dividing_line)
    View mViewDividingLine;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.linear_layout_Spread_info)
    LinearLayout mLinearLayoutSpreadInfo;
    @BindView(R.id.image_view_info)
    ImageView mImageViewInfo;

    public static AgencyMineFragment newInstance() {
        // The argument bundle is left empty; nothing in this class reads from it.
        Bundle args = new Bundle();
        AgencyMineFragment fragment = new AgencyMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance, before any view exists; its callbacks write straight
        // into bound view fields, so they rely on the views still being bound when a result
        // arrives.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                // Ends the pull-to-refresh animation as a success before the views are filled.
                mRefreshLayout.finishRefresh(true);

                mAgencyInfoModel = agencyInfoModel;

                mTxtBuyerAccount.setText("认证名："+agencyInfoModel.getContent().getAgencyName());

                mTextViewOtherInfo.setText("认证时间："+agencyInfoModel.getContent().getAuthDatetime());
                mTextViewOtherInfo.setVisibility(View.VISIBLE);

                // A value of 1 selects the label for an existing alliance; any other value, such
                // as 0, falls through to the label for forming one.
                if (agencyInfoModel.getContent().getIsHaveGroup() == 1) {
                    mTextViewSpreadTip.setText("我的推广联盟");
                } else {
                    mTextViewSpreadTip.setText("组建推广联盟");
                }

                // Made visible only here, after a model has been stored for its click handler to
                // pass on.
                mLinearLayoutCreateGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                // Marks the refresh as failed so the header stops, then logs and shows the raw
                // message.
                mRefreshLayout.finishRefresh(false);

                LLog.d(TAG, message);
                ToastUtil.showToastError(message);

                // 提示用户登录
                if (message.contains("无权访问")) {
                    // 验证失败，需要重新登录
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_mine, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The blur view's layout height grows by the status-bar height so that it also extends
        // over the status bar area.
        ViewGroup.LayoutParams layoutParams = mBlurView.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams);

        // The refresh header and the content's top padding both start below the status bar plus 45
        // dp. For example, a 60 px status bar plus 45 dp converting to 135 px gives 195 px. The
        // content also keeps 45 dp of bottom padding.
        mRefreshLayout.setHeaderInsetStartPx(ImmersionBar.getStatusBarHeight(getActivity())+
                com.alrezo.utils.ScreenUtils.dpToPx(getActivity(), 45));

        mRelativeLayout.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity())+ com.alrezo.utils.ScreenUtils.dpToPx(getActivity(), 45),
                0, com.alrezo.utils.ScreenUtils.dpToPx(getActivity(), 45));


        initView();

        return view;
    }

    private void initView() {
        mViewDividingLine.setVisibility(View.GONE);
        mIviewBuyerQrCode.setVisibility(View.GONE);

        mImageViewInfo.setVisibility(View.VISIBLE);
        mImageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlatformInstructionActivity.intentThere(getContext(), "62", "《平台代理运营协议书》");
            }
        });


        // Reads the user held statically by LauncherActivity, which must already be set and have
        // non-null content, or this line throws a NullPointerException.
        Glide.with(getContext()).load(LauncherActivity.userBean.content.userImage).into(mIviewBuyerAvatar);
        mTxtBuyerNickname.setText(LauncherActivity.userBean.content.userName);

        // Loading starts from the refresh layout instead of lazyLoad; the request itself is made
        // by the refresh listener registered below.
        mRefreshLayout.autoRefresh();

        mLinearLayoutCashIntegral.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mGetAgencyInfoPresenter.getAgencyInfo();
            }
        });

        mLinearLayoutCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(mAgencyInfoModel!=null){
                   startActivity(AgencyCreateGroupActivity.newIntent(getContext(),mAgencyInfoModel));
               }
            }
        });

        mLinearLayoutInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAgencyInfoModel != null) {
                  startActivity(AgencyInviteCodeActivity.newIntent(getContext(),mAgencyInfoModel));
                }
            }
        });

        mLinearLayoutSpreadInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AgencySpreadInfoActivity.newIntent(getContext(),mAgencyInfoModel));
            }
        });

        mLinearLayoutNewbieGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlatformInstructionActivity.intentThere(getContext(), "63", "推广联盟新手指南");
            }
        });
    }

    /**
     * Left empty; agency data is loaded by the refresh started in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach comes before unbind, which nulls every bound field that the presenter's callbacks
        // write into.
        mGetAgencyInfoPresenter.detachPresenter();

        unbinder.unbind();
    }

}
