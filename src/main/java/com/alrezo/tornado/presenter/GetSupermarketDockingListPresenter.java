/*
 * Loads a page of the supermarket docking list from RemoteGetSupermarketDockingListSource for a
 * GetSupermarketDockingView. The eight filter and paging arguments go to the source in the order
 * declared, followed by a callback built here. A SupermarketModel whose result is "success"
 * reaches onSuccess. Any other result sends its error to onFailure, as does an unavailable-source
 * error string, and nothing is reported while the inherited view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetSupermarketDockingView;
import com.alrezo.tornado.model.bean.SupermarketModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetSupermarketDockingListSource;

/**
 超市对接列表数据P（列表页）
 */
public class GetSupermarketDockingListPresenter extends AbstractBaseSourcePresenter<GetSupermarketDockingView, RemoteGetSupermarketDockingListSource> {
        public GetSupermarketDockingListPresenter(GetSupermarketDockingView view) {
                super(view);
        }

        @Override
        protected RemoteGetSupermarketDockingListSource createSource() {
                return new RemoteGetSupermarketDockingListSource();
        }

        /**
         * sort comes before order here, and the source call keeps that order, so callers must pass
         * them in this sequence.
         */
        public void getSupermarketDockingList(int tag,
                                              String sort,
                                              String order,
                                              int saleType,
                                              String keyword,
                                              String subTypeIds,
                                              int pageSize,
                                              int page) {
                // pageSize and page are forwarded unchecked. For example, pageSize 20 with page 2
                // is sent as those two numbers, with no offset computed here.
                source.getSupermarketDockingList(tag,
                        sort,
                        order,
                        saleType,
                        keyword,
                        subTypeIds,
                        pageSize,
                        page,
                        new MyBaseCallback<SupermarketModel>() {
                                @Override
                                public void onLoaded(SupermarketModel model) {
                                        if (view != null) {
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
