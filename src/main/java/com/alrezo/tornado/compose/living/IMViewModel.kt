/*
 * Keeps chat screen state in a ViewModel as observable LiveData, next to a chatPresenter reference
 * that outside code sets.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.tim.model.NormalConversation
import com.alrezo.tornado.tim.presenter.CustomChatPresenter
import com.tencent.TIMMessage
import com.tencent.TIMMessageDraft

class IMViewModel : ViewModel() {
    var chatPresenter: CustomChatPresenter? = null

    val conversations = MutableLiveData<List<NormalConversation>>()
    /**
     * Only c2cIdentify and timMessages get initial values; conversations and timDraftMessages hold
     * nothing until first set.
     */
    val c2cIdentify = MutableLiveData<String?>(null)
    val timMessages = MutableLiveData<List<TIMMessage>>(emptyList())
    val timDraftMessages = MutableLiveData<TIMMessageDraft>()
}
