/*
 * Shows a live course's study-group page inside LivePlayActivity. The page has a header filled
 * from the CoursesDetailModel.Content passed through getInstance, a chat child fragment for the
 * course's chat group, and buttons for calling, maps, group buying and applying to join. onCreate
 * reads the course from the arguments, and onCreateView binds views, subscribes to EventBus and
 * loads the group name on a background thread. onActivityCreated then adds a ChatFragment into
 * rlayout_chat_content. Visibility changes and FirstEvent messages keep the host activity's
 * redPointXuetuan badge in step with chatFragment's unread count, and the title-bar menu built by
 * initView is dispatched by position in onItemClickListener.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ShowInfoActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.dignchuangliving.DtGroupActivity;
import com.alrezo.ui.main.home.dignchuangliving.GroupNoticeActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ThirdMapUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import easeui.ui.ChatFragment;
import easeui.ui.EaseChatFragment;
import easeui.ui.IdGroudMembersActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EduXuetuanFragment extends Fragment {


    /**
     * Child chat fragment, created in onActivityCreated and null before that. Its isReadMessage
     * and unReadMessageCount fields are written by setUserVisibleHint and read by
     * setUnreadMessageCount.
     */
    private EaseChatFragment chatFragment;
    Unbinder unbinder;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.btn_apply_join_group)
    Button btnApplyJoinGroup;
    @BindView(R.id.rlayout_apply_join_group)
    RelativeLayout rlayoutApplyJoinGroup;
    @BindView(R.id.apply_join_img)
    ImageView applyJoinImg;
    @BindView(R.id.txt_apply_join_name)
    TextView txtApplyJoinName;
    @BindView(R.id.txt_apply_join_jianjie)
    TextView txtApplyJoinJianjie;
    @BindView(R.id.title_center)
    public TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_tuanzhu)
    TextView txtTuanzhu;
    @BindView(R.id.txt_tuanzhu_name)
    TextView txtTuanzhuName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;
    /**
     * This id comes from com.gxz.R rather than the app's R, so the inflated layout must contain a
     * view with that package's id.
     */
    @BindView(com.gxz.R.id.time)
    TextView time;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.btn_tuangou)
    Button btnTuangou;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_map)
    RelativeLayout btnMap;
    @BindView(R.id.laodage)
    LinearLayout laodage;
    @BindView(R.id.rlayout_chat_content)
    RelativeLayout rlayoutChatContent;
    /**
     * Created on the first phone click and reused after that, so it keeps the teacher phone read
     * at that first click.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;


    /**
     * Replaced on every title-right click; onItemClickListener dismisses it after handling any
     * position.
     */
    private ChoiceMenuPopup popup;
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    /**
     * Course data from the "living" argument, set in onCreate; handlers throughout the class read
     * getCourse() from it.
     */
    public CoursesDetailModel.Content zhiboContentBean;

    /**
     * Stores the course under the "living" key as a Serializable, which onCreate reads back;
     * keeping it in the arguments lets the framework restore it when it re-creates the fragment.
     */
    public static EduXuetuanFragment getInstance(CoursesDetailModel.Content mBean) {
        EduXuetuanFragment fragment = new EduXuetuanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("living", mBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Copied from the host activity's strUserIDs at invite time, then passed on to
     * IdGroudMembersActivity.
     */
    private String strUserIDs;
    //用户是否是群成员
    public boolean isGroupMember = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before onActivityCreated has created chatFragment, so both branches
        // check for null.
        if (getUserVisibleHint() && chatFragment != null) {
            LLog.d("dingtuanfragment", "visi");
            // Visible: marks the chat as being read, zeroes the count, hides the host's badge and
            // marks all messages read. Hidden: isReadMessage goes false so incoming messages count
            // again. The cast requires the host to be LivePlayActivity.
            chatFragment.isReadMessage = true;
            chatFragment.unReadMessageCount = 0;
            ((LivePlayActivity) getActivity()).redPointXuetuan.setVisibility(View.GONE);
            chatFragment.markAllMessagesAsRead();


        } else {
            LLog.d("dingtuanfragment", "gone");
            if (chatFragment != null) {
                chatFragment.isReadMessage = false;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, zhiboContentBean stays null; clickTuangou and apply_join_group check
        // for that.
        if (getArguments() != null) {
            zhiboContentBean = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        }
        LLog.d("盯窗详情数据", "" + zhiboContentBean);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView runs, since initView writes into the bound fields.
        View view = inflater.inflate(R.layout.fragment_dingtuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers with EventBus with each view and unregisters in onDestroyView, so a view
        // recreated without a new onCreate is subscribed again.
        //注册事件
        EventBus.getDefault().register(this);

        // Group lookup runs off the main thread. The title is set only when both the course and
        // the cached group are non-null; otherwise the title is left unchanged. The title itself
        // is set on the main thread.
        final TextView title = titleCenter;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (zhiboContentBean != null) {
                    // Stored in the shared group field from this background thread; group is not
                    // read anywhere else in this class.
                    group = EMClient.getInstance().groupManager()
                            .getGroup(zhiboContentBean.getCourse().getChatGroupsID());
                    if (group != null) {
                        group.getGroupName();
                        if (group != null) {
                            final String groupName = group.getGroupName();
                            // title is a local copy, so the posted setText still has its view
                            // after unbind nulls titleCenter; post runs the update on the main
                            // thread.
                            title.post(new Runnable() {
                                @Override
                                public void run() {
                                    title.setText(groupName);
                                }
                            });
                        }
                    }
                }
            }
        }).start();

        // Fills the header texts and rebuilds the menu list.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // A chat child left from an earlier view of this fragment is removed first.
        if (chatFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(chatFragment).commit();
        }
        // The chat child goes into the activity's fragment manager, not the child fragment
        // manager, with this fragment's rlayout_chat_content as its container.
        chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();

        // Arguments read by ChatFragment: the chat group id as a string under userId, chatType 2,
        // and the course name as chatName.
        bundle.putString("userId", zhiboContentBean.getCourse().getChatGroupsID() + "");
        bundle.putInt("chatType", 2);
        bundle.putString("chatName", zhiboContentBean.getCourse().getCourseName());

        chatFragment.setArguments(bundle);

        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_chat_content, chatFragment).commit();
        // Set right after commit(), which only schedules the transaction, so both flags are in
        // place before the child's own lifecycle starts.
        chatFragment.isGoneTitle = true;
        chatFragment.isReadMessage = false;

    }

    EMGroup group;


    /**
     * Unbinding clears every bound field and click listener; chatFragment and group are left as
     * they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.title_back)
    void clickBack() {
        // Finishes the host activity, so the whole live page closes, not only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.title_right)
    void clickRight() {
        // A new popup is built over the current choiceMenuBean each time. It is shown at an x that
        // subtracts 120dp from a fixed value, and a y equal to the status-bar height plus 40dp in
        // pixels.
        popup = new ChoiceMenuPopup(getActivity(), onItemClickListener, choiceMenuBean);

        popup.showAtLocation(getView(), 0, 2131299428
                        - ScreenUtils.dip2px(MyApplication.applicationContext, 120),
                ScreenUtils.getStatusBarHeight(MyApplication.applicationContext)
                        + ScreenUtils.dip2px(MyApplication.applicationContext, 40));

    }

    @OnClick(R.id.btn_phone)
    void clickPhone() {
        if (callPhoneDialogFragment == null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(zhiboContentBean.getCourse().getTeacherPhone());
        }
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    @OnClick(R.id.btn_map)
    void clickMap() {
        // Hands the course's longitude, latitude and teacher address to ThirdMapUtil.openThirdMap.
        ThirdMapUtil.openThirdMap(zhiboContentBean.getCourse().getLongitude(), zhiboContentBean.getCourse().getLatitude(),
                zhiboContentBean.getCourse().getTeacherAddress());
    }

    @OnClick(R.id.btn_tuangou)
    void clickTuangou() {
        if (zhiboContentBean != null) {
            // initView hides btnTuangou; when the button is shown, a click opens DtGroupActivity
            // with the teacher's merchant id.
            DtGroupActivity.intentThere(getContext(), zhiboContentBean.getTeacher().getMerchantID());
        }
    }

    private void initView() {

        // Glide.with(getActivity()) ties the image load to the activity's lifecycle.
        Glide.with(getActivity())
                .load(zhiboContentBean.getCourse().getCourseImg())
                .into(applyJoinImg);

        txtApplyJoinName.setText(zhiboContentBean.getCourse().getCourseName());
        txtApplyJoinJianjie.setText(zhiboContentBean.getCourse().getCourseInfo());
        btnTuangou.setVisibility(View.GONE);


        // Order matters: the popup listener dispatches on position 0–5 in exactly this order.
        // Inserting or reordering an entry shifts every action after it. initView runs on each
        // view creation, so the list is emptied first.
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("学团公告", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        if (zhiboContentBean != null) {
            txtTuanzhuName.setText(zhiboContentBean.getCourse().getTeacherName());
            txtPhoneNumber.setText(zhiboContentBean.getCourse().getTeacherPhone());
            txtAddress.setText(zhiboContentBean.getCourse().getTeacherAddress());
        }

    }

    /**
     * 弹出菜单监听事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                //首页
                MainActivity.intentThere(getContext(), 1);
                getActivity().finish();
            } else if (position == 1) {
                //信息
                startActivity(new Intent(getContext(), MessageManagerActivity.class));
            } else if (position == 2) {
                //邀请人加入群
                if (LoginUtil.isLogin) {
                    // The member id list is read from the host activity at click time, so the
                    // invite uses its current value.
                    strUserIDs = ((LivePlayActivity) getActivity()).strUserIDs;
                    IdGroudMembersActivity.intentThere2(getContext(), 105, zhiboContentBean.getCourse().getChatGroupsID(),
                            strUserIDs, zhiboContentBean.getCourse().getCourseName(), zhiboContentBean.getCourse().getTeacherID()
                            , zhiboContentBean.getCourse().getCourseID());
                } else {
                    // Guests are sent to login instead of the invite screen.
                    LoginActivity.intentThere(getContext());
                }

            } else if (position == 3) {
                //讲师介绍
                ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentBean.getCourse().getTeacherInfo());
            } else if (position == 4) {
                //学团公告
                GroupNoticeActivity.intentThere(getContext(), zhiboContentBean.getCourse().getChatGroupsID());

            } else if (position == 5) {
                //联系客服
                if (LoginUtil.isLogin) {
                    ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                    ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                } else {
                    // Guests go to login. Logged-in users instead start the host activity's
                    // service-info request with the current user id and show its loading dialog;
                    // the activity handles the result.
                    LoginActivity.intentThere(getContext());
                }
            }

            // Runs for every position, including position 0 after finish().
            popup.dismiss();

        }
    };

    /**
     * 接收事件执行的函数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnreadMessageCount(FirstEvent event) {
        // Delivered on the main thread while registered, between onCreateView and onDestroyView;
        // only messages equal to GETUNREADMSGCOUNT_TAG change the badge.
        String strMsg = event.getMsg();
        if (strMsg.equals("GETUNREADMSGCOUNT_TAG")) {
            if (chatFragment.unReadMessageCount > 0) {
                ((LivePlayActivity) getActivity()).redPointXuetuan.setVisibility(View.VISIBLE);
                // The badge text is capped: a count of 150 shows "99+", 42 shows "42", and a count
                // of 0 or less hides the badge.
                if (chatFragment.unReadMessageCount > 99) {
                    ((LivePlayActivity) getActivity()).redPointXuetuan.setText("99+");
                } else {
                    ((LivePlayActivity) getActivity()).redPointXuetuan.setText("" + chatFragment.unReadMessageCount);
                }

            } else {
                ((LivePlayActivity) getActivity()).redPointXuetuan.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_apply_join_group)
    void apply_join_group() {
        if (zhiboContentBean != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sends the fixed reason text shown here. A HyphenateException skips the
                        // UI update and is only printed.
                        EMClient.getInstance().groupManager().applyJoinToGroup(zhiboContentBean.getCourse().getChatGroupsID(), "求加入");

                        // getActivity() is checked after the request because the fragment may have
                        // been detached by then; the button is relabeled, disabled and greyed on
                        // the UI thread.
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnApplyJoinGroup.setText("已申请");
                                btnApplyJoinGroup.setEnabled(false);
                                btnApplyJoinGroup.setBackgroundResource(R.drawable.btn_grey_circle_4);
                                ToastUtil.showToast("已申请加入，等待群主同意。");
                            }
                        });

                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

}
