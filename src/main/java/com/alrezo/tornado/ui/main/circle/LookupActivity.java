/*
 * Searches for users by nickname or member name and lists the matches. In onCreate, initViews
 * binds the views and then initView sets the title and the RecyclerView adapter. The submit button
 * checks the input, asks SearchUserPresenter to search and shows a loading dialog.
 * searchUserSuccess or searchUserFail closes the dialog; on success the results and contactList go
 * to the adapter. The main-thread handler reacts to add_tag: it marks a row as added, redraws the
 * list and sends a friend-request notice through AddSelfShopTaskPresenter.
 */
package com.alrezo.tornado.ui.main.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.LookupActivityAdapter;
import com.alrezo.tornado.contract.SearchUserView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.presenter.AddSelfShopTaskPresenter;
import com.alrezo.tornado.presenter.SearchUserPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as its ClickLisenter, so add taps on a row arrive in clickAdd
 * with that row's position.
 */
@Deprecated
public class LookupActivity extends BaseDartBarActivity implements SearchUserView, LookupActivityAdapter.ClickLisenter {
    public LookupActivity() {
    }

    /**
     * Message codes for the handler below; only add_tag has a case, so error_tag and any other
     * code fall through to default and do nothing.
     */
    private static final int add_tag = 200;
    private static final int error_tag = 400;

    private SearchUserPresenter mSearchUserPresenter;
    private MyLoadingDialog myLoadingDialog;

    private LookupActivityAdapter mLookupActivityAdapter;

    /**
     * Replaced as a whole by each search result; add_tag uses msg.arg1 as an index into it, so
     * arg1 must be a position in the latest results.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    /**
     * Starts empty and is handed to the adapter together with each result set.
     */
    private List<String> contactList = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, here the
     * main thread, so handleMessage can update the toast, list and adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case add_tag:
                    Toast.makeText(LookupActivity.this, "请求已发送，请耐心等候", Toast.LENGTH_SHORT).show();
                    // arg1 picks the row; setting HADADD and redrawing changes that row's state in
                    // the list.
                    datasList.get(msg.arg1).setExtend(mLookupActivityAdapter.HADADD);
                    mLookupActivityAdapter.nitifyDataChange(datasList, contactList);
                    //同时需要通知对方
                    AddSelfShopTaskPresenter.getInstance().addSelfShopTask(msg.arg2 + "", 10, "收到好友请求通知");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup);
        // initViews must come first, because initView uses titleRight, titleCenter and
        // rcviewContent.
        initViews();
        // The presenter exists before any tap on submits can reach it, since the listener is set
        // in initViews but input needs a drawn screen.
        mSearchUserPresenter = new SearchUserPresenter(this);
        initView();
        getMyContacsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchUserPresenter.detachPresenter();
        // Queued messages are cleared before the handler is set to null, so no pending add_tag
        // runs after destruction.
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

    public void submits() {
        // Only an empty string is rejected; input made of spaces is sent as typed.
        if (input.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入昵称或会员名");
            return;
        }

        mSearchUserPresenter.earchUser(input.getText().toString());
        // The dialog is closed by searchUserSuccess or searchUserFail, whichever the presenter
        // calls.
        myLoadingDialog.showDialog();
    }

    private void getMyContacsList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();


    }

    @Override
    public void searchUserSuccess(List<ChatUserDataContentModel> datas) {
        myLoadingDialog.closeDialog();
        // An empty list shows the toast; a null list skips the toast and is passed on to the
        // adapter unchanged.
        if (datas != null && datas.size() == 0) {
            ToastUtil.showToast("没有找到对应用户");
        }
        // The reference is taken, not copied, so later HADADD changes edit the presenter's list.
        datasList = datas;
        mLookupActivityAdapter.nitifyDataChange(datas, contactList);
    }

    @Override
    public void searchUserFail(String msg) {
        // A failure leaves datasList and the adapter showing the previous results.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void clickAdd(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    //-----------------------------绑定控件

    private void initViews() {
        // Each cast expects the view type used in activity_lookup; a different type there throws
        // ClassCastException at startup.
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        input = (EditText) findViewById(R.id.input);
        submits = (TextView) findViewById(R.id.submits);
        iviewGroudIcon = (ImageView) findViewById(R.id.iview_groud_icon);
        txtGroudname = (TextView) findViewById(R.id.txt_groudname);
        btnJoinGroud = (Button) findViewById(R.id.btn_join_groud);
        rlayoutGroud = (RelativeLayout) findViewById(R.id.rlayout_groud);
        rcviewContent = (RecyclerView) findViewById(R.id.rcview_content);
        activityLookup = (LinearLayout) findViewById(R.id.activity_lookup);


        // The back area closes the activity; the submits text view runs the same search as
        // submits().
        titleBack.setOnClickListener(v -> finish());
        submits.setOnClickListener(v -> {
            submits();
        });
    }

    /**
     * View references filled by initViews; they are null until onCreate has called it.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText input;
    TextView submits;
    ImageView iviewGroudIcon;
    TextView txtGroudname;
    Button btnJoinGroud;
    RelativeLayout rlayoutGroud;
    RecyclerView rcviewContent;
    LinearLayout activityLookup;
    //-----------------------------绑定控件
}
