/*
 * Runs a paged home search with sorting, sale type, keyword and subtype filters, and hands the
 * SearchDataBean or an error to the view. Each call sends one request; earlier results are not
 * kept here.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SearchHomeView;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSearchHomeSource;

public class SearchHomePresenter extends AbstractBasePresenter<SearchHomeView> {

    private RemoteSearchHomeSource mSource;

    public SearchHomePresenter(SearchHomeView tView) {
        super(tView);
        mSource = new RemoteSearchHomeSource();
    }

    public void searchHome(int tag, String sort, String order, int saleType, String keyword, String subTypeIds, int page) {
        // The constant 20 is always sent between subTypeIds and page, so callers choose only the
        // page number; for example, a call with page 3 sends 20 and then 3.
        mSource.searchHome(tag, sort, order, saleType, keyword, subTypeIds, 20, page, new MyBaseCallback<SearchDataBean>() {
            @Override
            public void onLoaded(SearchDataBean model) {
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
