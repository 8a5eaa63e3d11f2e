/*
 * Recognises special chat text messages by the MD5 hash of one of five keywords embedded in the
 * text, and reads their comma-separated fields. setTxtView turns such a message into the line
 * shown in the chat list. doSomething runs the matching action when the message is handled: it
 * opens a player screen or joins a group. Both methods test the markers in the same order, and the
 * first marker found decides the branch.
 */
package easeui.utils;

import android.content.Context;
import android.text.Spannable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.educationliving.live.LivePlayActivity;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.ToastUtil;

public class SpecialMessageUtil {
    public static final String yaoyue_Groud_msg = "yaoyue";


    public static final String yaoyou_Groud_msg = "yaoyou";
    public static final String xuexi_Groud_msg = "xuexi";
    public static final String yaoqing_Groud_msg = "yaoqing";//群邀请
    public static final String dingdan_Groud_msg = "dingdan";




    /**
     * Returns an empty string when no marker is present. The first four branches need at least two
     * comma fields, and the last needs five. Fewer fields throw ArrayIndexOutOfBoundsException,
     * and a null argument throws NullPointerException.
     */
    public static String setTxtView(String strContent){
        String txtContent = "";
        // Each test hashes the keyword again on every call. Because this branch is tried first, a
        // text that holds several markers is shown in this form.
        if(strContent.contains(MD5Utils.md5(yaoyue_Groud_msg))){
            String[] s = strContent.split(",");
             txtContent = "邀请你来观看盯窗:" + s[1] ;
        }else if(strContent.contains(MD5Utils.md5(yaoyou_Groud_msg))){
            String[] s = strContent.split(",");
            txtContent = "邀请你来盯窗:" + s[1] + "团聊";


    } else if(strContent.contains(MD5Utils.md5(xuexi_Groud_msg))){
      String[] s = strContent.split(",");
      txtContent = "邀请你来直播:" + s[1] + "学习";
  }else if(strContent.contains(MD5Utils.md5(yaoqing_Groud_msg))){
            String[] s = strContent.split(",");
            txtContent = "邀请你加入群组:" + s[1]  ;
        }else if(strContent.contains(MD5Utils.md5(dingdan_Groud_msg))){
  String[] s = strContent.split(",");
  // Fields 3 and 4 are joined with no separator, so "h,x,y,A,B" shows as "AB".
  txtContent = s[3] +s[4];
}
        return txtContent;
    }



    /**
     * The message body is cast to EMTextMessageBody, so only text messages can be passed here. The
     * text goes through EaseSmileUtils before the markers are searched for.
     */
    public static void doSomething(Context con,EMMessage message){

        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        //获取消息内容，表情已经转换成了  [微笑] 一类的。
        Spannable span = EaseSmileUtils.getSmiledText(con, txtBody.getMessage());

        if(span.toString().contains(MD5Utils.md5(yaoyue_Groud_msg))){
            String[] s = span.toString().split(",");
            // Field 3 must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            DingchuangVideoPlayActivity2.intentThere(con,Integer.parseInt(s[3]));
        } else if(span.toString().contains(MD5Utils.md5(yaoyou_Groud_msg))){
            String[] s = span.toString().split(",");
            DingchuangVideoPlayActivity2.intentThere(con,Integer.parseInt(s[3]));


        } else if(span.toString().contains(MD5Utils.md5(xuexi_Groud_msg))){
            String[] s = span.toString().split(",");
            // Fields 2 and 3 are both parsed as integers and passed to the live player.
            LivePlayActivity.intentThere(con, Integer.parseInt(s[2]), Integer.parseInt(s[3]));


        }else if(span.toString().contains(MD5Utils.md5(yaoqing_Groud_msg))){
            String[] s = span.toString().split(",");
            // The group calls contact the server and block, so they run on a new thread. The
            // captured array s is effectively final.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final EMGroup finalGroup = EMClient.getInstance().groupManager().getGroupFromServer(s[2]);
                        // Members-only groups need an application with a reason, and other groups
                        // can be joined directly.
                        if (finalGroup.isMemberOnly()) {
                            // 需要申请加入
                            EMClient.getInstance().groupManager().applyJoinToGroup(finalGroup.getGroupId(), "申请加入");



                        } else {
                            EMClient.getInstance().groupManager().joinGroup(finalGroup.getGroupId());

                        }
                    } catch (HyphenateException e) {
                        // Failures are only printed to the stack trace, and the user is not told.
                        e.printStackTrace();

                    }

                }
            }).start();
            // The toast appears at once, without waiting for the background request or its result.
            ToastUtil.showToast("已申请添加");

        }else if(span.toString().contains(MD5Utils.md5(dingdan_Groud_msg))){
        }
    }
}
