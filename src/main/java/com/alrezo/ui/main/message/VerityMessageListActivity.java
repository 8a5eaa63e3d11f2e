/*
 * Screen that lists friend and group verification requests from a persisted
 * IMFriendGroudChangeEvent: pending, accepted and declined, for both friends and groups. onCreate
 * loads that object, then initPresenter creates a list and a loader for each non-empty category
 * and sets its isShow flag. getDatas asks the presenters for user details, and initView reveals
 * the sections whose flag is set. Accept and reject taps on pending rows call the Hyphenate SDK on
 * worker threads and report to the main-thread handler, which updates the list and saves the
 * object. onDestroy clears the accepted and declined lists that were shown, saves the object, and
 * posts it on EventBus.
 */
package com.alrezo.ui.main.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.AddUserlistAdater;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.imData.IMFriendGroudChangeEvent;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.SaveAndGetObject;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.FullyLinearLayoutManager;

import easeui.adapter.ApplyAdapter1;
import easeui.adapter.ApplyAdapter2;
import easeui.utils.ErrorCodeTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplyAdapter1.ClickLisenter, so the pending-friend and pending-group adapters, which
 * register this activity as their listener, send accept and reject taps to the four callbacks
 * below.
 */
public class VerityMessageListActivity extends BaseActivity implements ApplyAdapter1.ClickLisenter {

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.llayout_agreefriendapply_list)
    LinearLayout llayoutAgreefriendapplyList;
    @BindView(R.id.rcview_agreefriendapply)
    RecyclerView rcviewAgreefriendapply;
    @BindView(R.id.llayout_agreegroudapply_list)
    LinearLayout llayoutAgreegroudapplyList;
    @BindView(R.id.rcview_agreegroudapply)
    RecyclerView rcviewAgreegroudapply;
    @BindView(R.id.llayout_rejectfriendapply_list)
    LinearLayout llayoutRejectfriendapplyList;
    @BindView(R.id.rcview_rejectfriendapply)
    RecyclerView rcviewRejectfriendapply;
    @BindView(R.id.llayout_rejectgroudapply_list)
    LinearLayout llayoutRejectgroudapplyList;
    @BindView(R.id.rcview_rejectgroudapply)
    RecyclerView rcviewRejectgroudapply;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.activity_add_user_list)
    LinearLayout activityAddUserList;
    @BindView(R.id.rcview_addfriend)
    RecyclerView rcviewAddfriend;
    @BindView(R.id.llayout_addfriend_list)
    LinearLayout llayoutAddfriendList;
    @BindView(R.id.rcview_addgroud)
    RecyclerView rcviewAddgroud;
    @BindView(R.id.llayout_addgroud_list)
    LinearLayout llayoutAddgroudList;

    private AddUserlistAdater mAdapter;

    private SaveAndGetObject saveAndGetObject;

    /**
     * Shared request state. It is loaded once in onCreate and read by worker threads in the click
     * callbacks. It is changed on the main thread in the handler and in onDestroy, and is written
     * back under the same key after each change.
     */
    private IMFriendGroudChangeEvent imFriendGroudChangeEvent;

    /**
     * Holds the user details fetched for pending friend requests. A row position passed to
     * agreeApplyFriend or rejectApplyFriend is used as an index into this list.
     */
    private List<ChatUserDataContentModel> datasListAddFriend = new ArrayList<>();
    /**
     * Holds the user details fetched for pending group applications. rejectApplyGroud reads
     * applicant IDs from this list by row position.
     */
    private List<ChatUserDataContentModel> datasListAddGroud = new ArrayList<>();

    private List<String> datasList6 = new ArrayList<>();

    /**
     * Each flag is set in initPresenter only when its list in the stored object is non-empty.
     * getDatas, initView and onDestroy check these flags, so they touch a presenter or adapter
     * only after it has been created.
     */
    private boolean isShow_applyfriend;
    private boolean isShow_applygroud;

    private boolean isShow_agreeapplyfriend;
    private boolean isShow_agreeapplygroud;

    private boolean isShow_rejectapplyfriend;
    private boolean isShow_rejectapplygroud;

    /**
     * Presenters 1 to 4 load user details for the pending friend, accepted friend, declined friend
     * and pending group sections. Each is constructed only when its flag is set.
     */
    private ChatUserDataPresenter chatUserDataPresenter1;
    private ChatUserDataPresenter chatUserDataPresenter2;
    private ChatUserDataPresenter chatUserDataPresenter3;
    private ChatUserDataPresenter chatUserDataPresenter4;
    /**
     * Adapters 1 to 6 are bound to the pending friend, accepted friend, declined friend, pending
     * group, accepted group and declined group lists. The two group-result lists use
     * ApplyAdapter2, which takes EMGroup objects.
     */
    private ApplyAdapter1 applyAdapter1;
    private ApplyAdapter1 applyAdapter2;
    private ApplyAdapter1 applyAdapter3;
    private ApplyAdapter1 applyAdapter4;
    private ApplyAdapter2 applyAdapter5;
    private ApplyAdapter2 applyAdapter6;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, which is
     * the main thread. Worker-thread results therefore change adapters and the stored object on
     * the UI thread. msg.what selects the outcome, and arg1 carries either the row position or an
     * SDK error code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            super.handleMessage(msg);

            switch (msg.what) {
                case add_friend_agree_tag:
                    ToastUtil.showToast("已添加");
                    // Removes the row at arg1 from the adapter, then removes the entry at the same
                    // index from the stored pending IDs. Saving afterwards keeps a handled request
                    // from reappearing on the next visit.
                    applyAdapter1.removeItem(msg.arg1);
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);

                    break;
                case add_friend_reject_tag:
                    ToastUtil.showToast("已拒绝");
                    applyAdapter1.removeItem(msg.arg1);
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);

                    break;
                case add_group_agree_tag:
                    ToastUtil.showToast("已同意");
                    applyAdapter4.removeItem(msg.arg1);
                    // Applicant IDs and application reasons are parallel lists. Removing the same
                    // index from both keeps each reason matched to its applicant.
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().remove(msg.arg1);
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getApplyReason().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);

                    break;
                case add_group_reject_tag:
                    ToastUtil.showToast("已拒绝");
                    applyAdapter4.removeItem(msg.arg1);
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().remove(msg.arg1);
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getApplyReason().remove(msg.arg1);
                    saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);

                    break;
                case error_tag:
                    // On failure, arg1 holds the HyphenateException error code, and ErrorCodeTip
                    // turns it into the toast text.
                    ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));

                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Message codes used by the handler; they only need to differ from one another. For example, a
     * successful friend accept at row 2 sends what=100 with arg1=2.
     */
    private static final int add_friend_agree_tag = 100;
    private static final int add_friend_reject_tag = 104;
    private static final int add_group_agree_tag = 200;
    private static final int add_group_reject_tag = 204;
    private static final int error_tag = 400;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_list);
        ButterKnife.bind(this);

        saveAndGetObject = new SaveAndGetObject();
        // readObject can return null when nothing has been saved yet. In that case a new, empty
        // event object is used, so all six lists start empty and no section is shown.
        imFriendGroudChangeEvent = (IMFriendGroudChangeEvent) saveAndGetObject.readObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY");
        if (imFriendGroudChangeEvent==null)
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();

        LLog.d("imFriendGroudChangeEventv",imFriendGroudChangeEvent);

        // initPresenter must run after ButterKnife.bind, because it configures bound
        // RecyclerViews. It must also run before getDatas and initView, because it sets the flags
        // and creates the presenters those methods use.
        initPresenter();


        getDatas();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages and nulling the handler makes worker threads that finish later
        // skip sending, since each one checks handler != null first.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        // Only presenters that were created are detached; the flags mark which ones exist.
        if (isShow_applyfriend) chatUserDataPresenter1.detachPresenter();
        if (isShow_agreeapplyfriend) {
            chatUserDataPresenter2.detachPresenter();
            // Accepted and declined lists are cleared once they have been displayed, so each
            // result is shown on one visit only. Pending lists are kept until they are accepted or
            // rejected.
            imFriendGroudChangeEvent.getFriendrequestEvent().setAcceptedUserID(new ArrayList<>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);
        }
        if (isShow_rejectapplyfriend) {
            chatUserDataPresenter3.detachPresenter();
            imFriendGroudChangeEvent.getFriendrequestEvent().setDeclinedUserID(new ArrayList<>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);
        }
        if (isShow_applygroud) chatUserDataPresenter4.detachPresenter();
        // The accepted and declined group sections have no presenter to detach; their data came
        // from the threads started in initPresenter.
        if (isShow_agreeapplygroud) {
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().setAcceptedGroudID(new ArrayList<>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);
        }
        if (isShow_rejectapplygroud) {
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().setDeclinedGroudID(new ArrayList<>());
            saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);
        }

        // Posting the updated object lets EventBus subscribers elsewhere refresh their request
        // counts or lists from the same state.
        EventBus.getDefault().post(imFriendGroudChangeEvent);
        LLog.d("hadpost",""+imFriendGroudChangeEvent);
    }

    /**
     * Checks each of the six lists in the stored event. For each non-empty list it sets the flag,
     * attaches a full-height layout manager and adapter, and creates a loader. The four friend and
     * pending-group sections use ChatUserDataPresenter callbacks. The accepted and declined group
     * sections start threads that fetch each group from the server.
     */
    private void initPresenter() {
        if (imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().size() > 0) {
            isShow_applyfriend = true;

            rcviewAddfriend.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter1 = new ApplyAdapter1(1);
            rcviewAddfriend.setAdapter(applyAdapter1);
            applyAdapter1.setClickLisenter(this);
            chatUserDataPresenter1 = new ChatUserDataPresenter(new ChatUserDataView() {
                @Override
                public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
                    LLog.d("getUserDataSuccess" + chatUserDataModel);

                    // Results are appended to the field list and the whole list is handed to the
                    // adapter. The positions the adapter reports on click then index
                    // datasListAddFriend directly.
                    datasListAddFriend.addAll(chatUserDataModel.getContent());
                    applyAdapter1.nitifyDataChange(datasListAddFriend);
                }

                @Override
                public void getUserDataFail(String error) {
                    LLog.d("getUserDataFail" + error);
                    ToastUtil.showToast(error);
                }
            });
        }

        if (imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID().size() > 0) {
            isShow_agreeapplyfriend = true;

            rcviewAgreefriendapply.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter2 = new ApplyAdapter1(2);
            rcviewAgreefriendapply.setAdapter(applyAdapter2);
            chatUserDataPresenter2 = new ChatUserDataPresenter(new ChatUserDataView() {
                @Override
                public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
                    // Accepted and declined friend rows are display-only, so the returned content
                    // goes straight to the adapter without being kept in a field.
                    applyAdapter2.nitifyDataChange(chatUserDataModel.getContent());
                }

                @Override
                public void getUserDataFail(String error) {
                    ToastUtil.showToast(error);
                }
            });
        }

        if (imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID().size() > 0) {
            isShow_rejectapplyfriend = true;

            rcviewRejectfriendapply.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter3 = new ApplyAdapter1(3);
            rcviewRejectfriendapply.setAdapter(applyAdapter3);
            chatUserDataPresenter3 = new ChatUserDataPresenter(new ChatUserDataView() {
                @Override
                public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
                    applyAdapter3.nitifyDataChange(chatUserDataModel.getContent());
                }

                @Override
                public void getUserDataFail(String error) {
                    ToastUtil.showToast(error);
                }
            });
        }
        if (imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().size() > 0) {
            isShow_applygroud = true;

            rcviewAddgroud.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter4 = new ApplyAdapter1(4);
            rcviewAddgroud.setAdapter(applyAdapter4);
            applyAdapter4.setClickLisenter(this);
            chatUserDataPresenter4 = new ChatUserDataPresenter(new ChatUserDataView() {
                @Override
                public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
                    // Same accumulation as for friends, so group click positions can index
                    // datasListAddGroud.
                    datasListAddGroud.addAll(chatUserDataModel.getContent());
                    applyAdapter4.nitifyDataChange(datasListAddGroud);
                }

                @Override
                public void getUserDataFail(String error) {
                    ToastUtil.showToast(error);
                }
            });
        }
        if (imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID().size() > 0) {
            isShow_agreeapplygroud = true;

            rcviewAgreegroudapply.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter5 = new ApplyAdapter2(5);
            rcviewAgreegroudapply.setAdapter(applyAdapter5);

            // getGroupFromServer blocks, so the groups are fetched in list order on a new thread.
            // The finished list is handed to the adapter through runOnUiThread. If any single
            // lookup throws, the loop stops, no groups are shown, and the exception message is
            // toasted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<EMGroup> EMGroupList = new ArrayList<>();
                    try {
                        for (String s : imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID()) {
                            EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(s); //需异步处理
                            EMGroupList.add(group);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                applyAdapter5.notifyDataChange(EMGroupList);
                            }
                        });

                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(e.getMessage());
                            }
                        });
                    }
                }
            }).start();
        }

        if (imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID().size() > 0) {
            isShow_rejectapplygroud = true;

            rcviewRejectgroudapply.setLayoutManager(new FullyLinearLayoutManager(this));
            applyAdapter6 = new ApplyAdapter2(6);
            rcviewRejectgroudapply.setAdapter(applyAdapter6);

            // Mirrors the accepted-group loader for declined group IDs, filling applyAdapter6 or
            // toasting the first error.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<EMGroup> EMGroupList = new ArrayList<>();
                    try {
                        for (String s : imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID()) {
                            EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(s); //需异步处理
                            EMGroupList.add(group);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                applyAdapter6.notifyDataChange(EMGroupList);
                            }
                        });

                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(e.getMessage());
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Builds a comma-separated ID string for each presenter-backed section and starts its request.
     * Each loop prefixes every ID with a comma, and substring(1) drops the leading one: for IDs
     * ["a","b"] the loop yields ",a,b" and the request gets "a,b". Each branch runs only when its
     * flag is set, which guarantees a non-empty list, so substring(1) always has a character to
     * drop.
     */
    private void getDatas() {

        if (isShow_applyfriend) {
            String userIDsStr = "";
            for (String s :
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs()) {
                userIDsStr = userIDsStr + "," + s;
            }
            // Removes the leading comma added before the first ID.
            userIDsStr = userIDsStr.substring(1, userIDsStr.length());
            chatUserDataPresenter1.getUserData(userIDsStr);
        }
        if (isShow_agreeapplyfriend) {
            String userIDsStr = "";
            for (String s :
                    imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID()) {
                userIDsStr = userIDsStr + "," + s;
            }
            userIDsStr = userIDsStr.substring(1, userIDsStr.length());
            chatUserDataPresenter2.getUserData(userIDsStr);
        }
        if (isShow_rejectapplyfriend) {
            String userIDsStr = "";
            for (String s :
                    imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID()) {
                userIDsStr = userIDsStr + "," + s;
            }
            LLog.d("userIDsStraaa", "---" + userIDsStr);

            userIDsStr = userIDsStr.substring(1, userIDsStr.length());
            chatUserDataPresenter3.getUserData(userIDsStr);
        }
        if (isShow_applygroud) {
            String userIDsStr = "";
            for (String s :
                    imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs()) {
                userIDsStr = userIDsStr + "," + s;
            }
            userIDsStr = userIDsStr.substring(1, userIDsStr.length());
            chatUserDataPresenter4.getUserData(userIDsStr);
        }
        // These two branches only read the group ID lists; the accepted and declined group
        // sections are already being filled by the threads started in initPresenter.
        if (isShow_agreeapplygroud) {
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID();
        }
        if (isShow_rejectapplygroud) {
            imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID();
        }


    }


    /**
     * Sets the title, hides the right-hand title control, and makes visible each section whose
     * flag initPresenter set.
     */
    private void initView() {
        titleCenter.setText("验证消息");
        titleRight.setVisibility(View.INVISIBLE);


        if (isShow_applyfriend) llayoutAddfriendList.setVisibility(View.VISIBLE);
        if (isShow_agreeapplyfriend)
            llayoutAgreefriendapplyList.setVisibility(View.VISIBLE);
        if (isShow_rejectapplyfriend)
            llayoutRejectfriendapplyList.setVisibility(View.VISIBLE);
        if (isShow_applygroud) llayoutAddgroudList.setVisibility(View.VISIBLE);
        if (isShow_agreeapplygroud)
            llayoutAgreegroudapplyList.setVisibility(View.VISIBLE);
        if (isShow_rejectapplygroud)
            llayoutRejectgroudapplyList.setVisibility(View.VISIBLE);
    }


    /**
     * Back in the title bar finishes the activity, which leads to the cleanup and EventBus post in
     * onDestroy.
     */
    @OnClick({R.id.title_back})
    public void finishes() {
        finish();
    }


    /**
     * Called by applyAdapter1 with a row position. The SDK accept call blocks, so it runs on a new
     * thread. The user ID comes from datasListAddFriend at that position. On success the position
     * is sent to the handler so the row and stored ID can be removed; on HyphenateException the
     * error code is sent instead.
     */
    @Override
    public void agreeApplyFriend(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Concatenating with "" turns the user ID into the String the SDK call
                    // expects.
                    EMClient.getInstance().contactManager().acceptInvitation("" + datasListAddFriend.get(position).getUserID());//需异步处理
                    // The handler is null once onDestroy has run; the check keeps a late-finishing
                    // thread from sending to it.
                    if (handler != null) {
                        Message message = new Message();
                        message.what = add_friend_agree_tag;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        LLog.d("HyphenateException","_"+ErrorCodeTip.ErrorInfo( e.getErrorCode()));
                        Message message = new Message();
                        message.what = error_tag;
                        message.arg1 = e.getErrorCode();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as agreeApplyFriend, but declines the invitation. On success the handler removes
     * the row, just as it does for an accept.
     */
    @Override
    public void rejectApplyFriend(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().contactManager().declineInvitation("" + datasListAddFriend.get(position).getUserID()); //需异步处理
                    if (handler != null) {
                        Message message = new Message();
                        message.what = add_friend_reject_tag;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        LLog.d("HyphenateException","_"+ErrorCodeTip.ErrorInfo( e.getErrorCode()));
                        Message message = new Message();
                        message.what = error_tag;
                        message.arg1 = e.getErrorCode();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    /**
     * Called by applyAdapter4 with a row position. The applicant ID is read by index from the
     * stored pending group user IDs, and the target group is the single group ID held in the
     * event. The SDK accept call runs on a new thread, and the outcome is sent to the handler as
     * in the friend callbacks.
     */
    @Override
    public void agreeApplyGroud(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().acceptApplication("" + imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().get(position),imFriendGroudChangeEvent.getApplyGroudrequestEvent().getGroudID()); //需异步处理
                    if (handler != null) {
                        Message message = new Message();
                        message.what = add_group_agree_tag;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        LLog.d("HyphenateException","_"+ErrorCodeTip.ErrorInfo( e.getErrorCode()));
                        Message message = new Message();
                        message.what = error_tag;
                        message.arg1 = e.getErrorCode();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();


    }

    /**
     * Declines a group application on a new thread. Unlike agreeApplyGroud, it reads the applicant
     * ID from datasListAddGroud by row position, with the group ID taken from the event. Success
     * or the SDK error code goes to the handler.
     */
    @Override
    public void rejectApplyGroud(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LLog.d("rejectApplyGroud",imFriendGroudChangeEvent.getApplyGroudrequestEvent().getGroudID()+"\n"+ datasListAddGroud.get(position).getUserID());
                    EMClient.getInstance().groupManager().declineApplication("" + datasListAddGroud.get(position).getUserID(),imFriendGroudChangeEvent.getApplyGroudrequestEvent().getGroudID(),""); //需异步处理
                    if (handler != null) {
                        Message message = new Message();
                        message.what = add_group_reject_tag;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        LLog.d("HyphenateException","_"+ErrorCodeTip.ErrorInfo( e.getErrorCode()));

                        Message message = new Message();
                        message.what = error_tag;
                        message.arg1 = e.getErrorCode();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }
}
