/*
 * Shows a dialog holding a tabbed pager of commodity lists and passes a commodity picked in any
 * list on to the host through Callbacks. The view is built in initView, which fills two parallel
 * lists: page fragments in mListFragments and tab titles in mStringList, where index i of one
 * belongs to index i of the other. The pager adapter reads the fragment list, and the tab
 * navigator reads the title list. Each page forwards picks to mCallbacks, which is read at the
 * moment of the pick, so setCallbacks may be called before or after the dialog is shown.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.adapter.CommodityInputBRVAHAdapter;
import com.alrezo.tornado.uiv2.FengViewModel;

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

public class CommodityInputDialogFragment extends DialogFragment {

    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;
    @BindView(R.id.image_view_close)
    ImageView mImageViewClose;
    @BindView(R.id.view_pager_list)
    ViewPager mViewPager;
    @BindView(R.id.frame_layout_close)
    FrameLayout mFrameLayoutClose;

    /**
     * Set in onCreateView and released in onDestroyView, so it lives exactly as long as the view.
     */
    private Unbinder unbinder;
    /**
     * May stay null; every forwarder checks it, so a pick made with no callback set is dropped.
     */
    private Callbacks mCallbacks;

    /**
     * Parallel to mStringList: the pager and the tab bar both rely on the two lists having equal
     * size and matching order.
     */
    List<CommodityInputListFragment> mListFragments = new ArrayList<>();
    List<String> mStringList = new ArrayList<>();

    /**
     * A public no-argument constructor lets the framework recreate the fragment from saved state.
     */
    public CommodityInputDialogFragment() {
    }

    /**
     * The bundle is empty, so the dialog takes no arguments.
     */
    public static CommodityInputDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CommodityInputDialogFragment fragment = new CommodityInputDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the maskDialog theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.maskDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_commodity_input, container, false);
        // Binding has to happen before initView, which uses every bound view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        // Only the frame's click listener dismisses the dialog; the close image gets no listener
        // here.
        mFrameLayoutClose.setOnClickListener(v -> dismiss());
        // onCreateView can run again on the same instance after onDestroyView, so clearing the
        // lists stops pages and titles from piling up.
        mListFragments.clear();
        mStringList.clear();

        // Merchants get an extra first page of type 1, giving four pages (indices 0 to 3). Other
        // users get three, so the last title lands at index 2.
        if (FengViewModel.getUserBean().getMerchantID() != 0) {
            CommodityInputListFragment listFragmentFirst = CommodityInputListFragment.newInstance(1);
            listFragmentFirst.setCallbacks(new CommodityInputListFragment.Callbacks() {
                @Override
                public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model) {
                    if (mCallbacks != null) {
                        mCallbacks.onSendCommodity(model);
                    }
                }
            });
            mListFragments.add(listFragmentFirst);
            mStringList.add("我的商品");
        }
        // Types 2, 3 and 4 match the three titles added below in the same order.
        CommodityInputListFragment listFragment1 = CommodityInputListFragment.newInstance(2);
        CommodityInputListFragment listFragment2 = CommodityInputListFragment.newInstance(3);
        CommodityInputListFragment listFragment3 = CommodityInputListFragment.newInstance(4);
        listFragment1.setCallbacks(new CommodityInputListFragment.Callbacks() {
            @Override
            public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onSendCommodity(model);
                }
            }
        });
        listFragment2.setCallbacks(new CommodityInputListFragment.Callbacks() {
            @Override
            public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onSendCommodity(model);
                }
            }
        });
        listFragment3.setCallbacks(new CommodityInputListFragment.Callbacks() {
            @Override
            public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onSendCommodity(model);
                }
            }
        });

        mListFragments.add(listFragment1);
        mListFragments.add(listFragment2);
        mListFragments.add(listFragment3);
        mStringList.add("足迹记录");
        mStringList.add("我的收藏");
        mStringList.add("购物车");

        // The pages are nested inside this dialog, so they belong to its child fragment manager.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mListFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mListFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns a fragment the adapter already holds or one restored from saved
                // state instead of calling getItem, so the callback is set again here to reach the
                // current mCallbacks. The cast assumes every page is a CommodityInputListFragment.
                CommodityInputListFragment fragment = (CommodityInputListFragment) super.instantiateItem(container, position);
                fragment.setCallbacks(new CommodityInputListFragment.Callbacks() {
                    @Override
                    public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model) {
                        if (mCallbacks != null) {
                            mCallbacks.onSendCommodity(model);
                        }
                    }
                });
                return fragment;
            }
        };
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        // Keeping every page alive keeps the pager from destroying and recreating pages as the
        // user swipes.
        mViewPager.setOffscreenPageLimit(mListFragments.size());
        // Titles come from mStringList, whose count must match the pager's page count for tabs and
        // pages to line up.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mStringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView commonPagerTitleView = new ClipPagerTitleView(context);
                commonPagerTitleView.setText(mStringList.get(index));
                commonPagerTitleView.setTextColor(context.getResources().getColor(R.color.themecolor));
                commonPagerTitleView.setClipColor(context.getResources().getColor(R.color.themecolor));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap selects the pager page at the same index. Swipes reach the
                        // indicator through ViewPagerHelper.bind below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.themecolor));
                // The underline is sized to the title text instead of the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });

        mTabLayout.setNavigator(commonNavigator);
        // This registers a page-change listener on the pager so the indicator follows swipes and
        // page changes.
        ViewPagerHelper.bind(mTabLayout, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Nothing may touch them after this until onCreateView binds
        // again.
        unbinder.unbind();
    }

    public interface Callbacks {
        void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel model);
    }

    /**
     * May replace the receiver at any time, since every forwarder reads mCallbacks when a pick
     * happens.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
