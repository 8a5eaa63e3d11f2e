/*
 * Hosts a two-page tab screen with a conversation list and a contact list, plus a title-bar popup
 * menu for adding a friend or contacting the platform's service staff. onCreateView binds the
 * views, builds the presenter, and sets up the pager, tab strip and click handlers. The presenter
 * reports back through getServiceInfosSuccess and getServiceInfosFail. Views are released in
 * onDestroyView, but the presenter is detached only later in onDestroy, so its callbacks use the
 * loading dialog and the context rather than bound views. Both menu actions require login and
 * otherwise open the login screen.
 */
package com.alrezo.tornado.ui.main.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.tim.ui.ContactFragment;
import com.alrezo.tornado.tim.ui.SearchFriendActivity;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.message.MessageConversationFragment;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class CircleFragment extends BaseFragment implements View.OnClickListener, ServiceInfosView {


    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to null the bound view fields.
     */
    Unbinder unbinder;

    private View view;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Pages for the view pager in tab order: conversations first, contacts second.
     */
    private List<Fragment> list = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    private MyLoadingDialog myLoadingDialog;
    private MessageConversationFragment mConversationFragment;
    private ContactFragment mContactFragment;
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * Popup menu entries; their order fixes the indices that onItemClick checks (0 adds a friend,
     * 1 contacts the platform).
     */
    private List<ChoiceMenuBean> beanChoice = new ArrayList<>();
    private int width = ScreenUtils.getWidth(MyApplication.instance);

    /**
     * Recreated on every onCreateView; its result callbacks are this fragment's ServiceInfosView
     * methods.
     */
    public ServiceInfosPresneter serviceInfosPresneter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceInfosPresneter.detachPresenter();
    }

    /**
     * The fragment's fields outlive its view, so onCreateView can run this again after the view
     * was destroyed; clearing beanChoice first keeps the menu at two entries instead of growing on
     * each recreation.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity());
        if (beanChoice.size() > 0) {
            beanChoice.clear();
        }
        beanChoice.add(new ChoiceMenuBean("添加好友", R.drawable.menu_classify_bg));
        beanChoice.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        initViewPager();
        mTitleBack.setOnClickListener(this);
        view.findViewById(R.id.title_right).setOnClickListener(this);
    }

    /**
     * Builds new page fragments each time and clears list first, for the same reason as
     * beanChoice, then ties the tab strip to the pager.
     */
    private void initViewPager() {
        mConversationFragment = MessageConversationFragment.newInstance();
        mContactFragment = new ContactFragment();
        list.clear();
        list.add(mConversationFragment);
        list.add(mContactFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // With two pages the limit is 1, so the other page stays created while one is shown.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
        // Tab titles are indexed like list, and the navigator's count comes from this array, so
        // the two must stay the same length.
        final String[] tabString = new String[]{"消息", "联系人"};
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabString.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(tabString[i]);
                clipPagerTitleView.setTextColor(-1);
                clipPagerTitleView.setClipColor(-1);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager to that index; i is final so the
                        // listener can capture it.
                        mViewPager.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line height is set to the navigator height dimension, so the indicator spans
                // the strip's full height.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                indicator.setMode(0);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(ScreenUtils.dp2px(2.0F));
                indicator.setColors(getResources().getColor(R.color.themecolor));
                return indicator;
            }
        });
        // Adjust mode lays the titles out to share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        mMagicIndicator.setNavigator(commonNavigator);
        mMagicIndicator.setBackgroundResource(R.drawable.layout_circle_4_broder_white);

        // Keeps the indicator and the pager in step, so scrolling the pager moves the indicator to
        // the selected page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().finish();
                break;
            case R.id.title_right:
                // The popup is built on the first tap and reused afterwards, so beanChoice must
                // already be filled by then.
                if (mRecyclerViewPopMenu == null) {
                    mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), beanChoice, new RecyclerViewPopMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerViewPopMenu popupWindow, BaseQuickAdapter adapter, View view, int i) {
                            // Index 0 opens friend search. Index 1 asks the presenter for service
                            // info, passing the logged-in user's ID as a string. Without login,
                            // both open the login screen instead.
                            if (i == 0) {
                                if (FengSettings.isLogin()) {
                                    //添加好友
                                    Intent intent = new Intent(getActivity(), SearchFriendActivity.class);
                                    getActivity().startActivity(intent);
                                } else {
                                    startActivity(LoginV2Activity.newIntent(getContext(), true));
                                }

                            } else if (i == 1) {
                                if (FengSettings.isLogin()) {
                                    //联系客服
                                    serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                                } else {
                                    startActivity(LoginV2Activity.newIntent(getContext(), true));
                                }

                            }
                        }
                    });
                }
                // The popup is anchored on the back-button view, not on the tapped view.
                mRecyclerViewPopMenu.showPopupWindow(mTitleBack);
                break;

        }

    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog and opens the service chat with the returned model.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(getContext(), serviceModel);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The server's error text decides the path: a message containing the no-staff-online
        // phrase offers to leave a message via feedback, and any other error is shown as a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
        // The listener is attached after show; confirming opens the feedback screen and then
        // dismisses the dialog.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                //进入意见反馈
                Intent intent = new Intent(MyApplication.instance, FeedbackActivity.class);
                startActivity(intent);
                mTipDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the presenter stays attached until onDestroy.
        unbinder.unbind();
    }

}
