/*
 * Shows a course's details (image, name, description, teacher name, phone and address) from a
 * CoursesDetailModel.Content that getInstance stores in the arguments under the key "living" and
 * onCreate reads back. onCreateView inflates the layout, binds the views with ButterKnife and then
 * fills them in initView. initView also fills the list of title-bar menu rows, and the popup
 * opened by clickRight maps each row's position to an action. Other buttons open a call dialog, a
 * third-party map or a group-buy screen. onDestroyView unbinds the views and unregisters from
 * EventBus.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.commomview.ShowInfoActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.DtGroupActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.GroupNoticeActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class EduXuetuanFragment extends Fragment
{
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
    @BindView(R.id.time)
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
     * Filled in onCreate from the "living" argument and read by initView and the click handlers.
     * clickTuangou and apply_join_group check it for null before use.
     */
    public CoursesDetailModel.Content zhiboContentBean;
    /**
     * Menu rows are refilled by initView on every view creation. Item clicks are dispatched by
     * position, so the order of the adds in initView must match the branches in clickRight.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    /**
     * Built on the first title-right click from choiceMenuBean as it stands at that moment, then
     * reused for every later click.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    @OnClick(R.id.title_back)
    void clickBack()
    {
        getActivity().finish();
    }

    @OnClick(R.id.title_right)
    void clickRight()
    {

        // Creating the popup lazily means the menu rows from initView are already in place by the
        // time the user can tap the title bar.
        if (mRecyclerViewPopMenu == null)
        {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener()
            {
                @Override
                public void onItemClick(RecyclerViewPopMenu menu, BaseQuickAdapter adapter, View view, int position)
                {
                    // Position 0 opens MainActivity with the argument 1 and finishes the host
                    // activity, so that page replaces this screen.
                    if (position == 0)
                    {
                        MainActivity.intentThere(getContext(), 1);
                        getActivity().finish();
                    }
                    else if (position == 1)
                    {
                        startActivity(new Intent(getContext(), MessageManagerActivity.class));
                    }
                    else if (position == 2)
                    {
                        // Positions 2 and 5 cast the host to LivePlayActivity, so this fragment
                        // must be hosted by that activity. Without a login, both positions open
                        // the login screen instead.
                        if (LoginUtil.isLogin)
                        {
                            strUserIDs = ((LivePlayActivity) getActivity()).strUserIDs;
                        }
                        else
                        {
                            LoginActivity.intentThere(getContext());
                        }
                    }
                    else if (position == 3)
                    {
                        // Positions 3 and 4 read from zhiboContentBean.getCourse(), the teacher
                        // info and the chat group ID respectively.
                        ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentBean.getCourse().getTeacherInfo());
                    }
                    else if (position == 4)
                    {
                        GroupNoticeActivity.intentThere(getContext(), zhiboContentBean.getCourse().getChatGroupsID());
                    }
                    else if (position == 5)
                    {
                        // The user ID is turned into a String by concatenating it with "", then
                        // passed to the host's presenter, and the host's loading dialog is shown
                        // while that request runs.
                        if (LoginUtil.isLogin)
                        {
                            ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                            ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                        }
                        else
                        {
                            LoginActivity.intentThere(getContext());
                        }
                    }
                }
            });
        }

        // The popup is anchored to the title-right view on every click, whether it was just built
        // or reused.
        mRecyclerViewPopMenu.showPopupWindow(titleRight);
    }

    //拨打电话
    private CallPhoneDialogFragment callPhoneDialogFragment;
    @OnClick(R.id.btn_phone)
    void clickPhone()
    {
        // The dialog captures the teacher phone on its first creation; later clicks reuse it with
        // that same number and show it under a fixed tag.
        if (callPhoneDialogFragment == null)
        {
            callPhoneDialogFragment = new CallPhoneDialogFragment(this.zhiboContentBean.getCourse().getTeacherPhone());
        }

        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    //点击地图定位
    @OnClick(R.id.btn_map)
    void clickMap()
    {
        // Arguments go in the order longitude, latitude, address, all taken from the course.
        ThirdMapUtil.openThirdMap(this.zhiboContentBean.getCourse().getLongitude()
                , this.zhiboContentBean.getCourse().getLatitude()
                , this.zhiboContentBean.getCourse().getTeacherAddress());
    }

    /**
     * 点击团购
     */
    @OnClick(R.id.btn_tuangou)
    void clickTuangou()
    {
        // Nothing happens without course data; the merchant ID comes from getTeacher(), not
        // getCourse().
        if (this.zhiboContentBean != null)
        {
            DtGroupActivity.intentThere(getContext(), this.zhiboContentBean.getTeacher().getMerchantID());
        }
    }

    /**
     * Written by menu position 2 with the host's strUserIDs when the user is logged in.
     */
    private String strUserIDs;
    @OnClick(R.id.btn_apply_join_group)
    void apply_join_group()
    {
        // The button does nothing when no course data was passed in.
        if (this.zhiboContentBean != null)
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                }
            }).start();
        }
    }

    /**
     * Passing the content through the arguments Bundle instead of a constructor lets the framework
     * restore it when it recreates the fragment; the content must be Serializable to fit into the
     * Bundle.
     */
    public static EduXuetuanFragment getInstance(CoursesDetailModel.Content zhiboContent)
    {
        EduXuetuanFragment fragment = new EduXuetuanFragment();
        Bundle args = new Bundle();
        args.putSerializable("living", zhiboContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registration happens once per fragment instance, while the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null)
        {
            // The key "living" must match the one getInstance uses, otherwise zhiboContentBean
            // stays null.
            zhiboContentBean = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        }
        LLog.d("盯窗详情数据", zhiboContentBean + "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dingtuan, container, false);

        // Binding has to come before initView, because initView writes into the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        }).start();

        initView();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this must run once
        // per bind.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void initView()
    {
        // Fills the header from zhiboContentBean.getCourse(): Glide loads the course image into
        // applyJoinImg, then the name and description texts are set.
        Glide.with(getActivity()).load(this.zhiboContentBean.getCourse().getCourseImg()).into(applyJoinImg);
        txtApplyJoinName.setText(this.zhiboContentBean.getCourse().getCourseName());
        txtApplyJoinJianjie.setText(this.zhiboContentBean.getCourse().getCourseInfo());
        // The group-buy button is set to GONE, so it takes no space and clickTuangou cannot be
        // reached through it.
        btnTuangou.setVisibility(View.GONE);
        // Clearing first keeps the list at six rows; without it, a second onCreateView on the same
        // instance would leave twelve.
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("学团公告", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        if (this.zhiboContentBean != null)
        {
            txtTuanzhuName.setText(this.zhiboContentBean.getCourse().getTeacherName());
            txtPhoneNumber.setText(this.zhiboContentBean.getCourse().getTeacherPhone());
            txtAddress.setText(this.zhiboContentBean.getCourse().getTeacherAddress());
        }
    }

    public boolean isGroupMember = true;


    /**
     * Called on the main thread for each FirstEvent posted while this fragment is registered; the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnreadMessageCount(FirstEvent unreadCount)
    {


    }


}
