/*
 * Tabbed popup for choosing a product's specification across its sale modes. The constructor scans
 * the goods' sale-type list once per mode, in fixed order: presale (2), group buy (3), then
 * on-sale (1). It adds at most one fragment page and one tab title for each mode found. A pager
 * adapter serves those fragments, and a MagicIndicator navigator draws clip-coloured titles over a
 * rounded pill indicator. The two widgets are bound together, and the pager opens on the tab that
 * matches the requested saleType.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationGroupSaleFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationOnSaleFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationPreSaleFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 选择规格（所有商品的）
 */
public class SelectSpecificationAllPopup extends PopupWindow {

    /**
     * Parallel to mSaleTypeString: the fragment at index i is the page titled by the string at the
     * same index, because both lists are appended together.
     */
    private List<Fragment> mFragmentList;
    private List<String> mSaleTypeString;

    /**
     * Injected by ButterKnife.bind in the constructor; it is null until that call.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    public SelectSpecificationAllPopup(Context mContext, FragmentManager fragmentManager, CommodityContentGroupModel commodityContentGroupModel, int saleType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.select_specification_all_popup_layout, null);

        // Binding must come before any use of mViewPager or mMagicIndicator below.
        ButterKnife.bind(this,view);

        // Stays 0 when the requested saleType is not among the product's modes, so the first tab
        // opens.
        int cursor = 0;

        mFragmentList = new ArrayList<>();

        mSaleTypeString = new ArrayList<>();

        // 预售 = 2
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {

            // Only entries of type 2 matter in this pass; the other types are handled by the next
            // two loops.
            if (saleTypeBean.getSaleType()!= 2){
                continue;
            }

            mFragmentList.add(SelectSpecificationPreSaleFragment.newInstance(commodityContentGroupModel));
            mSaleTypeString.add("预售");
            // Points cursor at the page just added. Example: types {1, 3} with saleType 1 give
            // page 0 "团购" and page 1 "现售", and cursor becomes 1.
            if (saleType == 2){
                cursor = mFragmentList.size() - 1;
            }
            // Stops after the first match, so repeated type-2 entries still yield a single page.
            break;

        }

        // 团购 = 3
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {

            if (saleTypeBean.getSaleType() != 3) {
                continue;
            }

            mFragmentList.add(SelectSpecificationGroupSaleFragment.newInstance(commodityContentGroupModel, null));
            mSaleTypeString.add("团购");
            if (saleType == 3){
                cursor = mFragmentList.size() - 1;
            }
            // Same single-page rule for group buy.
            break;
        }

        // 现售 = 1
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {

            if (saleTypeBean.getSaleType() != 1) {
                continue;
            }

            mFragmentList.add(SelectSpecificationOnSaleFragment.newInstance(commodityContentGroupModel));
            mSaleTypeString.add("现售");
            if (saleType == 1){
                cursor = mFragmentList.size() - 1;
            }
            // Same single-page rule for on-sale.
            break;
        }

        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                // Reports the number of pages built above; if none of the three types is present,
                // the pager has no pages.
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances rather than creating new fragments on each
                // request.
                return mFragmentList.get(position);
            }
        };

        mViewPager.setAdapter(fragmentPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the pager's page count, because titles and fragments are added in pairs.
                return mSaleTypeString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mSaleTypeString.get(index));//显示的文字
                clipPagerTitleView.setTextColor(Color.RED);//未选中的文字
                clipPagerTitleView.setClipColor(Color.WHITE);//选中的文字
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to its page; the indicator then
                        // follows through ViewPagerHelper.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The indicator fills the navigator height less a 1dp inset at top and bottom. For
                // example, a 30px height at density 3 gives a 3px border, a 24px line, a 12px
                // corner radius and a 3px offset, which forms a pill.
                float lineHeight = navigatorHeight - 2 * borderWidth;

                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        mMagicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        // Forwards the pager's scroll and selection events to the indicator so its position stays
        // in step.
        ViewPagerHelper.bind(mMagicIndicator,mViewPager);

        // Set after binding, so the indicator also moves to the starting tab.
        mViewPager.setCurrentItem(cursor);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.AnimBottom);
        // Fully transparent background, which also enables outside-touch dismissal on older
        // Android versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }
}
