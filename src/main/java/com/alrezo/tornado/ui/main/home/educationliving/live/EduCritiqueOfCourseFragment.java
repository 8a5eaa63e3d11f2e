/*
 * Shows a course's details and its review summary, and hosts the child fragment that lists the
 * reviews. newInstance stores the course model as a serialized argument, and onCreate reads it
 * back. onCreateView then binds the views and click handlers before initView fills the texts and
 * finds or adds the child list. The four filter tabs reset the child's paging fields and ask it
 * for reviews by type code. refershReview, which EventBus calls on the main thread, rewrites the
 * tab counts and the good-review rate, while the map and call handlers read teacher fields from
 * the same model.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.ui.commomview.EduPingjiafragment;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价页面
 */
public class EduCritiqueOfCourseFragment extends Fragment implements IdCollectCoursesView {
    /**
     * View references bound in initViews; they are null before onCreateView and are rebound each
     * time the view is created again.
     */
    ImageView iviewLogo;
    TextView txtLogoname;

    TextView txtJianjie;
    LinearLayout llayoutJianjie;
    TextView txtPersonToContact;
    ImageView iviewAddress;
    TextView txtAddress;
    ImageView iviewPhone;
    TextView txtPhone;
    ImageView iviewTel;
    TextView txtTel;

    Button txtToPingjia;
    TextView txtEvaluateRate;
    TextView txtAllEvaluateNum;
    LinearLayout llayoutAllEvaluate;
    TextView txtHaoping;
    TextView txtZhongping;
    TextView txtChaping;

    RelativeLayout rlayoutPingjiafragment;

    CoordinatorLayout mainContent;

    /**
     * Null when the fragment was built without arguments; jianjie, clickMap and the text fill in
     * initView check for that before reading it.
     */
    public CoursesModel mCoursesModel;//课程模型

    /**
     * Passed to the child list only when initView creates it, so a child that already exists keeps
     * the value it was built with.
     */
    private int userID;

    /**
     * Built lazily on the first click and cached, so the number shown is the one the model held at
     * that first click; the second field does the same for the landline.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private CallPhoneDialogFragment callPhoneDialogFragment2;
    /**
     * initView appends eight label and drawable pairs to this field.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    /**
     * Created in onCreate with this fragment as its view, so its results come back through
     * idCollectCoursesSuccess and idCollectCoursesFail.
     */
    private IdCollectCoursesPresenter idCollectCoursesPresenter;//收藏
    /**
     * Set in initView, either to the child already held by the child fragment manager or to a new
     * one; the filter handlers write its page and isNomore fields directly.
     */
    private EduPingjiafragment mEduPingjiafragment;

    /**
     * Opens the introduction screen with the course info text and a fixed title; does nothing when
     * there is no model.
     */
    public void jianjie() {
        //跳转到课程介绍页面
        if (mCoursesModel != null) {
            InstructionActivity.intentThere(getContext()
                    , mCoursesModel.getContent().getCourse().getCourseInfo(), "教育直播简介");
        }
    }

    /**
     * A logged-in user gets no action here; otherwise the login screen opens, with true passed to
     * its intent factory.
     */
    void to_pingjia() {
        //跳转到登录页面
        if (FengSettings.isLogin()) {
            return;
        } else {
            startActivity(LoginV2Activity.newIntent(requireActivity(), true));
        }
    }

