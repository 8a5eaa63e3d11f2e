/*
 * ViewModel holding a mutable LiveData list of XcDraft entries; it starts with no value and is
 * filled only by callers setting drafts.
 */
package com.lornera.app.v3.wemedia.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.db.XcDraft

class ArticleDraftViewModel(
    val drafts: MutableLiveData<List<XcDraft>> = MutableLiveData()
) : ViewModel() {

}
