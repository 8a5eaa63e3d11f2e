/*
 * Loads one page of agency product information from a remote source and forwards it to the view.
 * The request carries a recommended flag, a search keyword and the page number. View and source
 * come from AbstractBaseSourcePresenter, and createSource returns the concrete remote source.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetAgencyProductInfoView;
import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetAgencyProductInfoSource;

/**
 * @decribe 获取营销中心产品信息 Presenter
 */
public class GetAgencyProductInfoPresenter extends AbstractBaseSourcePresenter<GetAgencyProductInfoView, RemoteGetAgencyProductInfoSource> {
    public GetAgencyProductInfoPresenter(GetAgencyProductInfoView tView) {
            super(tView);
}

    @Override
    protected RemoteGetAgencyProductInfoSource createSource() {
            return new RemoteGetAgencyProductInfoSource();
                        }

    /**
     * @param recommended
     *         是否获取推荐产品信息
     * @param keyword
     *          搜索的关键字
     * @param page
     *          页数
     */
    public void getAgencyProductInfoList(int recommended,String keyword,int page) {
            // recommended is an int, not a boolean, and all three arguments are forwarded as
            // given. A "success" result reaches onSuccess. Any other result, or an unavailable
            // source, sends an error string to onFailure when view is not null.
            source.getAgencyProductInfoList(recommended,keyword,page,new MyBaseCallback<AgencyProductInfoModel>() {
                @Override
                public void onLoaded(AgencyProductInfoModel model) {
                if (view != null) {
                if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                        } else {
                        view.onFailure(model.getError());
                         }
                }
                }
                @Override
                public void onNotAvailable(String error) {
                if (view != null) {
                        view.onFailure(error);
                        }
                }
            });
    }
}
