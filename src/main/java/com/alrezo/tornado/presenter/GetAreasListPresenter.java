/*
 * Fetches the city list for an area code from the remote source and relays the outcome to a
 * GetAreasListView. getAreas hands the area code and a callback to the inherited source. A loaded
 * response counts as success only when its result equals "success" exactly; otherwise its error
 * text goes to onFailure, as does any message from onNotAvailable.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAreasListView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAreasListSource;

import java.util.List;

public class GetAreasListPresenter extends AbstractBaseSourcePresenter<GetAreasListView, RemoteGetAreasListSource>{
    public GetAreasListPresenter(GetAreasListView getAreasListView) {
        super(getAreasListView);
    }

    @Override
    protected RemoteGetAreasListSource createSource() {
        return new RemoteGetAreasListSource();
    }

    public void getAreas(String areaCode){
        source.getAreas(areaCode, new MyBaseCallback<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>> absNewBaseModel) {
                // With no view there is nobody to notify, so the response is dropped.
                if (view != null){
                    // The check is case-sensitive, so "Success" takes the failure branch.
                    if (absNewBaseModel.getResult().equals("success")){
                        view.onSuccess(absNewBaseModel);
                    } else {
                        view.onFailure(absNewBaseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }
}
