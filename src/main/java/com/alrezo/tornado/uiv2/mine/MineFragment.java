/*
 * Hosts the mine screen: a title bar, a MagicIndicator tab strip and a ViewPager of child
 * fragments. onCreateView finds the views, registers with EventBus and calls initView, which
 * builds the pager, the titled tabs with their badge views and the indicator, then wires the title
 * bar's More button. The buyer fragment pushes its badge count back through
 * AbsMineFragment.Callbacks into the first tab's badge. Login and password-change events, and
 * every onResume, make the child fragments reload their data; onDestroyView undoes the EventBus
 * registration and drops the callbacks.
 */
package com.alrezo.tornado.uiv2.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.more.MoreActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.magicindicator.LinePagerIndicator;
import com.alrezo.tornado.view.SuccessTipDialog;
import com.alrezo.tornado.view.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";

    TemplateTitleBar mTemplateBlurTitle;
    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;


    /**
     * Created in initView; the seller fragment is only used through null checks here.
     */
    private BuyerFragment mBuyerFragment;
    private SellerFragment mSellerFragment;
    /**
     * Set when the navigator builds the tab title views, so these stay null until that happens.
     */
    private TextView mBadgeTextViewBuyer;
    private TextView mBadgeTextViewSeller;
    private List<String> mPageTitleList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before initView, which uses mViewPager, mMagicIndicator and mTemplateBlurTitle.
        initViews(view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the callbacks stops a child fragment from writing into badge views of a
        // destroyed view.
        if(mBuyerFragment!=null){
            mBuyerFragment.setCallbacks(null);
        }
        if(mSellerFragment!=null){
            mSellerFragment.setCallbacks(null);
        }
    }

    public void initView() {

        mBuyerFragment = BuyerFragment.newInstance();
        mBuyerFragment.setCallbacks(new AbsMineFragment.Callbacks() {
            @Override
            public void refreshBadgeCount(int count) {
                // The callback can arrive before the tab views exist, so it does nothing until the
                // badge view has been made.
                if(mBadgeTextViewBuyer == null){
                    return;
                }
                mBadgeTextViewBuyer.setText(""+count);
                // A count of 0 or less hides the badge; 3 shows "3".
                mBadgeTextViewBuyer.setVisibility(count>0? View.VISIBLE:View.GONE);
            }
        });


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mBuyerFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit equal to the page count keeps every page alive instead of recreating it on
        // swipe.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setCurrentItem(0);
        // The title list is a field that outlives the view, so it is cleared before each rebuild
        // to avoid repeated titles.
        mPageTitleList.clear();
        mPageTitleList.add("买家");
        mPageTitleList.add("卖家");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPageTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // instantiate a custom title view
                ClipPagerTitleView pagerTitleView = new ClipPagerTitleView(context);
                pagerTitleView.setText(mPageTitleList.get(index));
                pagerTitleView.setTextColor(getResources().getColor(R.color.green_v5));
                pagerTitleView.setClipColor(Color.WHITE);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(pagerTitleView);

                // Index 0 gets the buyer badge; every other index gets the seller badge.
                if(index == 0){
                    mBadgeTextViewBuyer = (TextView)LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mBadgeTextViewBuyer);
                }
                else{
                    mBadgeTextViewSeller = (TextView)LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mBadgeTextViewSeller);
                }

                // The badge sits 32dp left of the title's right edge and 1dp below its top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -ScreenUtils.dp2px(32f).intValue()));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, ScreenUtils.dp2px(1f).intValue()));
                // Keeps the badge visible when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The pill fills the 32dp strip minus a 1dp border top and bottom; at density 2
                // that is 64 - 2*2 = 60px tall with a 30px radius, so the ends are fully round.
                float navigatorHeight = ScreenUtils.dp2px(32f);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight/2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.green_v5));
                return indicator;
            }
        });
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        initClick();
    }


    private void initClick() {
        mTemplateBlurTitle.getBinding().textViewMore.
                setOnClickListener(view -> startActivity(new Intent(getContext(), MoreActivity.class)));
    }

    /**
     * Jumps to the first page without animation and reloads buyer data; initView must already have
     * run, or mBuyerFragment is null.
     */
    public void changeLoginoutState() {
        mViewPager.setCurrentItem(0,false);
        mBuyerFragment.getUserInfo();
    }


    /**
     * Runs on the main thread, because it changes the pager and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyStatus(FirstEvent firstEvent) {

        // Handles only login or password-change messages, and only while the user is logged in.
        if ((firstEvent.getMsg().equals(LoginV2Activity.LOGIN_STATUS) || firstEvent.getMsg().equals("on_password_chaned")) &&
                FengSettings.isLogin()) {
            mViewPager.setCurrentItem(0,false);
            mBuyerFragment.getUserInfo();
            if(mSellerFragment!=null){
                mSellerFragment.getMerchantInfo();
            }
            // The success tip is shown only for login, and only while the host activity is present
            // and not finishing.
            if(firstEvent.getMsg().equals(LoginV2Activity.LOGIN_STATUS) && getActivity() != null && !getActivity().isFinishing()) {
                SuccessTipDialog successTipDialog = new SuccessTipDialog(getActivity(), "登录成功");
                successTipDialog.showDialogDismissDelay(1000);
            }
        }



    }

    /**
     * Refreshes the child fragments each time this fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mBuyerFragment!=null){
            mBuyerFragment.getUserInfo();
        }
        if(mSellerFragment!=null){
            mSellerFragment.getMerchantInfo();
        }
    }


    private void initViews(View view) {
        mTemplateBlurTitle = (TemplateTitleBar) view.findViewById(R.id.template_blur_title);
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_mine);
    }


}
