/*
 * Hosts an image banner in one of two modes, chosen by the constructor used. With a
 * GroupListModel, it shows up to five goods images from that model and opens commodity details on
 * a tap. Otherwise it requests ads for typeID through AdInfosPresenter and fills the banner from
 * the response, with each ad's link URL picking the screen a tap opens. A LikeView favours the ad
 * on the page last selected, or sends a logged-out user to login first. Empty or failed ad loads
 * are reported to an optional Callbacks listener, and both presenters are created in onCreate and
 * detached in onDestroyView.
 */
package com.alrezo.tornado.ui.main.home.adPositionFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.banner.AdModelAdapter;
import com.alrezo.tornado.adapter.uiv2.banner.NetworkImageAdapter;
import com.alrezo.tornado.contract.AdInfosView;
import com.alrezo.tornado.contract.FavourView;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AdInfosPresenter;
import com.alrezo.tornado.presenter.FavourPresenter;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AdPositionFragment extends Fragment {

    Banner mBanner;
    LikeView mLikeView;

    private FavourPresenter favourPresenter;

    /**
     * Replaced by each non-empty ad response and reset to a new model when a response has no
     * content; the like click and the banner click read it.
     */
    private AdInfosModel adInfosModel = new AdInfosModel();


    private Callbacks mCallbacks;

    private int typeID;
    private AdInfosPresenter adInfosPresenter;

    /**
     * Kept up to date by the page-change listener in initView; the like click uses it to choose
     * which ad to favour.
     */
    private int pageSelectedPosition;

    private GroupListModel mShopDetailsBean;


    public AdPositionFragment() {
        // Required empty public constructor
    }

    /**
     * Ad mode: mShopDetailsBean stays null, so initView requests ads for this type ID.
     */
    public AdPositionFragment(int typeID) {

        this.typeID = typeID;
    }

    /**
     * Shop mode: initView shows this model's goods instead of requesting ads.
     */
    public AdPositionFragment(GroupListModel shopDetailsBean) {

        mShopDetailsBean = shopDetailsBean;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favourPresenter = new FavourPresenter(new FavourView() {
            @Override
            public void favourSuccess(BaseModel baseModel) {
                // The like view is set checked only here; the click handler unchecks it first, so
                // it stays checked only after a confirmed favour.
                mLikeView.setChecked(true);
                ToastUtil.showToast(getString(R.string.favoursuccess));
            }

            @Override
            public void favourFail(String msg) {
                ToastUtil.showToast(msg);
            }
        });

        adInfosPresenter = new AdInfosPresenter(new AdInfosView() {
            @Override
            public void getAdInfosSuccess(AdInfosModel adModel) {
                // Null or empty content hides the like view, clears the banner and notifies the
                // host, the same as a failed request.
                if (adModel.getContent() == null || adModel.getContent().size() <= 0) {
                    mLikeView.setVisibility(View.GONE);
                    adInfosModel = new AdInfosModel();
                    mBanner.setDatas(new ArrayList<>());
                    if (mCallbacks != null) {
                        mCallbacks.onLoadAdFailure();
                    }
                } else {
                    mLikeView.setVisibility(View.VISIBLE);
                    adInfosModel = adModel;
                    if (adInfosModel.getContent().size() > 0) {
                        mBanner.setAdapter(new AdModelAdapter(adModel.getContent()))
                                .addBannerLifecycleObserver(AdPositionFragment.this)
                                .setIndicator(new CircleIndicator(getContext()))
                                .setIndicatorGravity(1)
                                .setOnBannerListener(new OnBannerListener<AdInfosContentModel>() {
                                    @Override
                                    public void OnBannerClick(AdInfosContentModel data, int position) {

                                        // Link URL is a comma-separated "type,id[,id]" string
                                        String[] list = adInfosModel.getContent().get(position).getLinkUrl().split(",");
                                        int merchantID = adInfosModel.getContent().get(position).getMerchantID();
                                        String TYPE = list[0];
                                        if (TYPE.equals("3")) {

                                            startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), adInfosModel.getContent().get(position).getAdvImg(), adInfosModel.getContent().get(position).getChuPrice() + "", adInfosModel.getContent().get(position).getTitle(), Integer.parseInt(list[1])));
                                        } else if (TYPE.equals("11")) {
                                            // This branch reads the third field, list[2], not the
                                            // second.
                                            ConsultationDetailsActivity.intentThere(getActivity(), Integer.parseInt(list[2]), merchantID, 0);

                                        } else if (TYPE.equals("10")) {
                                            String jiaoyiID = list[1];
                                            String buyID = list[2];
                                        } else if (TYPE.equals("12") || TYPE.equals("5")) {


                                            // Both "12" and "5" open a monitor room; for example,
                                            // "12,7" opens room 7.
                                            String roomID = list[1];
                                            startActivity(MonitorRoomActivity.newIntent(getContext(), Integer.parseInt(roomID)));

                                        }


                                    }
                                }).start();

                    }
                }
            }

            @Override
            public void getAdInfosFail(String msg) {
                // Only the like view is hidden here; the banner keeps whatever it showed before.
                mLikeView.setVisibility(View.GONE);

                ToastUtil.showToastError(msg);
                if (mCallbacks != null) {
                    mCallbacks.onLoadAdFailure();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_ad_position, container, false);
        // initViews must run before initView, because initView uses mBanner and mLikeView.
        initViews(view);
        initView();
        return view;
    }



    private void initView() {
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is unchecked at once, and favourSuccess checks it again after the
                // server confirms.
                mLikeView.setChecked(false);
                if (adInfosModel.getContent().size() > 0) {
                    // A logged-in user favours the selected ad's key ID; anyone else goes to the
                    // login screen and nothing is sent.
                    if (FengSettings.isLogin()) {
                        favourPresenter.favour(adInfosModel.getContent().get(pageSelectedPosition).getKeyID(), FengViewModel.getUserBean().getUserID());
                    } else {
                        startActivity(LoginV2Activity.newIntent(getContext(), true));
                    }
                }
            }
        });
        // The mode is fixed by which constructor was used: the shop bean is shown as given, and
        // ads are requested only when no bean was given.
        if (mShopDetailsBean != null) {
            mLikeView.setVisibility(View.GONE);
            mBanner.setAdapter(new NetworkImageAdapter(new ArrayList<String>()))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorGravity(1)
                    .setOnBannerListener(new OnBannerListener<String>() {

                        @Override
                        public void OnBannerClick(String data, int position) {
                            // The position indexes mShopDetailsBean directly, which matches the
                            // banner because setShopInfos adds items in order from index 0.
                            startActivity(CommodityDetailsMergeActivity.newIntent(getActivity(), mShopDetailsBean.getContent().get(position).getCommodityDetailsKeyID(), mShopDetailsBean.getContent().get(position).getGoodsImg(), mShopDetailsBean.getContent().get(position).getMinPrice() + "", mShopDetailsBean.getContent().get(position).getGoodsName()));
                        }
                    });
            setShopInfos();
        } else {
            getAdInfos();
        }
    }

    private void setShopInfos() {
        if (mShopDetailsBean.getContent().size() > 0) {
            List<String> adList = new ArrayList<>();
            List<String> advMsg = new ArrayList<>();
            for (int i = 0; i < mShopDetailsBean.getContent().size(); i++) {

                // i <= 4 keeps indices 0 to 4, so at most five images are shown; for example,
                // eight goods give five pages. An empty model leaves the banner untouched.
                if (i <= 4) {
                    adList.add(mShopDetailsBean.getContent().get(i).getGoodsImg());
                    advMsg.add(mShopDetailsBean.getContent().get(i).getGoodsName());
                } else {
                    break;
                }
            }
            mBanner.setDatas(adList);
            mBanner.start();
        }
    }


    /** The older home page runs the banner only while its pull-down header is closed. */
    public void playBanner(boolean play) {
        if (play) {
            mBanner.start();
        } else {
            mBanner.stop();
        }
    }

    public void getAdInfos() {

        // Public so a host can reload the ads; the result arrives in the AdInfosView callbacks set
        // up in onCreate.
        adInfosPresenter.getAdInfos(typeID);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are released together with the view, because their callbacks update
        // mBanner and mLikeView.
        adInfosPresenter.detachPresenter();
        favourPresenter.detachPresenter();
    }

    /**
     * Implemented by the host to learn that the ad banner has nothing to show, either after an
     * empty response or after a failed request; it is optional and null-checked before use.
     */
    public interface Callbacks {
        void onLoadAdFailure();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void initViews(View view) {
        mBanner = (Banner) view.findViewById(R.id.banner);
        mLikeView = (LikeView) view.findViewById(R.id.like_view);
    }
}
