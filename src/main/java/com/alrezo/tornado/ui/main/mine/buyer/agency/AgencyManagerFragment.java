/*
 * Builds a screen with a title bar pushed below the status bar and a three-page ViewPager that is
 * kept in step with a bottom navigation bar. onCreateView inflates and binds the views, extends
 * the top background and sets up ImmersionBar, then initView wires the pager and the listeners.
 * onDestroyView undoes that setup. Selection runs both ways: tapping a tab moves the pager, and
 * the page that gets selected checks its tab. Back presses and second taps on the discover tab go
 * to the discover page held in mAgencyDiscoverFragment.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.ui.main.mine.buyer.agency.discover.AgencyDiscoverFragment;
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyMineFragment;
import com.alrezo.tornado.ui.main.mine.buyer.agency.report.AgencyReportFragment;

import java.util.ArrayList;
import java.util.List;

public class AgencyManagerFragment extends BaseFragment {
    private static final String TAG = AgencyManagerFragment.class.getSimpleName();
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.title_image_view_back)
    ImageView mTitleImageViewBack;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.view_top_title_bg)
    View mViewTopTitleBg;
    private Unbinder unbinder;
    private List<Fragment> mFragmentList;
    private ImmersionBar mImmersionBar;
    /**
     * Held apart from mFragmentList so back presses and reselection can reach the discover page.
     * After recreation, instantiateItem replaces it with the restored instance.
     */
    private AgencyDiscoverFragment mAgencyDiscoverFragment;

    public static AgencyManagerFragment newInstance() {
        Bundle args = new Bundle();
        AgencyManagerFragment fragment = new AgencyManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_manager, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Makes the top background taller by the status bar height so it also covers the area
        // behind the status bar. For example, a 150 px view with a 63 px status bar becomes 213
        // px. The params come from the newly inflated view, so each onCreateView adds the height
        // only once.
        ViewGroup.LayoutParams layoutParams = mViewTopTitleBg.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewTopTitleBg.setLayoutParams(layoutParams);

        // Runs after binding because titleBarMarginTop needs mRelativeLayoutTitleBar, which it
        // pushes down by the status bar height.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();

        initView();

        return view;
    }

    private void initView() {
        // mutate() gives this drawable its own state, so the theme-colour tint is not shared with
        // other users of the same resource.
        Drawable drawable = getResources().getDrawable(R.drawable.zhuboclose).mutate();
        drawable = DrawableCompat.wrap(drawable);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
        DrawableCompat.setTintList(drawable, colorStateList);
        mTitleImageViewBack.setImageDrawable(drawable);

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mTitleCenter.setText("推广联盟");

        mTitleRight.setVisibility(View.GONE);

        // This page order is the index that getItem, the menu-id switch and onPageSelected all
        // use: 0 is discover, 1 is report, 2 is mine.
        mFragmentList = new ArrayList<>();

        mAgencyDiscoverFragment = AgencyDiscoverFragment.newInstance();
        mFragmentList.add(mAgencyDiscoverFragment);
        mFragmentList.add(AgencyReportFragment.newInstance());
        mFragmentList.add(AgencyMineFragment.newInstance());

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A recreated pager hands back its restored page, so keep the discover field on it.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    mAgencyDiscoverFragment = (AgencyDiscoverFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // A limit of 3 with only 3 pages keeps every page attached, so the state adapter does not
        // destroy and restore pages while switching.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the menu items being ordered discover, report, mine, the same as the
                // pages.
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.agency_discover:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.agency_mine:
                        mViewPager.setCurrentItem(2);
                        break;
                    case R.id.agency_report:
                        mViewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the tapped item unchecked here. The tab is checked by
                // onPageSelected once the pager has moved.
                return false;
            }
        });

        mBottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.agency_discover:
                        // Only the discover tab reacts to a second tap, which it passes on to the
                        // discover page.
                        mAgencyDiscoverFragment.scrollToTopOrRefresh();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImmersionBar.reset();
        mImmersionBar.destroy();
        unbinder.unbind();
    }

    /**
     * Returns true when the discover page consumed the press, whichever page is showing. It needs
     * initView to have run so that mAgencyDiscoverFragment is set.
     */
    public boolean onBackPressed(){
        return mAgencyDiscoverFragment.onBackPressed();
    }
}
