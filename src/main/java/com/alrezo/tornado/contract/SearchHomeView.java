/*
 * Binds AbstractBaseView to SearchDataBean, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SearchDataBean;

public interface SearchHomeView extends AbstractBaseView<SearchDataBean>{
}
