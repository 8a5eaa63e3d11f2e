/*
 * Receives search results as a SearchDataBean, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SearchDataBean;

public interface SearchView extends BaseView{
    void searchSuccess(SearchDataBean searchDataBean);
    void searchFail(String errorMsg);
}
