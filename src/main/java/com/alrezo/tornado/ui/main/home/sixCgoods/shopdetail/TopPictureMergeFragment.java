/*
 * Shows up to four goods images from a GroupListModel in a scrolling Banner, with the current
 * goods name as the caption, and opens CommodityDetailsMergeActivity when a page is tapped. The
 * model arrives through the one-argument constructor. onCreateView inflates the layout and binds
 * the banner and caption, then onActivityCreated fills the banner, sets its page listener and
 * starts scrolling. onResume restarts scrolling and onStop stops it. onDestroyView unbinds the
 * views, which leaves both view fields null.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail;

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
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.presenter.AdInfosPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.view.Banner;

import java.util.ArrayList;

public class TopPictureMergeFragment extends Fragment {

    private static final int CAROUSEL_HANDLER = 100;
    private static final int CAROUSEL_TIME = 5000;


    @BindView(R.id.fragment_viewpager_imagebanner)
    Banner fragmentViewpagerImagebanner;
    @BindView(R.id.txt_content)
    TextView txtContent;


    /**
     * Page views handed to the banner; it is cleared before each fill so that a second run of
     * onActivityCreated does not add duplicate pages.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private TopPicFragmentAdapter topPicFragmentAdapter;
    private int pageSelectedPosition;
    private AdInfosPresenter adInfosPresenter;
    Unbinder unbinder;
    /**
     * Goods data for the banner; only the one-argument constructor sets it, so after the empty
     * constructor it stays null and onActivityCreated shows nothing.
     */
    private GroupListModel shopDetailsBean;

    public TopPictureMergeFragment() {
    }

    @SuppressLint("ValidFragment")
    public TopPictureMergeFragment(GroupListModel shopDetailsBean) {
        this.shopDetailsBean = shopDetailsBean;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_pic, container, false);
        // Keeps the Unbinder so that onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // At least one goods entry is needed because entry 0 supplies the first caption; with an
        // empty list the banner gets no pages and scrolling is never started.
        if (shopDetailsBean != null && shopDetailsBean.getContent().size() > 0) {
            txtContent.setText(shopDetailsBean.getContent().get(0).getGoodsName());

            // viewpage轮播
            viewList.clear();
            // The bound i <= 3 caps the pages at four: with six goods, only indices 0 to 3 become
            // image views.
            for (int i = 0; i < shopDetailsBean.getContent().size() && i <= 3; i++) {
                viewList.add(getImageView(shopDetailsBean.getContent().get(i).getGoodsImg()));
            }

            fragmentViewpagerImagebanner.addContentList(viewList);
            fragmentViewpagerImagebanner.setPageLisenter(new Banner.PageLisenter() {
                @Override
                public void onPageSelected(int i) {
                    // The banner's page index is used directly as the goods index, which lines up
                    // because the pages were built in list order from index 0.
                    txtContent.setText(shopDetailsBean.getContent().get(i).getGoodsName());
                }

                @Override
                public void clickPage(View view, int position) {
                    if (shopDetailsBean != null) {
                        // Passes the tapped entry's key ID, image URL, minimum price converted to
                        // text, and goods name.
                        startActivity(CommodityDetailsMergeActivity.newIntent(getActivity(), shopDetailsBean.getContent().get(position).getCommodityDetailsKeyID(),
                                shopDetailsBean.getContent().get(position).getGoodsImg(),
                                 shopDetailsBean.getContent().get(position).getMinPrice() + "",
                                 shopDetailsBean.getContent().get(position).getGoodsName()));
                    }
                }
            });
            fragmentViewpagerImagebanner.startScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs before onDestroyView, so the banner is still bound when scrolling is stopped
        // here.
        fragmentViewpagerImagebanner.stopScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bound fields are null after onDestroyView unbinds them, so this guard skips the
        // restart when no view is attached.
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
        // Nulls the bound view fields; a second unbind on the same binding throws, so this runs
        // once for each bound view.
        unbinder.unbind();
    }

    private ImageView getImageView(String imgUrl) {
        ImageView image = new ImageView(getContext());

        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the URL into the view asynchronously and ties the request to the activity's
        // lifecycle.
        Glide.with(getActivity())
                .load(imgUrl)
                .into(image);
        return image;
    }




}
