/*
 * Loads a page of specification info for a commodity from RemoteGetSpecificationInfoListSource and
 * reports it to a GetSpecificationInfoListView. getSpecificationInfoList forwards its four ints to
 * the source in order, together with a callback. The callback routes a "success"
 * SpecificationInfoList to onSuccess, and sends every other result's error, or an
 * unavailable-source error, to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetSpecificationInfoListView;
import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetSpecificationInfoListSource;

public class GetSpecificationInfoListPresenter extends AbstractBaseSourcePresenter<GetSpecificationInfoListView, RemoteGetSpecificationInfoListSource> {
        public GetSpecificationInfoListPresenter(GetSpecificationInfoListView view) {
                super(view);
        }

        @Override
        protected RemoteGetSpecificationInfoListSource createSource() {
                return new RemoteGetSpecificationInfoListSource();
        }

        /**
         * Size and Page are forwarded unchecked, so zero or negative values reach the source as
         * given.
         */
        public void getSpecificationInfoList(int CommodityDetailsKeyID, int Tag, int Size, int Page) {
                source.getSpecificationInfoList(CommodityDetailsKeyID, Tag, Size, Page, new MyBaseCallback<SpecificationInfoList>() {
                        @Override
                        public void onLoaded(SpecificationInfoList model) {
                                if (view != null) {
                                        // Example: a model with result "fail" calls onFailure with
                                        // model.getError(). Nothing is sent while view is null.
                                        boolean success = model.getResult().equals("success");
                                        if (success) {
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
