/*
 * Loads a page of supermarket docking items, filtered and ordered by the caller, and passes the
 * SupermarketModel or an error to the view. It builds on the source-owning base presenter,
 * overriding createSource and using the inherited source and view fields.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetSupermarketDockingView;
import com.alrezo.model.bean.SupermarketModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetSupermarketDockingListSource;

public class GetSupermarketDockingListPresenter extends AbstractBaseSourcePresenter<GetSupermarketDockingView, RemoteGetSupermarketDockingListSource> {
    public GetSupermarketDockingListPresenter(GetSupermarketDockingView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetSupermarketDockingListSource createSource() {
        return new RemoteGetSupermarketDockingListSource();
    }

    /**
     * All seven parameters go to the source in the same order. Nothing is checked or defaulted
     * here, so page numbering and the format of subTypeIds are left to the source.
     */
    public void getSupermarketDockingList(int tag, String sort, String order, int saleType, String keyword, String subTypeIds, int page) {
        source.getSupermarketDockingList(tag, sort, order, saleType, keyword, subTypeIds, page, new MyBaseCallback<SupermarketModel>() {
            @Override
            public void onLoaded(SupermarketModel model) {
                if (view != null) {
                    // A reply that is not exactly "success" sends its error to onFailure. If the
                    // view is null, the reply is ignored.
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
