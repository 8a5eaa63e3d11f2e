/*
 * Shows one review state of the current teacher's live courses in a two-column grid, with
 * pull-to-refresh and load-more through LiveListPresenter. The state comes from the newInstance
 * argument. page is shared by the three request paths and the response handler, which uses it to
 * decide whether to replace or append the list. Tapping an item opens a different screen depending
 * on that item's state.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.HistoryLivingEduAdapter;
import com.alrezo.contract.LiveListView;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.presenter.LiveListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving.EduAnchorLivingActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements LiveListView, XRecyclerView.LoadingListener {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String STATE_PARAM = "STATE_PARAM"; // 0 未审核  1 已通过  2 已拒绝  3历史
    Unbinder unbinder;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    /**
     * Stays 0 when no arguments were set.
     */
    private int states;
    /**
     * The lazy load and a pull-to-refresh both start at page 1; load-more raises it.
     */
    private int page;
    private LiveListPresenter liveListPresenter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Accumulates every loaded page; click handling indexes into it by position, so it must stay
     * in step with the adapter.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    private HistoryLivingEduAdapter mAdapter;

    public CourseFragment() {
        // Required empty public constructor
    }

    public static CourseFragment newInstance(int state) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putInt(STATE_PARAM, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            states = getArguments().getInt(STATE_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The dialog and presenter are created here, together with the view binding.
        myLoadingDialog = new MyLoadingDialog(getContext());
        liveListPresenter = new LiveListPresenter(this);
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcviewContent.setLoadingListener(this);
        mAdapter = new HistoryLivingEduAdapter(getContext());
        // Two-column grid.
        rcviewContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcviewContent.setAdapter(mAdapter);
        // State 0 only shows a toast. State 1 opens the anchor screen with teacherID and courseID.
        // State 2 reopens the edit form with the item. State 3 plays back playFLV with a
        // one-element list holding mobileChannelID. Any other state does nothing.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (datasList.get(position).state == 0) { //未审核
                    ToastUtil.showToast("正在审核，请耐心等待审核");
                } else if (datasList.get(position).state == 1) { //已通过
                    EduAnchorLivingActivity.intentThere(getContext(), datasList.get(position).teacherID, datasList.get(position).courseID);
                } else if (datasList.get(position).state == 2) { //已拒绝
                    CreateAndEditLivingActivity.intentThere(getContext(), datasList.get(position));
                } else if (datasList.get(position).state == 3) { //历史
                    ArrayList<String> cameraUrlList = new ArrayList<>();
                    cameraUrlList.add(datasList.get(position).mobileChannelID);
                    PlayHistoryLiveActivity.intentThere(getContext(), datasList.get(position).playFLV,
                            cameraUrlList, true);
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
        liveListPresenter.detachPresenter();
        super.onDetach();
    }

    @Override
    protected void lazyLoad() {
        myLoadingDialog.showDialog();
        page = 1;
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, states, page);
    }

    @Override
    public void getLiveListSuccess(LiveListBean liveListBean) {
        myLoadingDialog.closeDialog();
        // A response can arrive after onDestroyView has unbound the views, which leaves
        // rcviewContent null; the dialog is closed before this check.
        if (rcviewContent == null) {
            return;
        }
        // Both indicators are cleared because the same callback answers refresh and load-more.
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        // Page 1 replaces the list; every later page appends.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(liveListBean.content);
        // The adapter receives only this page plus its number, while datasList keeps the full set.
        mAdapter.setData(liveListBean.content, page);
    }

    @Override
    public void getLiveListFail(String error) {
        myLoadingDialog.closeDialog();
        if (rcviewContent == null) {
            return;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        ToastUtil.showToast(error);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 without the dialog, so the response clears the list.
        page = 1;
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, states, page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the response appends the new page.
        page++;
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, states, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rcviewContent, which the list callbacks check.
        unbinder.unbind();
    }
}
