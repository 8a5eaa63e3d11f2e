/*
 * ViewModel whose two observable values outlive configuration changes: app bar visibility,
 * starting true, and a drag offset, starting at zero.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ArticleVideoImageViewModel(
    var visibleAppBar: MutableLiveData<Boolean> = MutableLiveData(true),
    var dragOffset: MutableLiveData<Offset> = MutableLiveData(Offset.Zero)
): ViewModel()
