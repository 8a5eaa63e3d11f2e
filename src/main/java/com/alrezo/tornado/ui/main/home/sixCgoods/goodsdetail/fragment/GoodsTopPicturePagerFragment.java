/*
 * Shows a commodity's pictures as swipeable pages in a ViewPager at the top of a goods detail
 * page, and reports page changes to a listener set by the host. initView takes the model from the
 * arguments and splits its comma-separated image string. It builds one ImageView per non-empty
 * URL, has Glide load into each one, and hands the finished list to PictureAdapter. When the
 * commodity also has a video, the first picture is dropped, so page positions start from the
 * second image. resetPagerPosition and setCurrentItem let the host move the pager once
 * onCreateView has bound it.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 顶部图片
 */
public class GoodsTopPicturePagerFragment extends BaseFragment {

    private static final String ARGS_BEAN = "args_bean";
    private static final String ARGS_SUPERMARKET_BEAN = "args_supermarket_bean";

    private CommodityContentGroupModel commodityDetailsBean;

    private SupermarketCommodityModel mSupermarketCommodityModel;

    /**
     * Holds the raw split result, empty entries included; imageViews holds only the pages actually
     * shown.
     */
    private String[] mImageList;

    ViewPager mViewPagerPicture;

    /**
     * These page views are owned by this fragment and reused by PictureAdapter, so each image is
     * loaded once rather than on every page instantiation.
     */
    private List<View> imageViews = new ArrayList<>();

    /**
     * Stays null until setOnPageChangeCallbacks is called, and while null, page changes are not
     * reported.
     */
    private OnPageChangeCallbacks mOnPageChangeCallbacks;

    public static GoodsTopPicturePagerFragment newInstance(CommodityContentGroupModel commodityDetailsBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, commodityDetailsBean);
        GoodsTopPicturePagerFragment fragment = new GoodsTopPicturePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GoodsTopPicturePagerFragment newInstance( SupermarketCommodityModel supermarketCommodityModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_BEAN, supermarketCommodityModel);
        GoodsTopPicturePagerFragment fragment = new GoodsTopPicturePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GoodsTopPicturePagerFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityDetailsBean = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_BEAN);
            mSupermarketCommodityModel=(SupermarketCommodityModel)getArguments().getSerializable(ARGS_SUPERMARKET_BEAN);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_goods_top_picture, container, false);
        initViews(view);
        initView();
        return view;
    }

    public void initView() {
        Context context = getContext();
        // Glide.with and the ImageViews need a context, so nothing is built while the fragment has
        // none.
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(commodityDetailsBean == null ? mSupermarketCommodityModel.getGoodsImgs(): commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs())) {
            mImageList = (commodityDetailsBean == null ?
                    mSupermarketCommodityModel.getGoodsImgs().split(",") :
                    commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs().split(","));
            // Cleared so that a repeated initView does not append duplicate pages.
            imageViews.clear();
            for (String path : mImageList) {
                // Empty entries are skipped, so ",a.jpg,,b.jpg" yields two pages.
                if (!TextUtils.isEmpty(path)) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageViews.add(imageView);
                    Glide.with(getContext()).load(path.toString()).into(imageView);
                }
            }
            // With a video present, the first image is its cover and is shown by the video page instead
            if ((commodityDetailsBean == null ? !TextUtils.isEmpty(mSupermarketCommodityModel.getGoodsVideoURL()) :
                    !TextUtils.isEmpty(commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsVideoURL())) &&
                    imageViews.size() > 1) {
                // The size check keeps a lone picture even when there is a video. Three images
                // plus a video give two pages, and one image plus a video still gives one.
                imageViews.remove(0);
            }

            mViewPagerPicture.setAdapter(new PictureAdapter());
            // The ViewPager keeps every listener it is given, and one is added on each initView
            // that finds images. The position passed to the host indexes the possibly shortened
            // imageViews list.
            mViewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (mOnPageChangeCallbacks != null) {
                        mOnPageChangeCallbacks.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void resetPagerPosition() {
        // Skipped when there are no pages, as when the image string was empty and no adapter was
        // set.
        if (imageViews.size() > 0)
            mViewPagerPicture.setCurrentItem(0);
    }

    private void initViews(View view) {
        mViewPagerPicture = (ViewPager) view.findViewById(R.id.view_pager_picture);
    }

    /**
     * The position is passed straight through and indexes imageViews. When the video rule removed
     * the first picture, it is one behind the image string.
     */
    public void setCurrentItem(int position) {
        mViewPagerPicture.setCurrentItem(position);
    }

    public void setOnPageChangeCallbacks(OnPageChangeCallbacks onPageChangeCallbacks) {
        mOnPageChangeCallbacks = onPageChangeCallbacks;
    }

    /**
     * Serves the prebuilt views from imageViews. Each view is its own page key, added to the
     * container when instantiated and removed when destroyed.
     */
    class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageChangeCallbacks {
        void onPageSelected(int position);
    }
}
