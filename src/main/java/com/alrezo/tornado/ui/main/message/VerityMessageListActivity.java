/*
 * Shows the verification-message screen for friend and group requests, built from one
 * request-state object stored under a fixed key. onCreate loads that object, or makes a new one
 * when none is stored, and sets six flags from which of its six lists have entries. For up to four
 * of those lists it joins the user IDs with commas and asks a presenter for their user data. It
 * then shows only the sections whose flag is set. A Handler removes handled entries by index and
 * saves the object after each removal. On destroy it empties the accepted and declined lists of
 * shown sections, saves again and posts the object on the default EventBus.
 */
package com.alrezo.tornado.ui.main.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AddUserlistAdater;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.imData.IMFriendGroudChangeEvent;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.SaveAndGetObject;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证消息列表页面
 */
public class VerityMessageListActivity extends BaseDartBarActivity {

     /**
      * Each of the six request types has a RecyclerView and a wrapping LinearLayout; initView
      * changes visibility only on the wrappers.
      */
     RecyclerView rcviewAddgroud;
     LinearLayout llayoutAddgroudList;
     private AddUserlistAdater mAdapter;
     //同意加我为好友的申请
    RecyclerView rcviewAgreefriendapply;
    LinearLayout llayoutAgreefriendapplyList;
    //拒绝加我为好友的申请
    RecyclerView rcviewRejectfriendapply;
    LinearLayout llayoutRejectfriendapplyList;
    //同意加我为群的申请
    RecyclerView rcviewAgreegroudapply;
    LinearLayout llayoutAgreegroudapplyList;
    //拒绝加我为群的申请
    RecyclerView rcviewRejectgroudapply;
    LinearLayout llayoutRejectgroudapplyList;
     LinearLayout llayoutAddfriendList;
     LinearLayout activityAddUserList;
     RelativeLayout titleBack;
     TextView titleCenter;
     ImageView imgTitleRight;
     RelativeLayout titleRight;
     RecyclerView rcviewAddfriend;
     private List<ChatUserDataContentModel> datasListAddFriend=new ArrayList<ChatUserDataContentModel>();
     private List<ChatUserDataContentModel> datasListAddGroud=new ArrayList<ChatUserDataContentModel>();
     private List<String> datasList6=new ArrayList<String>();
    /**
     * 一共有6种申请，只显示有申请信息的申请类型item
     */
    private boolean isShow_applyfriend,isShow_agreeapplyfriend,isShow_rejectapplyfriend;
    private boolean isShow_applygroud,isShow_agreeapplygroud,isShow_rejectapplygroud;
    /**
     * One presenter per fetched list: received friend requests, friends who accepted, friends who
     * declined, and received group requests. All four share the one callback view built in
     * initPresenter.
     */
    private ChatUserDataPresenter chatUserDataPresenter1,chatUserDataPresenter2
                        ,chatUserDataPresenter3,chatUserDataPresenter4;
    private IMFriendGroudChangeEvent imFriendGroudChangeEvent;
    private SaveAndGetObject saveAndGetObject;
    /**
     * The message codes the handler switches on. Each agree or reject code names the list that its
     * case edits.
     */
    private static final int add_friend_agree_tag=100;
    private static final int add_friend_reject_tag=104;
    private static final int add_group_agree_tag=200;
    private static final int add_group_reject_tag=204;
    private static final int error_tag=400;
    /**
     * Runs on the thread whose Looper this Handler was created on. msg.arg1 must be a valid index
     * into the list the case edits, or the removal throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case add_friend_agree_tag:
                    //同意好友申请
                    ToastUtil.showToast("已添加");
                    // arg1 is an int, so List.remove(int) removes by position, not by value. With
                    // IDs [u1,u2,u3] and arg1 = 1, u2 is removed and the rest shift down.
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
                    break;
                case add_friend_reject_tag:
                    //拒绝好友申请
                    ToastUtil.showToast("已拒绝");
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
                    break;
                case add_group_agree_tag:
                    //同意加群申请
                    ToastUtil.showToast("已同意");
                    // IDs and apply reasons are parallel lists, so the same index is removed from
                    // both to keep each reason next to its user.
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().remove(msg.arg1);
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getApplyReason().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
                    break;
                case add_group_reject_tag:
                    //拒绝加群申请
                    ToastUtil.showToast("已拒绝");
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().remove(msg.arg1);
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getApplyReason().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
                    break;
                // A failed fetch leaves the stored object unchanged and shows nothing.
                case error_tag:
                    //获取最新信息失败
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_list);

        // The views must be bound before initView uses them. The object must be loaded before
        // initPresenter reads its lists. The presenters and flags must exist before getDatas and
        // initView use them.
        initViews();
        saveAndGetObject=new SaveAndGetObject();
        imFriendGroudChangeEvent =(IMFriendGroudChangeEvent) saveAndGetObject.readObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY");
        // With nothing stored, a fresh object stands in, so the flag checks still have something
        // to read.
        if(imFriendGroudChangeEvent==null){
            imFriendGroudChangeEvent=new IMFriendGroudChangeEvent();
        }
        LLog.d("imFriendGroudChangeEventv",imFriendGroudChangeEvent);
        initPresenter();
        getDatas();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending message and callback, so no tag is handled after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        handler=null;
        // Each block saves under the same key, so the last save holds every list cleared so far.
        if(isShow_applyfriend){
            chatUserDataPresenter1.detachPresenter();
        }
        if(isShow_agreeapplyfriend){
            chatUserDataPresenter2.detachPresenter();
            imFriendGroudChangeEvent.getFriendrequestEvent().setAcceptedUserID(new ArrayList<String>());//无论同意拒绝，退出界面后清空list
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
        }
        if(isShow_rejectapplyfriend){
            chatUserDataPresenter3.detachPresenter();
            imFriendGroudChangeEvent.getFriendrequestEvent().setDeclinedUserID(new ArrayList<String>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
        }
        if(isShow_applygroud){
            chatUserDataPresenter4.detachPresenter();;
        }
        if(isShow_agreeapplygroud){
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().setAcceptedGroudID(new ArrayList<String>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
        }
        if(isShow_rejectapplygroud){
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().setDeclinedGroudID(new ArrayList<String>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY",imFriendGroudChangeEvent);
        }
        // Posted after the saves, so subscribers get the same state that was just stored, with the
        // shown accepted and declined lists already emptied.
        EventBus.getDefault().post(imFriendGroudChangeEvent);
        LLog.d("hadpost",""+imFriendGroudChangeEvent);
    }

    /**
     * 设置控件
     */
    private void initView() {
        titleCenter.setText("验证消息");
        titleRight.setVisibility(View.INVISIBLE);
       // The checks are independent ifs rather than else-ifs, so any mix of the six sections can
       // be visible at once.
       if(isShow_applyfriend){
           llayoutAddfriendList.setVisibility(View.VISIBLE);
       }if(isShow_agreeapplyfriend){
            llayoutAgreefriendapplyList.setVisibility(View.VISIBLE);
        }if(isShow_rejectapplyfriend){
            llayoutRejectfriendapplyList.setVisibility(View.VISIBLE);
        }
       if(isShow_applygroud){
           llayoutAddgroudList.setVisibility(View.VISIBLE);
       }if(isShow_agreeapplygroud){
            llayoutAgreegroudapplyList.setVisibility(View.VISIBLE);
        }if(isShow_rejectapplygroud){
            llayoutRejectgroudapplyList.setVisibility(View.VISIBLE);
        }
    }
    private void getDatas() {
        String userIDsStra1="";
        String userIDsStra2="";
        String userIDsStra3="";
        String userIDsStra4="";
        if(isShow_applyfriend){
            //我收到的加好友的申请
            for (String s : imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs()) {
                userIDsStra1+=","+s;
            }
            // The flag guarantees at least one ID, so the leading comma exists and dropping
            // character 0 leaves the joined list. For example, [a,b] becomes ",a,b" and then
            // "a,b".
            userIDsStra1 = userIDsStra1.substring(1, userIDsStra1.length());
            chatUserDataPresenter1.getUserData(userIDsStra1);
        }
        if(isShow_agreeapplyfriend){
            //同意我加好友申请
            for (String s : imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID()) {
                userIDsStra2+=","+s;
            }
            userIDsStra2 = userIDsStra2.substring(1, userIDsStra2.length());
            chatUserDataPresenter2.getUserData(userIDsStra2);
        }
        if(isShow_rejectapplyfriend){
            //拒绝我加好友的申请
            for (String s : imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID()) {
                userIDsStra3+=","+s;
            }
            LLog.d("userIDsStraaa","---"+userIDsStra3);
            userIDsStra3 = userIDsStra3.substring(1, userIDsStra3.length());
            chatUserDataPresenter3.getUserData(userIDsStra3);
        }if(isShow_applygroud){
            //我收到的加群的申请
            for (String s : imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs()) {
                userIDsStra4+=","+s;
            }
            userIDsStra4 = userIDsStra4.substring(1, userIDsStra4.length());
            chatUserDataPresenter4.getUserData(userIDsStra4);
        }if(isShow_agreeapplygroud){
            //同意我加群的申请
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID();
        }if(isShow_rejectapplygroud){
            //拒绝我加群的申请
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID();
        }



    }
    private void initPresenter() {
        // As in the older screen, a request type's section is shown, fetched and (accepted and
        // declined) emptied on leaving only when its stored list has entries.
        isShow_applyfriend=imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().size()>0;
        isShow_agreeapplyfriend=imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID().size()>0;
        isShow_rejectapplyfriend=imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID().size()>0;
        isShow_applygroud=imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().size()>0;
        isShow_agreeapplygroud=imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID().size()>0;
        isShow_rejectapplygroud=imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID().size()>0;
        // getDatas asks these for the people of the first four sections; a failure is shown.
        ChatUserDataView chatUserDataView=new ChatUserDataView() {
            @Override
            public void getUserDataSuccess(ChatUserDataModel list) {
                LLog.d("getUserDataSuccess",list);
            }

            @Override
            public void getUserDataFail(String msg) {
                ToastUtil.showToast(msg);
            }
        };
        chatUserDataPresenter1=new ChatUserDataPresenter(chatUserDataView);
        chatUserDataPresenter2=new ChatUserDataPresenter(chatUserDataView);
        chatUserDataPresenter3=new ChatUserDataPresenter(chatUserDataView);
        chatUserDataPresenter4=new ChatUserDataPresenter(chatUserDataView);
    }


    /**
     * Binds every field from activity_add_user_list. It must run after setContentView, or
     * findViewById finds nothing.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rcviewAddfriend = findViewById(R.id.rcview_addfriend);
        llayoutAddfriendList = findViewById(R.id.llayout_addfriend_list);
        rcviewAgreefriendapply = findViewById(R.id.rcview_agreefriendapply);
        llayoutAgreefriendapplyList = findViewById(R.id.llayout_agreefriendapply_list);
        rcviewRejectfriendapply = findViewById(R.id.rcview_rejectfriendapply);
        llayoutRejectfriendapplyList = findViewById(R.id.llayout_rejectfriendapply_list);
        rcviewAddgroud = findViewById(R.id.rcview_addgroud);
        llayoutAddgroudList = findViewById(R.id.llayout_addgroud_list);
        rcviewAgreegroudapply = findViewById(R.id.rcview_agreegroudapply);
        llayoutAgreegroudapplyList = findViewById(R.id.llayout_agreegroudapply_list);
        rcviewRejectgroudapply = findViewById(R.id.rcview_rejectgroudapply);
        llayoutRejectgroudapplyList = findViewById(R.id.llayout_rejectgroudapply_list);
        activityAddUserList = findViewById(R.id.activity_add_user_list);
    }
}
