/*
 * Holds a list of XcDraft records in LiveData, which starts with no value set.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.db.XcDraft

class ArticleDraftViewModel(
    val drafts :  MutableLiveData<List<XcDraft>> = MutableLiveData()
) : ViewModel()
