/*
 * Turns a broadcast's extras into activity launches. onReceive copies the extras into fields and
 * then runs three independent checks. An add-friend flag opens VerityMessageListActivity, and a
 * non-empty peer id opens a one-to-one or group chat. A JSON message body is parsed as a UMessage
 * whose extra "type" picks one of five jump helpers. Each helper acts only when the app's process
 * is alive, launching MainActivity with a detail screen on top of it. Errors from parsing the body
 * or its ids are caught and printed, so the broadcast is dropped instead of crashing.
 */
package com.alrezo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.message.VerityMessageListActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unpay_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MySystemUtils;
import com.umeng.message.entity.UMessage;

import easeui.ui.ChatGroupActivity2;
import easeui.ui.orderChat.OrderChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * These are the extra keys a sender must use for the chat and add-friend values. The message
     * body instead travels under the literal key "MESSAGEBODY_KEY".
     */
    public static final String ISCHATTYPESINGLE = "ISCHATTYPESINGLE";
    public static final String ADVERSEUSERID_ACTION = "ADVERSEUSERID_ACTION";
    public static final String ADVERSEUSERNAME_ACTION = "ADVERSEUSERNAME_ACTION";
    public static final String ADVERSEPORTRAIT_ACTION = "ADVERSEPORTRAIT_ACTION";
    public static final String ISADDFRIEND_ACTION = "ISADDFRIEND_ACTION";

    /**
     * Every one of these fields is overwritten from the intent at the start of each onReceive, so
     * nothing carries over from an earlier broadcast. Absent string extras become null and absent
     * boolean ones false.
     */
    private String messageBody;
    private boolean isChatTypeSingle;
    private String adverseUserID;
    private String adverseUserName;
    private String adversePortrait;
    private boolean isAddFriend;

    @Override
    public void onReceive(Context context, Intent intent) {

        messageBody = intent.getStringExtra("MESSAGEBODY_KEY");
        isChatTypeSingle = intent.getBooleanExtra(ISCHATTYPESINGLE, false);
        adverseUserID = intent.getStringExtra(ADVERSEUSERID_ACTION);
        adverseUserName = intent.getStringExtra(ADVERSEUSERNAME_ACTION);
        adversePortrait = intent.getStringExtra(ADVERSEPORTRAIT_ACTION);
        isAddFriend = intent.getBooleanExtra(ISADDFRIEND_ACTION, false);

        // The add-friend, chat and message-body checks do not exclude one another, so a single
        // broadcast can start more than one activity.
        if (isAddFriend) {
            Intent newIntent = new Intent(context, VerityMessageListActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because this context belongs to the receiver, not
            // to an activity. Every launch in this class sets it.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(newIntent);
        }
        //单聊 群聊
        if (!TextUtils.isEmpty(adverseUserID)) {
            // This is reached only with a non-empty peer id, since a missing id counts as empty.
            // Without an ISCHATTYPESINGLE extra the flag defaults to false, so the group branch is
            // taken.
            if (isChatTypeSingle) {
                Intent chat = new Intent(context, OrderChatActivity.class);
                // chatType 1 is sent for the one-to-one branch and 2 for the group branch below,
                // under the same "chatType" key.
                chat.putExtra("chatType", 1);
                chat.putExtra("userId", adverseUserID);
                chat.putExtra("chatName", adverseUserName);
                chat.putExtra("EXTRA_PORTRAIT", adversePortrait);
                chat.putExtra(Constants.CHAT_KIND, Constants.CHAT_KIND_UNKNOW);
                chat.putExtra(Constants.ISBUYER, false);
                chat.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                Bundle bundle = new Bundle();
                bundle.putSerializable(Constants.ORDERCHATMODEL, null);
                intent.putExtras(bundle);

                context.startActivity(chat);
            } else {
                Intent groupIntent = new Intent(context, ChatGroupActivity2.class);
                groupIntent.putExtra("userId", adverseUserID);
                groupIntent.putExtra("chatType", 2);//群
                groupIntent.putExtra("chatName", "");
                groupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(groupIntent);
            }
        }

        // The body must be the JSON text of a push message. UMessage is built from the parsed
        // object, and its extra map supplies the routing fields.
        if (messageBody != null) {
            LLog.d("NotificationReceiver", "messageBody:" + messageBody.toString());
            try {
                UMessage msg = new UMessage(new JSONObject(messageBody));
                // The null check matters because a switch on a null String throws
                // NullPointerException, which neither catch below handles. A type outside the five
                // cases matches nothing and the body opens no screen.
                if (msg.extra.get("type") != null) {
                    switch (msg.extra.get("type")) {
                        //买家---待付款
                        case "16":
                            jumpToPayOrder(context, msg.extra.get("shoppingOrderId"));
                            break;
                        //卖家---待发货
                        case "15":
                            jumpToSend(context, msg.extra.get("shoppingOrderId"), msg.extra.get("slaeType"));
                            break;
                        //买家---未付尾款
                        case "18":
                            jumpToPayFianlPayment(context, msg.extra.get("shoppingOrderId"), msg.extra.get("slaeType"));
                            break;
                        //点播观看
                        case "19":
                            jumpToWatchDC(context, msg.extra.get("seeWindowkeyID"));
                            break;
                        //直播
                        case "14":
                            jumpToLiving(context, msg.extra.get("seeWindowID"));
                            break;
                    }
                }

            } catch (JSONException e) {
                // Both catches only print the stack trace. A malformed body or a non-numeric id
                // therefore starts nothing from the body, though an add-friend or chat launch
                // above may already have happened.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    //观看直播
    private void jumpToLiving(Context context, String keyID) {
        // Each jump helper does nothing when this check reports the process as not alive, so a
        // body-driven launch needs the app already running.
        boolean isAppAlive = MySystemUtils.isAppAlive(context, "com.alrezo.tornado");
        if (isAppAlive) {
            LLog.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent livingIntent = new Intent(context, AnchorLivingActivity.class);
            // parseInt throws NumberFormatException on a missing or non-numeric id; onReceive
            // catches it and logs it like JSONException, so nothing opens.
            livingIntent.putExtra("KEYID_INTENT", Integer.parseInt(keyID));
            // merchantID is read from the static LauncherActivity.userBean, so that user data has
            // to be set before this helper runs.
            livingIntent.putExtra("MERCHANTID_INTENT", LauncherActivity.userBean.content.merchantID);
            livingIntent.putExtra("ISDINGCHUANG_INTENT", true);
            livingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // startActivities opens these in array order with the last one on top. The living
            // screen therefore sits above MainActivity, and going back from it returns to the main
            // screen.
            Intent[] intents = new Intent[]{mainIntent, livingIntent};
            context.startActivities(intents);
        }
    }

    //观看点播
    private void jumpToWatchDC(Context context, String keyID) {
        boolean isAppAlive = MySystemUtils.isAppAlive(context, "com.alrezo.tornado");
        if (isAppAlive) {
            LLog.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent videoIntent = new Intent(context, DingchuangVideoPlayActivity2.class);
            // Unlike jumpToLiving, this sends no merchant id, and the id goes under "keyID" rather
            // than "KEYID_INTENT".
            videoIntent.putExtra("keyID", Integer.parseInt(keyID));
            videoIntent.putExtra("ISDINGCHUANG_INTENT", true);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent[] intents = new Intent[]{mainIntent, videoIntent};
            context.startActivities(intents);
        }
    }

    //买家待付款
    private void jumpToPayOrder(Context context, String keyID) {
        boolean isAppAlive = MySystemUtils.isAppAlive(context, "com.alrezo.tornado");
        if (isAppAlive) {
            LLog.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent orderIntent = new Intent(context, Unpay_BuyerOrderDetailActivity.class);
            // Only the order id is sent, under the literal key "KEYID_KEY", with no sale type.
            orderIntent.putExtra("KEYID_KEY", Integer.parseInt(keyID));
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent[] intents = new Intent[]{mainIntent, orderIntent};
            context.startActivities(intents);
        }
    }

    //待发货
    private void jumpToSend(Context context, String keyID, String saleType) {
        boolean isAppAlive = MySystemUtils.isAppAlive(context, "com.alrezo.tornado");
        if (isAppAlive) {
            LLog.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Intent orderIntent = new Intent(context, Unsend_SellerOrderDetailActivity.class);
            // Both ids are parsed before startActivities. A bad saleType therefore stops the
            // launch even when the order id is valid.
            orderIntent.putExtra(Unsend_SellerOrderDetailActivity.KEYID_KEY, Integer.parseInt(keyID));
            orderIntent.putExtra(Unsend_SellerOrderDetailActivity.SALETYPE_KEY, Integer.parseInt(saleType));
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent[] intents = new Intent[]{mainIntent, orderIntent};
            context.startActivities(intents);
        }
    }

    //买家待付尾款
    private void jumpToPayFianlPayment(Context context, String keyID, String saleType) {
        boolean isAppAlive = MySystemUtils.isAppAlive(context, "com.alrezo.tornado");
        if (isAppAlive) {
            LLog.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent orderIntent = new Intent(context, Unsend_BuyerOrderDetailActivity.class);
            // This uses the same key constants and parsing as jumpToSend but targets
            // Unsend_BuyerOrderDetailActivity. Messages of type "18" are routed here.
            orderIntent.putExtra(Unsend_BuyerOrderDetailActivity.KEYID_KEY, Integer.parseInt(keyID));
            orderIntent.putExtra(Unsend_BuyerOrderDetailActivity.SALETYPE_KEY, Integer.parseInt(saleType));
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent[] intents = new Intent[]{mainIntent, orderIntent};
            context.startActivities(intents);
        }
    }

}
