/*
 * Shows how many friend and group request notices are waiting, and opens the verification message
 * list when that row is tapped. Once the activity is created, the fragment registers with EventBus
 * and builds the count from the event last stored through LauncherActivity.saveAndGetObject. Each
 * change event, delivered on the main thread, is stored under the same key and then counted again.
 * The fragment unregisters when its view is destroyed, so the handlers only touch the binding
 * while the view exists.
 */
package com.alrezo.tornado.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.databinding.FragmentApplyNotificationBinding;
import com.alrezo.tornado.model.bean.imData.IMFriendGroudChangeEvent;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.message.VerityMessageListActivity;
import com.alrezo.tornado.utils.LLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请消息管理
 */
public class ApplyNotificationFragment extends Fragment {

    /**
     * Set in onCreateView; both the event handler and the initial count write to its views, so
     * they rely on it being non-null.
     */
    private FragmentApplyNotificationBinding mBinding;

    //消息提示条数
    private int newCount;

    public ApplyNotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the fragment is returned without an arguments bundle.
     */
    public static ApplyNotificationFragment newInstance(String param1, String param2) {
        ApplyNotificationFragment fragment = new ApplyNotificationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        mBinding = FragmentApplyNotificationBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.addUserList.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), VerityMessageListActivity.class));
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so mBinding already exists here; passing
        // null makes the count come from the stored event.
        EventBus.getDefault().register(this);
        initImFriendGroudChangeEvent(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, paired with the register in onActivityCreated, stops events from
        // reaching a handler whose binding belongs to a destroyed view.
        EventBus.getDefault().unregister(this);
    }


    //拿到好友/群变更事件通知
    public IMFriendGroudChangeEvent imFriendGroudChangeEvent;

    /**
     * 拿到好友/群变更事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIMFriendGroudChangeEvent(IMFriendGroudChangeEvent imFriendGroudChangeEvent) {
        // The field is assigned even when the event is null, but only a non-null event changes the
        // display or the store.
        this.imFriendGroudChangeEvent = imFriendGroudChangeEvent;
        if (imFriendGroudChangeEvent != null) {
            // The row is shown first; the recount below hides it again when the new total is zero.
            mBinding.addUserList.setVisibility(View.VISIBLE);
            mBinding.layout_2.setVisibility(View.VISIBLE);
            LLog.d("拿到数据", "元数据+最新：" + this.imFriendGroudChangeEvent);
            // Storing before the recount means the next null-argument load reads this same event.
            LauncherActivity.saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", this.imFriendGroudChangeEvent);
            initImFriendGroudChangeEvent(imFriendGroudChangeEvent);
        }
    }


    /**
     * 初始化元数据
     */
    private void initImFriendGroudChangeEvent(IMFriendGroudChangeEvent imFriendGroudChangeEvent) {
        // When called with null, the field becomes null even though the local falls back to the
        // stored event below.
        this.imFriendGroudChangeEvent = imFriendGroudChangeEvent;
        // Without a store nothing is counted, and the visibility and text stay as they were.
        if (LauncherActivity.saveAndGetObject != null) {
            imFriendGroudChangeEvent = imFriendGroudChangeEvent == null ? (
                    (IMFriendGroudChangeEvent) LauncherActivity.saveAndGetObject.readObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY")
            ) : (
                    imFriendGroudChangeEvent
            );
            LLog.d("initImFriendGroudChangeEventk", imFriendGroudChangeEvent);
            // A fresh event stands in for a missing stored one, because the sum below calls its
            // getters directly.
            if (imFriendGroudChangeEvent == null) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
            }

            //好友与群申请相关消息的提示数
            newCount = 0;
            // Example: 2 pending friend IDs, 1 accepted, 0 declined, 1 group applicant, 0 accepted
            // and 0 declined groups gives 4, shown as "4条".
            newCount =
                    imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().size()
                            + imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID().size()
                            + imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID().size()
                            + imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().size()
                            + imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID().size()
                            + imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID().size();

            //设置提示数量
            if (newCount > 0) {
                mBinding.addUserList.setVisibility(View.VISIBLE);
                mBinding.layout_2.setVisibility(View.VISIBLE);
                mBinding.numbers.setText(newCount + "条");
            } else if (newCount == 0) {
                mBinding.addUserList.setVisibility(View.GONE);
                mBinding.layout_2.setVisibility(View.GONE);
            }
        }
    }
}
