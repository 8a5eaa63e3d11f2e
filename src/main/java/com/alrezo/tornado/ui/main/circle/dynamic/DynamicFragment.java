/*
 * Fragment holding the entry buttons of the dynamic tab. onCreateView inflates the layout, binds
 * views and click handlers with ButterKnife, then calls an empty initView. The three nearby
 * buttons open their screens directly. The nearby-dynamic and nearby-circle entries first check
 * LoginUtil.isLogin and show a login toast otherwise, and the two policy entries only show an
 * in-development toast.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;

/**
 * 动态
 */
public class DynamicFragment extends Fragment {

    /**
     * Root view kept from onCreateView; ButterKnife fills the annotated fields below from it.
     */
    private View view;
    @BindView(R.id.agriculture_policy)
    TextView agriculturePolicy;
    @BindView(R.id.dynamic_agriculture)
    TextView dynamicAgriculture;
    @BindView(R.id.window_nearby)
    TextView windowNearby;
    @BindView(R.id.looking_nearby)
    TextView lookingNearby;
    @BindView(R.id.user_nearby)
    TextView userNearby;
    @BindView(R.id.circle_dynamic_layout)
    LinearLayout circleDynamicLayout;
    @BindView(R.id.nearby_dynamic_layout)
    LinearLayout nearbyDynamicLayout;
    @BindView(R.id.nearby_circle_layout)
    LinearLayout nearbyCircleLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Must run before initView or any click, since the annotated fields stay null until bound.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //农策
    @OnClick(R.id.agriculture_policy)
    public void policy() {
        // Both policy entries only show a toast and open no screen.
        ToastUtil.showToast("开发中");
    }

    //农通
    @OnClick(R.id.dynamic_agriculture)
    public void agriculture() {
        ToastUtil.showToast("开发中");
    }

    //附近摄像头
    @OnClick(R.id.window_nearby)
    public void windowNearby() {
        startActivity(new Intent(getActivity(), NearWindowActivity.class));
    }

    //附近直播
    @OnClick(R.id.looking_nearby)
    public void lookingNearby() {
        startActivity(new Intent(getActivity(), NearLivingActivity.class));
    }

    //附近用户
    @OnClick(R.id.user_nearby)
    public void userNearby() {
        startActivity(new Intent(getActivity(), NearUserActivity.class));
    }

    //关注动态
    @OnClick(R.id.circle_dynamic_layout)
    public void circleDynamicLayout() {
        if (LoginUtil.isLogin) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        } else {
            ToastUtil.showToast("请登录");
        }


    }

    //附近动态
    @OnClick(R.id.nearby_dynamic_layout)
    public void nearbyDynamicLayout() {
        if (LoginUtil.isLogin) {
            // Passes an empty string and the int 2 to CircleDynamicActivity.intentThere; the
            // nearby-circle handler below passes 3 instead, which is the only difference between
            // the two.
            CircleDynamicActivity.intentThere(getActivity(), "", 2);
        } else {
            ToastUtil.showToast("请登录");
        }


    }

    //附近圈子
    @OnClick(R.id.nearby_circle_layout)
    public void nearbyCircleLayout() {
        if (LoginUtil.isLogin) {
            CircleDynamicActivity.intentThere(getActivity(), "", 3);
        } else {
            ToastUtil.showToast("请登录");
        }
    }


    /**
     * Empty; called once from onCreateView after binding.
     */
    private void initView() {
    }


}
