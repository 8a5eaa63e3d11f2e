/*
 * Shows review statistics for one course and hosts a child EduPingjiafragment, which loads and
 * lists the reviews themselves. The four filter labels each reset the child's paging and ask it
 * for one review category, then highlight themselves in orange. While this fragment has a view it
 * listens on the default EventBus for EducoursesReviewListModel events and rewrites the count and
 * rate labels from each one. The child must exist before any label is clicked, which holds because
 * onCreateView finds or adds it before returning.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.ui.commomview.EduPingjiafragment;
import com.alrezo.tornado.uiv2.FengViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class EduEvaluateFragment extends Fragment {


    /**
     * Read only in onCreateView, when the child list fragment is first created.
     */
    private int courseID;

    TextView txtEvaluateRate;
    TextView txtAllEvaluateNum;
    LinearLayout llayoutAllEvaluate;
    TextView txtHaoping;
    TextView txtZhongping;
    TextView txtChaping;
    RelativeLayout rlayoutPingjiafragment;
    /**
     * Set in onCreateView, either to the child that is already attached or to a new one. The
     * filter methods write its page and isNomore fields directly before asking it to load.
     */
    private EduPingjiafragment mEduPingjiafragment;

    public EduEvaluateFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets courseID. If the system recreates the fragment it uses the empty
     * constructor, so courseID stays 0; the review list is restored with its own course id and
     * found again in onCreateView.
     */
    public EduEvaluateFragment(int courseID) {
        this.courseID = courseID;
    }

    /**
     * Resetting page to 1 and isNomore to false makes the child load the new filter from its first
     * page, not append to the previous filter's list. Code 0 asks for all reviews. The three
     * methods below follow the same pattern with codes 3, 2 and 1.
     */
    void allEvaluate() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(0);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }


    void haoping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        // Code 3 goes with txtHaoping, which refershReview fills from getGoodReviewCount.
        mEduPingjiafragment.getEvaluateData(3);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    void zhongping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(2);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.word_color_orange));
        txtChaping.setTextColor(getResources().getColor(R.color.black));
    }

    void chaping() {
        mEduPingjiafragment.page = 1;
        mEduPingjiafragment.isNomore = false;
        mEduPingjiafragment.getEvaluateData(1);
        txtAllEvaluateNum.setTextColor(getResources().getColor(R.color.black));
        txtHaoping.setTextColor(getResources().getColor(R.color.black));
        txtZhongping.setTextColor(getResources().getColor(R.color.black));
        txtChaping.setTextColor(getResources().getColor(R.color.word_color_orange));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edu_evaluate, container, false);

        initViews(view);

        // It is paired with the unregister in onDestroyView, so events arrive only while the label
        // views exist, and each new view registers exactly once.
        EventBus.getDefault().register(this);

        // The child is added through getChildFragmentManager, so it belongs to this fragment. A new
        // view of this fragment (the pager attaching it again, or a restored one) finds the child
        // already there and shows it again instead of adding another instance.
        mEduPingjiafragment = (EduPingjiafragment) getChildFragmentManager().findFragmentById(R.id.rlayout_pingjiafragment);
        if (mEduPingjiafragment == null) {
            // courseID must be set before the first view is created, because it is read here once
            // and handed to the child.
            mEduPingjiafragment = EduPingjiafragment.newInstance(FengViewModel.getUserBean().getUserID(), courseID);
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it sets view text. The rate is multiplied by 100.0, so the
     * result is a double and always prints with a decimal part: a rate of 0.5 shows as 50.0%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershReview(EducoursesReviewListModel educoursesReviewListModel) {
        txtAllEvaluateNum.setText("全部评论(" + educoursesReviewListModel.getContent().getReviewCount() + ")");
        txtEvaluateRate.setText(educoursesReviewListModel.getContent().getGoodReviewRate() * 100.0 + "%");
        txtHaoping.setText("好评(" + educoursesReviewListModel.getContent().getGoodReviewCount() + ")");
        txtZhongping.setText("中评(" + educoursesReviewListModel.getContent().getJustSoSoReviewCount() + ")");
        txtChaping.setText("差评(" + educoursesReviewListModel.getContent().getBadReviewCount() + ")");
    }

    /**
     * Binds the labels once per view and wires the four filter labels to their handlers.
     * llayoutAllEvaluate and rlayoutPingjiafragment are only looked up here.
     */
    private void initViews(View view) {
        txtEvaluateRate = view.findViewById(R.id.txt_evaluate_rate);
        txtAllEvaluateNum = view.findViewById(R.id.txt_all_evaluate_num);
        llayoutAllEvaluate = view.findViewById(R.id.llayout_all_evaluate);
        txtHaoping = view.findViewById(R.id.txt_haoping);
        txtZhongping = view.findViewById(R.id.txt_zhongping);
        txtChaping = view.findViewById(R.id.txt_chaping);
        rlayoutPingjiafragment = view.findViewById(R.id.rlayout_pingjiafragment);

        txtAllEvaluateNum.setOnClickListener(v -> allEvaluate());
        txtHaoping.setOnClickListener(v -> haoping());
        txtZhongping.setOnClickListener(v -> zhongping());
        txtChaping.setOnClickListener(v -> chaping());
    }
}
