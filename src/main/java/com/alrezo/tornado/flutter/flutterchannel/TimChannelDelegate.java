/*
 * Connects the chat SDK to Flutter through a method channel and an event channel, both set up in
 * the constructor. The method channel reads conversations and user or group profiles from the SDK
 * and answers with Gson JSON strings; it also opens the native chat and contact screens.
 * Registering as an observer of MessageEvent lets update() push events to Flutter through the sink
 * that onListen stores. Group-buy broadcast custom messages are sent as JSON, and any other
 * message mapped by MessageFactory is sent as "refresh". destroy() must be called when the host
 * goes away, because MessageEvent keeps this observer and, through it, the activity.
 */
package com.alrezo.tornado.flutter.flutterchannel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alrezo.tornado.presenter.ImcodePresenter;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.GroupProfile;
import com.alrezo.tornado.tim.model.LocalMessage;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.MessageFactory;
import com.alrezo.tornado.tim.model.NormalConversation;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.alrezo.tornado.tim.ui.ContactActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class TimChannelDelegate implements Observer {
  /**
   * Both channel names must match the names used on the Dart side, or calls and events never
   * arrive.
   */
  private static final String CHANNEL = "com.lornera.tornado.flutter/timmethod";
  private static final String EVENT = "com.lornera.tornado.flutter/timevent";
  private final FlutterActivity activity;
  static final String TAG = TimChannelDelegate.class.getSimpleName();

  /**
   * Shared by every JSON reply and event, both in the handler and in the SDK callbacks that run
   * later.
   */
  Gson mGson;


  public TimChannelDelegate(FlutterActivity activity) {
    // Fails at construction with an exception if no activity is given, rather than later inside a
    // channel call.
    this.activity = Preconditions.checkNotNull(activity);
    mGson = new Gson();

    // The observer is added after the channels exist; messages that arrive before Flutter listens
    // are still dropped, because mEventSink stays null until onListen runs.
    initMethod();
    initTim();
  }

  private void initTim() {
    MessageEvent.getInstance().addObserver(this);
  }


  public void destroy() {
    LLog.d(TAG, "onDestroyView");
    MessageEvent.getInstance().deleteObserver(this);
    EventBus.getDefault().unregister(this);
  }

  private void initMethod() {
    // Cases that start SDK requests only start them here; the reply is sent from the SDK callback
    // after the handler has returned.
    new MethodChannel(activity.getFlutterView(),
            CHANNEL).setMethodCallHandler((call, result) -> {
              try {
                switch (call.method) {
                  case "getConversations":
                    List<TIMConversation> conversationsList = TIMManager.getInstance()
                            .getConversionList();
                    // A null list from the SDK is answered with the JSON text "[]", so Dart always
                    // gets a string it can parse.
                    if (conversationsList == null) {
                      result.success("[]");
                      return;
                    }
                    List<Conversation> conversations = new ArrayList<>();
                    List<String> groupIds = new ArrayList<>();
                    for (TIMConversation item : conversationsList) {
                      // Only C2C and Group conversations are kept; conversations of any other type
                      // are skipped and never reach the reply.
                      switch (item.getType()) {
                        case C2C:
                        case Group:
                          NormalConversation conversation = new NormalConversation(item);
                          // Set to true only for a group whose cached profile has a GROUP_ROLE
                          // custom value of "10"; such conversations are left out of the reply.
                          boolean groupNotify = false;
                          // A conversation with no last message gets no LocalMessage here, but it
                          // is still added to the reply.
                          if (item.getLastMsgs(1).size() > 0) {
                            Message lastMessage = MessageFactory.getMessage(
                                    item.getLastMsgs(1).get(0));
                            if (item.getType() == TIMConversationType.Group) {
                              // Groups missing from the local GroupInfo cache are collected here
                              // so their public info can be fetched in one request after the loop.
                              if (!GroupInfo.getInstance()
                                      .isInGroup(conversation.getIdentify())) {
                                groupIds.add(conversation.getIdentify());
                              } else {
                                GroupProfile groupProfile = GroupInfo.getInstance()
                                        .getGroupProfile(conversation.getIdentify());
                                if (groupProfile != null) {
                                  Map<String, byte[]> groupCustomInfo = groupProfile
                                          .getProfile().getCustom();
                                  if (groupCustomInfo.size() > 0) {
                                    // Any byte string other than "10" gives role 20, so only "10"
                                    // marks the group as a broadcast group.
                                    int groupRole = StringUtils
                                            .byteToString(groupCustomInfo.get("GROUP_ROLE"))
                                            .equals("10") ? 10 : 20;
                                    if (groupRole == 10) {
                                      groupNotify = true;
                                    }
                                  }
                                }

                              }
                            }
                            // The SDK timestamp is in seconds and is multiplied to milliseconds,
                            // so 1,600,000,000 becomes 1,600,000,000,000. The L suffix keeps the
                            // multiplication in long arithmetic.
                            conversation.localMessage = new LocalMessage(lastMessage.getSummary(),
                                    conversation.getName(),
                                    lastMessage.getMessage().timestamp() * 1000L,
                                    conversation.getAvatar(), conversation.getType(),
                                    conversation.getUnreadNum(), null, null, groupNotify);
                          }
                          // Cached broadcast groups are removed here. Uncached ones stay in the
                          // list and may only be flagged later, in the public-info callback.
                          if (!groupNotify) {
                            conversations.add(conversation);
                          }
                          break;
                        default:
                          break;
                      }
                    }
                    // When some groups were not cached, the reply waits for the public-info
                    // lookup, and exactly one of the two callbacks answers it.
                    if (groupIds.size() > 0) {
                      TIMGroupManager.getInstance().getGroupPublicInfo(groupIds,
                              new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                                @Override
                                public void onError(int code, String desc) {
                                  LLog.d(TAG, "getGroupPublicInfo onError code: " + code + " desc: " + desc);
                                  // On a lookup error, the list is still returned, just without
                                  // any broadcast flags for the uncached groups.
                                  result.success(mGson.toJson(conversations));
                                }

                                @Override
                                public void onSuccess(List<TIMGroupDetailInfo> groupInfoList) {
                                  if (groupInfoList.size() > 0) {
                                    for (TIMGroupDetailInfo item : groupInfoList) {
                                      // Each fetched group is matched to its conversation by
                                      // identifier. A role of "10" sets the broadcast flag on that
                                      // conversation instead of removing it.
                                      for (Conversation localConversation : conversations) {
                                        if (localConversation.getIdentify().equals(item.getGroupId())) {
                                          Map<String, byte[]> groupCustomInfo = item.getCustom();
                                          if (groupCustomInfo.size() > 0) {
                                            int groupRole = "10".equals(StringUtils
                                                    .byteToString(groupCustomInfo.get("GROUP_ROLE")))
                                                    ? 10 : 20;
                                            if (groupRole == 10) {
                                              localConversation.localMessage.setGroupBroadcast(true);
                                            }
                                          }
                                        }
                                      }
                                    }

                                  }
                                  result.success(mGson.toJson(conversations));
                                }
                              });
                    } else {
                      result.success(mGson.toJson(conversations));
                    }
                    break;
                  case "getUsersProfiles":
                    // The argument key must match the spelling the Dart side sends.
                    List<String> users = call.argument("identifers");
                    TIMFriendshipManager.getInstance().getUsersProfile(users,
                            new TIMValueCallBack<List<TIMUserProfile>>() {
                              @Override
                              public void onError(int code, String desc) {
                                // The error code is the class's simple name and the message puts
                                // the SDK code in brackets: code 70 with desc "timeout" gives
                                // "[70] timeout".
                                result.error(TAG, "[" + code + "] " + desc, null);
                              }

                              @Override
                              public void onSuccess(List<TIMUserProfile> usersProfile) {
                                if (usersProfile == null) {
                                  result.success("[]");
                                  return;
                                }
                                result.success(mGson.toJson(usersProfile));
                              }
                            });
                    break;
                  case "getGroupProfiles":
                    // Uses the same argument key as getUsersProfiles, with a list of group
                    // identifiers.
                    List<String> groups = call.argument("identifers");
                    TIMGroupManager.getInstance().getGroupPublicInfo(groups,
                            new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                              @Override
                              public void onError(int code, String desc) {
                                LLog.d(TAG, "getGroupPublicInfo onError code: " + code + " desc: " + desc);
                                result.error(TAG, "[" + code + "] " + desc, null);
                              }

                              @Override
                              public void onSuccess(List<TIMGroupDetailInfo> groupDetailInfos) {
                                if (groupDetailInfos == null) {
                                  result.success("[]");
                                  return;
                                }
                                result.success(mGson.toJson(groupDetailInfos));
                              }
                            });
                    break;
                  case "navToDetail":
                    String chatIdentify = call.argument("identify");
                    String chatName = call.argument("type");
                    // A missing or empty identifier or type ends the call early. A type other than
                    // "C2C" or "Group" matches neither case below and opens nothing.
                    if (TextUtils.isEmpty(chatIdentify) || TextUtils.isEmpty(chatName)) {
                      return;
                    }
                    switch (chatName) {
                      case "C2C":
                        ChatActivity.navToChat(activity, chatIdentify, TIMConversationType.C2C);
                        break;
                      case "Group":
                        ChatActivity.navToChat(activity, chatIdentify, TIMConversationType.Group);
                        break;
                    }

                    break;
                  case "addAndMore":
                    activity.startActivity(ContactActivity.newIntent(activity));
                    break;
                  default:
                    // Method names not handled above are reported as not implemented, so Dart gets
                    // MissingPluginException.
                    result.notImplemented();
                }
              } catch (Exception e) {
                e.printStackTrace();
                // Catches only exceptions thrown while the handler itself runs. Exceptions inside
                // the SDK callbacks happen later, outside this try. The exception's text is sent
                // as the error details.
                result.error(TAG, "该服务暂时不可用", e.toString());
              }
            }
    );


    // The event channel uses the messenger from the registrar obtained under the EVENT name,
    // together with the same name as the channel.
    new EventChannel(activity.registrarFor(EVENT).messenger(), EVENT)
            .setStreamHandler(
                    new EventChannel.StreamHandler() {
                      @Override
                      public void onListen(Object args, EventChannel.EventSink events) {
                        // Held until onCancel; update() sends events only while this sink is set.
                        mEventSink = events;
                        // This extra step runs only when the user is neither logged in nor marked
                        // as a visitor.
                        if (!LoginUtil.isLogin&&!LoginUtil.isTimVisitor) {
                          LLog.d(TAG,"检查是否有添加游客团购广播");
                          ImcodePresenter.getImCode();
                        }
                      }

                      @Override
                      public void onCancel(Object args) {
                        // Clearing the sink makes update() drop later messages instead of sending
                        // to a stream that was cancelled.
                        mEventSink = null;
                      }
                    });
  }

  private EventChannel.EventSink mEventSink;

  @Override
  public void update(Observable o, Object arg) {
    // Only notifications from MessageEvent that carry a TIMMessage are handled; every other
    // observable or argument is ignored.
    if (o instanceof MessageEvent) {

      if (arg instanceof TIMMessage) {

        TIMMessage timMessage = (TIMMessage) arg;

        // Messages that MessageFactory cannot map are ignored and produce no event at all.
        if (MessageFactory.getMessage(timMessage) == null) {
          return;
        }
        if (MessageFactory.getMessage(timMessage) instanceof CustomMessage) {

          CustomMessage imMessage = (CustomMessage) MessageFactory.getMessage(timMessage);

          if (imMessage != null) {

            CustomMessage.Type type = imMessage.getType();

            // Only GROUP_BUY_BROADCAST custom messages are forwarded; other custom types produce
            // no event.
            switch (type) {
              case GROUP_BUY_BROADCAST:


                if (mEventSink != null) {
                  LLog.d(TAG, "mEventSinkSuccess " + mGson.toJson(imMessage));
                  // The event payload is the Gson serialisation of the whole CustomMessage.
                  mEventSink.success(mGson.toJson(imMessage));
                }


                break;
            }
          }

        } else {
          if (mEventSink != null) {
            // Any message that maps to a non-custom type sends only the literal "refresh", not the
            // message contents.
            mEventSink.success("refresh");
          }
        }
      }
    }
  }
}
