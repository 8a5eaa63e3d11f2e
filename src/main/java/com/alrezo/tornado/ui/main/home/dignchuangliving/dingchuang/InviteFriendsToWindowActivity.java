/*
 * Lets the user pick friends from a searchable contact list and send them all one invitation
 * through the presenter. Contacts arrive in getUserDataSuccess and are shown by the adapter. Each
 * check or uncheck adds or removes a user ID in inviteList, and the title button shows the count.
 * Typing in the search box filters by name and switches which list the adapter positions refer to.
 * Confirming joins the selected IDs into one comma-separated string for the presenter, and on
 * success the screen closes.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.InviteFriendsToWindowAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.contract.InviteFriendSeeWindowView;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.InviteFriendSeeWindowPresenter;
import com.alrezo.tornado.tim.ui.ChooseFriendActivity;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.ContactsListView;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InviteFriendsToWindowActivity extends BaseDartBarActivity
    implements InviteFriendsToWindowAdapter.CheckLisenter, ChatUserDataView {
  
  private static final String TAG = "InviteFriendsToWindowActivity";
  
  /**
   * Message codes handled by MyHandler.
   */
  private static final int GETALLCONTACTS_SUCCESS = 100, GETALLCONTACTS_FAIL = 104,
      INVITE_TO_GORUP_SUCCESS = 200, INVITE_TO_GORUP_FAIL = 204;
  /**
   * Intent extra keys read in onCreate: module ID, name, image, anchor flag and group ID.
   */
  public static final String MODULEID_KEY = "MODULEID_KEY",
                              MODULENAME_KEY = "MODULENAME_KEY",
                              MODULEIMG_KEY = "MODULEIMG_KEY",
                              ISANCHOR_KEY = "ISANCHOR_KEY",
                              GROUP_ID_KEY = "GROUP_ID_KEY";


  /**
   * Comma-separated IDs built by make and sent to the presenter.
   */
  private String   userIds = "";
  private String[] strMakeUserIDs;
  
  @BindView(R.id.title_back)      RelativeLayout titleBack;
  @BindView(R.id.title_center)    TextView       titleCenter;
  @BindView(R.id.title_right)     TextView       titleRight;
  @BindView(R.id.search_layout)   LinearLayout   searchLayout;
  @BindView(R.id.etxt_search)     EditText       etxtSearch;
  @BindView(R.id.contactview)     ContactsListView contactview;

  private MyLoadingDialog             myLoadingDialog;
  private InviteFriendsToWindowAdapter inviteFriendsToWindowAdapter;

  /**
   * datasList holds all contacts; searchDatas holds the filtered subset while a search keyword is
   * present.
   */
  private List<MailListBean> searchDatas = new ArrayList<>(),
                             datasList   = new ArrayList<>();
  /**
   * inviteList holds the user IDs currently checked, in check order.
   */
  private List<String> inviteList = new ArrayList<>(),
                       contactIDsList;


  private MyHandler myHandler;

  /**
   * True while the adapter shows searchDatas, so adapter positions must be looked up there instead
   * of in datasList.
   */
  private boolean isScreenOutStatus;
  private String strUserIDs = "", moduleID, moduleName, moduleImg, groudID;
  private boolean isAnchor;
  private InviteFriendSeeWindowPresenter inviteFriendSeeWindowPresenter;


  @OnClick(R.id.title_back) public void back() {
    finish();
  }

  //b1:获取被邀请对象的ID集合
  //b2:异步进行邀请动作
  @OnClick(R.id.title_right) public void make() {
    // Nothing is sent if no one is checked; this also keeps the substring below from running on an
    // empty string.
    if (inviteList == null || inviteList.size() == 0) {
      return;
    }
    strMakeUserIDs = new String[inviteList.size()];
    userIds = "";
    for (int i = 0; i < inviteList.size(); i++) {
      strMakeUserIDs[i] = inviteList.get(i);
      LLog.d("将要邀请好友", "strMakeUserIDs:" + strMakeUserIDs[i]);
      // Each ID is prepended, so the order comes out reversed: for inviteList [a, b] the loop
      // gives "a," then "b,a,".
      userIds = inviteList.get(i) + "," + userIds;
    }
    // Drops the trailing comma, turning "b,a," into "b,a".
    userIds = userIds.substring(0, userIds.length() - 1);
    LLog.d("将要邀请好友", "strMakeUserIDs:" + userIds);
    //信息圈邀请用户
    myLoadingDialog.showDialog();
    // Sends message type 3 with the constant content, the joined IDs and the module fields; the
    // result arrives in the anonymous view set up in onCreate.
    inviteFriendSeeWindowPresenter.inviteFriendSeeWindowSource(3,content,userIds,moduleID,moduleName,moduleImg);

    if (isAnchor) {
      new Thread(new Runnable() {
        @Override
        public void run() {
        }
      }).start();
    }
  }

  /**
   * 跳转到选择好友界面
   */
  public static void intentThere(Context context, String moduleID, String moduleName, String moduleImg,
                                 boolean isAnchor, String groupID) {
    // Opens the friend chooser with the module ID, name and image and a true flag.
    context.startActivity(ChooseFriendActivity.newIntent(context,true,moduleID,moduleName,moduleImg));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_friends_to_window);
    ButterKnife.bind(this);

    myLoadingDialog = new MyLoadingDialog(InviteFriendsToWindowActivity.this);
    myHandler = new MyHandler(InviteFriendsToWindowActivity.this);
    // On success, closes the loading dialog, shows a toast and finishes. On failure, closes the
    // dialog and shows the error, leaving the selection in place for another try.
    inviteFriendSeeWindowPresenter = new InviteFriendSeeWindowPresenter(new InviteFriendSeeWindowView() {
      @Override
      public void inviteFriendSeeWindowSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已发送邀请");
        finish();
      }

      @Override
      public void inviteFriendSeeWindowFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
      }
    });
    moduleID = getIntent().getStringExtra(MODULEID_KEY);
    moduleName = getIntent().getStringExtra(MODULENAME_KEY);
    moduleImg = getIntent().getStringExtra(MODULEIMG_KEY);
    // Defaults to false when the extra is absent.
    isAnchor = getIntent().getBooleanExtra(ISANCHOR_KEY, false);
    groudID = getIntent().getStringExtra(GROUP_ID_KEY);

    inviteFriendsToWindowAdapter = new InviteFriendsToWindowAdapter();
    contactview.setAdapter(inviteFriendsToWindowAdapter);

    etxtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LLog.d("onTextChanged", "s:" + charSequence.toString()
            + "\nstart:" + start
            + "\nbefore:" + before
            + "\ncount:" + count);
        // Every edit re-filters, including clearing the box, which restores the full list.
        screenOutUser(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    titleCenter.setText("邀约观众");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    inviteFriendSeeWindowPresenter.detachPresenter();
    // Drops all pending messages so none reaches handleMessage after the activity is gone.
    myHandler.removeCallbacksAndMessages(null);
  }

  /**
   * msgType equals the 3 passed in make; content is the fixed value sent with every invitation.
   */
  private static final int msgType = 3;
  private static final String content = "19";
  @Override
  public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
    myLoadingDialog.closeDialog();
    // Appends each returned user as a MailListBean, with the ID as a string and 0 as the fourth
    // argument. The list is then replaced by what contactview.machiningData returns, and the
    // adapter shows that result.
    for(ChatUserDataContentModel model:chatUserDataModel.getContent()){
      datasList.add(new MailListBean(model.getUserID()+"",model.getUserPhone(),model.getUserName(),0,model.getUserImage()));
    }
    datasList = contactview.machiningData(datasList);
    inviteFriendsToWindowAdapter.notifyDataChange(datasList);
    // The check listener is set only once the data is shown.
    inviteFriendsToWindowAdapter.setCheckLisenter(InviteFriendsToWindowActivity.this);
  }

  @Override
  public void getUserDataFail(String error) {
    myLoadingDialog.closeDialog();
    ToastUtil.showToast(error);
  }

  /**
   * Adapter的监听
   */
  @Override public void check(int position) {

    // position indexes the list the adapter currently shows, so the search flag picks searchDatas
    // or datasList.
    if (isScreenOutStatus) {
      inviteList.add(searchDatas.get(position).getUsersID());
    } else {
      inviteList.add(datasList.get(position).getUsersID());
    }
    // Shows the confirm label with the count, e.g. (2) after two checks.
    titleRight.setText("确定" + "(" + inviteList.size() + ")");
  }

  @Override public void uncheck(int position) {
    if (isScreenOutStatus) {
      // List.remove(Object) removes the first entry equal to this ID.
      inviteList.remove(searchDatas.get(position).getUsersID());
    } else {
      inviteList.remove(datasList.get(position).getUsersID());
    }
    // With nothing selected, the button text is cleared.
    if (inviteList.size() == 0) {
      titleRight.setText("");
    } else {
      titleRight.setText("确定" + "(" + inviteList.size() + ")");
    }
  }

  private void getAllContact() {
    new Thread(new Runnable() {
      @Override
      public void run() {
      }
    }).start();
  }

  private void screenOutUser(String strKeyWord) {
    LLog.d("screenOutUser", "strKeyWord:" + strKeyWord);
    // A non-empty keyword keeps contacts whose name contains it as a case-sensitive substring;
    // e.g. "ab" keeps "cab" and "abc" but not "AB".
    if (strKeyWord.length() > 0) {
      searchDatas.clear();
      for (int i = 0; i < datasList.size(); i++) {
        if (datasList.get(i).name.contains(strKeyWord)) {
          searchDatas.add(datasList.get(i));
        }
      }
      inviteFriendsToWindowAdapter.notifyDataChange(searchDatas);
      isScreenOutStatus = true;
    } else if (strKeyWord.equals("")) {
      inviteFriendsToWindowAdapter.notifyDataChange(datasList);
      isScreenOutStatus = false;
    }
  }


  /**
   * Static, with only a weak reference, so pending messages do not keep a finished activity alive;
   * once the activity is collected, messages are ignored.
   */
  static class MyHandler extends Handler {
    WeakReference<InviteFriendsToWindowActivity> mWeakReference;

    public MyHandler(InviteFriendsToWindowActivity mainActivity) {
      mWeakReference = new WeakReference<>(mainActivity);
    }

    @Override public void handleMessage(Message msg) {
      InviteFriendsToWindowActivity mainActivity = mWeakReference.get();
      if (mainActivity != null) {
        switch (msg.what) {
          case GETALLCONTACTS_SUCCESS:
            mainActivity.myLoadingDialog.closeDialog();
            // Joins the contact IDs in the same reversed way as make; an empty list shows a
            // no-friends toast and finishes the screen.
            if (mainActivity.contactIDsList.size() > 0) {
              mainActivity.strUserIDs = "";
              for (String userID : mainActivity.contactIDsList) {
                mainActivity.strUserIDs = userID + "," + mainActivity.strUserIDs;
              }
              mainActivity.strUserIDs = mainActivity.strUserIDs.substring(0, mainActivity.strUserIDs.length() - 1);
            } else {
              ToastUtil.showToast("你还没有好友，暂时无法邀请");
              mainActivity.finish();
            }
            // Shows the loading dialog again only when IDs were joined.
            if (mainActivity.strUserIDs != null && !mainActivity.strUserIDs.isEmpty()) {
              mainActivity.myLoadingDialog.showDialog();
            }
            break;
          case GETALLCONTACTS_FAIL:
            mainActivity.myLoadingDialog.closeDialog();
            ToastUtil.showToast("获取好友列表失败");
            break;
          case INVITE_TO_GORUP_SUCCESS:
            ToastUtil.showToast("邀请进群成功");
            break;
          case INVITE_TO_GORUP_FAIL:
            break;
          // Code 300 only logs.
          case 300:
            LLog.d("handleMessageaaas", "handleMessage");
            break;
          default:
            break;
        }
      }
    }
  }
}