    /**
     * Each filter handler sets the child's page back to 1 and clears isNomore before requesting,
     * so the list starts from the first page of the new filter. Code 0 is sent for all reviews,
     * and only the chosen tab turns orange while the other three go black.
     */
    void allEvaluate() {
        //全部点评
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(0);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Same steps as allEvaluate, with type code 3, and the good-review tab highlighted.
     */
    void haoping() {
        //好评
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(3);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Same steps as allEvaluate, with type code 2, and the middle tab highlighted.
     */
    void zhongping() {
        //中评
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(2);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Same steps as allEvaluate, with type code 1, and the bad-review tab highlighted.
     */
    void chaping() {
        //差评
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(1);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.word_color_orange));

    }

    void clickMap() {
        if (mCoursesModel != null) {
            // Arguments go longitude first, then latitude, then the teacher address as the place
            // label.
            ThirdMapUtil.openThirdMap(mCoursesModel.getContent().getCourse().getLongitude(),
                    mCoursesModel.getContent().getCourse().getLatitude(),
                    mCoursesModel.getContent().getCourse().getTeacherAddress());

        }
    }

    /**
     * Later clicks reuse the cached dialog instead of building a new one.
     */
    void clickPhone() {
        if (callPhoneDialogFragment == null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(mCoursesModel.getContent().getCourse().getTeacherPhone());
        }
        // Both call dialogs are shown on the parent fragment manager under the same tag string.
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    void clickTel() {
        if (callPhoneDialogFragment2 == null) {
            callPhoneDialogFragment2 = new CallPhoneDialogFragment(mCoursesModel.getContent().getCourse().getTeacherTel());
        }
        callPhoneDialogFragment2.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    public EduCritiqueOfCourseFragment() {
    }

    /**
     * The model travels as a Serializable under the key "coursesModel", which onCreate reads back;
     * the two keys must stay equal.
     */
    public static EduCritiqueOfCourseFragment newInstance(CoursesModel coursesModel) {
        EduCritiqueOfCourseFragment fragment = new EduCritiqueOfCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coursesModel", coursesModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the argument bundle, so the model is there again when the system
            // re-creates the fragment from its saved arguments.
            mCoursesModel = (CoursesModel) getArguments().getSerializable("coursesModel");
        }
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_critique_of_course, container, false);
        // Runs before registration and initView, because both refershReview and initView write to
        // the fields bound here.
        initViews(view);
        // Registered in onCreateView and unregistered in onDestroyView, so each view recreated on
        // the same instance registers again; keep the two calls paired if either moves.
        EventBus.getDefault().register(this);
        initView();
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershReview(EducoursesReviewListModel educoursesReviewListModel) {
        txtAllEvaluateNum.setText("全部评论(" + educoursesReviewListModel.getContent().getReviewCount() + ")");
        txtEvaluateRate.setText(educoursesReviewListModel.getContent().getGoodReviewRate() * 100.0 + "%");
        txtHaoping.setText("好评(" + educoursesReviewListModel.getContent().getGoodReviewCount() + ")");
        txtZhongping.setText("中评(" + educoursesReviewListModel.getContent().getJustSoSoReviewCount() + ")");
        txtChaping.setText("差评(" + educoursesReviewListModel.getContent().getBadReviewCount() + ")");
    }

    /**
     * The logo is sized to the full screen width and a quarter of the screen height; on a 1080 by
     * 1920 screen that gives 1080 by 480.
     */
    private void initView() {
// 设置宽高比
        final ViewGroup.LayoutParams layoutParams2 = iviewLogo.getLayoutParams();
        layoutParams2.width = ScreenUtils.getWidth(getActivity());
        layoutParams2.height = ScreenUtils.getHeight(getActivity()) / 4;
        iviewLogo.setLayoutParams(layoutParams2);

        if (mCoursesModel != null) {
            txtJianjie.setText(mCoursesModel.getContent().getCourse().getCourseInfo());//简介
            txtPersonToContact.setText(mCoursesModel.getContent().getCourse().getTeacherName());
            txtAddress.setText(mCoursesModel.getContent().getCourse().getTeacherAddress());
            txtPhone.setText(mCoursesModel.getContent().getCourse().getTeacherPhone());
            txtTel.setText(mCoursesModel.getContent().getCourse().getTeacherTel());
            // Glide loads the course image URL into the logo asynchronously, bound to the host
            // activity.
            Glide.with(getActivity()).load(mCoursesModel.getContent().getCourse().getCourseImg()).into(iviewLogo);//课程图片
            txtLogoname.setText(mCoursesModel.getContent().getCourse().getCourseName());
        }

//        初始化选择框的数据
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

//        获取用户ID
        if (FengSettings.isLogin()) {
            // Read from the shared view model only inside the login check.
            userID = FengViewModel.getUserBean().getUserID();
        }

        // userID stays 0 when not logged in, and mCoursesModel is dereferenced here without the
        // null check used above, so a missing argument fails at this point.
        // The child list is added through this fragment's child fragment manager once and reused
        // when the view is recreated; the filter methods reach it through mEduPingjiafragment.
        mEduPingjiafragment = (EduPingjiafragment) getChildFragmentManager().findFragmentById(R.id.rlayout_pingjiafragment);
        if (mEduPingjiafragment == null) {
            mEduPingjiafragment = EduPingjiafragment.newInstance(userID, mCoursesModel.getContent().getCourse().getCourseID());
            getChildFragmentManager().beginTransaction().add(R.id.rlayout_pingjiafragment, mEduPingjiafragment).commit();
        }

    }

    /**
     * Shows a fixed success text; the returned model is not read.
     */
    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel) {

        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectCoursesFail(String msg) {
        // Shows the message the presenter passes back on failure.
        ToastUtil.showToast(msg);
    }

    /**
     * Binds every view of the inflated layout and wires its click handlers; the four count
     * TextViews also serve as the filter tabs.
     */
    private void initViews(View view) {
        iviewLogo = (ImageView) view.findViewById(R.id.iview_logo);
        txtLogoname = (TextView) view.findViewById(R.id.txt_logoname);
        txtJianjie = (TextView) view.findViewById(R.id.txt_jianjie);
        llayoutJianjie = (LinearLayout) view.findViewById(R.id.llayout_jianjie);
        txtPersonToContact = (TextView) view.findViewById(R.id.txt_person_to_contact);
        iviewAddress = (ImageView) view.findViewById(R.id.iview_address);
        txtAddress = (TextView) view.findViewById(R.id.txt_address);
        iviewPhone = (ImageView) view.findViewById(R.id.iview_phone);
        txtPhone = (TextView) view.findViewById(R.id.txt_phone);
        iviewTel = (ImageView) view.findViewById(R.id.iview_tel);
        txtTel = (TextView) view.findViewById(R.id.txt_tel);
        txtToPingjia = (Button) view.findViewById(R.id.txt_to_pingjia);
        txtEvaluateRate = (TextView) view.findViewById(R.id.txt_evaluate_rate);
        txtAllEvaluateNum = (TextView) view.findViewById(R.id.txt_all_evaluate_num);
        llayoutAllEvaluate = (LinearLayout) view.findViewById(R.id.llayout_all_evaluate);
        txtHaoping = (TextView) view.findViewById(R.id.txt_haoping);
        txtZhongping = (TextView) view.findViewById(R.id.txt_zhongping);
        txtChaping = (TextView) view.findViewById(R.id.txt_chaping);
        rlayoutPingjiafragment = (RelativeLayout) view.findViewById(R.id.rlayout_pingjiafragment);
        mainContent = (CoordinatorLayout) view.findViewById(R.id.main_content);

        // Each listener forwards to one handler method, so behaviour can change there without
        // touching the wiring.
        llayoutJianjie.setOnClickListener(v -> jianjie());
        txtToPingjia.setOnClickListener(v -> to_pingjia());
        txtAllEvaluateNum.setOnClickListener(v -> allEvaluate());
        txtHaoping.setOnClickListener(v -> haoping());
        txtZhongping.setOnClickListener(v -> zhongping());
        txtChaping.setOnClickListener(v -> chaping());
        iviewAddress.setOnClickListener(v -> clickMap());
        iviewPhone.setOnClickListener(v -> clickPhone());
        iviewTel.setOnClickListener(v -> clickTel());
    }

}
