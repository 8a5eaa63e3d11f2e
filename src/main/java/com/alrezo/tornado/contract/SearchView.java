/*
 * Declares callbacks receiving a SearchDataBean on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SearchDataBean;

public interface SearchView extends BaseView{
    void searchSuccess(SearchDataBean searchDataBean);
    void searchFail(String error);
}
