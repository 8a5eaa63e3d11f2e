/*
 * Pairs a list of article content beans with a list of user entries as one immutable result.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class XcSearchModel(
    val articles: List<EinsteinContentListModel.ContentBean>, val authors: List<UserBean.Content>
): BaseAbsModel()
