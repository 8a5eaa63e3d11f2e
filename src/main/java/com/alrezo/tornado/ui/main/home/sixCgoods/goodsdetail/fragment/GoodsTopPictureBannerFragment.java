/*
 * Shows a commodity's pictures as an image banner at the top of a goods detail page. The fragment
 * arguments carry one of two models, either a content group model or a supermarket commodity
 * model, and onCreate unpacks both. onCreateView then inflates the layout, binds the Banner and
 * fills it in initView. The model's comma-separated image string is split into URLs that feed a
 * NetworkImageAdapter. The auto-play flag chosen at creation decides whether the banner loops.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.banner.NetworkImageAdapter;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;

/**
 * description: 顶部图片
 */
public class GoodsTopPictureBannerFragment extends BaseFragment {

    /**
     * onCreate reads both model keys whichever factory was used, so the key that was never set
     * comes back as a null field.
     */
    private static final String ARGS_BEAN = "args_bean";
    private static final String ARGS_AUTO_PLAY = "args_auto_play";
    private static final String ARGS_SUPERMARKET_BEAN ="args_supermarket_bean";
    Banner mBanner;
    private CommodityContentGroupModel commodityDetailsBean;
    private boolean mIsPlay;
    private boolean mAutoPlay;
    private SupermarketCommodityModel mSupermarketCommodityModel;

    /**
     * isPlay is stored under the auto-play key and read back in onCreate as the loop flag.
     */
    public static GoodsTopPictureBannerFragment newInstance(CommodityContentGroupModel commodityDetailsBean, boolean isPlay) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, commodityDetailsBean);
        args.putBoolean(ARGS_AUTO_PLAY, isPlay);
        GoodsTopPictureBannerFragment fragment = new GoodsTopPictureBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static GoodsTopPictureBannerFragment newInstance(SupermarketCommodityModel mSupermarketCommodityModel, boolean isPlay) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_BEAN, mSupermarketCommodityModel);
        args.putBoolean(ARGS_AUTO_PLAY, isPlay);
        GoodsTopPictureBannerFragment fragment = new GoodsTopPictureBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory writes no auto-play entry, so onCreate falls back to false and the banner does
     * not loop.
     */
    @Deprecated
    public static GoodsTopPictureBannerFragment newInstance(CommodityContentGroupModel commodityDetailsBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, commodityDetailsBean);
        GoodsTopPictureBannerFragment fragment = new GoodsTopPictureBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GoodsTopPictureBannerFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only one of the two model fields ends up non-null, and initView reads the
            // supermarket model whenever commodityDetailsBean is null.
            commodityDetailsBean = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_BEAN);
            mSupermarketCommodityModel=(SupermarketCommodityModel)getArguments().getSerializable(ARGS_SUPERMARKET_BEAN);
            mAutoPlay = getArguments().getBoolean(ARGS_AUTO_PLAY, false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_top_picture, container, false);
        initViews(view);
        // initViews must run first because initView uses mBanner.
        initView();
        return view;
    }

    public void initView() {
        // A null or empty image string leaves the banner without an adapter.
        if (!TextUtils.isEmpty(commodityDetailsBean == null ? mSupermarketCommodityModel.getGoodsImgs(): commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs())) {
            // split keeps empty entries inside the string but drops trailing ones. For example
            // "a.jpg,b.jpg," gives two URLs, while "a.jpg,,b.jpg" gives three, one of them empty,
            // and all of them reach the adapter unfiltered.
            String[] list = (commodityDetailsBean == null ?
                    mSupermarketCommodityModel.getGoodsImgs().split(",") :
                    commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs().split(","));

            // addBannerLifecycleObserver registers this fragment as the banner's lifecycle owner,
            // and start() begins showing the configured banner.
            mBanner.setAdapter(new NetworkImageAdapter(Arrays.asList(list)))
                    .isAutoLoop(mAutoPlay)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .start();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initViews(View view) {
        mBanner = (Banner) view.findViewById(R.id.banner);
    }
}
