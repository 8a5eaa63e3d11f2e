/*
 * Asks the remote source for a page of template list entries for a given sale type and passes the
 * outcome to the view as success or failure. The base class supplies the view and source fields,
 * and createSource builds the source. Both getTemplateInfoList overloads hand the source an
 * anonymous callback that checks the result text. The one-argument overload is the two-argument
 * one with page fixed at 1, so their callbacks behave the same.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetTemplateInfoListView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetTemplateInfoListSource;

import java.util.List;

public class GetTemplateInfoListPresenter extends AbstractBaseSourcePresenter<GetTemplateInfoListView, RemoteGetTemplateInfoListSource> {


    public GetTemplateInfoListPresenter(GetTemplateInfoListView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetTemplateInfoListSource createSource() {
        // Returns a new remote source object each time it is called.
        return new RemoteGetTemplateInfoListSource();
    }

    /**
     * 获取模版信息列表（第一页）
     */
    public void getTemplateInfoList(int saleType) {
        // Page is fixed at 1, so getTemplateInfoList(saleType) behaves like
        // getTemplateInfoList(saleType, 1).
        source.getTemplateInfoListSource(saleType, 1,
                new MyBaseCallback<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>>() {
                    @Override
                    public void onLoaded(AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> mResponse) {
                        // The view is null-checked because the reply arrives later; with a null
                        // view the reply is dropped without notice.
                        if (view != null) {
                            // Only the exact, case-sensitive text "success" counts as success, and
                            // any other result, including "fail", sends getError() to onFailure.
                            // getResult() must not be null, because equals is called on it.
                            if (mResponse.getResult().equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        // When the source reports it is unavailable, its error text goes straight
                        // to the view.
                        if (view != null) {
                            view.onFailure(error);
                        }
                    }
                });
    }

    /**
     * 获取模版信息列表（指定页）
     */
    public void getTemplateInfoList(int saleType, int page) {
        source.getTemplateInfoListSource(saleType, page,
                new MyBaseCallback<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>>() {
                    @Override
                    public void onLoaded(AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> mResponse) {
                        if (view != null) {
                            if (mResponse.getResult().equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.getError());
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
