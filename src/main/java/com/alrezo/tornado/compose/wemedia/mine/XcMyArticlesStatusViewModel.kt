/*
 * Groups one observable StatusList with four independent XcMyArticlesViewModel instances, so a
 * single ViewModel owns the state of several article lists.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.StatusList

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor.
 */
class XcMyArticlesStatusViewModel(
        val statusList: MutableLiveData<StatusList> = MutableLiveData(),
        val type1ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
        val type3ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
        val type4ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
        val type6ViewModel: XcMyArticlesViewModel = XcMyArticlesViewModel(),
) : ViewModel()
