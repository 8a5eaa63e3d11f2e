/*
 * Shows the review summary for one course and switches the review list between filters.
 * onCreateView binds the views, subscribes to the default EventBus and adds, or reuses, a child
 * list fragment built from the logged-in user's id and courseID. Each filter tab resets that
 * child's page to 1 and its no-more flag, asks it to load with a filter code (0, 3, 2 or 1), and
 * turns its own label orange and the other three black. refershReview fills the summary labels
 * whenever an EducoursesReviewListModel is posted, and onDestroyView unsubscribes before clearing
 * the bound views.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.EduPingjiafragment;
import com.alrezo.ui.launcher.LauncherActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程评价
 */
public class EduEvaluateFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    /**
     * Stays 0 unless the int constructor was used; it is passed to the child list fragment only
     * when a new one is created.
     */
    private int courseID;
    @BindView(R.id.rlayout_pingjiafragment)
    RelativeLayout rlayoutPingjiafragment;//评价列表区域
    /**
     * Child list fragment that the tab handlers drive; it is assigned in onCreateView, so the
     * handlers rely on the view having been created.
     */
    private EduPingjiafragment mEduPingjiafragment;
    @BindView(R.id.txt_evaluate_rate)
    TextView txtEvaluateRate;//好评率
    @BindView(R.id.txt_all_evaluate_num)
    TextView txtAllEvaluateNum;//全部评价
    @BindView(R.id.llayout_all_evaluate)
    LinearLayout llayoutAllEvaluate;
    @BindView(R.id.txt_haoping)
    TextView txtHaoping;
    @BindView(R.id.txt_zhongping)
    TextView txtZhongping;
    @BindView(R.id.txt_chaping)
    TextView txtChaping;

    /**
     * The system recreates fragments through this no-argument constructor, and courseID is then 0.
     */
    public EduEvaluateFragment() {

    }

    @SuppressLint("ValidFragment")
    public EduEvaluateFragment(int courseID) {
        this.courseID = courseID;
    }

    @OnClick(R.id.txt_all_evaluate_num)
    void allEvaluate(){
        // The page is reset to 1 and the end flag cleared before loading, so the list starts again
        // from the first page under the new filter instead of continuing the old paging.
        mEduPingjiafragment.page=1;
        mEduPingjiafragment.isNomore=false;
        // The all-reviews tab passes 0.
        mEduPingjiafragment.getEvaluateData(0);

        // Each handler sets all four label colours, so exactly one tab is orange at a time.
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));

    }

    @OnClick(R.id.txt_haoping)
    void haoping(){
        mEduPingjiafragment.page=1;
        mEduPingjiafragment.isNomore=false;
        // The tab whose label shows the good-review count passes 3.
        mEduPingjiafragment.getEvaluateData(3);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.txt_zhongping)
    void zhongping(){

        mEduPingjiafragment.page=1;
        mEduPingjiafragment.isNomore=false;
        // The tab whose label shows the just-so-so count passes 2.
        mEduPingjiafragment.getEvaluateData(2);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.txt_chaping)
    void chaping(){
        mEduPingjiafragment.page=1;
        mEduPingjiafragment.isNomore=false;
        // The tab whose label shows the bad-review count passes 1.
        mEduPingjiafragment.getEvaluateData(1);

        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.word_color_orange));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edu_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registration here is paired with unregistration in onDestroyView, so the subscriber is
        // active only while the bound views exist.
        EventBus.getDefault().register(this);
        // The list fragment is added through the child manager, so it goes with this fragment and a
        // new view finds the one already there instead of adding another copy.
        mEduPingjiafragment = (EduPingjiafragment) getChildFragmentManager().findFragmentById(R.id.rlayout_pingjiafragment);
        if (mEduPingjiafragment == null) {
            // LauncherActivity.userBean must already hold a logged-in user, or reading its content
            // fails.
            mEduPingjiafragment = EduPingjiafragment.newInstance(LauncherActivity.userBean.content.userID
                    , courseID);
            getChildFragmentManager().beginTransaction().add(R.id.rlayout_pingjiafragment, mEduPingjiafragment).commit();
        }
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
        // Unsubscribing before unbind means no review event can reach refershReview after its
        // TextViews are set to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode =ThreadMode.MAIN )
    public void refershReview(EducoursesReviewListModel educoursesReviewListModel){

        // Runs on the main thread, which view updates need; counts go in parentheses, so a review
        // count of 12 gives "全部评论(12)".
        txtAllEvaluateNum.setText("全部评论("+educoursesReviewListModel.getContent().getReviewCount()+")");
        // The rate is scaled by 100.0 and concatenated as a double, so a rate of 0.5 shows as
        // "50.0%".
        txtEvaluateRate.setText(100.0*educoursesReviewListModel.getContent().getGoodReviewRate()+"%");
        txtHaoping.setText("好评("+educoursesReviewListModel.getContent().getGoodReviewCount()+")");
        txtZhongping.setText("中评("+educoursesReviewListModel.getContent().getJustSoSoReviewCount()+")");
        txtChaping.setText("差评("+educoursesReviewListModel.getContent().getBadReviewCount()+")");
    }
}
