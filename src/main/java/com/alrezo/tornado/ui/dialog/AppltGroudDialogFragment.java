/*
 * Shows one pending request to join a group: the applicant's avatar and name, with agree and
 * reject buttons. Both IDs come in through the two-argument constructor. After the activity is
 * created, a ChatUserDataPresenter fetches the applicant's profile and reports back through
 * getUserDataSuccess or getUserDataFail. Each button runs its EMClient group-manager call on a new
 * thread, then returns to the UI thread to toast and dismiss. View fields are bound in
 * onCreateView and released in onDestroyView through the stored Unbinder.
 */
package com.alrezo.tornado.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;

public class AppltGroudDialogFragment extends DialogFragment implements ChatUserDataView {
    /**
     * Set only by the two-argument constructor and not stored in arguments, so both stay null
     * after the no-argument constructor.
     */
    private String GroudID, applyuserID;

    @BindView(R.id.img_useravatar)
    RoundImageView imgUseravatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls the view
     * fields and removes the click listeners.
     */
    Unbinder unbinder;
    private ChatUserDataPresenter chatUserDataPresenter;

    @OnClick(R.id.btn_agree)
    public void agree() {//同意申请
        // The group-manager call throws HyphenateException on failure and runs off the main thread
        // here, so each outcome is posted back with runOnUiThread before toasts are shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {//同意申请
                    EMClient.getInstance().groupManager().acceptApplication(applyuserID, /*要接受的申请的用户id*/
                            GroudID/* 申请用户所要加入群的id*/);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("已添加");
                            dismiss();
                        }
                    });
                } catch (final HyphenateException e) {
                    // e is declared final so the anonymous Runnable below may read its message.
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("添加失败，原因:" + e.getMessage());
                            dismiss();
                        }
                    });
                }
            }
        }).start();

    }

    @OnClick(R.id.btn_reject)
    public void reject() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {//拒绝申请
                    // Declines with an empty reason string.
                    EMClient.getInstance().groupManager().declineApplication(applyuserID,                        //要拒绝的用户id
                            GroudID,                               //申请用户所要加入群的id
                            ""                           //拒绝理由

                    );
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("已拒绝");
                            dismiss();
                        }
                    });
                } catch (HyphenateException e) {
                    // Unlike a failed accept, a failed decline shows no toast; the error only goes
                    // to the stack trace and the dialog closes.
                    e.printStackTrace();
                    dismiss();
                }
            }
        }).start();

    }

    public AppltGroudDialogFragment() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public AppltGroudDialogFragment(String UserName, String GroudID) {
        applyuserID = UserName;
        this.GroudID = GroudID;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_applt_groud_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreate, so the profile request starts after onCreateView
        // has bound imgUseravatar and txtNickname, which the success callback fills.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        chatUserDataPresenter.getUserData(applyuserID);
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
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // Only the first entry of the returned content list is used; the list must hold at least
        // one entry or get(0) throws.
        Glide.with(getActivity()).load(chatUserDataModel.getContent().get(0).getUserImage()).into(imgUseravatar);
        txtNickname.setText(chatUserDataModel.getContent().get(0).getUserName());
    }

    /**
     * On failure the avatar and nickname stay as the layout defines them, and the dialog stays
     * open with both buttons usable.
     */
    @Override
    public void getUserDataFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the bind in onCreateView; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
