/*
 * Searches for users by the typed text and lets the user send contact requests. onCreate binds the
 * views, creates the presenter and starts a background fetch of existing contacts from the chat
 * server; the adapter is given both the search results and that contact list. A contact request
 * runs on a worker thread, and its outcome is posted to the handler. On success the handler marks
 * the row, refreshes the adapter and records a task through AddSelfShopTaskPresenter; on failure
 * it shows the text for the error code. onDestroy detaches the presenter and clears and nulls the
 * handler, and the worker threads check for null before posting.
 */
package com.alrezo.ui.main.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.LookupActivityAdapter;
import com.alrezo.contract.SearchUserView;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.presenter.AddSelfShopTaskPresenter;
import com.alrezo.presenter.SearchUserPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import easeui.utils.ErrorCodeTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索找人
 */

public class LookupActivity extends BaseActivity implements SearchUserView, LookupActivityAdapter.ClickLisenter {
    /**
     * Handler message codes. add_tag means success and carries the row position in arg1 and the
     * user id in arg2; error_tag carries the error code in arg1.
     */
    private static final int add_tag = 200;
    private static final int error_tag = 400;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.submits)
    TextView submits;
    @BindView(R.id.iview_groud_icon)
    ImageView iviewGroudIcon;
    @BindView(R.id.txt_groudname)
    TextView txtGroudname;
    @BindView(R.id.btn_join_groud)
    Button btnJoinGroud;
    @BindView(R.id.rlayout_groud)
    RelativeLayout rlayoutGroud;
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    @BindView(R.id.activity_lookup)
    LinearLayout activityLookup;

    private LookupActivityAdapter mLookupActivityAdapter;
    private SearchUserPresenter mSearchUserPresenter;
    /**
     * Latest search results. Positions from clickAdd and from the handler index into this list,
     * which each search replaces as a whole.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    /**
     * Contact ids from the server, replaced by the background fetch. Until that fetch finishes,
     * this is the initial empty list.
     */
    private List<String> contactList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup);
        // Binding must happen before initView, which uses titleRight, titleCenter and
        // rcviewContent.
        ButterKnife.bind(this);
        mSearchUserPresenter = new SearchUserPresenter(this);
        initView();
        getMyContacsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchUserPresenter.detachPresenter();
        // Dropping queued messages and nulling the handler keeps late results from touching views
        // after destroy; both worker threads skip posting when it is null.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("找人");

        mLookupActivityAdapter = new LookupActivityAdapter();
        mLookupActivityAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(this));
        rcviewContent.setAdapter(mLookupActivityAdapter);
    }

    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }

    @OnClick(R.id.submits)
    public void submits() {

        // Empty input only shows a prompt and sends nothing. Whitespace-only text is not empty, so
        // it is still searched.
        if (input.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入昵称或会员名");
        } else {
            mSearchUserPresenter.earchUser(input.getText().toString());
            myLoadingDialog.showDialog();
        }

    }

    private void getMyContacsList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking server call, which is why it runs on its own thread; the result
                    // replaces the whole field.
                    contactList = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    for (int i = 0; i < contactList.size(); i++) {
                        LLog.d("获取到的联系人", "_" + contactList.get(i) + "\n");
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // The error code is turned into readable text by ErrorCodeTip.
                    ToastUtil.showToast(ErrorCodeTip.ErrorInfo(e.getErrorCode()));
                }
            }
        }).start();
    }


    @Override
    public void searchUserSuccess(List<ChatUserDataContentModel> datasList) {
        myLoadingDialog.closeDialog();
        // A null list skips the no-user toast. An empty list shows the toast and is still passed
        // to the adapter.
        if (datasList != null && datasList.size() == 0)
            ToastUtil.showToast("没有找到对应用户");
        this.datasList = datasList;

            // The adapter receives the results together with the current contact list.
            mLookupActivityAdapter.nitifyDataChange(this.datasList,contactList);


    }

    @Override
    public void searchUserFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }


    @Override
    public void clickAdd(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking call that sends the request with the user's id as a String and a
                    // fixed greeting.
                    EMClient.getInstance().contactManager().addContact(datasList.get(position).getUserID() + "", "你好，很高兴认识你");
                    if (handler != null) {
                        Message message = new Message();
                        message.what = add_tag;
                        message.arg1 = position;
                        // The user id travels in arg2 so the handler can pass it to
                        // addSelfShopTask.
                        message.arg2=datasList.get(position).getUserID();
                        handler.sendMessage(message);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        LLog.e("HyphenateException", "_" + e.getErrorCode());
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
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and can show toasts and refresh the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case error_tag:
                    ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));
                    break;
                case add_tag:
                    Toast.makeText(LookupActivity.this, "请求已发送，请耐心等候", Toast.LENGTH_SHORT).show();
                    // Marks the clicked row with HADADD, then resends both lists so the adapter
                    // redraws it.
                    datasList.get(msg.arg1).setExtend(mLookupActivityAdapter.HADADD);
                    mLookupActivityAdapter.nitifyDataChange(datasList, contactList);
                    // Passed in order: the current user's id, the target user's id, 10, and the
                    // notice text.
                    AddSelfShopTaskPresenter.getInstance().addSelfShopTask(LauncherActivity.userBean.content.userID, msg.arg2, 10, "收到好友请求通知");
                    break;
            }
        }
    };
}
