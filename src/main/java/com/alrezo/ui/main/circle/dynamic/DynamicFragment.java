/*
 * Holds the circle tab's entry points and routes each tap. Two items only show a toast, three open
 * the nearby window, living and user screens, and the remaining three open CircleDynamicActivity
 * in one of its modes when LoginUtil reports a login. For friends' posts, the contact list is
 * first fetched on a worker thread and joined into a comma-separated ID string before the activity
 * starts.
 */
package com.alrezo.ui.main.circle.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.R;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;

import java.util.List;

public class DynamicFragment extends Fragment {

    @BindView(R.id.dynamic_agriculture)
    TextView dynamicAgriculture;
    @BindView(R.id.agriculture_policy)
    TextView agriculturePolicy;
    @BindView(R.id.window_nearby)
    TextView windowNearby;
    @BindView(R.id.looking_nearby)
    TextView lookingNearby;
    @BindView(R.id.user_nearby)
    TextView userNearby;
    @BindView(R.id.circle_dynamic_layout)
    LinearLayout circleDynamicLayout;//圈友动态
    @BindView(R.id.nearby_dynamic_layout)
    LinearLayout nearbyDynamicLayout;//附近动态
    @BindView(R.id.nearby_circle_layout)
    LinearLayout nearbyCircleLayout;//附近圈子

    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields against it.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
    }

    /**
     * Both agriculture items only show a toast and open no screen.
     */
    @OnClick(R.id.agriculture_policy)
    public void policy() {
        ToastUtil.showToast("开发中");
    }

    @OnClick(R.id.dynamic_agriculture)
    public void agriculture() {
        ToastUtil.showToast("开发中");
    }

    @OnClick(R.id.window_nearby)
    public void windowNearby() {
        Intent intent = new Intent(getActivity(), NearWindowActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.looking_nearby)
    public void lookingNearby() {
        Intent intent = new Intent(getActivity(), NearLivingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_nearby)
    public void userNearby() {
        Intent intent = new Intent(getActivity(), NearUserActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.circle_dynamic_layout)
    public void circleDynamicLayout() {

        // Without a login, nothing is fetched and only a toast is shown.
        if (LoginUtil.isLogin) {
            // The contacts come from the server, so the call runs on a new thread and the result
            // is posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> friends = EMClient.getInstance().contactManager().getAllContactsFromServer();
                        String userID = "";
                        // Joins the IDs with commas and no spaces: contacts a, b and c give
                        // "a,b,c". An empty contact list leaves the empty string.
                        for (int i = 0; i < friends.size(); i++) {
                            if (i == 0) {
                                userID = friends.get(i);
                            } else {
                                userID = userID + "," + friends.get(i);
                            }
                        }

                        final String finalUserID = userID;
                        // getActivity() returns null if the fragment has been detached before the
                        // contact fetch finishes; the result is then dropped.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty string means the user has no contacts, so a toast is
                                // shown instead of starting the activity.
                                if (finalUserID.equals("")) {
                                    Toast.makeText(activity, "您没有好友", Toast.LENGTH_SHORT).show();
                                } else {
                                    CircleDynamicActivity.intentThere(activity, finalUserID, CircleDynamicActivity.friendsthedynamic);
                                }
                            }
                        });
                    } catch (HyphenateException e) {
                        // A failed contact fetch only prints the stack trace and opens nothing.
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            ToastUtil.showToast("请登录");
        }

    }

    @OnClick(R.id.nearby_dynamic_layout)
    public void nearbyDynamicLayout() {

        if (LoginUtil.isLogin) {
            // The nearby modes pass an empty ID string, which CircleDynamicActivity does not read
            // for these types.
            CircleDynamicActivity.intentThere(getActivity(), "", CircleDynamicActivity.nearbyTheDynamic);
        } else {
            ToastUtil.showToast("请登录");
        }

    }

    @OnClick(R.id.nearby_circle_layout)
    public void nearbyCircleLayout() {

        if (LoginUtil.isLogin) {
            CircleDynamicActivity.intentThere(getActivity(), "", CircleDynamicActivity.nearbyGrouds);
        } else {
            ToastUtil.showToast("请登录");
        }

    }

}
