/*
 * Fetches one multi-specification entry by its key from RemoteGetSpecificationSource and forwards
 * it to a GetSpecificationView. The result arrives as an AbsBaseModel wrapped around the nested
 * MultiSpecificationBean type. The callback passes the whole wrapper to onSuccess when its result
 * is "success". Otherwise it passes the wrapper's error, or the unavailable-source error string,
 * to onFailure. The view and source fields come from AbstractBaseSourcePresenter.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetSpecificationView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetSpecificationSource;

public class GetSpecificationPresenter extends AbstractBaseSourcePresenter<GetSpecificationView, RemoteGetSpecificationSource> {

        public GetSpecificationPresenter(GetSpecificationView view) {
                super(view);
        }

        @Override
        protected RemoteGetSpecificationSource createSource() {
                return new RemoteGetSpecificationSource();
        }

        public void getSpecification(int goodsMultiSpecificationKeyID) {
                source.getSpecification(goodsMultiSpecificationKeyID, new MyBaseCallback<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>() {
                        @Override
                        public void onLoaded(AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> bean) {
                                // The view receives the AbsBaseModel wrapper, not the unwrapped
                                // bean.
                                if (view != null) {
                                        boolean success = bean.getResult().equals("success");
                                        if (success) {
                                                view.onSuccess(bean);
                                        } else {
                                                view.onFailure(bean.getError());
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
