/*
 * Deprecated shop detail banner fragment. It shows up to four goods images from a ShopDetailsBean
 * in a scrolling Banner, with the first goods name as the caption, and opens
 * CommodityDetailsActivity2 for a tapped page. The fragment itself is the banner's page listener.
 * Unlike TopPictureMergeFragment, its constructor also stores the bean in the arguments and
 * onCreate reads it back, so a fragment rebuilt through the empty constructor still has its data.
 * Its lifecycle steps are the same: onActivityCreated fills the banner and starts scrolling,
 * onResume restarts, onStop stops, and onDestroyView unbinds.
 */
package com.alrezo.ui.main.home.sixCgoods.shopdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.adapter.TopPicFragmentAdapter;
import com.alrezo.tornado.model.bean.ShopDetailsBean;
import com.alrezo.tornado.presenter.AdInfosPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.tornado.view.Banner;

import java.util.ArrayList;

/**
 * 店铺详情 顶部背景滚动图片
 */
@Deprecated
public class TopPicFragment extends Fragment implements Banner.PageLisenter {

    private static final int CAROUSEL_HANDLER = 100;
    private static final int CAROUSEL_TIME = 5000;


    @BindView(R.id.fragment_viewpager_imagebanner)
    Banner fragmentViewpagerImagebanner;
    @BindView(R.id.txt_content)
    TextView txtContent;


    private ArrayList<View> viewList = new ArrayList<>();
    private TopPicFragmentAdapter topPicFragmentAdapter;
    private int pageSelectedPosition;
    private AdInfosPresenter adInfosPresenter;
    Unbinder unbinder;
    /**
     * Set by the constructor and again in onCreate from the arguments. It is null when the
     * fragment has no arguments, which leaves the banner empty.
     */
    private ShopDetailsBean shopDetailsBean;

    public TopPicFragment() {
    }

    /**
     * Takes the data and keeps it in the arguments too, so a fragment the system recreates through
     * the empty constructor reads it back in onCreate and still shows its banner.
     */
    @SuppressLint("ValidFragment")
    public TopPicFragment(ShopDetailsBean shopDetailsBean) {
        this.shopDetailsBean = shopDetailsBean;
        Bundle args = new Bundle();
        args.putSerializable("shopDetailsBean", shopDetailsBean);
        setArguments(args);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as after the empty constructor with no setArguments call, the field
        // keeps its current value.
        if (getArguments() != null) {
            // The key must match the one written in the constructor; otherwise this returns null
            // and nothing is shown.
            shopDetailsBean = (ShopDetailsBean) getArguments().getSerializable("shopDetailsBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_pic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // An empty goodsData list shows nothing, and the banner never starts scrolling.
        if (shopDetailsBean != null && shopDetailsBean.content.goodsData.size() > 0) {
            txtContent.setText(shopDetailsBean.content.goodsData.get(0).goodsName);

            // viewpage轮播
            viewList.clear();
            // The same four-page cap: the bound i <= 3 turns only goods 0 to 3 into pages.
            for (int i = 0; i < shopDetailsBean.content.goodsData.size() && i <= 3; i++) {
                viewList.add(getImageView(shopDetailsBean.content.goodsData.get(i).goodsImg));
            }

            fragmentViewpagerImagebanner.addContentList(viewList);
            fragmentViewpagerImagebanner.startScroll();
            // This fragment handles page selection and taps itself through the interface methods
            // below.
            fragmentViewpagerImagebanner.setPageLisenter(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs before onDestroyView, so the bound banner is still present here.
        fragmentViewpagerImagebanner.stopScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view fields are null after onDestroyView unbinds them, so the restart is skipped
        // when no view is attached.
        if (fragmentViewpagerImagebanner != null) {
            fragmentViewpagerImagebanner.startScroll();
        }

    }


    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private ImageView getImageView(String imgUrl) {
        ImageView image = new ImageView(getContext());

        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(getActivity())
                .load(imgUrl)
                .into(image);
        return image;
    }


    /**
     * Left empty, so the caption keeps showing the first goods name as pages change.
     */
    @Override
    public void onPageSelected(int i) {
    }


    @Override
    public void clickPage(View view, int position) {
        if (shopDetailsBean != null) {
            // The page position indexes goodsData directly; the merchant ID comes from the bean
            // and is the same for every page.
            CommodityDetailsActivity2.intentThere(getActivity(), shopDetailsBean.content.goodsData.get(position).goodsID, shopDetailsBean.content.merchant.merchantID);
        }
    }


}
