/*
 * Shows a horizontal strip of chat room members and a vertical message list for the auction chat
 * room whose id arrives in the fragment arguments. onCreateView binds the two RecyclerViews,
 * creates a ChatUserDataPresenter with this fragment as its view, sets up the layout managers and
 * starts joinChatroom. onDestroyView detaches that presenter, so each new view gets its own
 * presenter. Member ids joined by getUsersIds go to the presenter, and its success callback fills
 * the member strip through AudienceAdapter. sendMessage turns text into a ChatRoomUserModel from
 * the current user, broadcasts it on EventBus and keeps it at the head of a local list.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MsgFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Deprecated
public class MsgFragment extends Fragment implements ChatUserDataView {


    /**
     * Argument key for the chat room id; newInstance writes it and onCreate reads it back.
     */
    private static final String CHATROOMIDPRICE_KEY = "CHATROOMIDPRICE_KEY";

    private String chatRoomIDPaiQuan;
    private ChatUserDataPresenter chatUserDataPresenter;

    RecyclerView rcivewUserContent;
    RecyclerView rcviewMsgContent;

    private AudienceAdapter audienceAdapter;

    public MsgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     *
     * @param chatRoomIDPaiQuan
     * @return A new instance of fragment MsgFragment.
     */
    public static MsgFragment newInstance(String chatRoomIDPaiQuan) {
        MsgFragment fragment = new MsgFragment();
        Bundle args = new Bundle();
        args.putString(CHATROOMIDPRICE_KEY, chatRoomIDPaiQuan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was created without arguments, that is, not through
            // newInstance.
            chatRoomIDPaiQuan = getArguments().getString(CHATROOMIDPRICE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        initViews(view);
        // Created here rather than in onCreate so it pairs with the detach in onDestroyView.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        initView();
        joinChatroom();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatUserDataPresenter.detachPresenter();
    }

    private void initView() {
        audienceAdapter = new AudienceAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Members scroll sideways; the message list below keeps the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcivewUserContent.setLayoutManager(linearLayoutManager);
        rcivewUserContent.setAdapter(audienceAdapter);

        rcviewMsgContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private List<ChatRoomUserModel> datasList = new ArrayList<>();

    public void sendMessage(String msg) {
        // A message equal to the MD5 of PriceFragment.AUCTION_PLUS_PRICE is a marker, not chat
        // text, and is dropped before anything is built or posted.
        if (msg.equals(MD5Utils.md5(PriceFragment.AUCTION_PLUS_PRICE))) {
            return;
        }

        ChatRoomUserModel chatRoomUserModel = new ChatRoomUserModel();
        // Name, id and avatar all come from the signed-in user in FengViewModel, so every sent
        // message is attributed to the local user.
        chatRoomUserModel.setName(FengViewModel.getUserBean().getUserName());
        chatRoomUserModel.setContent(msg);
        chatRoomUserModel.setUserID(FengViewModel.getUserBean().getUserID());
        chatRoomUserModel.setUserAvatarUrl(FengViewModel.getUserBean().getUserImage());
        // Subscribers elsewhere receive the model, while here it is inserted at index 0 so the
        // newest message comes first.
        EventBus.getDefault().post(chatRoomUserModel);
        datasList.add(0, chatRoomUserModel);
        rcviewMsgContent.scrollToPosition(datasList.size());
    }


    private void joinChatroom() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }


    private String strUserIDs = "";

    private void getUsersIds(List<String> ids) {
        // Reset so each call builds a fresh string; for example ["7","9","12"] gives "7,9,12".
        strUserIDs = "";
        for (String s : ids) {
            // An empty first id leaves the string empty, so the next id starts it without a comma:
            // ["", "5"] gives "5".
            if (strUserIDs.isEmpty()) {
                strUserIDs = s;
            } else {
                strUserIDs = strUserIDs + "," + s;
            }
        }
        LLog.e("成员ID", strUserIDs);
        // No ids, or only empty ones, means no request is sent.
        if (strUserIDs.isEmpty())
            return;

        chatUserDataPresenter.getUserData(strUserIDs);
    }


    private void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel model) {
        // Replaces the member strip with the users the presenter returned.
        audienceAdapter.notifyDataChange(model.getContent());
    }

    @Override
    public void getUserDataFail(String s) {
        ToastUtil.showToast(s);
    }

    private void initViews(View view) {
        rcivewUserContent = (RecyclerView) view.findViewById(R.id.rcivew_user_content);
        rcviewMsgContent = (RecyclerView) view.findViewById(R.id.rcview_msg_content);
    }
}
