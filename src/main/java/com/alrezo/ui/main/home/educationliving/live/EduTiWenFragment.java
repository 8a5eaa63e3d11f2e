package com.alrezo.ui.main.home.educationliving.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.MyApplication;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.commomview.ShowInfoActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ThirdMapUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import easeui.ui.ChatFragment;
import easeui.ui.EaseChatFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EduTiWenFragment extends Fragment implements ChatUserDataView {
    Unbinder unbinder;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.txt_tuanzhu)
    TextView txtTuanzhu;
    @BindView(R.id.txt_tuanzhu_name)
    TextView txtTuanzhuName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(com.gxz.R.id.time)
    TextView time;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.btn_tuangou)
    Button btnTuangou;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_map)
    RelativeLayout btnMap;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.laodage)
    LinearLayout laodage;
    @BindView(R.id.rlayout_chat_content2)
    RelativeLayout rlayoutChatContent2;
    public CoursesDetailModel.Content zhiboContentModel;
    private ChoiceMenuPopup popup;
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private EaseChatFragment chatFragment;
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (position == 0) {
                MainActivity.intentThere(getContext(), 1);
                getActivity().finish();
            } else if (position == 1) {
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(getContext(), MessageManagerActivity.class));
                } else {
                    LoginActivity.intentThere(getContext());
                }
            } else if (position == 2) {
                if (LoginUtil.isLogin) {
                    if (chatUserDataModel == null) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("refTypeID", 12);
                    intent.putExtra("refKeyID", ((ChatUserDataContentModel) chatUserDataModel.getContent().get(0)).getUserID());
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CHATUSERDATA_KEY", chatUserDataModel);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                } else {
                    LoginActivity.intentThere(getContext());
                }
            } else if (position == 3) {
                ShowInfoActivity.intentThere(getContext(), "课程介绍", zhiboContentModel.getCourse().getCourseInfo());
            } else if (position == 4) {
                ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentModel.getCourse().getTeacherInfo());
            } else if (position == 5) {
                if (LoginUtil.isLogin) {
                    ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                    ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                } else {
                    LoginActivity.intentThere(getContext());
                }
            }
            popup.dismiss();
        }
    };

    @OnClick(R.id.title_right)
    void clickRight() {
        popup = new ChoiceMenuPopup(getActivity(), onItemClickListener, choiceMenuBean);
        popup.showAtLocation(getView(), 0, 2131299428 - ScreenUtils.dip2px(MyApplication.applicationContext, 120), ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }

    @OnClick(R.id.title_back)
    void clickBack() {
        getActivity().finish();
    }

    private CallPhoneDialogFragment callPhoneDialogFragment;

    @OnClick(R.id.btn_phone)
    void clickPhone() {
        if (callPhoneDialogFragment == null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(zhiboContentModel.getCourse().getTeacherPhone());
        }
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    @OnClick(R.id.btn_map)
    void clickMap() {
        ThirdMapUtil.openThirdMap(zhiboContentModel.getCourse().getLongitude(), zhiboContentModel.getCourse().getLatitude(), zhiboContentModel.getCourse().getTeacherAddress());
    }

    public static EduTiWenFragment getInstance(CoursesDetailModel.Content mBean) {
        EduTiWenFragment homeTuanGouTeJiaFragment = new EduTiWenFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("living", mBean);
        homeTuanGouTeJiaFragment.setArguments(mBundle);
        return homeTuanGouTeJiaFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            LLog.d("dingyuefragment", "visi");
            if (chatFragment != null) {
                chatFragment.isReadMessage = true;
                chatFragment.unReadMessageCount = 0;
                ((LivePlayActivity)getActivity()).redPointTiwen.setVisibility(View.GONE);
                chatFragment.markAllMessagesAsRead();
            }
        } else {
            LLog.d("dingyuefragment", "gone");
            if (chatFragment != null) {
                chatFragment.isReadMessage = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnreadMessageCount(FirstEvent firstEvent) {
        String type = firstEvent.getMsg();
        if (type.equals("GETUNREADMSGCOUNT_TAG")) {
            if (chatFragment != null && chatFragment.unReadMessageCount > 0) {
                ((LivePlayActivity)getActivity()).redPointTiwen.setVisibility(View.VISIBLE);
                if (chatFragment.unReadMessageCount > 99) {
                    ((LivePlayActivity)getActivity()).redPointTiwen.setText("99+");
                } else {
                    ((LivePlayActivity)getActivity()).redPointTiwen.setText("" + chatFragment.unReadMessageCount);
                }
            } else {
                ((LivePlayActivity)getActivity()).redPointTiwen.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LLog.d("盯窗详情数据", zhiboContentModel + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_dingyue, container, false);
        unbinder = ButterKnife.bind(this, mView);
        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        initView();

        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        chatUserDataPresenter.getUserData(zhiboContentModel.getTeacher().getUserID());
        strUserIDs = ((LivePlayActivity)getActivity()).strUserIDs;
    }

    private String strUserIDs;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        chatUserDataPresenter.detachPresenter();
    }

    private ChatUserDataPresenter chatUserDataPresenter;
    private ChatUserDataModel chatUserDataModel;

    private void initView() {
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        btnTuangou.setVisibility(View.GONE);

        if (zhiboContentModel != null) {
            titleCenter.setText(zhiboContentModel.getCourse().getCourseName());
            txtTuanzhuName.setText(zhiboContentModel.getCourse().getTeacherName());
            txtPhoneNumber.setText(zhiboContentModel.getCourse().getTeacherPhone());
            txtAddress.setText(zhiboContentModel.getCourse().getTeacherAddress());
        }
    }


    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        this.chatUserDataModel = chatUserDataModel;
        chatFragment = new ChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putString("userId", "" + ((ChatUserDataContentModel) chatUserDataModel.getContent().get(0)).getUserID());
        args.putInt("chatType", 1);
        args.putString("chatName", zhiboContentModel.getCourse().getCourseName());
        chatFragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_chat_content2, chatFragment).commit();
        chatFragment.isReadMessage = false;
        chatFragment.isGoneTitle = true;
    }

    @Override
    public void getUserDataFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

}
