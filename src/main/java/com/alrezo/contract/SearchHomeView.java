/*
 * Adds no members of its own; it reuses AbstractBaseView with SearchDataBean as the type argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SearchDataBean;

public interface SearchHomeView extends AbstractBaseView<SearchDataBean> {
}
