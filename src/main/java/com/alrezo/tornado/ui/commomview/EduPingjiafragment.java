/*
 * Shows a paged list of reviews for one course in a RecyclerView. onCreateView reads the course id
 * from the arguments, creates the presenter and requests the first page with the current showType.
 * A scroll listener then asks for the next page whenever the list settles on its last item, unless
 * isNomore is set. getEduReviewSuccess either replaces or extends the shared dataList1 and hands
 * it to the adapter, while getReviewListFail undoes the page advance. A FirstEvent carrying
 * NOTIFY_PINGJIAFRAGMENT_DATA resets paging and reloads; the EventBus registration made in
 * onCreate is removed in onDetach.
 */
package com.alrezo.tornado.ui.commomview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CourseEvaluteAdapter;
import com.alrezo.tornado.contract.GetReviewListView;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListContentDataModel;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.presenter.GetReviewListPresenter;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EduPingjiafragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EduPingjiafragment extends Fragment implements GetReviewListView {

    /**
     * Bundle keys under which newInstance stores the user id and the course id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Course id read from ARG_PARAM2 in onCreateView and sent with every review request.
     */
    private int courseID_mParam2;

    /**
     * One-based number of the most recently requested page, shared by the scroll listener, both
     * result callbacks and reGetData.
     */
    public int page = 1;

    private CourseEvaluteAdapter evaluteAdapter;

    RecyclerView rcviewContent;

    private GetReviewListPresenter getReviewListPresenter;

    /**
     * Reviews from every loaded page in request order; it is cleared only when a page-1 result
     * arrives.
     */
    private List<EducoursesReviewListContentDataModel> dataList1 = new ArrayList<>();

    /**
     * Message text that reGetData looks for in a FirstEvent before reloading.
     */
    public static final String NOTIFY_PINGJIAFRAGMENT_DATA = "NOTIFY_PINGJIAFRAGMENT_DATA";

    private MyLoadingDialog myLoadingDialog;

    /**
     * While true, reaching the bottom of the list requests nothing more.
     */
    public boolean isNomore;

    public EducoursesReviewListModel educoursesReviewListModel;

    /**
     * Review filter sent to the presenter, 3 by default; later page loads reuse whatever value was
     * stored last.
     */
    public int showType = 3;

    /**
     * Leaves page and isNomore untouched, so a call with a new filter while page is 3 requests
     * page 3 of that filter.
     */
    public void getEvaluateData(int showType) {
        this.showType = showType;
        getReviewListPresenter.GetEducoursesReviewListView(courseID_mParam2, showType, page);
    }

    public EduPingjiafragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param userID_mParam1 User id.
     * @param courseID_mParam2 Course id.
     * @return A new instance of fragment EduPingjiafragment.
     */
    public static EduPingjiafragment newInstance(int userID_mParam1, int courseID_mParam2) {
        // Ids go into the arguments Bundle so they survive the fragment being recreated by the
        // system.
        EduPingjiafragment fragment = new EduPingjiafragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, userID_mParam1);
        args.putInt(ARG_PARAM2, courseID_mParam2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pingjiafragment, container, false);
        initViews(view);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        // Both the presenter and the first load depend on the arguments; without them no request
        // is issued.
        if (getArguments() != null) {
            courseID_mParam2 = getArguments().getInt(ARG_PARAM2);
            getReviewListPresenter = new GetReviewListPresenter(this);
            getEvaluateData(showType);
        }
        // The success callback pushes data through this adapter.
        evaluteAdapter = new CourseEvaluteAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcviewContent.setLayoutManager(linearLayoutManager);
        rcviewContent.setAdapter(evaluteAdapter);
        rcviewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // Load more only once scrolling has stopped and the last item is visible; with 20
                // items, a last visible index of 19 meets 19 >= 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1) {  //加载条件
                    if (!isNomore) {
                        // The dialog is closed by whichever result callback fires.
                        myLoadingDialog.showDialog();
                        // Page is advanced before the request and is rolled back on failure,
                        // so a failed load is retried on the next scroll.
                        page += 1;
                        getEvaluateData(showType);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getReviewListPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reGetData(FirstEvent firstEvent) {
        // FirstEvents with any other message are ignored.
        if (firstEvent.getMsg().equals(NOTIFY_PINGJIAFRAGMENT_DATA)) {
            // Resetting both fields lets a list that had reached its end page again from the
            // start.
            page = 1;
            isNomore = false;
            getEvaluateData(showType);
        }
    }

    /**
     * Required by GetReviewListView; this fragment only acts on getEduReviewSuccess.
     */
    @Override
    public void getHaopingSuccess(List<ReviewListContentReviewModel> modelList) {

    }

    @Override
    public void getZhongpingSuccess(List<ReviewListContentReviewModel> modelList) {

    }

    @Override
    public void getChapingSuccess(List<ReviewListContentReviewModel> modelList) {

    }

    @Override
    public void getEduReviewSuccess(EducoursesReviewListModel educoursesReviewListModel) {
        // Sets isNomore only when a page beyond the first comes back empty, so an empty first page
        // still allows paging. Once set, it stays set until the reset to page 1 in reGetData.
        if (page > 1 && educoursesReviewListModel.getContent().getData().size() == 0) {
            isNomore = true;
        }
        myLoadingDialog.closeDialog();
        this.educoursesReviewListModel = educoursesReviewListModel;
        // The whole response is reposted so that other subscribers to EducoursesReviewListModel
        // receive it as well.
        EventBus.getDefault().post(educoursesReviewListModel);
        // A page-1 result replaces the list instead of extending it, for example after reGetData
        // resets page to 1.
        if (page == 1) {
            dataList1.clear();
        }
        dataList1.addAll(educoursesReviewListModel.getContent().getData());
        // The adapter always receives the whole accumulated list, not just the new page.
        evaluteAdapter.notifyDataChange(dataList1);

    }

    @Override
    public void getReviewListFail(String msg) {
        ToastUtil.showToast(msg);
        // Page 1 is never rolled back, so page stays at 1 or above.
        if (page > 1) {
            page -= 1;
        }
        myLoadingDialog.closeDialog();
    }

    private void initViews(View view) {
        rcviewContent = view.findViewById(R.id.rcview_content);
    }
}
