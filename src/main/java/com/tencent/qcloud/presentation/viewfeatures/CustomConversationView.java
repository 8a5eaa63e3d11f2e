/*
 * Implements ConversationView with every callback left empty, so initial lists, message,
 * friendship, group-info, error and refresh events all do nothing when routed here.
 */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

import java.util.List;

/**
 * The class is not final and its methods are public, so a subclass can override just the callbacks
 * it needs and keep the empty ones for the rest.
 */
public class CustomConversationView implements ConversationView {
  @Override
  public void initView(List<TIMConversation> conversationList) {

  }

  @Override
  public void updateMessage(TIMMessage message) {

  }

  @Override
  public void removeConversation(String identify) {

  }

  @Override
  public void updateFriendshipMessage(){

  }

  @Override
  public void updateFriendshipMessage(TIMUserProfile userProfile){

  }

  @Override
  public void updateGroupInfo(TIMGroupCacheInfo groupInfo){

  }

  @Override
  public void onError(int code, String desc) {

  }

  @Override
  public void refresh(){

  }
}
