/*
 * Fetches advertisements for one category from the remote source and reports them to the attached
 * view. The constant table lists the ad type codes described in the comment above it. getAdInfos
 * passes the chosen code through unchanged. A "success" result goes to getAdInfosSuccess, and any
 * other result or a load error goes to getAdInfosFail with the error text. detachPresenter clears
 * the view so that late callbacks are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AdInfosView;
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAdInfosSource;
import com.alrezo.tornado.model.source.sourceInterface.AdInfosSource;

public class AdInfosPresenter extends BasePresenter<AdInfosView> {

    private RemoteAdInfosSource remoteAdInfosSource;
    private AdInfosView adInfosView;

    public AdInfosPresenter(AdInfosView adInfosView) {
        this.adInfosView = adInfosView;
        attachPresenter(adInfosView);
        remoteAdInfosSource = new RemoteAdInfosSource();
    }

    //广告类型 0 首页、1 畜牧、2 种植、3 教育、4 服务、5 现代农业、6 农资、7 兼业、8 林业、9 渔业、10 订单批量下单、11 首页订单批量下单
    public static final int adtype_home = 0;
    /**
     * Codes are consecutive ints from 0 to 11 and are used as the adType argument; for example,
     * passing adtype_forestry sends 8.
     */
    public static final int adtype_animalhusbandry = 1;
    public static final int adtype_cropfarming = 2;
    public static final int adtype_eduliving = 3;
    public static final int adtype_agriculturalservices = 4;
    public static final int adtype_modernagriculture = 5;
    public static final int adtype_agriculturalcapital = 6;
    public static final int adtype_avocation = 7;
    public static final int adtype_forestry = 8;
    public static final int adtype_fishing = 9;
    public static final int adtype_dingchuang = 10;
    public static final int adtype_homedingchuang = 11;

    /**
     * adType is not checked against the constants, so any int reaches the remote source as given.
     */
    public void getAdInfos(int adType){
        remoteAdInfosSource.getAdInfos(adType, new AdInfosSource.AdInfosCallback() {

            @Override
            public void onLoaded(AdInfosModel news) {
                if(adInfosView!=null){
                    // Every result other than "success" is treated as failure, including "fail"
                    // and any unexpected value.
                    if(news.getReslut().equals("success")){
                        adInfosView.getAdInfosSuccess(news);
                    }else {
                        adInfosView.getAdInfosFail(news.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Transport errors use the same failure method as server-side errors, so the view
                // cannot tell the two apart.
                if(adInfosView!=null){
                    adInfosView.getAdInfosFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        adInfosView = null;
    }
}
