/*
 * Holds a status list holder and four article view models, one for each type number. By default
 * each is created fresh, so one view model can own all of them and share them.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.StatusList

class XcMyArticlesStatusViewModel(
    val statusList: MutableLiveData<StatusList> = MutableLiveData(),
    val type1ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
    val type3ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
    val type4ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
    val type6ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel()
) : ViewModel()
