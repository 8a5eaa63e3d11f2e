/*
 * Fetches a list of strings from RemoteGetRefunArrSource and reports it to a GetRefunArrView.
 * getRefunArr hands the source a callback. A loaded model whose result equals "success" goes to
 * onSuccess whole, any other result sends its error to onFailure, and an unavailable source sends
 * its error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetRefunArrView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetRefunArrSource;

import java.util.List;

public class GetRefunArrPresenter extends AbstractBaseSourcePresenter<GetRefunArrView, RemoteGetRefunArrSource> {
        public GetRefunArrPresenter(GetRefunArrView view) {
                super(view);
        }

        @Override
        protected RemoteGetRefunArrSource createSource() {
                return new RemoteGetRefunArrSource();
        }

        public void getRefunArr() {
                source.getRefunArr(new MyBaseCallback<AbsBaseModel<List<String>>>() {
                        @Override
                        public void onLoaded(AbsBaseModel<List<String>> model) {
                                // The view is checked inside every callback, so when view is null
                                // the response is dropped with no call at all.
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
