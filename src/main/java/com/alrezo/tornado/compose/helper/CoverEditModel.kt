/*
 * A ViewModel holding the cover string and chosen cover media as LiveData, both starting unset.
 */
package com.alrezo.tornado.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CoverEditModel(
    val cover: MutableLiveData<String> = MutableLiveData(),
    val coverMedia: MutableLiveData<LocalMediaWrapper> = MutableLiveData(),
) : ViewModel()
