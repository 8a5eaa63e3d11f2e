/*
 * ViewModel exposing two LiveData holders: a Boolean drawer status starting false, and a
 * ShareModel starting unset.
 */
package com.alrezo.tornado.compose.console

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.ShareModel

class DrawerForMainActViewModel(
    var drawerStatus: MutableLiveData<Boolean> = MutableLiveData(false),

    var joinShareModel: MutableLiveData<ShareModel> = MutableLiveData()
) : ViewModel()
