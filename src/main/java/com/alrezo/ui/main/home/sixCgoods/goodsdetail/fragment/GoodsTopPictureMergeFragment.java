/*
 * Shows a product's pictures as a swipeable banner at the top of a goods detail page. A factory
 * method packs the content model, and optionally an auto-play flag, into the arguments; onCreate
 * reads them back; onCreateView binds the views and builds the banner from the model's
 * comma-separated image list, and each page loads its picture through the inner Glide loader. The
 * host can call playBanner and stopBanner to start or stop looping, but only while the view
 * exists, because onDestroyView unbinds mBanner.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

public class GoodsTopPictureMergeFragment extends BaseFragment {
    private static final String ARGS_BEAN = "args_bean";
    private static final String ARGS_AUTO_PLAY = "args_auto_play";
    private Unbinder unbinder;

    @BindView(R.id.banner)
    Banner mBanner;
    private boolean mAutoPlay;
    private CommodityContentGroupModel commodityDetailsBean;
    private boolean mIsPlay;

    /**
     * Stores the model and the auto-play flag in the arguments so they survive the fragment being
     * recreated by the system.
     */
    public static GoodsTopPictureMergeFragment newInstance(CommodityContentGroupModel bean, boolean autoPlay){
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, bean);
        args.putBoolean(ARGS_AUTO_PLAY, autoPlay);
        GoodsTopPictureMergeFragment fragment = new GoodsTopPictureMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the auto-play key out, so onCreate reads false through its default and the banner
     * does not loop until playBanner is called.
     */
    public static GoodsTopPictureMergeFragment newInstance(CommodityContentGroupModel bean){
        Bundle args = new Bundle();
        args.putSerializable(ARGS_BEAN, bean);
        GoodsTopPictureMergeFragment fragment = new GoodsTopPictureMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, commodityDetailsBean stays null, and initView needs it, so instances
        // are meant to come from newInstance.
        if(getArguments() != null){
            commodityDetailsBean = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_BEAN);
            mAutoPlay = getArguments().getBoolean(ARGS_AUTO_PLAY, false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_goods_top_picture, container, false);
        // Binding must come before initView, because mBanner is only assigned by the generated
        // binding.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    public void initView() {
        // Banner 1.x's circle indicator style (2) on the right (7), in the served Banner 2.x's calls.
        mBanner.setIndicator(new CircleIndicator(getContext()));
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        mBanner.isAutoLoop(mAutoPlay);
        mBanner.setUserInputEnabled(true);
        // A null or empty image string sets no adapter and never starts the banner, so the area
        // stays blank.
        if(!TextUtils.isEmpty(commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs())){
            // For example "a.jpg,b.jpg" gives two pages; String.split drops trailing empty parts,
            // so "a.jpg," also gives one page.
            String[] imgs = commodityDetailsBean.getContent().getCommodityDetailsModel().getGoodsImgs().split(",");
            final GlideImageLoader imageLoader = new GlideImageLoader();
            // The adapter loads each picture only when its page is bound, not up front.
            mBanner.setAdapter(new BannerImageAdapter<String>(Arrays.asList(imgs)) {
                @Override
                public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                    imageLoader.displayImage(holder.itemView.getContext(), path, holder.imageView);
                }
            });
            mBanner.start();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mBanner to null, so playBanner and stopBanner must not be called after
        // this.
        unbinder.unbind();
    }

    /**
     * Turns auto loop on at most once, and only when it was not requested at creation; mIsPlay
     * records that it has been switched on, while start is called on every call.
     */
    public void playBanner(){
        if(!mAutoPlay && !mIsPlay){
            mBanner.isAutoLoop(true);
            mIsPlay = true;
        }
        mBanner.start();
    }

    public void stopBanner(){
        mBanner.stop();
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Hands the path, here a String from the split list, to Glide, which loads it into the page's
     * ImageView for the given context.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
