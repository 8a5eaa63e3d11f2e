/*
 * Shows a carousel of ads of one type on the home page and lets the user favourite the ad
 * currently on screen. onCreate builds the two presenters with anonymous view callbacks;
 * onCreateView binds the views, and initView sets up the banner and at once requests the ads for
 * typeID. A non-empty reply fills the banner, installs the page and click listeners and starts it.
 * The page listener records pageSelectedPosition, which the heart button reads to pick the ad to
 * favourite. An empty reply or a failure is reported to the host through Callbacks. Auto-play
 * follows onPause, onResume and playBanner, and onDestroyView detaches both presenters before
 * unbinding the views.
 */
package com.alrezo.ui.main.home.adPositionFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.contract.AdInfosView;
import com.alrezo.contract.FavourView;
import com.alrezo.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.model.bean.adinfos.AdInfosModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AdInfosPresenter;
import com.alrezo.presenter.FavourPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-广告位 fragment
 */
public class AdPositionFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null before the view exists; the
     * lifecycle methods below check for that.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Heart button that favourites the ad on screen; shown once ads arrive and hidden when the
     * request fails.
     */
    @BindView(R.id.click_heart)
    ShineButton clickHeart;
    private Unbinder unbinder;

    /**
     * Host listener set through setCallbacks; it may be null, so every call to it is guarded.
     */
    private Callbacks mCallbacks;

    /**
     * Last index passed to onPageSelected, used to index adInfosModel's content when the heart is
     * clicked; it stays 0 until the first page change.
     */
    private int pageSelectedPosition;

    private FavourPresenter favourPresenter;

    private AdInfosPresenter adInfosPresenter;

    /**
     * Ad type sent to the presenter; it stays 0 when the no-argument constructor is used, as it is
     * when the system recreates the fragment.
     */
    private int typeID;

    /**
     * Holds the last non-empty reply; the banner click and heart click handlers both read their ad
     * from it.
     */
    private AdInfosModel adInfosModel = new AdInfosModel();

    public AdPositionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the ad type that getAdInfos later requests.
     */
    @SuppressLint("ValidFragment")
    public AdPositionFragment(int typeID) {
        this.typeID = typeID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The favour result is only reported as a toast; the heart's state is not changed here.
        favourPresenter = new FavourPresenter(new FavourView() {
            @Override
            public void favourSuccess(BaseModel baseModel) {
                ToastUtil.showToast(getString(R.string.favoursuccess));
            }

            @Override
            public void favourFail(String error) {
                ToastUtil.showToast(error);
            }
        });

        adInfosPresenter = new AdInfosPresenter(new AdInfosView() {
            @Override
            public void getAdInfosSuccess(AdInfosModel model) {

                // Only a reply with items replaces adInfosModel, so an empty or null list keeps
                // the previous banner and model and just notifies the host.
                if (model.getContent() != null && model.getContent().size() > 0) {
                    clickHeart.setVisibility(View.VISIBLE);
                    adInfosModel = model;
                    if (adInfosModel.getContent().size() > 0) {
                        List<String> imageList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();

                        // Builds two lists in step, so banner position i shows the image and title
                        // of content item i, and the click handler can index the content with the
                        // banner position.
                        for (AdInfosContentModel adInfosContentModel : adInfosModel.getContent()) {
                            imageList.add(adInfosContentModel.getAdvImg());
                            titleList.add(adInfosContentModel.getTitle());

                        }
                        mBanner.update(imageList, titleList);
                        // Only onPageSelected matters; it keeps pageSelectedPosition in step with
                        // the visible page for the heart button.
                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {
                            }

                            @Override
                            public void onPageSelected(int i) {
                                pageSelectedPosition = i;
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {
                            }
                        });
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // linkUrl is split on commas: field 0 picks the target screen and
                                // the later fields carry ids. For example "3,57" opens commodity
                                // details for goods 57, and "10,4,9" opens the education video
                                // with teacher 4 and course 9. Type "11" takes its key from field
                                // 2 and adds the item's merchantID. Any other type does nothing.
                                String[] tag = adInfosModel.getContent().get(position).getLinkUrl().split(",");
                                int merchantID = adInfosModel.getContent().get(position).getMerchantID();
                                String type = tag[0];
                                if (type.equals("3")) {
                                    String goodsID = tag[1];
                                    // The price is passed as text by concatenating it with an
                                    // empty string.
                                    startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), adInfosModel.getContent().get(position).getAdvImg(), "" + adInfosModel.getContent().get(position).getChuPrice(), adInfosModel.getContent().get(position).getTitle(), Integer.parseInt(goodsID)));
                                } else if (type.equals("11")) {
                                    String keyID = tag[2];
                                    ConsultationDetailsActivity.intentThere(getActivity(), Integer.parseInt(keyID), merchantID, 0);
                                } else if (type.equals("10")) {
                                    String teacherID = tag[1];
                                    String courseID = tag[2];
                                    EduVideoPlayActivity.intentThere(getActivity(), Integer.parseInt(teacherID), Integer.parseInt(courseID));
                                } else if (type.equals("12") || type.equals("5")) {
                                    String keyID = tag[1];
                                    DingchuangVideoPlayActivity2.intentThere(getActivity(), Integer.parseInt(keyID));
                                }

                            }
                        });
                        // Started only after the image list and the listeners are in place.
                        mBanner.start();
                    }
                } else if (mCallbacks != null) {
                    mCallbacks.onLoadAdFailure();
                }
            }

            @Override
            public void getAdInfosFail(String error) {
                // The heart is hidden so there is no favourite action without ads.
                clickHeart.setVisibility(View.GONE);
                ToastUtil.showToastError(error);
                if (mCallbacks != null) {
                    mCallbacks.onLoadAdFailure();
                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_ad_position, container, false);
        // Must run before initView, which uses the bound mBanner and clickHeart.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        clickHeart.init(getActivity());
        clickHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click leaves the heart unchecked; success is shown by the favour toast.
                if (clickHeart.isChecked()) {
                    clickHeart.setChecked(false);
                }
                // Does nothing until ads are loaded. A logged-in user favourites the ad at
                // pageSelectedPosition under the userID held by LauncherActivity, and anyone else
                // is sent to the login screen.
                if (adInfosModel.getContent().size() > 0) {
                    if (LoginUtil.isLogin) {
                        favourPresenter.favour(adInfosModel.getContent().get(pageSelectedPosition).getKeyID(), LauncherActivity.userBean.content.userID);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                }
            }
        });
        //设置banner样式
        mBanner.setBannerStyle(5);
        //设置banner动画效果
        mBanner.setBannerAnimation(ZoomOutSlideTransformer.class);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(7);
        //设置是否可以循环滑动
        mBanner.setViewPagerIsScroll(true);

        // The banner loads every image URL through this loader, so it is set before getAdInfos can
        // deliver data.
        mBanner.setImageLoader(new GlideImageLoader());

        // Requested here, so every new view of this fragment starts a fresh load.
        getAdInfos();
    }

    /**
     * 停止轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        // Skipped when the view has not been created.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * 开始轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    /**
     * Lets the host start or stop auto-play apart from the lifecycle; it does nothing when there
     * is no view.
     */
    public void playBanner(boolean play) {
        if (mBanner != null) {
            if (play) {
                mBanner.startAutoPlay();
            } else {
                mBanner.stopAutoPlay();
            }
        }
    }

    /**
     * 请求广告位数据
     */
    public void getAdInfos() {
        // The reply arrives in the AdInfosView callback built in onCreate.
        adInfosPresenter.getAdInfos(typeID);
    }

    /**
     * 根据图片的地址加载图片
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are detached before the views are unbound.
        adInfosPresenter.detachPresenter();
        favourPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Sets the listener told about failed or empty ad loads; pass null to stop the notifications.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Called on a request error or when the reply holds no ads, so the host can react, for example
     * by hiding this section.
     */
    public interface Callbacks {
        void onLoadAdFailure();
    }
}
