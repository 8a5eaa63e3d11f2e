/*
 * Shows the signed-in user's contacts with a live name filter. lazyLoad, called from onCreateView,
 * starts a thread that asks the Hyphenate client for every contact username. A non-empty result
 * goes to a Handler, which joins the names into one string and posts it to the
 * user/getUsersData.do endpoint. The JSON reply fills contactsList with MailListBean entries, and
 * the search box's watcher filters that list by name. Every display goes through showList, which
 * reshapes the list with the ContactsListView and sets a new adapter.
 */
package easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.ContactListAdapter;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.NetWorkBuilder;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.view.ContactsListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 通讯录
 */
public class ContactFragment extends BaseFragment {

    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.llayout_mygroud)
    LinearLayout llayoutMygroud;
    @BindView(R.id.contactview)
    ContactsListView contactview;
    private View view;

    private boolean isPrepared;
    /**
     * Last non-empty search text, stored whenever a filter is applied.
     */
    private String keywordpan;
    /**
     * Full list from the last server reply; filtering only reads it and never removes entries.
     */
    private List<MailListBean> contactsList = new ArrayList<>();
    private boolean isshaixuan = false;
    private List<MailListBean> shaixuanBeans = new ArrayList<>();

    public static final int CONTACT_LIST = 1;

    @OnClick(R.id.llayout_mygroud)
    public void myGroud() {
        startActivity(new Intent(getActivity(), MyGroupActivity.class));

    }


    /**
     * A Handler built without a Looper argument uses the looper of the thread that creates the
     * fragment, so initUserInfo starts there rather than on the fetch thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTACT_LIST) {
                List<String> usernames = (List<String>) msg.obj;
                // Example: ["a","b"] becomes "a,b,", and the trailing comma is sent as it is.
                String userStr = "";
                for (String username : usernames) {
                    userStr = userStr + username + ",";
                }

                initUserInfo(userStr);
            }
        }
    };

    private void initUserInfo(String userStr) {

        Map<String, String> map = new HashMap<>();
        map.put("userIDs", userStr);
        // The builder is cast to NetWorkBuilder to reach params(map); the request carries only the
        // userIDs parameter.
        NetWorkBuilder post = (NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "user/getUsersData.do");
        post.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("qqq", e.getMessage() + "::::::::fuwuqicuowu ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "::::::::fuwuqi ");
                Gson gson = new Gson();
                BaseListBean bean = gson.fromJson(response, new TypeToken<BaseListBean>() {
                }.getType());

                // With no filter active, the cached list is rebuilt from the reply and shown in
                // full. userID becomes a string by concatenation, and the fourth constructor
                // argument is 0 for every entry.
                if (!isshaixuan) {
                    contactsList.clear();
                    for (BaseListBean.Content content : bean.content) {
                        contactsList.add(new MailListBean(content.userID + "", content.userPhone,
                                content.userName, 0, content.userImage));
                    }
                    showList(contactsList);
                } else {
                    shaixuanBeans = new ArrayList<>();
                    for (int i = 0; i < contactsList.size(); i++) {
                        MailListBean mailListBean = contactsList.get(i);
                        if (mailListBean.name.contains(keywordpan)) {
                            shaixuanBeans.add(mailListBean);
                        }
                    }
                    showList(shaixuanBeans);
                }

            }
        });
    }

    /**
     * Empty text shows the whole cached list. Otherwise contacts whose name contains the keyword
     * are shown; the match is case-sensitive, so "an" matches "Dan" but not "Anna".
     */
    private void textChangeMethod(String keyword) {
        if (keyword.equals("") || keyword == null) {
            isshaixuan = false;
            showList(contactsList);
        } else {
            keywordpan = keyword;
            // A new list on each change keeps earlier filter results out of this one.
            shaixuanBeans = new ArrayList<>();
            for (int i = 0; i < contactsList.size(); i++) {
                MailListBean mailListBean = contactsList.get(i);
                if (mailListBean.name.contains(keyword)) {
                    shaixuanBeans.add(mailListBean);
                }
            }

            showList(shaixuanBeans);
        }

    }

    /**
     * The list is passed through the view's machiningData before display, and each call sets a new
     * ContactListAdapter instead of updating the old one.
     */
    private void showList(List<MailListBean> contacts) {

        List<MailListBean> preparedContacts = contactview.machiningData(contacts);

        /****联系人展示适配器****/
        ContactListAdapter adapters = new ContactListAdapter(getActivity(), preparedContacts);
        contactview.setAdapter(adapters);


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, view);

        isPrepared = true;
        // Called directly once the views are bound, so each newly created view starts a fresh
        // contact fetch.
        lazyLoad();

        // 搜索框的监听
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every character change against whatever contactsList holds at that
                // moment, which is empty until the first server reply arrives.
                textChangeMethod(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;

    }

    /**
     * 获取好友
     */
    public void initFriends() {


        // The contact call blocks on the network, so it runs on its own thread; only the Handler
        // message comes back to the fragment's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk的获取好友列表方法，注意：是在异步线程中执行
                    final List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();

                    // An empty contact list sends no message, so no request is made and the shown
                    // list stays as it was.
                    if (usernames.size() > 0) {
                        Message message = new Message();
                        message.what = CONTACT_LIST;
                        message.obj = usernames;
                        handler.sendMessage(message);
                    }

                } catch (HyphenateException e) {
                    // A failure is only printed, and the list is left unchanged.
                    e.printStackTrace();
                }

            }

        }).start();

    }

    @Override
    protected void lazyLoad() {

        initFriends();

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }


}
