/*
 * Shows one course's details and review summary, and hosts the review list as a child fragment.
 * newInstance stores a CoursesModel in the arguments and onCreate reads it back. onCreateView
 * binds the views, registers with EventBus and calls initView, which fills the detail texts, sizes
 * and loads the cover image, and attaches an EduPingjiafragment. Review counts arrive at
 * refershReview as an EducoursesReviewListModel event. The four filter tabs reset the child's
 * paging fields and ask it to reload with a filter code, while the intro, map and phone taps read
 * the same CoursesModel.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alrezo.contract.IdCollectCoursesView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.EduPingjiafragment;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.dignchuangliving.InstructionActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ThirdMapUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程点评
 */
public class EduCritiqueOfCourseFragment extends Fragment implements IdCollectCoursesView {

    /**
     * The binding class sets these view fields when onCreateView binds the layout, and unbind
     * nulls them in onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.iview_logo)
    ImageView iviewLogo;
    @BindView(R.id.txt_logoname)
    TextView txtLogoname;
    @BindView(R.id.txt_jianjie)
    TextView txtJianjie;
    @BindView(R.id.llayout_jianjie)
    LinearLayout llayoutJianjie;
    @BindView(R.id.txt_person_to_contact)
    TextView txtPersonToContact;
    @BindView(R.id.iview_address)
    ImageView iviewAddress;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.iview_phone)
    ImageView iviewPhone;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.iview_tel)
    ImageView iviewTel;
    @BindView(R.id.txt_tel)
    TextView txtTel;
    @BindView(R.id.txt_to_pingjia)
    Button txtToPingjia;
    @BindView(R.id.txt_evaluate_rate)
    TextView txtEvaluateRate;
    @BindView(R.id.txt_all_evaluate_num)
    TextView txtAllEvaluateNum;
    @BindView(R.id.llayout_all_evaluate)
    LinearLayout llayoutAllEvaluate;
    @BindView(R.id.txt_haoping)
    TextView txtHaoping;
    @BindView(R.id.txt_zhongping)
    TextView txtZhongping;
    @BindView(R.id.txt_chaping)
    TextView txtChaping;
    @BindView(R.id.rlayout_pingjiafragment)
    RelativeLayout rlayoutPingjiafragment;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Returned by ButterKnife.bind and released once per bound view in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The course shown by this page, read from the arguments in onCreate and stays null when the
     * fragment has no arguments. initView and the click handlers read from it.
     */
    public CoursesModel mCoursesModel;

    //页面数据变量
    private ChoiceMenuPopup popup;
    /**
     * Filled by initView with eight popup menu entries, in a fixed order, on the list owned by
     * this fragment instance.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    /**
     * Stays 0 unless a user was logged in when initView ran, and is passed to the review list
     * either way.
     */
    private int userID;
    /**
     * Created in onCreate with this fragment as its view, and its results come back through
     * idCollectCoursesSuccess and idCollectCoursesFail.
     */
    private IdCollectCoursesPresenter idCollectCoursesPresenter;
    /**
     * The child review list, found or added in initView, whose paging fields the four tab handlers
     * reset before each reload.
     */
    private EduPingjiafragment mEduPingjiafragment;
    /**
     * Each dialog is built on the first tap with the number read at that moment, then reused for
     * later taps.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private CallPhoneDialogFragment callPhoneDialogFragment2;

    /**
     * 课程简介
     */
    @OnClick(R.id.llayout_jianjie)
    public void jianjie() {
        // Without a course the tap does nothing.
        if (mCoursesModel != null) {
            InstructionActivity.intentThere(getContext(), mCoursesModel.getContent().getCourse().getCourseInfo(), "教育直播简介");
        }
    }

    /**
     * 去评价
     */
    @OnClick(R.id.txt_to_pingjia)
    void to_pingjia() {
        // Only a logged-out user is sent to LoginActivity from here.
        if (!LoginUtil.isLogin) {
            LoginActivity.intentThere(getActivity());
        }
    }

