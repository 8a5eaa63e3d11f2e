/*
 * Shows a bottom-anchored dialog for choosing product specifications, with one child page for each
 * sale type the goods model offers. initView adds pages for pre-sale (type 2), group sale (3),
 * on-sale (1) and activity (4), always in that tab order. A page is added only when its entry has
 * a non-empty multi-specification list, and the activity page also needs isActivity equal to 1.
 * The pages sit in a ViewPager driven by a MagicIndicator tab strip, and selectSaleType picks the
 * tab that opens first. Portrait orientation is locked while the dialog is up; the back key or any
 * child's close callback unlocks it, dismisses, and notifies Callbacks.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ScreenUtils;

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

public class SelectSpecificationAllDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    /**
     * Argument keys. The activity-state key is written only by the three-argument factory;
     * otherwise onCreate falls back to 0.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SALE_TYPE = "args_sale_type";
    private static final String ARGS_ACTIVITY_SALE_STATE = "args_activity_sale_state";

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    //model
    private CommodityContentGroupModel mCommodityContentGroupModel;

    //fragment
    private SelectSpecificationPreSaleFragment mSelectSpecificationPreSaleFragment;
    /**
     * Each child page field stays null when its sale type is absent or has no specifications.
     * orderConfirm and addToCart call straight through these fields.
     */
    private SelectSpecificationGroupSaleFragment mSelectSpecificationGroupSaleFragment;
    private SelectSpecificationOnSaleFragment mSelectSpecificationOnSaleFragment;
    private SelectSpecificationActivitySaleFragment mSelectSpecificationActivitySaleFragment;

    //list
    private List<Fragment> mFragmentList;
    /**
     * Holds the tab titles and runs parallel to mFragmentList, so index i in one matches index i
     * in the other. The pager adapter reads one list and the tab navigator reads the other.
     */
    private List<String> mSaleTypeString;

    //将要选择的销售方式
    private int selectSaleType;
    //商品的活动销售状态
    private int mActivitySaleState;


    /**
     * Leaves out the activity sale state, so onCreate reads it as 0.
     */
    public static SelectSpecificationAllDialogFragment newInstance(CommodityContentGroupModel model, int selectSaleType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        // The int is stored boxed as a Serializable Integer, and onCreate reads it back with
        // getInt.
        args.putSerializable(ARGS_SALE_TYPE, selectSaleType);
        SelectSpecificationAllDialogFragment fragment = new SelectSpecificationAllDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectSpecificationAllDialogFragment newInstance(CommodityContentGroupModel model, int selectSaleType, int activitySaleState) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        args.putSerializable(ARGS_SALE_TYPE, selectSaleType);
        args.putInt(ARGS_ACTIVITY_SALE_STATE, activitySaleState);
        SelectSpecificationAllDialogFragment fragment = new SelectSpecificationAllDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            // Falls back to sale type 1 (on-sale) and activity state 0 when a key is absent.
            selectSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);
            mActivitySaleState = getArguments().getInt(ARGS_ACTIVITY_SALE_STATE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Zero padding on the decor view lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //lock orientation
        if (getActivity() != null) {
            // Locks portrait. Every dismissal path below resets the orientation to UNSPECIFIED.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        View view = inflater.inflate(R.layout.select_specification_all_popup_layout, container, false);
        // Binding must come before initView, which uses mMagicIndicator and mViewPager. The
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        WindowManager m = getActivity().getWindowManager();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window takes the full screen width and the screen height minus the status bar. For
        // example, a 1920-pixel-high display with a 72-pixel status bar gives 1848.
        window.setLayout(m.getDefaultDisplay().getWidth(), m.getDefaultDisplay().getHeight() - getStatusBarHeight());

        initView();

        //监听按键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //unlock orientation
                    if (getActivity() != null) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                    SelectSpecificationAllDialogFragment.this.dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar height dimension by name. The result stays 0 when
        // that resource id is not found.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each of the four loops scans the whole sale-type list for the first entry of one type. It
     * stops at that entry whether the page was added or skipped, so the tab order never depends on
     * the list's order.
     */
    private void initView() {
        mFragmentList = new ArrayList<>();
        mSaleTypeString = new ArrayList<>();
        //预售
        int currentPosition = 0;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == 2) {
                //存在预售销售类型
                if (goodsSaleTypeBean.getMultiSpecification() == null || goodsSaleTypeBean.getMultiSpecification().size() == 0) {
                    // This break ends the whole scan, so a later duplicate type-2 entry is never
                    // considered.
                    break;
                }
                mSelectSpecificationPreSaleFragment = SelectSpecificationPreSaleFragment.newInstance(mCommodityContentGroupModel);
                // The child's close request runs the same unlock, dismiss and notify sequence as
                // the back key.
                mSelectSpecificationPreSaleFragment.setCallbacks(new SelectSpecificationPreSaleFragment.Callbacks() {
                    @Override
                    public void onClosePopup() {
                        //unlock orientation
                        if (getActivity() != null) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                        SelectSpecificationAllDialogFragment.this.dismiss();
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mFragmentList.add(mSelectSpecificationPreSaleFragment);
                mSaleTypeString.add("预售");

                //设置默认选择的销售方式
                if (selectSaleType == 2) {
                    // size() - 1 is the index of the page just added.
                    currentPosition = mFragmentList.size() - 1;
                }

                break;
            }
        }

        //团购销售
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            // Group-sale entries follow the same first-match rule as pre-sale.
            if (goodsSaleTypeBean.getSaleType() == 3) {
                //存在团购销售类型
                if (goodsSaleTypeBean.getMultiSpecification() == null || goodsSaleTypeBean.getMultiSpecification().size() == 0) {
                    break;
                }
                mSelectSpecificationGroupSaleFragment = SelectSpecificationGroupSaleFragment.newInstance(mCommodityContentGroupModel, null);
                mSelectSpecificationGroupSaleFragment.setCallbacks(new SelectSpecificationGroupSaleFragment.Callbacks() {
                    @Override
                    public void onClosePopup() {
                        //unlock orientation
                        if (getActivity() != null) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                        SelectSpecificationAllDialogFragment.this.dismiss();
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mFragmentList.add(mSelectSpecificationGroupSaleFragment);
                mSaleTypeString.add("团购");

                //设置默认选择的销售方式
                if (selectSaleType == 3) {
                    currentPosition = mFragmentList.size() - 1;
                }

                break;
            }
        }

        //现售
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            // On-sale entries follow the same first-match rule as pre-sale.
            if (goodsSaleTypeBean.getSaleType() == 1) {
                //存在现售销售类型
                if (goodsSaleTypeBean.getMultiSpecification() == null || goodsSaleTypeBean.getMultiSpecification().size() == 0) {
                    break;
                }
                mSelectSpecificationOnSaleFragment = SelectSpecificationOnSaleFragment.newInstance(mCommodityContentGroupModel);
                mSelectSpecificationOnSaleFragment.setCallbacks(new SelectSpecificationOnSaleFragment.Callbacks() {
                    @Override
                    public void onClosePopup() {
                        //unlock orientation
                        if (getActivity() != null) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                        SelectSpecificationAllDialogFragment.this.dismiss();
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mFragmentList.add(mSelectSpecificationOnSaleFragment);
                mSaleTypeString.add("现售");

                //设置默认选择的销售方式
                if (selectSaleType == 1) {
                    currentPosition = mFragmentList.size() - 1;
                }

                break;
            }
        }

        //活动
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == 4) {
                //存在活动销售类型
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
                    //商品是活动商品
                    if (goodsSaleTypeBean.getMultiSpecification() == null || goodsSaleTypeBean.getMultiSpecification().size() == 0) {
                        break;
                    }
                    // Passes along the activity sale state taken from the arguments.
                    mSelectSpecificationActivitySaleFragment = SelectSpecificationActivitySaleFragment.newInstance(mCommodityContentGroupModel, mActivitySaleState);
                    mSelectSpecificationActivitySaleFragment.setCallbacks(new SelectSpecificationActivitySaleFragment.Callbacks() {
                        @Override
                        public void onClosePopup() {
                            //unlock orientation
                            if (getActivity() != null) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            }
                            SelectSpecificationAllDialogFragment.this.dismiss();
                            if (mCallbacks != null) {
                                mCallbacks.onDialogDismiss();
                            }
                        }
                    });
                    mFragmentList.add(mSelectSpecificationActivitySaleFragment);
                    mSaleTypeString.add("活动");

                    //设置默认选择的销售方式
                    if (selectSaleType == 4) {
                        currentPosition = mFragmentList.size() - 1;
                    }

                    break;
                }
            }
        }

        // The adapter uses the child fragment manager. getItem hands back the instances built
        // above rather than creating new ones per position.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(fragmentStatePagerAdapter);

        //顶部销售方式导航条
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mSaleTypeString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Gray titles, with the part covered by the indicator drawn in white.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mSaleTypeString.get(index));
                clipPagerTitleView.setTextColor(Color.GRAY);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to the same index, since titles and pages
                        // share positions.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as the navigator, so the indicator acts as a rounded
                // highlight block behind the white clipped title text.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(ScreenUtils.dp2px(2.0F));
                indicator.setColors(getResources().getColor(R.color.themecolor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        mMagicIndicator.setBackgroundResource(R.drawable.layout_circle_4_broder_white);
        // Keeps the tab strip in step with pager scrolling and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        //设置默认选择的销售方式
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Forwards to the on-sale page only.
     */
    public void addToCart() {
        mSelectSpecificationOnSaleFragment.addToCart();
    }

    //购买
    public void orderConfirm(int saleType) {
        // Maps the sale type to its page: 1 on-sale, 2 pre-sale, 3 group sale (startGroup), 4
        // activity. Any other value does nothing.
        switch (saleType) {
            case 1:
                mSelectSpecificationOnSaleFragment.orderConfirm();
                break;

            case 2:
                mSelectSpecificationPreSaleFragment.orderConfirm();
                break;

            case 3:
                mSelectSpecificationGroupSaleFragment.startGroup();
                break;

            case 4:
                mSelectSpecificationActivitySaleFragment.orderConfirm();
                break;

            default:
                break;
        }
    }

    //callbacks
    public interface Callbacks {
        /**
         * Called after the dialog dismisses itself through the back key or a child page's close
         * request.
         */
        void onDialogDismiss();
    }

    /**
     * May stay null; every call site checks it first.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
