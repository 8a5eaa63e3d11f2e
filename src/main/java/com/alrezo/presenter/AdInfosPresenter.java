/*
 * Loads advertisement info for one ad category from a remote source and passes it, or an error
 * message, to a view. The integer constants are the category codes that callers pass to
 * getAdInfos. The constructor stores the view, registers it with attachPresenter and creates the
 * source. detachPresenter nulls the view, so replies arriving afterwards are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AdInfosView;
import com.alrezo.model.bean.adinfos.AdInfosModel;
import com.alrezo.model.source.remoteSource.RemoteAdInfosSource;
import com.alrezo.model.source.sourceInterface.AdInfosSource;

public class AdInfosPresenter extends BasePresenter<AdInfosView> {
    public final static int adtype_home = 0;//首页
    public final static int adtype_animalhusbandry = 1; //畜牧业
    public final static int adtype_cropfarming = 2; //种植业

    public final static int adtype_eduliving = 3;//教育生活
    public final static int adtype_agriculturalservices = 4;//农资
    public final static int adtype_modernagriculture = 5;//现代农业
    public final static int adtype_agriculturalcapital = 6;//智慧农场

    public final static int adtype_avocation = 7;//副业
    public final static int adtype_forestry = 8;//林业
    public final static int adtype_fishing = 9;//渔业
    public final static int adtype_dingchuang = 10;//定制填单
    public final static int adtype_homedingchuang = 11;//首页定制填单

    private AdInfosView adInfosView;
    private RemoteAdInfosSource remoteAdInfosSource;

    public AdInfosPresenter(AdInfosView adInfosView) {
        this.adInfosView = adInfosView;
        attachPresenter(this.adInfosView);
        remoteAdInfosSource = new RemoteAdInfosSource();
    }

    /**
     * adType is forwarded as is, for example adtype_home (0) or adtype_fishing (9). It is not
     * checked against the constants above, so any other integer also reaches the source.
     */
    public void getAdInfos(int adType) {
        remoteAdInfosSource.getAdInfos(adType, new AdInfosSource.AdInfosCallback() {
            @Override
            public void onLoaded(AdInfosModel bean) {
                if (adInfosView != null) {
                    // Any result other than success, not only fail, is treated as failure, and the
                    // bean's error text goes to the view.
                    if (bean.getReslut().equals("success")) {
                        adInfosView.getAdInfosSuccess(bean);
                    } else {
                        adInfosView.getAdInfosFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (adInfosView != null) {
                    adInfosView.getAdInfosFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.adInfosView = null;
    }
}
