/*
 * Fetches the recommended group list for one commodity from RemoteGetShopRecommendedListSource and
 * forwards it to a GetShopRecommendedListView. The source and view fields are inherited from
 * AbstractBaseSourcePresenter, and createSource supplies the source type. A GroupListModel whose
 * result is "success" goes to onSuccess. Any other result, or an unavailable source, goes to
 * onFailure with an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetShopRecommendedListView;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetShopRecommendedListSource;

public class GetShopRecommendedListPresenter extends AbstractBaseSourcePresenter<GetShopRecommendedListView, RemoteGetShopRecommendedListSource> {
        public GetShopRecommendedListPresenter(GetShopRecommendedListView view) {
                super(view);
        }

        @Override
        protected RemoteGetShopRecommendedListSource createSource() {
                return new RemoteGetShopRecommendedListSource();
        }

        public void getShopRecommendedList(int commodityDetailsKeyID) {
                source.getShopRecommendedList(commodityDetailsKeyID, new MyBaseCallback<GroupListModel>() {
                        @Override
                        public void onLoaded(GroupListModel model) {
                                // A null view means the response is discarded without any
                                // callback.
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
