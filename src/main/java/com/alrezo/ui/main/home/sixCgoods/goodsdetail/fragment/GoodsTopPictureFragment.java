package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.banner.NetworkImageAdapter;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;

/**
 * The goods pictures of the older goods detail, a banner of the goods' images (the comma-separated goodsImgs of
 * its details); it turns by itself only while the picture page shows (playBanner / stopBanner).
 */
public class GoodsTopPictureFragment extends Fragment {
    private static final String ARGS_BEAN = "args_bean";

    @BindView(R.id.banner)
    Banner mBanner;
    private Unbinder unbinder;
    private CommodityDetailsBean commodityDetailsBean;

    public static GoodsTopPictureFragment newInstance(CommodityDetailsBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, bean);
        GoodsTopPictureFragment fragment = new GoodsTopPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityDetailsBean = (CommodityDetailsBean) getArguments().getSerializable(ARGS_BEAN);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_top_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        String imgs = commodityDetailsBean == null ? null : commodityDetailsBean.getContent().getGoodsDetails().getGoodsImgs();
        if (!TextUtils.isEmpty(imgs)) {
            mBanner.setAdapter(new NetworkImageAdapter(Arrays.asList(imgs.split(","))))
                    .setIndicator(new CircleIndicator(getContext()))
                    .isAutoLoop(false);
        }
        return view;
    }

    public void playBanner() {
        if (mBanner != null) mBanner.isAutoLoop(true).start();
    }

    public void stopBanner() {
        if (mBanner != null) mBanner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
