/*
 * Searches by type, sort, filter, city, user, merchant and keyword, page by page, and passes the
 * SearchDataBean or an error to a view. The constructor keeps the view and registers it with
 * attachPresenter. Callbacks read the kept field, which detachPresenter sets to null, so results
 * that arrive afterwards are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SearchView;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.source.remoteSource.RemoteSearchSource;
import com.alrezo.model.source.sourceInterface.SearchSource;

public class SearchPresenter extends BasePresenter<SearchView> {

    private SearchView searchView;
    private RemoteSearchSource remoteSearchSource;

    public SearchPresenter(SearchView searchView) {
        this.searchView = searchView;
        attachPresenter(this.searchView);
        remoteSearchSource = new RemoteSearchSource();
    }

    /**
     * 当typeID == TYPEID_ALL时为所有
     */
    public void search(int tag, int typeID, String sort, String order, String filter, String city, int userID, int merchantID, String keyword, int page) {
        // typeID is forwarded unchanged, so TYPEID_ALL reaches the source as -1; unlike
        // SearchHomePresenter, no fixed value is added to the arguments here.
        remoteSearchSource.search(tag, typeID, sort, order, filter, city, userID, merchantID, keyword, page, new SearchSource.SearchSourceCallback() {
            @Override
            public void onLoaded(SearchDataBean searchDataBean) {
                if (searchView != null) {
                    // result and error are read as fields, not through getters.
                    if (searchDataBean.result.equals("success")) {
                        searchView.searchSuccess(searchDataBean);
                    } else {
                        searchView.searchFail(searchDataBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (searchView != null) {
                    searchView.searchFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        searchView = null;
    }

    /**
     * The only typeID value named in this class; any other typeID comes directly from callers.
     */
    public static final int TYPEID_ALL = -1;
}
