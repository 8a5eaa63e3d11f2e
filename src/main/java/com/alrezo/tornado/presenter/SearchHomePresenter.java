/*
 * Runs a home-page search through a remote source and sends the SearchDataBean reply to a
 * SearchHomeView. The nine caller arguments are forwarded unchanged, with the fixed value 20
 * inserted between merchantID and tag. A "success" result goes to onSuccess. Any other result, or
 * a failed request, goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SearchHomeView;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSearchHomeSource;

public class SearchHomePresenter extends AbstractBasePresenter<SearchHomeView> {

    private RemoteSearchHomeSource mSource;

    public SearchHomePresenter(SearchHomeView tView) {
        super(tView);
        // Created once per presenter and reused for every searchHome call.
        mSource = new RemoteSearchHomeSource();
    }


    public void searchHome(int saleType, String filter, String sort, String order, int typeID, String city, String title, int merchantID, int tag) {
        // The literal 20 fills the argument slot after merchantID, so callers of searchHome cannot
        // change it.
        mSource.searchHome(saleType, filter, sort, order, typeID, city, title, merchantID, 20, tag, new MyBaseCallback<SearchDataBean>() {
            @Override
            public void onLoaded(SearchDataBean searchDataBean) {
                if (null != view) {
                    if (searchDataBean.getResult().equals("success")) {
                        view.onSuccess(searchDataBean);
                    } else {
                        view.onFailure(searchDataBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != view) {
                    view.onFailure(errorMessage);
                }
            }
        });
    }
}
