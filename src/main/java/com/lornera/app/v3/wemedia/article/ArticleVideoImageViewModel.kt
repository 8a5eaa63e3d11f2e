/*
 * Holds two LiveData values for the article video and image screen: whether the app bar shows
 * (initially true) and a drag offset that starts at zero.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ArticleVideoImageViewModel(
    var visibleAppBar: MutableLiveData<Boolean> = MutableLiveData(true),
    var dragOffset: MutableLiveData<Offset> = MutableLiveData(Offset.Zero)
) : ViewModel()