    /**
     * 全部评论
     */
    @OnClick(R.id.txt_all_evaluate_num)
    void allEvaluate() {
        // Before each reload, every tab sets the child's page to 1 and isNomore to false, so the
        // request for the new filter does not carry the paging state left by the previous tab.
        // This tab passes filter code 0, and the good, medium and bad tabs pass 3, 2 and 1.
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(0);

        // The chosen tab turns orange and the other three turn black. Each tab handler repeats
        // this with its own view highlighted.
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * 好评
     */
    @OnClick(R.id.txt_haoping)
    void haoping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        // Filter code 3 is for the tab that refershReview labels with the good-review count.
        mEduPingjiafragment.getEvaluateData(3);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 中评
     */
    @OnClick(R.id.txt_zhongping)
    void zhongping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        // Filter code 2 is for the tab that shows the medium-review count.
        mEduPingjiafragment.getEvaluateData(2);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 差评
     */
    @OnClick(R.id.txt_chaping)
    void chaping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        // Filter code 1 is for the tab that shows the bad-review count.
        mEduPingjiafragment.getEvaluateData(1);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.word_color_orange));
    }

    /**
     * 点击地址
     */
    @OnClick(R.id.iview_address)
    void clickMap() {
        // The arguments are passed in the order longitude, latitude, then the teacher address.
        if (mCoursesModel != null) {
            ThirdMapUtil.openThirdMap(mCoursesModel.getContent().getCourse().getLongitude(), mCoursesModel.getContent().getCourse().getLatitude(), mCoursesModel.getContent().getCourse().getTeacherAddress());
        }
    }

    //打电话
    @OnClick(R.id.iview_phone)
    void clickPhone() {
        if (null == callPhoneDialogFragment) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(mCoursesModel.getContent().getCourse().getTeacherPhone());
        }
        // Both phone dialogs are shown under the same tag.
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    //打电话
    @OnClick(R.id.iview_tel)
    void clickTel() {
        if (null == callPhoneDialogFragment2) {
            callPhoneDialogFragment2 = new CallPhoneDialogFragment(mCoursesModel.getContent().getCourse().getTeacherTel());
        }
        callPhoneDialogFragment2.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    /**
     * Storing the course in the arguments Bundle under "coursesModel" means onCreate finds it
     * again when the system recreates the fragment. CoursesModel must be Serializable for
     * putSerializable.
     */
    public static EduCritiqueOfCourseFragment newInstance(CoursesModel coursesModel) {
        EduCritiqueOfCourseFragment eduCritiqueOfCourseFragment = new EduCritiqueOfCourseFragment();
        Bundle args = new Bundle();
        args.putSerializable("coursesModel", coursesModel);
        eduCritiqueOfCourseFragment.setArguments(args);
        return eduCritiqueOfCourseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCoursesModel = (CoursesModel) getArguments().getSerializable("coursesModel");
        }
        // The presenter is created once per fragment instance and outlives view recreation.
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_critique_of_course, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registration has to happen before the review list can post its
        // EducoursesReviewListModel, or refershReview will miss the counts. It is paired with the
        // unregister in onDestroyView, so each recreated view registers again.
        EventBus.getDefault().register(this);

        initView();
        return v;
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
        // This is paired with the registration in onCreateView, so events stop reaching views that
        // are about to be unbound.
        EventBus.getDefault().unregister(this);
        // Nulls the bound fields and detaches the click listeners. A second call on the same
        // binder throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because it writes to TextViews. The rate is multiplied by 100.0 and
     * printed in double form, so 0.5 shows as "50.0%".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershReview(EducoursesReviewListModel educoursesReviewListModel) {
        txtAllEvaluateNum.setText("全部评论(" + educoursesReviewListModel.getContent().getReviewCount() + ")");
        txtEvaluateRate.setText(100.0 * educoursesReviewListModel.getContent().getGoodReviewRate() + "%");
        txtHaoping.setText("好评(" + educoursesReviewListModel.getContent().getGoodReviewCount() + ")");
        txtZhongping.setText("中评(" + educoursesReviewListModel.getContent().getJustSoSoReviewCount() + ")");
        txtChaping.setText("差评(" + educoursesReviewListModel.getContent().getBadReviewCount() + ")");
    }

    private void initView() {

        // The logo spans the width value from ScreenUtils and a quarter of its height value, using
        // integer division, so 1921 becomes 480.
        ViewGroup.LayoutParams lp = iviewLogo.getLayoutParams();
        lp.width = ScreenUtils.getWidth(getActivity());
        lp.height = ScreenUtils.getHeight(getActivity()) * 1 / 4;
        iviewLogo.setLayoutParams(lp);


        if (mCoursesModel != null) {
            txtJianjie.setText(mCoursesModel.getContent().getCourse().getCourseInfo());
            txtPersonToContact.setText(mCoursesModel.getContent().getCourse().getTeacherName());
            txtAddress.setText(mCoursesModel.getContent().getCourse().getTeacherAddress());
            txtPhone.setText(mCoursesModel.getContent().getCourse().getTeacherPhone());
            txtTel.setText(mCoursesModel.getContent().getCourse().getTeacherTel());
            // Glide loads the cover image asynchronously into iviewLogo, tied to the activity's
            // lifecycle.
            Glide.with(getActivity()).load(mCoursesModel.getContent().getCourse().getCourseImg()).into(iviewLogo);
            txtLogoname.setText(mCoursesModel.getContent().getCourse().getCourseName());
        }

        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        // A logged-out user leaves userID at 0 for the child list.
        if (LoginUtil.isLogin) {
            userID = LauncherActivity.userBean.content.userID;
        }
        // This dereferences mCoursesModel without a null check, unlike the guarded block above.
        // The child list goes into rlayout_pingjiafragment, which only exists once the view has
        // been inflated, so this must run after binding. It is added through this fragment's child
        // manager once and reused when the view is recreated.
        mEduPingjiafragment = (EduPingjiafragment) getChildFragmentManager().findFragmentById(R.id.rlayout_pingjiafragment);
        if (mEduPingjiafragment == null) {
            mEduPingjiafragment = EduPingjiafragment.newInstance(userID, mCoursesModel.getContent().getCourse().getCourseID());
            getChildFragmentManager().beginTransaction().add(R.id.rlayout_pingjiafragment, mEduPingjiafragment).commit();
        }

    }

    /**
     * Presenter callback that shows a fixed success toast.
     */
    @Override
    public void idCollectCoursesSuccess(BaseModel BaseModel) {
        ToastUtil.showToast("收藏成功");
    }

    /**
     * Presenter callback that shows the failure message it received, unchanged.
     */
    @Override
    public void idCollectCoursesFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
