/*
 * Runs a search with ten filter and sort arguments through RemoteSearchSource and reports to a
 * SearchView through searchSuccess or searchFail. The presenter keeps its own reference to the
 * view and clears it in detachPresenter. After that, a reply that arrives is dropped instead of
 * being delivered.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SearchView;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteSearchSource;
import com.alrezo.tornado.model.source.sourceInterface.SearchSource;

/*
* 搜索
* */
public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * This is the reference that every callback uses, and it is the one that detachPresenter sets
     * to null.
     */
    private SearchView searchView;

    /**
     * 搜索-全部
     */
    public static final int TYPEID_ALL = -1;

    private RemoteSearchSource remoteSearchSource;

    public SearchPresenter(SearchView searchView) {
        this.searchView = searchView;
        attachPresenter(searchView);

        remoteSearchSource = new RemoteSearchSource();

    }

    @Override
    public void detachPresenter() {
        // search can still be called after this, and the request still runs, but its reply is
        // discarded by the null checks.
        searchView = null;
    }

    public void search(int salesType, int typeID, String sort, String order, String filter, String city, int rollout, int mID, String title, int tag) {
        remoteSearchSource.search(salesType, typeID, sort, order, filter, city, rollout, mID, title, tag, new SearchSource.SearchSourceCallback() {
            @Override
            public void onLoaded(SearchDataBean searchDataBean) {
                if (null != searchView) {
                    // Reads the result and error fields directly rather than through getters.
                    if (searchDataBean.result.equals("success")) {
                        searchView.searchSuccess(searchDataBean);
                    } else {
                        searchView.searchFail(searchDataBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != searchView) {
                    searchView.searchFail(errorMessage);
                }
            }
        });
    }

}
