/*
 * Shows the details of a live course (title, teacher name, phone, address) and a title-bar pop
 * menu for a host activity that must be a LivePlayActivity. getInstance stores the course in the
 * fragment arguments. onCreateView binds the views, reads the course back and fills the menu and
 * texts. onActivityCreated then asks ChatUserDataPresenter for the teacher's user data, and its
 * success callback stores the model that the report option needs. The click handlers open the
 * menu, call the teacher, open a map or close the host, and onDestroyView undoes the bindings and
 * detaches the presenter.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ShowInfoActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EduTiWenFragment extends Fragment implements ChatUserDataView {
    Unbinder unbinder;
    /**
     * Course shown by this fragment, assigned from the "living" argument in onCreateView; the
     * click handlers and onActivityCreated read it without a null check.
     */
    public CoursesDetailModel.Content zhiboContentModel;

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
    @BindView(R.id.time)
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
    /**
     * Menu entries for the pop menu, filled by initView; the index of each entry is the position
     * number handled in clickRight.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * Teacher's user data, null until getUserDataSuccess runs; only the report option reads it.
     */
    private ChatUserDataModel chatUserDataModel;
    private ChatUserDataPresenter chatUserDataPresenter;
    private String strUserIDs;

    @OnClick(R.id.title_right)
    void clickRight() {
        // The pop menu is built on the first click only and reused after that, so its listener and
        // list are created once per fragment instance.
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, (menu, adapter, view, position) -> {
                if (position == 0) {//首页
                    MainActivity.intentThere(getContext(), 1);
                    getActivity().finish();
                } else if (position == 1) {//信息
                    if (LoginUtil.isLogin) {
                        startActivity(new Intent(getContext(), MessageManagerActivity.class));
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                } else if (position == 2) {//举报
                    // chatUserDataModel is set only by getUserDataSuccess, so choosing report
                    // before that reply arrives, or after a failed request, does nothing here.
                    if (LoginUtil.isLogin) {
                        // Returning here leaves the popup's listener without starting anything.
                        if (chatUserDataModel == null) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), ReportActivity.class);
                        intent.putExtra("refTypeID", 12);
                        // The report targets the user ID of the first entry in the returned
                        // content list.
                        intent.putExtra("refKeyID", chatUserDataModel.getContent().get(0).getUserID());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CHATUSERDATA_KEY", chatUserDataModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                } else if (position == 3) {//课程介绍
                    // Positions 3 and 4 show the course text and the teacher text from
                    // zhiboContentModel in ShowInfoActivity.
                    ShowInfoActivity.intentThere(getContext(), "课程介绍", zhiboContentModel.getCourse().getCourseInfo());
                } else if (position == 4) {
                    ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentModel.getCourse().getTeacherInfo());
                } else if (position == 5) {
                    // Position 5 asks the host activity's service-info presenter about the
                    // logged-in user's ID and shows the host's loading dialog; both come from the
                    // cast to LivePlayActivity.
                    if (LoginUtil.isLogin) {
                        ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                        ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                }
            });
        }
        // The popup is anchored to the title_right view, so it is shown only while the fragment
        // has a view.
        if (getView() != null) {
            mRecyclerViewPopMenu.showPopupWindow(getView().findViewById(R.id.title_right));
        }
    }

    @OnClick(R.id.title_back)
    void clickBack() {
        getActivity().finish();
    }

    @OnClick(R.id.btn_phone)
    void clickPhone() {
        // The dialog is created on the first click with the phone number read at that time, and
        // the same instance is shown on every later click.
        if (callPhoneDialogFragment == null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(zhiboContentModel.getCourse().getTeacherPhone());
        }
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");

    }

    @OnClick(R.id.btn_map)
    void clickMap() {
        // Longitude comes first, then latitude, then the address text used as the destination
        // label.
        ThirdMapUtil.openThirdMap(zhiboContentModel.getCourse().getLongitude(), zhiboContentModel.getCourse().getLatitude(),zhiboContentModel.getCourse().getTeacherAddress());
    }

    /**
     * The course is passed through the arguments Bundle under "living", the same key onCreateView
     * reads, so a fragment the system recreates gets it back.
     */
    public static EduTiWenFragment getInstance(CoursesDetailModel.Content zhiboContentModel) {
        EduTiWenFragment f = new EduTiWenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("living", zhiboContentModel);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LLog.d("盯窗详情数据", zhiboContentModel + "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the fields before initView runs, because initView writes to btnTuangou
        // and the text views.
        View inflate = inflater.inflate(R.layout.fragment_dingyue, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The course is read here, before initView, which uses it to fill the texts.
        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        initView();
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is made each time the activity-created callback runs, and onDestroyView
        // detaches it.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        // Requests the teacher's data by the teacher's user ID; the answer arrives in
        // getUserDataSuccess or getUserDataFail.
        chatUserDataPresenter.getUserData(zhiboContentModel.getTeacher().getUserID());
        // Copies the host activity's ID string, which again needs the host to be a
        // LivePlayActivity.
        strUserIDs = ((LivePlayActivity) getActivity()).strUserIDs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null and removes their click listeners, so
        // nothing may touch those views until the next onCreateView.
        unbinder.unbind();
        chatUserDataPresenter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnreadMessageCount(FirstEvent event) {

    }

    private void initView() {
        // Order defines the click positions handled in clickRight. The view may be recreated, so
        // the list is emptied first; the cached pop menu keeps this same list reference.
        choiceMenuBean.clear();
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        // The group-buy button is hidden each time the view is built.
        btnTuangou.setVisibility(View.GONE);//隐藏团购按钮
        // With no course the texts keep whatever the layout gives them.
        if (zhiboContentModel != null) {
            titleCenter.setText(zhiboContentModel.getCourse().getCourseName());
            txtTuanzhuName.setText(zhiboContentModel.getCourse().getTeacherName());
            txtPhoneNumber.setText(zhiboContentModel.getCourse().getTeacherPhone());
            txtAddress.setText(zhiboContentModel.getCourse().getTeacherAddress());
        }

    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel model) {
        // Each success replaces the stored model, and the report option then reads the newest one.
        chatUserDataModel = model;
    }

    @Override
    public void getUserDataFail(String errorMsg) {
        // On failure only a toast is shown, and chatUserDataModel keeps its earlier value,
        // possibly null.
        ToastUtil.showToast(errorMsg);
    }
}
